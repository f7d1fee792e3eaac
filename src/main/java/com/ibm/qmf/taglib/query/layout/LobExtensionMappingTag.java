/*
 * Bridges the extension mapping dialog page and the active LobExtensionMappingDocument. Display
 * publishes the mapping's keys as numbered rows, sorted with the user's locale collator. Save
 * rebuilds the mapping from the posted rows, and process handles add, remove, OK and cancel. The
 * row numbering set at display time is what save and remove rely on. OK writes the copy into the
 * grid and marks the underlying LobAssociationsDocument for a rebuild.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Properties;

import javax.servlet.ServletException;

/**
 * <code>LobExtensionMappingTag</code> class is a
 * communication delegate between the LobExtensionUI page and the document.
 * This class displays the file extension mapping of the document in
 * the LobExtensionUI page and passes back changes user
 * made in the UI to the document.
 */

public class LobExtensionMappingTag extends BaseTag implements UI,
                                                               PersistientFormProcessor {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings";

/*
Type 			Name 			Description
int 			$to				number of items
int 			${n}			index of the n-th item
String 			${n}.iname		name of the item
String 			${n}.ivalue		value of the item
*/
    private static final String DEFAULT_NAME = "lobext";

    private static final String ITEMS_COUNT_ATTR = "$to";
    private static final String ITEM_NAME_ATTRS = "${0}.iname";
    private static final String ITEM_VALUE_ATTRS = "${0}.ivalue";

    /**
     * Pattern for the row index attribute: index 2 gives $2.
     */
    private static final String IDS_ATTRS = "${0}";

    private static final String BUTTON_ADD = "$add";
    private static final String BUTTON_REMOVE = "$remove";

    // ------ INIT ------

    public LobExtensionMappingTag() {
        super();
        setName(DEFAULT_NAME);
    }

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

// ------------------------

    public int doStartTagDisplay() throws ServletException, IOException {
        LobExtensionMappingDocument document = (LobExtensionMappingDocument)getActiveDocument(class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument != null?class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument:(class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument = class$("com.ibm.qmf.taglib.query.layout.LobExtensionMappingDocument")));
        // Keys are sorted with a Collator for the session locale, so rows appear in language order
        // rather than hash order; for keys txt and bmp under English collation, bmp becomes row 0.
        Properties mapping = document.getMapping();
        String[] keys = mapping.keySet().toArray(StringUtils.EMPTY_STRING_ARRAY);
        Arrays.sort(keys, Collator.getInstance(getOptions().getLocale()));
        Object[] objMessageHolder = new Object[1];
        int sz = keys.length;
        for (int iIt = 0; iIt < sz; iIt++) {
            objMessageHolder[0] = String.valueOf(iIt);
            String name = keys[iIt];
            // Each row gets three attributes: $n holds n itself, and $n.iname and $n.ivalue hold
            // the key and its value.
            setRequestAttribute(MessageFormat.format(IDS_ATTRS, objMessageHolder), iIt);
            setRequestAttribute(MessageFormat.format(ITEM_NAME_ATTRS, objMessageHolder), name);
            setRequestAttribute(MessageFormat.format(ITEM_VALUE_ATTRS, objMessageHolder), mapping.getProperty(name));
        }
        // $to equals the number of keys, which is zero for an empty mapping.
        setRequestAttribute(ITEMS_COUNT_ATTR, sz);
        return EVAL_BODY_INCLUDE;
    }

    public String getJspName() {
        return "LobExtensionUI";
    }

    public void doAfterJspIncluded() {
    }

    public void doFormSave() throws ServletException, IOException {
        LobExtensionMappingDocument document = (LobExtensionMappingDocument)getActiveDocument(class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument != null?class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument:(class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument = class$("com.ibm.qmf.taglib.query.layout.LobExtensionMappingDocument")));
        // The mapping is cleared and rebuilt from the $to posted rows, so any row not posted is
        // dropped. A row without a posted name is stored under the empty key, and when two rows
        // carry the same name the later row wins.
        Properties mapping = document.getMapping();
        mapping.clear();
        int sz = findAttribute(ITEMS_COUNT_ATTR, 0);
        Object[] objMessageHolder = new Object[1];
        for (int iIt = 0; iIt < sz; iIt++)
        {
            objMessageHolder[0] = String.valueOf(iIt);
            mapping.setProperty(findAttribute(MessageFormat.format(ITEM_NAME_ATTRS, objMessageHolder), ""),
                    findAttribute(MessageFormat.format(ITEM_VALUE_ATTRS, objMessageHolder), ""));
        }
    }

    public void doFormProcess() throws ServletException, IOException {
        DocumentList documentList = getDocumentList(class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument != null?class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument:(class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument = class$("com.ibm.qmf.taglib.query.layout.LobExtensionMappingDocument")));
        LobExtensionMappingDocument document = (LobExtensionMappingDocument)documentList.getActiveDocument();

        if (isButtonPressed("$close") || isButtonPressed("$cancel")) {
            // Close and cancel drop the working copy, leaving the grid's extension table
            // unchanged.
            documentList.removeActiveDocument();
        } else if (isButtonPressed(BUTTON_ADD)){
            Properties mapping = document.getMapping();
            // Add inserts an empty key with an empty value; pressing add again overwrites that
            // same entry, so at most one blank row exists.
            mapping.setProperty("", "");
            removeSessionAttribute(BUTTON_ADD);
        } else if (isButtonPressed(BUTTON_REMOVE)) {
            // A negative index means no row is selected, and nothing is removed. The key is taken
            // from the name posted for that row, so the row numbering must match the sorted order
            // shown at display time.
            int selIndex = GridTag.getSelectedIndex("", this);
            if (selIndex >= 0) {
                Object[] objMessageHolder = new Object[1];
                objMessageHolder[0] = String.valueOf(selIndex);
                String name = findAttribute(MessageFormat.format(ITEM_NAME_ATTRS, objMessageHolder), "");
                Properties mapping = document.getMapping();
                mapping.remove(name);
            }
            removeSessionAttribute(BUTTON_REMOVE);
        } else if (isButtonPressed("$ok")) {
            documentList.removeActiveDocument();
            // After apply, the LobAssociationsDocument is told to force a rebuild, so its
            // rebuildGrid in LobAssociationsTag restarts the preview generator when that dialog is
            // closed or confirmed.
            document.apply();
            ((LobAssociationsDocument)getActiveDocument(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument != null?class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument:(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument = class$("com.ibm.qmf.taglib.query.layout.LobAssociationsDocument")))).forceRebuild();
        }
    }

    static Class class$(java.lang.String x0)
    {
        try
        {
            // Loads a class by name for the cached class fields, turning ClassNotFoundException
            // into NoClassDefFoundError with the same message.
            return Class.forName(x0);
        }
        catch (ClassNotFoundException x1)
        {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
    /**
     * Caches for the two document classes this tag looks up, filled on first use.
     */
    static Class class$com$ibm$qmf$taglib$query$layout$LobExtensionMappingDocument;
    static Class class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument;

}
