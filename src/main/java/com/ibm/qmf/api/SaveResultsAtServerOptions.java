package com.ibm.qmf.api;

/**
 * Parameters of saving query results as a table at the server.
 * Rows and columns are numbered from 1; -1 as last row or column means "to the end".
 * @see QueryResults#saveAtServer(SaveResultsAtServerOptions)
 */
public class SaveResultsAtServerOptions
{
	public String getOwner() { return m_strOwner; }
	public void setOwner(String strOwner) { m_strOwner = strOwner; }

	public String getName() { return m_strName; }
	public void setName(String strName) { m_strName = strName; }

	public String getComment() { return m_strComment; }
	public void setComment(String strComment) { m_strComment = strComment; }

	public String getTableSpace() { return m_strTableSpace; }
	public void setTableSpace(String strTableSpace) { m_strTableSpace = strTableSpace; }

	/** true: an existing table is replaced; false: rows are appended to it */
	public boolean isReplaceMode() { return m_bReplace; }
	public void setReplaceMode(boolean bReplace) { m_bReplace = bReplace; }

	/** true: the server copies the data itself by running the query text again */
	public boolean isFastSaveMethod() { return m_bFastSave; }
	public void setFastSaveMethod(boolean bFastSave) { m_bFastSave = bFastSave; }

	/** number of rows between commits; 0 or less: no intermediate commits */
	public int getCommitScope() { return m_iCommitScope; }
	public void setCommitScope(int iCommitScope) { m_iCommitScope = iCommitScope; }

	/**
	 * The setters store values unchecked. A first row or column after the last one is not rejected
	 * here.
	 */
	public int getFirstCol() { return m_iFirstCol; }
	public void setFirstCol(int iFirstCol) { m_iFirstCol = iFirstCol; }

	public int getLastCol() { return m_iLastCol; }
	public void setLastCol(int iLastCol) { m_iLastCol = iLastCol; }

	public int getFirstRow() { return m_iFirstRow; }
	public void setFirstRow(int iFirstRow) { m_iFirstRow = iFirstRow; }

	public int getLastRow() { return m_iLastRow; }
	public void setLastRow(int iLastRow) { m_iLastRow = iLastRow; }

	/**
	 * Text fields start as empty strings, not null.
	 */
	private String  m_strOwner = ""; //$NON-NLS-1$
	private String  m_strName = ""; //$NON-NLS-1$
	private String  m_strComment = ""; //$NON-NLS-1$
	private String  m_strTableSpace = ""; //$NON-NLS-1$
	/**
	 * By default an existing table is replaced, the slower save method is used and nothing is
	 * committed before the end.
	 */
	private boolean m_bReplace = true;
	private boolean m_bFastSave = false;
	private int     m_iCommitScope = 0;
	/**
	 * Together with the -1 last values, the defaults 1 to -1 cover every row and column.
	 */
	private int     m_iFirstCol = 1;
	private int     m_iLastCol = -1;
	private int     m_iFirstRow = 1;
	private int     m_iLastRow = -1;
}
