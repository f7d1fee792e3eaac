package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.GenericServerInfo;

import java.io.InputStream;
import java.io.Reader;
import java.sql.Types;
import java.util.StringTokenizer;

/**
	 Descriptor of a stored procedure parameter, used by callers for filling values typed by a user in appropriate fields.
*/
public class StProcParamDescriptor
	implements StProcConstants
{
	/**
	 * Empty array for passing to Vector.toArray to get a typed result.
	 */
	public static final StProcParamDescriptor MARKER[] = new StProcParamDescriptor[0];

	private String m_strName;
	private String m_strSQLTypeName;
	private String m_strValue;
	private int m_iInOutType;
	//In this particular case,
	//parameter's data has arrived by streams (not expanded in memory) 
	//for streaming from/to DB during execution
	private Reader m_rdrClobData;
	private InputStream m_istBlobData; 
	private final GenericServerInfo m_serverInfo;
	
	StProcParamDescriptor(StProcParam sourceParameter, GenericServerInfo serverInfo, int paramIndex)
	{
		m_serverInfo = serverInfo;
		m_strName = sourceParameter.getParamName();
		if( m_strName == null )
		{
			// Unlike StProcParam.initByDefault, the index here is 0-based and shifted by one, e.g.
			// 0 gives "VAR1".
			m_strName = "VAR" + Integer.toString( paramIndex + 1 );
		}	
		
		m_strValue = sourceParameter.getInitializer();
		
		// restoring type modifier in the SQL type name
		m_strSQLTypeName = getTypeNameWithNumericModifiers(sourceParameter);
		if(m_strSQLTypeName==null) {
			m_strSQLTypeName = "CHAR";
		}
		m_iInOutType = sourceParameter.getInOutType();
	}
	
	public String getName() 
	{
		return this.m_strName;
	}
	
	public void setName(String paramName)
	{
		m_strName = paramName;
	}
	
	public String getSQLTypeName() 
	{
		return m_strSQLTypeName;
	}
	
	public void setSQLTypeName(String sqlTypeName)
	{
		m_strSQLTypeName = sqlTypeName;
	}
	
	/**
	 * Whether this parameter is CLOB
	 * @return TRUE for CLOB parameters
	 */
	public boolean isClob()
	{
		return m_strSQLTypeName.startsWith("CLOB");
	}
	
	/**
	 * Whether this parameter is BLOB
	 * @return TRUE for BLOB parameters
	 */
	public boolean isBlob()
	{
		return m_strSQLTypeName.startsWith("BLOB");
	}
	
	
	public String getValue() 
	{
		return m_strValue;
	}
	
	public void setValue(String value) 
	{
		m_strValue = value;
	}
	
	public int getInOutType() 
	{
		return m_iInOutType;
	}
	
	public void setInOutType(int inOutType)
	{
		m_iInOutType = inOutType;
	}
	
	private String getTypeNameWithNumericModifiers(StProcParam param) {
		
		String originalTypeName = param.getSQLTypeName();
		if(originalTypeName==null) {
			return null;
		}
		String typeName = originalTypeName.toUpperCase();
		
		// Parameter declaration may already contain numeric modifiers !!!
		if (typeName.indexOf("(") != -1) 
		{
			return typeName;
		}
		
		String modifiers = "";
		Integer type = m_serverInfo.getSQLType(typeName);
		if (type == null) 
		{
			// Unknown type names are returned uppercased without modifiers.
			return typeName;
		}
		
		switch( type.intValue() ) 
		{
			case Types.CHAR :
			case Types.VARCHAR :
			case Types.BINARY :
			case Types.VARBINARY :
			case Types.CLOB :
			case Types.BLOB :
						// Length types get one modifier, e.g. length 20 gives "VARCHAR(20)".
						modifiers = "(" + Long.toString(param.getLength()) + ")";
						break;
			case Types.DECIMAL :
			case Types.NUMERIC :
						// Output looks like "(10 , 2)"; spaces and commas are both delimiters in
						// createParameter, so it parses back.
						modifiers = "(" + 
							Integer.toString(param.getPrecision()) + 
							" " + 
							"," + 
							" " +  
							Integer.toString(param.getScale()) + 
							")";
						break;
		}
		
		typeName += modifiers;
		return typeName;
	}
	

	/**
	 * Parses the type text, e.g. "DECIMAL(10,2)" or "CHAR(8) FOR BIT DATA", into a new StProcParam
	 * that takes this descriptor's LOB streams.
	 */
	StProcParam createParameter()
		throws StProcParseException
	{
		final String TYPE_DELIMITER = " \t,()";
		//toUpperCase() is important: can't reliably call toUpperCase() on simple subtypes,
		// such as "Integer", "character"
		final String strTypeName = m_strSQLTypeName.toUpperCase();

		// Delimiters are returned as tokens so the suffix can keep its word spacing.
		StringTokenizer tokenizer = new StringTokenizer(strTypeName, TYPE_DELIMITER, true);

		final int TYPE_LIMIT = 3;
		String strParams[] = new String[TYPE_LIMIT];
		int iCount = 0;
		String strSuffix = "";

		while( tokenizer.hasMoreTokens() )
		{
			String strToken = tokenizer.nextToken();

			// If a token is a delimiter, skip it.
			// Suffix may contain delimiters as well. 
			// Handling that possibility.  

			// If the item that follow contains delimiter AND we'v got enough 'regular tokens' already
			// treat everything else up to the end of line as continuous suffix.
	
			if( strToken.length() == 1 && TYPE_DELIMITER.indexOf( strToken ) != -1 )
			{
				continue;
			}

			// A non-numeric token after the type name, or a fourth non-delimiter token, starts
			// the suffix; the rest of the text is gathered into it.
			if( iCount == TYPE_LIMIT || ( iCount > 0 && !Character.isDigit( strToken.charAt( 0 ) ) ) ) 
			{
				StringBuffer b = new StringBuffer(strTypeName.length());
				
				b.append(strToken);
				
				boolean lastIsWS = true;
				while( tokenizer.hasMoreTokens() ) 
				{

					strToken = tokenizer.nextToken();
					// Runs of delimiters collapse to one space, so "FOR  BIT,DATA" becomes "FOR
					// BIT DATA".
					if(strToken.trim().length()==0) 
					{
						if(lastIsWS) 
						{
							b.append(" ");
							lastIsWS = false;
						}
						
						continue;
					} 
					else 
					{
						b.append(strToken);
						lastIsWS = true;
					}
				}

				// Set the suffix
				strSuffix = b.toString();
				
				break;
			}
			else 
			{
				strParams[iCount] = strToken;
				iCount++;
			}
		}

		// Empty or delimiter-only type text cannot name a type.
		if( iCount == 0 )
		{
			throw new StProcParseException();
		}

		StProcParam param = new StProcParam();
		
		param.setParamName(this.m_strName);
		param.setSQLTypeName(this.m_strSQLTypeName);		
		param.setInitializer(this.m_strValue);
		param.setInOutType( this.m_iInOutType );
		
		String strTypePart = strParams[0];
		strTypePart = strTypePart.toUpperCase();
		Integer Type = m_serverInfo.getSQLType(strTypePart);
		if( Type == null )
		{
			throw new StProcParseException();
		}
		int iSQLType = Type.intValue();
		
		// Check presence of keywords FOR BIT DATA
		if( strSuffix.indexOf("FOR BIT DATA") != -1 )
		{
			// If the server has no bit-data variant, the base type is kept.
			Type = m_serverInfo.applyForBitDataSuffix(Type);
			if( Type != null )
			{
				iSQLType = Type.intValue();
			}
		}
		
		param.setDataType(iSQLType, m_serverInfo.resolveSQLType(iSQLType, strTypeName));
		
		switch( iSQLType )
		{
			// Single length parameter
			case Types.CHAR :
			case Types.VARCHAR :
			case Types.BINARY :
			case Types.VARBINARY :
			case Types.CLOB :
			case Types.BLOB :
						// A length type needs exactly a name and one number; "CHAR" alone or
						// "CHAR(1,2)" is rejected.
						if( iCount != 2)
						{
							throw new StProcParseException();
						}

						String strLength = strParams[1];
						long iLength;
						try
						{
							iLength	= Long.valueOf(strLength);
						}
						catch (NumberFormatException nfe)
						{
							throw new StProcParseException();
						}
						param.setLength(iLength);
						break;

			// Both precision and scale are specified
			case Types.DECIMAL :
			case Types.NUMERIC :
				
						// Needs name, precision and scale; "DECIMAL(5)" is rejected.
						if( iCount != 3)
						{
							throw new StProcParseException();
						}

						strLength = strParams[1];
						
						int iPrecision;
						try 
						{	
							iPrecision = Integer.valueOf(strLength);
						}
						catch (NumberFormatException nfe)
						{
							throw new StProcParseException();
						}

						int iScale;
						strLength = strParams[2];
						
						try
						{
							iScale = Integer.valueOf(strLength);
						}
						catch (NumberFormatException nfe)
						{
							throw new StProcParseException();
						}

						param.setPrecision(iPrecision);
						param.setScale(iScale);
						break;
		}
		
		param.setClobData(this.m_rdrClobData);
		param.setBlobData(this.m_istBlobData);
		return( param );
	}

	/**
	 * Indicates whether this parameter type is declared as CLOB 
	 * on the sever side and is supposed to be an input parameter
	 * @return TRUE if supports CLOB data
	 */
	public boolean isClobDataNeeded() {
		StProcParam param = null;
		try {
			// A full parse is done on each call; an unparseable type simply reports no LOB needed.
			param = createParameter();
		} catch (StProcParseException e) {
			return false;
		}
		
		return param.isClobDataNeeded();
	}

	/**
	 * Indicates whether this parameter type is declared as BLOB 
	 * on the sever side and is supposed to be an input parameter
	 * @return TRUE if supports BLOB data
	 */
	public boolean isBlobDataNeeded() {
		StProcParam param = null;
		try {
			param = createParameter();
		} catch (StProcParseException e) {
			return false;
		}
		
		return param.isBlobDataNeeded();
	}

	/**
	 * Sets reference to the parameter's CLOB data
	 * @param data Data of this field 
	 */
	public void setClobData(Reader data) 
	{
		m_rdrClobData = data; 
	}

	/**
	* Sets reference to the parameter's BLOB data
	* @param data Data of this field
	*/
	public void setBlobData(InputStream data) 
	{
		m_istBlobData = data; 
	}

}
