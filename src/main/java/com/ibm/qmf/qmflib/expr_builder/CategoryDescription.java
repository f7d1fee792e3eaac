package com.ibm.qmf.qmflib.expr_builder;

/**	 
	Describes one function category: its ID and its tree text.
*/
public class CategoryDescription
{
	/**
	 * Indexes FunctionPicker.astrCategoryID when built by createCategoriesList, so the range there
	 * is 0 to 10.
	 */
	protected int			m_iCategoryNameID;		// category ID
	
	protected String		m_strTreeText;			// tree text

	public CategoryDescription(int nameID, String strTreeText)
	{
		m_iCategoryNameID = nameID;
		m_strTreeText = strTreeText;
	}
	
	public int getCategoryID()			{ return m_iCategoryNameID; }
	public String getTreeText()				{ return m_strTreeText; }
}
