/*
 * Builds a grid of the documents at the current document level and switches the active document
 * when a cell or the all-documents window is used. Setters take the maximum label length, columns
 * per row, cell padding and spacing, and a display mode; doClean restores the defaults.
 * doStartTagDisplay lays out the non-modal documents row by row into "$row.col.*" request
 * attributes and also emits a script map keyed by document index. doFormProcess reads the same
 * keys back to find the pressed cell and its real document index. A session flag records whether
 * the all-documents view was requested.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentContextTag;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class TaskBarTag extends BaseTag
    implements UI, NameSpace, PersistientFormProcessor
{

    public TaskBarTag()
    {
        // A maxlength of -1 disables label truncation. The other defaults are unlimited columns,
        // padding 1, spacing 0 and normal mode.
        m_iMaxLength = -1;
        m_iMaxCols = DEFAULT_MAXCOLS;
        m_iCellpadding = DEFAULT_CELLPADDING;
        m_iCellspacing = DEFAULT_CELLSPACING;
        m_iMode = DEFAULT_MODE;
        setName("taskbar");
    }

    protected void doClean()
    {
        super.doClean();
        setName("taskbar");
        m_iMaxCols = DEFAULT_MAXCOLS;
        m_iMaxLength = -1;
        m_iCellpadding = DEFAULT_CELLPADDING;
        m_iCellspacing = DEFAULT_CELLSPACING;
        m_iMode = DEFAULT_MODE;
    }

    public final void setMaxlength(String strValue)
    {
        // Unparsable input gives -1. Any value of 3 or less leaves labels untouched, because
        // doStartTagDisplay truncates only above 3.
        m_iMaxLength = parseExpr(strValue, -1);
    }

    public final void setMaxcols(String strValue)
    {
        strValue = parseExpr(strValue, "");
        // "unlimited" and "autoscroll" map to -1 and -2. Other text is parsed as a number, falling
        // back to -1 on failure. Zero or a negative number never wraps, because wrapping needs a
        // positive count.
        if(strValue.equals("unlimited"))
            m_iMaxCols = MAXCOLS_UNLIMITED;
        else
        if(strValue.equals("autoscroll"))
            m_iMaxCols = MAXCOLS_AUTOSCROLL;
        else
            m_iMaxCols = StringUtils.parseInt(strValue, DEFAULT_MAXCOLS);
    }

    public final void setCellpadding(String value)
    {
        // Unparsable input keeps the current value.
        m_iCellpadding = parseExpr(value, m_iCellpadding);
    }

    public final void setCellspacing(String value)
    {
        m_iCellspacing = parseExpr(value, m_iCellspacing);
    }

    public final void setMode(String value)
    {
        // Unknown or empty mode text falls back to normal.
        value = parseExpr(value, "normal");
        if(value.equals("alldoc"))
            m_iMode = MODE_ALLDOC;
        else
        if(value.equals("full"))
            m_iMode = MODE_FULL;
        else
            m_iMode = MODE_NORMAL;
    }

    private String getModeAsString()
    {
        // Reverses setMode; any unrecognised code gives "normal".
        switch(m_iMode)
        {
        default:
            break;

        case MODE_ALLDOC:
            return "alldoc";

        case MODE_FULL:
            return "full";
        }
        return "normal";
    }

    public String getJspName()
    {
        return "TaskBarUI";
    }

    public int doStartTagDisplay()
        throws ServletException, IOException
    {
        DocumentList docs = getDocumentList(DocumentContextTag.getCurrentDocumentLevel(this));
        // The count, the active index and each document are read while holding the list's monitor,
        // so code that also synchronizes on the list cannot change it in between.
        synchronized(docs)
        {
            String strMode = getModeAsString();
            setRequestAttribute("$taskbarMode", strMode);
            if(findAttribute("$all_docs_requested", false))
                setRequestAttribute("$alldocButtonMode", "pressed");
            else
                setRequestAttribute("$alldocButtonMode", "normal");
            int iViewCount = docs.getDocumentsCount();
            // Only the active document's modality is checked. When it is modal, every cell is
            // "disabled" and "$enabled" is false; an empty list also sets "$enabled" false.
            boolean hasModal = iViewCount > 0 && docs.getActiveDocument().isModal();
            setRequestAttribute("$enabled", !hasModal && iViewCount > 0);
            int iActiveViewId = docs.getActiveDocumentIndex();
            // "$active" starts at -1 and becomes the column, not the row, of the active document
            // only if that document is enabled and no modal document is active.
            setRequestAttribute("$active", -1);
            int col = 0;
            int to = 0;
            // Client-side lookup table used by the all-documents window
            StringBuffer sbMapGrid = new StringBuffer();
            // Each entry maps document index i to itself and an allDocumentsSubmit call. Entries
            // are written for every document before the modal check, so modal documents appear
            // here but not in the grid. For two documents the result is {"0":{...},"1":{...}}.
            sbMapGrid.append("<script>\nm_mapGrid[\"");
            sbMapGrid.append(getFullName("ALL_DOC_WINDOW"));
            sbMapGrid.append("\"] = {");
            for(int i = 0; i < iViewCount; i++)
            {
                if(i != 0)
                    sbMapGrid.append(',');
                sbMapGrid.append("\"");
                sbMapGrid.append(i);
                sbMapGrid.append("\":{\"value\":\"");
                sbMapGrid.append(i);
                sbMapGrid.append("\", \"action\":\"allDocumentsSubmit( '");
                sbMapGrid.append(getFullName("ALL_DOC_WINDOW"));
                sbMapGrid.append("', m_strTaskBarControlName )\"}");
                Document view = docs.getDocumentAt(i);
                if(view.isModal())
                    continue;
                // Wrapping happens only for a positive column limit. With maxcols 3 and seven
                // non-modal documents, the cells fall into rows 0, 1 and 2 with 3, 3 and 1
                // columns, and "$to" ends at 3.
                if(m_iMaxCols > 0 && col == m_iMaxCols)
                {
                    col = 0;
                    to++;
                }
                Object cids[] = {
                    String.valueOf(to), String.valueOf(col)
                };
                String strViewFullName = parseExpr(view.getDisplayName(), "");
                String strViewShortName = parseExpr(view.getShortName(), "");
                int iViewNameLength = strViewShortName.length();
                // The label keeps maxlength-2 characters plus "...", so maxlength 6 turns
                // "Quarterly" into "Quar...". The full name is left unchanged.
                if(m_iMaxLength > 3 && iViewNameLength > m_iMaxLength)
                    strViewShortName = (new StringBuffer()).append(strViewShortName.substring(0, m_iMaxLength - 2)).append("...").toString();
                // COLS_COUNT_ATTRS uses only {0}, the row, so "$0.to" is rewritten for every cell
                // in row 0 and ends as that row's column count.
                setRequestAttribute(MessageFormat.format(COLS_COUNT_ATTRS, cids), col + 1);
                setRequestAttribute(MessageFormat.format("${0}.{1}.short", cids), strViewShortName);
                setRequestAttribute(MessageFormat.format("${0}.{1}.full", cids), strViewFullName);
                setRequestAttribute(MessageFormat.format("${0}.{1}.icon", cids), view.getIcon());
                setRequestAttribute(MessageFormat.format("${0}.{1}.description", cids), view.getDescription());
                if(!hasModal && view.isEnabled())
                {
                    if(i == iActiveViewId)
                    {
                        setRequestAttribute("$ALL_DOC_WINDOW.selectedRows", i);
                        setRequestAttribute(MessageFormat.format("${0}.{1}.mode", cids), "pressed");
                        setRequestAttribute("$active", col);
                    } else
                    {
                        setRequestAttribute(MessageFormat.format("${0}.{1}.mode", cids), "normal");
                    }
                } else
                {
                    setRequestAttribute(MessageFormat.format("${0}.{1}.mode", cids), "disabled");
                }
                // realnum records the document's index in the full list. This differs from the
                // cell position once modal documents are skipped or rows wrap, and doFormProcess
                // activates the document by this number.
                setRequestAttribute(MessageFormat.format("${0}.{1}.realnum", cids), i);
                col++;
            }

            sbMapGrid.append("};\n</script>");
            // A partly filled last row still counts, so "$to" is the number of rows used; with no
            // non-modal documents it stays 0.
            if(col != 0)
                to++;
            setRequestAttribute("$to", to);
            setRequestAttribute("$cellpadding", m_iCellpadding);
            setRequestAttribute("$cellspacing", m_iCellspacing);
            setRequestAttribute("$autoscroll", m_iMaxCols == MAXCOLS_AUTOSCROLL);
            setRequestAttribute("$all_doc_mapGrid", sbMapGrid.toString());
            return EVAL_BODY_INCLUDE;
        }
    }

    public void doAfterJspIncluded()
    {
        // Only these three attributes are removed after the page; the per-cell keys and the other
        // attributes stay in the request.
        removeRequestAttribute("$to");
        removeRequestAttribute("$cellpadding");
        removeRequestAttribute("$cellspacing");
    }

    public void doFormSave()
        throws ServletException, IOException
    {
        // Resets the all-documents flag to false on each save; doFormProcess sets it to true only
        // when the "$alldoc" button is pressed.
        setSessionAttribute("$all_docs_requested", false);
    }

    public void doFormProcess()
        throws ServletException, IOException
    {
        if(isButtonPressed("$alldoc"))
        {
            setSessionAttribute("$all_docs_requested", true);
        } else
        {
            // A non-negative "$ALL_DOC_WINDOW" value is a selection from the all-documents window
            // and is activated directly; otherwise the grid buttons are scanned.
            int iIndex = findAttribute("$ALL_DOC_WINDOW", -1);
            if(iIndex < 0)
            {
                // Rows and columns are recovered from the "$to" and "$row.to" values written at
                // display time, and a pressed "$row.col" button maps through its realnum to a
                // document index. The break leaves only the column loop, so later rows are still
                // scanned.
                int iRows = findAttribute("$to", 0);
                for(int i = 0; i < iRows; i++)
                {
                    int iCols = findAttribute(MessageFormat.format(COLS_COUNT_ATTRS, new Object[] {
                        String.valueOf(i)
                    }), 0);
                    int j = 0;
                    while(j < iCols) 
                    {
                        Object cids[] = {
                            String.valueOf(i), String.valueOf(j)
                        };
                        if(isButtonPressed(MessageFormat.format("${0}.{1}", cids)))
                        {
                            int iRealNum = findAttribute(MessageFormat.format("${0}.{1}.realnum", cids), 0);
                            // "$level" selects the document list, with -1 if it is absent; a
                            // missing realnum activates document 0.
                            getDocumentList(findAttribute("$level", -1)).setActiveDocument(iRealNum);
                            break;
                        }
                        j++;
                    }
                }

            } else
            {
                getDocumentList(findAttribute("$level", -1)).setActiveDocument(iIndex);
                // The selection is removed from the session so it does not apply again on a later
                // request.
                removeSessionAttribute("$ALL_DOC_WINDOW");
            }
        }
    }

    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
    private static final String NAME = "taskbar";
    private static final String SHORT_TEXT_ATTRS = "${0}.{1}.short";
    private static final String FULL_TEXT_ATTRS = "${0}.{1}.full";
    private static final String MODE_ATTRS = "${0}.{1}.mode";
    private static final String ICON_ATTRS = "${0}.{1}.icon";
    private static final String DESCRIPTION_ATTRS = "${0}.{1}.description";
    private static final String REAL_NUM_ATTRS = "${0}.{1}.realnum";
    private static final String COLS_COUNT_ATTR = "$to";
    /**
     * Evaluates to "${0}.to": the leading "$" of COLS_COUNT_ATTR is dropped and a "${0}." prefix
     * is added.
     */
    private static final String COLS_COUNT_ATTRS = (new StringBuffer()).append("${0}.").append(COLS_COUNT_ATTR.substring(1)).toString();
    private static final String BUTTON_ATTRS = "${0}.{1}";
    private static final String CELLPADDING_ATTR = "$cellpadding";
    private static final String CELLSPACING_ATTR = "$cellspacing";
    private static final String AUTOSCROLL_ATTR = "$autoscroll";
    private static final String ACTIVEDOC_ATTR = "$active";
    private static final String ENABLED_ATTR = "$enabled";
    private static final String TASKBAR_MODE_ATTR = "$taskbarMode";
    private static final String ALL_DOCUMENTS_REQUESTED_ATTR = "$all_docs_requested";
    private static final String ALL_DOCUMENTS_BUTTON_MODE = "$alldocButtonMode";
    private static final String ALL_DOCUMENTS_BUTTON = "$alldoc";
    private static final String ALLDOC_SELECTED_ROW_ATTR = "$ALL_DOC_WINDOW.selectedRows";
    private static final String ALLDOC_MAP_GRID = "$all_doc_mapGrid";
    private static final String SELECTED_DOCUMENT_ATTR = "$ALL_DOC_WINDOW";
    private static final int DEFAULT_CELLPADDING = 1;
    private static final int DEFAULT_CELLSPACING = 0;
    private static final String MAXCOLS_UNLIMITED_VAL = "unlimited";
    private static final String MAXCOLS_AUTOSCROLL_VAL = "autoscroll";
    /**
     * These are negative markers. setMaxcols maps the keywords to them, display wraps only for
     * positive counts, and -2 also turns on "$autoscroll".
     */
    private static final int MAXCOLS_UNLIMITED = -1;
    private static final int MAXCOLS_AUTOSCROLL = -2;
    private static final int DEFAULT_MAXCOLS = -1;
    private static final String MODE_NORMAL_VAL = "normal";
    private static final String MODE_ALLDOC_VAL = "alldoc";
    private static final String MODE_FULL_VAL = "full";
    private static final int MODE_NORMAL = 0;
    private static final int MODE_ALLDOC = 1;
    private static final int MODE_FULL = 2;
    private static final int DEFAULT_MODE = 0;
    /**
     * These hold the values given to the setters; doClean resets every one of them.
     */
    private int m_iMaxLength;
    private int m_iMaxCols;
    private int m_iCellpadding;
    private int m_iCellspacing;
    private int m_iMode;
}
