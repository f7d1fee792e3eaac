/*
 * Connects ColumnMappingDocument to its JSP page through request attributes named by MessageFormat
 * patterns, where "$" is literal and {0} is the row, so row 2 uses "$2.map". On display, each
 * report column j gets its index, its name, its current mapping and a list of choices. Choice 0 is
 * blank with value 0, and the suitable result-set columns follow it. On submit, doFormSave copies
 * each row's chosen value into the document. doFormProcess then drops the document, or on OK
 * removes it and applies the mapping.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public final class ColumnMappingTag extends BaseTag implements UI, PersistientFormProcessor {
    protected void doClean() {
        super.doClean();
        setName("columnmapping");
    }

    /**
     * For each row j this reads "$j.map" with 0, the value of the blank choice, as the fallback,
     * and stores the number as that row's mapped column.
     */
    public void doFormSave() throws ServletException, IOException {
        ColumnMappingDocument columnmappingdocument = (ColumnMappingDocument)getActiveDocument(ColumnMappingDocument.class);
        int i = columnmappingdocument.getVrColumnsCount();
        // One argument array is reused, and only slot 0 changes from row to row.
        Object args[] = new Object[1];
        for(int j = 0; j < i; j++) {
            args[0] = String.valueOf(j);
            columnmappingdocument.setMapping(j, findAttribute(MessageFormat.format("${0}.map", args), 0));
        }
    }

    public void doFormProcess() throws ServletException, IOException {
        DocumentList documentlist = getDocumentList(ColumnMappingDocument.class);
        // Close and Cancel both drop the document without writing any mapping. OK removes it
        // before applying, so the modal document is gone even when apply throws, and the exception
        // goes to processException. Any other submit leaves the document active.
        if(!isButtonPressed("$close") && !isButtonPressed("$cancel")) {
            if(isButtonPressed("$ok")) {
                ColumnMappingDocument columnmappingdocument = (ColumnMappingDocument)documentlist.getActiveDocument();
                documentlist.removeActiveDocument();
                try {
                    columnmappingdocument.apply(getWebSessionContext().getOperations());
                }
                catch(Exception exception) {
                    processException(exception);
                }
            }
        } else {
            documentlist.removeActiveDocument();
        }
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        ColumnMappingDocument columnmappingdocument = (ColumnMappingDocument)getActiveDocument(ColumnMappingDocument.class);
        QMFResultSetMetaData qmfresultsetmetadata = columnmappingdocument.getMetaData();
        int i = columnmappingdocument.getVrColumnsCount();
        // Slot 0 carries the row index and slot 1 the choice index for the patterns that take two
        // placeholders.
        Object args[] = {
            "0", "0"
        };
        // "$to" holds the row count that the page loops up to.
        setRequestAttribute("$to", i);
        for(int j = 0; j < i; j++) {
            args[0] = String.valueOf(j);
            setRequestAttribute(MessageFormat.format("${0}", args), j);
            setRequestAttribute(MessageFormat.format("${0}.vrcolumn", args), columnmappingdocument.getVrColumnName(j));
            setRequestAttribute(MessageFormat.format("${0}.map", args), columnmappingdocument.getMapping(j));
            // Entry 0 of every choice list is the blank "no column" choice.
            args[1] = "0";
            setRequestAttribute(MessageFormat.format("${0}.map.{1}.cname", args), " ");
            setRequestAttribute(MessageFormat.format("${0}.map.{1}", args), 0);
            int suitable[] = columnmappingdocument.getSuitable(j);
            // k counts the blank choice plus one per suitable column. For example, three suitable
            // columns give "$j.map.to" equal to 4, with choices 0 to 3.
            int k = suitable.length + 1;
            setRequestAttribute(MessageFormat.format("${0}.map.to", args), k);
            for(int l = 1; l < k; l++) {
                args[1] = String.valueOf(l);
                // Choice l shows suitable[l-1], shifted by one to make room for the blank entry.
                // Its value is the result-set column index, not the position, so the same number
                // comes back through "$j.map" on save.
                int iColumn = suitable[l - 1];
                setRequestAttribute(MessageFormat.format("${0}.map.{1}.cname", args), qmfresultsetmetadata.getColumnName(iColumn));
                setRequestAttribute(MessageFormat.format("${0}.map.{1}", args), iColumn);
            }
        }

        return EVAL_BODY_INCLUDE;
    }

    public String getJspName() {
        return "ColumnMappingUI";
    }

    public void doAfterJspIncluded() {
    }

    public ColumnMappingTag() {
        setName("columnmapping");
    }

    private static final String DEFAULT_NAME = "columnmapping";
    private static final String COUNT_ATTR = "$to";
    private static final String ROWID_ATTRS = "${0}";
    private static final String VRCOLUMN_NAME_ATTRS = "${0}.vrcolumn";
    private static final String MAPPEDINDEX_ATTRS = "${0}.map";
    private static final String SUITABLE_COLUMN_COUNT_ATTRS = "${0}.map.to";
    private static final String SUITABLE_COLUMN_NAME_ATTRS = "${0}.map.{1}.cname";
    private static final String SUITABLE_COLUMN_INDEX_ATTRS = "${0}.map.{1}";
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Northwind\n5625-DB2\n5724-E86\n(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

}
