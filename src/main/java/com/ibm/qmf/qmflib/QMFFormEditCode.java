/*
 * Formats column values with a grid edit code whose session, width and alignment come from a
 * QMFFormEditCodeContainer. prepareAligner picks a right, left or center aligner from the
 * resulting alignment. align then pads each value in place to the current width, or swaps in the
 * oversized string when a value is too long. prepareAligner must run before the first align call,
 * because m_aligner starts unset. clone(container) rebinds a copy to another container, and
 * createDefaultEditCode builds a prepared edit code 0 for the same container.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.RuntimeLocalizedExceptionWrapper;
import com.ibm.qmf.util.StringUtils;

////////////////////////////////////////////////////////////////////////////////

public class QMFFormEditCode extends GridEditCode implements Cloneable
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp.\n(c) Copyright Example Corp. All Rights Reserved.";

	//////////////////////////////////////////////////////////////////////////
	// constructors
	//////////////////////////////////////////////////////////////////////////
	
	protected QMFFormEditCode()
	{}
	
	public QMFFormEditCode(QMFFormEditCodeContainer container)
	{
		// The session is read once here for the superclass, while getSession asks the container
		// again on every call.
		super(container.onGetSession(), -1, 1, false);
		m_container = container;
	}

	//////////////////////////////////////////////////////////////////////////
	// GridEditCode implementation
	//////////////////////////////////////////////////////////////////////////
	
	/**
	 * @return session of the container
	 */
	protected QMFSession getSession()
	{
		return m_container.onGetSession();
	}
	
	/**
	 * @return unchanged array
	 */
	protected String[] trim(String[] asValues)
	{
		// Values are not trimmed, so padding they already carry counts toward their length when
		// they are aligned.
		return asValues;
	}
	
	/**
	 * @return m_container.onGetWidth()
	 */
	protected int getContainerWidth()
	{
		return m_container.onGetWidth();
	}
	
	/**
	 * @return m_container.onGetAlignment()
	 */
	protected int getContainerAlignment()
	{
		return m_container.onGetAlignment();
	}

	/**
	 * Sets the width and updates the width dependent string constants
	 */
	synchronized void setNewWidth(int iWidth)
	{
		// The width is stored first so that the dependent strings are rebuilt from the new width,
		// not the old one.
		setWidth(iWidth);
		updateWidthDependentStringConstants();
	}

	/**
	 * If the resulting alignment matches none of the three constants, m_aligner keeps whatever
	 * value it had before.
	 */
	protected void prepareAligner()
	{
		switch (getResultingAlignment())
		{
			case QMFFormConstants.ALIGN_LEFT:
				m_aligner = new LeftAligner(m_width, getOversizedString());
				break;

			case QMFFormConstants.ALIGN_CENTER:
				m_aligner = new CenterAligner(m_width, getOversizedString());
				break;

			case QMFFormConstants.ALIGN_RIGHT:
				m_aligner = new RightAligner(m_width, getOversizedString());
				break;
		}
	}

	/**
	 * This method makes Aligner class and align() visible outside the class
	 */
	protected void align(String[] asValues)
	{
		m_aligner.align(asValues);
	}

	public int onGetWidth()
	{
		return m_container.onGetWidth();
	}

	//////////////////////////////////////////////////////////////////////////
	// operations
	//////////////////////////////////////////////////////////////////////////
	/**
	 * @return super.clone()
	 */
	protected Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
	
	/**
	 * @return clone() with replaced container
	 */
	public Object clone(QMFFormEditCodeContainer container)
	{
		try
		{
			QMFFormEditCode ec = (QMFFormEditCode)clone();
			// The copy now reads width, alignment and session from the new container, while the
			// original keeps its own container.
			ec.m_container = container;
			return ec;
		}
		catch (CloneNotSupportedException exception)
		{
			// The class implements Cloneable, so the checked exception is turned into an unchecked
			// error instead of being declared.
			throw new InternalError();
		}
	}
	
	/**
	 * Numeric edit codes are allowed only on numeric columns
	 */
	protected boolean canFormat(QMFFormColumnDataHolder holder)
	{
		int nType = holder.getType();
		// Non-numeric codes pass for any column type, while numeric codes pass only when the
		// holder's type is 7 or 3.
		return (!isNumericCode()
			|| nType == 7
			|| nType == 3);
	}
	
	/**
	 * @return new edit code with the default code for the same container
	 */
	protected final QMFFormEditCode createDefaultEditCode()
	{
		try
		{
			QMFFormEditCode ec =
				new QMFFormEditCode(
				m_container);
			ec.setEditCode(0);
			// prepare may throw QMFFormException, which is wrapped in an unchecked exception so
			// callers need not declare it.
			ec.prepare();
			return ec;
		}
		catch (QMFFormException exception)
		{
			throw new RuntimeLocalizedExceptionWrapper(exception);
		}
	}
	
	protected void prepareWideCharacters()
	{
		// The session option is read again on every call, so a changed option takes effect at the
		// next preparation.
		m_bWideCharacterSupport =
			getSession().getOptions().isWideCharactersInReportsActivated();
	}

	//////////////////////////////////////////////////////////////////////////
	// helper classes
	//////////////////////////////////////////////////////////////////////////

	class RightAligner implements Aligner
	{
		private static final String COPYRIGHT =
			"Licensed Materials - Property of Example Corp.\n(c) Copyright Example Corp. All Rights Reserved.";
		
		protected RightAligner(int iWidth, String strOverSize)
		{
			m_width = iWidth;
			m_strOverSize = strOverSize;
		}

		/**
		 * Each element is replaced in place; a null element would fail at length(). For example,
		 * width 5 turns "42" into "   42", and a 6-character value becomes the oversized string.
		 */
		public void align(String[] asValues)
		{
			int iSize = asValues.length;
			for (int i = 0; i < iSize; ++i)
			{
				String strValue = asValues[i];
				int iLength = strValue.length();
				if (iLength > m_width)
					asValues[i] = m_strOverSize;
				else
					asValues[i] =
						StringUtils.fillSpaces(m_width - iLength) + strValue;
			}
		}

		private int m_width;
		private String m_strOverSize;
	}

	class LeftAligner implements Aligner
	{
		private static final String COPYRIGHT =
			"Licensed Materials - Property of Example Corp.\n(c) Copyright Example Corp. All Rights Reserved.";
		
		protected LeftAligner(int iWidth, String strOverSize)
		{
			m_width = iWidth;
			m_strOverSize = strOverSize;
		}

		/**
		 * Pads on the right instead, so width 5 turns "42" into "42   ", and a value of exactly
		 * the width is kept unchanged.
		 */
		public void align(String[] asValues)

		{
			int iSize = asValues.length;
			for (int i = 0; i < iSize; ++i)
			{
				String strValue = asValues[i];
				int iLength = strValue.length();
				if (iLength > m_width)
					asValues[i] = m_strOverSize;
				else
					asValues[i] = strValue
						+ StringUtils.fillSpaces(m_width - iLength);
			}
		}

		private int m_width;
		private String m_strOverSize;
	}

	class CenterAligner implements Aligner
	{
		private static final String COPYRIGHT =
			"Licensed Materials - Property of Example Corp.\n(c) Copyright Example Corp. All Rights Reserved.";
		
		protected CenterAligner(int iWidth, String strOverSize)
		{
			m_width = iWidth;
			m_strOverSize = strOverSize;
		}

		public void align(String[] asValues)
		{
			int iSize = asValues.length;
			for (int i = 0; i < iSize; ++i)
			{
				String strValue = asValues[i];
				int iLength = strValue.length();
				if (iLength > m_width)
					asValues[i] = m_strOverSize;
				else
				{
					// With a width of 6 and "abc", the surplus is 3, split as 1 left and 2 right,
					// so the odd space goes to the right. A surplus of 0 leaves the value
					// untouched.
					int iSaldo = m_width - iLength;
					if (iSaldo > 0)
					{
						int left = iSaldo / 2;
						int right = iSaldo - left;
						asValues[i] =
							StringUtils.fillSpaces(left)
								+ strValue
								+ StringUtils.fillSpaces(right);
					}
				}
			}
		}

		private int m_width;
		private String m_strOverSize;
	}

	//////////////////////////////////////////////////////////////////////////
	// member variables
	//////////////////////////////////////////////////////////////////////////

	private QMFFormEditCodeContainer m_container;
	/**
	 * Set only by prepareAligner, and used by align.
	 */
	private Aligner m_aligner;
}

////////////////////////////////////////////////////////////////////////////////
// end of QMFFormEditCode.java
////////////////////////////////////////////////////////////////////////////////
