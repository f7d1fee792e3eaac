/*
 * Describes one query parameter: its Java type name, java.sql.Types code, name, direction and
 * position, all fixed at construction and exposed only through getters. getSqlTypeAsString turns
 * the numeric type code back into the JDBC type name, and any code outside its list becomes OTHER.
 */
package com.ibm.qmf.sq;

import java.sql.Types;

public final class SQTypeInfo
{
  private static final String COPYRIGHT_NOTICE =
    "Licensed Materials - Property of Acme Holdings\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"+
    "(c) Copyright Contoso Ltd. 1999 - 2004  All Rights Reserved. \n"+
    "US Government Users Restricted Rights - Use, duplication or \n"+
    "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

  /**
   * Java type name kept as plain text; the constructor does not check it against any class.
   */
  private String m_strJavaType;
  /**
   * Holds a java.sql.Types code; getSqlTypeAsString maps it back to a name.
   */
  private int m_sqlType;
  private String m_strParameterName;
  /**
   * Expected to be IN or OUT, though the constructor accepts null.
   */
  private SQParametersDirection m_inout;
  /**
   * Stored as passed, with no range check against the statement's parameter count.
   */
  private int m_position;


  public SQTypeInfo (String strJavaType, int sqlType, String strParameterName, SQParametersDirection inout, int position)
  {
    m_strJavaType = strJavaType;
    m_sqlType = sqlType;
    m_strParameterName = strParameterName;
    m_inout = inout;
    m_position = position;
  }

  public String getParameterName()
  {
    return m_strParameterName;
  }

  public int getSqlType()
  {
    return m_sqlType;
  }

  /**
   * Each string equals the name of the java.sql.Types constant for which getSqlTypeAsString
   * returns it.
   */
  private static String BIGINT = "BIGINT";
  private static String BIT = "BIT";
  private static String DECIMAL = "DECIMAL";
  private static String DOUBLE = "DOUBLE";
  private static String FLOAT = "FLOAT";
  private static String INTEGER = "INTEGER";
  private static String NUMERIC = "NUMERIC";
  private static String SMALLINT = "SMALLINT";
  private static String REAL = "REAL";
  private static String TINYINT = "TINYINT";
  private static String CHAR = "CHAR";
  private static String LONGVARCHAR = "LONGVARCHAR";
  private static String VARCHAR = "VARCHAR";
  private static String DATE = "DATE";
  private static String TIME = "TIME";
  private static String TIMESTAMP = "TIMESTAMP";
  private static String BINARY = "BINARY";
  private static String LONGVARBINARY = "LONGVARBINARY";
  private static String VARBINARY = "VARBINARY";
  private static String OTHER = "OTHER";

  /**
   * Example: a code of Types.VARCHAR, which is 12, returns "VARCHAR", while Types.CLOB is not
   * listed and falls through to OTHER.
   */
  public String getSqlTypeAsString()
  {
    switch (m_sqlType)
    {
      case Types.BIGINT:
        return BIGINT;
      case Types.BIT:
        return BIT;
      case Types.DECIMAL:
        return DECIMAL;
      case Types.DOUBLE:
        return DOUBLE;
      case Types.FLOAT:
        return FLOAT;
      case Types.INTEGER:
        return INTEGER;
      case Types.NUMERIC:
        return NUMERIC;
      case Types.REAL:
        return REAL;
      case Types.SMALLINT:
        return SMALLINT;
      case Types.TINYINT:
        return TINYINT;
      case Types.CHAR:
        return CHAR;
      case Types.LONGVARCHAR:
        return LONGVARCHAR;
      case Types.VARCHAR:
        return VARCHAR;
      case Types.DATE:
        return DATE;
      case Types.TIME:
        return TIME;
      case Types.TIMESTAMP:
        return TIMESTAMP;
      case Types.BINARY:
        return BINARY;
      case Types.LONGVARBINARY:
        return LONGVARBINARY;
      case Types.VARBINARY:
        return VARBINARY;
      // Catches every unlisted code, including Types.NULL, BOOLEAN, CLOB and BLOB, so the method
      // never returns null.
      default:
        return OTHER;
    }
  }


  public int getPosition()
  {
    return m_position;
  }

  public String getJavaType()
  {
    return m_strJavaType;
  }

  public SQParametersDirection getDirection()
  {
    return m_inout;
  }
}
