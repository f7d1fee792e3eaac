/*
 * Holds the options and lines of one report break: heading and text settings, plus two lists of
 * line descriptions that start with three lines each. loadFromQMFString reads the scalar settings
 * from form records, and objectToQMF writes them back, together with the lines, using the
 * 31xx/32xx ids that the loader also accepts. Mutators are synchronized on the instance. Copies go
 * through the copy constructor. The parent form base is shared by reference and passed on to both
 * line lists.
 */
package com.ibm.qmf.qmflib;

public class QMFFormBreak implements QMFLoadable, Cloneable
{
	/**
	 * Each option pairs a current record id (31xx for heading options, 32xx for text options) with
	 * an ID_OLD_ constant; loadFromQMFString matches the current id and the numbered variants
	 * listed in its switch.
	 */
	public final static int ID_NEWPAGEFORBREAKHEADING = 3101;
	public final static int ID_OLD_NEWPAGEFORBREAKHEADING = 1;
	protected boolean m_bNewPageForBreakHeading;
		
	public final static int ID_REPEATBREAKHEADING = 3102;
	public final static int ID_OLD_REPEATBREAKHEADING = 2;
	protected boolean m_bRepeatBreakHeading;
		
	public final static int ID_NUMLINESTOSKIPBEFOREBREAKHEADING = 3103;
	public final static int ID_OLD_NUMLINESTOSKIPBEFOREBREAKHEADING = 3;
	protected int m_iNumLinesToSkipBeforeBreakHeading;
		
	public final static int ID_NUMLINESTOSKIPAFTERBREAKHEADING = 3104;
	public final static int ID_OLD_NUMLINESTOSKIPAFTERBREAKHEADING = 4;
	protected int m_iNumLinesToSkipAfterBreakHeading;
		
	public final static int ID_NEWPAGEFORBREAKTEXT = 3201;
	public final static int ID_OLD_NEWPAGEFORBREAKTEXT = 101;
	protected boolean m_bNewPageForBreakText;
		
	public final static int ID_BREAKTEXTSUMMARYATLINE = 3202;
	public final static int ID_OLD_BREAKTEXTSUMMARYATLINE = 102;
	protected int m_iBreakTextSummaryAtLine;
		
	public final static int ID_NUMLINESTOSKIPBEFOREBREAKTEXT = 3203;
	public final static int ID_OLD_NUMLINESTOSKIPBEFOREBREAKTEXT = 103;
	protected int m_iNumLinesToSkipBeforeBreakText;
		
	public final static int ID_NUMLINESTOSKIPAFTERBREAKTEXT = 3204;
	public final static int ID_OLD_NUMLINESTOSKIPAFTERBREAKTEXT = 104;
	protected int m_iNumLinesToSkipAfterBreakText;
		
	/**
	 * Heading lines of this break; the package constructor fills it with three lines numbered 1 to
	 * 3, bound to the parent form base.
	 */
	protected QMFFormLineDescriptions m_vBreakHeads;
		
	/**
	 * Text lines of this break; unlike the heading list, this list is told not to ignore real line
	 * numbers.
	 */
	protected QMFFormLineDescriptions m_vBreakTexts;
		
	protected boolean m_bIsActive;
	/**
	 * No constructor sets either break number, so both start at 0, and the copy constructor does
	 * not carry them over.
	 */
	protected int m_iBreakNo;
	protected int m_iLogicalBreakNo;
	
	
	/**
	 * Shared with the owning form: copies point at the same object. setParentFormBase is the way
	 * to rebind it so that both line lists follow.
	 */
	protected QMFFormBase m_parentFormBase;


	public QMFFormBreak(QMFForm form) {

		// Takes the form base from the form, so a null form throws NullPointerException here.
		this(form.getFormBase());
	}


	QMFFormBreak(QMFFormBase qmffb)
	{
		m_parentFormBase = qmffb;

		// Defaults are applied before the lists exist, which works because defaultVariables only
		// touches scalar fields.
		defaultVariables();

		m_vBreakHeads = new QMFFormLineDescriptions(m_parentFormBase);
		m_vBreakTexts = new QMFFormLineDescriptions(m_parentFormBase);
		// Only the text list changes this flag; the heading list keeps whatever
		// QMFFormLineDescriptions uses by default.
		m_vBreakTexts.setIgnoreRealLineNumbers(false);

		// Seeds three heading lines and three text lines with line numbers 1, 2 and 3, so a fresh
		// break reports 3 for both amounts.
		for (int iCount = 1; iCount <= 3; iCount++)
		{
			QMFFormLineDescription breakHead = new QMFFormBreakHead();
			breakHead.setLineNumber(iCount);
			m_vBreakHeads.addElement(breakHead);

			QMFFormLineDescription breakText = new QMFFormBreakText();
			breakText.setLineNumber(iCount);
			m_vBreakTexts.addElement(breakText);
		}
	}

	public QMFFormBreak(QMFFormBreak qmffb)
	{
		// Do not clone m_parentFormBase!!!
		m_parentFormBase = qmffb.m_parentFormBase;

		// Each scalar is copied through its setter; the break number and logical break number are
		// not copied and stay 0 in the new object.
		setNewPageForBreakHeading(qmffb.getNewPageForBreakHeading());
		setRepeatBreakHeading(qmffb.getRepeatBreakHeading());
		setNumLinesToSkipBeforeBreakHeading(
			qmffb.getNumLinesToSkipBeforeBreakHeading());
		setNumLinesToSkipAfterBreakHeading(
			qmffb.getNumLinesToSkipAfterBreakHeading());
		setNewPageForBreakText(qmffb.getNewPageForBreakText());
		setBreakTextSummaryAtLine(qmffb.getBreakTextSummaryAtLine());
		setNumLinesToSkipBeforeBreakText(
			qmffb.getNumLinesToSkipBeforeBreakText());
		setNumLinesToSkipAfterBreakText(qmffb.getNumLinesToSkipAfterBreakText());

		setIsActive(qmffb.getIsActive());

		// How deep the list copy goes is decided by QMFFormLineDescriptions.clone, not here.
		m_vBreakHeads =
			(QMFFormLineDescriptions) qmffb.m_vBreakHeads.clone();
		m_vBreakTexts =
			(QMFFormLineDescriptions) qmffb.m_vBreakTexts.clone();
	}

	void defaultVariables()
    {
        setNewPageForBreakHeading(false);
        setRepeatBreakHeading(false);
        setNumLinesToSkipBeforeBreakHeading(0);
        setNumLinesToSkipAfterBreakHeading(0);
        setNewPageForBreakText(false);
        setBreakTextSummaryAtLine(1);
        setNumLinesToSkipBeforeBreakText(0);
        setNumLinesToSkipAfterBreakText(1);
        setIsActive(false);
    }
	
	/**
	 * Returns the number of break heads.
	 *
	 * @return
	 */
	public int getBreakHeadAmount()
	{
		return m_vBreakHeads.size();
	}

	/**
	 * Returns the specified break head
	 *
	 * @param		nth
	 * @return
	 * @exception   ArrayIndexOutOfBoundsException
	 */
	synchronized public QMFFormBreakHead getBreakHead(int nth)
	{
		// List indexes are zero-based, while line numbers start at 1. The cast fails with
		// ClassCastException if the slot holds anything other than a QMFFormBreakHead.
		return (QMFFormBreakHead) m_vBreakHeads.elementAt(nth);
	}

	/**
	 * Returns the vector of break heads.
	 */
	synchronized QMFFormLineDescriptions getBreakHeads()
	{
		// Returns the live list, not a copy, so changes made through it change this break.
		return m_vBreakHeads;
	}

	/**
	 * Sets the break head.
	 *
	 * @param		breakHead
	 * @param		nth
	 * @exception   ArrayIndexOutOfBoundsException
	 * @exception   NullPointerException
	 */
	synchronized public void setBreakHead(QMFFormBreakHead breakHead, int nth)
		throws ArrayIndexOutOfBoundsException, NullPointerException
	{
		// A null head is rejected here explicitly; checking the index is left to the list.
		if (null != breakHead)
		{
			m_vBreakHeads.setElementAt(breakHead, nth);
		}
		else
		{
			throw new NullPointerException();
		}
	}

	/**
	 *
	 * @param breakHead
	 * @param nth   - number between 0 and number of elements in vector
	 */
	synchronized public void insertBreakHeadAt(QMFFormBreakHead breakHead, int nth)
	{
		if (null != breakHead)
		{
			m_vBreakHeads.insertElementAt(breakHead, nth);
		}
		else
		{
			throw new NullPointerException();
		}
	}	
	
	/**
	 * Adds the specified break head.
	 *
	 * @param   	breakHead
	 */
	synchronized public void addBreakHead(QMFFormBreakHead breakHead)
	{
		// Unlike setBreakHead and insertBreakHeadAt, this method makes no null check.
		m_vBreakHeads.addElement(breakHead);
	}

	/**
	 * Removes the specified break head.
	 *
	 * @param		nth
	 */
	synchronized public void removeBreakHeadAt(int nth)
	{
		m_vBreakHeads.removeElementAt(nth);
	}

	synchronized void removeBreakHeads()
	{
		// Clears every heading line, so getBreakHeadAmount returns 0 afterwards.
		m_vBreakHeads.removeAllElements();
	}

	/**
	 * Returns the number of break texts.
	 *
	 * @return
	 */
	public int getBreakTextAmount()
	{
		return m_vBreakTexts.size();
	}

	/**
	 * Returns the specified break text
	 *
	 * @param		nth
	 * @return
	 * @exception   ArrayIndexOutOfBoundsException
	 */
	synchronized public QMFFormBreakText getBreakText(int nth)
	{
		return (QMFFormBreakText) m_vBreakTexts.elementAt(nth);
	}

	/**
	 * Returns the vector of break texts.
	 */
	synchronized QMFFormLineDescriptions getBreakTexts()
	{
		return m_vBreakTexts;
	}

	/**
	 * Sets the break text.
	 *
	 * @param		breakText
	 * @param		nth
	 * @exception   ArrayIndexOutOfBoundsException
	 * @exception   NullPointerException
	 */
	synchronized public void setBreakText(QMFFormBreakText breakText, int nth)
		throws ArrayIndexOutOfBoundsException, NullPointerException
	{
		if (null != breakText)
		{
			m_vBreakTexts.setElementAt(breakText, nth);
		}
		else
		{
			throw new NullPointerException();
		}
	}

	/**
	 * Adds the specified break text.
	 *
	 * @param   	breakText
	 */
	synchronized public void addBreakText(QMFFormBreakText breakText)
	{
		// Unlike setBreakText and insertBreakTextAt, this method makes no null check.
		m_vBreakTexts.addElement(breakText);
	}

	synchronized public void insertBreakTextAt(QMFFormBreakText breakText, int nth)
	{
		if (null != breakText)
		{
			m_vBreakTexts.insertElementAt(breakText, nth);
		}
		else
		{
			throw new NullPointerException();
		}
	}

	synchronized void removeBreakTexts()
	{
		// Clears every text line, so getBreakTextAmount returns 0 afterwards.
		m_vBreakTexts.removeAllElements();
	}

	/**
	 * Returns the m_bNewPageForBreakHeading variable.
	 * @return
	 */
	public boolean getNewPageForBreakHeading()
	{
		return m_bNewPageForBreakHeading;
	}
	
	/**
	 * Sets the m_bNewPageForBreakHeading variable.
	 *
	 * @param		newPageForBreakHeading
	 */
	synchronized public void setNewPageForBreakHeading(
		boolean newPageForBreakHeading)
	{
		m_bNewPageForBreakHeading = newPageForBreakHeading;
	}
	
	

	/**
	 * Returns the m_bRepeatBreakHeading variable.
	 *
	 * @return
	 */
	public boolean getRepeatBreakHeading()
	{
		return m_bRepeatBreakHeading;
	}

	/**
	 * Sets the m_bRepeatBreakHeading variable.
	 *
	 * @param		repeatBreakHeading
	 */
	synchronized public void setRepeatBreakHeading(boolean repeatBreakHeading)
	{
		m_bRepeatBreakHeading = repeatBreakHeading;
	}

	/**
	 * Returns the m_iNumLinesToSkipBeforeBreakHeading variable.
	 *
	 * @return
	 */
	public int getNumLinesToSkipBeforeBreakHeading()
	{
		return m_iNumLinesToSkipBeforeBreakHeading;
	}

	/**
	 * Sets the numLinesToSkipBeforeBreakHeading variable.
	 *
	 * @param		numLinesToSkipBeforeBreakHeading
	 */
	synchronized public void setNumLinesToSkipBeforeBreakHeading(
		int numLinesToSkipBeforeBreakHeading)
	{
		m_iNumLinesToSkipBeforeBreakHeading = numLinesToSkipBeforeBreakHeading;
	}

	/**
	 * Returns the m_iNumLinesToSkipAfterBreakHeading variable.
	 *
	 * @return
	 */
	public int getNumLinesToSkipAfterBreakHeading()
	{
		return m_iNumLinesToSkipAfterBreakHeading;
	}

	/**
	 * Sets the m_iNumLinesToSkipAfterBreakHeading variable.
	 *
	 * @param		numLinesToSkipAfterBreakHeading
	 */
	synchronized public void setNumLinesToSkipAfterBreakHeading(
		int numLinesToSkipAfterBreakHeading)
	{
		m_iNumLinesToSkipAfterBreakHeading = numLinesToSkipAfterBreakHeading;
	}

	/**
	 * Returns the m_bNewPageForBreakText variable.
	 * @return
	 */
	public boolean getNewPageForBreakText()
	{
		return m_bNewPageForBreakText;
	}
	
	

	/**
	 * Sets the m_bNewPageForBreakText variable.
	 *
	 * @param		newPageForBreakText
	 */
	synchronized public void setNewPageForBreakText(boolean newPageForBreakText)
	{
		m_bNewPageForBreakText = newPageForBreakText;
	}

	/**
	 * Returns the  m_iBreakTextSummaryAtLine variable.
	 *
	 * @return
	 */
	public int getBreakTextSummaryAtLine()
	{
		return m_iBreakTextSummaryAtLine;
	}

	/**
	 * Sets the breakTextSummaryAtLine variable.
	 *
	 * @param		breakTextSummaryAtLine
	 */
	synchronized public void setBreakTextSummaryAtLine(
		int breakTextSummaryAtLine)
	{
		// No range check is made; any int is stored, including 0 or negative values.
		m_iBreakTextSummaryAtLine = breakTextSummaryAtLine;
	}

	/**
	 * Returns the m_iNumLinesToSkipBeforeBreakText variable.
	 *
	 * @return
	 */
	public int getNumLinesToSkipBeforeBreakText()
	{
		return m_iNumLinesToSkipBeforeBreakText;
	}

	/**
	 * Sets the m_iNumLinesToSkipBeforeBreakText variable.
	 *
	 * @param		numLinesToSkipBeforeBreakText
	 */
	synchronized public void setNumLinesToSkipBeforeBreakText(
		int numLinesToSkipBeforeBreakText)
	{
		m_iNumLinesToSkipBeforeBreakText = numLinesToSkipBeforeBreakText;
	}

	/**
	 * Returns the numLinesToSkipAfterBreakText variable.
	 *
	 * @return
	 */
	public int getNumLinesToSkipAfterBreakText()
	{
		return m_iNumLinesToSkipAfterBreakText;
	}

	/**
	 * Sets the numLinesToSkipAfterBreakText variable.
	 *
	 * @param		numLinesToSkipAfterBreakText
	 */
	synchronized public void setNumLinesToSkipAfterBreakText(
		int numLinesToSkipAfterBreakText)
	{
		m_iNumLinesToSkipAfterBreakText = numLinesToSkipAfterBreakText;
	}

	/**
	 * Returns the IsActive variable.
	 * @return    
	 */
	public boolean getIsActive()
	{
		return m_bIsActive;
	}
	
	

	/**
	 * Sets the IsActive variable.
	 *
	 * @param		isActive
	 */
	synchronized public void setIsActive(boolean isActive)
	{
		m_bIsActive = isActive;
	}

	/**
	 * Returns the breakNo variable.
	 *
	 * @return    
	 */
	public int getBreakNo()
	{
		return m_iBreakNo;
	}

	/**
	 * Sets the breakNo variable.
	 *
	 * @param		breakNo
	 */
	synchronized public void setBreakNo(int breakNo)
	{
		m_iBreakNo = breakNo;
	}

	QMFFormBase getParentFormBase()
	{
		return m_parentFormBase;
	}

	void setParentFormBase(QMFFormBase newParentFormBase)
	{
		m_parentFormBase = newParentFormBase;

		// Rebinding both lists keeps their lines tied to the same form base as the break itself.
		m_vBreakHeads.setFormBase(m_parentFormBase);
		m_vBreakTexts.setFormBase(m_parentFormBase);
	}


	public int getLogicalBreakNo()
	{
		return m_iLogicalBreakNo;
	}

	
	public synchronized void setLogicalBreakNo(int logicalBreakNo)
	{
		m_iLogicalBreakNo = logicalBreakNo;
	}


	public boolean loadFromQMFString(
		String[] qmfStrings,
		int[] recPageAndLineNumber,
		char wrapCharacter,
		int vRecId)
		throws QMFFormException
	{
		boolean wasParsed = false;

		// Only records with wrap character 'V' are examined; any other record returns false and
		// leaves the state untouched.
		if( wrapCharacter == 'V' )
		{
			// The record is assumed to be handled; the default branch resets this to false for any
			// id not listed.
			wasParsed = true;
			switch( vRecId )
			{
				// Each group accepts its current id plus six variants with the same last two
				// digits. For example, vRecId 1803 and vRecId 3103 both set the lines skipped
				// before the heading from qmfStrings[0].
				case ID_NEWPAGEFORBREAKHEADING:
				case 1601:
				case 1801:
				case 2001:
				case 2201:
				case 2401:
				case 2601:
					// Only the first string of the record is read; converting it is left to
					// QMFFormConstants.
					setNewPageForBreakHeading
						(QMFFormConstants.parseBoolean(qmfStrings[0]));
				break;

				case ID_REPEATBREAKHEADING:
				case 1602:
				case 1802:
				case 2002:
				case 2202:
				case 2402:
				case 2602:
					setRepeatBreakHeading
						(QMFFormConstants.parseBoolean(qmfStrings[0]));
				break;

				case ID_NUMLINESTOSKIPBEFOREBREAKHEADING:
				case 1603:
				case 1803:
				case 2003:
				case 2203:
				case 2403:
				case 2603:
					setNumLinesToSkipBeforeBreakHeading
						(QMFFormConstants.parseInt(qmfStrings[0]));
				break;

				case ID_NUMLINESTOSKIPAFTERBREAKHEADING:
				case 1604:
				case 1804:
				case 2004:
				case 2204:
				case 2404:
				case 2604:
					setNumLinesToSkipAfterBreakHeading
						(QMFFormConstants.parseInt(qmfStrings[0]));
				break;

				// Text options take the variants from the 1700, 1900, 2100, 2300, 2500 and 2700
				// series, each one hundred above the matching heading series.
				case ID_NEWPAGEFORBREAKTEXT:
				case 1701:
				case 1901:
				case 2101:
				case 2301:
				case 2501:
				case 2701:
					setNewPageForBreakText
						(QMFFormConstants.parseBoolean(qmfStrings[0]));
				break;

				case ID_BREAKTEXTSUMMARYATLINE:
				case 1702:
				case 1902:
				case 2102:
				case 2302:
				case 2502:
				case 2702:
					setBreakTextSummaryAtLine
						(QMFFormConstants.parseInt(qmfStrings[0]));
				break;

				case ID_NUMLINESTOSKIPBEFOREBREAKTEXT:
				case 1703:
				case 1903:
				case 2103:
				case 2303:
				case 2503:
				case 2703:
					setNumLinesToSkipBeforeBreakText
						(QMFFormConstants.parseInt(qmfStrings[0]));
				break;

				case ID_NUMLINESTOSKIPAFTERBREAKTEXT:
				case 1704:
				case 1904:
				case 2104:
				case 2304:
				case 2504:
				case 2704:
					setNumLinesToSkipAfterBreakText
						(QMFFormConstants.parseInt(qmfStrings[0]));
				break;

				default:
					wasParsed = false;
				break;
			}
		}

		return wasParsed;
	}

	void objectToQMF(QMFForm form, StringBuffer strToPrint, boolean bIgnoreFunctionId , boolean bFinalSummariesOrAftergroup) throws QMFException 
	{
		// Writes the heading options, then the heading lines, then the text options, then the text
		// lines. The current 31xx/32xx ids are always used, so reloading hits the first case of
		// each group in loadFromQMFString.
		form.printVRecord(strToPrint, ID_NEWPAGEFORBREAKHEADING,
			 getNewPageForBreakHeading());

		form.printVRecord(strToPrint, ID_REPEATBREAKHEADING,
			 getRepeatBreakHeading());

		form.printVRecord(strToPrint, ID_NUMLINESTOSKIPBEFOREBREAKHEADING,
			 getNumLinesToSkipBeforeBreakHeading());

		form.printVRecord(strToPrint, ID_NUMLINESTOSKIPAFTERBREAKHEADING,
			 getNumLinesToSkipAfterBreakHeading());

		// The line writer receives the list, a fresh QMFFormBreakHead and both flags passed
		// through unchanged; the text lines below get a fresh QMFFormBreakText.
		QMFFormLineDescription.objectToQMF(strToPrint, m_vBreakHeads,
				new QMFFormBreakHead(), bIgnoreFunctionId , bFinalSummariesOrAftergroup);

		form.printVRecord(strToPrint, ID_NEWPAGEFORBREAKTEXT,
			 getNewPageForBreakText());

		form.printVRecord(strToPrint, ID_BREAKTEXTSUMMARYATLINE,
			 getBreakTextSummaryAtLine());

		form.printVRecord(strToPrint, ID_NUMLINESTOSKIPBEFOREBREAKTEXT,
			 getNumLinesToSkipBeforeBreakText());

		form.printVRecord(strToPrint, ID_NUMLINESTOSKIPAFTERBREAKTEXT,
			 getNumLinesToSkipAfterBreakText());

		QMFFormLineDescription.objectToQMF(strToPrint, m_vBreakTexts,
				new QMFFormBreakText(), bIgnoreFunctionId , bFinalSummariesOrAftergroup);
	}

	public Object clone()
	{
		// Copies through the copy constructor rather than Object.clone, so the parent form base is
		// shared and not duplicated.
		return new QMFFormBreak(this);
	}
	
	
	public  void enquoteWideCharacters()
	{
		// Applied to every heading line and every text line; the scalar options hold no text.
		m_vBreakHeads.enquoteWideCharacters();
		m_vBreakTexts.enquoteWideCharacters();
	}	
	
	public synchronized void removeBreakHeadingAt( int nth)
	{
		m_vBreakHeads.removeElementAt( nth);
	}
	
	public synchronized void upBreakHeading(int nth) throws ArrayIndexOutOfBoundsException {
		// Moves a heading one slot toward the front by removing it and inserting it again. For [A,
		// B, C], upBreakHeading(2) removes C and inserts it at 1, giving [A, C, B]. nth 0 does
		// nothing; an nth past the end gets through the guard and fails in getBreakHead.
		if(nth > 0) {
			// These helpers are synchronized too; re-entering the lock is allowed because this
			// thread already holds it.
			QMFFormBreakHead upped = getBreakHead(nth);
			removeBreakHeadingAt(nth);
			insertBreakHeadAt(upped, nth-1);
		}
	}
	
	public synchronized void downBreakHeading(int nth) throws ArrayIndexOutOfBoundsException {
		// Works the same way as upBreakHeading: for [A, B, C], downBreakHeading(0) gives [B, A,
		// C]. The last index does nothing, and a negative nth gets through the guard and fails in
		// getBreakHead.
		if(nth < getBreakHeadAmount()-1) {
			QMFFormBreakHead dowm = getBreakHead(nth);
			removeBreakHeadingAt(nth);
			insertBreakHeadAt(dowm, nth+1);
		}
		
	}
	
	public synchronized void removeBreakTextAt(int nth)
	{
		m_vBreakTexts.removeElementAt(nth);
	}
	
	public synchronized void upBreakText(int nth) throws ArrayIndexOutOfBoundsException
	{
		// Uses the same remove-then-insert move as upBreakHeading, applied to the text list; nth 0
		// does nothing.
		if(nth > 0)
		{
			QMFFormBreakText upped = getBreakText(nth);
			removeBreakTextAt(nth);
			insertBreakTextAt(upped, nth-1);
		}
	}
	
	public synchronized void downBreakText(int nth) throws ArrayIndexOutOfBoundsException
	{
		// Uses the same move as downBreakHeading, applied to the text list; the last index does
		// nothing.
		if(nth < getBreakTextAmount() - 1)
		{
			QMFFormBreakText dowm = getBreakText(nth);
			removeBreakTextAt(nth);
			insertBreakTextAt(dowm, nth+1);
		}
	}
	/**
	 * Returns the same live list as getBreakHeads, but this one is public and not synchronized.
	 */
	public QMFFormLineDescriptions getBreakHeadsVector()
	{
		return this.m_vBreakHeads;
	}
	
	/**
	 * Returns the same live list as getBreakTexts, but this one is public and not synchronized.
	 */
	public QMFFormLineDescriptions getBreakTextsVector()
	{
		return this.m_vBreakTexts;
	}
	
}
