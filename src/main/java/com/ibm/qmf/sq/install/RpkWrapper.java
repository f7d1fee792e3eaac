/*
 * Parses RPK text into named SQL queries and stores them, per package, in a QueryKeeperBase that
 * can then write out generated source. parse reads trimmed, non-blank lines and runs a three-mode
 * state machine. Keyword lines set the package list, name or query type, or start collecting SQL
 * text or variable declarations, and each %%SECTION%% line flushes the collected query to every
 * pending package. addQuery then checks the pieces, rewrites the SQL and ties each input variable
 * to the offset of its '?' marker before handing the query to the shared keeper.
 */
package com.ibm.qmf.sq.install;

import com.ibm.qmf.sq.QueryKeeperBase;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Reads RPK files and collects their queries into a QueryKeeperBase.
 */
public class RpkWrapper {
    private static final String LICENSE_TEXT = new StringBuffer()
        .append( "Licensed Materials - Property of Example Vendor\n" )
        .append( "5625-DB2\n" )
        .append( "5724-E86\n" )
        .append( "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" )
        .append( "(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \n" )
        .append( "US Government Users Restricted Rights - Use, duplication or \n" )
        .append( "disclosure restricted by GSA ADP Schedule Contract with Example Vendor." )
        .toString();

    /**
     * Shared by every parse call and never cleared, so queries from several RPK files accumulate
     * here until generateQueryKeeper writes them out.
     */
    private QueryKeeperBase qkb = new QueryKeeperBase();
    
    public QueryKeeperBase getQueryKeeper(){
        return qkb;
    }
    
	private static final String cnstPackage = "PACKAGE:";
	private static final String cnstName = "NAME:";
	private static final String cnstNumber = "NUMBER:";	
    private static final String cnstCursor = "CURSOR:";	
	private static final String cnstSign = "SIGNATURES:";	
    private static final String cnstText = "TEXT:";	
	private static final String cnstVariables = "VARIABLES:";
	private static final String cnstQueryType = "#QUERY_TYPE:";

	private static final String cnstComment = "#";
	private static final String cnstSection = "%%SECTION%%";

	/**
	 * Lines starting with any of these, case-insensitively, force keyword mode. Because the
	 * section marker and #QUERY_TYPE: are listed, they also end a running TEXT or VARIABLES block.
	 */
	private static final String words[] =
		{
			cnstPackage,
			cnstName,
			cnstNumber,			
			cnstCursor,
			cnstSign,
			cnstText,
			cnstVariables,
			cnstQueryType,
			cnstSection};

	/**
	 * Compared against the upper-cased value after #QUERY_TYPE:, so the value itself may be in any
	 * case.
	 */
	private static final String cnstQuery     = "QUERY";
	private static final String cnstStatement = "STATEMENT";


	 
	/**
	 * Counts every physical line read, blank ones included, so getLineReaded reports a position in
	 * the file.
	 */
	private int m_iLineCounter = 0;	
	private String m_strCurrentLine = "";
	private boolean m_bEOF = false;

	/**
	 * Parse states: keyword lines, SQL text lines after TEXT:, and variable declaration lines
	 * after VARIABLES:.
	 */
	private static final int MODE_KEYWORD = 0;
	private static final int MODE_SQL = 1;
	private static final int MODE_VARIABLES = 2;
        
    /**
     * returns next string from stream
     * 
     * @return line from stream
     */
    private String readLine(BufferedReader reader) 
            throws IOException {
        // Skips blank lines and returns the next non-blank trimmed line. It returns an empty
        // string only when the reader reports not ready or the stream ends, and that empty string
        // is what stops the loop in parse.
        String strLine = ""; 
		while (reader.ready() && strLine.length() == 0)
		{
		    m_iLineCounter++;
		    strLine = reader.readLine();
		    
		    if(strLine == null)
		    {
		        strLine = "";
		        break;
		    }
			strLine = strLine.trim();
		}//end of while
		m_strCurrentLine = strLine.trim();
		return m_strCurrentLine;
	}

    /**
     * check if specified string starts from one of logical structure words 
     * 
     * @param str string for the check
     * @return true - if str starts from any logical word
     *         false otherwise
     */
	private static boolean isKeyWordString(String str)
	{
		// All keyword constants are upper case, so upper-casing the line makes the match
		// case-insensitive.
		str = str.toUpperCase().trim();
		for (int i = 0; i < words.length; i++)
		{
			if (str.startsWith(words[i]))
			{
				return true;
			}
		}
		return false;
	}

    /**
     * checks if line contains comment (first token is '#')
     * @param line line for examine
     * 
     * @return true - if string contains comment
     *         false otherwise
     */
	private boolean isCommentString(String line)
	{	    
	    // Only checked in SQL and variables mode; in keyword mode a '#' line that is not
	    // #QUERY_TYPE: matches no branch and is ignored anyway.
	    return (line.startsWith(cnstComment));	    
	}

    /**
     * getter for current line number (for debug)
     * 
     * @return int -line number
     */
	public int getLineReaded()
	{
		return m_iLineCounter;
	}

    /**
     * getter for current line text (for debug)
     * 
     * @return current line text
     */
	public String getLineReadedText()
	{
		return this.m_strCurrentLine;
	}

	private boolean startsWithKeyword(String strSource, String strKeyWord)
	{
		boolean isStart = false;
		if (strSource == null)
		{
			return false;
		}
		isStart = strSource.toUpperCase().startsWith(strKeyWord);
		return isStart;
	}


	/**
	 * Keeps the original case of the value, e.g. "name:  Q1" with "NAME:" gives "Q1".
	 */
	private static String removeKeyWord(String strSource, String strKeyWord)
	{
		return strSource.substring(strKeyWord.length()).trim();
	}

	private int processQueryTypeLine(String strLine)
		throws StaticQueryException
	{
		// Zero means no type has been read yet; addQuery rejects a query that still has it.
		int nQueryType = 0;
		
		String strTypeName = RpkWrapper.removeKeyWord(strLine, cnstQueryType).toUpperCase();
		if(strTypeName.equals(cnstQuery))
		{
			nQueryType = 1;
		}
		else if(strTypeName.equals(cnstStatement))
		{
			nQueryType = 3;
		}
		else
		{
			throw new StaticQueryException(StaticQueryException.invalidRPKFile);
		}
		return nQueryType;
	}


    /**
     * parse RPK file from BufferedReader and add all 
     * queries to QueryKeeperBase qkb
     * @param reader  input stream from rpk file
     */
	public void parse (BufferedReader reader)
		throws StaticQueryException, java.io.IOException
	{
		// Locals hold the query being built between section markers.
		m_bEOF = false;
		
    //temporary variables
    	String strName = null;
    	String strText = null;
    	
    	int nQueryType = 0;
    	
		String strInputVars = null;
		String strOutputVars = null;
		
	//text parsing
    	
		Vector vPackages = new Vector();
    	
		// Starts true and is set false at the first section marker, so the final flush after the
		// loop happens only in files that contain at least one marker.
		boolean doCreateNewQuery = true;
    	int mode = MODE_KEYWORD;
		String str = readLine(reader);
		while (str.length() > 0)
		{						
			if (isKeyWordString(str)) 
			{
				mode = MODE_KEYWORD;
			}
		
			switch(mode)
			{
				case MODE_KEYWORD:
				    
					if (startsWithKeyword(str, cnstPackage))
					{
						vPackages.addElement(RpkWrapper.removeKeyWord(str, cnstPackage));
					}				        
				    else if(startsWithKeyword(str, cnstName))
					{
						strName = RpkWrapper.removeKeyWord(str, cnstName);
					}
					else if(startsWithKeyword(str, cnstQueryType))
					{
						nQueryType = processQueryTypeLine(str);
					}
					else if (startsWithKeyword(str, cnstText))
					{
						// TEXT: starts an empty buffer; anything written after the keyword on the
						// same line is not kept.
						strText = "";
						mode = MODE_SQL;

					}
					else if (startsWithKeyword(str, cnstVariables))
					{
						// Both lists start empty here, so the variables branch can test their
						// length without a null check.
						strInputVars = "";
						strOutputVars = "";
						mode = MODE_VARIABLES;
					}

					else if(startsWithKeyword(str, cnstSection))
					{
						// The query is added once per collected package, then the package list is
						// emptied by addQuery. With no pending PACKAGE lines nothing is added and
						// the incomplete fields are simply reset.
						doCreateNewQuery = false;
						/*
						 * allow to add section delimiter
						 */
						if(doCreateNewQuery == false)
						{
							addQuery(vPackages, strName, JavaSourceCodec.encode(strText), nQueryType, strInputVars, strOutputVars);
						}
						
						strName = null;
						strText = null;
						nQueryType = 0;
						strInputVars = null;
						strOutputVars = null;						
					 }
					break;
				case MODE_SQL:
					if(!isCommentString(str))
					{
						// Each line is joined with a leading space, e.g. "SELECT A" then "FROM T"
						// gives " SELECT A FROM T"; addQuery trims it later.
						strText = strText + ' ' + str;
					}
					break;
				case MODE_VARIABLES:
					if(!isCommentString(str))
					{
						String sVarName = "";
						String sTypeName = "";
						String s = "";
						StringTokenizer stkn = new StringTokenizer(str);
						try
						{
							// Parses "name type... IN|OUT": the name is upper-cased and type words
							// up to IN or OUT are joined with any "(" suffix cut off. E.g. "hv1
							// CHAR(10) IN" gives name HV1 and type CHAR.
							sVarName = stkn.nextToken().toUpperCase();
							while(stkn.hasMoreTokens())
							{
								s = stkn.nextToken();
								if(s.equalsIgnoreCase("IN") ||
									s.equalsIgnoreCase("OUT")) { break; }
								int nLeft = s.indexOf("(");
								if(nLeft >= 0) { s = s.substring(0, nLeft); }
								if( sTypeName.length() == 0) 
								{ 
									sTypeName = s;
								}
								else
								{
									sTypeName += " " + s;
								}
							}
                        
							
							// Maps bit-data character types to binary names; the type words are
							// not upper-cased, so only upper-case spellings match. E.g. "VARCHAR
							// FOR BIT DATA" becomes "VARBINARY".
							String sBitDataType = "LONG VARCHAR FOR BIT DATA";
							if( sTypeName.trim().startsWith( sBitDataType ) ) 
								sTypeName = "LONGVARBINARY" + sTypeName.trim().substring(sBitDataType.length());
                        
							sBitDataType = "VARCHAR FOR BIT DATA";
							if( sTypeName.trim().startsWith( sBitDataType ) ) 
								sTypeName = "VARBINARY" + sTypeName.trim().substring(sBitDataType.length());
							
							sBitDataType = "CHAR FOR BIT DATA";
							if( sTypeName.trim().startsWith( sBitDataType ) ) 
								sTypeName = "BINARY" + sTypeName.trim().substring(sBitDataType.length());
                        
							s = sVarName + ',' + sTypeName;

							/*
							 * Parameters have length
							 */
							int nLeft = s.indexOf('(');
							if(nLeft >= 0)
							{
								s = s.substring(0, nLeft);
							}
							
							// Drops a nullability suffix, e.g. "HV1,INTEGER NOT NULL" becomes
							// "HV1,INTEGER".
							int indx = s.indexOf(" NOT NULL");
							if (indx != -1)
							{
							    int length = " NOT NULL".length();
							    s = s.substring(0, indx) + s.substring(indx + length);
							}
							
							//add variable to query keeper
							if(str.toUpperCase().endsWith("IN"))
							{
							
								// Direction comes from whether the whole line ends in "IN"; every
								// other line, including one with no direction word, is stored as
								// an output variable.
								if(strInputVars.length() == 0)
								{
									strInputVars = s;
								}
								else
								{
									strInputVars = strInputVars + ";" + s;
								}
							}
							else
							{ //OUT
								if( strOutputVars.length() == 0)
								{
									strOutputVars = s;
								}
								else
								{
									strOutputVars = strOutputVars + ";" + s;
								}
							}
						}//end of try
						//malformed variable line
						catch(NoSuchElementException enfe)
						{
							throw new StaticQueryException(StaticQueryException.invalidRPKFile);
						}
					}		                    
					break;		                
			}//end of switch(mode)
					
    		str = readLine(reader);
		}
		
		
	//adding last query
			
		if(doCreateNewQuery == false)
		{
			// Flushes the fields collected after the last section marker; if no PACKAGE line
			// followed that marker, the package list is empty and nothing is added.
			addQuery(vPackages, strName, JavaSourceCodec.encode(strText), nQueryType, strInputVars, strOutputVars);
		}
	}
	
	private void addQuery(
		Vector vPackages, 
		String strName, 
		String strText, 
		int nQueryType, 
		String strInputVars, 
		String strOutputVars) 
			throws StaticQueryException
	{
		// Adds the same query under each package, then clears the list so PACKAGE lines apply only
		// to the next section.
		int nCount = vPackages.size();
		for(int i = 0; i < nCount; i++)
		{
			addQuery((String)vPackages.elementAt(i), 
						strName, 
						strText, 
						nQueryType, 
						strInputVars, 
						strOutputVars);
		}
		vPackages.setSize(0);
	}
	
	/**
	 * strInputVars format: 
	 * 		param1,type1;param2,type2;param3,type3;...
	 */
	private void addQuery(
		String strPackageName,
		String strName, 
		String strText, 
		int nQueryType, 
		String strInputVars, 
		String strOutputVars) 
			throws StaticQueryException
	{
	//check parameters
		if(strPackageName == null || 
			strName == null || 
			strText == null || 
		    nQueryType == 0 || 
		    strInputVars == null || 
		    strOutputVars == null)
		{
			throw new StaticQueryException(StaticQueryException.invalidRPKFile);
		}
		
		//replace all tabs and line feeds with spaces
		strText = strText.trim().replace('\n',' ').replace('\t',' ');
		String v = StringUtils.replaceSubString(strText, ":H", "?");
        
        // Turns a cursor declaration into its query, e.g. "DECLARE C1 CURSOR FOR SELECT * FROM T"
        // becomes "SELECT * FROM T"; the offset 5 skips " FOR ". The prefix test is
        // case-sensitive.
        if(v.startsWith("DECLARE"))
        {
            int iForPos = v.indexOf(" FOR ");
            if(iForPos > 0)
            {
                v = v.substring(iForPos+5); //=="FOR "
                v = v.trim();
            }
        }
		v = v + ' ';
		
		// Pairs input variables with '?' markers in order and appends each offset in v. E.g. v
		// "SELECT A FROM T WHERE B = ? AND C = ? " with "HV1,CHAR;HV2,INTEGER" gives
		// "HV1,CHAR,26;HV2,INTEGER,36". More variables than markers is an error; leftover markers
		// are not.
		StringTokenizer stkn = new StringTokenizer(strInputVars, ";");
		int nCur = -1;
		String strInputVarsString = "";
		while(stkn.hasMoreElements())
		{
			String stmp = stkn.nextToken();
			StringTokenizer stkntmp = new StringTokenizer(stmp, ",");
			
			String sName = "";
			String sType = "";
			
			if(stkntmp.hasMoreTokens())
			{
				sName = stkntmp.nextToken().trim();
			}
			if(stkntmp.hasMoreTokens())
			{
				sType = stkntmp.nextToken().trim();
			}
		
			nCur = v.indexOf('?', nCur + 1);
			if(nCur < 0) 
			{
				throw new StaticQueryException(StaticQueryException.invalidRPKFile);
			}

			if(strInputVarsString.length() > 0)
			{
				strInputVarsString += ';';
			}
		
			strInputVarsString = 
				strInputVarsString	+ sName + ',' + sType + ',' + nCur;
		}
		
		// Output variables are passed on unchanged in their "name,type;..." form.
		qkb.addQuery(strPackageName, strName, v, nQueryType, strInputVarsString, strOutputVars);
	}
	
    /**
     * generates the query keeper source from collected queries
     * 
     * @param strPackageName package name for the generated source
     * @param pwr writer receiving the generated source
     */
	public void generateQueryKeeper(String strPackageName, PrintWriter pwr)
	{
		// Writes source for every query added since this object was created, across all parse
		// calls.
		qkb.generateQueryKeeper(strPackageName, pwr);
	}
}
