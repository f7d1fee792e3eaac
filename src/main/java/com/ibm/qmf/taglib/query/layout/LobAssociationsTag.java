/*
 * Bridges the LOB association dialog page and a LobAssociationsDocument, which holds a TempAttrCol
 * working copy of one column. On display it publishes the current association mode, extension and
 * associated column as request attributes, along with the names of the layout's character-type
 * columns. On save it reads the posted values back into the TempAttrCol. On process it handles the
 * dialog buttons: OK applies the document, close and cancel discard it, and the mapping button
 * opens a LobExtensionMappingDocument on top, seeded with the grid's extension table and values
 * read from the associated result column.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.dbio.DBIOUtils;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.util.DebugTracer;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import javax.servlet.ServletException;

/**
 * <code>LobAssociationsTag</code> class is a
 * communication delegate between the LobAssocUI page and the document.
 * This class displays properties of LOB Associations document in
 * the LobAssocUI page and passes back changes user
 * made in the UI to the document.
 */

public class LobAssociationsTag extends BaseTag implements UI,
                                                            PersistientFormProcessor {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings";
    private static final String DEFAULT_NAME = "lobassoc";
/* -- display attributes --
Type 			Name 		Description
boolean 		$byext		Select LOB files by extension (not by column)
String 			$extension	File extension for the LOB column, "LOB" if none is set
String 			$column		Name of the associated column (AttrCol.getName())
int 			$column.to	Number of columns offered for association
String 			$column.{i}	Name of the i-th column offered for association
*/
    private static final String BY_EXT_ATTR = "$byext";
    private static final String EXTENSION_ATTR = "$extension";
    private static final String ASSOCIATED_COLUMN_ATTR = "$column";
    private static final String COLUMNS_COUNT_ATTR = "$column.to";
    /**
     * MessageFormat pattern: formatting with index 0 yields $column.0, with index 1 yields
     * $column.1, and so on.
     */
    private static final String COLUMN_NAME_ATTRS = "$column.{0}";

// ------ INIT ------

    public LobAssociationsTag() {
        super();
        // doClean restores this same name, so a cleaned and reused tag instance keeps it.
        setName(DEFAULT_NAME);
    }

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

// ------------------------

    public int doStartTagDisplay() throws ServletException, IOException {
        // The document class object is resolved once through class$ and cached in a static field;
        // the active document of that class must be a LobAssociationsDocument for the cast.
        LobAssociationsDocument document = (LobAssociationsDocument) getActiveDocument(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument != null?class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument:(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument = class$("com.ibm.qmf.taglib.query.layout.LobAssociationsDocument")));
        TempAttrCol column = document.getColumn();
        GridLayout layout = document.getLayout();
        // association type 2 means "by column"
        boolean byext = column.getLobAssocType() != LayoutConst.ASSOCIATION_BY_COLUMN;
        // The extension shown is the stored one, or LOB when it is null or empty; byext above is
        // true for every association type other than by-column.
        String extension = column.getLobExtension();
        if ((extension == null) || (extension.length() == 0)) {
            extension = "LOB";
        }

        setRequestAttribute(BY_EXT_ATTR, byext); // boolean
        setRequestAttribute(EXTENSION_ATTR, extension);
        // Only this attribute is removed again in doAfterJspIncluded once the page has been
        // rendered.
        setRequestAttribute(ASSOCIATED_COLUMN_ATTR, column.getLobAssocColumn());
        int sz = layout.getColumnsNum();
        // Only VARCHAR, CHAR, LONGVARCHAR and GRAPHIC columns are offered, and the counter numbers
        // them densely: for layout columns INT, VARCHAR, CHAR the attributes become $column.0 and
        // $column.1, and $column.to is set to 2 after the loop.
        int to = 0;
        Object[] objMessageHolder = new Object[1];
        for (int iCol = 0; iCol < sz; iCol++) {
            AttrCol col = layout.getColumn(iCol);
            boolean include = false;
            switch (col.getType()) {
                case AttrCol.RSDT_VARCHAR:
                case AttrCol.RSDT_CHAR:
                case AttrCol.RSDT_LONGVARCHAR:
                case AttrCol.RSDT_GRAPHIC:
                    include = true; // We should include String columns only.
                    break;
            }
            if (include == true) {
                objMessageHolder[0] = String.valueOf(to);
                setRequestAttribute(MessageFormat.format(COLUMN_NAME_ATTRS, objMessageHolder), col.getName());
                to++;
            }
        }
        setRequestAttribute(COLUMNS_COUNT_ATTR, to);

        return EVAL_BODY_INCLUDE;
    }

    public String getJspName() {
        return "LobAssocUI";
    }

    public void doAfterJspIncluded() {
        removeRequestAttribute(ASSOCIATED_COLUMN_ATTR);
    }

    public void doFormSave() throws ServletException, IOException {
        // The posted $byext flag decides which half of the association is written; the other half
        // keeps whatever value the working copy already had.
        LobAssociationsDocument document = (LobAssociationsDocument) getActiveDocument(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument != null?class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument:(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument = class$("com.ibm.qmf.taglib.query.layout.LobAssociationsDocument")));
        TempAttrCol column = document.getColumn();

        if (findAttribute(BY_EXT_ATTR, false) == true) {
            // The extension defaults to an empty string when not posted, which setLobExtension
            // stores as null.
            column.setLobAssocType(LayoutConst.ASSOCIATION_CONSTANT);
            column.setLobExtension(findAttribute(EXTENSION_ATTR, ""));
        } else {
            // By-column mode stores the posted column name, or an empty string if none was posted.
            column.setLobAssocType(LayoutConst.ASSOCIATION_BY_COLUMN);
            column.setLobAssocColumn(findAttribute(ASSOCIATED_COLUMN_ATTR, ""));
        }

        // Removes $column from the session scope once it has been read into the working copy.
        removeSessionAttribute(ASSOCIATED_COLUMN_ATTR);
    }

// ------------------------

    public void doFormProcess() throws ServletException, IOException {
        // The document list is fetched, not just the active document, because the buttons push
        // documents onto it or pop them off.
        DocumentList documentList = getDocumentList(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument != null?class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument:(class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument = class$("com.ibm.qmf.taglib.query.layout.LobAssociationsDocument")));
        LobAssociationsDocument document = (LobAssociationsDocument)documentList.getActiveDocument();
        if (isButtonPressed("$close") || isButtonPressed("$cancel")) {
            // Close and cancel pop the dialog without applying; the preview is restarted only if a
            // rebuild was forced earlier, for example by an applied extension mapping.
            documentList.removeActiveDocument();
            rebuildGrid(document);
        } else if (isButtonPressed("$mapping")) {
            removeSessionAttribute("$mapping");
            // The grid's extension table is cloned so the mapping dialog edits a copy; the grid
            // changes only when that dialog's OK calls apply.
            Properties props = (Properties) document.getLayout().getExtensions().clone();

            try {
                // column stays -1 when the associated column name matches no layout column or
                // names a calculated column, and then no values are read from the result set.
                int column = -1;
                AttrCol attrCol = document.getLayout().getColumn(document.getColumn().getLobAssocColumn());
                if ((attrCol != null) && (!attrCol.isCalculated())) {
                    column = attrCol.getDBIndex();
                }
                if (column != -1) {
                    // The column's DB index plus one is passed, so a column at DB index 0 is read
                    // as position 1; props is passed along with it.
                    DBIOUtils.getColumnValues(props,
                            document.getQuery().getQueryResults().getResultSet(document.getDSIndex()),
                            column + 1);
                }
            } catch (QMFDbioException e) {
                // A database failure is only traced, and the mapping dialog still opens with the
                // props gathered so far.
                DebugTracer.errPrintStackTrace(e);
            }
            // The new document is pushed as the active document, so the mapping dialog is shown
            // above this one until it is popped.
            documentList.addActiveDocument(new LobExtensionMappingDocument(document.getLayout(), props));
        } else if (isButtonPressed("$ok")) {
            documentList.removeActiveDocument();
            // OK pops the dialog and applies the document, then lets rebuildGrid decide whether
            // the preview must be restarted.
            document.apply();
            rebuildGrid(document);
        }
    }

    protected void rebuildGrid(LobAssociationsDocument document) {
        // The preview generator is restarted only when the document reports a forced rebuild;
        // otherwise nothing is regenerated.
        if (document.wasRebuildForced() == true) {
            getWebSessionContext().getOperations().restartPreviewGenerator(false);
        }
    }


    /**
     * Loads a class by name for the cached class field, turning ClassNotFoundException into
     * NoClassDefFoundError with the same message.
     */
    static Class class$(java.lang.String x0)
    {
        try
        {
            return Class.forName(x0);
        }
        catch (ClassNotFoundException x1)
        {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
    /**
     * Cache for the LobAssociationsDocument class, filled on first use by the getActiveDocument
     * and getDocumentList calls.
     */
    static Class class$com$ibm$qmf$taglib$query$layout$LobAssociationsDocument;

}
