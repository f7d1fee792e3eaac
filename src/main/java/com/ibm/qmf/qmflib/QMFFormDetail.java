/*
 * Holds the detail block settings of a QMF form: a variation code with its number, several
 * page-layout flags and counts, and two ordered collections of heading lines and text lines that
 * share the parent form base. Values arrive through loadFromQMFString one V record at a time and
 * leave through objectToQMF in a fixed record order. During report generation initStructures must
 * run before isActive so that a C variation can be tested against its condition, and
 * destroyStructures drops that link afterwards.
 */
package com.ibm.qmf.qmflib;

/**
 * This class implements the 'detail' record of the QMF Form.
 */
public class QMFFormDetail implements QMFLoadable, Cloneable
{	
	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of Acme Systems\n"+
		"5625-DB2\n"+
		"5724-E86\n"+
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"+
		"(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems";

	/**
	 * Selection codes run from -1 (NO) to 2 (E), and the MIN and MAX bounds let setDetailVariation
	 * reject any other code. Only C and E carry a number, which must lie in 1..999; NO and YES
	 * store 0.
	 */
	private final static int VARIATION_MIN =-1;
	public final static int VARIATION_NO =-1;
	public final static int VARIATION_YES =0;
	public final static int VARIATION_C =1;
	public final static int VARIATION_E =2;
	private final static int VARIATION_MAX =2;
	public final static int VARIATION_NUM_NONE =0;
	private final static int VARIATION_NUM_MIN =1;
	private final static int VARIATION_NUM_MAX =999;


	public static final int ID_DETAILVARIATIONSELECTION = 2791;
	protected int m_iDetailVariationSelection;
	protected int m_iDetailVariationNumber;

	public static final int ID_INCLUDECOLUMNHEADING = 2805;
	protected boolean m_bIncludeColumnHeading;

	public static final int ID_NEWPAGEFORDETAILTEXT = 2901;
	protected boolean m_bNewPageForDetailText;

	public static final int ID_LINENUMBEROFCOLUMNDATA = 2902;
	protected int m_iLineNumberOfColumnData;

	public static final int ID_LINESTOSKIPAFTERDETAILTEXT = 2904;
	protected int m_iLinesToSkipAfterDetailText;

	public static final int ID_REPEATDETAILHEADING = 2906;
	protected boolean m_bRepeatDetailHeading;

	public static final int ID_DETAILLINESTOKEEPTOGETHER = 2907;
	
	/**
	 * Alias of the keep-together record code, so both names refer to record 2907.
	 */
	public static final int ID_KEEP_BLOCK_ON_PAGE = ID_DETAILLINESTOKEEPTOGETHER;

	protected boolean m_bKeepBlockOnPage;

	protected QMFFormLineDescriptions m_vDetailHeads; //elements of this vector are QMFFormDetailHead

	protected QMFFormLineDescriptions m_vDetailTexts; //elements of this vector are QMFFormDetailText
	
	protected QMFFormBase m_parentFormBase;

	/**
	 * Set only by initStructures for a C variation and cleared by destroyStructures; transient, so
	 * neither is serialized, and clone copies them by reference.
	 */
	private transient QMFFormComputationsProcessor m_computer;
	private transient QMFFormCondition m_cond;
	

	public QMFFormDetail(QMFForm form)
	{
		this(form.getFormBase());
	}
	
	QMFFormDetail(QMFFormBase parentFormBase)
	{
		this(parentFormBase, true);
	}

	public QMFFormDetail(QMFForm form, boolean bFillElements)
	{
		this(form.getFormBase(), bFillElements);
	}

	/**
	 * Every constructor ends here. With bFillElements true both collections start with three lines
	 * numbered 1 to 3; with false they start empty.
	 */
	QMFFormDetail(QMFFormBase parentFormBase, boolean bFillElements)
	{
		m_parentFormBase = parentFormBase;
	
		defaultVariables();
		m_vDetailHeads = new QMFFormLineDescriptions(m_parentFormBase);
		m_vDetailTexts = new QMFFormLineDescriptions(m_parentFormBase);
		
		if (bFillElements)
		{
			// three default lines of heading and text
			for (int i = 1; i <= 3; i++)
			{
				QMFFormLineDescription qmfFormDetailHead = new QMFFormDetailHead();
				qmfFormDetailHead.setLineNumber(i);
				m_vDetailHeads.addElement(qmfFormDetailHead); 
	
				QMFFormLineDescription qmfFormDetailText = new QMFFormDetailText();
				qmfFormDetailText.setLineNumber(i);
				m_vDetailTexts.addElement(qmfFormDetailText); 
			}	
		}
	}

	void defaultVariables()
	{
		// The selection goes through setDetailVariationSelection, which for NO stores number 0
		// whatever value was there before.
		setDetailVariationSelection(VARIATION_NO);
		setIncludeColumnHeading(true);
		setNewPageForDetailText(false);
		setLineNumberOfColumnData(1);
		setLinesToSkipAfterDetailText(0);
		setRepeatDetailHeading(false);
		setKeepBlockOnPage(false);
	}

	public QMFFormLineDescriptions getDetailHeads()
	{
		return m_vDetailHeads;
	}

	public QMFFormLineDescriptions getDetailTexts()
	{
		return m_vDetailTexts;
	}

	public int getDetailHeadAmount()
	{
		return m_vDetailHeads.size();
	}

	public synchronized QMFFormDetailHead getDetailHead(int nIndex)
	{
		return (QMFFormDetailHead)m_vDetailHeads.elementAt(nIndex);
	}

	public synchronized void setDetailHead(QMFFormDetailHead objDetailHead, int nIndex)
		throws ArrayIndexOutOfBoundsException, NullPointerException
	{
		// A null head raises NullPointerException instead of being stored; the index is passed on
		// unchecked.
		if (objDetailHead != null)
			m_vDetailHeads.setElementAt(objDetailHead, nIndex);
		else
			throw new NullPointerException();
	}

	public synchronized void insertDetailHeadAt(QMFFormDetailHead objDetailHead, int nIndex)
	{
		if (objDetailHead != null)
			m_vDetailHeads.insertElementAt(objDetailHead, nIndex);
		else
			throw new NullPointerException();
	}

	public synchronized void removeDetailHeadAt(int nIndex)
	{
		m_vDetailHeads.removeElementAt(nIndex);
	}

	/**
	 * Moves the head at nNumber one place up by removing and reinserting it; for heads [A, B, C],
	 * upDetailHead(2) gives [A, C, B]. Index 0 is left where it is, and nNumber must otherwise be
	 * a valid index.
	 */
	public synchronized void upDetailHead(int nNumber)
	{
		if ( nNumber > 0 )
		{
			QMFFormDetailHead objDetailHead = getDetailHead( nNumber );
			removeDetailHeadAt( nNumber );
			insertDetailHeadAt( objDetailHead, nNumber - 1 );
		}
	}

	/**
	 * Moves a head one place down the same way; the last index is left where it is, so with three
	 * heads downDetailHead(2) does nothing.
	 */
	public synchronized void downDetailHead(int nNumber)
	{
		if ( nNumber < getDetailHeadAmount() - 1 )
		{
			QMFFormDetailHead objDetailHead = getDetailHead( nNumber );
			removeDetailHeadAt( nNumber );
			insertDetailHeadAt( objDetailHead, nNumber + 1 );
		}
	}

	public int getDetailTextAmount()
	{
		return m_vDetailTexts.size();
	}

	public synchronized QMFFormDetailText getDetailText(int nIndex)
	{
		return (QMFFormDetailText)m_vDetailTexts.elementAt(nIndex);
	}

	public synchronized void setDetailText(QMFFormDetailText objDetailText, int nIndex)
		throws ArrayIndexOutOfBoundsException, NullPointerException
	{
		if (objDetailText != null)
			m_vDetailTexts.setElementAt(objDetailText, nIndex);
		else
			throw new NullPointerException();
	}

	public synchronized void insertDetailTextAt(QMFFormDetailText objDetailText, int nIndex)
	{
		if (objDetailText != null)
			m_vDetailTexts.insertElementAt(objDetailText, nIndex);
		else
			throw new NullPointerException();
	}

	public synchronized void removeDetailTextAt(int nIndex)
	{
		m_vDetailTexts.removeElementAt(nIndex);
	}

	/**
	 * Same remove-and-reinsert move as upDetailHead, applied to the text lines; index 0 stays put.
	 */
	public synchronized void upDetailText(int nNumber)
	{
		if ( nNumber > 0 )
		{
			QMFFormDetailText objDetailText = getDetailText( nNumber );
			removeDetailTextAt( nNumber );
			insertDetailTextAt( objDetailText, nNumber - 1 );
		}
	}

	/**
	 * Text counterpart of downDetailHead; the last text line stays put.
	 */
	public synchronized void downDetailText(int nNumber)
	{
		if ( nNumber < getDetailTextAmount() - 1 )
		{
			QMFFormDetailText objDetailText = getDetailText( nNumber );
			removeDetailTextAt( nNumber );
			insertDetailTextAt( objDetailText, nNumber + 1 );
		}
	}

	/**
	 * Gets the value of associated QMF Form base.
	 * @return value of QMF Form base
	 */
	QMFFormBase getParentFormBase()
	{
		return m_parentFormBase;
	}

	/**
	 * Sets the value of associated QMF Form base.
	 * @param parentFormBase QMF Form base to set
	 */
	void setParentFormBase(QMFFormBase parentFormBase)
	{
		// Both collections are pointed at the new base too, so heads and texts keep using the same
		// form base as this detail.
		m_parentFormBase = parentFormBase;
		m_vDetailHeads.setFormBase(m_parentFormBase);
		m_vDetailTexts.setFormBase(m_parentFormBase);
	}

	public int getDetailVariationSelection()
	{
		return m_iDetailVariationSelection;
	}

	public int getDetailVariationNumber()
	{
		return m_iDetailVariationNumber;
	}

	/**
	 * Switching from NO to C yields C1, since the stored number 0 is raised to 1; switching from
	 * C5 to E yields E5.
	 */
	public synchronized void setDetailVariationSelection(int iSelection)
	{
		// C and E keep the current number, or take 1 when there is none.
		setDetailVariation(iSelection, Math.max(m_iDetailVariationNumber, VARIATION_NUM_MIN));
	}

	/**
	 * Builds the text form, e.g. selection E with number 12 gives "E12"; a selection code outside
	 * the four known ones raises QMFFormException 53.
	 */
	public String getDetailVariation() throws QMFFormException
	{
		switch(m_iDetailVariationSelection)
		{
		case VARIATION_NO:
			return "NO";
		case VARIATION_YES:
			return "YES";
		case VARIATION_C:
		case VARIATION_E:
			return (m_iDetailVariationSelection == VARIATION_C ? "C" : "E") +
					Integer.toString(m_iDetailVariationNumber);
		default:
			throw new QMFFormException(53);
		}
		
	}

	/**
	 * Parses a variation such as NO, YES, C1 or E2; anything unrecognized
	 * resets the variation to NO.
	 */
	public synchronized void setDetailVariation(String sVariation)
	{
		// Null leaves the variation unchanged. The trimmed, upper-cased text is first given to
		// QMFFormIntToStringConvertor, and only if that fails is it read as a C or E letter
		// followed by a number, so "c12" becomes C with 12.
		if ( sVariation == null )
			return;

		synchronized (sVariation)
		{
			int iSelection = VARIATION_NO;
			int iNumber = VARIATION_NUM_NONE;
			sVariation = sVariation.trim().toUpperCase();
			try
			{
				iSelection = QMFFormIntToStringConvertor.getNumber( sVariation );
			}
			catch(QMFFormIntToStringConvertorException convertorException)
			{
				// Text shorter than two characters, or starting with any other letter, keeps the
				// NO selection with number 0.
				if (sVariation.length() >= 2)
				{
					char c = sVariation.charAt(0);
					if (c == 'C' || c == 'E')
					{
						iSelection = (c == 'C' ? VARIATION_C : VARIATION_E);
						try
						{
							iNumber = Integer.parseInt(sVariation.substring(1));
						}
						catch (NumberFormatException numberFormatException)
						{
							iNumber = VARIATION_NUM_NONE;
						}
					}
				}
			}

			// A C or E with a non-numeric or out-of-range number, such as "CX" or "C1000", arrives
			// here with a number the setter rejects, so the previous variation stays in place.
			setDetailVariation(iSelection, iNumber);
		}
	}

	public synchronized void setDetailVariation(int iSelection, int iNumber)
	{
		// An unknown selection code is ignored and leaves both fields unchanged.
		if ((iSelection < VARIATION_MIN) || (iSelection > VARIATION_MAX))
			return;
		if (iSelection == VARIATION_NO || iSelection == VARIATION_YES)
		{
			m_iDetailVariationSelection = iSelection;
			m_iDetailVariationNumber = VARIATION_NUM_NONE;
			return;
		}
		// C and E variations are kept only with a number in range
		if (iSelection == VARIATION_C || iSelection == VARIATION_E)
		{
			if ((iNumber < VARIATION_NUM_MIN) || (iNumber > VARIATION_NUM_MAX))
				return;
			m_iDetailVariationSelection = iSelection;
			m_iDetailVariationNumber = iNumber;
			return;
		}
	}

	public boolean getIncludeColumnHeading()
	{
		return m_bIncludeColumnHeading;
	}

	public synchronized void setIncludeColumnHeading(boolean bIncludeColumnHeading)
	{
		m_bIncludeColumnHeading = bIncludeColumnHeading;
	}

	public boolean getNewPageForDetailText()
	{
		return m_bNewPageForDetailText;
	}

	public synchronized void setNewPageForDetailText(boolean bNewPageForDetailText)
	{
		m_bNewPageForDetailText = bNewPageForDetailText;
	}

	public int getLineNumberOfColumnData()
	{
		return m_iLineNumberOfColumnData;
	}

	public synchronized void setLineNumberOfColumnData(int nLineNumber)
	{
		// Accepts -1 or 1..999 and ignores anything else, e.g. 0 or 1000, leaving the old value;
		// the variation number bounds double as the line limits.
		if ( ( nLineNumber < VARIATION_NUM_MIN ) && ( nLineNumber != -1 ) )
			return;
		if ( nLineNumber > VARIATION_NUM_MAX )
			return;
		m_iLineNumberOfColumnData = nLineNumber;
	}

	public int getLinesToSkipAfterDetailText()
	{
		return m_iLinesToSkipAfterDetailText;
	}

	public synchronized void setLinesToSkipAfterDetailText(int iLinesToSkipAfterDetailText)
	{
		// No range check is made here.
		m_iLinesToSkipAfterDetailText = iLinesToSkipAfterDetailText;
	}

	public boolean getRepeatDetailHeading()
	{
		return m_bRepeatDetailHeading;
	}

	public synchronized void setRepeatDetailHeading(boolean bRepeatDetailHeading)
	{
		m_bRepeatDetailHeading = bRepeatDetailHeading;
	}

	public boolean getKeepBlockOnPage()
	{
		return m_bKeepBlockOnPage;
	}

	public synchronized void setKeepBlockOnPage(boolean bKeepBlockOnPage)
	{
		m_bKeepBlockOnPage = bKeepBlockOnPage;
	}

	public boolean isActive()
	{
		switch (m_iDetailVariationSelection)
		{
		case VARIATION_NO:
			return false;
		case VARIATION_YES:
			return true;
		case VARIATION_C:
			// Without initStructures there is no computations processor, and a C variation counts
			// as active; otherwise the result comes from evaluating the condition chosen by the
			// variation number.
			if (m_computer == null)
				return true;
			return m_computer.executeCondition(m_cond);
		case VARIATION_E:
			return true;
		default:
			return true;
		}
	}

	public void initStructures(QMFReportGenerator generator) throws QMFFormException
	{
		// Only a C variation needs a condition. Its number selects the condition from the
		// generator's computations processor; if none has that number, QMFFormException 66 is
		// raised with the number as its argument.
		if (m_iDetailVariationSelection != VARIATION_C)
			return;
		m_computer = generator.getComputationsProcessor();
		m_cond = m_computer.getConditionByID(m_iDetailVariationNumber);
		if (m_cond == null)
			throw new QMFFormException(66, String.valueOf(m_iDetailVariationNumber));
	}

	public void destroyStructures()
	{
		m_computer = null;
		m_cond = null;
	}


	/**
	 * Load object from QMF form representation.
	 * @param args array of arguments
	 * @param constCodes codes of arguments
	 * @return boolean true if this object handles such lexem, otherwise false.
	 */
	public boolean loadFromQMFString(String[] args, int[] constCodes, char prefix, int curRec)
		throws QMFFormException
	{
		boolean returnValue = false;
		// Only V-prefixed records are handled: curRec picks the field and args[0] carries its
		// value. False is returned for other prefixes and for unknown record codes, so the caller
		// can offer the record elsewhere.
		if(prefix == 'V')
		{
			returnValue = true;
			switch(curRec)
			{
				case ID_DETAILVARIATIONSELECTION:
					setDetailVariation(args[0].trim() );
				break;

				case ID_INCLUDECOLUMNHEADING:
					setIncludeColumnHeading(QMFFormConstants.parseBoolean(args[0]));
				break;

				case ID_NEWPAGEFORDETAILTEXT:
					setNewPageForDetailText(QMFFormConstants.parseBoolean(args[0]));
				break;

				case ID_LINENUMBEROFCOLUMNDATA:
					setLineNumberOfColumnData(QMFFormConstants.parseInt(args[0]));
				break;

				case ID_LINESTOSKIPAFTERDETAILTEXT:
					setLinesToSkipAfterDetailText(QMFFormConstants.parseInt(args[0]));
				break;

				case ID_REPEATDETAILHEADING:
					setRepeatDetailHeading(QMFFormConstants.parseBoolean(args[0]));
				break;

				case ID_DETAILLINESTOKEEPTOGETHER:
					setKeepBlockOnPage(QMFFormConstants.parseBoolean(args[0]));
				break;
				
				default:
					returnValue = false;
				break;
			}
		}
		return returnValue;
	}

	void objectToQMF(QMFForm form, StringBuffer sb, boolean quote_masters, boolean quote_slaves) throws QMFException
	{
		// Records go out in a fixed order: variation and include-heading first, then the head
		// lines, then the remaining settings, and the text lines last. getDetailVariation can
		// throw here, which stops output before this method appends any record.
		form.printVRecord(sb, QMFFormDetail.ID_DETAILVARIATIONSELECTION, getDetailVariation());
		form.printVRecord(sb, QMFFormDetail.ID_INCLUDECOLUMNHEADING, getIncludeColumnHeading());
		QMFFormLineDescription.objectToQMF(sb, m_vDetailHeads, new QMFFormDetailHead(), quote_masters, quote_slaves);
		form.printVRecord(sb, QMFFormDetail.ID_NEWPAGEFORDETAILTEXT, getNewPageForDetailText());
		form.printVRecord(sb, QMFFormDetail.ID_LINENUMBEROFCOLUMNDATA, getLineNumberOfColumnData());
		form.printVRecord(sb, QMFFormDetail.ID_LINESTOSKIPAFTERDETAILTEXT, getLinesToSkipAfterDetailText());
		form.printVRecord(sb, QMFFormDetail.ID_REPEATDETAILHEADING, getRepeatDetailHeading());
		form.printVRecord(sb, QMFFormDetail.ID_DETAILLINESTOKEEPTOGETHER, getKeepBlockOnPage());
		QMFFormLineDescription.objectToQMF(sb, m_vDetailTexts, new QMFFormDetailText(), quote_masters, quote_slaves);
	}

	public Object clone()
	{
		try
		{
			// super.clone copies fields by reference, so both collections are cloned separately;
			// lines can then be added, removed or reordered in the copy without touching the
			// original, while the parent form base and the condition links stay shared.
			QMFFormDetail copy = (QMFFormDetail)super.clone();
			copy.m_vDetailHeads = (QMFFormLineDescriptions)m_vDetailHeads.clone();
			copy.m_vDetailTexts = (QMFFormLineDescriptions)m_vDetailTexts.clone();
			return copy;
		}
		catch (CloneNotSupportedException cne)
		{
			throw new InternalError();
		}
	}

	/**
	 * Encloses multi-byte characters in quotes.
	 */
	protected void enquoteWideCharacters() {
		// Applies the quoting to both the head lines and the text lines.
		m_vDetailHeads.enquoteWideCharacters();
		m_vDetailTexts.enquoteWideCharacters();		
	}
	

}
