package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.StringUtils;

/**
 * <p>This object describes edit code to QMF registry. Registry uses it
 * to match name of custom edit code specified in report to registered (custom) edit codes. 
 * toString() returns the edit code name followed by '*' or by the '+' signs of the mask.
 * */
public final class QMFFormCustomEditCodeInfo {

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - " //$NON-NLS-1$
            + "Property of ExampleCo\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright ExampleCo Corp. 1999, 2004  All Rights Reserved." //$NON-NLS-1$
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. " //$NON-NLS-1$
            + "\nUS Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
            + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp."; //$NON-NLS-1$
            
	private String m_strName;
	private int m_iNameLength;
	private final static int EXACT = -1;
	private final static int ANY = Integer.MAX_VALUE;
	private int m_iCountCharsInMask;
	private boolean m_bExact;
	
	
	/** 
	 * Constant describing if special values such as nulls are passed to the edit code.
	 */
	public final static int ACCEPT_SPECIAL_VALUES = 0x01;
	
	/**
	 * Constant describing if this plugin accepts numeric types (it depends on you which exactly).
	 */
	public final static int ACCEPT_NUMBERS = 0x02;
	
	/**
	 * Constant describing if this plugin accepts date types (it depends on you which exactly).
	 */
	public final static int ACCEPT_DATES = 0x04;

	/**
	 * Constant describing if this plugin accepts string types (it depends on you which exactly: character or timestamp)
	 */
	public final static int ACCEPT_STRINGS = 0x08;
	
	/**
	 * Constant describing if values are automatically converted to strings for this plugin.
	 * Takes effect only together with ACCEPT_STRINGS.
	 */
	public final static int AUTOCONVERT_TO_STRING = 0x10;
	
	/**
	 * Combination of ACCEPT_STRINGS and AUTOCONVERT_TO_STRING that makes it simple to use edit code
	 */
	public final static int SIMPLE_STRING_FORMATTER  = ACCEPT_STRINGS | AUTOCONVERT_TO_STRING;

	private boolean m_bPassNulls;
	private boolean m_bAcceptNumbers;
	private boolean m_bAcceptDates;
	private boolean m_bAcceptStrings;
	private boolean m_bAutoconvertToStrings;	
	
	private int m_hashCode;
	
	private Class m_class;	
	/**
	 * This constructor is used to make record for registry 
	 * to be used to access and register your edit code.
	 * @param editCodeName name of edit code. Must start with 'U' or 'V' character otherwise
	 * IllegalArgumentException would be thrown.
	 * @param mask nulll or "" make it exact mask (only exact edit code 
	 * name would be matched). If you want to have variable part (for example,
	 * UJUSTIFY[length]) then you should include '*' or '+' sign after edit code
	 * name. '+' should be followed by list of '+' signs stating how many chars 
	 * maximum would be included to variable part of edit code.
	 * @param flags - combination of ACCEPT_ constants that state which data types can be passed to custom edit code
	 * */
	public QMFFormCustomEditCodeInfo(String editCodeName, String mask, int flags) {
		// An empty name raises NullPointerException too, not IllegalArgumentException.
		if(editCodeName == null || editCodeName.length() == 0)
			throw new NullPointerException();
		// Names are stored uppercased, so matching is case-insensitive only if the caller
		// uppercases the report text as well.
		editCodeName = editCodeName.toUpperCase();
		char ch = editCodeName.charAt(0);
		if(ch != 'U' && ch != 'V')
			throw new IllegalArgumentException(editCodeName);
		m_strName = editCodeName;		
		m_iNameLength = editCodeName.length();
		m_hashCode = editCodeName.hashCode();
		if(mask == null)
			mask = "";  //$NON-NLS-1$
		// Any '*' anywhere in the mask allows a variable part of any length. Otherwise only
		// leading '+' signs are counted: "++x" gives 2, and "x+" gives EXACT.
		if(mask.indexOf('*') < 0)
		{
			int i;
			int maskLength = mask.length();
			for(i = 0; i < maskLength && mask.charAt(i) == '+'; ++i)
			{}
			if(i == 0) {
				m_iCountCharsInMask = EXACT;			
			}
			else
				m_iCountCharsInMask = i;
		}
		else
			m_iCountCharsInMask = ANY;
		m_bExact = (m_iCountCharsInMask == EXACT);
		
		m_bPassNulls = ((flags & ACCEPT_SPECIAL_VALUES) != 0);
		m_bAcceptNumbers = (flags & ACCEPT_NUMBERS) != 0;
		m_bAcceptDates = (flags & ACCEPT_DATES) != 0;
		m_bAcceptStrings = (flags & ACCEPT_STRINGS) != 0;
		// Autoconversion is honoured only when strings are accepted as well.
		m_bAutoconvertToStrings = m_bAcceptStrings && ((flags & AUTOCONVERT_TO_STRING) != 0);
	}
	
	/**
	 * Uppercased name of edit code without its variable part.
	 */
	protected String getEditCodeName() {
		return m_strName;
	}
	
	/**
	 * Number of '+' symbols in mask of edit code, EXACT for an exact mask
	 * or ANY if the mask contains '*'.
	 */
	protected int getCountCharsInMask() {
		return m_iCountCharsInMask;
	}
		
	protected boolean isSpecialValuesAccepted() {
	    return m_bPassNulls;
	}
	
	protected boolean isNumbersAccepted() {
	    return m_bAcceptNumbers;
	}
	
	protected boolean isDatesAccepted() {
	    return m_bAcceptDates;
	}
	
	protected boolean isStringsAccepted() {
	    return m_bAcceptStrings;
	}
	
	protected boolean isAutoconvertedToStrings() {
	    return m_bAutoconvertToStrings;
	}
	
	protected boolean isExact() {
		return m_bExact;
	}

	/**
	 * Called by registry to decide whether name of edit code currently occured in report
	 * is matched.
	 */
	protected boolean matched(String editCodeName) {
		// The name prefix must always match; the switch then limits how long the variable part may
		// be.
		if(!editCodeName.startsWith(m_strName))		
			return false;
		
		switch(m_iCountCharsInMask) {
			case EXACT:
				return editCodeName.length() == m_iNameLength;
			case ANY:
				return true;
		}
		
		// The variable part may be shorter than the mask, including empty. For example, name "UJ"
		// with mask "+++" matches "UJ" up to "UJ123".
		return editCodeName.length() <= m_iNameLength + m_iCountCharsInMask;
	}
	
	/**
	 * Called by registry to get variable part of edit code
	 */
	protected String getVariablePart(String editCodeName) {
		// This assumes matched() returned true, so the name is at least as long as the prefix.
		return editCodeName.substring(m_iNameLength);
	}
	
	/**
	 * For internal use
	 * @exclude
	 */	
	protected void setCustomEditCodeClass(Class c) {
		m_class = c;
	}

	/**
	 * For internal use
	 * @exclude
	 */	
	protected Class getCustomEditCodeClass() {
		return m_class;
	}

	/**
	 * For internal use only. Creates a new instance of the edit code class,
	 * or returns null if it can't be created.
	 * @exclude
	 */	
	protected QMFFormCustomEditCode createInstance() {
		try {
			// Every failure, including a missing no-argument constructor or a class that does not
			// implement the interface, yields null.
			return (QMFFormCustomEditCode) m_class.newInstance();
		}
		catch(Exception e) {
			return null;
		}
	}

	/**
	 * Hash code of the edit code name.
	 * */
	public int hashCode() {
		// The hash uses only the name, so infos that differ only by mask share a hash code, which
		// stays consistent with equals.
		return m_hashCode;
	}
	
	/**
	 * <code>QMFFormCustomEditCodeInfo</code> definitions are equal iff they have the same masks. 
	 * */
	public boolean equals(Object obj) {
		if(obj == null || !(obj instanceof QMFFormCustomEditCodeInfo) )
			return false;
		 
		QMFFormCustomEditCodeInfo d = (QMFFormCustomEditCodeInfo) obj;
		// Registration finds entries to replace through this method, so the name and the mask kind
		// together form the registry key.
		return m_iCountCharsInMask == d.m_iCountCharsInMask && m_strName.equals(d.m_strName);
	}

	/**
	 * For internal use only
	 * @exclude
	 */	
	protected int compareTo(QMFFormCustomEditCodeInfo obj) {
		// Exact codes sort first, then longer names come before shorter ones. Within one name a
		// smaller '+' count comes first and ANY ('*') comes last, so the first match found is the
		// most specific.
		if(m_bExact && !obj.m_bExact)
			return -1;
		if(!m_bExact && obj.m_bExact)
			return 1;
		if(m_iNameLength > obj.m_iNameLength)
			return -1;
		if(m_iNameLength < obj.m_iNameLength)
			return 1;
		int result = m_strName.compareTo(obj.m_strName);
		if(result != 0)
			return result;			
		if(m_iCountCharsInMask < obj.m_iCountCharsInMask)
			return -1;
		if(m_iCountCharsInMask > obj.m_iCountCharsInMask)
			return 1;
		return 0;		
	}

	public String toString() {
		switch(m_iCountCharsInMask) {
			case EXACT:
				return m_strName;
			case ANY:
				return m_strName + '*';	
		}
		
		// Rebuilds the mask from the count, for example name "UJ" with count 3 gives "UJ+++".
		return m_strName + StringUtils.duplicateCharacter('+', m_iCountCharsInMask);
	}
}
