/*
 * Describes how each recognized SQL column type is spelled in SQL text, as an immutable trio of a
 * bare type name, a length pattern and a full type specification pattern. The public constants
 * form a fixed catalogue: one group named after java.sql.Types constants, a group of
 * database-specific spellings, and one extra decimal entry. Callers pick a constant and read its
 * three strings through the getters. Patterns carry numbered placeholders such as {0}, and the
 * decimal patterns use {1} and {2} where standard SQL puts precision and scale. Types written
 * without a length have an empty length pattern and a spec equal to the bare name.
 */
package com.ibm.qmf.dbio;

/**
 * Holds types of columns that could be recognized by dbio.
 */
public final class SQLTypeStrings
{
  private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Corp.\n" +
	    "5625-DB2\n"+
	    "5724-E86\n" +
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
	    "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * Constructor for SQLTypeStrings.
   * @param typeName
   * @param lengthPattern
   * @param typeSpecPattern
   */
  public SQLTypeStrings(
    String typeName,
    String lengthPattern,
    String typeSpecPattern)
  {
    // Stores the three strings as given, with no checks; instances are created only through the
    // constants below or by other callers of this public constructor.
    super();
    m_strTypeName = typeName;
    m_strLengthPattern = lengthPattern;
    m_strTypeSpecPattern = typeSpecPattern;
  }
  
  /**
   * Corresponds of java.sql.Types:
   */
  public final static SQLTypeStrings SQL_BIGINT =
    new SQLTypeStrings(
      "BIGINT",
      "",
      "BIGINT");
  /**
   * Parameterized entry: the length pattern is just {0}, and the spec places it in parentheses
   * after the name, so substituting 10 would give BINARY (10).
   */
  public final static SQLTypeStrings SQL_BINARY =
    new SQLTypeStrings(
      "BINARY",
      "{0}",
      "BINARY ({0})");
  public final static SQLTypeStrings SQL_BIT =
    new SQLTypeStrings("BIT", "", "BIT");
  /**
   * The generic large-object entry uses the variable binary spelling, so a BLOB column is declared
   * as VARBINARY with a length.
   */
  public final static SQLTypeStrings SQL_BLOB =
    new SQLTypeStrings("VARBINARY", "{0}", "VARBINARY ({0})");
  public final static SQLTypeStrings SQL_CHAR =
    new SQLTypeStrings("CHAR", "{0}", "CHAR ({0})");
  /**
   * Both character large-object entries fall back to VARCHAR with a length, the same spelling as
   * SQL_VARCHAR.
   */
  public final static SQLTypeStrings SQL_CLOB =
    new SQLTypeStrings("VARCHAR", "{0}", "VARCHAR ({0})");
  public final static SQLTypeStrings SQL_DATE =
    new SQLTypeStrings("DATE", "", "DATE");
  public final static SQLTypeStrings SQL_DBCLOB =
    new SQLTypeStrings("VARCHAR", "{0}", "VARCHAR ({0})");
  /**
   * The only entry with two placeholders; its length pattern already includes the parentheses,
   * unlike the single-placeholder entries.
   */
  public final static SQLTypeStrings SQL_DECIMAL =
    new SQLTypeStrings("DECIMAL", "({1}, {2})", "DECIMAL ({1}, {2})");
  public final static SQLTypeStrings SQL_DOUBLE =
    new SQLTypeStrings("DOUBLE", "", "DOUBLE");
  public final static SQLTypeStrings SQL_FLOAT =
    new SQLTypeStrings("FLOAT", "", "FLOAT");
  /**
   * Graphic types share the plain character spellings: GRAPHIC becomes CHAR, VARGRAPHIC becomes
   * VARCHAR and LONGVARGRAPHIC becomes LONG VARCHAR.
   */
  public final static SQLTypeStrings SQL_GRAPHIC =
    new SQLTypeStrings("CHAR", "{0}", "CHAR ({0})");
  public final static SQLTypeStrings SQL_INTEGER =
    new SQLTypeStrings("INTEGER", "", "INTEGER");
  public final static SQLTypeStrings SQL_LONGVARBINARY =
    new SQLTypeStrings("LONG VARBINARY", "", "LONG VARBINARY");
  public final static SQLTypeStrings SQL_LONGVARCHAR =
    new SQLTypeStrings("LONG VARCHAR", "", "LONG VARCHAR");
  public final static SQLTypeStrings SQL_LONGVARGRAPHIC =
    new SQLTypeStrings("LONG VARCHAR", "", "LONG VARCHAR");
  public final static SQLTypeStrings SQL_SMALLINT =
    new SQLTypeStrings("SMALLINT", "", "SMALLINT");
  public final static SQLTypeStrings SQL_TIME =
    new SQLTypeStrings("TIME", "", "TIME");
  public final static SQLTypeStrings SQL_TIMESTAMP =
    new SQLTypeStrings("TIMESTAMP", "", "TIMESTAMP");
  public final static SQLTypeStrings SQL_VARBINARY =
    new SQLTypeStrings("VARBINARY", "{0}", "VARBINARY ({0})");
  public final static SQLTypeStrings SQL_VARCHAR =
    new SQLTypeStrings("VARCHAR", "{0}", "VARCHAR ({0})");
  public final static SQLTypeStrings SQL_VARGRAPHIC =
    new SQLTypeStrings("VARCHAR", "{0}", "VARCHAR ({0})");
  
  /**
   * Specific for DB2:
   */
  public final static SQLTypeStrings DB2_BIT =
    new SQLTypeStrings("CHAR FOR BIT DATA", "", "CHAR (1) FOR BIT DATA");
  /**
   * These binary entries are written as character types with a FOR BIT DATA suffix that follows
   * the length. The BIT entry above fixes the length at 1 inside its spec and therefore has an
   * empty length pattern.
   */
  public final static SQLTypeStrings DB2_BINARY =
    new SQLTypeStrings(
      "CHAR FOR BIT DATA",
      "{0}",
      "CHAR ({0}) FOR BIT DATA");
  public final static SQLTypeStrings DB2_VARBINARY =
    new SQLTypeStrings(
    "VARCHAR FOR BIT DATA",
    "{0}",
    "VARCHAR ({0}) FOR BIT DATA");
  public final static SQLTypeStrings DB2_LONGVARBINARY =
    new SQLTypeStrings(
      "LONG VARCHAR FOR BIT DATA",
      "",
      "LONG VARCHAR FOR BIT DATA");
  public final static SQLTypeStrings DB2_BLOB =
    new SQLTypeStrings("BLOB", "{0}", "BLOB ({0})");
  public final static SQLTypeStrings DB2_CLOB =
    new SQLTypeStrings("CLOB", "{0}", "CLOB ({0})");
  public final static SQLTypeStrings DB2_DBCLOB =
    new SQLTypeStrings("DBCLOB", "{0}", "DBCLOB ({0})");
  /**
   * Floating type spelled REAL here, while the generic group spells it FLOAT.
   */
  public final static SQLTypeStrings DB2_FLOAT =
    new SQLTypeStrings("REAL", "", "REAL");
  public final static SQLTypeStrings DB2_GRAPHIC =
    new SQLTypeStrings("GRAPHIC", "{0}", "GRAPHIC ({0})");
  public final static SQLTypeStrings DB2_VARGRAPHIC =
    new SQLTypeStrings("VARGRAPHIC", "{0}", "VARGRAPHIC ({0})");
  public final static SQLTypeStrings DB2_LONGVARGRAPHIC =
    new SQLTypeStrings("LONG VARGRAPHIC", "", "LONG VARGRAPHIC");
  public final static SQLTypeStrings DB2_ROWID =
    new SQLTypeStrings("ROWID", "", "ROWID");
  
  /**
   * Specific for Microsoft ACCESS:
   */
  public final static SQLTypeStrings ACCESS_DECIMAL =
    new SQLTypeStrings("NUMERIC", "", "NUMERIC");
  
  /**
   * Gets the typeSpecPattern.
   * @return String
   */
  public String getTypeSpecPattern()
  {
    // Returns the full declaration pattern, which still contains any placeholders.
    return m_strTypeSpecPattern;
  }

  /**
   * Gets the lengthPattern.
   * @return String
   */
  public String getLengthPattern()
  {
    return m_strLengthPattern;
  }
  
  /**
   * Method getTypeName.
   * @return String
   */
  public String getTypeName()
  {
    return m_strTypeName;
  }
  
  /**
   * Assigned only in the constructor and never changed, so each constant's strings stay fixed.
   */
  private String m_strTypeSpecPattern;
  private String m_strLengthPattern;
  private String m_strTypeName;
  
}
