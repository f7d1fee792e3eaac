package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.StringPair;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Base description of QMF object layouts. Prefix string is used to
 * distinguish layout comments of different object types.
 */
public class QMFObjectLayout extends PropertiesHolder implements LayoutConst {

    /** line break that separates lines from each other - when parsing */
    protected static String LINE_BREAK_READ_STR = "\n";

    /** line break that separates lines from each other - when parsing */
    protected static String LINE_BREAK_PROCESS_STR = "\n";

    /** line break that separates lines from each other - when writing to string */
    protected static String LINE_BREAK_WRITE_STR = "\n";

    protected static final String CS = "cs";

    protected static final String PT = "pt";

    protected static final String DOUBLE_QUOTE = "\"";

    /** delimeter between property keys and their values */
    protected static char m_cEqualSign = '=';

    /** list of comments that should be save */
    private static final String[] m_astrSaveCodes = { "SQLFontName", "SQLFontSize", "SQLFontBold", "SQLFontItalic",
            "SQLFontCharSet", "ResultsFontName", "ResultsFontSize", "ResultsFontBold", "ResultsFontItalic",
            "ResultsFontCharSet", "StaticSQL", "Orientation", "TopMargin", "BottomMargin", "LeftMargin", "RightMargin",
            "PrintColumnHeadings", "PrintGridlines", "PrintPageHeadings", "PrintPageNumbers", "PageOrder", "NumLayouts" };

    /** list of comments that should be loaded */
    private static final String[] m_astrLoadCodes = { "Server", "SQLFontName", "SQLFontSize", "SQLFontBold",
            "SQLFontItalic", "SQLFontCharSet", "ResultsFontName", "ResultsFontSize", "ResultsFontBold",
            "ResultsFontItalic", "ResultsFontCharSet", "StaticSQL", "Orientation", "TopMargin", "BottomMargin",
            "LeftMargin", "RightMargin", "PrintColumnHeadings", "PrintGridlines", "PrintPageHeadings",
            "PrintPageNumbers", "PageOrder", "NumLayouts" };

    /** prefix of all comments that belongs to layout */
    protected String m_strPrefix;

    /** source string, from which comments are parsed */
    protected String m_strSource;

    /** comments which were found in the source string, but were not used */
    protected CommentsParser m_unusedComments;

    /** font against which layout is being processed */
    private final String m_strFont;

    /**
     * Constructor
     * 
     * @param font
     *            into which object held in layout will be converted
     */
    public QMFObjectLayout(String font) {
        // Resets prefix to null and source to empty before the font is fixed.
        init();
        m_strFont = font;
    }

    /**
     * Constructor
     * 
     * @param obj
     *            QMF object which layout is to be handled
     * @param strPrefix
     *            prefix of the layout comments, marking comment as layout
     *            comment
     */
    public QMFObjectLayout(QMFObject obj, String strPrefix) {
        // Throws if obj or its session is null; the font comes from the session UI font.
        this(obj.getSession().getUIFont());
        setPrefix(strPrefix);
    }

    /**
     * Initialization
     */
    private final void init() {
        setPrefix(null);
        setSourceString("");
    }

    /**
     * Clears this object and makes it ready to load another layout
     */
    protected void clear() {
        clearProperties();
        m_unusedComments = null;
    } // of clear( )

    /**
     * Loads layout, provided as a string, into properties.
     * 
     * @param strSourceLayout
     *            string, containing source layout comments
     * @see #getSourceString( )
     */
    public final void load(String strSourceLayout) {
        clear();

        // Line ends are normalised first so tokenising on the read break sees one separator per
        // line.
        strSourceLayout = StringUtils.fromCRLF(strSourceLayout);

        // if prefix is not set, process it as simple string
        if (m_strPrefix == null) {
            setSourceString(strSourceLayout);
            return;
        } // of default processing, prefix is not set

        int nPrefixLen = m_strPrefix.length();
        int nEqualSignIndex;

        // layout is specific
        // step:
        // (1) get the comment names and values, stored into vStoredCodes
        // (2) fill m_strSource with all non-comment objects

        List/* StringPair */vStoredCodes = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // hash: strCommentName -> vStoredCodes[i]
        Hashtable htStoredCodesHash = new Hashtable();

        // build property string.
        StringTokenizer st = new StringTokenizer(strSourceLayout, LINE_BREAK_READ_STR);

        String strCode;
        while (st.hasMoreElements()) {
            strCode = st.nextToken();

            // if first occurrence of prefix is inside a quoted string, the
            // full code contains the prefix also, and we skip until here.
            for (int nSkipIndex = strCode.indexOf(m_strPrefix); nSkipIndex > 0; nSkipIndex = strCode
                    .indexOf(m_strPrefix, nSkipIndex + 1)) {
                // A prefix right after a quote is treated as part of quoted text, so the search
                // moves on; any other occurrence splits the line: text before it goes to the
                // source, the rest is parsed as a code.
                char l_cq = strCode.charAt(nSkipIndex - 1);
                if (l_cq == '"' || l_cq == '\'') {
                    continue;
                } else {
                    sb.append(strCode.substring(0, nSkipIndex));
                    strCode = strCode.substring(nSkipIndex);
                    break;
                }
            } // for nSkipIndex

            nEqualSignIndex = strCode.indexOf('=');

            // skip strings that do not start with prefix, do not have
            // equal sign in them or have it at the beginning
            if (!strCode.startsWith(m_strPrefix) || nEqualSignIndex <= 0) {
                sb.append(strCode);
                sb.append(LINE_BREAK_PROCESS_STR);
                continue;
            } // if have no comment, process it as usual line

            String strCodeName, strCodeValue;

            try {
                // With '=' at the end, substring returns an empty value rather than throwing; the
                // catch only covers the case where it would be out of range.
                strCodeValue = strCode.substring(nEqualSignIndex + 1);
                // Only trailing whitespace is removed, so leading blanks after '=' stay part of
                // the value.
                strCodeValue = StringUtils.trimRight(strCodeValue);
            } catch (StringIndexOutOfBoundsException sioob) {
                strCodeValue = "";
            } // may take place if there is nothing after equation sign
            // The stored name keeps the prefix, so lookups must use the full prefixed code.
            strCodeName = strCode.substring(0, nEqualSignIndex);

            // Duplicate names are all kept in order in the list.
            vStoredCodes.add(new StringPair(strCodeName, strCodeValue));

            // The hash points at the first occurrence of a name, so a later duplicate never wins a
            // lookup through it.
            if (htStoredCodesHash.get(strCodeName) == null) {
                htStoredCodesHash.put(strCodeName, new Integer(vStoredCodes.size() - 1));
            }
        } // of property processing
        setSourceString(sb.toString());
        // Codes read later through this parser are taken out of the unused set, which is why
        // readCodes must run after it is built.
        m_unusedComments = new CommentsParser(vStoredCodes, htStoredCodesHash, m_strPrefix);

        // store layout properties
        readCodes();

        // Runs after both standard and specific codes are read so subclasses see the complete
        // property set.
        fixLayoutAfterLoad();

    } // of load( String )

    /**
     * Fixes layout content just after the load.
     */
    void fixLayoutAfterLoad() {

    }

    /**
     * This method reads all the predefined codes from comments. Method
     * {@link #getStandardCommentsToSave()} returns list of those predefined
     * codes.
     */
    private final void readCodes() {
        // Loads by the save list, not getStandardCommentsToLoad, so "Server" is not read into
        // properties here.
        String[] astrStandardCodesToLoad = getStandardCommentsToSave();

        for (int i = 0, nCount = astrStandardCodesToLoad.length; i < nCount; ++i) {
            // A missing code is passed as whatever readCode returns for it, possibly null.
            addProperty(astrStandardCodesToLoad[i], m_unusedComments.readCode(astrStandardCodesToLoad[i]));
        } // of standard layout comments processing

        // Subclass codes are read after the standard ones, from what is still unused.
        readSpecificCodes();

    } // of readCodes( )

    /**
     * This method must be overriden by layout descendants and must read all
     * object-specific properties from unused comments.
     */
    protected void readSpecificCodes() {

    } // of readSpecificCodes( )

    /**
     * Sets prefix
     * 
     * @param strPrefix
     *            prefix to set. Prefix distincts layout comments from other
     *            comments, and is used by descendants to distinguish themselves
     *            from each other.
     * @see #getPrefix()
     */
    public void setPrefix(String strPrefix) {
        m_strPrefix = strPrefix;
    } // of setPrefix( String )

    /**
     * Returns prefix of this layout
     * 
     * @return prefix, set with {@link #setPrefix(String)}
     */
    public String getPrefix() {
        return m_strPrefix;
    } // of getPrefix( )

    /**
     * Sets source string for almost verbatim reproducing to file when saving.
     * Comments stripped off before.
     * 
     * @param strNewText
     *            text to set
     * @see #getSourceString()
     */
    private void setSourceString(String strNewText) {

        m_strSource = strNewText;
    } // setSourceString( String )

    /**
     * Gets source string, that contains all non-comment text from original
     * object
     * 
     * @return source string
     * @see #setSourceString(String)
     */
    public final String getSourceString() {
        return m_strSource;
    } // of getSourceString( )

    /**
     * Loads property with an integer argument into properties. Argument is
     * substituted into the code name pattern.
     * 
     * @param strCodeNamePattern
     *            prefix for the comment which should be added. Full comment
     *            name is composed as {text}{integer parameter} and
     *            {integer parameter} is a first argument of the pattern
     * @param nColumn
     *            integer parameter in pattern
     * @return loaded property, <code>null</code> if code was not found
     * @see #getProperty( String )
     */
    protected final String addIntParamProperty(String strCodeNamePattern, int nColumn) {

        // The pattern uses MessageFormat placeholders, e.g. "Col{0}" with 3 gives "Col3"; quotes
        // in the pattern are MessageFormat escapes.
        String strCodeName = MessageFormat.format(strCodeNamePattern, new String[] { String.valueOf(nColumn) });

        String strAllColValue = m_unusedComments.readCode(strCodeName);

        // Absent codes are not added, so earlier values for the name are left as they were.
        if (strAllColValue != null) {
            addProperty(strCodeName, strAllColValue);
        } // if got code value

        return strAllColValue;
    } // addIntParamProperty( String, int )

    /**
     * Loads property with two integer args into properties. Int args are
     * substituted into the code name pattern.
     * 
     * @param strCodeNamePatttern
     *            prefix for the comment which should be added. Full comment
     *            name is composed as {text}{integer parameters} and
     *            {integer parameter} is a first two argument of the pattern
     * @param nColumn
     *            first integer parameter in pattern
     * @param nRgbValue
     *            second integer parameter in pattern
     * @return loaded property, <code>null</code> if code was not found
     * @see #getProperty( String )
     */
    protected final String addIntParamProperty(String strCodeNamePatttern, int nColumn, int nRgbValue) {
        // Placeholders {0} and {1} take the two ints, e.g. "C{0}_{1}" with 2 and 5 gives "C2_5".
        String strCodeName = MessageFormat.format(strCodeNamePatttern, new String[] { String.valueOf(nColumn),
                String.valueOf(nRgbValue) });

        String strValue = m_unusedComments.readCode(strCodeName);
        if (strValue != null) {
            addProperty(strCodeName, strValue);
        } // if got code value

        return strValue;
    } // of addIntParamProperty(String,int,int)

    /**
     * Returns value associated with unused comment
     * 
     * @param strCode
     *            full code associated with comment
     * @return value of the associated comment, <code>null</code> if comment
     *         was used when loading
     */
    public String getUnusedComment(String strCode) {
        if (m_unusedComments != null) {
            return m_unusedComments.getProperty(strCode);
        } else {
            return null;
        }
    } // getUnusedComment( String )

    /**
     * Returns <code>Properties</code> that contain all unused comments
     * 
     * @return <code>Properties</code> that contain all unused comments, for
     *         which both name and value are stored
     */
    public Properties getUnusedComments() {
        // Throws NullPointerException if load was never called with a prefix, unlike
        // getUnusedComment which guards null.
        return m_unusedComments.getAllComments();
    } // of getUnusedComments( )

    /**
     * Saves layout into string. Before saving, locally stored properties are
     * updated from real layout in <code>qmfObject</code>
     * 
     * @param qmfObject
     *            object, which layout is to be saved
     * @param bSkipServerName
     *            if <code>false</code>, saved layout will be annotated with
     *            server name
     * @param strPrefix
     *            prefix to set before saving layout, if passed layout value is
     *            not null.
     * @return string into which layout comments are written. This string
     *         contains only comments
     * @see #setProperty( String, String )
     */
    public final String save(QMFObject qmfObject, boolean bSkipServerName, String strPrefix) {

        try {
            // A null prefix keeps the current one; a changed prefix stays set after saving.
            if (strPrefix != null) {
                setPrefix(strPrefix);
            } // of need to set prefix
            StringBuffer sb = new StringBuffer();

            // The warning and server lines come first in the output, before all layout codes.
            writeComment(sb, "Warning", "Do not modify the codes below; they are used by QMF for Windows");
            if (!bSkipServerName) {
                writeComment(sb, "Server", qmfObject.getSession().getServerName());
            }

            // Properties are refreshed from the object before any are written, so saved values
            // reflect its current state.
            updateCurrentProperties();

            String[] astrStandardSaveCodes = getStandardCommentsToSave();
            for (int i = 0, nCount = astrStandardSaveCodes.length; i < nCount; ++i) {
                // Null properties are skipped, so codes never loaded or set produce no line.
                writeComment(sb, astrStandardSaveCodes[i], getProperty(astrStandardSaveCodes[i]));
            } // of writing standard codes
            saveSpecificCodes(sb, qmfObject);

            return sb.toString();
        } catch (LayoutException le) {
            System.out.println(le.getMessage());
            return "";
        }
    } // of save( * )

    /**
     * Updates current properties with real layout, realized in qmfObject
     */
    protected void updateCurrentProperties() {

    } // updateCurrentProperties

    /**
     * Returns codes, comments for which can be stored for this object type if
     * layout is provided.
     * 
     * @return list of all codes that can be stored for this object type if
     *         layout is provided
     */
    protected String[] getStandardCommentsToSave() {
        return m_astrSaveCodes;
    } // of getStandardCommentsToSave( )

    /**
     * Returns codes, comments for which can be loaded if they exist in layout
     * 
     * @return list of all codes which can be loaded from layout if they exist
     */
    protected String[] getStandardCommentsToLoad() {
        return m_astrLoadCodes;
    } // of getStandardCommentsToLoad( )

    /**
     * Performs saving of object-specific layout comments. This method should be
     * overriden in descendant layout objects to save all needed codes.
     * 
     * @param strbBuf
     *            buffer into which comments are saved
     * @param qmfObject
     *            QMF object, owner of this layout
     * @exception LayoutException
     *                is thrown if something goes wrong with layout
     */
    protected void saveSpecificCodes(StringBuffer strbBuf, QMFObject qmfObject) throws LayoutException {

    } // of saveSpecificCodes( StringBuffer )

    /**
     * Writes comment to target buffer
     * 
     * @param sb
     *            target buffer, into which comment is written
     * @param strCodeName
     *            code name, which is to be saved
     * @param nCodeValue
     *            integer value to be written for this name
     */
    protected void writeComment(StringBuffer sb, String strCodeName, int nCodeValue) {
        // Ints are written in plain decimal, e.g. -1 as "-1".
        writeComment(sb, strCodeName, "" + nCodeValue);
    } // of writeComment( StringBuffer, String, int )

    /**
     * Writes comment to buffer. If passed value is <code>null</code>, no
     * writing is done at all
     * 
     * @param sb
     *            target buffer, into which comment should be written
     * @param strCodeName
     *            code name, which is to be saved
     * @param strCodeValue
     *            string value to be written into buffer
     */
    protected void writeComment(StringBuffer sb, String strCodeName, String strCodeValue) {
        writeComment(sb, strCodeName, strCodeValue, true);
    } // of writeComment( StringBuffer, String, String )

    /**
     * Writes comments to buffer
     * 
     * @param sb
     *            target buffer, into which comments must be written
     * @param strCodeName
     *            code name, which is to be saved
     * @param strCodeValue
     *            string value to be written into buffer
     * @param bSkipIfNull
     *            if <code>true</code>, nothing is written if
     *            <code>strCodeValue</code> is <code>null</code>
     */
    protected void writeComment(StringBuffer sb, String strCodeName, String strCodeValue, boolean bSkipIfNull) {

        // When not skipping, null is written as an empty value, giving "prefix+name=".
        if (strCodeValue == null) {
            if (bSkipIfNull) {
                return;
            } else {
                strCodeValue = "";
            }
        } // if writing is not allowed
        // With a null prefix the literal text "null" is prepended by string concatenation.
        sb.append(m_strPrefix + strCodeName + m_cEqualSign + strCodeValue);
        sb.append(LINE_BREAK_WRITE_STR);
    } // of writeComment(StringBuffer,String,String,bool)

    /**
     * Returns font against which layout is processed.
     * 
     * @return font, in which default layout font is stored
     */
    public String getFont() {
        return m_strFont;
    }

} // of class QMFObjectLayout
