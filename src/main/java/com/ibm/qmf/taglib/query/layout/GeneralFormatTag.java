/*
 * Drives the general page for a layout column. On display it reads the active layout document's
 * AttrCol and publishes its heading, localized aggregation text, width and definition as request
 * attributes. On save it writes only the submitted heading and width back to the column.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;

import javax.servlet.ServletException;

public class GeneralFormatTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace {

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public GeneralFormatTag() {
        setName(DEFAULT_NAME);
    }

    public String getJspName() {
        return "LayoutFormatGeneralUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {

        LayoutFormatDocument document = (LayoutFormatDocument) getActiveDocument(LayoutFormatDocument.class);
        AttrCol column = document.getAttrCol();

        setRequestAttribute(HEADING_ATTR, column.getHeading());
        setRequestAttribute(AGGREGATION_ATTR, column.getAggregationDescription().getLocalizedString(getOptions().getLocalizator()));
        setRequestAttribute(WIDTH_ATTR, column.getWidth());
        // Calculated columns show their own definition text, encoded with XMLTextCodec.encode;
        // other columns get a resource message built with the column name, encoded with
        // encodeParameter instead.
        if (column.isCalculated()) {
            setRequestAttribute(DEFINITION_ATTR, XMLTextCodec.encode(column.getDefinition()));
        } else {
            setRequestAttribute(DEFINITION_ATTR, XMLTextCodec.encodeParameter(getResourceString("IDS_LayoutFormatGeneralTag_ColumnDef", column.getName())));
        }

        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
        // Only heading and aggregation are removed after the page is included; width and
        // definition stay as request attributes.
        removeRequestAttribute(HEADING_ATTR);
        removeRequestAttribute(AGGREGATION_ATTR);
    }

    public void doFormSave() throws ServletException, IOException {

        LayoutFormatDocument document = (LayoutFormatDocument) getActiveDocument(LayoutFormatDocument.class);
        AttrCol column = document.getAttrCol();

        column.setHeading(findAttribute(HEADING_ATTR, ""));
        // A missing width defaults to 0 and a missing heading to the empty string.
        column.setWidth(findAttribute(WIDTH_ATTR, 0));
    }

    public void doFormProcess() throws ServletException, IOException {
    }

    private static final String DEFAULT_NAME = "general";
    private static final String HEADING_ATTR = "$heading";
    private static final String AGGREGATION_ATTR = "$aggregation";
    private static final String WIDTH_ATTR = "$width";
    private static final String DEFINITION_ATTR = "$definition";

}
