/*
 * Keeps an ordered list of name, value and comment entries, backed by a fallback parent that the
 * constructor picks: none, another AdvancedProperties, a Properties or a ResourceBundle. Lookups
 * search the entry list first and then ask the parent; new entries without a comment take the
 * parent's comment. load parses a text format made of a header block framed by lines starting with
 * "#####", comment lines for each entry, and name=value lines with backslash continuation, with
 * values decoded through PropertiesCodec. save writes that same format back, and update merges
 * these entries into an existing file. Most methods that change state are synchronized on the
 * instance.
 */
package com.ibm.qmf.util.struct;

import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.PropertiesCodec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

//
// Description:
//         class for managing properties with comments
//
public class AdvancedProperties {
    /**
     * Entries kept in insertion order until sort() reorders them. Names stay unique because
     * putInternal replaces the value of an existing name instead of adding a second entry.
     */
    private Vector m_vctElements = new Vector();
    /**
     * Fallback source used by get(String,String), by putInternal for the comments of new entries,
     * and by copyTo.
     */
    private AdvancedPropertiesParent m_parent;
    /**
     * Header text with its lines joined by "\n" and no leading '#'. save writes it between two
     * delimiter lines of '#'.
     */
    private String m_strMainComments;
    private boolean m_bSortOnSave = false;
    /**
     * When true, save writes a separator block wherever the name prefix before m_cSeparator
     * changes from one written entry to the next.
     */
    private boolean m_bSeparateTopLevelSections = true;
    private char m_cSeparator = '.';
    /**
     * When false, put, remove, get and getAndDoNotLookToParent uppercase the name before using it.
     */
    private boolean m_bCaseSensitive = true;
    /**
     * When true, save passes each value through PropertiesCodec.encode before writing it.
     */
    private boolean m_bEnquoteSpecialSymbols = true;
    /**
     * When true, load converts names, values and comments with StringUtils.convertArabicNumbers,
     * and save passes the flag to PropertiesCodec.encode.
     */
    private boolean m_bCheckArabicNumbers = false;
    /**
     * When false, load keeps an entry that already exists under the same name, so the first value
     * read wins.
     */
    private boolean m_bReplaceExistingOnRead = true;
    // =============== "structor" section ===============
    protected AdvancedProperties(AdvancedPropertiesParent p_parent) {
        m_parent = p_parent;
    }
    /**
     * With the base parent, get returns the caller's default and getComment returns null.
     */
    public AdvancedProperties() {
        this(new AdvancedPropertiesParent());
    }
    public AdvancedProperties(AdvancedProperties p_parent) {
        this(new AdvancedPropertiesParentAdv(p_parent));
    }
    public AdvancedProperties(Properties p_parent) {
        this(new AdvancedPropertiesParentStd(p_parent));
    }
    public AdvancedProperties(ResourceBundle p_parent) {
        this(new AdvancedPropertiesParentRes(p_parent));
    }
    // =============== public methods section ===============
    // -------------- internal table management --------------
    public final synchronized void clear() {
        // Only the entries and the header are dropped. Flags and the parent stay as they are.
        m_vctElements.removeAllElements();
        m_strMainComments = null;
    }
    public final synchronized void setSeparateTopLevelSections(boolean p_bSeparateTopLevelSections) {
        m_bSeparateTopLevelSections = p_bSeparateTopLevelSections;
    }
    public final boolean isSeparateTopLevelSections() { return m_bSeparateTopLevelSections; }
    public final synchronized void setSeparatorChar(char p_cSeparator) { m_cSeparator = p_cSeparator; }
    public final char getSeparatorChar() { return m_cSeparator; }
    public final synchronized void setSortOnSave(boolean p_bSortOnSave) { m_bSortOnSave = p_bSortOnSave; }
    public final boolean isSortOnSave() { return m_bSortOnSave; }
    public final boolean isCaseSensitive() { return m_bCaseSensitive; }
    public final void setCaseSensitive(boolean p_bCaseSensitive) { m_bCaseSensitive = p_bCaseSensitive; }
    public final void setSpecialSymbolsEnquoted(boolean p_bEnquoteSpecialSymbols) { m_bEnquoteSpecialSymbols = p_bEnquoteSpecialSymbols; }
    public final boolean isSpecialSymbolsEnquoted() { return m_bEnquoteSpecialSymbols; }
    public final void setCheckArabicNumbers(boolean p_bCheckArabicNumbers) { m_bCheckArabicNumbers = p_bCheckArabicNumbers; }
    public final boolean isCheckArabicNumbers() { return m_bCheckArabicNumbers; }
    public final void setReplaceExistingOnRead(boolean p_bReplaceExistingOnRead) { m_bReplaceExistingOnRead = p_bReplaceExistingOnRead; }
    public final boolean isReplaceExistingOnRead() { return m_bReplaceExistingOnRead; }
    /**
     * Bubble sort by name through AdvancedPropertiesElement.compareTo, which is case-sensitive
     * String order. It repeats passes until a pass makes no swap. Example: [c,a,b] becomes [a,c,b]
     * and then [a,b,c] in the first pass, and the second pass finds no swap and stops.
     */
    public final synchronized void sort() {
        boolean l_bNoMoreSwaps = false;
        int l_iSize = m_vctElements.size();
        if(l_iSize<2)
            return;
        while(!l_bNoMoreSwaps) {
            l_bNoMoreSwaps = true;
            AdvancedPropertiesElement l_Current, l_Next;
            l_Current = (AdvancedPropertiesElement)m_vctElements.elementAt(0);
            for(int l_i=0;l_i<l_iSize-1;l_i++) {
                l_Next = (AdvancedPropertiesElement)m_vctElements.elementAt(l_i+1);
                // After a swap l_Current is not advanced. The larger element, now at l_i+1, keeps
                // being compared forward, so each pass carries the largest remaining name to the
                // end.
                if(l_Current.compareTo(l_Next)>0) {
                    l_bNoMoreSwaps = false;
                    m_vctElements.setElementAt(l_Current,l_i+1);
                    m_vctElements.setElementAt(l_Next,l_i);
                }
                else {
                    l_Current = l_Next;
                }
            }
        }
    }
    /**
     * Builds a probe element with an empty value. Vector.indexOf calls equals, which compares
     * names only. An empty or null name makes the probe constructor throw NullPointerException.
     * Callers must already have uppercased the name when case-insensitive.
     */
    private final synchronized AdvancedPropertiesElement findByName(String p_strName) {
        AdvancedPropertiesElement l_element = new AdvancedPropertiesElement(p_strName);
        int l_index = m_vctElements.indexOf(l_element);
        if(l_index>=0)
            return(AdvancedPropertiesElement)m_vctElements.elementAt(l_index);
        else
            return null;
    }
    // ---------------- static header methods ----------------
    public final synchronized void setMainComments(String Value) { m_strMainComments = Value; }
    public final String getMainComments() { return m_strMainComments; }
    // ---------------- string properties ----------------
    public final void put(String p_strName, String p_strValue, String p_strComment) { putInternal(p_strName,p_strValue,p_strComment); }
    /**
     * A null value removes the entry. An existing entry gets only its value replaced and keeps its
     * old comment, even when a new comment is passed. A new entry is appended at the end of the
     * list.
     */
    private final synchronized void putInternal(String p_strName, String p_strValue, String p_strComment) {
        // Names are uppercased with the default locale before both removal and lookup.
        if(!m_bCaseSensitive)
            p_strName = p_strName.toUpperCase();
        // If value is NULL we will remove entry from properties list
        if (p_strValue == null) {
            remove(p_strName);
            return;
        }
        AdvancedPropertiesElement l_element = findByName(p_strName);
        if(l_element!=null) {
            l_element.setValue(p_strValue);
        }
        else {
            // The parent's comment is used only when the entry is created and no comment was
            // given.
            if(p_strComment==null || p_strComment.length()==0)
                p_strComment = m_parent.getComment(p_strName);
            l_element = new AdvancedPropertiesElement(p_strName,p_strValue,p_strComment);
            m_vctElements.addElement(l_element);
        }
    }
    // ---------------- boolean and numeric properties ----------------
    public final void put(String p_strName, boolean p_bValue, String p_strComment) {
        put(p_strName,String.valueOf(p_bValue),p_strComment);
    }
    public final void put(String p_strName, int p_iValue, String p_strComment) {
        put(p_strName,String.valueOf(p_iValue),p_strComment);
    }
    public final void put(String p_strName, long p_lValue, String p_strComment) {
        put(p_strName,String.valueOf(p_lValue),p_strComment);
    }
    public final void put(String p_strName, float p_fValue, String p_strComment) {
        put(p_strName,String.valueOf(p_fValue),p_strComment);
    }
    public final void put(String p_strName, double p_dValue, String p_strComment) {
        put(p_strName,String.valueOf(p_dValue),p_strComment);
    }
    /**
     * Returns true only when an entry with that name existed and was removed.
     */
    public final synchronized boolean remove(String p_Name) {
        if(!m_bCaseSensitive)
            p_Name = p_Name.toUpperCase();
        AdvancedPropertiesElement l_element = findByName(p_Name);
        if(l_element!=null) {
            return m_vctElements.removeElement(l_element);
        }
        else {
            return false;
        }
    }
    public final void removeAll() { clear(); }
    /**
     * Returns null when the name is absent and never consults the parent.
     */
    public final synchronized String getAndDoNotLookToParent(String p_Name) {
        if(!m_bCaseSensitive)
            p_Name = p_Name.toUpperCase();
        AdvancedPropertiesElement l_element = findByName(p_Name);
        if(l_element!=null)
            return l_element.getValue();
        else
            return null;
    }
    /**
     * A local entry wins even when its value is an empty string. Otherwise the parent decides, and
     * the base parent just returns p_strDefaultValue.
     */
    public final synchronized String get(String p_Name, String p_strDefaultValue) {
        if(!m_bCaseSensitive)
            p_Name = p_Name.toUpperCase();
        AdvancedPropertiesElement l_element = findByName(p_Name);
        if(l_element!=null)
            return l_element.getValue();
        else
            return m_parent.get(p_Name,p_strDefaultValue);
    }
    /**
     * Accepts true/yes/on and false/no/off after trimming and lowercasing. Any other text gives
     * the default. Example: " Yes" returns true, while "1" returns p_bDefaultValue.
     */
    public final boolean get(String p_strName, boolean p_bDefaultValue) {
        String l_strDefaultValue = String.valueOf(p_bDefaultValue);
        String l_strValue = get(p_strName,l_strDefaultValue).toLowerCase().trim();
        if (l_strValue.equals("true") ||
            l_strValue.equals("yes") ||
            l_strValue.equals("on"))
            return true;
        else if (l_strValue.equals("false") ||
                 l_strValue.equals("no") ||
                 l_strValue.equals("off"))
            return false;
        else {
            return p_bDefaultValue;
        }
    }
    /**
     * An unparsable value returns the default. Example: "12abc" or "0x10" gives p_iDefaultValue,
     * while " 42 " gives 42 because of the trim.
     */
    public final int get(String p_strName, int p_iDefaultValue) {
        String    l_strDefaultValue = String.valueOf(p_iDefaultValue);
        String    l_strValue = get(p_strName,l_strDefaultValue).trim();
        try { return Integer.parseInt(l_strValue); } catch(NumberFormatException e) { return p_iDefaultValue; }
    }
    public final long get(String p_strName, long p_lDefaultValue) {
        String l_strDefaultValue = String.valueOf(p_lDefaultValue);
        String l_strValue = get(p_strName,l_strDefaultValue).trim();
        try { return Long.parseLong(l_strValue); } catch(NumberFormatException e) { return p_lDefaultValue; }
    }
    /**
     * Float.valueOf also accepts forms such as "1.5f" or "NaN". Any other unparsable text returns
     * the default.
     */
    public final float get(String p_strName, float p_fDefaultValue) {
        String l_strDefaultValue = String.valueOf(p_fDefaultValue);
        String l_strValue = get(p_strName,l_strDefaultValue).trim();
        try { return Float.valueOf(l_strValue).floatValue(); } catch(NumberFormatException e) { return p_fDefaultValue; }
    }
    public final double get(String p_strName, double p_dDefaultValue) {
        String l_strDefaultValue = String.valueOf(p_dDefaultValue);
        String l_strValue = get(p_strName,l_strDefaultValue).trim();
        try { return Double.valueOf(l_strValue).doubleValue(); } catch(NumberFormatException e) { return p_dDefaultValue; }
    }
    /**
     * Searches only this object's entries with the name exactly as given, and returns null when
     * absent.
     */
    public final String getComment(String p_Name) {
        AdvancedPropertiesElement l_element = findByName(p_Name);
        if(l_element==null)
            return null;
        else
            return l_element.getComment();
    }
    /**
     * A null pattern is replaced by a default SimpleRegularExpression. The result enumerates a new
     * Vector of names, in list order, built while the lock is held.
     */
    public final synchronized Enumeration names(SimpleRegularExpression p_Re) {
        Vector l_result = new Vector();
        if(p_Re==null)
            p_Re = new SimpleRegularExpression();
        AdvancedPropertiesElement l_element;
        int l_iSize = m_vctElements.size();
        String l_strName;
        for(int l_i=0;l_i<l_iSize;l_i++) {
            l_element = (AdvancedPropertiesElement)m_vctElements.elementAt(l_i);
            l_strName = l_element.getName();
            if(p_Re.matched(l_strName))
                l_result.addElement(l_strName);
        }
        return l_result.elements();
    }
    /**
     * The parent copies first and this object's entries follow, so local values override parent
     * values in the target. The target's put keeps any comments it already has on existing names.
     */
    public final synchronized void copyTo(AdvancedProperties p_Properties, SimpleRegularExpression p_Re) {
        m_parent.copyTo(p_Properties,p_Re);
        AdvancedPropertiesElement l_element;
        for(Enumeration l_enum=names(p_Re);l_enum.hasMoreElements();) {
            l_element = findByName((String)l_enum.nextElement());
            p_Properties.put(l_element.getName(),l_element.getValue(),l_element.getComment());
        }
    }
    /**
     * Copies only the source's own entries and never its parent's. put applies this object's case
     * rule to each name.
     */
    public final synchronized void copyFrom(AdvancedProperties p_Properties, SimpleRegularExpression p_Re) {
        AdvancedPropertiesElement l_element;
        for(Enumeration l_enum=p_Properties.names(p_Re);l_enum.hasMoreElements();) {
            l_element = p_Properties.findByName((String)l_enum.nextElement());
            put(l_element.getName(),l_element.getValue(),l_element.getComment());
        }
    }
    // -------------- file and I/O operations --------------
    private final String getTopLevelSectionName(String p_strValue) {
        String l_strReturn;
        int l_iIndex = p_strValue.indexOf(m_cSeparator);
        if(l_iIndex<0)
            l_strReturn = "";
        else
            l_strReturn = p_strValue.substring(0,l_iIndex);
        return l_strReturn;
    }
    /**
     * Merges into the current contents without clearing them. The reader is closed on every exit
     * path, including when it was passed in.
     */
    public final synchronized void load(Reader p_Reader,SimpleRegularExpression p_Re) throws IOException {
        BufferedReader br;
        if(p_Reader instanceof BufferedReader)
            br = (BufferedReader)p_Reader;
        else
            br = new BufferedReader(p_Reader);
        if(p_Re==null)
            p_Re = new SimpleRegularExpression();
        String l_strReadBuffer;
        String l_strReadBufferTrimmed;
        String l_strName;
        String l_strValue;
        String l_strComment = null;
        int l_iIndex;
        // -1 means no comment has been seen yet, 0 means inside the header block, and 1 means
        // collecting comments for the next entry.
        int l_state = -1;
        int l_iStateLoadMainComments = 0;
        int l_iStateLoadComments = 1;
        // Header delimiter prefix. save always writes at least ten '#', so its delimiter lines
        // match this prefix when read back.
        String l_strComment1stLine = "#####";
        try {
            while ((l_strReadBuffer = br.readLine()) != null) {
                l_strReadBufferTrimmed = l_strReadBuffer.trim();
                if (l_strReadBufferTrimmed.length() == 0)
                    continue;
                if (l_strReadBufferTrimmed.startsWith("#")) {
                    switch(l_state) {
                        // The first comment line in the input decides the mode. A "#####" line
                        // opens the header; any other comment line starts an entry comment and is
                        // collected below.
                        case -1: {
                            if(l_strReadBufferTrimmed.startsWith(l_strComment1stLine))
                                l_state = l_iStateLoadMainComments;
                            else
                                l_state = l_iStateLoadComments;
                            break;
                        }
                        // Inside the header, a second "#####" line closes it. Other lines are
                        // appended without their leading '#'.
                        case 0: {
                            if(l_strReadBufferTrimmed.startsWith(l_strComment1stLine))
                                l_state = l_iStateLoadComments;
                            else {
                                if(m_strMainComments==null)
                                    m_strMainComments = l_strReadBufferTrimmed.substring(1);
                                else
                                    m_strMainComments += "\n"+l_strReadBufferTrimmed.substring(1);
                            }
                            break;
                        }
                    }
                    // Delimiter lines are never stored. Only the '#' is stripped, so "#  note" is
                    // stored as "  note".
                    if(l_state==l_iStateLoadComments && !l_strReadBufferTrimmed.startsWith(l_strComment1stLine)) {
                        if(l_strComment==null)
                            l_strComment = l_strReadBufferTrimmed.substring(1);
                        else
                            l_strComment += "\n"+l_strReadBufferTrimmed.substring(1);
                    }
                }
                else {
                    // Splits at the first '='. A line that starts with '=' is skipped. A line
                    // without '=' becomes a name with an empty value, as does a trailing '='. The
                    // name is not trimmed, so "a = b" gives the name "a " and the value decoded
                    // from " b".
                    l_iIndex = l_strReadBufferTrimmed.indexOf('=');
                    if(l_iIndex==0)
                        continue;
                    else if (l_iIndex < 0) {
                        l_strName = l_strReadBufferTrimmed;
                        l_strValue = "";
                    }
                    else if (l_iIndex == l_strReadBufferTrimmed.length() - 1) {
                        l_strName = l_strReadBufferTrimmed.substring(0, l_iIndex);
                        l_strValue = "";
                    }
                    else {
                        l_strName = l_strReadBufferTrimmed.substring(0, l_iIndex);
                        // The value is decoded before the backslash check. Each continuation line
                        // is trimmed and decoded, and the trailing backslash is dropped. Example:
                        // "a=x\" followed by "  y" gives "xy".
                        l_strValue = PropertiesCodec.decode(l_strReadBufferTrimmed.substring(l_iIndex + 1));
                        String l_strReadBufferTrimmed1 = l_strValue;
                        // a trailing backslash continues the value on the next line
                        while(l_strReadBufferTrimmed1.endsWith("\\")) {
                            l_strValue = l_strValue.substring(0, l_strValue.length() - 1);
                            // At end of input the value keeps what was read, with the final
                            // backslash already removed.
                            if((l_strReadBuffer=br.readLine())==null)
                                break;
                            l_strReadBufferTrimmed1 = PropertiesCodec.decode(l_strReadBuffer.trim());
                            l_strValue += l_strReadBufferTrimmed1;
                        }
                    }
                    // A name rejected by the pattern still consumes the pending comment, which is
                    // reset below.
                    if(p_Re.matched(l_strName)) {
                        if(m_bReplaceExistingOnRead || findByName(l_strName)==null) {
                            if(m_bCheckArabicNumbers) {
                                l_strName = StringUtils.convertArabicNumbers(l_strName);
                                l_strValue = StringUtils.convertArabicNumbers(l_strValue);
                                l_strComment = StringUtils.convertArabicNumbers(l_strComment);
                            }
                            // putInternal keeps an existing entry's comment, so a replaced entry
                            // keeps its earlier comment.
                            putInternal(l_strName,l_strValue,l_strComment);
                        }
                    }
                    // Resetting the comment attaches comments only to the next entry. State 1
                    // makes later "#####" lines, such as section separators, get skipped instead
                    // of reopening the header.
                    l_strComment = null;
                    l_state = l_iStateLoadComments;
                }
            }
        }
        finally {
            // Close errors are ignored; read errors still propagate to the caller.
            try { br.close(); } catch(Exception e) {}
        }
    }
    /**
     * A missing path or a directory is ignored silently and leaves the contents unchanged.
     */
    public final void load(File p_file, String p_strEncoding, SimpleRegularExpression p_Re) throws IOException {
        if(p_file.exists() && p_file.isFile()) {
            load(new FileInputStream(p_file),p_strEncoding,p_Re);
        }
    }
    /**
     * A null encoding uses the platform default charset. The stream is closed by load(Reader,...).
     */
    public final void load(InputStream p_Stream, String p_strEncoding, SimpleRegularExpression p_Re) throws IOException {
        InputStreamReader l_Reader;
        if(p_strEncoding==null)
            l_Reader = new InputStreamReader(p_Stream);
        else
            l_Reader = new InputStreamReader(p_Stream,p_strEncoding);
        load(l_Reader,p_Re);
    }
    public final void loadFromResource(String p_strResourcePackage,String p_strResourceFile,ClassLoader p_CL, SimpleRegularExpression p_Re) throws IOException {
        // Contents are cleared before the resource is opened. A missing resource, like a missing
        // file in load, is ignored and leaves this object empty.
        removeAll();
        InputStream l_Stream;
        String l_strResourcePackageName = p_strResourcePackage;
        // Example: package "com.x" and file "a.properties" give the resource path
        // "com/x/a.properties".
        l_strResourcePackageName = l_strResourcePackageName.replace('.','/');
        l_strResourcePackageName = l_strResourcePackageName + '/' + p_strResourceFile;
        if (p_CL!=null)
            l_Stream = p_CL.getResourceAsStream(l_strResourcePackageName);
        else
            l_Stream = ClassLoader.getSystemResourceAsStream(l_strResourcePackageName);
        if (l_Stream==null)
            return;
        // Always read with the platform default charset, unlike load(InputStream,...), which takes
        // an encoding.
        InputStreamReader l_Reader = new InputStreamReader(l_Stream);
        load(l_Reader,p_Re);
    }
    /**
     * With sort-on-save set, the stored list itself is sorted, so the new order remains after
     * saving. The writer is closed afterwards.
     */
    public final synchronized void save(Writer p_Writer,SimpleRegularExpression p_Re) throws IOException {
        BufferedWriter bw;
        if(p_Writer instanceof BufferedWriter)
            bw = (BufferedWriter)p_Writer;
        else
            bw = new BufferedWriter(p_Writer);
        int l_i;
        String l_strName;
        String l_strTopLevelComment = null;
        String l_strValue;
        String l_strComment;
        StringTokenizer l_Tokenizer;
        AdvancedPropertiesElement l_element;
        if(m_bSortOnSave)
            sort();
        if(p_Re==null)
            p_Re = new SimpleRegularExpression();
        try {
            // The delimiter is max(9, longest header line) + 1 '#'. Example: header lines of 4 and
            // 20 characters give 21 '#'. Without a header, 10 '#' are used and serve as the
            // section separator.
            int l_iMaxLength = 9;
            String l_strComment1stLine = StringUtils.duplicateCharacter('#', l_iMaxLength + 1);
            // Write comments with main header
            if(m_strMainComments!=null) {
                Vector vctComments = new Vector();
                String l_strCurrentLine;
                int l_iCurrentLineLength;
                // StringTokenizer skips empty lines, so blank header or comment lines are not
                // written.
                for(l_Tokenizer=new StringTokenizer(m_strMainComments, "\n");l_Tokenizer.hasMoreTokens();) {
                    l_strCurrentLine = l_Tokenizer.nextToken();
                    l_iCurrentLineLength = l_strCurrentLine.length();
                    l_iMaxLength = Math.max(l_iMaxLength,l_iCurrentLineLength);
                    vctComments.addElement(l_strCurrentLine);
                }
                l_strComment1stLine = StringUtils.duplicateCharacter('#', l_iMaxLength + 1);
                bw.write(l_strComment1stLine);
                bw.newLine();
                for(int l_j=0, l_jSize=vctComments.size();l_j<l_jSize;l_j++) {
                    bw.write('#');
                    bw.write((String)vctComments.elementAt(l_j));
                    bw.newLine();
                }
                bw.write(l_strComment1stLine);
                bw.newLine();
            }
            int l_iSize = m_vctElements.size();
            for (l_i = 0; l_i < l_iSize; l_i++) {
                l_element = (AdvancedPropertiesElement)m_vctElements.elementAt(l_i);
                l_strName = l_element.getName();
                if(p_Re.matched(l_strName)) {
                    // l_strTopLevelComment starts as null, so no separator is written before the
                    // first matched entry. With unsorted entries the same prefix can appear in
                    // several separated runs.
                    if(m_bSeparateTopLevelSections) {
                        String l_strCurrentTopLevelName = getTopLevelSectionName(l_strName);
                        if(!l_strCurrentTopLevelName.equals(l_strTopLevelComment)) {
                            if(l_strTopLevelComment!=null) {
                                bw.newLine();
                                bw.newLine();
                                bw.write(l_strComment1stLine);
                                bw.newLine();
                                bw.newLine();
                            }
                            l_strTopLevelComment = l_strCurrentTopLevelName;
                        }
                    }
                    l_strComment = (l_element).getComment();
                    // Each commented entry is preceded by a blank line, and each comment line gets
                    // a '#' prefix.
                    if (l_strComment != null && l_strComment.length() > 0) {
                        bw.newLine();
                        for (l_Tokenizer = new StringTokenizer(l_strComment, "\n"); l_Tokenizer.hasMoreTokens(); ) {
                            bw.write('#');
                            bw.write(l_Tokenizer.nextToken());
                            bw.newLine();
                        }
                    }
                    l_strValue = (l_element).getValue();
                    bw.write(l_strName);
                    bw.write('=');
                    // With encoding off, the value is written as stored, while load still runs it
                    // through PropertiesCodec.decode when reading it back.
                    if(m_bEnquoteSpecialSymbols)
                        l_strValue = PropertiesCodec.encode(l_strValue,m_bCheckArabicNumbers);
                    bw.write(l_strValue);
                    bw.newLine();
                }
            }
        }
        finally {
            // the writer is always closed, even if it was passed in
            try { bw.close(); } catch(Exception e) {}
        }
    }
    /**
     * The FileOutputStream creates or truncates the file before anything is written. save closes
     * it.
     */
    public final void save(File p_file, String p_strEncoding, SimpleRegularExpression p_Re) throws IOException {
        save(new FileOutputStream(p_file),p_strEncoding,p_Re);
    }
    /**
     * A null encoding uses the platform default charset.
     */
    public final void save(OutputStream p_Stream, String p_strEncoding, SimpleRegularExpression p_Re) throws IOException {
        OutputStreamWriter l_Writer;
        if(p_strEncoding==null)
            l_Writer = new OutputStreamWriter(p_Stream);
        else
            l_Writer = new OutputStreamWriter(p_Stream,p_strEncoding);
        save(l_Writer,p_Re);
    }
    /**
     * Reads the file into a temporary object with the same case rule and no filter, then overlays
     * this object's matching entries. Overlaid names keep the file's comments, because putInternal
     * replaces only the value. File entries absent here are kept, and the parent is not consulted.
     * All other flags of the temporary object keep their defaults, apart from sort-on-save.
     */
    public final synchronized void update(File p_file, String p_strEncoding, SimpleRegularExpression p_Re) throws IOException {
        AdvancedProperties l_properties = new AdvancedProperties();
        l_properties.setCaseSensitive(isCaseSensitive());
        // A missing file leaves the temporary object empty, so only this object's entries are
        // written.
        l_properties.load(p_file,p_strEncoding,null);
        if(m_strMainComments!=null)
            l_properties.m_strMainComments = m_strMainComments;
        if(p_Re==null)
            p_Re = new SimpleRegularExpression();
        AdvancedPropertiesElement l_element;
        int l_iSize = m_vctElements.size();
        String l_strName;
        for(int l_i=0;l_i<l_iSize;l_i++) {
            l_element = (AdvancedPropertiesElement)m_vctElements.elementAt(l_i);
            l_strName = l_element.getName();
            if(p_Re.matched(l_strName))
                l_properties.putInternal(l_strName,l_element.getValue(),l_element.getComment());
        }
        l_properties.m_bSortOnSave = m_bSortOnSave;
        l_properties.save(p_file,p_strEncoding,null);
    }
    // ---------------- "to string" method section ----------------
    public String toString() {
        // Writes one "name|value|comment" line per entry, followed by the parent's text.
        StringBuffer l_strResult = new StringBuffer();
        AdvancedPropertiesElement l_element;
        l_strResult.append("AdvancedProperties\n");
        for(int l_i=0;l_i<m_vctElements.size();l_i++) {
            l_element = (AdvancedPropertiesElement)m_vctElements.elementAt(l_i);
            l_strResult.append("   "+l_element.getName()+"|"+l_element.getValue()+"|"+l_element.getComment()+"\n");
        }
        return l_strResult.toString() + (m_parent!=null?"\nPARENT=\n"+m_parent.toString():"");
    }
    /**
     * Contains only this object's own entries; parent values are not included.
     */
    public Properties toProperties() {
        Properties l_properties = new Properties();
        AdvancedPropertiesElement l_element;
        for(int l_i=0;l_i<m_vctElements.size();l_i++) {
            l_element = (AdvancedPropertiesElement)m_vctElements.elementAt(l_i);
            l_properties.put(l_element.getName(),l_element.getValue());
        }
        return l_properties;
    }
}
