/*
 * Non-modal sub-document of a LayoutFormatDocument for the font page, which also supplies and
 * receives data for a color dialog. requestColorDialog sets a flag before the dialog opens. That
 * flag decides whether getInitialDialogData and setResultDialogData use the foreground or the
 * background color of the base document's AttrCell. The dialog ID argument is ignored.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.taglib.LightWeightDialogDataHolder;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.util.struct.ColorDescription;

final class FontFormatDocument implements Document, LightWeightDialogDataHolder {

    private static final String TYPE = "layoutformatfont";

    private LayoutFormatDocument m_base;

    /**
     * Must be set before the color dialog reads or writes data; while it is false, both directions
     * use the background color.
     */
    private boolean m_bForeColorRequested = false;

    protected FontFormatDocument(LayoutFormatDocument base) {
        m_base = base;
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_LayoutFormatFontDocument_Title";
    }

    public String getShortName() {
        return "&IDS_LayoutFormatFontDocument_Title";
    }

    public boolean isModal() {
        return false;
    }

    public String getIcon() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getHelp(WebSessionContext.Info info) {
        return "tarsfnt";
    }

    public boolean isEnabled() {
        return true;
    }

    public ContextGroup[] getContextGroups() {
        return null;
    }

    public boolean initState() {
        return false;
    }

    protected void requestColorDialog(boolean forIsTrue) {
        m_bForeColorRequested = forIsTrue;
    }

    // implementation of LightWeightDialogDataHolder
    public Object getInitialDialogData(int nDialogID) {
        AttrCell attrCell = m_base.getAttrCell();
        if (m_bForeColorRequested)
            return attrCell.getForeColor();
        return attrCell.getBackColor();
    }

    public void setResultDialogData(Object obj, int nDialogID) {
        // The dialog result must be a ColorDescription, or the cast throws before the cell
        // changes.
        ColorDescription colorDesc = (ColorDescription) obj;
        AttrCell attrCell = m_base.getAttrCell();
        if (m_bForeColorRequested)
            attrCell.setForeColor(colorDesc);
        else
            attrCell.setBackColor(colorDesc);
    }
}
