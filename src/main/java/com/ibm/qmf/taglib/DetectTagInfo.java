/*
 * Holds the client capabilities that a page reports as strings, in three groups: browser, Java and
 * screen. Each group is parsed by its own load method into its own NamedParametersList, and that
 * method also sets the group's detected flag. The typed getters read one key from the browser or
 * Java list and turn it into a boolean or a raw string. canShowExpressionBuilder combines several
 * of those getters into a single decision. The getters never check the detected flags, so calling
 * them before the matching load reads whatever the still-empty list returns.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.scriptutil.NamedParametersList;

public class DetectTagInfo {

    /**
     * Keys for entries in the browser list; each browserIs* getter looks up exactly one of them.
     */
    public final static String BROWSER_IS_IE = "isIE";
    public final static String BROWSER_IS_IE4UP = "isIE4up";
    public final static String BROWSER_IS_IE5UP = "isIE5up";
    public final static String BROWSER_IS_IE55UP = "isIE55up";
    public final static String BROWSER_IS_IE6UP = "isIE6up";

    public final static String BROWSER_IS_DOM1CORE = "isDOM1Core";
    public final static String BROWSER_IS_DOM2CORE = "isDOM2Core";
    public final static String BROWSER_IS_DOM2STYLE_SHEET = "isDOM2StyleSheet";
    public final static String BROWSER_IS_DOM2CanComputeStyle = "isDOM2CanComputeStyle";
    public final static String BROWSER_IS_DOM2CSS = "isDOM2CSS";
    public final static String BROWSER_IS_DOM2CSS2 = "isDOM2CSS2";

    /* Some DOM2 events */
    public final static String BROWSER_IS_DOM2EVENTS = "isDOM2Events";
    public final static String BROWSER_IS_DOM2UIEVENTS = "isDOM2UIEvents";
    public final static String BROWSER_IS_DOM2MOUSE_EVENTS = "isDOM2MouseEvents";
    public final static String BROWSER_IS_DOM2MUTATION_EVENTS = "isDOM2MutationEvents";
    public final static String BROWSER_IS_DOM2HTML_EVENTS = "isDOM2HTMLEvents";
    public final static String BROWSER_IS_DOM2KEY_EVENTS = "isDOM2KeyEvents";

    public final static String BROWSER_IS_DOM2RANGE = "isDOM2Range";
    public final static String BROWSER_IS_DOM2TRAVERSAL = "isDOM2Traversal";

    public final static String BROWSER_IS_SELECTION_TRAVERSABLE = "isSelectionTraversable";

    /**
     * Keys for entries in the Java list, read by the java* getters below.
     */
    public final static String JAVA_IS_ENABLED = "isJavaEnabled";
    public final static String JAVA_VERSION = "javaVersion";
    public final static String JAVA_IS_LIVE_CONNECT_SUPPORTED = "isLiveConnectSupported";

    /**
     * Only the matching load method sets these flags, and only when it gets non-empty input;
     * nothing in this class clears them again.
     */
    private boolean m_bBrowserDetected = false;
    private boolean m_bJavaDetected = false;
    private boolean m_bScreenSettingsDetected = false;

    /**
     * Each list is filled only by its load method; this class has no getter that reads the screen
     * list.
     */
    private NamedParametersList m_npListBrowserInfo = new NamedParametersList();
    private NamedParametersList m_npListJavaInfo = new NamedParametersList();
    private NamedParametersList m_npListScreenInfo = new NamedParametersList();

    public DetectTagInfo() {

    }

    public boolean isBrowserDetected() {
        return m_bBrowserDetected;
    }

    public boolean isJavaDetected() {
        return m_bJavaDetected;
    }

    public boolean isScreenSettingsDetected() {
        return m_bScreenSettingsDetected;
    }

    /**
     * A null or empty string leaves both the list and the flag untouched, so an earlier successful
     * load still counts as detected.
     */
    public void loadBrowserInfoFromString(String str) {
        if (str != null && str.length() > 0) {
            // Browser detected here
            m_npListBrowserInfo.loadFromString(str);
            m_bBrowserDetected = true;
        }
    }

    public void loadJavaInfoFromString(String str) {
        if (str != null && str.length() > 0) {
            // Some java info
            m_npListJavaInfo.loadFromString(str);
            m_bJavaDetected = true;
        }
    }

    public void loadScreenSettingsFromString(String str) {
        if (str != null && str.length() > 0) {
            // Screen settings detected here
            m_npListScreenInfo.loadFromString(str);
            m_bScreenSettingsDetected = true;
        }
    }

    // Browser wrapping section :
    //    ---------------------------------------------------------------------------------------
    //
    public boolean browserIsIE() {
        // Boolean.valueOf yields true only for "true" ignoring case, so "TRUE" reads as true while
        // "yes", "1" or null read as false; every boolean getter here converts its value the same
        // way.
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_IE)).booleanValue();
    }

    public boolean browserIsIE4up() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_IE4UP)).booleanValue();
    }

    public boolean browserIsIE5up() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_IE5UP)).booleanValue();
    }

    public boolean browserIsIE55up() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_IE55UP)).booleanValue();
    }

    public boolean browserIsIE6up() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_IE6UP)).booleanValue();
    }

    public boolean browserIsDOM1Core() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM1CORE)).booleanValue();
    }

    public boolean browserIsDOM2Core() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2CORE)).booleanValue();
    }

    public boolean browserIsDOM2CanComputeStyle() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2CanComputeStyle))
                .booleanValue();
    }

    public boolean browserIsDOM2StyleSheet() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2STYLE_SHEET))
                .booleanValue();
    }

    public boolean browserIsDOM2CSS() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2CSS)).booleanValue();
    }

    public boolean browserIsDOM2CSS2() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2CSS2)).booleanValue();
    }

    public boolean browserIsDOM2Events() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2EVENTS)).booleanValue();
    }

    public boolean browserIsDOM2MouseEvents() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2MOUSE_EVENTS))
                .booleanValue();
    }

    public boolean browserIsDOM2UIEvents() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2UIEVENTS)).booleanValue();
    }

    public boolean browserIsDOM2MutationEvents() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2MUTATION_EVENTS))
                .booleanValue();
    }

    public boolean browserIsDOM2HTMLEvents() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2HTML_EVENTS))
                .booleanValue();
    }

    //Check DOM2 range support
    public boolean browserIsDOM2Range() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2RANGE)).booleanValue();
    }

    public boolean browserIsDOM2Traversal() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_DOM2TRAVERSAL)).booleanValue();
    }

    public boolean browserIsSelectionTraversable() {
        return Boolean.valueOf(m_npListBrowserInfo.get(BROWSER_IS_SELECTION_TRAVERSABLE))
                .booleanValue();
    }

    // Java wrapping section :
    //    ---------------------------------------------------------------------------------------
    //
    public boolean javaIsEnabled() {
        return Boolean.valueOf(m_npListJavaInfo.get(JAVA_IS_ENABLED)).booleanValue();
    }

    public String javaVersion() {
        // Unlike the other getters, this returns the stored text unconverted, so a caller must
        // handle whatever the list returns for a missing key.
        return m_npListJavaInfo.get(JAVA_VERSION);
    }

    public boolean javaIsLiveConnectSupported() {
        return Boolean.valueOf(m_npListJavaInfo.get(JAVA_IS_LIVE_CONNECT_SUPPORTED))
                .booleanValue();
    }

    // Public accessors
    //    ---------------------------------------------------------------------------------------
    //
    public boolean canShowExpressionBuilder() {
        // Selection traversal alone is enough; otherwise DOM2 core, enabled Java and LiveConnect
        // are all required. For example, traversable=false, DOM2Core=true, Java enabled=true and
        // LiveConnect=false gives false.
        if (browserIsSelectionTraversable())
            return true;
        if (browserIsDOM2Core() && javaIsEnabled() && javaIsLiveConnectSupported())
            return true;
        return false;
    }

}
