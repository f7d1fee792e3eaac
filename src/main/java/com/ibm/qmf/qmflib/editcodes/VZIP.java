/*
 * Edit code that shows a value as a postal code, splitting off the last four characters with a
 * hyphen when the value is longer than five characters.
 */
package com.ibm.qmf.qmflib.editcodes;

import com.ibm.qmf.qmflib.QMFFormCustomEditCodeInfo;

import java.text.DecimalFormat;

public class VZIP extends SimpleUserEditCode 
{

	public void init(int width, int alignment, String extParams)
	{
	    super.init(width, alignment, extParams);
	    // The pattern keeps at least five integer digits, so 2134 becomes "02134".
	    m_df = new DecimalFormat("####00000");
	}

	protected String[] format(Number number) 
	{
	    return format(m_df.format(number));
	}

	protected String[] format(String strText) 
	{
	    int iLen = strText.length();
	    // A value of more than five characters is split before its last four, so "021341234" gives
	    // "02134-1234". Five or fewer characters pass through unchanged.
	    if (iLen > 5) 
	    {
	        return align(strText.substring(0, iLen - 4) + '-' + strText.substring(iLen - 4, iLen));
	    } 
	    else 
	    {
	        return align(strText);
	    }
	}

	public QMFFormCustomEditCodeInfo register() 
	{
	    return new QMFFormCustomEditCodeInfo("VZIP", "", 26);
	}

	private DecimalFormat m_df;
}
