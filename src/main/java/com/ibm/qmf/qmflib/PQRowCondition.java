/*
 * Models one row-selection condition: a left-side expression, one of ten operators, an optional
 * negation, a list of right-side values and a connector (if, and, or) linking it to the previous
 * condition. loadFromPQString rebuilds it one record at a time, each record setting the left side,
 * the operator, one more right-side value or the connector, and getAllData writes it back in that
 * record order. From this state it renders a localized description, SQL text for a WHERE clause,
 * and a blank-separated field list that dependsOnTable tokenizes to find column references.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSLocalizator;

import java.text.MessageFormat;
import java.util.Vector;

public class PQRowCondition implements Cloneable
{
	
	/**
	 * Holds one of the CONNECTOR_ constants; getConnector maps it to the one-letter code A, O or
	 * I, and any other value falls back to I.
	 */
	int		m_iConnectorType = CONNECTOR_IF;
	public final static int CONNECTOR_IF		= 0;
	public final static int CONNECTOR_AND		= 1;
	public final static int CONNECTOR_OR		= 2;	

	public PQRowCondition(int connector, String field, boolean isNot, int operator){
		m_iConnectorType = connector;
		m_strLeft = field;
		m_bIsNot = isNot;
		setOperator(operator);
		m_vecRightSide.removeAllElements();
	}

	public Object clone()
	{
		try
		{
        PQRowCondition ret = (PQRowCondition) super.clone();
        // The right-side list is copied, so adding values to the clone leaves the original
        // unchanged; the value strings themselves are shared.
        ret.m_vecRightSide = (Vector)m_vecRightSide.clone();
        return ret;
		}
		catch (CloneNotSupportedException cloneNotSupportedException)
		{
			throw new InternalError();
		}
	}

	public PQRowCondition()	{
		super();
		
	}
	
	int		m_intLastPQRows = 0;


	public int getLastPQRows(){
		return m_intLastPQRows;
	}	
	
	/**
	 * Kept in insertion order; BETWEEN reads indices 0 and 1 as its bounds, and getFieldList and
	 * getOutString read only index 0 for the comparison operators.
	 */
	private Vector	m_vecRightSide	= new Vector(10);	// vector	of right side values
	public void addRightSide(String right)
	{
		m_vecRightSide.addElement(right);
	}

	public boolean getIsNot()
	{
		return m_bIsNot;
	}

	public String getLeft()
	{
		return m_strLeft;
	}

	public String getConnector()
	{
		switch (m_iConnectorType){
			case CONNECTOR_AND:
				return "A";
			case CONNECTOR_OR:
				return "O";
			default:
				return "I";
		}  
	}
	
	public int getConnectorType(){
		return m_iConnectorType;
	}
	
	public void setConnectorType(int conn){
		m_iConnectorType = conn;
	}

	private void setConnector(String conn)
	{
		// Matching ignores case, and any code other than A or O, including an empty one, selects
		// CONNECTOR_IF.
		String uc = conn.toUpperCase();
		if (uc.equals("A"))
			setConnectorType(CONNECTOR_AND);
		else 
			if (uc.equals("O"))
				setConnectorType(CONNECTOR_OR);
			else
				setConnectorType(CONNECTOR_IF);
	}	
	
	/**
	 * Lists the left side and the right side values, separated by blanks.
	 */
	public String getFieldList()
	{
		StringBuffer sbRet = new StringBuffer(50);
		int iOperator = getOperator();

		// Only the values an operator uses are listed: all of them for equals and the LIKE-style
		// operators, the first for comparisons, the first two for BETWEEN and none for IS NULL.
		// With left AGE and values 1 and 2 under EQUALS this gives AGE 1 2.
		switch (iOperator)
		{
			case OPERATOR_EQUALS:	
			case OPERATOR_STARTS_WITH:		
			case OPERATOR_ENDS_WITH:		
			case OPERATOR_CONTAINS:		sbRet.append(getLeft());
											for (int i = 0; i < getRightSideSize(); ++i) {
												sbRet.append(' ');
												sbRet.append(getRightSide(i));
											}
											break;
											
			case OPERATOR_LESS_THAN:		
			case OPERATOR_LESS_THAN_OR_EQUAL:		
			case OPERATOR_GREATER_THAN:		
			case OPERATOR_GREATER_THAN_OR_EQUAL:	sbRet.append(getLeft());
													sbRet.append(' ');
													sbRet.append(getRightSide(0));
													break;
													
			case OPERATOR_BETWEEN:	sbRet.append(getLeft());
									sbRet.append(' ');
									sbRet.append(getRightSide(0));
									sbRet.append(' ');
									sbRet.append(getRightSide(1));
									break;

			case OPERATOR_IS_NULL:	sbRet.append(getLeft());
									break;
		}

		return sbRet.toString();
    }
	
	/**
	 * Creates View for Row Condition.
	 */
	public String getOutString(NLSLocalizator nls)
	{
		StringBuffer sbRet = new StringBuffer();
		// Fetched once up front because it is both the OR connector word and the separator placed
		// between several right-side values below.
		final String orConnector = QMF.getResourceString(nls, "IDS_PQRowCondition_OrConnector");
		

		//  Connector
		switch (getConnectorType()){
			case CONNECTOR_AND:
				sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_AndConnector"));
				break;
			case CONNECTOR_OR:
				sbRet.append(orConnector);
				break;
			case CONNECTOR_IF:
			default:
				sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IfConnector"));
		}

		sbRet.append(' ');

		// Attribute
		sbRet.append(getLeft());
		sbRet.append(' ');

		// Relation
    	switch (getOperator())
    	{
			case OPERATOR_EQUALS:
			        if (getIsNot())
			            sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsNotEqualTo"));
			        else
			            sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsEqualTo"));
				
					//  Right Side
					for (int i = 0; i < getRightSideSize(); ++i) {
						sbRet.append(' ');
						// From the second value on, the localized OR word goes before each value,
						// so two values render as 1, the OR word, then 2, separated by blanks.
						if (i > 0) 
							sbRet.append(orConnector).append(' ');
						sbRet.append(getRightSide(i));
					}
					break;
				
			case OPERATOR_LESS_THAN:		
			        if (getIsNot())
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsNotLessThen"));
                    else
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsLessThen"));
				
					sbRet.append(' ');
					//  Right Side
					sbRet.append(getRightSide(0));
					break;
						
			case OPERATOR_LESS_THAN_OR_EQUAL:		
			        if (getIsNot())
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsNotLessThenOrEqual"));
                    else
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsLessThenOrEqual"));
				
					sbRet.append(' ');
					//  Right Side
					sbRet.append(getRightSide(0));
					break;
					
			case OPERATOR_GREATER_THAN:		
			        if (getIsNot())
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsNotGreater"));
                    else
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsGreater"));
				
					sbRet.append(' ');
					//  Right Side
					sbRet.append(getRightSide(0));
					break;
					
			case OPERATOR_GREATER_THAN_OR_EQUAL:	
			        if (getIsNot())
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsNotGreaterOrEqual"));
                    else
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsGreaterOrEqual"));
					
					sbRet.append(' ');
					//  Right Side
					sbRet.append(getRightSide(0));
					break;
					
					
			case OPERATOR_BETWEEN:	
					if (getIsNot()) {
						// The BETWEEN phrase is a resource message that takes both bounds as
						// arguments; this leading blank follows the blank already appended after
						// the left side.
						sbRet.append(' ')
						 .append(QMF.getResourceString(
								nls,
								"IDS_PQRowCondition_IsNotBetween",
								getRightSide(0), getRightSide(1)
							));
					}
					else {
						sbRet.append(' ')
							 .append(QMF.getResourceString(
									nls,
									"IDS_PQRowCondition_IsBetween", 
									getRightSide(0), getRightSide(1)
								));
					}
					break;
					
			case OPERATOR_STARTS_WITH:		
			        if (getIsNot())
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_DoesNotStartWith"));
                    else
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_StartsWith"));
				
					//  Right Side
					for (int i = 0; i < getRightSideSize(); ++i) {
						sbRet.append(' ');
						if (i > 0) 
							sbRet.append(orConnector).append(' ');
						sbRet.append(getRightSide(i));
					}
					break;
											
			case OPERATOR_ENDS_WITH:		
			        if (getIsNot())
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_DoesNotEndWith"));
                    else
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_EndsWith"));
				
					//  Right Side
					for (int i = 0; i < getRightSideSize(); ++i) {
						sbRet.append(' ');
						if (i > 0) 
							sbRet.append(orConnector).append(' ');
						sbRet.append(getRightSide(i));
					}
					break;
					
			case OPERATOR_CONTAINS:		
			        if (getIsNot())
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_DoesNotContain"));
                    else
                        sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_Contains"));
				
					//  Right Side
					for (int i = 0; i < getRightSideSize(); ++i) {
						sbRet.append(' ');
						if (i > 0) 
							sbRet.append(orConnector).append(' ');
						sbRet.append(getRightSide(i));
					}
					break;
												
			case OPERATOR_IS_NULL:	
					if (getIsNot())
						sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsNotNULL"));
					else
						sbRet.append(QMF.getResourceString(nls, "IDS_PQRowCondition_IsNULL"));
					
					break;
					
			default:
				throw new IllegalStateException(m_iOperator + "");
    	}
    	
		return sbRet.toString();
	}
	
	/**
	 * Formats each right-side value with MessageFormat, passing the left side as {0} and the value
	 * as {1}, using firstFormat for the first value and nextFormat for the rest, and concatenates
	 * the results; with no right-side values the result is empty. For example, left A with values
	 * 1 and 2 and formats "{0} < {1}" and " OR {0} < {1}" gives A < 1 OR A < 2.
	 */
	protected String enumerateRightSide(String firstFormat, String nextFormat){
	    String strRet = "";
	    Object[] right = new Object[2];
	    right[0] = getLeft();
	    
	    for (int i = 0; i < getRightSideSize(); ++i) {
	        right[1] = getRightSide(i);
	        String currentFormat = (i == 0) ? firstFormat : nextFormat;
	        strRet += MessageFormat.format(currentFormat, right);
	    }
	    return strRet;
	}
	
	/**
	 * Returns G when any trimmed right-side value starts with G plus the delimiter and ends with
	 * the delimiter, otherwise an empty string; null values are skipped.
	 */
	private String getGDelim(String delim){
	    String strRet = "";
	    for (int i = 0; i < getRightSideSize(); ++i) {
	        String curr = getRightSide(i);
	        if (curr != null){
	            curr = curr.trim();
		        if (curr.startsWith("G" + delim) && curr.endsWith(delim))
		            strRet = "G";
	        }
	    }
	    return strRet;
	}

	
	/**
	 * Creates SQL for Row Condition.
	 */
	public String getSQLString(String delim)
	{
		
		String ret = "";

    	String escapedDelim = delim;
    	// The quote is doubled because the LIKE patterns below pass through MessageFormat, which
    	// treats a single quote as a quoting character and turns two quotes back into one. With
    	// delimiter ' the starts-with pattern yields A LIKE CONCAT('x','%') for left A and value
    	// 'x'.
    	if (escapedDelim != null && escapedDelim.equals("'"))
    	    escapedDelim = "''";
    	
        String strGDelim = getGDelim(delim);
        // A G-prefixed value switches the wildcard to the full-width percent sign, and each
        // wildcard literal below is then written with the same G prefix.
        String strWildcard = strGDelim.equals("G") ? "\uff05" : "%";
	    switch (getOperator())
		{
			case OPERATOR_EQUALS:
					String rowMask = "{1}";
					String hookedMask = ", " + rowMask;
					// Equality becomes an IN list, for example A IN (1, 2) followed by a blank,
					// because the mask {1} inserts only the value.
					ret = getLeft() + " IN (" + enumerateRightSide(rowMask, hookedMask) + ") " ;
					break;
				
			case OPERATOR_LESS_THAN:	
				    ret = enumerateRightSide("{0} < {1}", " OR {0} < {1}");
					break;				
						
			case OPERATOR_LESS_THAN_OR_EQUAL:		
					ret = enumerateRightSide("{0} <= {1}", " OR {0} <= {1}");
					break;				
												
			case OPERATOR_GREATER_THAN:		
					ret = enumerateRightSide("{0} > {1}", " OR {0} > {1}");
					break;				
											
			case OPERATOR_GREATER_THAN_OR_EQUAL:	
					ret = enumerateRightSide("{0} >= {1}", " OR {0} >= {1}");
					break;				
					
			case OPERATOR_BETWEEN:		
					// BETWEEN and IS NULL build their text directly rather than through
					// MessageFormat, so the doubled delimiter plays no part here.
					ret = getLeft() + " BETWEEN " + getRightSide(0) + " AND " + getRightSide(1);
					break;				
											
			case OPERATOR_STARTS_WITH:		
					String startWith = "{0} LIKE CONCAT({1}," + strGDelim + escapedDelim + strWildcard + escapedDelim + ")";
					ret = enumerateRightSide(startWith, " OR " + startWith);
					break;				
											
			case OPERATOR_ENDS_WITH:		
					String endWith = "{0} LIKE CONCAT(" + strGDelim + escapedDelim + strWildcard + escapedDelim + ",{1})";
					ret = enumerateRightSide(endWith, " OR " + endWith);
					break;				
											
			case OPERATOR_CONTAINS:		
					String contains = "{0} LIKE CONCAT(CONCAT(" + strGDelim + escapedDelim + strWildcard + escapedDelim + ",{1})," + strGDelim + escapedDelim + strWildcard + escapedDelim + ")";
					ret = enumerateRightSide(contains, " OR " + contains);
					break;				
											
			case OPERATOR_IS_NULL:	
					ret = getLeft() + " IS NULL";
					break;
					
			default:
				throw new IllegalStateException(
					"");
		}
	    
	    // Negation wraps the whole expression, every OR branch included, so NOT applies to the
	    // combined condition; an empty result, as when there are no right-side values, stays
	    // empty.
	    if (getIsNot() && ret.length() > 0)
	        ret = "NOT (" + ret + ")"; 
		
	    return ret;
	}

	public String getRightSide(int index)
	{
		return (String)m_vecRightSide.elementAt(index);
	}

	int getNumQMFStrings()
	{
		// One record each for the left side and the operator, one per right-side value, and a
		// final connector record; two right-side values give five records.
		return 3 + getRightSideSize();
	}

	String[] getAllData(int iStrIndex)
	{
		// Record order matches getNumQMFStrings: 0 is the left side, 1 is the operator with ISN or
		// IS for negation, 2 up to 1 plus the right-side count are the values, and any later index
		// returns the connector record.
		switch (iStrIndex)
		{
			case 0 :
				return new String[]
				{
					"1",		// Parameter Type:  1=left side
					"C",		// Value flag
					m_strLeft 	// Left side
				};

			case 1 :
				if (this.m_bIsNot)
				{
					return new String[]
					{
						"2",					// Parameter Type:  2=operator
						"ISN",					// Value flag: negated
						getOperatorString()		// Operator code
					};
				}
				else
				{
					return new String[]
					{
						"2",					// Parameter Type:  2=operator
						"IS",					// Value flag: not negated
						getOperatorString()		// Operator code
					};
				}
			default :
				int iRightSideIndex = iStrIndex - 2;
				if (iRightSideIndex < getRightSideSize())
				{
					return new String[]
					{
						"3",		// Parameter Type:  3=right side value
						"",			// Value flag
						getRightSide(iRightSideIndex)
					};
				}

				return new String[]
				{
					"4",			// Parameter Type:  4=connector
					getConnector(),	// Value flag: connector code
					""				// Value
				};
		}
	}

	/**
	 * Returns size of right side.
	 */
	public int getRightSideSize()
	{
		return m_vecRightSide.size();
	}
    
	String m_strLeft = "";
	public void setLeft(String left){
	    this.m_strLeft = left;
	}
	
	boolean m_bIsNot = false;
    public void setIsNot(boolean isNot){
        this.m_bIsNot = isNot;
    }        
	
	public final static int OPERATOR_EQUALS					= 0;
	public final static int OPERATOR_LESS_THAN				= 1;
	public final static int OPERATOR_LESS_THAN_OR_EQUAL		= 2;
	public final static int OPERATOR_GREATER_THAN			= 3;
	public final static int OPERATOR_GREATER_THAN_OR_EQUAL	= 4;
	public final static int OPERATOR_BETWEEN				= 5;
	public final static int OPERATOR_STARTS_WITH			= 6;
	public final static int OPERATOR_ENDS_WITH				= 7;
	public final static int OPERATOR_CONTAINS				= 8;
	public final static int OPERATOR_IS_NULL				= 9;

	private final static int OPERATOR_MIN_VALUE = OPERATOR_EQUALS;
	private final static int OPERATOR_MAX_VALUE = OPERATOR_IS_NULL;
	
	int 		m_iOperator = OPERATOR_EQUALS;

    public void setOperator(int operator){
        // The range check relies on the operator constants running consecutively from
        // OPERATOR_EQUALS to OPERATOR_IS_NULL.
        if (operator < OPERATOR_MIN_VALUE || operator > OPERATOR_MAX_VALUE)
            throw new IllegalArgumentException(operator + "");
        m_iOperator = operator;
    }
    
    public int getOperator() {
    	return m_iOperator;
    }    

	/**
	 * Parallel to m_iarrOperatorTypes: the code at each index stands for the operator constant at
	 * the same index, so both arrays must be edited together.
	 */
	private static String[]	m_strarrOperatorCodes = {
										"EQ", 
										"LT",
										"LE", 
										"GT", 
										"GE",
										"BT",
										"SW",
										"EW",
										"CT",
										"NL"										
										};
	private static int[]		m_iarrOperatorTypes = {
										OPERATOR_EQUALS,
										OPERATOR_LESS_THAN,
										OPERATOR_LESS_THAN_OR_EQUAL,
										OPERATOR_GREATER_THAN,
										OPERATOR_GREATER_THAN_OR_EQUAL,
										OPERATOR_BETWEEN,
										OPERATOR_STARTS_WITH,
										OPERATOR_ENDS_WITH,
										OPERATOR_CONTAINS,
										OPERATOR_IS_NULL
										};

	private void setOperatorString(String operator)
	{
		int iarrIndex = ArrayUtils.indexOf(m_strarrOperatorCodes, operator, true);
		if (iarrIndex >= 0)
		{
			setOperator(m_iarrOperatorTypes[iarrIndex]);
			return;
		}

		throw new IllegalArgumentException(operator);
	}

	public String getOperatorString()
	{
		int iarrIndex = ArrayUtils.indexOf(m_iarrOperatorTypes, m_iOperator);
		if (iarrIndex >= 0)
			return m_strarrOperatorCodes[iarrIndex];
		throw new IllegalStateException(m_iOperator + "");
	}

	/**
	 * Loads PQRowCondition from PQString.
	 */
	public void loadFromPQString(String strData[], int iTypes[])
	{
		String strType = null;
		String strValFlag = null;
		String strValue = null;
				
        // Only type codes 1312, 1313 and 1314 are read, giving the record type, the value flag and
        // the value; a later entry with the same code overwrites an earlier one.
        for (int i = 0; i < iTypes.length; ++i){
            switch(iTypes[i]){
			    case 1312: strType = strData[i].trim();
			               break;
			    case 1313: strValFlag = strData[i].trim();
                           break;
			    case 1314: strValue = strData[i].trim();
                           break;
            }
        }
        
		strType = strType.trim();
		strValFlag = strValFlag.trim();
		strValue = strValue.trim();
		if (strType.length() < 1)
			return;
		// Only the first character of the record type counts; types other than 1 to 4 are ignored,
		// and an empty type has already returned above.
		switch (strType.charAt(0))
		{
			case '1' :
				setLeft(strValue);
				break;
			case '2' :
				// Any flag other than exactly ISN after trimming leaves the condition not negated.
				setIsNot(strValFlag.equals("ISN"));
				setOperatorString(strValue);
				break;
			case '3' :
				// Each value record appends, so values must arrive in order, and loading into a
				// condition that already has values keeps the old ones.
				addRightSide(strValue);
				break;
			case '4' :
				setConnector(strValFlag);
				break;
		}
	}
	
	
	/**
	 * Loads a single record, so a full condition needs further loadFromPQString calls for its
	 * remaining records.
	 */
	public PQRowCondition(String[] strData, int iTypes[]){
		loadFromPQString(strData, iTypes);
	}
	


	boolean dependsOnTable(PQTable tab) {
	    GenericServerInfo srvInfo = tab.getSession().getUserServerInfo(); 
		// Tokenizes the field list, so only the left side and the right-side values the operator
		// uses are scanned; a token counts when the alias part of its parsed name equals the
		// table's alias exactly.
		SQLTokenSource source = new SQLTokenSource(this.getFieldList(), srvInfo);
		while (source.hasMoreTokens()){
		    SQLToken  curr = source.nextToken();
		    // token type 6: column identifier
		    if (curr.getType() == 6){
		        String colName = curr.getText();
		        String[] arr = srvInfo.parseFullColumnName(colName);
		        if (arr[0].equals(tab.getAlias()))
		            return true;
		    }
		}
		return false;
	}
}
