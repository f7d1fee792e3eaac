/*
 * Edit code that shows a value as nine digits grouped 3-2-4 with hyphens between the groups.
 */
package com.ibm.qmf.qmflib.editcodes;

import com.ibm.qmf.qmflib.QMFFormCustomEditCodeInfo;
import com.ibm.qmf.util.StringUtils;

import java.text.DecimalFormat;

public class VSSN extends SimpleUserEditCode 
{

	public void init(int width, int alignment, String extParams) 
	{
	    super.init(width, alignment, extParams);
	    // The all-zero pattern pads a number to at least nine digits, so 12345 becomes
	    // "000012345".
	    m_df = new DecimalFormat("000000000");
	}

	protected String[] format(Number number) 
	{
	    return format(m_df.format(number));
	}

	protected String[] format(String strText) 
	{
	    // Strings are also padded with zeros to nine characters. After splitting, "123456789"
	    // becomes "123-45-6789".
	    String str = StringUtils.alignStringToRight(strText, '0', 9);

	    StringBuffer strbResult = new StringBuffer();
	    strbResult.append(str.substring(0, 3));
	    strbResult.append('-');
	    strbResult.append(str.substring(3, 5));
	    strbResult.append('-');
	    strbResult.append(str.substring(5));
	    return align(strbResult.toString());
	}

	public QMFFormCustomEditCodeInfo register()
	{
	    return new QMFFormCustomEditCodeInfo("VSSN", "", 26);
	}

	private DecimalFormat m_df;
}
