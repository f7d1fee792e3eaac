/*
 * Holds an editable snapshot of one layout column, AttrCol, covering heading, width, aggregation
 * description, name and LOB association settings. copyFrom fills the snapshot and the setters
 * change it. copyTo writes back only the fields that differ and reports whether anything changed.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.UnlocalizedMessage;

final class TempAttrCol {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings";
    private String m_strHeading;
    private int m_iWidth;
    private UnlocalizedMessage m_umAggregation; // not localized yet; localize with the locale known at the time of use
    private String m_strColumnName;
    private int m_iLobAssocType;
    private String m_strLobExtension;
    private String m_strLobAssocColumn;


    /**
     * Takes the snapshot at construction; later changes to the source are not seen until copyFrom
     * is called again.
     */
    protected TempAttrCol(AttrCol source) {
        copyFrom(source);
    }

    protected void copyFrom(AttrCol source) {
        m_strHeading = source.getHeading();
        m_iWidth = source.getWidth();
        m_umAggregation = source.getAggregationDescription();
        m_strColumnName = source.getName();
        m_iLobAssocType = source.getAssociationType();
        m_strLobExtension = source.getAssociationExt();
        m_strLobAssocColumn = source.getAssociationColumn();
    }


    protected boolean copyTo(AttrCol column2) {
        boolean changed = false;
        // Heading is compared with equals on the stored value, so the snapshot heading must not be
        // null. Aggregation and column name are never written back.
        if (m_strHeading.equals(column2.getHeading()) == false) {
            column2.setHeading(m_strHeading);
            changed = true;
        }
        if (m_iWidth != column2.getWidth()) {
            column2.setWidth(m_iWidth);
            changed = true;
        }

// Lob Associations
        if (m_iLobAssocType != column2.getAssociationType()) {
            column2.setAssociationType(m_iLobAssocType);
            changed = true;
        }

        if (StringUtils.equals(m_strLobExtension, column2.getAssociationExt()) == false) {
             column2.setAssociationExt(m_strLobExtension);
             changed = true;
         }

        if (StringUtils.equals(m_strLobAssocColumn, column2.getAssociationColumn()) == false) {
             column2.setAssociationColumn(m_strLobAssocColumn);
             changed = true;
         }

        // Returns true if any of the five compared fields differed; for example, a changed width
        // alone gives true.
        return changed;
    }

    public int getWidth() {
        return m_iWidth;
    }

    public String getHeading() {
        return m_strHeading;
    }

    public UnlocalizedMessage getAggregation() {
        return m_umAggregation;
    }

    public void setWidth(int width) {
        m_iWidth = width;
    }

    public void setHeading(String heading) {
        m_strHeading = heading;
    }

    public String getColumnName() {
        return m_strColumnName;
    }

    public int getLobAssocType() {
        return m_iLobAssocType;
    }

    public String getLobAssocColumn() {
        return m_strLobAssocColumn;
    }

    public String getLobExtension() {
        return m_strLobExtension;
    }

    public void setLobAssocType(int type) {
        m_iLobAssocType = type;
    }

    public void setLobAssocColumn(String column) {
        m_strLobAssocColumn = column;
    }

    public void setLobExtension(String extension) {
        // An empty extension is stored as null, so empty and null both mean no extension, which
        // LobAssociationsTag displays as LOB.
        if ((extension != null) && (extension.length() == 0)) {
            extension = null;
        }
        m_strLobExtension = extension;
    }

}
