/*
 * Keeps QMF global variables as named string values with comments in one case-sensitive
 * AdvancedProperties store. Both constructors and clear fill the DSQAO_ system values from
 * localized resources, and the one-argument constructor and clear also add the DSQDC, DSQEC and
 * DSQQW predefined values. Each comment is read from a resource key made of GVC_ plus the name.
 * Names matched by the DSQAO_ pattern are refused by setVariable and removeGlobalVar, while the
 * typed setters write them directly. Values reach variable substitution through updater objects
 * that read the store at call time.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.AdvancedProperties;
import com.ibm.qmf.util.struct.SimpleRegularExpression;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

public class GlobalVariables
{
    private static final String LICENSE_TEXT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static final String GVC_PREFIX = "GVC_"; // prefix for getting comment for global variable

    ///////////////////////////////////////////////////////
    // internals
    ///////////////////////////////////////////////////////
    private AdvancedProperties m_properties;
    /**
     * Matched against names in setVariable, removeGlobalVar and removeGlobalVars; set up by
     * setDsqaoDefaults.
     */
    private SimpleRegularExpression m_readonly;
    /**
     * Negated form of m_readonly, used only as the copy filter in fromProperties.
     */
    private SimpleRegularExpression m_volatile;
    /**
     * Source of the localizator for every resource lookup, read again on each setter call rather
     * than kept.
     */
    private NLSLocalizatorContainer m_lc;

    ///////////////////////////////////////////////////////
    // predefined static global variables
    ///////////////////////////////////////////////////////
    public static final String DSQAO_BATCH = "DSQAO_BATCH";
    public static final String DSQAO_CONNECT_ID = "DSQAO_CONNECT_ID";
    public static final String DSQAO_CURSOR_OPEN = "DSQAO_CURSOR_OPEN";
    public static final String DSQAO_DBCS = "DSQAO_DBCS";
    public static final String DSQAO_NLF_LANG = "DSQAO_NLF_LANG";
    public static final String DSQAO_NUM_FETCHED = "DSQAO_NUM_FETCHED";
    public static final String DSQAO_OBJ_NAME = "DSQAO_OBJ_NAME";
    public static final String DSQAO_OBJ_OWNER = "DSQAO_OBJ_OWNER";
    public static final String DSQAO_QMF_RELEASE = "DSQAO_QMF_RELEASE";
    public static final String DSQAO_QMF_VER_RLS = "DSQAO_QMF_VER_RLS";
    public static final String DSQAO_QUERY_MODEL = "DSQAO_QUERY_MODEL";
    public static final String DSQAO_QRY_SUBTYPE = "DSQAO_QRY_SUBTYPE";
    public static final String DSQAO_SYSTEM_ID = "DSQAO_SYSTEM_ID";

    public static final String DSQDC_CURRENCY = "DSQDC_CURRENCY";
    public static final String DSQDC_LIST_ORDER = "DSQDC_LIST_ORDER";
    public static final String DSQDC_DISPLAY_RPT = "DSQDC_DISPLAY_RPT";

    public static final String DSQEC_SHARE = "DSQEC_SHARE";
    public static final String DSQEC_NLFCMD_LANG = "DSQEC_NLFCMD_LANG";

    public static final String DSQQW_DQ = "DSQQW_DQ";
    public static final String DSQQW_SQ = "DSQQW_SQ";
    public static final String DSQQW_AUTOMATION = "DSQQW_AUTOMATION";
    public static final String DSQQW_CONNECTIONS = "DSQQW_CONNECTIONS";
    public static final String DSQQW_HTML_REFTEXT = "DSQQW_HTML_REFTEXT";
    public static final String DSQQW_RPT_ORIENT = "DSQQW_RPT_ORIENT";
    public static final String DSQQW_RPT_LEN_TYP = "DSQQW_RPT_LEN_TYP";
    public static final String DSQQW_RPT_WID_TYP = "DSQQW_RPT_WID_TYP";
    public static final String DSQQW_RPT_NUM_CHR = "DSQQW_RPT_NUM_CHR";
    public static final String DSQQW_RPT_NUM_LNS = "DSQQW_RPT_NUM_LNS";
    public static final String DSQQW_RPT_OUT_TYP = "DSQQW_RPT_OUT_TYP";
    public static final String DSQQW_RPT_COPIES = "DSQQW_RPT_COPIES";
    public static final String DSQQW_RPT_FONT = "DSQQW_RPT_FONT";
    public static final String DSQQW_RPT_FONT_BD = "DSQQW_RPT_FONT_BD";
    public static final String DSQQW_RPT_FONT_IT = "DSQQW_RPT_FONT_IT";
    public static final String DSQQW_RPT_FONT_SZ = "DSQQW_RPT_FONT_SZ";
    public static final String DSQQW_RPT_FONT_CS = "DSQQW_RPT_FONT_CS";
    public static final String DSQQW_RPT_USE_PS = "DSQQW_RPT_USE_PS";
    public static final String DSQQW_STRIP_SPACE = "DSQQW_STRIP_SPACE";
    public static final String DSQQW_SV_DATA_C_S = "DSQQW_SV_DATA_C_S";

    public static final String DSQEC_CC = "DSQEC_CC";
    public static final String DSQEC_SP_RS_NUM = "DSQEC_SP_RS_NUM";
    /**
     * The stored key string is DSQEC_RS_XML_STYLE; the _ID suffix exists only in the Java constant
     * name.
     */
    public static final String DSQEC_RS_XML_STYLE_ID = "DSQEC_RS_XML_STYLE";

    ///////////////////////////////////////////////////////
    // constructors
    ///////////////////////////////////////////////////////
    public GlobalVariables(NLSLocalizatorContainer lc)
    {
        // m_lc must be set first because setDsqaoDefaults reads resources through it.
        m_lc = lc;
        m_properties = new AdvancedProperties();
        setDsqaoDefaults();
        setPredefinedValues();
    }

    public GlobalVariables(AdvancedProperties properties, NLSLocalizatorContainer lc)
    {
        m_lc = lc;
        // Copies the given properties, then setDsqaoDefaults overwrites the DSQAO_ entries it
        // sets. Predefined values are not added, so DSQDC, DSQEC and DSQQW names exist only if the
        // source had them.
        m_properties = new AdvancedProperties(properties);
        setDsqaoDefaults();
    }

    ///////////////////////////////////////////////////////
    // special clearing and initializing funcions
    ///////////////////////////////////////////////////////
    public synchronized void clear()
    {
        // Drops user variables too, then rebuilds both default groups, unlike removeAllGlobalVars.
        m_properties.clear();
        setDsqaoDefaults();
        setPredefinedValues();
    }

    public boolean isReadonly(String name) {
        // Upper-cases the name before matching, so a lower-case spelling is checked the same as
        // its upper-case form.
        return m_readonly.matched(name.toUpperCase());
    }

    // remove all global variables except DSQxxxx ones
    public synchronized void removeAllGlobalVars() {
        SimpleRegularExpression sre = new SimpleRegularExpression("!DSQ");
        Enumeration enm = m_properties.names(sre);
        while(enm.hasMoreElements()) {
            String name = (String)enm.nextElement();
            m_properties.remove(name);
        }
    }

    public synchronized void removeGlobalVars(String [] names)
    {
        // remove global variables from array 'names'
        int i, n;

        // Read-only names are skipped silently here, whereas removeGlobalVar throws for them; a
        // null array or null element fails with NullPointerException.
        n = names.length;
        for (i=0;i<n;i++)
        {
            if (!isReadonly(names[i]))
                m_properties.remove(names[i]);
        }
    }

    public synchronized void removeGlobalVar(String varName) throws QMFException {
        // Throws QMFException code 18 before anything is removed, so a read-only name is left
        // intact.
        checkReadonlyGlobalVariable(varName);
        m_properties.remove(varName);
    }

    ///////////////////////////////////////////////////////
    // special setting funcions
    ///////////////////////////////////////////////////////
    private void setDsqaoDefaults()
    {
        // Store settings and both patterns are set here, so both constructors and clear get them.
        m_properties.setMainComments(" ");
        m_properties.setCaseSensitive(true);
        m_readonly = new SimpleRegularExpression("DSQAO_");
        m_volatile = new SimpleRegularExpression("!DSQAO_");

        NLSLocalizator l = m_lc.getLocalizator();

        m_properties.put(DSQAO_QMF_RELEASE, QMF.getResourceString(l, DSQAO_QMF_RELEASE),
                         getGlobalVariableComment(l, DSQAO_QMF_RELEASE));
        m_properties.put(DSQAO_QMF_VER_RLS, QMF.getResourceString(l, DSQAO_QMF_VER_RLS),
                         getGlobalVariableComment(l, DSQAO_QMF_VER_RLS));
        m_properties.put(DSQAO_SYSTEM_ID, QMF.getResourceString(l, DSQAO_SYSTEM_ID),
                         getGlobalVariableComment(l, DSQAO_SYSTEM_ID));
        // The typed setters below put values straight into the store without
        // checkReadonlyGlobalVariable, which is how these read-only DSQAO_ values get written.
        setBatchMode(1);
        // Starts with a blank eight-character connect ID and, through setObject(null), blank
        // object name, owner and subtype until a real object is set.
        setConnectID("        ");
        setCursorOpen(2);
        setDBCS(2);
        // Only the first character of the localized DSQAO_NLF_LANG resource is kept.
        setNlfLang(QMF.getResourceString(l, DSQAO_NLF_LANG).charAt(0));
        setNumFetched(0);
        setObject(null);
    }

    private String getGlobalVariableComment(NLSLocalizator l, String name)
    {
        // For example, DSQAO_BATCH takes its comment from the resource named GVC_DSQAO_BATCH.
        return QMF.getResourceString(l, GVC_PREFIX + name);
    }

    private void setPredefinedValue(String name)
    {
        m_properties.put(name,
                         QMF.getResourceString(m_lc.getLocalizator(), name),
                         QMF.getResourceString(m_lc.getLocalizator(), GVC_PREFIX + name));

    }

    /**
     * Public, so callers can re-apply the DSQDC, DSQEC and DSQQW defaults without clearing user
     * variables or DSQAO_ values.
     */
    public void setPredefinedValues()
    {
        setPredefinedValue(DSQDC_CURRENCY);
        setPredefinedValue(DSQDC_LIST_ORDER);
        setPredefinedValue(DSQDC_DISPLAY_RPT);

        setPredefinedValue(DSQEC_SHARE);
        setPredefinedValue(DSQEC_NLFCMD_LANG);

        setPredefinedValue(DSQQW_AUTOMATION);
        setPredefinedValue(DSQQW_CONNECTIONS);
        setPredefinedValue(DSQQW_DQ);
        setPredefinedValue(DSQQW_SQ);
        setPredefinedValue(DSQQW_HTML_REFTEXT);
        setPredefinedValue(DSQQW_RPT_ORIENT);
        setPredefinedValue(DSQQW_RPT_COPIES);
        setPredefinedValue(DSQQW_RPT_FONT);
        setPredefinedValue(DSQQW_RPT_FONT_BD);
        setPredefinedValue(DSQQW_RPT_FONT_IT);
        setPredefinedValue(DSQQW_RPT_FONT_SZ);
        setPredefinedValue(DSQQW_RPT_LEN_TYP);
        setPredefinedValue(DSQQW_RPT_NUM_CHR);
        setPredefinedValue(DSQQW_RPT_NUM_LNS);
        setPredefinedValue(DSQQW_RPT_FONT_CS);
        setPredefinedValue(DSQQW_RPT_OUT_TYP);
        setPredefinedValue(DSQQW_RPT_USE_PS);
        setPredefinedValue(DSQQW_RPT_WID_TYP);
        setPredefinedValue(DSQQW_STRIP_SPACE);
        setPredefinedValue(DSQQW_SV_DATA_C_S);

        setPredefinedValue(DSQEC_CC);
        setPredefinedValue(DSQEC_SP_RS_NUM);
        setPredefinedValue(DSQEC_RS_XML_STYLE_ID);
    }

    /**
     * Both load and save use UTF-8 whatever the platform default, so a saved file reads back with
     * the same encoding.
     */
    public synchronized void load(File filename) throws IOException
    {
        m_properties.load(filename, NLSManager.UTF8.getJavaEncodingName(), null);
    }

    public synchronized void save(File filename) throws IOException
    {
        m_properties.save(filename, NLSManager.UTF8.getJavaEncodingName(), null);
    }

    public synchronized Enumeration names() {
        // A null filter selects every name, DSQAO_ ones included.
        return m_properties.names(null);
    }

    public synchronized AdvancedProperties toProperties() {
        // Returns a new AdvancedProperties filled by copyTo with no filter, so adding or removing
        // entries there does not change this store.
        AdvancedProperties props = new AdvancedProperties();
        m_properties.copyTo(props, null);
        return props;
    }

    public synchronized void fromProperties(AdvancedProperties p) {
        // DSQAO_ variables are not copied
        m_properties.copyFrom(p, m_volatile);
    }

    ///////////////////////////////////////////////////////
    // special setting funcions
    // these functions throw exception in case variable is readonly
    ///////////////////////////////////////////////////////
    public void setVariable(String key, String value) throws QMFException {
        setVariable(key, value, null);
    }

    public synchronized void setVariable(String key, String value, String comment) throws QMFException
    {
        // Rejects read-only names with QMFException 18 before writing; any other name is added or
        // given the new value.
        checkReadonlyGlobalVariable(key);
        m_properties.put(key, value, null);
    }

    public void checkReadonlyGlobalVariable(String name) throws QMFException
    {
        // Unlike isReadonly, the name is matched as given, without upper-casing.
        if(m_readonly.matched(name))
            throw new QMFException(18, name);
    }

    ///////////////////////////////////////////////////////
    // only get functions
    ///////////////////////////////////////////////////////
    public synchronized boolean hasVariable(String key)
    {
        // True for any name whose stored value is non-null, an empty string included.
        return m_properties.get(key, null) != null;
    }

    public synchronized String getVariable(String key) {
        return m_properties.get(key, null);
    }

    public synchronized String getVariable(String key, String defPropValue) {
        return m_properties.get(key, defPropValue);
    }

    ///////////////////////////////////////////////////////
    // get/set static fields
    ///////////////////////////////////////////////////////
    public void setBatchMode(int dsqaoBatch)
    {
        // Only 1 and 2 are accepted and stored as "1" or "2"; any other value throws
        // IllegalArgumentException with the value as its message, leaving the old entry untouched.
        switch (dsqaoBatch) {
            case 1:
            case 2:
                m_properties.put(DSQAO_BATCH, String.valueOf(dsqaoBatch),
                                 getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_BATCH));
                break;
            default:
                throw new java.lang.IllegalArgumentException("" + dsqaoBatch);
        }
    }

    public void setConnectID(String dsqaoConnectId)
    {
        m_properties.put(DSQAO_CONNECT_ID, dsqaoConnectId,
                         getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_CONNECT_ID));
    }

    public void setCursorOpen(int dsqaoCursorOpen)
    {
        // Same 1-or-2 rule as setBatchMode.
        switch (dsqaoCursorOpen) {
            case 1:
            case 2:
                m_properties.put(DSQAO_CURSOR_OPEN, String.valueOf(dsqaoCursorOpen),
                                 getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_CURSOR_OPEN));
                break;
            default:
                throw new java.lang.IllegalArgumentException("" + dsqaoCursorOpen);
        }
    }

    public void setDBCS(int dsqaoDBCS)
    {
        // Same 1-or-2 rule as setBatchMode.
        switch (dsqaoDBCS) {
            case 1:
            case 2:
                m_properties.put(DSQAO_DBCS, String.valueOf(dsqaoDBCS),
                                 getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_DBCS));
                break;
            default:
                throw new java.lang.IllegalArgumentException("" + dsqaoDBCS);
        }
    }

    public void setNlfLang(char dsqaoNlfLang)
    {
        m_properties.put(DSQAO_NLF_LANG, String.valueOf(dsqaoNlfLang),
                         getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_NLF_LANG));
    }

    public void setNumFetched(int dsqaoNumFetched)
    {
        m_properties.put(DSQAO_NUM_FETCHED, StringUtils.alignStringToRight(String.valueOf(dsqaoNumFetched), ' ', 10),
                         getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_NUM_FETCHED));
    }

    public void setObject(QMFObject obj)
    {
        // Null resets the object values to blanks: fillSpaces(18) for the name, fillSpaces(8) for
        // the owner and a single space for the subtype.
        if (obj == null) {
            m_properties.put(DSQAO_OBJ_NAME, StringUtils.fillSpaces(18),
                             getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_OBJ_NAME));
            m_properties.put(DSQAO_OBJ_OWNER, StringUtils.fillSpaces(8),
                             getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_OBJ_OWNER));
            m_properties.put(DSQAO_QRY_SUBTYPE, " ",
                             getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_QRY_SUBTYPE));
        } else {
            m_properties.put(DSQAO_OBJ_NAME, obj.getName(),
                             getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_OBJ_NAME));
            m_properties.put(DSQAO_OBJ_OWNER, obj.getOwner(),
                             getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_OBJ_OWNER));
            // Only Query objects change the subtype: "3" for a PromptedQuery and "1" for any other
            // Query; for other objects the previous subtype stays as it was.
            if (obj instanceof Query) {
                String strQueryType;
                if (obj instanceof PromptedQuery) {
                    strQueryType = "3";
                } else {
                    strQueryType = "1";
                }
                m_properties.put(DSQAO_QRY_SUBTYPE, strQueryType,
                                 getGlobalVariableComment(m_lc.getLocalizator(), DSQAO_QRY_SUBTYPE));
            }
            // Setting an object also replaces DSQAO_CONNECT_ID with the session's logon user, so
            // every link in this chain must be non-null for a non-null object.
            setConnectID(obj.getSession().getQMFConnection().getLogonInfo().getUserLogin());
        }
    }

    ///////////////////////////////////////////////////////
    // interface implementation for VarTextUpdater
    class GlobalVariablesVarTextUpdater implements VarTextUpdater
    {
        private String m_strKey;
        GlobalVariablesVarTextUpdater(String strKey)
        {
            m_strKey = strKey;
        }
        /**
         * Reads the store on each call, so substitution sees the value current at that moment, and
         * a missing variable yields "".
         */
        public String getCurrentValue()
        {
            return m_properties.get(m_strKey, "");
        }
        public Object getRawCurrentValue() { return m_properties.get(m_strKey, "");}
        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Global;
        }
    }
    class GlobalVariablesVarTextUpdaterWideVersion implements VarTextUpdater
    {
        private String m_strKey;
        GlobalVariablesVarTextUpdaterWideVersion(String strKey)
        {
            m_strKey = strKey;
        }
        /**
         * Only this string value goes through StringUtils.enquoteWideCharacters;
         * getRawCurrentValue still returns the unquoted text.
         */
        public String getCurrentValue()
        {
            return StringUtils.enquoteWideCharacters(m_properties.get(m_strKey, ""));
        }
        public Object getRawCurrentValue() { return m_properties.get(m_strKey, "");}
        public VarTextVariableType getVariableClass() {
            return VarTextVariableType.Global;
        }
    }
    public VarTextUpdater canHandleVariable(VarTextVariable v)
    {
        return canHandleVariable(v, false);
    }
    /**
     * Drops one leading & and upper-cases the rest, so "&dsqqw_dq" looks up "DSQQW_DQ"; because
     * the store is case-sensitive, names stored in lower case are never found here. Returns null
     * when the name has no value, and bWideVersion picks the updater that enquotes wide
     * characters.
     */
    public VarTextUpdater canHandleVariable(VarTextVariable v, boolean bWideVersion)
    {
        String strName = v.getName();
        if (strName.startsWith("&"))
            strName = strName.substring(1);
        String strKey = strName.toUpperCase();
        if (m_properties.get(strKey, null) != null)
        {
            if(bWideVersion)
                return new GlobalVariablesVarTextUpdaterWideVersion(strKey);
            else
                return new GlobalVariablesVarTextUpdater(strKey);
        }

        return null;
    }

    /**
     * Selectors for getCurrentValue(int); any other number makes it return null.
     */
    public static final int KEY_OBJ_OWNER = 1;
    public static final int KEY_OBJ_NAME = 2;


    public String getCurrentValue(int key)
    {
        switch(key)
        {
            case KEY_OBJ_OWNER:
                // A missing entry gives "", unlike the null returned for an unknown selector.
                return m_properties.get(DSQAO_OBJ_OWNER, "");
            case KEY_OBJ_NAME:
                return m_properties.get(DSQAO_OBJ_NAME, "");
            default:
                return null;
        }
    }

    ///////////////////////////////////////////////////////
    // sample properties
    ///////////////////////////////////////////////////////
    public static void fillSampleProperties(AdvancedProperties props, NLSLocalizatorContainer lc)
    {
        // The target gets the resource main comment, case sensitivity and '_' as separator before
        // any entries are added.
        props.setMainComments(QMF.getResourceString(lc.getLocalizator(), "GVC_MAIN_COMMENT_TEXT"));
        props.setCaseSensitive(true);
        props.setSeparatorChar('_');

        // A fresh instance holds only the defaults and their resource comments, so the sample
        // never carries values from a running session.
        GlobalVariables gv = new GlobalVariables(lc);

        Enumeration enm = gv.names();
        while(enm.hasMoreElements())
        {
            String name = (String)enm.nextElement();
            props.put(name,
                      gv.m_properties.get(name, ""),
                      gv.m_properties.getComment(name));
        }
    }


    public void fillVartext(VarText vt)
    {
        // Attaches an updater to each variable this store can resolve; the others keep whatever
        // updater they had.
        for (int i = 0; i < vt.getNumVars(); i++) {
            VarTextVariable tmpVar = vt.getVariable(i);
            VarTextUpdater tmpUpdater = canHandleVariable(tmpVar);
            if (tmpUpdater != null) {
                tmpVar.setUpdater(tmpUpdater);
            }
        }
    }

    /**
     * Returns the DSQEC_SP_RS_NUM value as a non-negative int, or -1 when it is missing, not a
     * valid integer or negative; "3" gives 3, while "-2" and "abc" both give -1.
     */
    public int getSpRsNum()
    {
        String s = getVariable(GlobalVariables.DSQEC_SP_RS_NUM);
        int num = -1;
        if (s != null)
        {
            try
            {
                int n = Integer.parseInt(s);
                if (n >= 0)
                    num = n;
            }
            catch (NumberFormatException nfe)
            {
            }
        }
        return num;
    }
}
