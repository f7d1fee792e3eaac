/*
 * Describes one column: its location (catalog, schema, table, name, label), JDBC and internal
 * types, sizes, nullability, remarks and default value. It is built from explicit values or from
 * QMFResultSetMetaData, and copy constructors can override the name and label or the sizes.
 * Nullability becomes a localized message at construction. getDisplaySize derives a width from the
 * internal type code. areTypesCompatible and canReceiveDataFrom decide whether data from one
 * column may go into another.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.PrintStream;

public class ColumnDescriptor {
	private final static String LICENSE = 
		"Licensed Materials - Property of Examplesoft\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
	

	private final static String YES_STR = "YES";
	private final static String NO_STR = "NO";

	private final static String BLOB_STR = "BLOB";
	private final static String CLOB_STR = "CLOB";

	private String m_strTableCatalog = null;
	private String m_strTableSchema = null;
    private String m_strTableName = "";
	private String m_strColumnName = "";

	private String m_strColumnLabel = "";
	private int m_iSQLType;
	private String m_strSQLTypeName;
	private DataTypes m_dataType;
	private int m_iDisplaySize;
	private int m_iBytesSize;
	private int m_iPrecision;
	private int m_iScale;
	private int m_iNullable; 
    
	/**
	 * Nullability codes; constructors map 0 to the No message, 1 to Yes and every other value to
	 * Unknown.
	 */
	public static final int columnNoNulls = 0;
	public static final int columnNullable = 1;
	public static final int columnNullableUnknown = 2;
    
	private String m_strRemarks;
	private String m_strDefaultValue;
	private int m_iOrdinalPosition;
	/**
	 * Message chosen once in the constructor from m_iNullable; it is not updated afterwards.
	 */
	private UnlocalizedMessage m_umNullable;

	/**
	 * Cached from the data type at construction.
	 */
	private boolean m_bIsVariableWidth;
    
	public ColumnDescriptor(int iOrdinalPosition,
		String tableCatalog, String tableSchema, String tableName,
		String columnName, String columnLabel, int iSQLType,
		String sqlTypeName, DataTypes dataType,
		int iDisplaySize, int iBytesSize,
		int iPrecision,	int iScale,
		int iNullable, String remarks,
		String defaultValue) {

	    // Table and column names are required: a null throws NullPointerException before any field
	    // is set.
	    if(tableName == null)
	    	throw new NullPointerException();

	    if(columnName == null)
	    	throw new NullPointerException();
	

	    m_iOrdinalPosition = iOrdinalPosition;
	    m_strTableCatalog = tableCatalog;
	    m_strTableSchema = tableSchema;

	    m_strTableName = tableName;
	    m_strColumnName = columnName;

	    m_strColumnLabel = columnLabel;
	    m_iSQLType = iSQLType;
	    m_strSQLTypeName = sqlTypeName;
	    m_dataType = dataType;
	    m_iDisplaySize = iDisplaySize;
	    m_iBytesSize = iBytesSize;
	    m_iPrecision = iPrecision;
	    m_iScale = iScale;
	    m_iNullable = iNullable;
	    m_strRemarks = remarks;
	    m_strDefaultValue = defaultValue;

	    // dataType must be non-null, since it is dereferenced here.
	    m_bIsVariableWidth = m_dataType.isVariableWidthType();

	    switch (m_iNullable) {
	      case columnNoNulls:
		m_umNullable = new UnlocalizedMessage(com.ibm.qmf.dbio.DBIO.getResourceManager(),
						      "IDS_DBColumnDescription_Nullable_No");
		break;
  	      case columnNullable:
		m_umNullable = new UnlocalizedMessage(com.ibm.qmf.dbio.DBIO.getResourceManager(),
						      "IDS_DBColumnDescription_Nullable_Yes");
		break;
	      default:
		m_umNullable = new UnlocalizedMessage(com.ibm.qmf.dbio.DBIO.getResourceManager(),
						      "IDS_DBColumnDescription_Nullable_Unknown");
	    }
	}

    
	/**
	 * Copies by re-running the main constructor with the source's getters, so checks and the
	 * nullable message are redone. The display size passed is the derived getDisplaySize value,
	 * not the stored one; for code 5 with precision 10 the copy stores 13.
	 */
	protected ColumnDescriptor(ColumnDescriptor cd) {
	    this(cd.getOrdinalPosition(),
   	         cd.getTableCatalog(), cd.getTableSchema(), cd.getTableName(),
	         cd.getColumnName(), cd.getColumnLabel(), cd.getSQLType(),
		 cd.getSQLTypeName(), cd.getDataType(),
		 cd.getDisplaySize(), cd.getBytesSize(),
		 cd.getPrecision(), cd.getScale(),
		 cd.getNullable(), cd.getRemarks(), cd.getDefaultValue());
	}

    
	/**
	 * columnName is not checked for null here, unlike in the main constructor.
	 */
	protected ColumnDescriptor(ColumnDescriptor cd, String columnName, String columnLabel) {
	    this(cd);

	    m_strColumnLabel = columnLabel;
	    m_strColumnName = columnName;
	}

    
	/**
	 * Overrides the stored sizes; getDisplaySize uses the stored display size only for type codes
	 * it does not list, and bytes size feeds several of the listed codes.
	 */
	protected ColumnDescriptor(ColumnDescriptor cd, int iDisplaySize, int iBytesSize) {
	    this(cd);

	    m_iDisplaySize = iDisplaySize;
	    m_iBytesSize = iBytesSize;
	}
    
    
	/**
	 * Reads each attribute from the metadata at iPosition. Remarks and default value are left
	 * null, and table and column names are not checked for null on this path.
	 */
	public ColumnDescriptor(QMFResultSetMetaData rsmd, int iPosition){

		m_iOrdinalPosition = iPosition;

		m_strTableCatalog = rsmd.getCatalogName(iPosition);
		m_strTableSchema = rsmd.getSchemaName(iPosition);

		m_strTableName = rsmd.getTableName(iPosition);
		m_strColumnName = rsmd.getColumnName(iPosition);
		m_strColumnLabel = rsmd.getColumnLabel(iPosition);

		m_iSQLType = rsmd.getColumnType(iPosition);
		m_strSQLTypeName = rsmd.getColumnTypeName(iPosition);

		m_dataType = rsmd.getInternalType(iPosition);
		m_iDisplaySize = rsmd.getColumnDisplaySize(iPosition);
		m_iBytesSize = rsmd.getColumnSize(iPosition);
		m_iPrecision = rsmd.getPrecision(iPosition);
		m_iScale = rsmd.getScale(iPosition);

		m_iNullable = rsmd.isNullable(iPosition);
		m_strRemarks = null;
       		m_strDefaultValue = null;
      
		m_bIsVariableWidth = m_dataType.isVariableWidthType();

		switch (m_iNullable) {
		case columnNoNulls:
			m_umNullable = new UnlocalizedMessage(
					com.ibm.qmf.dbio.DBIO.getResourceManager(),
					"IDS_DBColumnDescription_Nullable_No");
			break;
		case columnNullable:
			m_umNullable = new UnlocalizedMessage(
					com.ibm.qmf.dbio.DBIO.getResourceManager(),
					"IDS_DBColumnDescription_Nullable_Yes");
			break;
		default:
			m_umNullable = new UnlocalizedMessage(
					com.ibm.qmf.dbio.DBIO.getResourceManager(),
					"IDS_DBColumnDescription_Nullable_Unknown");
		}
	}

	public final String getTableCatalog()      { return m_strTableCatalog;  }
	public final String getTableSchema()       { return m_strTableSchema;   }
    
	public final String getTableName()         { return m_strTableName;  }
	public final String getColumnName()        { return m_strColumnName; }
	private final void setColumnName(String strColumnName) { m_strColumnName = strColumnName; }
	
	public final String getColumnLabel()	   { return m_strColumnLabel; }
	public final int    getSQLType()	   { return m_iSQLType;      }
	public final String getSQLTypeName()	   { return m_strSQLTypeName;}
	
	public final DataTypes getDataType()	   { return m_dataType;      }
    
	/**
	 * The width is chosen by internal type code, and the stored display size is used only in the
	 * default branch. Example with bytes size 4: codes 1, 13, 14, 21 and 23 give 8; codes 2, 3, 8,
	 * 12, 17, 18, 19 and 22 give 4. Code 5 with precision 10 gives 13. Codes 4, 6, 7, 9, 10, 11,
	 * 15, 16 and 20 give fixed widths.
	 */
	public final int getDisplaySize()	   {
	    int iDisplaySize;
	    switch(m_dataType.value()) {
		// binary types are shown as hex, two characters per byte
		case 1 :
		case 13 :
		case 14 :
		case 21 :
		case 23 :
		    iDisplaySize = 2 * m_iBytesSize;
		    break;
			
		case 2 :
		case 3 :
		case 8 :
		case 12 :
		    iDisplaySize = m_iBytesSize;
		    break;

		case 4:
		    iDisplaySize = 10;
		    break;

		case 5:
		    iDisplaySize = m_iPrecision + 3; // for sign, comma, dot.
		    break;

		case 6:
		    iDisplaySize = 22;
		    break;

		case 7:
		    iDisplaySize = 11;
		    break;

		case 9:
		    iDisplaySize = 7;
		    break;

		case 10:
		    iDisplaySize = 8;
		    break;

		case 11:
		    iDisplaySize = 26;
		    break;

		case 15:
		    iDisplaySize = 13;
		    break;

		case 16:
		    iDisplaySize = 20;
		    break;

		case 17 :
		case 18 :
		case 19 :
		case 22 :
		    iDisplaySize = m_iBytesSize;
		    break;

		case 20:
		    iDisplaySize = 5;
		    break;
		    
		default:
		    iDisplaySize = m_iDisplaySize;
		}
		
		return iDisplaySize;
    }
    
	public final int getBytesSize()    { return m_iBytesSize;  }
	public final int getPrecision()    { return m_iPrecision;  }
	public final int getScale()        { return m_iScale;      }
	public final int getNullable()     { return m_iNullable;   }
	public final String getRemarks()      { return m_strRemarks;  }
	public final String getDefaultValue() { return m_strDefaultValue; }

	/**
	 * Returns the same stored value as getBytesSize.
	 */
	public final int getCharOctetLength() { return m_iBytesSize;  }

	public final int getOrdinalPosition() { return m_iOrdinalPosition; }

	public final boolean    isVariableWidth()  { return m_bIsVariableWidth; }

	public final UnlocalizedMessage getNullableText() { return m_umNullable; }

	public final String getLabel() { return m_strColumnLabel; }

	/**
	 * Only columnNoNulls counts as not nullable; columnNullableUnknown and any other code count as
	 * nullable.
	 */
	public boolean isNullable() { return getNullable() == columnNoNulls ? false : true; }

	public boolean isNumeric() { return m_dataType.isNumericType(); }

   
    /**
     * Groups internal type codes into families. A column whose code is in a group accepts any
     * receiver among the listed DataTypes constants. Codes 4, 10 and 11, and any code not listed,
     * need the identical type.
     */
    public static boolean
    areTypesCompatible(DataTypes columnType, DataTypes receiverType) {
	switch(columnType.value()) {
	    case 3 :
	    case 8 :
	    case 12 :
		return (receiverType == DataTypes.CHAR)
			|| (receiverType == DataTypes.VARCHAR )
			|| (receiverType == DataTypes.LONGVARCHAR );
	    case 4 :
	    case 10 :
	    case 11 :
		return columnType == receiverType;
	    case 5 :
		return receiverType == DataTypes.DECIMAL ;
	    case 6 :
	    case 15 :
		return (receiverType == DataTypes.FLOAT )
			|| (receiverType == DataTypes.DOUBLE );
	    case 7 :
	    case 9 :
	    case 16 :
	    case 20 :
		return (receiverType == DataTypes.BIT )
			|| (receiverType == DataTypes.SMALLINT )
			|| (receiverType == DataTypes.INTEGER )
			|| (receiverType == DataTypes.BIGINT );
	    case 13 :
	    case 14 :
	    case 21 :
	    case 23 :
		return (receiverType == DataTypes.BINARY )
			|| (receiverType == DataTypes.VARBINARY )
			|| (receiverType == DataTypes.LONGVARBINARY );

	    default:
	      return columnType == receiverType;
	}
    }

    /**
     * Checks run in order. First, both sides must agree on being character or graphic, binary,
     * integer and numeric. Next, a non-nullable receiver refuses a nullable source. Last, a
     * character or binary receiver must have bytes size at least the source's: a receiver of 10
     * accepts a source of 8 but not one of 20.
     */
    public boolean canReceiveDataFrom(ColumnDescriptor columnDescription) {

	DataTypes receiverType = this.getDataType();
	DataTypes columnType = columnDescription.getDataType();

	if( (receiverType.isCharacterOrGraphicType()
		^ columnType.isCharacterOrGraphicType()) )
	    return(false);
        
	if( (receiverType.isBinaryType()
		^ columnType.isBinaryType()) )
	    return(false);
        
	if ( (receiverType.isIntegerType()
		^ columnType.isIntegerType()) )
	    return(false);
        
	if ( (receiverType.isNumericType()
		^ columnType.isNumericType()) )
	    return(false);
        
	// Unknown nullability counts as nullable, so a not-null receiver also refuses a source whose
	// nullability is unknown.
	if( !this.isNullable()
            &&   columnDescription.isNullable() )
	    return(false);
        
	if ( receiverType.isCharacterOrGraphicType()
	    || receiverType.isBinaryType()) {
	    // receivers of string data must be at least as large as sender
	   return((this.getBytesSize() >= columnDescription.getBytesSize()));
	}
	return(true);
    }
    
	/**
	 * Prints each attribute on its own line to out; the display size shown is the derived value
	 * from getDisplaySize.
	 */
	private void debugDisplay(PrintStream out) {

		out.println("Column name:'" + getColumnName() + "'");
		out.println("Column number (position):" + getOrdinalPosition());

		out.println("  bytes size:'" + getBytesSize());
		out.println("  display size:'" + getDisplaySize());
		out.println("  precision:'" + getPrecision());
		out.println("  scale:'" + getScale());

		out.println("  datatype:'" + getDataType().value());
		out.println("  JDBC SQL type:'" + getSQLType() + "'");
		out.println("  JDBC SQL type name:'" + getSQLTypeName() + "'");
		out.println("  is nullable:'" + isNullable());
		out.println("  nullable state:'" + getNullable());
		out.println("  default value:'" + getDefaultValue() + "'");
		out.println("  label:'" + getLabel() + "'");

		out.println("  remarks:'" + getRemarks() + "'");
		out.println("  table catalogue:'" + getTableCatalog() + "'");
		out.println("  table schema:'" + getTableSchema() + "'");
		out.println("  table name:'" + getTableName() + "'");

	}

}
