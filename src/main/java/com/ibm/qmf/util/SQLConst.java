/*
 * SQL tokens kept as string constants: punctuation, comparison operators, clause and join
 * keywords, alias letters, and a list of keywords that can follow a table list. All of them are
 * static final and are fixed when the class loads.
 */
package com.ibm.qmf.util;

/**
 * Definitions
 */
public class SQLConst{
	/**
	 * Punctuation used when assembling SQL text; the spaced forms already carry their surrounding
	 * blanks.
	 */
	public final static String szSpace = " ";    	
	public final static String szOpenPar = "(";    	
	public final static String szOpenParF = "{";    	
	public final static String szClosePar = ")";    	
	public final static String szCloseParF = "}";    	
	public final static String szEmpty = "";    	
	public final static String szComma = ",";    	
	public final static String szCommaSpaced = " , ";    	
	public final static String szLTGTSpaced = " <> ";    	

	public final static String szG = "G";    	
	public final static String sz0 = "0";    	
	public final static String sz1 = "1";    
	/**
	 * The capital letters A to Z in order.
	 */
	public static final String szAliases =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZ"; 
	/**
	 * Fixed when the class is initialised; with the 26 letters above it is 26.
	 */
	public static final int iAliasesCount = szAliases.length();

	public final static String szEQ = "=";    	
	/**
	 * Caret forms of the comparisons, where ^ negates: ^= not equal, ^< not less than, ^> not
	 * greater than.
	 */
	public final static String szXOREQ = "^=";    	
	public final static String szLTGT = "<>";    
	/**
	 * Holds ">", the greater-than operator.
	 */
	public final static String szGT = ">";    	
	public final static String szGE = ">=";    	
	public final static String szLT = "<";    
	public final static String szLE = "<=";    	

	public final static String szXORLT = "^<";    	
	public final static String szXORGT = "^>";    	

	/**
	 * Complete join phrases, as opposed to the single join words INNER, LEFT, RIGHT, FULL and
	 * CROSS below.
	 */
	public final static String szINNERJOIN =
					"INNER JOIN";    
	public final static String szFULLOUTERJOIN =
					"FULL OUTER JOIN";    
	public final static String szLEFTOUTERJOIN =
					"LEFT OUTER JOIN";    
	public final static String szRIGHTOUTERJOIN =
					"RIGHT OUTER JOIN";    
	public final static String szAND = "AND";    	
	public final static String szAS = "AS";    	
	public final static String szCROSS = "CROSS";    	
	public final static String szDISTINCT = "DISTINCT";    	
	public final static String szEXCEPT = "EXCEPT";    	
	public final static String szEXCEPTION = "EXCEPTION";    	
	public final static String szFETCH = "FETCH";    	
	public final static String szFOR = "FOR";    	
	public final static String szFROM = "FROM";    	
	public final static String szFULL = "FULL";    	
	public final static String szGR = "GR";    	
	public final static String szGROUP = "GROUP";    	
	/**
	 * GROUP BY and ORDER BY are held both as two-word phrases and, separately, as their first
	 * words GROUP and ORDER.
	 */
	public final static String szGROUPBY =
					"GROUP BY";    
	public final static String szGROUPING = "GROUPING";
	public final static String szHAVING = "HAVING";    	
	public final static String szINNER = "INNER";    	
	public final static String szIS = "IS";    	
	public final static String szINTERSECT =
					"INTERSECT";    
	public final static String szJOIN = "JOIN";
	public final static String szLEFT = "LEFT";    	
	public final static String szNOT = "NOT";    	
	public final static String szNULL = "NULL";    	
	public final static String szOJ = "OJ";    	
	public final static String szON = "ON";    	
	public final static String szONLY = "ONLY";    	
	public final static String szOPTIMIZE = "OPTIMIZE";
	public final static String szOR = "OR";    	
	public final static String szORDER = "ORDER";    	
	public final static String szORDERBY =
					"ORDER BY";    
	public final static String szOUTER = "OUTER";    	
	public final static String szQUERYNO = "QUERYNO";
	public final static String szRIGHT = "RIGHT";    	
	public final static String szROLLUP = "ROLLUP";
	public final static String szSELECT = "SELECT";    
	public final static String szTABLE = "TABLE";    	
	public final static String szUNION = "UNION";    	
	public final static String szWHERE = "WHERE";    	
	public final static String szWITH = "WITH";

	
	/**
	 * Keywords that can end a table list, grouped by the clause after which they appear. The array
	 * holds both the single words GROUP and ORDER and the phrases GROUP BY and ORDER BY, so a test
	 * against single words or against whole phrases finds a match either way. The array is public
	 * and its elements can be reassigned.
	 */
	public final static String [] TABLE_ENDERS =
	{
		// after 'FROM'
	 szWHERE,									// where
	 szGROUP,									// group by
	 szHAVING,									// having
	 szUNION,									// union
	 szEXCEPT,									// except
	 szINTERSECT,								// intersect
	 szORDER,									// order by
	 szFOR,										// for
	 szOPTIMIZE,								// optimize
	 szWITH,									// with (isolation level)
	 szQUERYNO,									// queryno
	 szFETCH,									// fetch first
	// if implicit
	 szINNER,									// inner join
	 szLEFT,									// left [outer] join
	 szRIGHT,									// right [outer] join
	 szFULL,									// full outer join
	 szCROSS,									// cross join
	 szEXCEPTION,								// exception join
	 szJOIN,									// plain join
	 szON,										// matching join condition
	// after 'GROUP BY'
	 szGROUPBY,									// grouping
	 szGROUPING,								// grouping sets
	// after 'ORDER BY'
	 szORDERBY,									// order by
	 szROLLUP									// rollup
	};

}
