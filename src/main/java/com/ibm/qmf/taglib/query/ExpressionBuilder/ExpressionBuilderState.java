/*
 * Holds the position, visibility and text-selection state of an expression builder, plus the
 * column array and functions tree it shows. loadFromString fills the positional and selection
 * fields from a string such as "x=10;y=20;visibility=true", parsed by a NamedParametersList set up
 * with the class's delimiters and key constants. The columns and functions tree are never touched
 * by parsing and come only through their setters. m_bIsDefault records whether any non-null string
 * has been loaded.
 */
package com.ibm.qmf.taglib.query.ExpressionBuilder;

import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.taglib.query.ColumnDescription;
import com.ibm.qmf.taglib.scriptutil.NamedParametersList;
import com.ibm.qmf.util.StringUtils;

/**
 *  Expression Builder State class
 */
public class ExpressionBuilderState {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Group 1999 - 2004  " +
            "All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

    /**
     * Passed as the fallback argument to StringUtils.parseInt for every numeric key in
     * loadFromString.
     */
    public static final int UNDEFINED = -1;

    public static final String FUNCTIONS_SUBWINDOW = "FunctionsSubwindowId";
    public static final String COLUMNS_SUBWINDOW = "ColumnsSubwindowId";

    /**
     * Keys looked up in the parsed list; for "x=10;y=20;visibility=true" loadFromString sets m_iX
     * to 10, m_iY to 20 and m_bVisibility to true.
     */
    public static final String X = "x";
    public static final String Y = "y";
    public static final String VISIBILITY = "visibility";
    public static final String SELECTION_START = "selection_start";
    public static final String SELECTION_SIZE = "selection_size";
    public static final String TEXTAREA_ID = "textarea_id";
    public static final String SUBWINDOW_ID = "subwindow_id";
    public static final String SUBWINDOW_X = "subwindow_x";
    public static final String SUBWINDOW_Y = "subwindow_y";

    /**
     * Applied to the NamedParametersList before parsing, so pairs are split on ';' and each pair
     * on '='.
     */
    private static final String KEY_PAIR_DELIMITER = ";";
    private static final String KEY_VALUE_DELIMITER = "=";

    /**
     * X coordinate
     */
    private int m_iX;

    /**
     * Y coordinate
     */
    private int m_iY;

    /**
     * 'Is visible' flag
     */
    private boolean m_bVisibility;

    /**
     * Selection start
     */
    private int m_iSelectionStart;

    /**
     * Selection size
     */
    private int m_iSelectionSize;

    /**
     * ID of the text area
     */
    private String m_strTextareaID;

    /**
     * ID of the subwindow
     */
    private String m_strSubwindowID;

    /**
     * Subwindow X
     */
    private int m_iSubwindowX;

    /**
     * Subwindow Y
     */
    private int m_iSubwindowY;

    /**
     * list of columns
     */
    private ColumnDescription [] m_cdColumns;

    /**
     * functions tree
     */
    private UITree m_treeFunctions;

    /**
     * 'is default' flag; becomes 'false' after a non-null
     * string is passed to loadFromString(s)
     */
    private boolean m_bIsDefault = true;

    /**
     * Returns X coordinate
     */
    public int getX() {
        // Stays 0 until a loaded string supplies an x key, since the field starts at the int
        // default rather than UNDEFINED.
        return m_iX;
    }

    /**
     * Returns Y coordinate
     */
    public int getY() {
        return m_iY;
    }

    /**
     * Returns 'is visible' flag
     */
    public boolean getVisibility() {
        return m_bVisibility;
    }

    /**
     * Returns selection start
     */
    public int getSelectionStart() {
        return m_iSelectionStart;
    }

    /**
     * Returns selection size
     */
    public int getSelectionSize() {
        return m_iSelectionSize;
    }

    /**
     * Returns ID of the text area
     */
    public String getTextareaID() {
        // Null before any load, and also after any load whose string lacks a textarea_id key.
        return m_strTextareaID;
    }

    /**
     * Returns ID of the subwindow
     */
    public String getSubwindowID() {
        return m_strSubwindowID;
    }

    /**
     * Returns subwindow x coordinate
     */
    public int getSubwindowX() {
        return m_iSubwindowX;
    }

    /**
     * Returns subwindow Y coordinate
     */
    public int getSubwindowY() {
        return m_iSubwindowY;
    }

    /**
     * Returns the 'is default' flag
     */
    public boolean isDefault() {
        // Stays true until loadFromString receives a non-null string, even one that holds none of
        // the known keys.
        return m_bIsDefault;
    }

    /**
     * Method to parse the string of "key=value" pairs separated by ';'
     */
    public boolean loadFromString (String s) {
        boolean bSuccess = false;
        if (s != null) {
            // A fresh list on each call, so keys from an earlier string never leak into this
            // parse.
            NamedParametersList list = new NamedParametersList();
            list.setKeyValueDelimiter(KEY_VALUE_DELIMITER);
            list.setKeyValuePairDelimiter(KEY_PAIR_DELIMITER);
            list.loadFromString(s);
            String strX = list.get(X);
            // When a key is absent the field keeps its earlier value, so successive loads merge
            // rather than reset the numeric and boolean fields.
            if (strX != null)
                m_iX = StringUtils.parseInt(strX, UNDEFINED);
            String strY = list.get(Y);
            if (strY != null)
                m_iY = StringUtils.parseInt(strY, UNDEFINED);
            String strIsVisibile = list.get(VISIBILITY);
            if (strIsVisibile != null)
                m_bVisibility = Boolean.valueOf(strIsVisibile).booleanValue();

            String strSelectionStart = list.get(SELECTION_START);
            if (strSelectionStart != null)
                m_iSelectionStart = StringUtils.parseInt(strSelectionStart, 
                    UNDEFINED);
            String strSelectionSize = list.get(SELECTION_SIZE);
            if (strSelectionSize != null)
                m_iSelectionSize = StringUtils.parseInt(strSelectionSize, 
                    UNDEFINED);

            // Unlike the numeric keys, both ID fields are assigned whatever list.get returns, so a
            // string without these keys overwrites earlier IDs.
            m_strTextareaID = list.get(TEXTAREA_ID);
            m_strSubwindowID = list.get(SUBWINDOW_ID);

            String strSubwindowX = list.get(SUBWINDOW_X);
            if (strSubwindowX != null)
                m_iSubwindowX = StringUtils.parseInt(strSubwindowX, UNDEFINED);
            String strSubwindowY = list.get(SUBWINDOW_Y);
            if (strSubwindowY != null)
                m_iSubwindowY = StringUtils.parseInt(strSubwindowY, UNDEFINED);

            // Cleared for any non-null input, including an empty string, whether or not a key
            // matched.
            m_bIsDefault = false;
        }
        else
            bSuccess = false;
        return bSuccess;
    }

    /**
     *  Returns the list of columns
     */
    public ColumnDescription [] getColumnsList() {
        // Returns the array last passed to setColumnsList, or null if the setter was never called.
        return m_cdColumns;
    }

    /**
     * Stores the given reference as is; a later change to the caller's array shows through
     * getColumnsList.
     */
    public void setColumnsList (ColumnDescription [] newColumns) {
        m_cdColumns = newColumns;
    }

    /**
     * Returns the functions tree
     */
    public UITree getFunctionsTree() {
        return m_treeFunctions;
    }

    /**
     * Stores the given tree reference; loadFromString never resets it.
     */
    public void setFunctionsTree(UITree newFunctions) {
        m_treeFunctions = newFunctions;
    }
}
