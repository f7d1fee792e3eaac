/*
 * Formats a localized description of a paged file from the vertical and horizontal page numbers in
 * its descriptor. It also reports the greatest length that description can reach.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.File;

public class PageFileDescriptionFormatter implements FileDescriptionFormatter
{
	private static final String WRONG_PARAMETERS_IN_CALL=
		"Attempt to call formatter with wrong parameters set";
	private static final String PAGE_NO_PLACEHOLDER=
		"1234";

	protected String m_strResourceID1= null;
	protected String m_strResourceID2= null;
	
	public PageFileDescriptionFormatter(
		String strResourceID1,
		String strResourceID2)
	{
		m_strResourceID1= strResourceID1;
		m_strResourceID2= strResourceID2;
	}
	
	public String formatFileDescription(NLSLocalizator localizator, FilesBundle bundle, File file)
	{
		FileDescriptor fd= bundle.getFileDescriptor(file);
			
		int iPageVert= fd.getPageNumberVert();
		int iPageHoriz= fd.getPageNumberHoriz();
		
		// A non-zero horizontal page selects the two-number resource: vertical 2 and horizontal 3
		// fill it with 2 and 3. A vertical 2 alone uses the one-number resource. Both zero throw
		// IllegalArgumentException.
		if( iPageHoriz != 0 )
		{
			return QMF.getResourceString(localizator,
				m_strResourceID2, 
				String.valueOf(iPageVert),
				String.valueOf(iPageHoriz));
		}	
		if( iPageVert != 0 )
		{
			return QMF.getResourceString(localizator,
				m_strResourceID1,
				String.valueOf(iPageVert));
		}
		
		throw new IllegalArgumentException(WRONG_PARAMETERS_IN_CALL);
	}
	
	/**
	 * Returns max length of text member
	 */
	public int getResultMaximalLength(NLSLocalizator localizator, FilesBundle bundle)
	{
		// Fills each resource with the constant 1234 in every slot, measures both results and
		// returns the longer length.
		int iLength1=
			QMF.getResourceString(
				localizator,
				m_strResourceID1,
				PAGE_NO_PLACEHOLDER).length();			
		int iLength2= 
			QMF.getResourceString(
				localizator,
				m_strResourceID2,
				PAGE_NO_PLACEHOLDER, PAGE_NO_PLACEHOLDER).length();			
		if( iLength1 > iLength2 )
			return iLength1;
		else
			return iLength2;		
	}
}
