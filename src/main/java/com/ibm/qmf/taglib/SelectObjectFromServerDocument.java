package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * Object list document.
 */
public final class SelectObjectFromServerDocument extends ModalDocumentAdapter
	implements ObjectListContainer
{
	protected static final String TYPE = "selectobjectfromserver";
	
	/**
	 * The list and callback are held as given; a null callback is only noticed when OK is
	 * processed with a selection.
	 */
	public SelectObjectFromServerDocument(ObjectList objectList, Callback callback)
	{
		m_list = objectList;
		m_callback = callback;
	}
	
	public String getType()
	{
		return TYPE;
	}
	
	public String getDisplayName()
	{
		return "&IDS_SelectObjectFromServerDocument_Title";
	}

	public String getHelp(WebSessionContext.Info va)
	{
		return "tafrmlst";
	}
	
	public ObjectList getObjectList()
	{
		return m_list;
	}
	
	public void setObjectList(ObjectList objectList)
	{
		m_list = objectList;
	}
	
	/**
	 * Index into the object list, or -1 for no selection; the tag treats any negative value as
	 * cancel.
	 */
	public void setSelected(int selected)
	{
		m_iSelected = selected;
	}
	
	public int getSelected()
	{
		return m_iSelected;
	}
	
	/**
	 * Enquoted full name of the chosen object; empty means none chosen yet, so the display tag
	 * falls back to the first listed object.
	 */
	public void setFullName(String strFullName)
	{
		m_strFullName = strFullName;
	}
	
	public String getFullName()
	{
		return m_strFullName;
	}
	
	protected Callback getCallback()
	{
		return m_callback;
	}

	private ObjectList m_list;
	/**
	 * Starts at -1 so that OK pressed before any grid selection closes the dialog without calling
	 * back.
	 */
	private int m_iSelected = -1;
	private String m_strFullName = "";
	/**
	 * Final so the receiver of the selection cannot change while the dialog is open.
	 */
	private final Callback	m_callback;

	/**
	 * An interface for callback.
	 */
	public interface Callback
	{
		/**
		 * Sets callback selected object server.
		 * @param str selected object server.
		 */
		public void setObjectServer(String str);
		
		/**
		 * Sets callback selected object owner.
		 * @param str selected object owner.
		 */
		public void setObjectOwner(String str);
	
		/**
		 * Sets callback selected object name.
		 * @param str selected object name.
		 */
		public void setObjectName(String str);

		/**
		 * Gets initial object server.
		 * @return initial object server.
		 */
		public String getInitialObjectServer();
		
		/**
		 * Gets initial object owner.
		 * @return initial object owner.
		 */
		public String getInitialObjectOwner();
		
		/**
		 * Gets initial object name.
		 * @return initial object name.
		 */
		public String getInitialObjectName();
		
		/**
		 * Callback listener for the object list.
		 * @param list the actual object list.
		 */
		public void onSetIncludes(ObjectList list);
	}
}
