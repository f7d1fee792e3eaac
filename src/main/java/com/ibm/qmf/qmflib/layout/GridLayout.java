/*
 * Holds the in-memory model of one report grid layout. Columns sit in an ordered vector split into
 * zones: across columns first, then break columns, then flat columns, with counters for each
 * zone's size. Each column also carries a list of per-level cell attributes: level -2 for detail,
 * -1 for final, and one level per grouping column. read parses a CommentsSubList into columns,
 * level attributes and format conditions, then numbers the columns inside each zone. Column edits
 * (insert, remove, move, changeAggregation) must shift the vector, the zone counters and every
 * column's level list together. updateByRs reconciles the columns with result-set metadata by
 * name, and listUnusedVars and validate inspect calculated-column and condition expressions.
 */
package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.expr.Expression;
import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.expr.ExprData;
import com.ibm.qmf.qmflib.expr.ExpressionException;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.UnlocalizedMessage;
import com.ibm.qmf.util.struct.ColorDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/*
 *  This class contains all layout-defined data which is sufficient to draw report.
 */

public class GridLayout extends PropertiesHolder implements LayoutConst, Cloneable {
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // Maximum number of columns in layout
    private static int MAX_COLUMNS = 255;

    /*
     * Variables
     */

    // layout name
    private String m_strName;

    // total columns number
    private int m_iNumColumns;
    // number of expression columns
    private int m_iExprColumns;
    // number of across columns
    private int m_iAcrossColumns;
    // number of break columns
    private int m_iBreakColumns;

    // layout extensions (properties)
    private Properties m_pExtensions;

    // default cell attributes
    private AttrCell m_DefaultCell;
    // default attributes for column headers
    private AttrCell m_DefaultHeaderCell;

    // vector for attributes of all columns
    // all elements are AttrCol
    private Vector m_vAttrCols;
    // vector for saved attributes of columns,
    // removed from layout
    private Vector m_vSavedAttrCols;
    /**
     * One shared comparator instance, passed to Arrays.sort in getColumnsSortedByDbIndex so
     * columns can be ordered by their DB index.
     */
    static private final AttrColComparatorByDbIndex attrColComparatorByDbIndex = new AttrColComparatorByDbIndex();

    // Auxiliary members for dialogs
    // last column used in the dialog of column selection
    private transient int m_iLastUsedColumn;

    // default cell width
    private int m_iDefaultCellWidth;
    /**
     * Variables found in calculated-column expressions, with the values entered for them. The
     * constructor starts it empty, copyFrom clones it from another layout, and listUnusedVars
     * replaces it on each call.
     */
    private VarText m_vtVars;

    /**
     * Mode for listLinkedCells: collects the cell at the same attribute slot in every column, or
     * every header when the given cell is a header.
     */
    public static final int LINK_MODE_ALL_COLUMNS = 1;
    /**
     * Mode for listLinkedCells: collects the column's default cell and each of its level cells.
     */
    public static final int LINK_MODE_ALL_LEVELS = 2;

    /**
     * Runs the no-arg constructor first so the variable list exists, then init sets up an empty
     * name, the defaults and empty column vectors.
     */
    public GridLayout(String fontDesc) {
        this();
        init("", fontDesc);
    }

    /**
     * Leaves the column vectors, defaults and extensions unset; they stay unset until init,
     * copyColumnData or copyFrom runs. Until then getColumn and getColumnIdx return null and -1,
     * because both check for a null vector.
     */
    public GridLayout() {
        m_vtVars = new VarText();
    }

    private void setDefaultCellAttr(AttrCell value) {
        m_DefaultCell = value;
    }

    public AttrCell getDefaultCellAttr() {
        return m_DefaultCell;
    }

    public AttrCell getDefaultHeaderCellAttr() {
        return m_DefaultHeaderCell;
    }

    public final int getColumnsNum() {
        return m_iNumColumns;
    }

    /**
     * Counts only columns that are not calculated: a layout with 10 columns, 2 of them
     * expressions, gives 8. getColumnsSortedByDbIndex sizes its array with this value.
     */
    public final int getDBColumnsNum() {
        return m_iNumColumns - m_iExprColumns;
    }

    public final int getAcrossColumnsNum() {
        return m_iAcrossColumns;
    }

    /**
     * Recomputed on each call by scanning all columns. It counts those that are visible and for
     * which isGroupColumn(false) is false.
     */
    public final int getVisibleMeasureColumnsNum() {
        int t = 0;
        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);

            if (!col.isGroupColumn(false) && col.isVisible()) {
                t++;
            }
        }

        return t;
    }

    public final int getBreakColumnsNum() {
        return m_iBreakColumns;
    }

    /**
     * Across and break columns together occupy positions 0 to this count minus one, so the value
     * is also the index of the first flat column.
     */
    public final int getContextColumnsNum() {
        return getAcrossColumnsNum() + getBreakColumnsNum();
    }

    /**
     * An index past the end returns null instead of throwing. A negative index reaches
     * Vector.elementAt, which throws ArrayIndexOutOfBoundsException.
     */
    public AttrCol getColumn(int idx) {
        if (m_vAttrCols == null || m_vAttrCols.size() <= idx)
            return null;
        else
            return (AttrCol) m_vAttrCols.elementAt(idx);
    }

    /**
     * The match is case-sensitive, both the argument and each column name are trimmed, and the
     * first matching column wins. A null name throws NullPointerException at trim.
     */
    public AttrCol getColumn(String name) {
        if (m_vAttrCols == null)
            return null;

        name = name.trim();
        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);

            if (name.equals(col.getName().trim()))
                return col;
        }

        return null;
    }

    /**
     * Unlike getColumn(String), nothing is trimmed here. With ignoreCase both sides are
     * upper-cased before comparing. The result is the first matching position or -1.
     */
    public int getColumnIdx(String name, boolean ignoreCase) {
        if (m_vAttrCols == null)
            return -1;

        if (ignoreCase)
            name = name.toUpperCase();

        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);

            String aField = col.getName();
            if (ignoreCase)
                aField = aField.toUpperCase();

            if (name.equals(aField))
                return i;
        }

        return -1;
    }

    /**
     * Resets all four counters to zero so a layout built this way has no columns until read or an
     * insert adds them.
     */
    private void init(String layoutName, String fontName) {
        m_iNumColumns = 0;
        m_iAcrossColumns = 0;
        m_iBreakColumns = 0;
        m_iExprColumns = 0;

        m_strName = layoutName;
        m_pExtensions = new Properties();
        // Header defaults are an AttrCell of type 6, the same type createDefaultCell treats as a
        // header. Ordinary cell defaults come from createAppDefaultCell.
        m_DefaultHeaderCell = new AttrCell(6, fontName);
        m_DefaultCell = createAppDefaultCell(fontName);

        m_vAttrCols = new Vector();
        m_vSavedAttrCols = new Vector();

        // 70 is the width given to columns created by build, updateByRs and createCalcCol through
        // getDefaultCellWidth.
        m_iDefaultCellWidth = 70;
    }

    /**
     * Clears both the active and the saved columns. The name, the extensions and the default cells
     * are kept.
     */
    void removeColumns() {
        m_iNumColumns = 0;
        m_iAcrossColumns = 0;
        m_iBreakColumns = 0;
        m_iExprColumns = 0;

        m_vAttrCols = new Vector();
        m_vSavedAttrCols = new Vector();
    }

    /*
     * Methods for initialization
     */

    public void copyColumnData(GridLayout layoutFrom) {
        // Copies the counters and name directly. The extensions, both default cells and both
        // column vectors are taken through clone and ArrayUtils.deepClone rather than assigned.
        // The variable list and m_iLastUsedColumn are not touched here; copyFrom adds the
        // variables.
        m_strName = layoutFrom.m_strName;
        m_iNumColumns = layoutFrom.m_iNumColumns;
        m_iExprColumns = layoutFrom.m_iExprColumns;
        m_iAcrossColumns = layoutFrom.m_iAcrossColumns;
        m_iBreakColumns = layoutFrom.m_iBreakColumns;
        m_pExtensions = (Properties) layoutFrom.m_pExtensions.clone();

        m_DefaultCell = (AttrCell) layoutFrom.m_DefaultCell.clone();
        m_DefaultHeaderCell = (AttrCell) layoutFrom.m_DefaultHeaderCell.clone();

        m_vAttrCols = (Vector) ArrayUtils.deepClone(layoutFrom.m_vAttrCols);
        m_vSavedAttrCols = (Vector) ArrayUtils.deepClone(layoutFrom.m_vSavedAttrCols);

        m_iDefaultCellWidth = layoutFrom.m_iDefaultCellWidth;

    }

    /**
     * The column data comes first, then the variable list is cloned from the same source.
     */
    public void copyFrom(GridLayout layoutFrom) {
        copyColumnData(layoutFrom);

        m_vtVars = (VarText) layoutFrom.m_vtVars.clone();
    }

    /**
     * Only the superclass clone is called. No field of this class is re-created here, so the
     * result refers to the same vectors, properties and cells; copyFrom is the path that takes
     * copies.
     */
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Header properties are read and stored first, so they are kept even when the column count is
     * missing. Breaks is stored as a cumulative count that includes the across columns;
     * prepareLayoutDataToSave writes it back the same way. Example: Cols=5, Acrosses=2, Breaks=4
     * gives 2 across columns, 2 break columns and 1 flat column.
     */
    public void read(CommentsSubList aList) {
        setName(aList.readCode("Layout"));
        addProperty("Layout", m_strName);
        addProperty("Height", aList.readCode("Height"));
        addProperty("HeaderHeight", aList.readCode("HeaderHeight"));
        addProperty("SBHeight", aList.readCode("SBHeight"));
        addProperty("AutoHeight", aList.readCode("AutoHeight"));

        // Without a Cols entry no columns are read and the counters keep their init values.
        String strVal = aList.readCode("Cols");
        if (empty(strVal))
            return;

        // Only values from 1 to 254 are taken. Anything else, including a non-numeric string that
        // stringToInt maps to 0, leaves the column count unchanged.
        int n = NumericUtils.stringToInt(strVal, 0);
        if (n > 0 && n < MAX_COLUMNS)
            m_iNumColumns = n;

        // Determine number of across columns
        n = NumericUtils.stringToInt(aList.readCode("Acrosses"), 0);
        // The across count is capped at one less than the column count, so at least one column
        // stays outside the across zone. Example: Cols=3, Acrosses=5 gives 2. A negative value
        // becomes 0.
        if (n >= m_iNumColumns)
            n = m_iNumColumns - 1;
        if (n < 0)
            n = 0;
        m_iAcrossColumns = n;

        // Determine number of break columns
        n = 0;
        // Breaks is read only when across leaves room for two or more other columns. The result is
        // capped so that one flat column remains. Example: Cols=5, Acrosses=1, Breaks=9 gives
        // 9-1=8, capped to 5-1-1=3.
        if (m_iAcrossColumns < m_iNumColumns - 1) {
            n = NumericUtils.stringToInt(aList.readCode("Breaks"), 0) - m_iAcrossColumns;
            if (n >= m_iNumColumns - m_iAcrossColumns)
                n = m_iNumColumns - m_iAcrossColumns - 1;
            if (n < 0)
                n = 0;
        }
        m_iBreakColumns = n;

        // Collect information about properties
        Vector vKeys = new Vector(); // a list where we store property names
                                     // for each Desc/Ext pair.
        strVal = aList.readCode("Desc");
        // The loop depends on repeated readCode("Desc") calls returning successive values and then
        // null. The collected keys pair by position with the Ext values read next: the first Ext
        // is stored under the first Desc, and so on.
        while (strVal != null) {
            vKeys.addElement(strVal);
            strVal = aList.readCode("Desc");
        }

        // Read data for property builder
        strVal = aList.readCode("Ext");
        int idx = 0;
        while (strVal != null) {
            m_pExtensions.put(vKeys.elementAt(idx), strVal);
            strVal = aList.readCode("Ext");
            idx += 1;
        }

        // Read layout-level default header attributes
        readDefaultAttributesBlock(aList, "DefHeaderAttrs", "DefAttrs", m_DefaultHeaderCell);

        // Read layout-level default attributes
        int prevAttrNomber = readDefaultAttributesBlock(aList, "DefAttrs", "Col", m_DefaultCell);

        // Counts the Col sections read. The first m_iNumColumns go into the active vector and any
        // extra ones into the saved vector. The preceding default-attribute reads must come first,
        // because new columns and level padding clone those defaults.
        int i = 0;
        // Read all columns
        boolean isLastCol = (prevAttrNomber <= 0);
        // prevAttrNomber starts as the element number of the first Col section, which
        // readDefaultAttributesBlock returned. A negative number means there are no columns and
        // the loop does not run.
        while (!isLastCol) {
            // Get number of next 'Col' section
            int attrNomber = aList.getElemNumber("Col", prevAttrNomber + 1);

            // Create column record and add it to the list
            AttrCol newCol = new AttrCol(getDefaultCellAttr(), getDefaultHeaderCellAttr());
            CommentsSubList tmpList;
            // A section runs from its own Col element up to the next Col. The last one runs to the
            // end of the list and ends the loop.
            if (attrNomber > 0) {
                tmpList = aList.getSubList(prevAttrNomber, attrNomber);
            } else {
                tmpList = aList.getSubList(prevAttrNomber);
                isLastCol = true;
            }

            readColumn(tmpList, newCol);
            // Pads the column's level list with clones of the layout default cell for levels -2 up
            // to the break count minus one. Example: with 2 break columns, levels -2, -1, 0 and 1
            // are ensured.
            int lastAttrIdx = Math.max(0, m_iBreakColumns);
            // attribute levels start with the detail level (-2)
            for (int attrIdx = -2; attrIdx < lastAttrIdx; attrIdx++) {
                // Level attrIdx maps to slot attrIdx + 2. Slots that exist but are null are
                // filled; slots past the end are appended.
                if (attrIdx - -2 < newCol.getAttrCount()) {
                    if (newCol.getAttr(attrIdx) == null)
                        newCol.setAttr((AttrCell) getDefaultCellAttr().clone(), attrIdx);
                } else {
                    newCol.addAttr((AttrCell) getDefaultCellAttr().clone(), attrIdx);
                }
            }

            // The expression count grows for every calculated column read, whichever vector
            // receives it.
            if (newCol.isCalculated())
                ++m_iExprColumns;

            if (i < m_iNumColumns)
                m_vAttrCols.addElement(newCol);
            else
                m_vSavedAttrCols.addElement(newCol);
            i += 1;

            // Save info about previous 'Col' section
            prevAttrNomber = attrNomber;
        }
        // Runs after the loop so UC levels follow the final order of the active columns.
        prepareAggregations();
    }

    /**
     * A blank name is first replaced with the default name for index 0. Breaks is written as break
     * plus across columns, matching read, which subtracts the across count again. Example: 1
     * across and 2 breaks are saved as Breaks=3.
     */
    public void prepareLayoutDataToSave() {
        validateLayoutName(0);
        setProperty("Layout", m_strName);
        addProperty("Cols", String.valueOf(m_iNumColumns));
        addProperty("Acrosses", String.valueOf(m_iAcrossColumns));
        addProperty("Breaks", String.valueOf(m_iBreakColumns + m_iAcrossColumns));
    }

    /**
     * Keys are read in a fixed order. Integer keys use -1000 as the missing marker, so each
     * numeric field is only changed when its key is present.
     */
    private void readColumn(CommentsSubList list, AttrCol attrCol) {
        int tmpNum;
        String strVal;

        // Set column's parameters.
        tmpNum = list.readIntCode("DbCol");
        // DB indexes outside 0 to column count minus one are ignored, and the index set by the
        // AttrCol constructor stays.
        if (tmpNum >= 0 && tmpNum < m_iNumColumns)
            attrCol.setDBIndex(tmpNum);

        // Col sets both the name and a provisional heading. A Heading key read later replaces the
        // heading only.
        strVal = list.readCode("Col");
        if (!empty(strVal)) {
            attrCol.setName(strVal);
            attrCol.m_strHeading = strVal;
        }

        // The header attribute is reset to a fresh copy of the layout header default:
        // createDefaultCell with type 6 and no column clones m_DefaultHeaderCell.
        attrCol.setHeaderAttr(createDefaultCell(6, null));

        tmpNum = list.readIntCode("Width");
        // Widths from 1 to 2047 are kept. Missing, zero or larger values become -1.
        attrCol.m_iWidth = (tmpNum > 0 && tmpNum < 2048 ? tmpNum : -1);

        strVal = list.readCode("Heading");
        if (!empty(strVal)) {
            attrCol.m_strHeading = strVal;
        }

        attrCol.m_btDRDAType = list.readIntCode("DRDAType", 1);

        // -1000 marks a missing value
        tmpNum = list.readIntCode("Type");
        // When Type is present, the column default attribute is rebuilt from the current default
        // with that type's defaults applied. The later Attr sections clone this rebuilt default.
        if (tmpNum != -1000) {
            attrCol.setDefaultAttr(createDefaultCell(AttrCol.getCellType(tmpNum), attrCol));
            attrCol.setType(tmpNum);
        }

        strVal = list.readCode("Binary");
        // Only the value "Y" after trimming marks binary; a missing key means not binary.
        attrCol.m_bBinary = empty(strVal) ? false : strVal.trim().equals("Y");

        tmpNum = list.readIntCode("Scale");
        if (tmpNum != -1000)
            attrCol.m_iScale = tmpNum;

        strVal = list.readCode("Hidden");
        // Hidden is the inverse flag: missing or anything but "Y" keeps the column visible.
        attrCol.m_bVisible = empty(strVal) ? true : !strVal.trim().equals("Y");

        // Saved width and summary height are only read for hidden columns.
        if (!attrCol.m_bVisible) {
            tmpNum = list.readIntCode("SavedWidth");
            if (tmpNum != -1000)
                attrCol.m_iSavedWidth = tmpNum;

            tmpNum = list.readIntCode("SavedHeight");
            if (tmpNum != -1000)
                attrCol.m_iSavedSummariesHeight = tmpNum;
        }

        strVal = list.readCode("Expression");
        if (!empty(strVal)) {
            attrCol.m_strDefinition = strVal;
        }

        // Retrieve the aggregation code for the break column
        strVal = list.readCode("Agg");
        // The aggregation code and the SR value are passed together; parseAggCode receives both
        // even when one is missing.
        attrCol.parseAggCode(strVal, list.readCode("SR"));
        tmpNum = list.readIntCode("SRHeight");
        if (tmpNum != -1000)
            attrCol.m_iSummariesHeight = tmpNum;

        strVal = list.readCode("AssCol");
        if (!empty(strVal)) {
            attrCol.m_strAssocColumn = strVal;
        }

        strVal = list.readCode("AssStr");
        if (!empty(strVal)) {
            attrCol.m_strAssocString = strVal;
        }

        tmpNum = list.readIntCode("IsAss");
        // Only 1 or 2 are accepted; other values keep the constructor's association mode.
        if (tmpNum == 1 || tmpNum == 2) {
            attrCol.m_iAssoc = tmpNum;
        }

        strVal = list.readCode("Expanded");
        if (!empty(strVal))
            attrCol.m_bExpanded = strVal.trim().equals("Y");

        // Read default attributues (which are read already but
        // can now be overwritten) for the column.
        attrCol.clearAttr();
        // The level list has just been cleared by clearAttr, so it is rebuilt only from the Attr
        // sections below. The header section runs from HeaderAttr to the first Attr when that
        // comes later, otherwise to the end of the list.
        int prevHeadAttrNumber = list.getElemNumber("HeaderAttr");
        int prevAttrNumber = list.getElemNumber("Attr");

        if (prevHeadAttrNumber > 0)
            readCellAttr(list.getSubList(prevHeadAttrNumber,
                    (prevAttrNumber > prevHeadAttrNumber ? prevAttrNumber : list.getLastElem())), attrCol.getHeaderAttr());

        // Attr sections get levels in file order from -2: the first is detail, the second final,
        // then one per break level.
        if (prevAttrNumber > 0) {
            int level = -2;
            // Read all cell attributes and add them to the breakCol
            boolean isLastAttr = false;
            while (!isLastAttr) {
                // Get numbers of next 'Attr' section
                int nextAttrNumber = list.getElemNumber("Attr", prevAttrNumber + 1);
                // Create a new attribute record.
                // Read new data to created attr
                CommentsSubList tmpList;
                if (nextAttrNumber > 0) {
                    tmpList = list.getSubList(prevAttrNumber, nextAttrNumber);
                } else {
                    tmpList = list.getSubList(prevAttrNumber);
                    isLastAttr = true;
                }

                // Reads the section's own Attr tag so it is not taken as attribute data. Each
                // level then starts as a clone of the column default and is overlaid by
                // readCellAttr.
                tmpList.readCode("Attr");
                AttrCell newAttr = (AttrCell) attrCol.getDefaultAttr().clone();
                readCellAttr(tmpList, newAttr);

                // Save info about previous 'Attr' section
                prevAttrNumber = nextAttrNumber;

                attrCol.addAttr(newAttr, level);
                level++;
            }
        }

    }

    // Attribute reader routine (used for all sections):
    // reads attribute strings from the given list
    private void readCellAttr(CommentsSubList list, AttrCell attr) {
        // Keys missing or empty in the list leave the attribute's current value, which is how
        // cloned defaults survive partial sections.
        String strVal;

        // Check to see if the attribute set includes conditions
        int nextCondNumber = list.getElemNumber("FormatCondition");

        // Everything from the first FormatCondition onward is handed to readConditions. The base
        // keys are then read only from the part before it, so keys inside conditions cannot
        // overwrite the base cell. Because this runs before the base keys, each condition cell is
        // cloned from the values the cell had on entry.
        if (nextCondNumber > 0) {
            CommentsSubList condList = list.getSubList(nextCondNumber);
            CommentsSubList subList = list.getSubList(0, nextCondNumber);
            readConditions(condList, attr);
            list = subList;
        }

        strVal = list.readCode("Wrap");
        if (strVal != null && strVal.length() > 0)
            attr.m_bTextWrapping = strVal.equals("Y");

        strVal = list.readCode("FC");
        if (strVal != null && strVal.length() > 0)
            attr.setForeColor(ColorDescription.decodeBgr(strVal.trim()));

        strVal = list.readCode("BC");
        if (strVal != null && strVal.length() > 0)
            attr.setBackColor(ColorDescription.decodeBgr(strVal.trim()));

        // Value alignment
        strVal = list.readCode("Align");
        // Align and VAlign are stored as the position of the trimmed text in the H_ALIGNS and
        // V_ALIGNS tables.
        if (strVal != null && strVal.length() > 0)
            attr.m_iHAlignment = ArrayUtils.indexOf(AttrCell.H_ALIGNS, strVal.trim());

        // Value valignment
        strVal = list.readCode("VAlign");
        if (strVal != null && strVal.length() > 0)
            attr.m_iVAlignment = ArrayUtils.indexOf(AttrCell.V_ALIGNS, strVal.trim());

        strVal = list.readCode("Font");
        // Expected order: an optional cs<charset> prefix, a quoted name, a size ending in pt, then
        // +I/-I and +B/-B flags. Example: `cs2 "Serif" 12pt +B -I` gives charset 2 and name Serif.
        // The rest is ` 12pt +B -I`, which sets italic off, bold on and size 12.
        if (strVal != null && strVal.length() > 0) {
            // Restore raw font data
            strVal = StringUtils.trimRight(strVal);

            // A charset value, if present, is always prepended to
            // the rest of data (font name etc).
            if (strVal.startsWith("cs")) {
                // The charset runs up to the first space, or to the end if there is none. A
                // non-numeric value makes Integer.parseInt throw NumberFormatException.
                strVal = strVal.substring(2);
                int cut = strVal.indexOf(' ');
                if (cut < 0)
                    cut = strVal.length();
                attr.m_btCharSet = (byte) Integer.parseInt(strVal.substring(0, cut));
                strVal = strVal.substring(cut); // advance to font name
            }

            // Now check if font name is present at all and, if so,
            // retrieve the name between the first two quotation marks.
            int stFQuot = strVal.indexOf('"');
            // The closing quote is searched after the opening one, so the name may contain no
            // quote. Without both quotes the name is left unchanged and the whole string is
            // scanned for flags and size.
            int endQuot = strVal.indexOf('"', stFQuot >= 0 ? stFQuot + 1 : 0);

            // Get name of font and modify a string
            if (stFQuot >= 0 && endQuot >= 0) {
                attr.m_strFontName = strVal.substring(stFQuot + 1, endQuot);
                strVal = strVal.substring(endQuot + 1);
            }

            // For each style, the + flag wins when both forms occur; with neither, the previous
            // style is kept.
            if (strVal.indexOf(" +I") >= 0)
                attr.m_bItalic = true;
            else if (strVal.indexOf(" -I") >= 0)
                attr.m_bItalic = false;

            if (strVal.indexOf(" +B") >= 0)
                attr.m_bBold = true;
            else if (strVal.indexOf(" -B") >= 0)
                attr.m_bBold = false;
            // The size is whatever precedes the first "pt" in the remaining text, so it must come
            // directly after the name. A position of 0 means there is no size, and the size is
            // kept.
            int nUnderline = strVal.indexOf("pt");
            if (nUnderline > 0)
                attr.m_iSize = Integer.parseInt(strVal.substring(0, nUnderline).trim());
        } // If fontData is present

        strVal = list.readCode("Frmt");
        if (strVal != null && strVal.length() > 0)
            attr.m_iFormatMode = ArrayUtils.indexOf(AttrCell.FORMATS, strVal.trim());

        strVal = list.readCode("Sep");
        // Only the first character of the trimmed value is used as the separator; a blank value
        // keeps the old one.
        if (strVal != null && strVal.trim().length() > 0)
            attr.m_cSeparator = strVal.trim().charAt(0);

        strVal = list.readCode("12H");
        if (strVal != null && strVal.length() > 0)
            attr.m_b12HourMode = strVal.trim().equals("Y");

        strVal = list.readCode("3D");
        if (strVal != null && strVal.length() > 0)
            attr.m_b3DStyle = strVal.trim().equals("Y");

        strVal = list.readCode("Ngtv");
        if (strVal != null && strVal.length() > 0)
            attr.m_iNegativeMode = ArrayUtils.indexOf(AttrCell.NEGATIVE_MODES, strVal.trim());

        strVal = list.readCode("Prec");
        if (strVal != null && strVal.length() > 0)
            attr.m_iPrecision = Integer.parseInt(strVal.trim());

        strVal = list.readCode("Sepr");
        if (strVal != null && strVal.length() > 0)
            attr.m_bThousandSeparator = strVal.trim().equals("Y");

        strVal = list.readCode("Icon");
        if (strVal != null && strVal.length() > 0)
            attr.m_bDisplayLOBIcon = strVal.trim().equals("Y");
    }

    // Reads conditions formatting from the given section interval
    private void readConditions(CommentsSubList list, AttrCell attr) {

        // Check to see if next condition exists
        int levelNo = 0;
        // Each FormatCondition section runs to the next one, and the last runs to the end of the
        // list. levelNo is the position of the section in the list.
        String condName, conditionStr;
        int nextConditionNomber = list.getElemNumber("FormatCondition");
        boolean isLastCond = false;
        while (!isLastCond) {
            // Get numbers of next condition
            int nextCondNomber = list.getElemNumber("FormatCondition", nextConditionNomber + 1);

            // Create condition record and read data for it.
            CommentsSubList lst;
            if (nextCondNomber > 0) {
                lst = list.getSubList(nextConditionNomber, nextCondNomber);
            } else {
                lst = list.getSubList(nextConditionNomber);
                isLastCond = true;
            }

            // A section with an empty name or expression is skipped, but levelNo still advances,
            // so later conditions keep their positional level.
            condName = lst.readCode("FormatCondition");
            conditionStr = lst.readCode("CondExpression");

            if (!empty(condName) && !empty(conditionStr)) {
                // Create a condition record and add it to linked list
                AttrCond newCondition = new AttrCond();
                newCondition.setLevel(levelNo);
                newCondition.setName(condName);
                newCondition.setConditionStr(conditionStr);
                // The condition cell starts as a copy of the base cell and is then overlaid with
                // the section's own keys.
                newCondition.setAttr((AttrCell) attr.clone());
                // Read attribute for the created condition
                readCellAttr(lst, newCondition.getAttr());
                attr.addCondition(newCondition, levelNo);
            }

            // Save info about previous 'FormatCondition' section
            nextConditionNomber = nextCondNomber;
            levelNo++;
        }
    }

    // Sets the layout name
    public void setName(String value) {
        // null is stored as "", so getName never returns null after setName.
        if (value == null)
            value = "";
        m_strName = value;
    }

    public String getName() {
        return m_strName;
    }

    public static String getDefaultLayoutName(int n) {
        // The number is inserted into the "Layout {0}" pattern through MessageFormatter.
        return MessageFormatter.format("Layout {0}", String.valueOf(n));
    }

    public void validateLayoutName(int layoutIndex) {
        // A name that is null, empty or only whitespace is replaced with the numbered default.
        if (m_strName == null || m_strName.trim().length() == 0)
            m_strName = getDefaultLayoutName(layoutIndex);
    }

    // Helper function - returns true if a string is empty
    public static final boolean empty(String what) {
        // A string of spaces counts as not empty.
        return (what == null || what.length() == 0);
    }

    // Returns a right-hand attribute name description as a string
    // based on level.
    public UnlocalizedMessage getBreakNameText(int level) {
        // Levels -2 and -1 map to the detail and final texts. Other levels are taken as a column
        // index whose heading names the break; an index at or past the column count gives an empty
        // heading.
        switch (level) {
        case -2:
            return new UnlocalizedMessage(LayoutRes.getResourceManager(), "IDS_LayoutDescriptor_Attr_Detail");
        case -1:
            return new UnlocalizedMessage(LayoutRes.getResourceManager(), "IDS_LayoutDescriptor_Attr_Final");
        default:
            String colHeading = "";
            if (level < getColumnsNum())
                colHeading = getColumn(level).getHeading();

            return new UnlocalizedMessage(LayoutRes.getResourceManager(), "IDS_LayoutDescriptor_Attr_Break", colHeading);
        }
    }

    public Properties getExtensions() {
        // Returns the live Properties object, so changes by the caller go into the layout.
        return m_pExtensions;
    }

    public int getColumnNumberByDbNumber(int dbNumber) {
        // Linear scan that returns the first column carrying this DB index, or -1. Calculated
        // columns are included with whatever index they hold.
        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);
            if (col.getDBIndex() == dbNumber)
                return i;
        }
        return -1;
    }

    // Defines the usage level (UC level) for each column
    // based on order of columns in the layout
    public void prepareAggregations() {
        // Each zone is numbered from 1 in vector order. Example: zones across, across, break,
        // flat, flat give UC levels 1, 2, 1, 1, 2. A column whose zone is none of the three keeps
        // its level.
        int n = getColumnsNum();
        int uc_break = 1; // starting UC level for BREAK column
        int uc_across = 1; // starting UC level for ACROSS column
        int uc_flat = 1; // starting UC level for FLAT column

        for (int i = 0; i < n; i++) {
            AttrCol col = getColumn(i);
            GridZone cl = GridZone.getGridZone(col);

            if (cl == GridZone.BREAK) {
                col.setUCLevel(uc_break);
                uc_break++;
            } else if (cl == GridZone.ACROSS) {
                col.setUCLevel(uc_across);
                uc_across++;
            } else if (cl == GridZone.FLAT) {
                col.setUCLevel(uc_flat);
                uc_flat++;
            }
        }
    }

    public String getCssHeight() {
        // AutoHeight "Y" suppresses any height. Otherwise the stored Height is used as is: "300"
        // gives " height:300px;".
        if (getProperty("AutoHeight", "N").equals("Y"))
            return "";
        String strHeight = getProperty("Height", "");

        if (strHeight.length() > 0)
            return " height:" + strHeight + "px;";
        return "";
    }

    public void insertColumn(AttrCol col, int pos) {
        // pos may equal the column count to append; any other out-of-range value is ignored
        // without error.
        if (pos < 0 || pos > getColumnsNum())
            return;

        // The new column gets level slots from -2 up to its position, capped at the context count,
        // one for each grouping column before it.
        col.initAttrs(-2, pos < getContextColumnsNum() ? pos : getContextColumnsNum());
        m_vAttrCols.insertElementAt(col, pos);
        ++m_iNumColumns;

        if (col.isCalculated())
            ++m_iExprColumns;

        // A grouping column adds a level to every column after it, so each of them gets a new
        // default cell at slot pos. The zone counter then grows according to the column's
        // aggregation; a flat column only changes the total.
        if (col.isGroupColumn(false)) {
            for (int i = pos + 1; i < getColumnsNum(); i++) {
                AttrCol c2 = getColumn(i);
                c2.insertAttr(createDefaultCell(c2.getCellType(), c2), pos);
            }
            GridZone agg = GridZone.getGridZone(col.getAggregation());

            if (agg == GridZone.BREAK)
                ++m_iBreakColumns;
            if (agg == GridZone.ACROSS)
                ++m_iAcrossColumns;
        }
    }

    public void removeColumn(int num) {
        // Out-of-range indexes are ignored. The zone is determined before removal, because the
        // counters must shrink for the zone the column occupied.
        if (num < 0 || num >= getColumnsNum())
            return;
        AttrCol col = getColumn(num);
        GridZone agg = GridZone.getGridZone(col);
        m_vAttrCols.removeElementAt(num);
        m_iNumColumns--;

        if (col.isCalculated())
            m_iExprColumns--;

        // A removed grouping column takes its level slot out of every column that followed it;
        // after the removal those columns start at num.
        if (col.isGroupColumn()) {
            for (int i = num; i < getColumnsNum(); i++)
                getColumn(i).removeAttr(num);
        }
        if (agg == GridZone.BREAK)
            m_iBreakColumns--;
        if (agg == GridZone.ACROSS)
            m_iAcrossColumns--;

    }

    // Return -1 or index of column which column with supplied index is associated
    // with. The association is in top-bottom meaning in this column associated names are
    // printed below the current column.
    public int getAssociationColumn(int i) {
        // The layout names are trimmed but the association name is not. The first match wins, and
        // -1 is returned when no association is set or nothing matches.
        AttrCol col = getColumn(i);
        String name = col.getAssociationColumn();
        if (name == null)
            return -1;
        for (int j = 0; j < getColumnsNum(); j++) {
            AttrCol tmp = getColumn(j);
            if (tmp.getName().trim().equals(name))
                return j;
        }
        return -1;
    }

    private void moveColumn(int from, int to, boolean group, boolean groupNoSum, boolean across, boolean acrossNoSum) {
        // After the plain move, the across flag and then the group flag each re-run
        // changeAggregation. This keeps the zone counters, UC levels and level lists consistent
        // with the new position.
        moveColumn(from, to);

        if (across)
            changeAggregation(getColumn(to), AggregationCode.AGG_ACROSS);

        if (group)
            changeAggregation(getColumn(to), AggregationCode.AGG_BREAK);
    }

    public void moveColumn(int from, int to) {
        // to may equal n to move the column to the end. Both indexes are checked before anything
        // changes.
        int n = getColumnsNum();

        if (from < 0 || from >= n)
            return;

        if (to < 0 || to > n)
            return;

        AttrCol col = getColumn(from);

        // Whether the column counts as grouped depends on where it sits: it is grouped if it is
        // inside the across or break positions.
        boolean isGrouped = (from < getContextColumnsNum());

        // Nothing changes when the position stays the same and the column's group flag already
        // agrees with its zone.
        if (from == to && col.isGroupColumn() == isGrouped)
            return;

        // The level slot that this column provided is removed from the columns after it. If the
        // column stays a group column, only columns up to the destination lose the slot; otherwise
        // all of them do.
        if (isGrouped) {
            int dest;

            if (col.isGroupColumn())
                dest = to;
            else
                dest = n;

            for (int i = from + 1; i < dest; i++)
                getColumn(i).removeAttr(from);
        }

        if (from != to) {
            // An index equal to the count is pulled back by one, because the vector is one shorter
            // after the removal below.
            if (to == getColumnsNum())
                to--;

            // Delete column and attribute(default) from new position
            // and insert
            m_vAttrCols.removeElementAt(from);
            // The column's own level list is re-created for its new position before it is
            // reinserted.
            col.initAttrs(-2, to < getContextColumnsNum() ? to : getContextColumnsNum());
            m_vAttrCols.insertElementAt(col, to);
        }

        // For a group column, each later column's slot moves from the old position to the new one.
        // The existing cell is reused when the column was already grouped; otherwise a fresh type
        // default is inserted.
        if (col.isGroupColumn()) {
            for (int i = to + 1; i < getColumnsNum(); i++) {
                AttrCol destCol = getColumn(i);

                // Copy format from previous group position
                AttrCell format = null;

                if (isGrouped)
                    format = destCol.getAttr(from);
                else
                    format = createDefaultCell(destCol.getCellType(), destCol);

                // Move cell format to new position
                destCol.removeAttr(from);
                destCol.insertAttr(format, to);
            }
        }
    }

    public void insertColumns(AttrCol[] cols, int pos) {
        // Columns go to pos, pos+1 and so on, so the array order is kept. Each insert is bounded
        // by insertColumn.
        for (int i = 0; i < cols.length; i++)
            insertColumn(cols[i], i + pos);
    }

    public void removeColumns(int start, int end) {
        // Removes from end-1 down to start, so the indexes still to be removed stay valid.
        // Example: (2, 5) removes 4, 3, 2.
        for (int i = end - 1; i >= start; i--)
            removeColumn(i);
    }

    public AttrCol[] getColumns(int start, int size) {
        // The second argument is used as an exclusive end index: (2, 5) returns the columns at 2,
        // 3 and 4. Indexes past the last column give null entries.
        AttrCol[] cols = new AttrCol[size - start];

        for (int i = 0; i < cols.length; i++)
            cols[i] = getColumn(start + i);

        return cols;
    }

    // Create default cell based on application global settings
    public static AttrCell createAppDefaultCell(String fontName) {
        // Type 1 is the default type for ordinary cells; the font is applied through the AttrCell
        // constructor.
        return new AttrCell(1, fontName);
    }

    // gets the latest selected columns number.
    public int getLastUsedColumn() {
        return m_iLastUsedColumn;
    }

    // save the latest selected columns number.
    public void setLastUsedColumn(int iCol) {
        m_iLastUsedColumn = iCol;
    }

    public void changeAggregation(AttrCol col, AggregationCode agg) {
        // Chooses the target UC level inside the new zone and hands it to the index-based
        // overload, which does the actual move.
        int pos = 1;
        int idx = indexOf(col);
        GridZone curType = GridZone.getGridZone(col);
        GridZone newType = GridZone.getGridZone(agg);

        // zone codes: 0 - across, 1 - break, others - flat
        switch (newType.getZoneCode()) {
        // A column already in the across zone keeps its level. Any other column goes after the
        // last across column: with 2 across columns it gets level 3.
        case 0:
            if (curType == GridZone.ACROSS)
                pos = col.getUCLevel();
            else
                pos = getAcrossColumnsNum() + 1;
            break;
        case 1:
            if (curType == GridZone.BREAK)
                pos = col.getUCLevel();
            else
                pos = getBreakColumnsNum() + 1;
            break;
        // Hidden columns get the column count as their level, which calcColumnPosition clamps to
        // the end of the vector. Visible ones keep roughly their place in the flat zone: with
        // context count 3, index 5 gives level 3.
        default:
            if (!col.isVisible())
                pos = getColumnsNum();
            else
                pos = idx - getContextColumnsNum() + 1;
            break;
        }
        // Levels below 1 are raised to 1. Example: a visible column at index 1 with context count
        // 3 gives -1, so it becomes the first flat column.
        changeAggregation(idx, agg, Math.max(pos, 1));
    }

    public void removeFromLayout(AttrCol col) {

        // Hiding first matters: changeAggregation then sends the column to the end of the flat
        // zone instead of keeping its place.
        col.setVisible(false);

        changeAggregation(col, AggregationCode.AGG_NONE);
    }

    public void addToLayout(int index, AggregationCode agg, int uc) {
        // index is a DB index, translated to the layout position before the column is shown and
        // placed at level uc.
        int pos = getColumnNumberByDbNumber(index);
        getColumn(pos).setVisible(true);
        changeAggregation(pos, agg, uc);
    }

    public void build(QMFResultSetMetaData rsmd) {
        // Only fills an empty layout; a layout that already has columns is left as it is.
        if (getColumnsNum() > 0)
            return;

        int colCount = rsmd.getColumnCount();

        // One default column per result-set column, inserted in result-set order.
        for (int i = 0; i < colCount; i++) {
            AttrCol col = createDefaultAttrColByRsMetaData(rsmd, i);
            insertColumn(col, i);
        }
    }

    private void updateColByRsMetaData(AttrCol attrCol, QMFResultSetMetaData rsmd, int i) {
        // Metadata positions are 1-based while the DB index stored on the column is 0-based: i is
        // stored, and i+1 is read.
        DataTypes internalType = rsmd.getInternalType(i + 1);
        int colType = AttrCol.getColumnTypeByDBIOType(internalType);

        attrCol.setName(rsmd.getColumnName(i + 1));
        attrCol.setHeading(rsmd.getColumnLabel(i + 1));
        attrCol.setType(colType);
        attrCol.setDBIndex(i);
        attrCol.setWidth(getDefaultCellWidth());

        // The internal types with values 13, 14, 21 and 23 are marked binary and get format mode 6
        // on every level below. All other types are marked non-binary and get mode 0.
        switch (internalType.value()) {
        case 13:
        case 14:
        case 21:
        case 23:
            attrCol.setBinary(true);
            break;
        default:
            attrCol.setBinary(false);
        }

        // Every level cell of the column gets the same precision and format mode.
        Vector v = attrCol.getAllAttrs();

        for (int j = 0; j < v.size(); j++) {
            AttrCell set = (AttrCell) v.elementAt(j);

            // Type 484 takes its precision from the metadata scale. Types 492, 496 and 500 get
            // precision 0; other types keep theirs.
            switch (colType) {
            case 484:
                set.setPrecision(rsmd.getScale(i + 1));
                break;
            case 492:
            case 496:
            case 500:
                set.setPrecision(0);
                break;
            }
            switch (internalType.value()) {
            case 13:
            case 14:
            case 21:
            case 23:
                set.setFormatMode(6);
                break;
            default:
                set.setFormatMode(0);
                break;
            }
        }
    }

    private AttrCol createDefaultAttrColByRsMetaData(QMFResultSetMetaData rsmd, int i) throws NumberFormatException {
        // The column does not exist yet, so both cells come from the layout defaults (null
        // column), with the cell type derived from the internal type.
        AttrCell c = createDefaultCell(AttrCol.getCellType(AttrCol.getColumnTypeByDBIOType(rsmd.getInternalType(i + 1))), null);
        AttrCell h = createDefaultCell(6, null);
        AttrCol col = new AttrCol(c, h);

        // set all the field value according to the resultset
        updateColByRsMetaData(col, rsmd, i);
        return col;
    }

    private static String[] updateByRsGetRsmdColumnNames(QMFResultSetMetaData rsmd) {
        // Uses column labels, not names, read from 1-based positions.
        int colCount = rsmd.getColumnCount();
        String[] colnames = new String[colCount];
        for (int i = 0; i < colCount; i++)
            colnames[i] = rsmd.getColumnLabel(i + 1);
        return colnames;
    }

    private void updateByRsFixLayout() {
        // Pads every column with clones of its own default cell for levels -2 up to the across
        // plus break count minus one. Example: 1 across and 1 break ensure levels -2, -1, 0 and 1.
        int cols = getColumnsNum();
        int brks = getAcrossColumnsNum() + getBreakColumnsNum();
        for (int i = 0; i < cols; i++) {
            AttrCol attrCol = getColumn(i);

            for (int j = -2; j < brks; j++) {
                if (attrCol.getAttr(j) == null)
                    attrCol.addAttr((AttrCell) attrCol.getDefaultAttr().clone(), j);
            }
        }
    }

    /**
     * Each non-calculated column is matched by upper-cased name against the labels, starting the
     * search after the last match for the same name. Example: labels A, B, A with two layout
     * columns named A give DB indexes 0 and 2.
     */
    private void updateByRsFixDbIndexes(String[] rsmdColumnNames) {
        // incDbIndex is used to "simulate" a situation when layout has
        // two columns with same names.
        Hashtable incDbIndex = new Hashtable();
        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);
            String upperCaseName = col.getName().toUpperCase();

            if (col.isCalculated())
                continue;

            Integer iDbIndex = (Integer) incDbIndex.get(upperCaseName);
            int dbIndex = ArrayUtils.indexOf(rsmdColumnNames, upperCaseName, true, iDbIndex == null ? 0 : iDbIndex.intValue());
            col.setDBIndex(dbIndex);
            incDbIndex.put(upperCaseName, new Integer(dbIndex + 1));
        }
    }

    /**
     * Reconciles the layout with new metadata in four steps: drop columns no longer present, reset
     * grouping if it no longer fits, insert new columns, then reorder to result-set order. It is
     * synchronized because all of these steps change the column vector and counters in place.
     */
    synchronized void updateByRs(QMFResultSetMetaData rsmd) {
        DebugTracer.outPrintln("new updateByRs");

        int rscolcount = rsmd.getColumnCount();
        int sNumCols, sOldNumCols;
        // columns below is an auxiliary list of the non-calculated columns in DB-index order. It
        // is kept in step with each removal, insertion and move so that DB index k refers to
        // element k.
        String[] rsmdColumnNames = updateByRsGetRsmdColumnNames(rsmd);

        // sort columns by dbIndex
        AttrCol[] columnsArray = getColumnsSortedByDbIndex();
        Vector columns = new Vector();

        for (int i = 0; i < columnsArray.length; i++)
            columns.addElement(columnsArray[i]);

        boolean ccoret = false;
        String compar1, compar2;

        // sOldNumCols counts non-calculated columns and sNumCols counts all columns; both are
        // adjusted by hand as columns are removed and inserted.
        sOldNumCols = columns.size();
        sNumCols = getColumnsNum();

        // The grouping counts are refreshed after each removal and decide where inserted columns
        // and moves may land.
        int chgdBreakCols = getBreakColumnsNum();
        int chgdAcrossCols = getAcrossColumnsNum();
        int oldChgdCols = chgdBreakCols + chgdAcrossCols;
        int sumCols = rscolcount;
        int sumOldCols = rscolcount;
        // The reconciliation is needed when the counts differ, or when any label, compared by
        // reference with !=, differs from the name of the column at the same DB position.
        if (sOldNumCols != sumOldCols)
            ccoret = true;
        else
            for (int i = 0; i < sumOldCols; i++) {
                compar1 = rsmd.getColumnLabel(i + 1);
                compar2 = ((AttrCol) columns.elementAt(i)).getName();
                if (compar1 != compar2) {
                    ccoret = true;
                    break;
                }
            }
        if (ccoret) {
            // 2. Remove fields by name that are not in result set results from
            // compare
            String cdata = "";
            int i;
            int idx = 0;
            // idx advances only when a column is kept, because removing one shifts the next one
            // into the same slot.
            while (idx < sOldNumCols) {
                cdata = ((AttrCol) columns.elementAt(idx)).getName();
                boolean exist = false;
                for (i = 0; i < sumCols; i++) {
                    if (StringUtils.equals(rsmd.getColumnLabel(i + 1), cdata)) {
                        exist = true;
                        break;
                    }
                }

                // Before removal, every DB index above the removed one is lowered by one so that
                // indexes stay contiguous.
                if (!exist) {
                    int col = getColumnNumberByDbNumber(idx);

                    for (i = 0; i < sNumCols; i++) {
                        AttrCol aCol = getColumn(i);

                        if (aCol.isCalculated())
                            continue;
                        int dbn = aCol.getDBIndex();
                        if (dbn > idx)
                            aCol.setDBIndex(dbn - 1);
                    }

                    removeColumn(col);
                    columns.removeElementAt(idx);
                    sOldNumCols--;
                    sNumCols--;
                    chgdBreakCols = getBreakColumnsNum();
                    chgdAcrossCols = getAcrossColumnsNum();
                    oldChgdCols = chgdBreakCols + chgdAcrossCols;
                } else
                    idx++;

            }

            // When the grouped columns outnumber the remaining non-calculated columns, every
            // column is sent back to the flat zone.
            if (sOldNumCols < oldChgdCols) { // AC+BR > old fields
                for (i = 0; i < getColumnsNum(); i++) {
                    AttrCol aCol = getColumn(i);
                    changeAggregation(aCol, AggregationCode.AGG_NONE);
                }
            }

            // 3. Insert new fields before first conflicting name
            for (int rsindex = 0; rsindex < rscolcount; rsindex++) {
                // Each label missing from the auxiliary list becomes a new column. DB indexes at
                // or above its position move up by one. The layout position is at least the old
                // grouping count, so the new column lands after the grouped zones, and it is
                // inserted into the auxiliary list at its result-set position.
                cdata = rsmd.getColumnLabel(rsindex + 1);
                boolean isExistInLay = false;
                int laycol;
                for (laycol = 0; laycol < sOldNumCols; laycol++) {
                    compar2 = ((AttrCol) columns.elementAt(laycol)).getName();
                    if (StringUtils.equals(compar2, cdata)) { // found
                        isExistInLay = true;
                        break;
                    }
                }
                if (!isExistInLay) {
                    sOldNumCols++;
                    sNumCols++;
                    for (int o = 0; o < sNumCols - 1; o++) {
                        AttrCol aCol = getColumn(o);
                        if (aCol.isCalculated())
                            continue;
                        int dbn = aCol.getDBIndex();
                        if (dbn >= rsindex)
                            aCol.setDBIndex(dbn + 1);
                    }

                    // now create new column
                    AttrCol newCol = createDefaultAttrColByRsMetaData(rsmd, rsindex);
                    // put it into the layout
                    insertColumn(newCol, Math.max(rsindex, oldChgdCols));

                    // and into aux base
                    columns.insertElementAt(newCol, rsindex);
                } // next column
            }

            // After insertion the number of non-calculated columns should equal the result-set
            // column count; a mismatch is only logged with a stack trace.
            if (rscolcount != sOldNumCols) {
                DebugTracer.errPrintln("sNumCols != sOldNumCols");
                DebugTracer.errPrintStackTrace(new Exception());
            }

            // 4. Move fields into correct order
            int col = 0;
            // col walks the result-set positions. A position whose auxiliary entry already has the
            // expected label simply advances.
            while (col < sOldNumCols) {
                cdata = rsmdColumnNames[col];
                AttrCol colItem = (AttrCol) columns.elementAt(col);
                compar1 = colItem.getName();
                // do nothing
                if (StringUtils.equals(compar1, cdata))
                    col++;

                // перемещение полей друг вокруг друга.
                else {
                    boolean swap = false;
                    // When the label expected here sits one entry later, the swap branch runs and
                    // moves the current entry further down instead.
                    if (rscolcount > col + 1) { // enough space for swap
                        compar2 = ((AttrCol) columns.elementAt(col + 1)).getName();
                        if (StringUtils.equals(cdata, compar2))
                            swap = true;
                    }
                    if (!swap) {
                        // find the column which has the expected name
                        int found = col;
                        // Otherwise the column with the expected label is searched from col
                        // onward, and it will be moved to col.
                        while (found < rscolcount && !StringUtils.equals(((AttrCol) columns.elementAt(found)).getName(), cdata))
                            found++;
                        if (found >= rscolcount)
                            continue;

                        int layIdx = getColumnNumberByDbNumber(found);
                        AttrCol aCol = getColumn(layIdx);
                        int i1 = col;

                        boolean acr = false, grp = false;
                        boolean targetAcr = false, targetGrp = false;
                        AggregationCode agreg = aCol.getAggregation();

                        acr = (agreg == AggregationCode.AGG_ACROSS || agreg == AggregationCode.AGG_ACROSS_NO_SUM);
                        grp = (agreg == AggregationCode.AGG_BREAK || agreg == AggregationCode.AGG_BREAK_NO_SUM);

                        // The target position is kept inside the zone rules. An across column may
                        // stay in the across zone, and a break column entering there is placed
                        // right after the last across column. Other columns go after the last
                        // break column, and a non-break column entering the break zone is moved
                        // past it as well.
                        if (chgdAcrossCols > 0 && i1 <= getAcrossColumnsNum()) {
                            // move in accross zone
                            if (acr)
                                targetAcr = true;
                            else if (agreg == AggregationCode.AGG_BREAK) {
                                i1 = getLastAcross() + 1;
                                targetGrp = true;
                            } else
                                i1 = getLastBreak() + 1;
                        } else if (chgdBreakCols > 0 && i1 <= getLastBreak()) {
                            // move in with break zone
                            if (grp)
                                targetGrp = true;
                            else
                                i1 = getLastBreak() + 1;
                        }
                        moveColumn(layIdx, i1, grp, targetGrp, acr, targetAcr);

                        // DB indexes from col up to, but not including, found shift up by one
                        // because the moved column now takes col; then the auxiliary list is
                        // reordered to match.
                        for (int j = 0; j < sNumCols; j++) {
                            AttrCol tmp = getColumn(j);
                            if (tmp.isCalculated())
                                continue; // skip the calc column
                            int dbIndex = tmp.getDBIndex();
                            if (dbIndex >= col && dbIndex < found)
                                tmp.setDBIndex(tmp.getDBIndex() + 1);
                        }

                        // set index of moved column
                        getColumn(i1).setDBIndex(col);
                        // and copy moved column into aux base
                        AttrCol aux = (AttrCol) columns.elementAt(found); // take from aux
                        columns.removeElementAt(found); // delete
                        columns.insertElementAt(aux, col); // insert
                        col++; // go to next field
                    } else {
                        // Each later label equal to the current column's name moves that column to
                        // the label's position, clamped into the across or break zone it belongs
                        // to. The indexes between move down one, and col is not advanced, so the
                        // same position is checked again.
                        for (int i2 = col; i2 < rscolcount; i2++) {
                            if (StringUtils.equals(rsmdColumnNames[i2], compar1)) {
                                int layIdx = getColumnNumberByDbNumber(col);
                                int i1 = i2;
                                AttrCol aCol = getColumn(layIdx);

                                AggregationCode agreg = aCol.getAggregation();

                                boolean acr = (agreg == AggregationCode.AGG_ACROSS || agreg == AggregationCode.AGG_ACROSS_NO_SUM);
                                boolean grp = (agreg == AggregationCode.AGG_BREAK || agreg == AggregationCode.AGG_BREAK_NO_SUM);

                                if (acr && i1 > getLastAcross())
                                    i1 = getLastAcross();
                                else if (grp && i1 > getLastBreak())
                                    i1 = getLastBreak();
                                moveColumn(layIdx, i1, grp, grp, acr, acr);
                                for (int j = 0; j < sNumCols; j++) {
                                    AttrCol tmp = getColumn(j);
                                    if (tmp.isCalculated())
                                        continue;
                                    // skip the moving group
                                    if (tmp.getDBIndex() <= i2 && tmp.getDBIndex() > col) {
                                        tmp.setDBIndex(tmp.getDBIndex() - 1);
                                    }
                                }
                                getColumn(i1).setDBIndex(i2);
                                AttrCol aux = (AttrCol) columns.elementAt(col);
                                columns.removeElementAt(col);
                                columns.insertElementAt(aux, i2);
                            }
                        }

                    }
                }

            }

            // If every result-set column ended up grouped, the last column is made flat so that at
            // least one flat column remains.
            if (getBreakColumnsNum() + getAcrossColumnsNum() == rscolcount) {
                // all cols are grouped
                changeAggregation(getColumn(getColumnsNum() - 1), AggregationCode.AGG_NONE);
                int groupCols = getBreakColumnsNum() + getAcrossColumnsNum();
            }
        }
        // Runs on both paths: DB indexes are recomputed by name, then missing level cells are
        // filled.
        updateByRsFixDbIndexes(rsmdColumnNames);
        updateByRsFixLayout();
        DebugTracer.outPrintln("new updateByRs end");
    }

    /**
     * Index of the last break column; it equals getLastAcross when there are no break columns, and
     * -1 when there are no grouping columns at all.
     */
    private int getLastBreak() {
        return getAcrossColumnsNum() + getBreakColumnsNum() - 1;
    }

    /**
     * -1 when there are no across columns.
     */
    private int getLastAcross() {
        return getAcrossColumnsNum() - 1;
    }

    /**
     * The array is sized from the expression count, so that count must match the number of
     * calculated columns in the vector.
     */
    private AttrCol[] getColumnsSortedByDbIndex() {
        AttrCol[] result = new AttrCol[getDBColumnsNum()];
        int pos = 0;
        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);
            if (col.isCalculated())
                continue;
            result[pos] = col;
            pos++;
        }
        Arrays.sort(result, attrColComparatorByDbIndex);
        return result;
    }

    /**
     * With a column, the cell is the column's own default with the type defaults applied. Without
     * one, type 6 returns a copy of the header default with no type defaults, and any other type
     * copies the layout cell default and applies them.
     */
    public AttrCell createDefaultCell(int type, AttrCol col) {
        AttrCell result;

        if (col != null) {
            result = (AttrCell) col.getDefaultAttr().clone();

            // Set up default parameters for different data types
            result.setTypeDefaults(type);
        } else {
            if (type == 6) {
                result = (AttrCell) m_DefaultHeaderCell.clone();
            } else {
                result = (AttrCell) m_DefaultCell.clone();

                // Set up default parameters for different data types
                result.setTypeDefaults(type);
            }
        }
        return result;
    }

    /**
     * Relies on Vector.indexOf, which compares with equals, and returns -1 for a column not in
     * this layout.
     */
    public int indexOf(AttrCol column) {
        return m_vAttrCols.indexOf(column);
    }

    /**
     * Returns the position inside the column's zone. Example: with 2 across and 1 break column,
     * index 1 gives 1 (across), index 2 gives 0 (break) and index 4 gives 1 (flat).
     */
    public int getZoneIndexOf(AttrCol column) {
        int idx = indexOf(column);

        if (idx == -1)
            return idx;

        int contextCols = getContextColumnsNum();

        if (idx >= contextCols) {
            return idx - contextCols;
        }

        int acrossCols = getAcrossColumnsNum();

        if (idx >= acrossCols) {
            return idx - acrossCols;
        } else
            return idx;
    }

    /**
     * The order of steps matters. The column is removed and the old zone's counters and levels are
     * lowered before the new position is computed, so that position is based on the layout without
     * it. Example: 1 across, 1 break and 3 flat columns; moving the flat column at 3 to break
     * level 2 computes 1+1=2, inserts it there and leaves 2 break columns.
     */
    public void changeAggregation(int col, AggregationCode agg, int uc_level) {
        AttrCol column = (AttrCol) m_vAttrCols.elementAt(col);
        GridZone oldVal = GridZone.getGridZone(column);
        GridZone newVal = GridZone.getGridZone(agg);

        // Remove column from previous position
        m_vAttrCols.removeElementAt(col);

        // Update group count and UC levels
        updateGroupCount(-1, oldVal);
        // Columns after the removed one in its old zone move up one UC level to close the gap.
        updateUsageLevelInGroup(-1, oldVal, col);

        // Set new aggregation
        column.setAggregation(agg);
        // The requested level is stored before the position is computed from it.
        column.m_iUCLevel = uc_level;

        // find column position
        int newCol = calcColumnPosition(newVal, uc_level);

        // add column
        m_vAttrCols.insertElementAt(column, newCol);
        // After insertion the new zone grows, and the columns following the inserted one in that
        // zone move down one level.
        updateGroupCount(1, newVal);
        updateUsageLevelInGroup(1, newVal, newCol + 1);

        // update indexes of cell visual attributes
        updateCellAttrVectorsAfterMove(col, oldVal, newCol, newVal);

    }

    // Inits not valid column
    public final void ensureAggregation(int colIndex) {
        // A column whose aggregation is not valid is sent to the flat zone through
        // changeAggregation.
        AttrCol column = (AttrCol) m_vAttrCols.elementAt(colIndex);

        if (!column.isAggregationValid())
            changeAggregation(column, AggregationCode.AGG_NONE);
    }

    /**
     * The count is taken once. Each change removes and reinserts a column, so later positions
     * refer to the reordered vector.
     */
    public final void ensureAggregations() {
        int totalCols = getColumnsNum();

        for (int i = 0; i < totalCols; i++)
            ensureAggregation(i);
    }

    /**
     * Adds factor to the UC level of each column from pos up to the end of the zone given by
     * getEndGroupIndex.
     */
    private final void updateUsageLevelInGroup(int factor, GridZone agg, int pos) {
        int bound = getEndGroupIndex(agg);
        for (int i = pos; i < bound; i++)
            ((AttrCol) m_vAttrCols.elementAt(i)).m_iUCLevel += factor;

    }

    private final int calcColumnPosition(GridZone agg, int pos) {
        int res = 0;
        // UC levels are 1-based, and the offset inside a zone is 0-based.
        pos--;

        // zone codes: 0 - across, 1 - break, others - flat
        switch (agg.getZoneCode()) {
        default:
            res = getContextColumnsNum() + pos;
            break;
        case 1:
            res = getAcrossColumnsNum() + pos;
            break;
        case 0:
            res = pos;
            break;
        }

        // Example: with 2 across and 1 break column, break level 2 gives 2+1=3 and flat level 1
        // gives 3. Results past the end are clamped to the column count, which appends the column.
        return res <= getColumnsNum() ? res : getColumnsNum();
    }

    /**
     * Returns the exclusive end index of the zone, since zones are laid out across, break, flat.
     */
    private final int getEndGroupIndex(GridZone col) {
        if (col == GridZone.ACROSS)
            return getAcrossColumnsNum();

        if (col == GridZone.BREAK)
            return getContextColumnsNum();

        return getColumnsNum();
    }

    private final void updateGroupCount(int factor, GridZone agg) {
        if (agg == GridZone.BREAK)
            m_iBreakColumns += factor;

        if (agg == GridZone.ACROSS)
            m_iAcrossColumns += factor;

        // The total changes with every call, so the remove-then-insert pair in changeAggregation
        // leaves it unchanged.
        m_iNumColumns += factor;
    }

    /**
     * A move within the flat zone needs no level change. In every other case all other columns'
     * level slots are shifted first. The moved column's own level list is then grown or shrunk to
     * match the grouping columns now before it.
     */
    private final void updateCellAttrVectorsAfterMove(int colPosFrom, GridZone aggFrom, int colPosTo, GridZone aggTo) {
        if (aggTo == GridZone.FLAT) {
            if (aggFrom == GridZone.FLAT)
                return;

            // Move column's cell attributes
            moveColumnAttrs(colPosFrom, colPosTo);

            // Add control attributes
            addAdditionalAttributes(colPosFrom, colPosTo);
        } else {
            if (aggFrom == GridZone.FLAT) {
                // Move column's cell attributes
                moveColumnAttrs(colPosFrom, colPosTo);

                // remove control attributes
                removeExtraAttributes(colPosFrom, colPosTo);
            } else {
                // Move column's cell attributes
                moveColumnAttrs(colPosFrom, colPosTo);

                // update control attributes
                updateCtllAttrInMovedColumn(colPosFrom, colPosTo);
            }
        }

    }

    private final void moveColumnAttrs(int colPosFrom, int colPosTo) {
        int n = getColumnsNum();
        for (int i = 0; i < n; i++) {
            // The moved column is skipped; its own list is handled by the add or remove step that
            // follows.
            if (i == colPosTo)
                continue;

            moveAttr(i, colPosFrom, colPosTo);
        }
    }

    private final void moveAttr(int i, int posFrom, int posTo) {
        AttrCol col = getColumn(i);
        int index = i;

        // Recovers this column's position from before the move. Example: from 4 to 1, the column
        // now at 3 was at 2; 3 > 1 gives 2, and 2 < 4 leaves it.
        if (index > posTo)
            --index;

        if (index >= posFrom)
            ++index;

        int destIndex = index;

        // Remove cell affected by column move
        AttrCell cell = null;

        // If the moved column used to precede this one, its old level slot is taken out here, and
        // the cell is kept for reuse.
        if (posFrom < index) {
            cell = col.getAttr(posFrom);
            col.removeAttr(posFrom);
            destIndex--;
        }

        // When the new position is outside the grouping zones, no new slot is needed.
        if (posTo >= getContextColumnsNum())
            return;

        // Insert existing cell attr at new position
        if (posTo < i) {
            // A new slot is inserted only when the moved column now precedes this one. The old
            // cell is reused; failing that, a new cell is built from this column's detail
            // attributes.
            if (cell == null)
                cell = getNewCellForCol(col, (AttrCol) m_vAttrCols.elementAt(posTo));

            col.insertAttr(cell, posTo);
        }
    }

    private final void addAdditionalAttributes(int posFrom, int posTo) {
        AttrCol column = (AttrCol) m_vAttrCols.elementAt(posTo);
        // The moved column gets one new slot for each grouping column now before it. The slots run
        // from posFrom up to its new position, capped at the context count.
        int bound = Math.min(posTo, getContextColumnsNum());
        for (int i = posFrom; i < bound; i++) {
            AttrCell cell = getNewCellForCol(column, (AttrCol) m_vAttrCols.elementAt(i));
            column.insertAttr(cell, i);
        }
    }

    private final void removeExtraAttributes(int posFrom, int posTo) {
        AttrCol column = (AttrCol) m_vAttrCols.elementAt(posTo);
        int bound = posFrom;
        // Slots are removed from posFrom down to posTo so that the lower indexes do not shift
        // while removing.
        for (int i = bound; i >= posTo; i--)
            column.removeAttr(i);
    }

    /**
     * Moving towards the front means fewer grouping columns precede the column, so slots are
     * removed; moving back adds them.
     */
    private final void updateCtllAttrInMovedColumn(int posFrom, int posTo) {
        if (posFrom > posTo)
            removeExtraAttributes(posFrom, posTo);
        else
            addAdditionalAttributes(posFrom, posTo);
    }

    // Creates new cell attribute for moved column based on
    // the detail cell attributes of the reference column.
    // col - column with attribute which is to be duplicated
    // refCol - column which type and values are used as a foundation for attribute to be created
    private final AttrCell getNewCellForCol(AttrCol col, AttrCol refCol) {
        // Get current attribute set for the column
        AttrCell curAttrSet = refCol.getAttr(-2);

        // Create a copy and revalidate it with data from destination column
        AttrCell res = (AttrCell) curAttrSet.clone();
        // With a column that has a default attribute, the base is that column's own detail cell.
        // Only the font and the fore and back colors come from the reference column's detail cell.
        // The type defaults applied just before are then overwritten by this copy.
        if (col != null) {
            // Set format parameters for data from the current column's collection
            res.setTypeDefaults(col.getCellType());

            // If col is not null and has default attribute set, refresh
            // data on it from the column and copy font parameters from calculated
            // attribute.
            if (col.getDefaultAttr() != null) {
                // Completely refresh a copy of data
                res = (AttrCell) col.getAttr(-2).clone();

                // Refresh font data
                res.copyFrom((FontRec) curAttrSet);

                res.setBackColor(curAttrSet.getBackColor());
                res.setForeColor(curAttrSet.getForeColor());
            }
        }

        return res;
    }

    /**
     * A blank or null expression is rejected. A source column, if one is found, supplies the new
     * column's formats, header and possibly width; otherwise the layout defaults are used.
     */
    public AttrCol createCalcCol(int pos, String strExpr, String strName, int iType) throws IllegalArgumentException {

        if (strExpr == null || strExpr.trim().length() == 0)
            throw new IllegalArgumentException();

        strExpr = strExpr.trim();

        // Retrieve source column for a calculated one
        AttrCol source = getColumn(strExpr);
        // No column has exactly this name, so the parsed expression is searched for references to
        // columns. A reference is a name (bare, with & or in brackets, any case) or a 1-based
        // number written as &n or [n].
        if (source == null) {
            // Try to retrieve a source column by identifiers in expression
            Expression tmpExp = new Expression();
            try {
                tmpExp.setExpression(strExpr);
                tmpExp.validate();
                int foundIdx = -1;

                for (int i = 0; i < getColumnsNum(); i++) {
                    AttrCol testCol = getColumn(i);
                    String refName = testCol.getName();

                    // Scan expression for the same field name
                    int curLevel = 0;
                    while (curLevel < tmpExp.getVarCount()) {
                        String altColName = tmpExp.getVarName(curLevel);
                        if (areStringsEqual(altColName, refName, true) || areStringsEqual(altColName, String.valueOf(i + 1), false)) {
                            // A second referenced column sets foundIdx to -2, so an expression
                            // using several columns gets no source. Any parse or validation error
                            // also leaves the source empty.
                            if (foundIdx == -1)
                                foundIdx = i;
                            else
                                foundIdx = -2;

                            break;
                        }
                        curLevel++;
                    }
                }

                if (foundIdx >= 0)
                    source = getColumn(foundIdx);
            } catch (Exception exTmp) {
                // In any case we have not found a column to refer to
            }
        }

        AttrCell cDefault = createDefaultCell(AttrCol.getCellType(iType), source);

        // Types 492, 496 and 500 get precision 0 on the default cell.
        switch (iType) {
        case 492:
        case 496:
        case 500:
            cDefault.setPrecision(0);
        }

        // Create attribute vector for column header cells
        AttrCell headAttr = createDefaultCell(6, source);
        AttrCol pCol = new AttrCol(cDefault, headAttr);

        // Compose calculated column's definition
        pCol.setType(iType);
        pCol.setName(strName);
        pCol.setDefinition(strExpr);

        pCol.setHeading(strName);
        pCol.setWidth(getDefaultCellWidth());

        // Level cells are copied from the source from slot 0 (level -2) until the first null,
        // along with the header cell.
        if (source != null) {
            // copy attributes from source column to the new column.
            for (int i = 0; i < source.getAttrCount(); i++) {
                AttrCell tmpAttr2 = source.getAttr(i - 2);

                if (tmpAttr2 == null)
                    break;

                pCol.addAttr((AttrCell) tmpAttr2.clone(), i - 2);
            }

            AttrCell tmpAttr = source.getHeaderAttr();
            if (tmpAttr != null)
                pCol.setHeaderAttr((AttrCell) tmpAttr.clone());

            // Copy (guessed) width from source query
            String strSrcHeading = source.getHeading();
            // The source width is reused only when the new name is no longer than the source
            // heading; otherwise the default width set above remains.
            if (strSrcHeading != null && strName != null && strName.length() <= strSrcHeading.length())
                pCol.setWidth(source.getWidth());
        }

        // Insert the column at the given position
        insertColumn(pCol, pos);

        return pCol;
    }

    /**
     * Comparison ignores case. The bare form matches only when doCompareAsFields is true, while
     * the & and bracket forms always count.
     */
    private boolean areStringsEqual(String strLeft, String strRight, boolean doCompareAsFields) {
        return (doCompareAsFields && strLeft.equalsIgnoreCase(strRight)) || strLeft.equalsIgnoreCase("&" + strRight)
                || strLeft.equalsIgnoreCase("[" + strRight + "]");

    }

    // Fill the hashtable of strings suitable for expressions
    private void putToHash(Hashtable ht, String str, boolean s_token) {
        // Each key maps to itself, in bare, & and bracketed forms, so any of these spellings is
        // found by a direct lookup.
        ht.put(str, str);
        String temp = "&" + str;
        ht.put(temp, temp);
        temp = "[" + str + "]";
        ht.put(temp, temp);
    }

    public VarText listUnusedVars(GlobalVariables gv) {
        // Help variables
        // a holder for field heading to index mapping
        Hashtable fieldsHT;
        Hashtable varsHT = new Hashtable();
        String strName, strField;
        // 1. Compose a local vars table and enumerate all fields
        fieldsHT = prepareHeadingToColumnMap();

        // The known-name table holds upper-cased headings and 1-based column numbers. A variable
        // is collected when it is neither a known field nor a global variable. It is then added to
        // the table so it is listed once however often it occurs.
        try {
            // assemble a list of variables referenced in all calculated columns.
            for (int i = 0; i < getColumnsNum(); i++) {
                // Get an expression column's parameters
                AttrCol column = getColumn(i);
                if (!column.isCalculated())
                    continue;

                Expression tmpExpr = new Expression();
                tmpExpr.setExpression(column.getDefinition());
                tmpExpr.validate();

                // Go through variables and check if it exists in hashtable
                for (int j = 0; j < tmpExpr.getVarCount(); j++) {
                    strName = tmpExpr.getVarName(j);

                    // Brackets are stripped before lookup, so [3] is found through the bare "3"
                    // key; the original spelling is what gets listed.
                    if (strName.startsWith("[") && strName.endsWith("]"))
                        strName = strName.substring(1, strName.length() - 1);

                    strField = strName.toUpperCase();

                    if (fieldsHT.get(strField) == null && !gv.hasVariable(strField)) {
                        varsHT.put(strName, strName);
                        fieldsHT.put(strField, strName);
                    }
                }
            }
        }
        // Process exceptions when parsing
        catch (Exception exTmp) {
            // reset the variable list
            m_vtVars = new VarText();
            // Any exception while parsing any expression empties the stored list instead of
            // returning a partial one.
            return m_vtVars;
        }
        // The new list keeps the value of each variable that was already known by the same name;
        // new variables start with "".
        VarText vars = new VarText();
        // Build the variable list, keeping previously entered values
        int varCount = varsHT.size();
        Enumeration keys = varsHT.keys();
        for (int i = 0; i < varCount; i++) {
            String name = (String) keys.nextElement();
            vars.addVariable(name);
            VarTextVariable variable = new VarTextVariable();
            variable.setName(name);
            String value = "";
            VarTextVariable tempVar = m_vtVars.getVariable(name);
            if (tempVar != null && tempVar.getValue() != null) {
                value = tempVar.getValue();
            }
            variable.setValue(value);
            vars.setVarValue(name, variable);
        }
        m_vtVars = vars;
        return m_vtVars;
    }

    /**
     * Keys are the upper-cased headings and the 1-based column numbers, each in its three forms.
     * Values equal the keys, so the table only serves as a lookup set.
     */
    private Hashtable prepareHeadingToColumnMap() {
        Hashtable result = new Hashtable();

        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);
            putToHash(result, col.getHeading().toUpperCase(), true);
            putToHash(result, String.valueOf(i + 1), false);
        }
        return result;
    }

    public VarText getVars() {
        return m_vtVars;
    }

    /**
     * Returns null when the condition is valid, otherwise the first problem found. Expressions
     * that are missing or empty fail before parsing.
     */
    public UnlocalizedMessage validate(AttrCond attr, Query query, int grid) {
        Hashtable fieldsHT = prepareHeadingToColumnMap();
        Condition cond = attr.getCondition();
        if (cond == null)
            return new UnlocalizedMessage(QMF.getResourceManager(), "IDS_ExpressionException_CanNotInitialize", "");
        // Check if condition itself exists
        String strExpression = cond.getExpression();

        if (strExpression == null)
            return new UnlocalizedMessage(QMF.getResourceManager(), "IDS_ExpressionException_CanNotInitialize", "");

        // Validate the condition string
        if (strExpression.length() == 0)
            return new UnlocalizedMessage(QMF.getResourceManager(), "IDS_ExpressionException_CanNotInitialize", "");

        Expression tmpExp = new Expression();
        tmpExp.setExpression(strExpression);
        tmpExp.validate();

        // The type check runs only when a query is given: the computed type must be -1 or one of
        // the listed codes. fixLayoutAfterLoad passes null and skips it.
        if (query != null) {
            try {
                switch (ExprData.calcExprType(strExpression, this, query)) {
                case -1:
                case 480:
                case 484:
                case 488:
                case 492:
                case 496:
                case 500:
                case 504:
                    break;
                default:
                    return new UnlocalizedMessage(QMF.getResourceManager(), "IDS_ExpressionException_TypeConversionIsNotSupported");
                }
            } catch (ExpressionException ee) {
                return ee.getUnlocalizedMessage();
            }
        }
        // Check if all variables exist
        String strVar = null;
        // Each variable, upper-cased, must be a heading or a column number in one of its three
        // forms. The first unknown one is returned in the message.
        for (int i = 0; i < tmpExp.getVarCount(); i++) {
            strVar = tmpExp.getVarName(i);

            // report's field names surrounded
            // with brackets are allowed as variables (with
            // or without '&' char at start of a name)
            String name = strVar.toUpperCase();
            if (fieldsHT.get(name) == null) {
                return new UnlocalizedMessage(QMF.getResourceManager(), "IDS_QMFException_WrappedException", strVar);
            }
        }
        return null;
    }

    public int getDefaultCellWidth() {
        return m_iDefaultCellWidth;
    }

    public void setDefaultCellWidth(int defaultCellWidth) {
        m_iDefaultCellWidth = defaultCellWidth;
    }

    /**
     * Gathers the cells that should change together when one cell is edited. Null arguments throw
     * NullPointerException, and a link mode other than the two constants yields an empty list.
     */
    public Collection listLinkedCells(AttrCol column, AttrCell attr, AttrCond cond, int link_mode) {
        // Check the inCol and inAttr parameters
        if (column == null || attr == null)
            throw new NullPointerException();

        ArrayList list = new ArrayList();
        // With a condition, only the condition cells with the same name are collected from each
        // level. A condition with a null name throws IllegalArgumentException.
        if (link_mode == LINK_MODE_ALL_LEVELS) {
            // add default attribute of the column;
            list.add(column.getDefaultAttr());

            // Add all column-specific attributes
            int count = column.getAttrCount();
            for (int i = 0; i < count; i++) {
                AttrCell attr2 = column.getAttrInternal(i);

                // if cond specifies specific name, retrieve specific element
                if (cond != null) {
                    int condCnt = attr2.getConditionsNum();
                    String name = cond.getName();
                    if (name == null)
                        throw new IllegalArgumentException(String.valueOf(name));
                    for (int j = 0; j < condCnt; j++) {
                        AttrCond aCond = attr2.getCondition(j);
                        if (aCond.getAttr() != null && name.equals(aCond.getName())) {
                            list.add(aCond.getAttr());
                        }
                    }
                } else if (attr2 != null)
                    list.add(attr2);
            }
        }

        if (link_mode == LINK_MODE_ALL_COLUMNS) {
            // If header is linked, retrieve all columns (headers) of
            // the layout
            // A linked header is simply a header of this column
            if (column.getHeaderAttr() == attr) {
                // The header is matched by identity, and then every column's header (or its
                // like-named condition cells) is returned without looking at the level slots.
                for (int i = 0; i < getColumnsNum(); i++) {
                    // Get current column's header
                    AttrCell attr2 = getColumn(i).getHeaderAttr();

                    // if cond specifies specific name, retrieve specific element
                    if (cond != null) {
                        int condCnt = attr2.getConditionsNum();
                        String name = cond.getName();
                        if (name == null)
                            throw new IllegalArgumentException(String.valueOf(name));
                        for (int j = 0; j < condCnt; j++) {
                            AttrCond aCond = attr2.getCondition(j);
                            if (aCond.getAttr() != null && name.equals(aCond.getName())) {
                                list.add(aCond.getAttr());
                            }
                        }
                    } else
                        list.add(attr2);
                }
                return list;
            }

            // Check if the column belongs to layout: we need an index of
            // the column in layout
            if (indexOf(column) < 0)
                throw new IllegalArgumentException(column.getHeading());

            // Retrieve the index of cell in column
            int nIdx = -1;
            // Finds the level slot holding attr, either as the level cell itself or as one of its
            // condition cells. The column must be in this layout and the cell must be found;
            // otherwise IllegalArgumentException is thrown.
            int count = column.getAttrCount();

            for (int i = 0; i < count && nIdx < 0; i++) {
                AttrCell attr2 = column.getAttrInternal(i);

                if (attr2 == attr)
                    nIdx = i;
                else {
                    // Check if the cell is one of the conditional attributes
                    int condCnt = attr2.getConditionsNum();

                    if (condCnt > 0) {
                        for (int j = 0; j < condCnt; j++) {
                            AttrCond aCond = attr2.getCondition(j);

                            if (aCond.getAttr() == attr) {
                                nIdx = i;
                                break;
                            }
                        }
                    }
                }
            }

            // Check if found something
            if (nIdx < 0)
                throw new IllegalArgumentException(String.valueOf(nIdx));

            // Retrieve all cell attributes which have the same cell index
            for (int i = 0; i < getColumnsNum(); i++) {
                // Columns with fewer slots than the found index are skipped.
                AttrCol column2 = getColumn(i);
                if (column2.getAttrCount() > nIdx) {
                    AttrCell attr2 = column2.getAttrInternal(nIdx);

                    // if cond specifies specific name, retrieve specific element
                    if (cond != null) {
                        int condCnt = attr2.getConditionsNum();
                        String name = cond.getName();
                        if (name == null)
                            throw new IllegalArgumentException(String.valueOf(name));
                        for (int j = 0; j < condCnt; j++) {
                            AttrCond aCond = attr2.getCondition(j);
                            if (aCond.getAttr() != null && name.equals(aCond.getName())) {
                                list.add(aCond.getAttr());
                            }
                        }
                    } else
                        list.add(attr2);
                }
            }
        }

        return list;
    }

    /**
     * Pairs layout column i with result column i+1 by position, up to the smaller count. Type and
     * binary flag are refreshed, and a column whose previous type was -1 also gets the full
     * metadata update.
     */
    public void updateLayoutTypesByRs(QMFResultSetMetaData rsmd) {
        for (int i = 0; i < Math.min(getColumnsNum(), rsmd.getColumnCount()); i++) {
            AttrCol col = getColumn(i);
            DataTypes internalType = rsmd.getInternalType(i + 1);
            int oldType = col.getType();
            col.setType(AttrCol.getColumnTypeByDBIOType(internalType));
            col.setBinary(internalType.isBinaryType());
            if (oldType == -1) {
                updateColByRsMetaData(col, rsmd, i);
            }
        }
    }

    /**
     * Runs over each column's default cell and every level cell.
     */
    public void fixLayoutAfterLoad() {
        for (int i = 0; i < getColumnsNum(); i++) {
            AttrCol col = getColumn(i);
            fixLayoutConditionsAfterLoad(col.getDefaultAttr());
            for (int j = 0; j < col.getAttrCount(); j++) {
                fixLayoutConditionsAfterLoad(col.getAttrInternal(j));
            }
        }
    }

    private void fixLayoutConditionsAfterLoad(AttrCell cell) {
        int j = 0;
        // The index advances only when a condition is kept, because removing one shifts the next
        // into place. Validation runs without a query, so only missing expressions and unknown
        // variables cause removal.
        while (j < cell.getConditionsNum()) {
            AttrCond cond = cell.getCondition(j);
            if (validate(cond, null, 0) != null) {
                cell.removeCondition(j);
            } else {
                j++;
            }
        }
    }

    public void changeReferencesToBeByName() {
        // Loop through all columns
        for (int j = 0; j < getColumnsNum(); j++) {
            // Only calculated columns with a non-blank definition are rewritten; quoted parts of
            // the definition are left as they are.
            AttrCol column = getColumn(j);
            // Skip all ordinary columns
            if (!column.isCalculated()) {
                continue;
            }
            // Get an expression column's parameters
            String expr = column.getDefinition();
            if (expr == null || expr.trim().length() == 0) {
                continue;
            }

            // parse string preserving quotes
            String[] arrExpr = StringUtils.splitByQuotes(expr.trim());

            // Check all substrings not being in quotes
            for (int k = 0; k < arrExpr.length; k++) {
                String str = arrExpr[k];
                if (str.length() == 0 || StringUtils.isQuote(str.charAt(0)))
                    continue;

                // Replace field's numbers with field's names
                for (int i = 0; i < getColumnsNum(); i++) {
                    // Numeric references to non-calculated columns are turned into bracketed
                    // headings first: [1] becomes [Pay] when column 1 has heading Pay.
                    AttrCol column2 = getColumn(i);
                    // Skip all calculated columns
                    if (column2.isCalculated()) {
                        continue;
                    }
                    String head = column2.getHeading();
                    String field = '[' + head + ']';
                    String num = "" + (i + 1);

                    str = StringUtils.replaceSubString(str, '[' + num + ']', field, false);
                }

                // Replace field's headings with field names surrounded with square brackets
                for (int i = 0; i < getColumnsNum(); i++) {
                    // Bracketed headings are unwrapped before bare headings are replaced with
                    // bracketed names. This order stops a heading from being wrapped twice.
                    // Example: [Pay]*2 becomes Pay*2 and then [SAL]*2 for a column named SAL.
                    AttrCol col = getColumn(i);
                    String head = col.getHeading();
                    String name = col.getName();
                    str = StringUtils.replaceSubString(str, '[' + head + ']', head, false);
                    str = StringUtils.replaceSubString(str, head, "[" + name + "]", false);
                }

                // replace element in expressions array
                arrExpr[k] = str;
            }

            // recombine expression
            StringBuffer sbNewExpr = new StringBuffer();
            for (int k = 0; k < arrExpr.length; k++) {
                sbNewExpr.append(arrExpr[k]);
            }

            // Reset expression for the current column;
            column.setDefinition(sbNewExpr.toString());
        }
    }

    /**
     * A layout with no across columns passes. With across columns, a master query fails. Otherwise
     * the layout needs exactly one across column, at least one break column, and a non-NONE
     * aggregation on every visible flat column. Zero visible flat columns also fails.
     */
    public boolean canCreateReportByQuery(boolean masterQuery) {
        // Check all surviving across columns and break columns
        boolean bCanCreateQuery = true;
        int acrossc = getAcrossColumnsNum();
        if (acrossc > 0) {
            if (masterQuery) {
                bCanCreateQuery = false;
            } else {
                int breakc = getBreakColumnsNum();
                if (acrossc > 1 || breakc <= 0) {
                    bCanCreateQuery = false;
                } else {
                    // Each existing visible flat column must have an aggregation in a
                    // break column.
                    bCanCreateQuery = false;
                    int startcol = getContextColumnsNum();
                    for (int i = startcol; i < getColumnsNum(); i++) {
                        AttrCol column = getColumn(i);
                        if (!column.isVisible())
                            continue;
                        if (column.getAggregation() != AggregationCode.AGG_NONE)
                            bCanCreateQuery = true;
                        else {
                            bCanCreateQuery = false;
                            break;
                        }
                    }
                }
            }
        }
        return bCanCreateQuery;
    }

    /**
     * The block runs from the start tag up to the end tag, or to the end of the list when there is
     * no end tag. It is read only when the start tag exists.
     */
    private int readDefaultAttributesBlock(CommentsSubList list, String startTag, String endTag, AttrCell dfltAttr) {
        int pnum = list.getElemNumber(startTag, 0);
        int nnum = list.getElemNumber(endTag, pnum + 1);
        int idx = nnum;
        if (nnum < 0)
            idx = list.getLastElem();

        if (pnum >= 0) {
            CommentsSubList lst = list.getSubList(pnum, idx);
            readCellAttr(lst, dfltAttr);
        }

        // The end tag's element number is returned even when the block is absent. read uses it as
        // the first Col section, so a negative value means no columns.
        return nnum;
    }

}
