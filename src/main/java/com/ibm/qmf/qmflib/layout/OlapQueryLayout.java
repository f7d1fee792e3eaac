/*
 * Keeps a grid layout for an OLAP query in sync with its cube objects. Each cube dimension takes a
 * contiguous group of columns, one per hierarchy attribute, and each measure takes one column, in
 * the order top dimensions, then side dimensions, then measures. A vector parallel to the grid
 * columns holds each group's reference on its first column and null on the rest, and a hashtable
 * maps that reference to a summary of column count and drill level. The dimension and measure
 * operations update grid, vector and table together and renumber database indexes;
 * readSpecificCodes and saveSpecificCodes move the query's cube, measures, dimensions and filters
 * to and from prefixed comment codes.
 */
package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.olap.FilterValue;
import com.ibm.qmf.qmflib.olap.OlapConst;
import com.ibm.qmf.qmflib.olap.OlapCubeDimension;
import com.ibm.qmf.qmflib.olap.OlapCubeHierarchy;
import com.ibm.qmf.qmflib.olap.OlapFilter;
import com.ibm.qmf.qmflib.olap.OlapFilterObject;
import com.ibm.qmf.qmflib.olap.OlapMeasure;
import com.ibm.qmf.qmflib.olap.OlapObjectRef;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.olap.OlapStructureDescriptor;
import com.ibm.qmf.qmflib.olap.QMFOlapException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class OlapQueryLayout extends QueryLayout implements OlapConst {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. "
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Passed to the base layout as the prefix that marks this layout's comment lines in saved
     * query text.
     */
    public static final String COMMENTS_PREFIX_OLAP = "--%";

    /**
     * Drill level given to the summary of every newly inserted dimension group.
     */
    public static final int DEFAULT_DRILL_LEVEL = 1;

    /**
     * Number of top (across) dimension groups; side dimension and measure layout indexes are
     * offset by it.
     */
    private int m_iTopDimensions = 0;

    /**
     * Number of side (break) dimension groups; measure layout indexes are offset by it together
     * with the top count.
     */
    private int m_iSideDimensions = 0;

    /**
     * One entry per grid column, in grid order: the group's reference on the first column of each
     * dimension or measure group, null on the other columns of a dimension group. Counting
     * non-null entries is how group positions are found.
     */
    private Vector m_vOlapRefs;

    /**
     * Maps each group's reference to its OlapSummary; entries are added and removed together with
     * the group's head entry in m_vOlapRefs.
     */
    private Hashtable m_htOlapInfos;

    /**
     * Must be set before recreateLayout(query) or any dimension insert, because hierarchies,
     * attributes and measures are all resolved through it.
     */
    private OlapStructureDescriptor m_olapDescriptor = null;

    public OlapQueryLayout(OlapQuery olapQuery) {
        super(olapQuery, COMMENTS_PREFIX_OLAP);

        m_vOlapRefs = new Vector();
        m_htOlapInfos = new Hashtable();

        clear();
    }

    /**
     * Resets only the OLAP bookkeeping; grid columns are not touched here, which is why
     * recreateLayout swaps in an emptied grid right after calling this.
     */
    protected void clearLayout() {
        m_iTopDimensions = 0;
        m_iSideDimensions = 0;
        m_vOlapRefs.clear();
        m_htOlapInfos.clear();
    }

    private void putOlapInfo(OlapObjectRef ref, OlapSummary olapInfo) {
        m_htOlapInfos.put(ref, olapInfo);
    }

    private OlapSummary getOlapInfo(OlapObjectRef ref) {
        return (OlapSummary) m_htOlapInfos.get(ref);
    }

    private void removeOlapInfo(OlapObjectRef ref) {
        m_htOlapInfos.remove(ref);
    }

    public void setOlapDescriptor(OlapStructureDescriptor olapDescriptor) {
        m_olapDescriptor = olapDescriptor;
    }

    public void recreateLayout(OlapStructureDescriptor olapDescriptor,
            OlapQuery query) {

        // The descriptor is stored first because the rebuild resolves every query reference
        // through it.
        setOlapDescriptor(olapDescriptor);
        recreateLayout(query);
    }

    public void recreateLayout(OlapQuery query) {
        // Counts are zeroed first so the insert calls below rebuild them one dimension at a time.
        clearLayout();

        GridLayout gridLayout;
        gridLayout = getGridLayout();

        // The live grid is replaced by a column-free clone, and the old grid becomes the source of
        // columns: its used-column cursor is reset to 0 so insertCubeDimension reuses its columns
        // in order from the start.
        GridLayout newTemplate = (GridLayout) gridLayout.clone();
        newTemplate.removeColumns();
        setGridLayout(newTemplate);
        gridLayout.setLastUsedColumn(0);

        // Top dimensions are inserted before side dimensions and measures; each insert raises its
        // count, so side layout indexes computed later already include all top groups.
        int n = query.getTopCubeDimensionRefsCount();

        for (int i = 0; i < n; i++) {
            OlapObjectRef ref = query.getTopCubeDimensionRef(i);
            OlapCubeDimension cubeDimension = m_olapDescriptor.getCubeDimension(ref);
            insertTopDimension(cubeDimension, i, gridLayout);
        }

        n = query.getSideCubeDimensionRefsCount();

        for (int i = 0; i < n; i++) {
            OlapObjectRef ref = query.getSideCubeDimensionRef(i);
            OlapCubeDimension cubeDimension = m_olapDescriptor.getCubeDimension(ref);
            insertSideDimension(cubeDimension, i, gridLayout);
        }

        n = query.getMeasureRefsCount();
        for (int i = 0; i < n; i++) {
            OlapObjectRef ref = query.getMeasureRef(i);
            OlapMeasure measure = m_olapDescriptor.getMeasure(ref);
            insertMeasure(measure, i, gridLayout);
        }

        // Headings, expansion and visibility are copied back by column name only when the rebuilt
        // grid has as many columns as the old one; otherwise the new columns keep what their
        // insertion gave them and DB indexes stay as the inserts left them.
        if (gridLayout.getColumnsNum() != newTemplate.getColumnsNum())
            return;

        for (int i = 0; i < newTemplate.getColumnsNum(); i++) {
            AttrCol col = newTemplate.getColumn(i);

            AttrCol sourceCol = gridLayout.getColumn(col.getName());

            if (sourceCol != null) {
                col.setHeading(sourceCol.getHeading());
                col.setExpanded(sourceCol.isExpanded());
                col.setVisible(sourceCol.isVisible());
            }

            // The database index is set to the column's position in the rebuilt grid.
            col.setDBIndex(i);
        }
    }

    protected void readSpecificCodes() {
        // Base codes are read first; the OLAP codes come from the comment lines still left unused.
        super.readSpecificCodes();
        readOlapCodes();
    }

    protected void readOlapCodes() {

        // Cube-Name acts as the marker for OLAP codes: without it no OLAP property is added at
        // all.
        String sCubeName = m_unusedComments.readCode("Cube-Name");

        if (sCubeName == null)
            return;

        addProperty("Cube-Name", sCubeName);

        String sCubeSchema = m_unusedComments.readCode("Cube-Schema");
        addProperty("Cube-Schema", sCubeSchema);

        String sMeasureCount = m_unusedComments.readCode("Measures");
        addProperty("Measures", sMeasureCount);
        // Loop counts come from the property just stored, so each loop runs as many times as the
        // saved text says; e.g. a Measures value of 2 reads Measure0-Name/Schema and
        // Measure1-Name/Schema.
        int iMeasureCount = getIntProperty("Measures");

        String sCodeId;

        for (int i = 0; i < iMeasureCount; i++) {
            String sMeasureName;
            String sMeasureSchema;

            sCodeId = MessageFormatter.format("Measure{0}-Name", String.valueOf(i));

            sMeasureName = m_unusedComments.readCode(sCodeId);

            addProperty(sCodeId, sMeasureName);

            sCodeId = MessageFormatter.format("Measure{0}-Schema", String.valueOf(i));

            sMeasureSchema = m_unusedComments.readCode(sCodeId);

            addProperty(sCodeId, sMeasureSchema);

        }

        String sDimensionCount = m_unusedComments.readCode("Dimensions");
        addProperty("Dimensions", sDimensionCount);

        // NumAcrossDimensions is kept as a property only; the Dimension{n} keys cover top and side
        // dimensions in one numbering, as saveSpecificCodes writes them.
        String sNumAcrossDimensions = m_unusedComments.readCode("NumAcrossDimensions");
        addProperty("NumAcrossDimensions", sNumAcrossDimensions);
        int iDimensionCount = getIntProperty("Dimensions");

        String sDimensionSchema;
        String sDimensionName;

        for (int i = 0; i < iDimensionCount; i++) {

            sCodeId = MessageFormatter.format("Dimension{0}-Schema", String.valueOf(i));

            sDimensionSchema = m_unusedComments.readCode(sCodeId);

            addProperty(sCodeId, sDimensionSchema);

            sCodeId = MessageFormatter.format("Dimension{0}-Name", String.valueOf(i));

            sDimensionName = m_unusedComments.readCode(sCodeId);

            addProperty(sCodeId, sDimensionName);
        }

        String sFilterCount = m_unusedComments.readCode("Filters");
        addProperty("Filters", sFilterCount);
        int iFilterCount = getIntProperty("Filters");

        String sCodeId2;

        // Each filter has a fixed set of keys plus a pair per value; e.g. a StringCount of 2 for
        // filter 0 reads Filter0-String0, Filter0-String0-IsNull, Filter0-String1 and
        // Filter0-String1-IsNull.
        for (int j = 0; j < iFilterCount; j++) {

            sCodeId = MessageFormatter.format("Filter{0}-Type", String.valueOf(j));

            String sFilterType = m_unusedComments.readCode(sCodeId);
            addProperty(sCodeId, sFilterType);

            sCodeId = MessageFormatter.format("Filter{0}-TypeObject",
                    String.valueOf(j));

            String sFilterTypeObject = m_unusedComments.readCode(sCodeId);
            addProperty(sCodeId, sFilterTypeObject);

            sCodeId = MessageFormatter.format("Filter{0}-DimensionSchema",
                    String.valueOf(j));

            String sFilterDimSchema = m_unusedComments.readCode(sCodeId);
            addProperty(sCodeId, sFilterDimSchema);

            sCodeId = MessageFormatter.format("Filter{0}-DimensionName", String.valueOf(j));

            String sFilterDimName = m_unusedComments.readCode(sCodeId);
            addProperty(sCodeId, sFilterDimName);

            sCodeId = MessageFormatter.format("Filter{0}-AttributeSchema", String.valueOf(j));

            String sFilterAttSchema = m_unusedComments.readCode(sCodeId);
            addProperty(sCodeId, sFilterAttSchema);

            sCodeId = MessageFormatter.format("Filter{0}-AttributeName", String.valueOf(j));

            String sFilterAttName = m_unusedComments.readCode(sCodeId);
            addProperty(sCodeId, sFilterAttName);

            sCodeId = MessageFormatter.format("Filter{0}-StringCount",
                    String.valueOf(j));

            String sStringCount = m_unusedComments.readCode(sCodeId);
            addProperty(sCodeId, sStringCount);
            int iStringCount = getIntProperty(sCodeId);

            for (int i = 0; i < iStringCount; i++) {
                sCodeId2 = MessageFormatter.format("Filter{0}-String{1}",
                        String.valueOf(j), String.valueOf(i));

                String sFilterString = m_unusedComments.readCode(sCodeId2);
                addProperty(sCodeId2, sFilterString);

                sCodeId2 = MessageFormatter.format("Filter{0}-String{1}-IsNull",
                        String.valueOf(j), String.valueOf(i));

                String sFilterNull = m_unusedComments.readCode(sCodeId2);
                addProperty(sCodeId2, sFilterNull);
            }
        }
    }

    protected synchronized void saveSpecificCodes(StringBuffer sb,
            QMFObject queryObject) throws LayoutException {

        // Base codes are written first and the OLAP codes after them, the same order
        // readSpecificCodes reads them in.
        super.saveSpecificCodes(sb, queryObject);

        // Only an OlapQuery carries the cube, measures, dimensions and filters written below; any
        // other object is rejected.
        if (!(queryObject instanceof OlapQuery))
            throw new IllegalArgumentException();

        OlapQuery olapQuery = (OlapQuery) queryObject;

        try {
            String codeId;
            codeId = "Cube-Schema";
            String codeValue = olapQuery.getCube().getSchema();
            writeComment(sb, codeId, codeValue);

            codeId = "Cube-Name";
            codeValue = olapQuery.getCube().getName();
            writeComment(sb, codeId, codeValue);

            codeId = "Measures";
            int measureCount = olapQuery.getMeasureRefsCount();

            writeComment(sb, codeId, measureCount);

            String sCodeId;

            for (int i = 0; i < measureCount; i++) {
                sCodeId = "Measure{0}-Schema";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                codeValue = olapQuery.getMeasureRef(i).getSchema();
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Measure{0}-Name";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                codeValue = olapQuery.getMeasureRef(i).getName();
                writeComment(sb, sCodeId, codeValue);
            }

            // Written so a reader can tell how many of the numbered dimensions below were top
            // (across) dimensions.
            writeComment(sb, "NumAcrossDimensions",
                    olapQuery.getTopCubeDimensionRefsCount());

            codeId = "Dimensions";
            int topDCount = olapQuery.getTopCubeDimensionRefsCount();
            int sideDCount = olapQuery.getSideCubeDimensionRefsCount();
            int dimensionCount = topDCount + sideDCount;
            writeComment(sb, codeId, dimensionCount);

            // Top and side dimensions share one running number: with 2 top and 1 side dimension
            // the top ones become Dimension0 and Dimension1, the side one Dimension2, with
            // Dimensions = 3 and NumAcrossDimensions = 2.
            int dimCount = 0;

            for (int i = 0; i < topDCount; i++) {
                sCodeId = "Dimension{0}-Schema";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(dimCount));
                codeValue = olapQuery.getTopCubeDimensionRef(i).getSchema();
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Dimension{0}-Name";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(dimCount));
                codeValue = olapQuery.getTopCubeDimensionRef(i).getName();
                writeComment(sb, sCodeId, codeValue);

                dimCount++;
            }

            for (int i = 0; i < sideDCount; i++) {
                sCodeId = "Dimension{0}-Schema";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(dimCount));
                codeValue = olapQuery.getSideCubeDimensionRef(i).getSchema();
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Dimension{0}-Name";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(dimCount));
                codeValue = olapQuery.getSideCubeDimensionRef(i).getName();
                writeComment(sb, sCodeId, codeValue);

                dimCount++;
            }

            // The user's server info supplies the quoting applied to filter values according to
            // the filter's data type.
            GenericServerInfo gsi = olapQuery.getSession().getUserServerInfo();

            codeId = "Filters";
            int filterCount = olapQuery.getFilterCount();
            writeComment(sb, codeId, filterCount);

            int i = 0;
            OlapFilter filter;
            OlapFilterObject filterObject;

            while (i < filterCount) {
                filter = olapQuery.getFilter(i);
                filterObject = filter.getFilterObject();

                sCodeId = "Filter{0}-TypeObject";
                // Every filter is written with the same fixed TypeObject value.
                codeValue = "19";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Filter{0}-DimensionSchema";
                codeValue = filterObject.getCubeDimensionRef().getSchema();
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Filter{0}-DimensionName";
                codeValue = filterObject.getCubeDimensionRef().getName();
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Filter{0}-AttributeSchema";
                codeValue = filterObject.getAttributeRef().getSchema();
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Filter{0}-AttributeName";
                codeValue = filterObject.getAttributeRef().getName();
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                writeComment(sb, sCodeId, codeValue);

                sCodeId = "Filter{0}-Type";
                // Include or Exclude is taken from the filter's isForInclude flag.
                codeValue = filter.isForInclude() ? "Include"
                        : "Exclude";
                sCodeId = MessageFormatter.format(sCodeId, String.valueOf(i));
                writeComment(sb, sCodeId, codeValue);

                codeId = "Filter{0}-StringCount";
                // The value count is written before the values so the reader knows how many
                // String/IsNull pairs follow.
                int nFilterValuesCount = filter.getValues().size();
                sCodeId = MessageFormatter.format(codeId, String.valueOf(i));
                writeComment(sb, sCodeId, nFilterValuesCount);

                Iterator iterator = filter.getValues().iterator();
                int j = 0;

                while (iterator.hasNext()) {

                    FilterValue filterValue = (FilterValue) iterator.next();
                    codeValue = filterValue.getValue();

                    // A null value text is saved as an empty string without quoting; whether the
                    // value is null is saved separately in the IsNull code as 1 or 0.
                    if (codeValue == null)
                        codeValue = "";
                    else
                        codeValue = gsi.enquoteString(codeValue, filter.getDataType());

                    int iNullValue = filterValue.isNull() ? 1 : 0;

                    sCodeId = "Filter{0}-String{1}";
                    sCodeId = MessageFormatter.format(sCodeId,
                            String.valueOf(i), String.valueOf(j));

                    writeComment(sb, sCodeId, codeValue);

                    sCodeId = "Filter{0}-String{1}-IsNull";
                    sCodeId = MessageFormatter.format(sCodeId,
                            String.valueOf(i), String.valueOf(j));
                    writeComment(sb, sCodeId, iNullValue);

                    j++;
                }

                i++;
            }
        } catch (QMFOlapException qe) {
            // A QMFOlapException while resolving the cube or references is only traced, so the
            // codes written before it remain in the buffer and the line break below is still
            // appended.
            DebugTracer.errPrintStackTrace(qe);
        }

        sb.append(QMFObjectLayout.LINE_BREAK_WRITE_STR);
    }

    private void insertColumn(AttrCol col, int columnIndex, OlapObjectRef olapObjRef,
            OlapSummary olapInfo) {
        // Grid column and reference entry go in at the same index so the vector stays parallel to
        // the columns.
        getGridLayout().insertColumn(col, columnIndex);
        m_vOlapRefs.insertElementAt(olapObjRef, columnIndex);
        putOlapInfo(olapObjRef, olapInfo);
    }

    private void insertColumns(AttrCol[] columns, int startColIndex,
            OlapObjectRef olapObjRef, OlapSummary olapInfo) {
        getGridLayout().insertColumns(columns, startColIndex);
        putOlapInfo(olapObjRef, olapInfo);
        // only the first column of the group carries the reference
        for (int i = 0; i < columns.length; i++) {
            // E.g. 3 columns inserted at index 2 give the reference at 2 and null at 3 and 4.
            m_vOlapRefs.insertElementAt(olapObjRef, i + startColIndex);
            olapObjRef = null;
        }
    }

    private void removeColumn(int columnIndex) {
        // Removes a single-column group: grid column, its summary and its vector entry; used for
        // measures, whose entry is never null.
        getGridLayout().removeColumn(columnIndex);
        OlapObjectRef olapObjRef = (OlapObjectRef) m_vOlapRefs.elementAt(columnIndex);
        removeOlapInfo(olapObjRef);
        m_vOlapRefs.removeElementAt(columnIndex);

    }

    /**
     * endIndex is exclusive, as the caller removeDimension passes start plus group width.
     */
    public void removeColumns(int startIndex, int endIndex) {
        getGridLayout().removeColumns(startIndex, endIndex);
        // Walks from the end so each removal does not shift the entries still to be visited; null
        // entries are non-head dimension columns and have no summary to drop.
        for (int i = endIndex - 1; i >= startIndex; i--) {
            OlapObjectRef ref = (OlapObjectRef) m_vOlapRefs.elementAt(i);
            if (ref != null)
                removeOlapInfo(ref);
            m_vOlapRefs.removeElementAt(i);
        }
    }

    private void moveColumn(AggregationCode altAggr, AggregationCode aggr,
            int fromColIndex, int toColIndex) {
        // The UC level is the column's 1-based position within the columns of its new aggregation.
        int uclevel = 1;
        AggregationCode newAggr = aggr;
        GridLayout grid = getGridLayout();

        if (newAggr == AggregationCode.AGG_ACROSS) {
            // Across columns start at 0, so e.g. moving to index 2 gives level 3.
            uclevel = toColIndex + 1;
        } else if (newAggr == AggregationCode.AGG_BREAK) {
            int columns = grid.getAcrossColumnsNum();
            // The moved column may still be counted as an across column; subtracting it gives the
            // true count before the break block, e.g. 3 across columns and an across column moved
            // to index 4 gives 4 - 2 + 1 = 3.
            if (altAggr == AggregationCode.AGG_ACROSS)
                columns--;
            uclevel = toColIndex - columns + 1;
        } else if (newAggr == AggregationCode.AGG_NONE) {
            int columns = grid.getContextColumnsNum();
            // Same reasoning for context columns: a column leaving across or break is still
            // counted among them and is subtracted once.
            if (altAggr == AggregationCode.AGG_ACROSS
                    || altAggr == AggregationCode.AGG_BREAK)
                columns--;
            uclevel = toColIndex - columns + 1;
        } else
            throw new IllegalArgumentException("" + newAggr.getAggregationCode());
        grid.changeAggregation(fromColIndex, newAggr, uclevel);
        {
            // After the grid change the reference entry is moved as well, keeping the vector
            // parallel to the columns.
            OlapObjectRef olapObjRef = (OlapObjectRef) m_vOlapRefs.elementAt(fromColIndex);
            m_vOlapRefs.removeElementAt(fromColIndex);
            m_vOlapRefs.insertElementAt(olapObjRef, toColIndex);
        }
    }

    public void moveColumns(AggregationCode altAggr, AggregationCode aggr,
            int currentGroupStart, int currentGroupEnd, int newGroupStart) {
        // Moving a group onto its own start or moving an empty group changes nothing.
        if (currentGroupStart == newGroupStart || currentGroupStart == currentGroupEnd)
            return;

        int colCountInGroup = currentGroupEnd - currentGroupStart;

        // Moving right always takes the group's first column, since the next one slides into that
        // slot; moving left always takes its last. Both keep the group's order: with a,b at 2,3 of
        // six columns moved to 5, a goes to 5, then b (now at 2) goes to 5, leaving a,b at 4,5.
        int fromColIndex = currentGroupStart < newGroupStart ? currentGroupStart
                : currentGroupEnd - 1;
        int toColIndex = newGroupStart;

        for (int i = 0; i < colCountInGroup; i++) {
            moveColumn(altAggr, aggr, fromColIndex, toColIndex);
        }
    }

    private int indexOf(OlapObjectRef olapObjRef) {
        return m_vOlapRefs.indexOf(olapObjRef);
    }

    /**
     * Inserts column for OLAP Measure into GridLayout at proper index.
     * 
     * @param measure
     *  	OLAP Measure object that is to be represented in grid.
     * @param measureIndex
     * 		Index of measure in display control that is to be inserted.
     * @param grid
     * 		<tt>GridLayout</tt> object that is to be used as source for new column.
     */
    public void insertMeasure(OlapMeasure measure, int measureIndex, GridLayout grid) {
        // The measure's layout index counts all groups before it, so the start column found is
        // where its group is, or the append position if it does not exist yet.
        int columnIndex = getMeasureStartColumn(getMeasureLayoutIndex(measureIndex));
        if (grid == null)
            grid = getGridLayout();

        AttrCol template = null;
        AttrCol col = grid.getColumn(columnIndex);

        // An existing column at that position is cloned so its formatting carries over; during
        // recreateLayout this is the old grid's column at the same index.
        if (col != null) {
            template = (AttrCol) col.clone();
        }

        // Without a column to copy, a default column is built with a cell type derived from the
        // measure's data type.
        if (template == null) {
            int iCellType = AttrCol.getCellTypeByDBIOType(measure.getDataType()
                    .getDBIOType());

            template = new AttrCol(grid.createDefaultCell(iCellType, null),
                    grid.getDefaultHeaderCellAttr());
        }

        col = template;

        col.setName(measure.getName());
        col.setHeading(measure.getBusinessName());
        col.setType(-1);

        // Width comes from the live grid even when another grid supplied the template.
        col.setWidth(getGridLayout().getDefaultCellWidth());

        // A measure group always has exactly one column.
        OlapSummary olapInfo = new OlapSummary(1);

        insertColumn(col, columnIndex, measure, olapInfo);

        simplifyDbIndexes();
    }

    public void removeMeasure(int measureIndex) {
        // Measure groups are single columns, so only the start column is removed.
        int columnIndex = getMeasureStartColumn(getMeasureLayoutIndex(measureIndex));

        removeColumn(columnIndex);

        simplifyDbIndexes();
    }

    public void moveMeasure(int oldMeasureIndex, int newMeasureIndex) {
        int currentGroupStart = getMeasureStartColumn(getMeasureLayoutIndex(oldMeasureIndex));

        int newGroupStart = getMeasureStartColumn(getMeasureLayoutIndex(newMeasureIndex));

        // Measures stay outside across and break, so the move keeps aggregation none and
        // recomputes the UC level from the context column count.
        moveColumn(AggregationCode.AGG_NONE, AggregationCode.AGG_NONE,
                currentGroupStart, newGroupStart);

        simplifyDbIndexes();
    }

    private void insertCubeDimension(OlapCubeDimension dimension, int dimensionIndex,
            GridLayout sourceGrid, AggregationCode aggregationType) {

        // The group's columns mirror the attributes of the dimension's hierarchy, one column each.
        OlapCubeHierarchy hierarchy = m_olapDescriptor.getCubeHierarchy(dimension.getCubeHierarchyRef());

        int columnIndex = getDimensionStartColumn(dimensionIndex);

        GridLayout grid = getGridLayout();

        // A start column past the end of the grid leaves the layout unchanged.
        if (columnIndex > grid.getColumnsNum())
            return;

        OlapObjectRef[] attributeRefs = hierarchy.getAttributeRefs();
        int nAttributRefs = attributeRefs.length;

        AttrCol[] columns = new AttrCol[nAttributRefs];

        // Source columns are reused only when enough unused ones remain after the source grid's
        // cursor for the whole hierarchy.
        if ((sourceGrid != null)
                && (sourceGrid.getLastUsedColumn() + nAttributRefs <= sourceGrid.getColumnsNum())) {
            // reuse the next unused columns of the source grid
            int lastUsedColumn = sourceGrid.getLastUsedColumn();

            for (int i = 0; i < columns.length; i++) {
                // The source grid's own column objects are taken, each given the new aggregation
                // and UC level columnIndex + i.
                columns[i] = sourceGrid.getColumn(lastUsedColumn + i);

                columns[i].setAggregation(aggregationType);
                columns[i].setUCLevel(columnIndex + i);
            }

            // Advancing the cursor makes the next dimension take the following source columns.
            sourceGrid.setLastUsedColumn(lastUsedColumn + nAttributRefs);
        } else {
            AttrCol col;

            // Otherwise new columns are built, named and headed by each attribute reference's
            // name, with a cell type from the attribute's data type.
            for (int i = 0; i < columns.length; i++) {

                OlapObjectRef ref = attributeRefs[i];

                int iCellType = AttrCol.getCellTypeByDBIOType(m_olapDescriptor
                        .getAttribute(attributeRefs[i]).getDataType().getDBIOType());

                col = new AttrCol(grid.createDefaultCell(iCellType, null),
                        grid.getDefaultHeaderCellAttr());

                col.setName(ref.getName());
                col.setHeading(ref.getName());
                col.setType(-1);

                col.setAggregation(aggregationType);
                col.setUCLevel(columnIndex + i);

                col.setWidth(getGridLayout().getDefaultCellWidth());

                columns[i] = col;
            }
        }

        // The summary records the group width so removal and moves know how many columns belong to
        // it.
        OlapSummary olapInfo = new OlapSummary(nAttributRefs, DEFAULT_DRILL_LEVEL);

        // The hierarchy serves as the group's reference, placed on the first column only.
        insertColumns(columns, columnIndex, hierarchy, olapInfo);

        simplifyDbIndexes();

    }

    private void simplifyDbIndexes() {
        // Sets each column's database index to its current position, so indexes stay 0..n-1 after
        // inserts, removals and moves.
        GridLayout grid = getGridLayout();
        for (int i = 0; i < grid.getColumnsNum(); i++) {
            grid.getColumn(i).setDBIndex(i);
        }
    }

    private void removeDimension(int dimensionIndex) {
        int columnIndex = getDimensionStartColumn(dimensionIndex);
        // A layout index past the last group leaves the layout unchanged.
        if (columnIndex > getGridLayout().getColumnsNum())
            return;

        // The entry at a group's start column is its head reference, whose summary gives the group
        // width.
        OlapObjectRef ref = (OlapObjectRef) m_vOlapRefs.elementAt(columnIndex);

        OlapSummary olapInfo = getOlapInfo(ref);

        removeColumns(columnIndex, columnIndex + olapInfo.getColumnsNumber());

        simplifyDbIndexes();
    }

    /**
     * Returns index of first column in grid that is dedicated to representation
     * of the specific OLAP Dimension.
     * 
     * @param dimensionIndex
     * 		Index of required dimension.
     * @return
     * 		Index of column that is the first to represent required OLAP Dimension.
     */
    public int getDimensionStartColumn(int dimensionIndex) {

        // Walks the reference vector counting non-null heads and returns the column where the
        // count first exceeds the index; e.g. refs [A, null, null, B, M] give 0 for index 0, 3 for
        // 1, 4 for 2 and 5 (the append position) for 3.
        int n = m_vOlapRefs.size();

        int dimCounter = 0;
        OlapObjectRef ref;

        for (int i = 0; i < n; i++) {

            ref = (OlapObjectRef) m_vOlapRefs.elementAt(i);

            if (ref != null)
                dimCounter++;

            if (dimCounter > dimensionIndex)
                return i;
        }

        return n;
    }

    /**
     * Returns index of first column in grid that is dedicated to representation
     * of the specific OLAP Measure.
     * 
     * @param measureIndex
     * 		Index of required measure.
     * @return
     * 		Index of column that is the first to represent required OLAP Measure.
     */
    public int getMeasureStartColumn(int measureIndex) {

        // Counts every group head, dimensions and measures alike, so callers pass a layout index
        // from getMeasureLayoutIndex, not a plain measure index.
        int n = m_vOlapRefs.size();

        int measureCounter = 0;
        OlapObjectRef ref;

        for (int i = 0; i < n; i++) {

            ref = (OlapObjectRef) m_vOlapRefs.elementAt(i);

            if (ref != null)
                measureCounter++;

            if (measureCounter > measureIndex)
                return i;
        }

        return n;
    }

    public int getDimensionColumnsNumber(int dimensionIndex) {
        // Same walk as getDimensionStartColumn, returning the width from the group head's summary;
        // 0 when the index is past the last group or the head has no summary.
        int n = m_vOlapRefs.size();

        OlapObjectRef ref;

        int dimCounter = 0;

        for (int i = 0; i < n; i++) {

            ref = (OlapObjectRef) m_vOlapRefs.elementAt(i);

            if (ref != null)
                dimCounter++;

            if (dimCounter > dimensionIndex) {
                return (getOlapInfo(ref) != null) ? getOlapInfo(ref).getColumnsNumber()
                        : 0;
            }
        }

        return 0;
    }

    public int getDimensionDrillLevel(int dimensionIndex) {
        // Same walk, returning the head's drill level; 0 when the index is past the last group or
        // no summary is found.
        int n = m_vOlapRefs.size();

        OlapObjectRef ref;

        int dimCounter = 0;

        for (int i = 0; i < n; i++) {

            ref = (OlapObjectRef) m_vOlapRefs.elementAt(i);

            if (ref != null)
                dimCounter++;

            if (dimCounter > dimensionIndex) {
                return (ref != null) ? (getOlapInfo(ref) != null) ? getOlapInfo(ref).getDrillLevel()
                        : 0
                        : 0;
            }
        }

        return 0;
    }

    private int getTopDimensionLayoutIndex(int topDimensionIndex) {
        // Top groups come first, so a top dimension's layout index is its own index.
        return topDimensionIndex;

    }

    private int getSideDimensionLayoutIndex(int sideDimensionIndex) {

        // Side groups follow all top groups.
        return m_iTopDimensions + sideDimensionIndex;
    }

    /**
     * Provides mapping between measure index in Display Control and measure
     * index in grid.
     * 
     * @param measureIndex
     * 		Index of measure in Display Control.
     * @return
     * 		Index of measure in grid.
     */
    public int getMeasureLayoutIndex(int measureIndex) {

        // E.g. 2 top and 1 side dimension put measure 0 at layout index 3.
        return m_iTopDimensions + m_iSideDimensions + measureIndex;
    }

    public void insertTopDimension(OlapCubeDimension dimension, int dimensionIndex,
            GridLayout sourceGrid) {
        // The count is raised after the insert; the top layout index does not depend on it, and
        // later side and measure indexes then include this group.
        insertCubeDimension(dimension, getTopDimensionLayoutIndex(dimensionIndex),
                sourceGrid, AggregationCode.AGG_ACROSS);
        m_iTopDimensions++;
    }

    public void insertSideDimension(OlapCubeDimension dimension, int dimensionIndex,
            GridLayout sourceGrid) {

        // Uses the current top count, so the side group is placed after every top group.
        insertCubeDimension(dimension, getSideDimensionLayoutIndex(dimensionIndex),
                sourceGrid, AggregationCode.AGG_BREAK);
        m_iSideDimensions++;
    }

    public void removeTopDimension(int dimensionIndex) {
        if (m_iTopDimensions >= 0) {
            // The group is removed first and the count lowered after, as the layout index is
            // computed from the counts before the removal.
            removeDimension(getTopDimensionLayoutIndex(dimensionIndex));
            m_iTopDimensions--;
        } else
            throw new ArrayIndexOutOfBoundsException();

    }

    public void removeSideDimension(int dimensionIndex) {
        if (m_iSideDimensions >= 0) {
            removeDimension(getSideDimensionLayoutIndex(dimensionIndex));
            m_iSideDimensions--;
        } else
            throw new ArrayIndexOutOfBoundsException();

    }

    public void moveTopDimension(int dimensionIndex, int newDimensionIndex) {
        // Stays within across, so the moved columns keep across aggregation with recomputed UC
        // levels.
        moveDimension(AggregationCode.AGG_ACROSS, AggregationCode.AGG_ACROSS,
                getTopDimensionLayoutIndex(dimensionIndex),
                getTopDimensionLayoutIndex(newDimensionIndex));
    }

    public void moveSideDimension(int dimensionIndex, int newDimensionIndex) {

        // Stays within break, so the moved columns keep break aggregation with recomputed UC
        // levels.
        moveDimension(AggregationCode.AGG_BREAK, AggregationCode.AGG_BREAK,
                getSideDimensionLayoutIndex(dimensionIndex),
                getSideDimensionLayoutIndex(newDimensionIndex));

    }

    public void moveDimensionFromTopToSide(int oldTopIdx, int newSideIdx) {

        // The old index is taken before the counts change; the new side index is taken after,
        // since side groups then start one earlier. E.g. 2 top and 1 side, top 0 to side 0: old
        // index 0, counts become 1 and 2, new index 1.
        int oldLayoutIndex = getTopDimensionLayoutIndex(oldTopIdx);

        m_iTopDimensions--;
        m_iSideDimensions++;

        int newLayoutIndex = getSideDimensionLayoutIndex(newSideIdx);

        moveDimension(AggregationCode.AGG_ACROSS, AggregationCode.AGG_BREAK,
                oldLayoutIndex, newLayoutIndex);
    }

    public void moveDimensionFromSideToTop(int oldSideIdx, int newTopIdx) {

        // The old side index must use the top count before it is raised; the new top index is the
        // top index itself.
        int oldLayoutIndex = getSideDimensionLayoutIndex(oldSideIdx);

        m_iSideDimensions--;
        m_iTopDimensions++;

        int newLayoutIndex = getTopDimensionLayoutIndex(newTopIdx);

        moveDimension(AggregationCode.AGG_BREAK, AggregationCode.AGG_ACROSS,
                oldLayoutIndex, newLayoutIndex);
    }

    private void moveDimension(AggregationCode altAggr, AggregationCode aggr,
            int currentGroupIndex, int newGroupIndex) {
        // Moving a group onto its own layout index changes nothing.
        if (currentGroupIndex == newGroupIndex)
            return;

        int currentGroupStart = getDimensionStartColumn(currentGroupIndex);

        int newGroupStart = getDimensionStartColumn(newGroupIndex);

        // Both start columns hold group head references, which identify the groups and their
        // summaries.
        OlapObjectRef ref1 = (OlapObjectRef) m_vOlapRefs.elementAt(currentGroupStart);
        OlapObjectRef ref2 = (OlapObjectRef) m_vOlapRefs.elementAt(newGroupStart);

        OlapSummary olapInfo1 = getOlapInfo(ref1);

        currentGroupStart = m_vOlapRefs.indexOf(ref1);
        newGroupStart = m_vOlapRefs.indexOf(ref2);

        // When moving right, the target is advanced to the last column of the target group so the
        // moved group lands after it: a 2-column group at 0 and a 3-column group at 2 give target
        // 4, leaving the 3-column group at 0..2 and the moved one at 3..4.
        if (newGroupStart > currentGroupStart) {
            OlapSummary olapInfo2 = getOlapInfo(ref2);
            newGroupStart += olapInfo2.getColumnsNumber() - 1;
        }

        moveColumns(altAggr, aggr, currentGroupStart, currentGroupStart
                + olapInfo1.getColumnsNumber(), newGroupStart);

        simplifyDbIndexes();

    }

    public int getTopDimStartColIndex(int dimensionIndex) {

        return getDimensionStartColumn(getTopDimensionLayoutIndex(dimensionIndex));
    }

    public int getTopDimensionColumnsNumber(int dimensionIndex) {

        int columnIndex = getDimensionStartColumn(getTopDimensionLayoutIndex(dimensionIndex));

        // The entry at the start column is the group head whose summary holds the width.
        return getOlapInfo((OlapObjectRef) m_vOlapRefs.elementAt(columnIndex)).getColumnsNumber();
    }

    public int getSideDimStartColIndex(int dimensionIndex) {
        return getDimensionStartColumn(getSideDimensionLayoutIndex(dimensionIndex));
    }

    public int getSideDimensionColumnsNumber(int dimensionIndex) {
        int columnIndex = getDimensionStartColumn(getSideDimensionLayoutIndex(dimensionIndex));

        // Same as the top variant, with the side layout index offset by the top count.
        return getOlapInfo((OlapObjectRef) m_vOlapRefs.elementAt(columnIndex)).getColumnsNumber();
    }

    public int getTopDimDrillLevel(int dimensionIndex) {

        return getDimensionDrillLevel(getTopDimensionLayoutIndex(dimensionIndex));
    }

    public int getSideDimDrillLevel(int dimensionIndex) {
        return getDimensionDrillLevel(getSideDimensionLayoutIndex(dimensionIndex));
    }

    public void setTopDimensionDrillLevel(int dimensionIndex, int nDrillLevel) {
        setDimensionDrillLevel(getTopDimensionLayoutIndex(dimensionIndex), nDrillLevel);
    }

    public void setSideDimensionDrillLevel(int dimensionIndex, int nDrillLevel) {
        setDimensionDrillLevel(getSideDimensionLayoutIndex(dimensionIndex), nDrillLevel);
    }

    /**
     * Uses the same head-counting walk; the drill level goes to the first summary found at or
     * after the group's head, and nothing changes when the index is past the last group.
     */
    private void setDimensionDrillLevel(int dimensionIndex, int nDrillLevel) {
        int n = m_vOlapRefs.size();

        OlapObjectRef ref;

        int dimCounter = 0;

        for (int i = 0; i < n; i++) {

            ref = (OlapObjectRef) m_vOlapRefs.elementAt(i);

            if (ref != null)
                dimCounter++;

            if (dimCounter > dimensionIndex && ref != null) {
                OlapSummary olapInfo = getOlapInfo(ref);
                if (olapInfo != null) {
                    olapInfo.setDrillLevel(nDrillLevel);
                    return;
                }
            }
        }

    }

    /**
     * Size of the reference vector, which matches the grid's column count while both are updated
     * together.
     */
    public final int getObjectColumns() {
        return m_vOlapRefs.size();
    }

    public int getSideDimensions() {
        return m_iSideDimensions;
    }

    public int getTopDimensions() {
        return m_iTopDimensions;
    }

    private void setSideDimensions(int sideDimensions) {
        m_iSideDimensions = sideDimensions;
    }

    private void setTopDimensions(int topDimensions) {
        m_iTopDimensions = topDimensions;
    }

    /**
     * @return grid layout of version 0.
     */
    public final GridLayout getGridLayout() {
        return super.getGridLayout(0);
    }

    public void updateLayoutTypesByRs(QMFResultSetMetaData rsmd) {
        // Type updates go to the version-0 grid that all OLAP operations use.
        getGridLayout().updateLayoutTypesByRs(rsmd);
    }

    /**
     * @param rsmd
     * 		Result set meta data; not used.
     * @param version
     * 		Version of grid layout.
     * @return grid layout with specified version.
     */
    public GridLayout updateGridByRs(QMFResultSetMetaData rsmd, int version) {
        return getGridLayout(version);
    }

    /**
     * Scans forward from the column after idx past null entries, returning the column before the
     * next group head or the last column; e.g. refs [A, null, null, B] give 2 for idx 0 and 3 for
     * idx 3.
     */
    public synchronized int findLastColumnInDimensionByColumnIdx(int idx) {
        int firstColumn = idx + 1;

        int n = m_vOlapRefs.size();

        while (firstColumn < n && m_vOlapRefs.elementAt(firstColumn) == null)
            firstColumn++;

        return firstColumn - 1;
    }

}
