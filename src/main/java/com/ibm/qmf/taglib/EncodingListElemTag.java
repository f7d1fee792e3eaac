/*
 * Custom tag that publishes an encoding list as request attributes for the JSP
 * "EncodingListElemUI". Items are numbered from 0. Each item gets "$n" for its value and "$n.name"
 * for its display text, and "$to" holds the item count. When autodetect is on, index 0 is an extra
 * automatic entry with an empty value, and the configured encodings follow from index 1. Size,
 * enabled and readonly flags travel alongside the items, and after the JSP is included some of
 * these keys are removed again.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class EncodingListElemTag extends BaseTag implements UI, NameSpace {
    /**
     * MessageFormat fills {0} with the item index, so item 3 becomes "$3" and "$3.name"; "$to"
     * takes the total count.
     */
    private static final String LIST_COUNT_ATTR = "$to";
    private static final String LIST_VALUES_ATTRS = "${0}";
    private static final String DISPLAY_NAMES_ATTRS = "${0}.name";

    protected static final String SIZE_ATTR = "$size";
    protected static final String ENABLED_ATTR = "$enabled";
    private static final String READONLY_ATTR = "$readonly";

    /**
     * Initial values match those restored in doClean, so a reused tag instance starts over from
     * the same defaults.
     */
    private int m_iSize = 1;
    private int m_iMaxLength = 0;

    private String m_strValue;
    private boolean m_bEnabled = true;

    /**
     * Values taken by m_iAutodetect; setAutodetect can also store other integers, and those take
     * the default branch of the switch.
     */
    private static final int AUTODETECT_NONE = 0;
    private static final int AUTODETECT_LANGUAGE_DEFAULT = 1;
    private static final int AUTODETECT_AUTODETECT = 2;

    private int m_iAutodetect = AUTODETECT_NONE;

    private String[] m_strEncodings;
    private boolean m_bReadonly = false;

    public EncodingListElemTag() {
    }

    protected void doClean() {
        super.doClean();
        m_iSize = 1;
        m_iMaxLength = 0;
        m_strValue = null;
        m_bEnabled = true;
        m_iAutodetect = AUTODETECT_NONE;
        m_strEncodings = null;
        m_bReadonly = false;
    }

    public void setValue(String attrValue) {
        m_strValue = parseExpr(attrValue, "");
    }

    public void setSize(String attrValue) {
        m_iSize = parseExpr(attrValue, 1);
    }

    public void setMaxlength(String attrValue) {
        m_iMaxLength = parseExpr(attrValue, 0);
    }

    public void setEnabled(String attrValue) {
        // The fallback passed here is false, although the field starts as true.
        m_bEnabled = parseExpr(attrValue, false);
    }

    public void setEncodings(String attrValue) {
        // Must resolve to a String[]; doStartTagDisplay reads its length without a null check.
        m_strEncodings = (String[]) findAttribute(attrValue);
    }

    public void setAutodetect(String attrValue) {
        // Lowercasing makes "TRUE" act like "true" (mode 1); "2" parses to the autodetect mode,
        // and "7" is stored as 7 and is later shown with the language-default label.
        String value = parseExpr(attrValue, "").toLowerCase();
        if (value.equals("true")) {
            m_iAutodetect = AUTODETECT_LANGUAGE_DEFAULT;
        } else if (value.equals("false")) {
            m_iAutodetect = AUTODETECT_NONE;
        } else {
            m_iAutodetect = StringUtils.parseInt(value, AUTODETECT_NONE);
        }
    }

    public void setReadonly(String attrValue) {
        m_bReadonly = parseExpr(attrValue, false);
    }

    public String getJspName() {
        return "EncodingListElemUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        if (m_strValue != null) {
            // The current value is exposed under "$" for the included JSP.
            setRequestAttribute("$", m_strValue);
        }

        int itemsCount = 0;
        if (m_iAutodetect != AUTODETECT_NONE) {
            Object[] args = { String.valueOf(itemsCount) };
            // The automatic entry always carries an empty value at index 0.
            setRequestAttribute(MessageFormat.format(LIST_VALUES_ATTRS, args), ""); // "${0}"

            switch (m_iAutodetect) {
            case AUTODETECT_AUTODETECT:
                setRequestAttribute(MessageFormat.format(DISPLAY_NAMES_ATTRS, args),
                        getResourceString("IDS_AppearanceOptionsTag_Localization_Auto"));
                // "${0}.name"
                break;
            case AUTODETECT_LANGUAGE_DEFAULT:
            // Any nonzero mode other than AUTODETECT_AUTODETECT falls through to here and uses the
            // encoding label.
            default:
                setRequestAttribute(MessageFormat.format(DISPLAY_NAMES_ATTRS, args),
                        getResourceString("IDS_EncodingListElemTag_Encoding_Auto"));
                // "${0}.name"
                break;
            }
            ++itemsCount;
        }

        int itemsTo = m_strEncodings.length;
        QMFOptions qmfOptions = (QMFOptions) getOptions();
        NLSLocalizator localizator = qmfOptions.getLocalizator();
        String enc;
        NLSEncodingData enData;
        for (int i = 0; i < itemsTo; ++i) {
            enc = m_strEncodings[i];
            // The returned data is used without a null check, so every listed encoding must be
            // known to NLSManager.
            enData = NLSManager.getEncodingData(enc);
            // The index continues from itemsCount: with autodetect on and encodings {"UTF-8",
            // "Cp1252"}, they land at "$1" and "$2", and "$to" becomes 3.
            Object[] args = { String.valueOf(itemsCount) };
            setRequestAttribute(MessageFormat.format(LIST_VALUES_ATTRS, args), enData.getName());
            // "${0}"
            setRequestAttribute(MessageFormat.format(DISPLAY_NAMES_ATTRS, args),
                    enData.getLocalizedDescription(localizator));
            // "${0}.name"

            ++itemsCount;
        }

        setRequestAttribute(LIST_COUNT_ATTR, itemsCount); // "$to"

        setRequestAttribute(SIZE_ATTR, m_iSize);
        setRequestAttribute(ENABLED_ATTR, m_bEnabled);
        setRequestAttribute(READONLY_ATTR, m_bReadonly);

        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
        // Only the count, size and enabled keys are removed here; "$", "$readonly" and the
        // per-item keys are left in the request.
        removeRequestAttribute(LIST_COUNT_ATTR);
        removeRequestAttribute(SIZE_ATTR);
        removeRequestAttribute(ENABLED_ATTR);
    }
}
