package com.ibm.qmf.sq;

import com.ibm.qmf.util.DebugTracer;

import java.sql.Types;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 * Describes a query in the static query repository
 * Holds all information about Static Query,
 * exept the row itself.
 * Also provides methods to get parameters' string
 *
 */

public final class StaticQuery 
{
	private static final int TYPE_MIN = 0;
	public static final int TYPE_UNDEFINED = TYPE_MIN;
	public static final int TYPE_QUERY = 1;
	public static final int TYPE_STATEMENT = 3;
	private static final int TYPE_MAX = 4;

    /** Value for undefined int fields */
    protected static final int NUMBER_UNDEFINED = -1;

	private String m_strPackageName;
	private int    m_iNumber;
	private int    m_iQueryType;

	private String m_strName;
	private Vector m_arrInParameters = new Vector();
	private Vector m_arrOutParameters = new Vector();
	private Hashtable m_hsOutParameters = new Hashtable();
	private String m_strSqlText;

	/**
	 * Keys are upper-case type names and createParameter upper-cases its input, so type names
	 * match in any case. BLOB and CLOB share the LONGVARBINARY and LONGVARCHAR codes.
	 */
	private static Hashtable m_hsQueryTypes = new Hashtable();
	static {
		m_hsQueryTypes.put("BIGINT", new HashValueElement ("java.math.BigDecimal", java.sql.Types.BIGINT));
		m_hsQueryTypes.put("DECIMAL", new HashValueElement ("java.math.BigDecimal", java.sql.Types.DECIMAL));
		m_hsQueryTypes.put("TINYINT", new HashValueElement ("java.lang.Integer", java.sql.Types.TINYINT));
		m_hsQueryTypes.put("BIT", new HashValueElement ("java.lang.Boolean", java.sql.Types.BIT));
		m_hsQueryTypes.put("DOUBLE", new HashValueElement ("java.lang.Double", java.sql.Types.DOUBLE));
		m_hsQueryTypes.put("FLOAT", new HashValueElement ("java.lang.Float", java.sql.Types.FLOAT));
		m_hsQueryTypes.put("INTEGER", new HashValueElement ("java.lang.Integer", java.sql.Types.INTEGER));
		m_hsQueryTypes.put("NUMERIC", new HashValueElement ("java.lang.Integer", java.sql.Types.NUMERIC));
		m_hsQueryTypes.put("SMALLINT", new HashValueElement ("java.lang.Short", java.sql.Types.SMALLINT));
		m_hsQueryTypes.put("REAL", new HashValueElement ("java.lang.Double", java.sql.Types.REAL));
		m_hsQueryTypes.put("CHAR", new HashValueElement ("java.lang.String", java.sql.Types.CHAR));
		m_hsQueryTypes.put("VARCHAR", new HashValueElement ("java.lang.String", java.sql.Types.VARCHAR));
		m_hsQueryTypes.put("LONGVARCHAR", new HashValueElement ("java.lang.String", java.sql.Types.LONGVARCHAR));
		m_hsQueryTypes.put("TIMESTAMP", new HashValueElement ("java.sql.Timestamp", java.sql.Types.TIMESTAMP));
		m_hsQueryTypes.put("DATE", new HashValueElement ("java.sql.Date", java.sql.Types.DATE));
		m_hsQueryTypes.put("TIME", new HashValueElement ("java.sql.Time", java.sql.Types.TIME));
		m_hsQueryTypes.put("BINARY", new HashValueElement ("byte []", java.sql.Types.BINARY));
		m_hsQueryTypes.put("VARBINARY", new HashValueElement ("byte []", java.sql.Types.VARBINARY));
		m_hsQueryTypes.put("LONGVARBINARY", new HashValueElement ("byte []", java.sql.Types.LONGVARBINARY));
		m_hsQueryTypes.put("BLOB", new HashValueElement ("byte []", java.sql.Types.LONGVARBINARY));
		m_hsQueryTypes.put("CLOB", new HashValueElement ("java.lang.String", java.sql.Types.LONGVARCHAR));
	}

// static tokens
	private static String STR_COMMA = ",";
	private static String STR_SEMICOLON = ";";
	private static String STR_DOT = ".";
	private static String STR_SINGLEQUOTE = "'";

	private static char C_SEMICOLON   = ';';
	private static char C_COMMA   = ',';
	private static char C_QUESTMARK   = '?';

	//	////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * StaticQuery constructor: create a new query
	 * @param packageName validated package name (for full name)
	 * @param queryName	(another part of full name)
	 * @param number query number
	 * @param qtext  query text
	 * @param quertype  query type, StaticQuery.TYPE_QUERY or StaticQuery.TYPE_STATEMENT
	 * @param inparms string for input parameters for execution, see getParameters
	 * @param outparams string for output parameters, linking proper column number 
	 * 					to the name of parameter, see getParameters 
	 */
	public StaticQuery (String packageName, String queryName, int number, String qtext, int quertype, String inparms, String outparams) 
	throws StaticQueryException
	{
		m_strPackageName = packageName;
		m_strName = queryName;
		m_iNumber = number;
		m_strSqlText = qtext;
		m_iQueryType = quertype;
		// Both strings must be non-null, since StringTokenizer throws NullPointerException on
		// null. An empty string yields no parameters.
		loadParameters (inparms, SQParametersDirection.IN);
		loadParameters (outparams, SQParametersDirection.OUT);
	}

	private void loadParameters (String parmStr, SQParametersDirection direction)
	throws StaticQueryException
	{
		loadParameters (parmStr, direction, false);
	}

	/**
	 * With bOverload, the list (and, for OUT, the name map) is cleared first; otherwise entries
	 * are appended. The two-argument form always appends.
	 */
	private void loadParameters (String parmStr, SQParametersDirection direction, boolean bOverload)
    throws StaticQueryException
	{

        Vector arrParameters = null;
        if(direction == SQParametersDirection.IN){
        	arrParameters = m_arrInParameters;
        } else {
        	arrParameters = m_arrOutParameters;
        }
		if (bOverload) {
			arrParameters.removeAllElements();
			if(direction == SQParametersDirection.OUT){
				m_hsOutParameters.clear();
			}
		}
		String key;
		String value;

		// Entries are name,type[,position] separated by semicolons, and empty entries are skipped.
		// Example: "ID,INTEGER,1;NAME,VARCHAR,2;" gives two IN parameters.
		StringTokenizer st = new StringTokenizer(parmStr, STR_SEMICOLON);
		StringTokenizer st2;

		while (st.hasMoreElements()) {
			key = st.nextToken();
			st2 = new StringTokenizer(key, STR_COMMA);
			// A missing name or type stays empty. An empty type then fails createParameter with
			// invalidParameterType.
			key = "";
			value = "";
			int iPos = 0;

			if (st2.hasMoreTokens()){
				key = st2.nextToken();
			}
			if (st2.hasMoreTokens()){
				value = st2.nextToken();
			}
			if(direction == SQParametersDirection.OUT){
				// OUT entries carry no position, so a third field is ignored. Their position is
				// the order of appearance kept in m_hsOutParameters.
				iPos = NUMBER_UNDEFINED;
			} else {
				if (st2.hasMoreTokens()){
					// A non-numeric position throws NumberFormatException, which is not wrapped in
					// StaticQueryException. A missing position leaves 0.
					iPos = Integer.parseInt(st2.nextToken());
				}
			}
			arrParameters.addElement (createParameter(key, value, direction, iPos));
			if(direction == SQParametersDirection.OUT){
				// A duplicate OUT name is still added to the list but keeps its first position in
				// the map; only a trace message is printed.
				if (m_hsOutParameters.get(key) != null) {
					DebugTracer.errPrintln("Inconsistent data for static query " 
							+ this.getPackageName()+"."+this.getName()
							+ " Duplicated parameter name: " 
							+ key);
				} else {
					// The size is read after adding, so it is the 1-based position: the first OUT
					// parameter maps to 1.
					m_hsOutParameters.put(key, new Integer(arrParameters.size()));
				}
			}
		}
	}

	private SQTypeInfo createParameter (String parmName, String parmTypeName
											, SQParametersDirection direction, int pos) 
    throws StaticQueryException 
	{
		HashValueElement hvEl = null;

		// parmTypeName is never null here, because loadParameters defaults a missing type to an
		// empty string.
		String parmTypeNameUC = parmTypeName.toUpperCase ();

		hvEl = (HashValueElement)m_hsQueryTypes.get(parmTypeNameUC);

		if (hvEl != null) {
			String jvmType = hvEl.getStringVal ();
			int sqlType = hvEl.getIntVal ();
			return new SQTypeInfo (jvmType, sqlType, parmName, direction, pos);
		}
		else {
			throw new StaticQueryException (StaticQueryException.invalidParameterType, parmTypeName);
		}
	}

	/**
	 * Returns a <code>Vector</code> with instances of {@link SQTypeInfo} 
	 * @param direction in or out(put)
	 */
	protected Vector getParametersVector (SQParametersDirection direction)
	{
		if(direction == SQParametersDirection.IN){
			return m_arrInParameters;
		} else {
			return m_arrOutParameters;
		}
	}

	/**
	 * Returns a <code>String</code> with semicolon terminated entries
	 * &lt;name&gt;,&lt;typename&gt;[,&lt;pos&gt;];
	 * pos is output only for IN parameters
 	 * @param direction in or out(put)
	 */
	public String getParameters(SQParametersDirection direction)
	{
		StringBuffer retParams = new StringBuffer();
		Vector arrParameters = getParametersVector (direction);

		if(arrParameters == null) {
			return null;
		}

		int	size = arrParameters.size();
		for (int i = 0; i < size; i++) {
			SQTypeInfo parm = (SQTypeInfo)arrParameters.elementAt(i);
			retParams.append(parm.getParameterName());
			retParams.append(C_COMMA);
			retParams.append(parm.getSqlTypeAsString());
			if(direction == SQParametersDirection.IN){
				retParams.append(C_COMMA);
				retParams.append(parm.getPosition());
			}
			retParams.append(C_SEMICOLON);
		}

		return retParams.toString();
	}

	/**
	 * Returns the <code>String</code> with package name
	 */
	public String getPackageName()
	{
		return m_strPackageName;
	}
	
	/**
	 * Returns the <code>String</code> with short (unqualified) query name
	 */
	public String getName()
	{
		return m_strName;
	}

	/**
	 * Returns the <code>String</code> with SQL text for query
	 */
	public String getSqlText()
	{
		return m_strSqlText;
	}
	/**
	 * Returns the <code>String</code> with full (qualified) query name
	 */
	public String getFullQueryName()
	{
		return m_strPackageName + STR_DOT + m_strName;
	}
	/**
	 * @return int with query type StaticQuery.TYPE_QUERY or StaticQuery.TYPE_STATEMENT.
	 */
	public int getQueryType()
	{
		return m_iQueryType;
	}

	/**
	 * Returns the number of the query
	 */
	public int getQueryNumber()
	{
		return m_iNumber;
	}

	/**
	 * Substitutes the parameter markers of the query with the given values,
	 * quoting values of string and datetime parameters
	 * @param parms array of String values to apply
	 * @param quotex quote for string and datetime literals or null for default ("'")
	 * @return the query text with the parameters applied
	 */
	public String applyParams(String[] parms, String quotex)
	{
		final String quot = (quotex == null) ? STR_SINGLEQUOTE : quotex;

		String qryText = getSqlText ();

		boolean bEoi;
		int index = 0;
		int findex = 0;
		int pindex = 0; // index of the current parameter
		final StringBuffer appstr = new StringBuffer();

		// Markers are matched to values by order of appearance; the position field of each IN
		// parameter is not used here.
		index = qryText.indexOf (C_QUESTMARK, findex);
		bEoi = (index == -1); // none found
		while (!bEoi) {
			if (index > findex) {
				appstr.append (qryText.substring (findex, index));
			}
			boolean toQuote = false;
			// A marker beyond the declared IN parameters gets its value unquoted.
			if (pindex < m_arrInParameters.size()) {
				switch (((SQTypeInfo) m_arrInParameters.elementAt(pindex)).getSqlType()) {
					case Types.VARCHAR:
					case Types.CHAR:
					case Types.TIMESTAMP:
					case Types.DATE:
					case Types.TIME:
					case Types.LONGVARCHAR:
						toQuote = true;
					break;
				}
			}
			// With fewer values than markers, the extra markers are dropped from the text; extra
			// values are ignored.
			if (pindex < parms.length) {
				if (toQuote) {
					appstr.append (quot);
					// With the default quote, the value O'Brien becomes 'O''Brien'.
					appstr.append (doubleQuotes (parms[pindex], quot));
					appstr.append (quot);
				} else {
					appstr.append (parms[pindex]);
				}
			}
			pindex++;
			++index;
			findex = index;
			// A marker at the last character ends the scan, with nothing left to copy.
			if (findex >= qryText.length ()) {
				index = -1;
			} else {
				index = qryText.indexOf ('?', findex);
			}
			bEoi = (index == -1); // no more found
		}
		// Copies the text after the last marker, or the whole text when there is no marker.
		if (findex < qryText.length ()) {
			appstr.append (qryText.substring (findex, qryText.length ()));
		}
		return appstr.toString();
	}

	private static String doubleQuotes(String value, String quot)
	{
		// A null value is returned unchanged, and the caller's append then writes the text null
		// between the quotes.
		if (value == null || quot.length() == 0) {
			return value;
		}
		StringBuffer sb = new StringBuffer();
		int from = 0;
		int pos;
		while ((pos = value.indexOf(quot, from)) != -1) {
			// Copies up to the end of the found quote and then adds it once more, doubling each
			// occurrence.
			sb.append(value.substring(from, pos + quot.length()));
			sb.append(quot);
			from = pos + quot.length();
		}
		sb.append(value.substring(from));
		return sb.toString();
	}

	/**
	 * Returns the number of input parameters
	 */
	public int getInParametersCount() 
	{
		return m_arrInParameters.size();
	}
	/**
	 * Returns the number of output parameters
	 */
	public int getOutParametersCount()
	{
		return m_arrOutParameters.size();
	}

	/**Returns {@link SQTypeInfo} parameter at the specified position in the in parameters set
	 * @param index the index of parameter
	 * 
	 * @return {@link SQTypeInfo parameter descriptor}
	 * @throws IndexOutOfBoundsException  if the specified index is invalid
	 */
	public SQTypeInfo getInParameterAt(int index) 
	{
		return (SQTypeInfo)(m_arrInParameters.elementAt(index));
	}
	/**Returns {@link SQTypeInfo} parameter at the specified position in the out parameters set
	 * @param index the index of parameter
	 * 
	 * @return {@link SQTypeInfo parameter descriptor}
	 * @throws IndexOutOfBoundsException  if the specified index is invalid
	 */
	public SQTypeInfo getOutParameterAt(int index)
	{
		return (SQTypeInfo)(m_arrOutParameters.elementAt(index));
	}
	/**Returns the 1-based position of the named out parameter
	 * @param strParamName the name of parameter
	 * 
	 * @return the position or null if there is no such parameter
	 */
	public Integer getOutParamPosition (String strParamName)
	{
		return (Integer)m_hsOutParameters.get (strParamName);
	}

	/**
	 * Pairs the Java class name with the java.sql.Types code for one SQL type name.
	 */
	private static class HashValueElement 
	{
		private String m_strValue = "";
		private int    m_iValue   = 0;

		HashValueElement (String strVal, int iVal){
			m_strValue = strVal;
			m_iValue = iVal;
		}

		public String getStringVal () {
			return m_strValue;
		}
		public int getIntVal () {
			return m_iValue;
		}
		public void setStringVal (String strVal) {
			m_strValue = strVal;
		}
		public void setIntVal (int iVal) {
			m_iValue = iVal;
		}
	}
}
