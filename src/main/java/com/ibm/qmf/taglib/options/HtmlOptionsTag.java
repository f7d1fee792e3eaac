/*
 * Shows and saves the HTML wrapping options of the active OptionsDocument: the html, body and
 * table tag parameters, the table border width, and a prefix/suffix pair for each of 18 wrapper
 * type codes. WRAPPERS_MAP turns each numeric code into a short name, and WRAPPER_ATTRS combines
 * that name into the request attribute keys the OptionsHtmlUI page reads and posts.
 * doStartTagDisplay and doFormSave walk the same codes in the same order. As a result, every
 * displayed prefix and suffix field is read back into the options' prefix and suffix tables under
 * the same Integer code.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebUserOptions;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.ServletException;

/**
 * Html options tag.
 */
public final class HtmlOptionsTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {

    private static final String DEFAULT_NAME = "html";

    private static final String HTML_PARAM_ATTR = "$htmlparam";

    private static final String BODY_PARAM_ATTR = "$bodyparam";

    private static final String TABLE_PARAM_ATTR = "$tableparam";

    private static final String TABLE_BORDER_ATTR = "$tableborder";

    /**
     * MessageFormat pattern for wrapper keys, where {0} is the short name from WRAPPERS_MAP and
     * {1} is prefix or suffix; for example, type 131 gives $wrapper.b1h.prefix.
     */
    private static final String WRAPPER_ATTRS = "$wrapper.{0}.{1}";

    private static final String PREFIX = "prefix";

    private static final String SUFFIX = "suffix";

    /**
     * Filled once by the static block and only read afterwards; its Integer keys are the same
     * codes used as keys in the options' prefix and suffix tables.
     */
    private static final Hashtable WRAPPERS_MAP = new Hashtable();
    static {
        intiWrappersMap();
    };

    /**
     * Codes 131 to 136 and 201 to 206 are the per-level pairs walked by the loops below; the other
     * six codes are handled one by one.
     */
    private static final void intiWrappersMap() {
        WRAPPERS_MAP.put(new Integer(110), "ph");
        WRAPPERS_MAP.put(new Integer(120), "pf");
        WRAPPERS_MAP.put(new Integer(131), "b1h");
        WRAPPERS_MAP.put(new Integer(201), "b1f");
        WRAPPERS_MAP.put(new Integer(132), "b2h");
        WRAPPERS_MAP.put(new Integer(202), "b2f");
        WRAPPERS_MAP.put(new Integer(133), "b3h");
        WRAPPERS_MAP.put(new Integer(203), "b3f");
        WRAPPERS_MAP.put(new Integer(134), "b4h");
        WRAPPERS_MAP.put(new Integer(204), "b4f");
        WRAPPERS_MAP.put(new Integer(135), "b5h");
        WRAPPERS_MAP.put(new Integer(205), "b5f");
        WRAPPERS_MAP.put(new Integer(136), "b6h");
        WRAPPERS_MAP.put(new Integer(206), "b6f");
        WRAPPERS_MAP.put(new Integer(170), "ch");
        WRAPPERS_MAP.put(new Integer(171), "dbh");
        WRAPPERS_MAP.put(new Integer(180), "dt");
        WRAPPERS_MAP.put(new Integer(190), "ft");
    }

    /**
     * Constructor
     *  
     */
    public HtmlOptionsTag() {
        super();
        setName(DEFAULT_NAME);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doClean()
     */
    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.UI#getJspName()
     */
    public String getJspName() {
        return "OptionsHtmlUI";
    }

    /**
     * display wrapper
     * 
     * @param options -
     *            options
     * @param type -
     *            wrapper type
     */
    private void displayWrapper(WebUserOptions options, int type) {
        // Integer compares by value, so this new instance finds the entry stored under the same
        // code in every table.
        Integer key = new Integer(type);
        Object args[] = new Object[2];

        args[0] = WRAPPERS_MAP.get(key);

        args[1] = PREFIX;
        // The prefix and suffix for one code go to two keys that differ only in their last part.
        setRequestAttribute(MessageFormat.format(WRAPPER_ATTRS, args), options.getHtmlPrefixes().get(key));
        args[1] = SUFFIX;
        setRequestAttribute(MessageFormat.format(WRAPPER_ATTRS, args), options.getHtmlSuffixes().get(key));
    }

    /**
     * parse wrapper
     * 
     * @param options -
     *            options
     * @param type -
     *            wrapper type
     */
    private void parseWrapper(WebUserOptions options, int type) {
        Integer key = new Integer(type);
        Object args[] = new Object[2];

        args[0] = WRAPPERS_MAP.get(key);

        args[1] = PREFIX;
        // An absent field stores null under the code, replacing any earlier prefix; the suffix
        // below is handled the same way.
        options.getHtmlPrefixes().put(key, findAttribute(MessageFormat.format(WRAPPER_ATTRS, args), null));
        args[1] = SUFFIX;
        options.getHtmlSuffixes().put(key, findAttribute(MessageFormat.format(WRAPPER_ATTRS, args), null));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doStartTagDisplay()
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        OptionsDocument document = (OptionsDocument) getActiveDocument(OptionsDocument.class);
        WebUserOptions options = document.getOptions();

        setRequestAttribute(HTML_PARAM_ATTR, options.getHtmlTag());
        setRequestAttribute(BODY_PARAM_ATTR, options.getBodyTag());
        setRequestAttribute(TABLE_PARAM_ATTR, options.getTableParams());
        // The border width goes to the page as read; on save, a missing field stores 0.
        setRequestAttribute(TABLE_BORDER_ATTR, options.getTableBorderWidth());

        displayWrapper(options, 110);
        displayWrapper(options, 120);

        // break headers and footers for levels 1 to 6
        for (int i = 1; i <= 6; i++) {
            displayWrapper(options, 130 + i);
            displayWrapper(options, 200 + i);
        }

        displayWrapper(options, 170);
        displayWrapper(options, 171);
        displayWrapper(options, 180);
        displayWrapper(options, 190);

        return EVAL_BODY_INCLUDE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doAfterJspIncluded()
     */
    public void doAfterJspIncluded() {
        // Only the four scalar attributes are removed; the wrapper attributes stay in the request.
        removeRequestAttribute(HTML_PARAM_ATTR);
        removeRequestAttribute(BODY_PARAM_ATTR);
        removeRequestAttribute(TABLE_PARAM_ATTR);
        removeRequestAttribute(TABLE_BORDER_ATTR);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormSave()
     */
    public void doFormSave() throws ServletException, IOException {
        OptionsDocument document = (OptionsDocument) getActiveDocument(OptionsDocument.class);
        WebUserOptions options = document.getOptions();

        // The HTML group is registered with the document before any option is written.
        document.registerChanges(QMFOptions.PS_Html);

        // Missing text fields store an empty string.
        options.setHtmlTag(findAttribute(HTML_PARAM_ATTR, ""));
        options.setBodyTag(findAttribute(BODY_PARAM_ATTR, ""));
        options.setTableParams(findAttribute(TABLE_PARAM_ATTR, ""));
        options.setTableBorderWidth(findAttribute(TABLE_BORDER_ATTR, 0));

        // Same codes and order as doStartTagDisplay, so each key shown on the page is read back.
        parseWrapper(options, 110);
        parseWrapper(options, 120);

        for (int i = 1; i <= 6; i++) {
            parseWrapper(options, 130 + i);
            parseWrapper(options, 200 + i);
        }

        parseWrapper(options, 170);
        parseWrapper(options, 171);
        parseWrapper(options, 180);
        parseWrapper(options, 190);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess()
     */
    public void doFormProcess() throws ServletException, IOException {
    }

}
