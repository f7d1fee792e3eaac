/*
 * Publishes a list of special values, such as separators and file formats, as request attributes
 * for the "SpecialValuesUI" page. The setters capture attributes, doStartTagDisplay turns the
 * comma-separated list into indexed value/caption pairs plus a count, and the page then renders
 * the body. Two static tables map each known key to its literal value and to a resource key for
 * its localized caption.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

public class SpecialValuesTag
    extends BaseTag
            implements UI, NameSpace
{
 
    public SpecialValuesTag()
    {
        super();
    }

    protected void doClean()
    {
        super.doClean();
        m_strWidth   = null;
        m_bFocused   = false;
        m_strValue   = null;
        m_strList    = null;
        m_bEnabled   = true;
    }

    public void setWidth(String strWidth)
    {
        m_strWidth = parseExpr(strWidth, "");
    }

    public void setFocused(String strFocused)
    {
        m_bFocused = parseExpr(strFocused, false);
    }

    public void setValue(String strValue)
    {
        m_strValue = parseExpr(strValue, "");
    }

    public void setList(String strList)
    {
        m_strList = parseExpr(strList, "");
    }

    public void setEnabled(String strEnabled)
    {
        m_bEnabled = parseExpr(strEnabled, false);
    }


    public int doStartTagDisplay()
            throws ServletException, IOException
    {

        NLSLocalizator localizator = getOptions().getLocalizator();

        // Width is stored as a ready CSS fragment, for example "width:10em", and is only published
        // when the attribute was set.
        if( m_strWidth != null )
            setRequestAttribute(WIDTH_ATTR, new StringBuffer("width:").append(m_strWidth).toString());
        setRequestAttribute(FOCUSED_ATTR, m_bFocused);
        setRequestAttribute(ENABLED_ATTR, m_bEnabled);
        if( m_strValue != null )
            setRequestAttribute(VALUE_ATTR, m_strValue);

        int iCount = 0;

        // The index is held as a String so MessageFormat does not apply number grouping; the
        // thousandth entry gets "$1000.value", not "$1,000.value".
        Object[] aIndexOptions = new Object[] { "0" };

        for(StringTokenizer tok = new StringTokenizer(m_strList, ",");
            tok.hasMoreTokens(); )
        {
            String key   = tok.nextToken();
            String value = (String)VALUES_MAP.get(key);

            String caption;
            // Only keys found in the value table get a localized caption. The value found for
            // "none" is an empty string, not null, so it still counts as a known key.
            if( value != null )
            {
                caption = WER.getResourceString(localizator, (String)RESOURCES_MAP.get(key));
            }
            else
            {
                // An unknown key is echoed as both its value and its caption, so custom entries
                // can be listed without a resource.
                value   = key;
                caption = key;
            }

            // For list "tab,foo" this sets "$0.value" to a tab character with a localized caption,
            // then "$1.value" and "$1.caption" both to "foo"; "$to" ends as 2.
            setRequestAttribute(MessageFormat.format(LIST_VALUE_ATTRS, aIndexOptions), value);
            setRequestAttribute(MessageFormat.format(LIST_CAPTION_ATTRS, aIndexOptions), caption);

            iCount ++;
            aIndexOptions[0] = String.valueOf(iCount);
        }
        
        // The count is one past the last index used, so the page can loop from 0 up to, but not
        // including, this value.
        setRequestAttribute(LIST_COUNT_ATTR, iCount);

        return EVAL_BODY_INCLUDE;

    }

    public String getJspName()
    {
        return "SpecialValuesUI";
    }

    public void doAfterJspIncluded()
    {
    }

    /**
     * Fills both tables under the same key, so a key is either present in both or in neither. The
     * resource key capitalizes the first letter: "pgBreak" gives "IDS_SpecialValuesTag_PgBreak".
     */
    private static void putMappingEntry(String strName, String strValue)
    {
        VALUES_MAP.put(strName, strValue);
        RESOURCES_MAP.put(strName, IDS_SPECIAL_VALUES + strName.substring(0, 1).toUpperCase() + strName.substring(1));
    }

    private static void initMappings()
    {
        putMappingEntry("none", "");
        putMappingEntry("tab", "\t");
        putMappingEntry("space", " ");
        putMappingEntry("comma", ",");
        putMappingEntry("period", ".");
        putMappingEntry("apostrophe", "'");
        putMappingEntry("quote", "\"");
        putMappingEntry("pgBreak", "\f");
        putMappingEntry("bmp", "BMP");
        putMappingEntry("gif", "GIF");
        putMappingEntry("jpeg", "JPEG");
        putMappingEntry("html", "HTML");
        putMappingEntry("txt", "TXT");
        putMappingEntry("doc", "DOC");
        putMappingEntry("lob", "LOB");
        putMappingEntry("continuous", "0");
    }

    // Attributes
    private String m_strWidth   = null;
    private boolean m_bFocused  = false;
    private String m_strValue   = null;
    private String m_strList    = null;
    private boolean m_bEnabled  = true;

    private static final Hashtable VALUES_MAP = new Hashtable();

    private static final String WIDTH_ATTR         = "$width";
    private static final String FOCUSED_ATTR       = "$focused";
    private static final String ENABLED_ATTR       = "$enabled";
    private static final String VALUE_ATTR         = "$";
    private static final String LIST_COUNT_ATTR    = "$to";
    private static final String LIST_CAPTION_ATTRS = "${0}.caption";
    private static final String LIST_VALUE_ATTRS   = "${0}.value";

    private static final Hashtable RESOURCES_MAP   = new Hashtable();
    private static final String IDS_SPECIAL_VALUES = "IDS_SpecialValuesTag_";

  /**
   * This block comes after both Hashtable fields in the source, so they are already created when
   * initMappings fills them. If it moved above them, the maps would still be null at that point.
   */
  static
  {
      initMappings();
  }
}
