/*
 * Edit code that formats a digit string as a phone number with periods as separators. There is a
 * period before the last four characters and another before the three characters ahead of them
 * when more than seven are present. No brackets are used.
 */
package com.ibm.qmf.qmflib.editcodes;

import com.ibm.qmf.qmflib.QMFFormCustomEditCodeInfo;

import java.text.DecimalFormat;

public class VTEL2 extends SimpleUserEditCode 
{

	public void init(int width, int alignment, String extParams) 
	{
	    super.init(width, alignment, extParams);
	    // The pattern prints only the integer digits, with no grouping separators, so 2125551234
	    // becomes "2125551234".
	    m_df = new DecimalFormat("#########0");
	}

	/* (non-Javadoc)
	 * @see com.ibm.qmf.qmflib.editcodes.SimpleUserEditCode#format(java.lang.Number)
	 */
	protected String[] format(Number number) 
	{
	    return format(m_df.format(number));
	}

	/* (non-Javadoc)
	 * @see com.ibm.qmf.qmflib.editcodes.SimpleUserEditCode#format(java.lang.String)
	 */
	protected String[] format(String strText) 
	{
	    int iLen = strText.length();
	    StringBuffer strbResult = null;
	    // Up to four characters only get a leading period, so "1234" gives ".1234".
	    if (iLen <= 4) {
	        strbResult = new StringBuffer();
	        strbResult.append(".");
	        strbResult.append(strText);
	    } else {
	        StringBuffer strbTail = new StringBuffer();
	        strbTail.append(".");
	        strbTail.append(strText.substring(iLen - 4));
	        String strTail = strbTail.toString();
	        // Five to seven characters keep their leading part before the period and the last
	        // four, so "5551234" gives "555.1234".
	        if (iLen <= 7) // "123.4567"
	        {
	            strbResult = new StringBuffer();
	            strbResult.append(strText.substring(0, iLen - 4));
	            strbResult.append(strTail);
	        } else // "012.345.6789"
	        {
	            strbResult = new StringBuffer();
	            // At most three characters before the last seven are kept, and anything beyond ten
	            // is dropped. For example, "2125551234" gives "212.555.1234" and "12345678" gives
	            // "1.234.5678".
	            strbResult.append(strText.substring(Math.max(0, iLen - 10), iLen - 7));
	            strbResult.append(".");
	            strbResult.append(strText.substring(iLen - 7, iLen - 4));
	            strbResult.append(strTail);
	        }
	    }

	    return align(strbResult.toString());
	}

	/* (non-Javadoc)
	 * @see com.ibm.qmf.qmflib.QMFFormCustomEditCode#register()
	 */
	public QMFFormCustomEditCodeInfo register() 
	{
	    return new QMFFormCustomEditCodeInfo("VTEL2", "", 26);
	}

	private DecimalFormat m_df;
}
