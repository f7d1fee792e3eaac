/*
 * Keeps a base text plus a list of insertion items (a string, a position, a BEFORE or AFTER type
 * and an extra sort key) that are spliced into the text only when makeResultString runs. Edits to
 * the base text shift item positions so that each insertion stays attached to the same characters.
 * These edits are trimming, prepending, appending, substring extraction, and space or XML
 * encoding. Items live in an array that grows in steps of ten. Every addition clears a sorted
 * flag, and sortIfNeeded restores the order lazily before any method that walks items by position.
 */
package com.ibm.qmf.util.struct;

import com.ibm.qmf.util.codec.XMLTextCodec;

final public class ExtendedString implements Cloneable
{
	public static final int BEFORE		= 1;
	public static final int AFTER		= 2;
	
	public static final int EK1_BEFORE	= -10;
	public static final int EK1_AFTER	= 10;

	private String m_strData;
	/**
	 * Only the first m_iAmount slots are live; m_iCapacity tracks the array length.
	 */
	private InsertionItem[] m_arrItems = null;
	private int			m_iCapacity = 0;
	private int			m_iAmount 	= 0;
	/**
	 * True when the item array is in InsertionItem.less order; additions clear it and sortIfNeeded
	 * sets it again.
	 */
	private boolean 	m_bSorted 	= true;

	private static final int INITIAL_CAPACITY 	= 10;
	private static final int CAPACITY_INCREMENT = 10;

	// instances creators

	public ExtendedString()
	{
		super();
		m_strData  = "";
	}
	public ExtendedString(String strData)
	{
		super();
		m_strData = strData;
	}

	// clone ctor
	public ExtendedString(ExtendedString es)
	{
		super();
		m_strData 	= es.m_strData;
		m_iAmount 	= es.m_iAmount;
		m_bSorted 	= es.m_bSorted;
		// m_arrItems is still null here, so this allocates at least ten slots. Items are copied
		// one by one so that shifting the clone's positions leaves the source untouched.
		ensureCapacity(es.m_iAmount);
		for (int pos=0; pos<m_iAmount; ++pos)
			m_arrItems[pos] = new InsertionItem(es.m_arrItems[pos]);
	}

	public final Object clone()
	{
		return new ExtendedString(this);
	}

	// getters, setters

	public final String getData()
	{
		return  m_strData;
	}
	synchronized public final void 	 setData(String strData)
	{
		m_strData = strData;
	}

	public final int  getAmount()
	{
		return m_iAmount;
	}

	// operation modes

	synchronized public final void clearInsertions()
	{
		// Only the count is reset; the array and its capacity are kept for reuse.
		m_iAmount = 0;
	}

	// operation

	final public void addBeforeString(String strData, int pos)
	{
		addItem(new InsertionItem(strData, pos, BEFORE, 0));
	}
	final public void addBeforeString(String strData, int pos, int nExSortKey)
	{
		addItem(new InsertionItem(strData, pos, BEFORE, nExSortKey));
	}
	final public void addAfterString(String strData, int pos)
	{
		addItem(new InsertionItem(strData, pos, AFTER, 0));
	}
	final public void addAfterString(String strData, int pos, int nExSortKey)
	{
		addItem(new InsertionItem(strData, pos, AFTER, nExSortKey));
	}
	synchronized public final void shift(int inc)
	{
		// Adding the same amount to every position keeps their relative order, so the sorted flag
		// is left as it is.
		for (int n=0; n<m_iAmount; ++n)
			m_arrItems[n].m_iPosition += inc;
	}
	synchronized public final void addWithShift(ExtendedString es, int shift)
	{
		int a1 = m_iAmount;
		int a2 = es.m_iAmount;
		// Grows once to the combined size so the copy loop never overruns the array.
		ensureCapacity(a1+a2);
		int pos = a1;
		for (int i=0; i<a2; ++i, ++pos)
			m_arrItems[pos] = new InsertionItem(
				es.getString(i), es.getPosition(i)+shift, es.getType(i), es.getExSortKey(i)
			);
		m_iAmount = pos;
		m_bSorted = false;
	}

	synchronized private final void addItem(InsertionItem ii)
	{
		// Grows by a fixed ten slots when full; for example, ten items at capacity 10 give
		// capacity 20.
		if (m_iAmount >= m_iCapacity)
			ensureCapacity(m_iCapacity + CAPACITY_INCREMENT);
		m_arrItems[m_iAmount++] = ii;
		m_bSorted = false;
	}

	synchronized private final void ensureCapacity(int reqCap)
	{
		// The first allocation is at least INITIAL_CAPACITY slots. Later calls grow to exactly
		// reqCap and copy the live items, and requests at or below the current capacity do
		// nothing.
		if (m_arrItems == null)
		{
			if (reqCap < INITIAL_CAPACITY)
				reqCap = INITIAL_CAPACITY;
			m_arrItems = new InsertionItem[reqCap];
			m_iCapacity = reqCap;
		}
		else if (reqCap > m_iCapacity)
		{
			InsertionItem[] tmp = m_arrItems;
			m_iCapacity = reqCap;
			m_arrItems = new InsertionItem[reqCap];
			System.arraycopy(tmp, 0, m_arrItems, 0, m_iAmount);
		}
	}

	public final String	getString(int n)	{ return m_arrItems[n].m_strData; }
	public final int 	getPosition(int n)	{ return m_arrItems[n].m_iPosition; }
	public final int 	getType  (int n)	{ return m_arrItems[n].m_iTypeOfInsertion; }
	public final int 	getExSortKey(int n)	{ return m_arrItems[n].m_iExSortKey; }

	// task functions

	synchronized final public String makeResultString()
	{
		// Items must be in position order because ofs only accounts for strings already inserted
		// to the left.
		sortIfNeeded();
		String s = m_strData;
		int cnt = s.length();
		StringBuffer res = new StringBuffer(s);
		InsertionItem item;
		// ofs maps base-text positions to the growing buffer. For example, with data "abc" and
		// items "X" and "Y" resolving to positions 1 and 2, X goes at 1 giving "aXbc" and ofs 1,
		// then Y goes at 3 giving "aXbYc".
		int pos, ofs = 0;
		int i, amount = m_iAmount;
		for (i=0; i<amount; ++i)
		{
			item = m_arrItems[i];
			String strInsert = item.m_strData;
			pos = item.getInsertBeforePosition();
			// Positions outside the base text are clamped to its start or end instead of failing.
			if (pos < 0)
				pos = 0;
			if (pos > cnt)
				pos = cnt;
			res.insert(pos+ofs, strInsert);
			ofs += strInsert.length();
		}
		return res.toString();
	}

	/** Returns the substring from pos to end. */
	synchronized final public ExtendedString substring(int pos)
	{
		return substring(true, pos);
	}
	/** Returns the substring from pos to end. */
	synchronized final public ExtendedString substring(boolean bWithBody, int pos)
	{
		ExtendedString substring = new ExtendedString();
		substring.m_bSorted = m_bSorted;
		if (bWithBody)
			substring.setData(m_strData.substring(pos));
		InsertionItem item;
		for (int i=0; i<m_iAmount; ++i)
		{
			item = m_arrItems[i];
			// Items before pos are dropped, and the rest are shifted by -pos to be relative to the
			// new text; with pos 3, an item at 5 becomes 2.
			if (item.m_iPosition >= pos)
				substring.addItem(new InsertionItem(item));
		}
		substring.shift(-pos);
		return substring;
	}
	/** Returns the substring between pos1 and pos2. */
	synchronized final public ExtendedString substring(int pos1, int pos2)
	{
		return substring(true, pos1, pos2);
	}
	/** Returns the substring between pos1 and pos2. */
	synchronized final public ExtendedString substring(boolean bWithBody, int pos1, int pos2)
	{
		ExtendedString substring = new ExtendedString();
		substring.m_bSorted = m_bSorted;
		if (bWithBody)
			substring.setData(m_strData.substring(pos1, pos2));
		InsertionItem item;
		for (int i=0; i<m_iAmount; ++i)
		{
			item = m_arrItems[i];
			// The range is half-open: an item exactly at pos2 is excluded, matching
			// String.substring.
			if (item.m_iPosition >= pos1 && item.m_iPosition < pos2)
				substring.addItem(new InsertionItem(item));
		}
		substring.shift(-pos1);
		return substring;
	}


	// sorting

	synchronized public final void sortIfNeeded()
	{
		if (m_bSorted)
			return;
		bubbleSort();
		m_bSorted = true;	
	}

	private final void bubbleSort()
	{
		InsertionItem tmp;
		boolean swapped = true;
		int pos, maxPos = m_iAmount - 1;
		while (swapped)
		{
			swapped = false;
			for (pos=0; pos<maxPos; ++pos)
			{
				// Swaps only when the next item is strictly less, so items that compare equal keep
				// the order in which they were added.
				if (m_arrItems[pos+1].less(m_arrItems[pos]))
				{
					tmp = m_arrItems[pos+1];
					m_arrItems[pos+1] = m_arrItems[pos];
					m_arrItems[pos] = tmp;
					swapped = true;
				}
			}
		}
	}

	private final void quickSort(int left, int right)
	{
		if (left < right)
		{
			int pos = partition(left, right);
			quickSort(left, pos);
			quickSort(pos+1, right);
		}
	}

	private final int partition(int i, int j)
	{
		InsertionItem tmp;
		// Use the middle item as pivot, moved to the front
		InsertionItem item = m_arrItems[(i+j)/2];
		m_arrItems[(i+j)/2] = m_arrItems[i];
		m_arrItems[i] = item;
		int left = i;
		int right = j;
		boolean finished = false;
		while (!finished)
		{
			// Find items to swap
			while (item.less(m_arrItems[right]))
				--right;
			while (m_arrItems[left].less(item))
				++left;
			if (left < right)
			{
				// Swap items
				tmp = m_arrItems[left];
				m_arrItems[left] = m_arrItems[right];
				m_arrItems[right] = tmp;
			}
			else
			{
				// Return the split index
				finished = true;
			}
		}
		return right;
	}

	// inserters

	final public void insertStringAtLeft(String s)
	{
		// The prefix pushes every base character right by its length, so all items move by the
		// same amount.
		m_strData = s + m_strData;
		shift(s.length());
	}
	final public void insertStringAtLeft(ExtendedString es)
	{
		m_strData = es.m_strData + m_strData;
		int y = es.m_strData.length();
		InsertionItem[] arrOldArray = m_arrItems;
		int x = es.m_iAmount;
		m_iAmount += x;
		// The new array holds copies of es's items first, then this object's items shifted by y.
		// For example, if es has text "ab" and one item, and this has items at 0 and 3, the result
		// has three items with the old ones at 2 and 5.
		if (x > 0)
		{
			if (m_iAmount > m_iCapacity)
				m_iCapacity = m_iAmount;
			m_arrItems = new InsertionItem[m_iCapacity];
			for (int i=0; i<x; ++i)
				m_arrItems[i] = new InsertionItem(es.m_arrItems[i]);
			for (int i=x; i<m_iAmount; ++i)
			{
				m_arrItems[i] = arrOldArray[i-x];
				m_arrItems[i].m_iPosition += y;
			}
		}
		else
			shift(y);
		m_bSorted = false;
	}
	final public void insertStringAtRight(String s)
	{
		m_strData += s;
	}
	final public void insertStringAtRight(ExtendedString es)
	{
		// Must run before the text is appended, because the shift is the current length, where
		// es's text will begin.
		addWithShift(es, m_strData.length());
		m_strData += es.m_strData;
	}

	// trimming

	final public void trimRight()
	{
		sortIfNeeded();
		int idx = m_strData.length() - 1;
		String s = m_strData;
		// Every character at or below the space code counts as whitespace to strip.
		while(idx >= 0 && s.charAt(idx) <= ' ')
			--idx;
		if (m_iAmount > 0)
			idx = Math.max(idx, m_arrItems[m_iAmount-1].getInsertAfterPosition());
		m_strData = m_strData.substring(0, idx+1);
	}
	synchronized final public void trimLeft()
	{
		sortIfNeeded();
		int len = m_strData.length();
		int idx = 0;
		String s = m_strData;
		while(idx < len && s.charAt(idx) <= ' ')
			++idx;
		if (m_iAmount > 0)
			idx = Math.min(idx, m_arrItems[0].getInsertBeforePosition());
		if ( idx > 0)
		{
			m_strData = s.substring(idx);
			shift(-idx);
		}
	}
	final public void trim()
	{
		trimRight();
		trimLeft();
	}
	
	static private final String NBSP = "&nbsp;";
	/**
	 * Each replaced space adds this many extra characters, five for "&nbsp;".
	 */
	static private final int	NBSP_LENGTH_1 = NBSP.length() - 1;
    
	final public void spacesToNbsp()
	{
		sortIfNeeded();
		int shift = 0;
		int n = 0; // index in insertion list
		int max = m_iAmount;
		String data = m_strData;
		int limit = data.length();
		StringBuffer res = new StringBuffer(m_strData.length());
		for (int i=0 ; i<limit; ++i)
		{
			// Items are moved by the shift accumulated before their position as the scan passes
			// it. For example, in "a b" an item before index 2 sees shift 5 and moves to 7.
			while(n < max && m_arrItems[n].getInsertBeforePosition() <= i )
				m_arrItems[n++].m_iPosition += shift;
			if (data.charAt(i) == ' ')
			{
				res.append(NBSP);
				shift += NBSP_LENGTH_1;
			}
			else
				res.append(data.charAt(i));
		}
		// Items at or beyond the end of the text get the full accumulated shift.
		while (n < max)
			m_arrItems[n++].m_iPosition += shift;
		m_strData = res.toString();
	}

	// other
	
	/** Perform XML handling of data. */
	public void encodeByXmlCodec()
	{
		sortIfNeeded();
		int shift = 0;
		int n = 0; // index in insertion list
		int max = m_iAmount;
		String data = m_strData;
		int limit = data.length();
		StringBuffer res = new StringBuffer(m_strData.length());
		for (int i=0 ; i<limit; ++i)
		{
			while(n < max && m_arrItems[n].getInsertBeforePosition() <= i )
				m_arrItems[n++].m_iPosition += shift;
			char ch = data.charAt(i);
			String str = XMLTextCodec.encodeChar(ch);
			int encodedLength = str.length();
			// Only characters whose encoding is longer than one character change the length, and
			// each adds its extra length to shift.
			if (encodedLength > 1)
			{
				res.append(str);
				shift += encodedLength - 1;
			}
			else
				res.append(ch);
		}
		while (n < max)
			m_arrItems[n++].m_iPosition += shift;
		m_strData = res.toString();
	}

	public final boolean isEmpty()
	{
		return m_strData == null  || m_strData.length() == 0 && m_iAmount == 0;
	}

	static final public ExtendedString[][] makeExtStringArray(String[][] arrStrings)
	{
		if (arrStrings == null)
			return null;
		int nAmount = arrStrings.length;
		ExtendedString[][] arrExtStrings = new ExtendedString[nAmount][];
		for (int i=0; i<nAmount; ++i)
		{
			String[] arr1 = arrStrings[i];
			// Null rows and null strings stay null in the result.
			if (arr1 != null)
				arrExtStrings[i] = ExtendedString.makeExtStringArray(arr1);
		}
		return arrExtStrings;
	}
	static final public ExtendedString[] makeExtStringArray(String[] arrStrings)
	{
		if (arrStrings == null)
			return null;
		int nAmount = arrStrings.length;
		ExtendedString[] arrExtStrings = new ExtendedString[nAmount];
		for (int i=0; i<nAmount; ++i)
		{
			String s = arrStrings[i];
			if (s != null)
				arrExtStrings[i] = new ExtendedString(s);
		}
		return arrExtStrings;
	}
	static final public String[] makeNormalStringArray(ExtendedString[] arrExtStrings)
	{
		if (arrExtStrings == null)
			return null;
		int nAmount = arrExtStrings.length;
		String[] arrStrings = new String[nAmount];
		for (int i=0; i<nAmount; ++i)
		{
			ExtendedString s = arrExtStrings[i];
			// getData returns the base text only, without the insertions.
			if (s != null)
				arrStrings[i] = s.getData();
		}
		return arrStrings;
	}
	static final public String[] makeResultStringArray(ExtendedString[] arrExtStrings)
	{
		if (arrExtStrings == null)
			return null;
		int nAmount = arrExtStrings.length;
		String[] arrStrings = new String[nAmount];
		for (int i=0; i<nAmount; ++i)
		{
			ExtendedString s = arrExtStrings[i];
			// makeResultString splices the insertions into the base text.
			if (s != null)
				arrStrings[i] = s.makeResultString();
		}
		return arrStrings;
	}
}
