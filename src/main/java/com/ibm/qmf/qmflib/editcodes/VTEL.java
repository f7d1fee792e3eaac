/*
 * Edit code that formats a digit string as a phone number. It puts a hyphen before the last four
 * characters and adds a bracketed area code when there are more than seven characters.
 */
package com.ibm.qmf.qmflib.editcodes;

import com.ibm.qmf.qmflib.QMFFormCustomEditCodeInfo;

import java.text.DecimalFormat;

public class VTEL extends SimpleUserEditCode 
{

	public void init(int width, int alignment, String extParams) {
	    super.init(width, alignment, extParams);
	    // The pattern prints only the integer digits, with no grouping separators, so 2125551234
	    // becomes "2125551234".
	    m_df = new DecimalFormat("#########0");
	}

	protected String[] format(Number number) 
	{
	    return format(m_df.format(number));
	}

	protected String[] format(String strText) 
	{
	    int iLen = strText.length();
	    StringBuffer strbResult = null;
	    // Up to four characters only get a leading hyphen, so "1234" gives "-1234".
	    if (iLen <= 4) 
	    {
	        strbResult = new StringBuffer();
	        strbResult.append("-");
	        strbResult.append(strText);
	    } 
	    else 
	    {
	        StringBuffer strbTail = new StringBuffer();
	        strbTail.append("-");
	        strbTail.append(strText.substring(iLen - 4));
	        String strTail = strbTail.toString();
	        if (iLen <= 7) // "123-4567"
	        {
	            strbResult = new StringBuffer();
	            strbResult.append(strText.substring(0, iLen - 4));
	            strbResult.append(strTail);
	        } 
	        else // "(012) 345-6789"
	        {
	            strbResult = new StringBuffer();
	            strbResult.append("(");
	            // The area code is the up to three characters before the last seven, and anything
	            // beyond ten characters is dropped. For example, "12125551234" gives "(212)
	            // 555-1234" and "12345678" gives "(1) 234-5678".
	            strbResult.append(strText.substring(Math.max(0, iLen - 10), iLen - 7));
	            strbResult.append(") ");
	            strbResult.append(strText.substring(iLen - 7, iLen - 4));
	            strbResult.append(strTail);
	        }
	    }

	    return align(strbResult.toString());
	}

	public QMFFormCustomEditCodeInfo register() 
	{
	    return new QMFFormCustomEditCodeInfo("VTEL", "", 26);
	}

	private DecimalFormat m_df;
}
