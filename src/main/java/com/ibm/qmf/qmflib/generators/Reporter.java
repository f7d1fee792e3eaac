/*
 * Builds and drives a paged grid or visual report from query results. The constructors and factory
 * methods wire a Generator that scans the data, a GridProducer over it, and a Consumer chosen by
 * report kind and grid engine mode; run, resume and finish then ask that consumer to generate
 * pages. Break and across collapse toggles set change flags and page positions that the next run
 * consumes. For OLAP grids the toggles also recompute per-dimension drill levels in the layout and
 * the visible collapse masks. In dynamic OLAP mode, expanding a cell fetches missing data on
 * demand through a user connection and joins it into a shared combining result set.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.AggregationCode;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.layout.VisualReportLayout;
import com.ibm.qmf.qmflib.layout.vr.VRColumn;
import com.ibm.qmf.qmflib.layout.vr.VRColumnType;
import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VRGroup;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;
import com.ibm.qmf.qmflib.olap.FODDataID;
import com.ibm.qmf.qmflib.olap.FODDataManager;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.codec.XMLUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * @exclude_from_javadocs
 * API. Represents an aggregator for the *Producer*, *Consumer*, *Generator* (and their
 * descendants) objects.
 * 
 */

public class Reporter implements ReporterAgent {
    /**
     * Passed as stopPage by finish, which hands it straight to the consumer's generateReport in
     * place of a real page number.
     */
    public static final int PAGE_UNKNOWN = -1;
    /**
     * MessageFormatter pattern that wraps a column heading in brackets to build a
     * calculated-column expression referring to that column. setupVR uses it when a second VR
     * column maps to a result set column that is already placed.
     */
    private static final String COLUMN_REF_EXPR_PATTERN = "[{0}]";
    /**
     * Expression given to the calculated columns of VR columns that are not mapped to any result
     * set column.
     */
    private static final String NULL_EXPR_PATTERN = "null";

    /**
     * The constructors set the generator first and then this producer and the consumer;
     * destroyStructures sets all three to null, so no run or state change may follow it.
     */
    private Producer m_producer;
    private Generator m_generator;
    private Consumer m_consumer;

    private ReportFilesBundle m_bundle;
    private QMFSession m_session;

    /**
     * Used for style lookups in run and cast to OlapQuery in the dynamic OLAP fetch paths.
     */
    private Query m_query = null;
    /**
     * For a plain relational grid this is the query's own layout, for a visual report a separate
     * layout rebuilt in setupVR, and for OLAP the query's layout, which getOlapQueryLayout and
     * getGridLayout cast to OlapQueryLayout.
     */
    private QueryLayout m_layout = null;

    /**
     * Set only after the delegated private constructor returns, so the
     * recalculateVisibleCollapsedMask call inside that constructor sees false and returns at once.
     */
    private boolean m_bOlap;
    /**
     * Set only by createOlapGridDynamicReporter; it gates on-demand fetching, query reruns and
     * closing of m_qCombrs.
     */
    private boolean m_bDynamicOlap;
    /**
     * These three flags are passed to doFirstScan on the next run; the collapse-changing methods
     * set them and run clears them only after a run that threw nothing.
     */
    private boolean m_bForceRestart;
    private boolean m_bBreakChanged;
    private boolean m_bAcrossChanged;
    /**
     * True at construction and after every across change, false after a successful run; passed to
     * doFirstScan as its last argument.
     */
    private boolean m_bCleanAcrossDataHolderMap;
    /**
     * Page bookkeeping shared by run, resume, finish and the toggles; -1 means no page is known
     * yet, and run() raises both current pages to at least 1 before generating.
     */
    private int m_iCurPageH = 1;
    private int m_iCurPageV = -1;
    private int m_iLastGenPage = -1;

    private VisualReport m_vr;

    /**
     * Filled only for OLAP reporters by recalculateVisibleCollapsedMask; an entry is true for a
     * column at or past its dimension's drill-level position. The break mask is indexed by break
     * column, the across mask by across column.
     */
    private boolean[] m_abVisibleBreakCollapseMask; // used for drawing
                                                    // operations
    private boolean[] m_abVisibleAcrossCollapseMask; // used for drawing
                                                     // operations

    // for OLAP-Grids
    private QMFCombiningResultSet m_qCombrs;
    /**
     * Records which FOD data ids are already joined into m_qCombrs, so an expansion fetches a
     * given slice only once; reset to the initial drill-level id whenever the whole query is
     * rerun.
     */
    private final FODDataManager m_fodDataManager = new FODDataManager();

    /**
     * map of expressions to the corresponding columns of the calculation
     * columns
     */
    private Hashtable m_hsVRExpr;
    /**
     * Result set index passed to the generator and used for grid lookups; getResultSetIndex
     * reports 0 instead for OLAP reporters.
     */
    private final int m_iRSIndex;

    private Reporter(QMFResultSet rs, QMFSession session, ReportFilesBundle outputBundle, VisualReport vr,
            int rsIndex) {
        m_bundle = outputBundle;
        m_session = session;
        m_iRSIndex = rsIndex;

        // Both masks start as empty arrays so the collapse queries have arrays before any OLAP
        // recalculation fills them.
        m_bBreakChanged = false;
        m_bAcrossChanged = false;
        m_bCleanAcrossDataHolderMap = true;

        m_vr = vr;

        m_abVisibleAcrossCollapseMask = new boolean[0];
        m_abVisibleBreakCollapseMask = new boolean[0];

        // m_bOlap is still false here, so this call changes nothing.
        recalculateVisibleCollapsedMask();
        m_hsVRExpr = null;
    }

    /**
     * Builds a relational grid reporter, or a visual report reporter when vr is non-null. The
     * steps run in order: layout, then generator, then producer over the generator, then the
     * consumer that reads both.
     */
    public Reporter(QMFResultSet rs, QMFSession session, Query query, VisualReport vr,
            ReportFilesBundle outputBundle, int rsIndex) throws QMFException {
        this(rs, session, outputBundle, vr, rsIndex);
        if (vr != null) {
            setupVR(vr, rs, query);
        } else {
            m_layout = (QueryLayout) query.getLayout();
        }

        m_bOlap = false;

        m_query = query;
        // Generator failures are mapped: QMFException passes through, database I/O errors become
        // code 36 and any other exception code 10, each keeping its cause.
        try {
            m_generator = new QMFGenerator(this, query, rs, rsIndex);
        } catch (QMFException e) {
            throw e;

        } catch (QMFDbioException e) {
            throw new QMFException(36, e);

        } catch (Exception e) {
            throw new QMFException(10, e);
        }

        m_producer = new GridProducer(m_generator, query);

        // A no-op for this non-OLAP reporter.
        recalculateVisibleCollapsedMask();

        if (vr == null) {
            XmlGridStyle gridStyle = getXmlGridStyle(query);
            // The XML consumer is used only when both the XML parser and transform APIs are
            // present and the application runs in XML/XSLT grid engine mode; in every other case
            // the plain grid consumer below is used.
            if (XMLUtils.isXMLParserApiPresent() && XMLUtils.isXMLTransformApiPresent()) {
                if (session.getApplicationContext().getGridEngineMode()
                        == QMFApplicationContext.GRID_ENGINE_MODE_XML_XSLT) { // XML
                                                                              // version
                    XmlQueryConsumer xmlConsumer = new XmlQueryConsumer(m_generator, m_producer, this,
                            m_bundle);

                    xmlConsumer.setCustomization(gridStyle);
                    m_consumer = xmlConsumer;
                    return;
                }
            }
            m_consumer = (Consumer) (new TestConsumerForQmf(m_generator, m_producer, this, m_bundle));
        } else { // VR
            // Visual reports always get the VR consumer, which receives the VR layout.
            m_consumer = (Consumer) (new TestConsumerForVR(m_generator, m_producer, this, m_bundle,
                    m_vr.getVRLayout()));
        }
    }

    /**
     * Tries the query's own style id, then its default id, then that default id looked up as a
     * name, and finally falls back to XmlGridStyle.makeEmpty().
     */
    private XmlGridStyle getXmlGridStyle(Query query) {
        XmlGridStyleFactory styleFactory = m_session.getSessionContext().getGridStyleFactory();
        XmlGridStyle found = styleFactory.byId(query.getXmlGridStyleId());
        if (found == null) {
            found = styleFactory.byId(query.getDefaultXmlGridStyleId());
        }
        if (found == null) {
            found = styleFactory.byName(query.getDefaultXmlGridStyleId());
        }
        if (found == null) {
            found = XmlGridStyle.makeEmpty();
        }
        return found;
    }

    /**
     * Builds the grid that backs a visual report in column order: one column per VR column, then
     * one break column per group, then one aggregated calculated column per distinct text box. It
     * also fills m_hsVRExpr so text boxes can find their column.
     */
    private void setupVR(VisualReport iVr, QMFResultSet rs, Query query) throws QMFException {
        VisualReportLayout vr = iVr.getVRLayout();
        QMFResultSetMetaData rsMetaData = null;
        AggregationCode aggCode = null;
        try {
            rsMetaData = rs.getMetaData();

        } catch (QMFDbioException e) {
            throw new QMFException(36, e);
        }

        // Rebuilds a separate QueryLayout from the saved XML of the query's layout, then drops its
        // grid for this result set index and regenerates that grid from the result set metadata.
        m_layout = new QueryLayout(query);
        String layoutXMLString;
        layoutXMLString = query.getLayout().save(query, false, m_layout.getPrefix());
        m_layout.load(layoutXMLString);
        m_layout.setGridLayout(null, m_iRSIndex);
        m_layout.updateGridByRs(rsMetaData, m_iRSIndex);
        GridLayout queryGridLayout = m_layout.getGridLayout(m_iRSIndex);
        // This empty grid receives the VR columns at their VR positions.
        GridLayout vrGridLayout = m_layout.makeEmptyGrid(m_iRSIndex);

        // build up a map, that preserves indexes correspondence
        // vrColumnIndex <-> queryGridColumnIndex
        int[] queryToVRColumnIndexesMap = new int[rsMetaData.getColumnCount() + 1];
        // Result set columns are 1-based, so the array has one extra slot and slot 0 stays unused;
        // -1 marks a result set column not yet placed in the VR grid.
        for (int q2vi = 0; q2vi <= rsMetaData.getColumnCount(); q2vi++)
            queryToVRColumnIndexesMap[q2vi] = -1;

        // process data columns
        int colsCount = vr.getColumnsNum();
        // Example: with VR column 0 and VR column 1 both mapped to result set column 2, column 0
        // takes query grid column 1, renamed to VR column 0's name, and map[2] becomes 0; VR
        // column 1 then becomes a calculated column whose expression is that name in brackets.
        for (int vrColumnIndex = 0; vrColumnIndex < colsCount; ++vrColumnIndex) {
            VRColumn vrColumn = vr.getColumn(vrColumnIndex);
            if (vrColumn.isMapped()) {
                // The mapped column must lie in 1..getColumnCount(); any other value indexes
                // outside the map array.
                int queryGridColumnIndex = vrColumn.getMappedColumn();
                if (queryToVRColumnIndexesMap[queryGridColumnIndex] < 0) {
                    rsMetaData.getColumnName(queryGridColumnIndex);
                    // Grid columns are 0-based, hence the minus one.
                    AttrCol attrColumn = queryGridLayout.getColumn(queryGridColumnIndex - 1);
                    attrColumn.setHeading(vrColumn.getName());

                    vrGridLayout.insertColumn(attrColumn, vrColumnIndex);
                    queryToVRColumnIndexesMap[queryGridColumnIndex] = vrColumnIndex;
                } else {
                    String expr = COLUMN_REF_EXPR_PATTERN;
                    AttrCol attrColumn = vrGridLayout
                            .getColumn(queryToVRColumnIndexesMap[queryGridColumnIndex]);
                    expr = MessageFormatter.format(expr, attrColumn.getHeading());
                    int type = attrColumn.getType();
                    // The calculated copy keeps the type of the column it refers to.
                    vrGridLayout.createCalcCol(vrColumnIndex, expr, vrColumn.getName(), type);
                }
            } else {
                // Unmapped VR columns get a null-valued calculated column whose type is resolved
                // from the VR column type.
                int type = VRColumnType.resolveToRSDTType(vrColumn.getType());
                vrGridLayout.createCalcCol(vrColumnIndex, NULL_EXPR_PATTERN, vrColumn.getName(), type);
            }
        }

        // process groups
        int groupsNum = vr.getGroupsNum();
        for (int groupIndex = 0; groupIndex < groupsNum; ++groupIndex) {
            VRGroup grp = vr.getGroup(groupIndex);
            int expressionsNum = grp.getExpressionsNum();

            // only the first expression of a group is processed
            if (expressionsNum > 1)
                expressionsNum = 1;
            for (int expressionIndex = 0; expressionIndex < expressionsNum; ++expressionIndex) {
                String expr = grp.getExpression(expressionIndex).getValue();
                // Group columns use this fixed type code, as do the text box columns created
                // below.
                int type = 452;

                // we will add the new group column at the end of the vr
                // grid
                int vrGridColumnIndex = vrGridLayout.getColumnsNum();
                // Example: the first expression of group 0 becomes a visible column named
                // Group0_e0 that breaks at level 1; group 2 gives Group2_e0 breaking at level 3.
                vrGridLayout.createCalcCol(vrGridColumnIndex, expr,
                        MessageFormatter.format("Group{0}_e{1}", String.valueOf(groupIndex),
                                String.valueOf(expressionIndex)),
                        type);
                vrGridLayout.getColumn(vrGridColumnIndex).setVisible(true);
                vrGridLayout.changeAggregation(vrGridColumnIndex, AggregationCode.AGG_BREAK,
                        groupIndex + 1);

            }
        }

        // Keys are the aggregation code, a dollar sign and the expression; values are column
        // indexes counted without the context columns. Example: two text boxes with aggregation 5
        // and the same expression share one key and so one column.
        m_hsVRExpr = new Hashtable();
        // process VR VARIABLE CONTROLS - extend the query grid
        // For each VRTextBox we check on the presence of its copy in the
        // m_hsVRExpr Hash table; if the text box is present, we use the
        // stored value, if not - add new column to the VRGrid and put
        // the box to the table

        int numberOfSection = vr.getSectionsNum();
        // New text box columns are appended after all data and group columns.
        int colIndex = vrGridLayout.getColumnsNum();
        for (int sectionIndex = 0; sectionIndex < numberOfSection; ++sectionIndex) {
            VRControl[] controlsArray = vr.getSection(sectionIndex).getControls(false);
            for (int controlIndex = 0; controlIndex < controlsArray.length; controlIndex++) {
                // Only text boxes add columns; every other control type is skipped.
                if (controlsArray[controlIndex].getType() == VRControl.TYPE_TEXTBOX) {
                    VRTextBox txtbox = (VRTextBox) controlsArray[controlIndex];
                    String txtBoxId = new StringBuffer().append(txtbox.getAggregation()).append("$")
                            .append(txtbox.getExpression()).toString();

                    if (m_hsVRExpr.get(txtBoxId) == null) {
                        vrGridLayout.createCalcCol(colIndex, txtbox.getExpression(),
                                (new StringBuffer()).append("Column").append(colIndex).toString(),
                                452);
                        AttrCol column = vrGridLayout.getColumn(colIndex);
                        aggCode = translateAgg(txtbox.getAggregation());
                        vrGridLayout.changeAggregation(column, aggCode);
                        // The stored index subtracts the context column count; example: grid
                        // column 7 with 2 context columns is stored as 5.
                        m_hsVRExpr.put(txtBoxId,
                                (new Integer(colIndex - vrGridLayout.getContextColumnsNum())));

                        // Re-read rather than incremented, so the next column goes at the actual
                        // end of the grid.
                        colIndex = vrGridLayout.getColumnsNum();
                    }
                }
            }
        }
    }

    /**
     * Maps a text box aggregation number to an AggregationCode in case order, for example 0 to
     * AGG_COUNT, 5 to AGG_SUM and 12 to AGG_TCPCT; any other value, such as -1 or 13, gives
     * AGG_NONE.
     */
    private AggregationCode translateAgg(int txtBoxAgg) {
        AggregationCode agg = AggregationCode.AGG_NONE;
        switch (txtBoxAgg) {
        case 0:
            agg = AggregationCode.AGG_COUNT;
            break;
        case 1:
            agg = AggregationCode.AGG_FIRST;
            break;
        case 2:
            agg = AggregationCode.AGG_LAST;
            break;
        case 3:
            agg = AggregationCode.AGG_MAX;
            break;
        case 4:
            agg = AggregationCode.AGG_MIN;
            break;
        case 5:
            agg = AggregationCode.AGG_SUM;
            break;
        case 6:
            agg = AggregationCode.AGG_CSUM;
            break;
        case 7:
            agg = AggregationCode.AGG_AVERAGE;
            break;
        case 8:
            agg = AggregationCode.AGG_STDEV;
            break;
        case 9:
            agg = AggregationCode.AGG_PCT;
            break;
        case 10:
            agg = AggregationCode.AGG_TPCT;
            break;
        case 11:
            agg = AggregationCode.AGG_CPCT;
            break;
        case 12:
            agg = AggregationCode.AGG_TCPCT;
            break;
        default:
            break;
        }
        return agg;
    }

    /**
     * Builds an OLAP grid reporter with no result set; the dynamic factory later hands the
     * generator its data through setResultSet.
     */
    protected Reporter(QMFSession session, OlapQuery query, ReportFilesBundle outputBundle)
            throws QMFException {
        this(null, session, outputBundle, null, 0);

        m_bOlap = true;

        m_query = query;
        m_layout = query.getQueryLayout();
        try {
            m_generator = new OlapGenerator(this, query);
        } catch (Exception e) {
            DebugTracer.outPrintStackTrace(e);
            throw new QMFException(10);
        }

        m_producer = new GridProducer(m_generator, query);
        XmlGridStyle gridStyle = getXmlGridStyle(query);

        // Same consumer choice as the relational grid, but between the OLAP XML consumer and the
        // generic consumer.
        if (XMLUtils.isXMLParserApiPresent() && XMLUtils.isXMLTransformApiPresent()
                && session.getApplicationContext()
                        .getGridEngineMode() == QMFApplicationContext.GRID_ENGINE_MODE_XML_XSLT) {
            XmlOlapQueryConsumer xmlFodConsumer = new XmlOlapQueryConsumer(m_generator, m_producer, this,
                    m_bundle);
            xmlFodConsumer.setCustomization(gridStyle);
            m_consumer = xmlFodConsumer;
        } else {
            m_consumer = (Consumer) (new TestConsumer(m_generator, m_producer, this, m_bundle));

        }
        // m_bOlap is now true and the generator exists, so this call builds the real masks.
        recalculateVisibleCollapsedMask();
    }

    /**
     * Runs the initial FOD query while holding a user connection, builds the OLAP reporter,
     * records the initial drill-level data id as loaded, wraps the rows in a combining result set
     * ordered by the query's order-by columns, feeds it to the generator and installs it as the
     * query's virtual results. The connection is released in every case.
     */
    public static Reporter createOlapGridDynamicReporter(QMFSession session, OlapQuery query,
            ReportFilesBundle outputBundle) throws QMFException {
        QMFConnection qmfConn = session.getQMFConnection();
        QMFConnectionHandle userConnection = null;
        QMFResultSet initialRes = null;
        Reporter rep = null;
        try {
            userConnection = qmfConn.allocateUserConnection();
            initialRes = query.runInitialFODQuery();
            int[] cols = query.getOrderByColumns();

            rep = new Reporter(session, query, outputBundle);
            rep.m_bDynamicOlap = true;
            rep.m_fodDataManager.reset();

            FODDataID fod = query.makeFODDataIDByDrillLevels();
            rep.m_fodDataManager.addData(fod);
            // With no initial result, m_qCombrs stays null and the virtual results are built on
            // null.
            if (initialRes != null) {
                rep.m_qCombrs = new QMFCombiningResultSet(initialRes, cols);
                ((OlapGenerator) rep.m_generator).setResultSet(rep.m_qCombrs);
                rep.m_qCombrs.beforeFirst();
            }

            query.setVirtualQueryResults(new QMFCombiningResultSetResults(query, rep.m_qCombrs));
        } catch (SQLException e) {
            // SQL and database I/O errors both become code 10 with their cause.
            throw new QMFException(10, e);
        } catch (QMFDbioException e) {
            throw new QMFException(10, e);

        } finally {
            qmfConn.deallocateUserConnectionNoEx(userConnection);
        }
        return rep;
    }

    /**
     * Returns null for an OlapQuery instead of throwing, so callers must check the result.
     */
    public static Reporter createRelationalGridReporter(QMFSession session, QMFResultSet rs, Query query,
            ReportFilesBundle outputBundle, int rsIndex) throws QMFException {
        if (query instanceof OlapQuery) {
            return null;
        }
        return new Reporter(rs, session, query, null, outputBundle, rsIndex);
    }

    /**
     * Same null return for an OlapQuery as the relational factory.
     */
    public static Reporter createVReportReporter(QMFSession session, QMFResultSet rs, Query query,
            VisualReport vr, ReportFilesBundle outputBundle, int rsIndex) throws QMFException {
        if (query instanceof OlapQuery) {
            return null;
        }

        return new Reporter(rs, session, query, vr, outputBundle, rsIndex);
    }

    /**
     * Passes startPage minus one to deregisterPagesTail, with startPage below 1 counted as 1, so
     * run(0, 4) passes 0 and run(3, 5) passes 2. It then rescans with the pending change flags,
     * recomputes OLAP drill levels and masks, reapplies the grid style for XML consumers and
     * generates pages.
     */
    public void run(int startPage, int stopPage) throws QMFException {
        try {
            m_bundle.deregisterPagesTail(Math.max(startPage, 1) - 1);
            // The scans run first; the drill-level recomputation below then reads expanded cell
            // counts from the generator's break and across data.
            m_generator.doFirstScan(m_bBreakChanged, m_bAcrossChanged, m_bForceRestart,
                    m_bCleanAcrossDataHolderMap);
            m_generator.doPreliminaryScan();

            // A notifier of -1 means no column triggered the change; the returned scroll flag is
            // ignored here.
            recalculateDrillLevels(false, -1, false);
            // true => case of changing across-level
            recalculateDrillLevels(true, -1, false);

            // for drawing control
            recalculateVisibleCollapsedMask();

            m_generator.setStartRow(null);
            if (m_consumer instanceof BaseXmlQueryConsumer) {
                XmlGridStyle gridStyle = getXmlGridStyle(m_query);
                ((BaseXmlQueryConsumer) m_consumer).setCustomization(gridStyle);
            }
            // Generation always starts at page 1; startPage only decides the deregistration above.
            m_consumer.generateReport(1, stopPage);
            m_generator.closeFiles();
            // Reached only when generation succeeded, so a failed run leaves the across holder map
            // flagged for cleaning.
            m_bCleanAcrossDataHolderMap = false;
            // The consumer's page count becomes both the last generated page and the current
            // vertical page.
            m_iLastGenPage = m_consumer.getPageNumber();
            m_iCurPageV = m_iLastGenPage;
        } catch (QMFException e) {
            DebugTracer.errPrintStackTrace(e);
            throw e;
        } catch (QMFDbioException e) {
            DebugTracer.errPrintStackTrace(e);
            throw new QMFException(36, e);
        } catch (Exception e) {
            DebugTracer.errPrintStackTrace(e);
            throw new QMFException(10, e);
        } finally {
            // Files are closed again here so they are also closed when generation throws; an
            // IOException from this close is dropped.
            try {
                m_generator.closeFiles();
            } catch (IOException ioe) {
            }
        }
        // Cleared only after a run that threw nothing, so a failed run is retried with the same
        // flags.
        m_bBreakChanged = false;
        m_bAcrossChanged = false;
        m_bForceRestart = false;
    }

    /**
     * For OLAP, first initializes generator conditions from the grid layout, then clamps both
     * current pages to at least 1 and generates through the current vertical page. Example: after
     * an across change left m_iCurPageV at -1, this generates through page 1.
     */
    public void run() throws QMFException {
        if (m_bOlap) {
            m_generator.initConditions(m_session, getGridLayout());
        }

        m_iCurPageV = Math.max(m_iCurPageV, 1);
        m_iCurPageH = Math.max(m_iCurPageH, 1);

        run(0, m_iCurPageV);
        m_iLastGenPage = m_iCurPageV;
    }

    /**
     * Continues from the last generated page, at least 0, through the current vertical page, which
     * callers may have moved with setCurPageV.
     */
    public void resume() throws QMFException {
        run(Math.max(m_iLastGenPage, 0), m_iCurPageV);
        m_iLastGenPage = m_iCurPageV;
    }

    /**
     * Generates all remaining pages by passing PAGE_UNKNOWN, then records the consumer's final
     * page number as the last generated page.
     */
    public void finish() throws QMFException {
        run(Math.max(m_iLastGenPage, 0), PAGE_UNKNOWN);
        m_iLastGenPage = m_consumer.getPageNumber();
    }

    /**
     * Reflects the generator's end-of-data state only.
     */
    public boolean hasFinished() {
        return m_generator.isEndOfData();
    }

    /**
     * Page on which the consumer placed the given combining result set cell.
     */
    private int findPage(QMFCombiningResultSetIndex cellToFind) {
        return m_consumer.getPageNumber(cellToFind);
    }

    /**
     * Parses the cell index from its string form and delegates to the index overload.
     */
    public synchronized boolean changeBreakState(int colIndex, String metainfStr)
            throws QMFDbioException, QMFException, PartialReportGeneratedNotification, IOException,
            SQLException {
        return changeBreakState(colIndex, QMFCombiningResultSetIndex.fromString(metainfStr));
    }

    /**
     * Toggles one break cell, moves the current vertical page to the page where that cell's record
     * starts, resets horizontal paging and recomputes break drill levels and the break mask.
     * Returns true when the drill level of the dimension holding colIndex changed; non-OLAP
     * reporters always get false.
     */
    public synchronized boolean changeBreakState(int colIndex, QMFCombiningResultSetIndex cellToChange)
            throws IOException, SQLException, QMFDbioException, QMFException,
            PartialReportGeneratedNotification {
        // The state before toggling is kept because it decides below whether data must be fetched.
        boolean isCollapsed = m_generator.getBreaksData().isCollapsed(cellToChange, colIndex);
        m_generator.getBreaksData().setCollapsed(cellToChange, colIndex, !isCollapsed);
        m_bBreakChanged = true;

        // Setting m_iLastGenPage to the same page makes a following resume start from there.
        m_iCurPageV = m_consumer
                .getPageNumber(m_generator.getBreaksData().getRecordStartedFrom(cellToChange, colIndex));
        m_iCurPageH = 1;
        m_iLastGenPage = m_iCurPageV;

        boolean scrBack = recalculateDrillLevels(false, colIndex, false);
        // false -> breaks-level are of interest

        // for drawing control
        recalculateVisibleCollapsedMask(false);

        if (m_bOlap && m_bDynamicOlap) {
            DebugTracer.outPrintln("getting FOD data");
            // Only an expansion needs data; collapsing reuses rows already in m_qCombrs.
            if (isCollapsed) { // we need to run some report
                QMFConnection qmfConn = m_session.getQMFConnection();
                QMFConnectionHandle userConnection = null;
                QMFResultSet initialRes = null;
                try {
                    OlapQuery query = (OlapQuery) m_query;
                    userConnection = qmfConn.allocateUserConnection();

                    GeneratorGetDataForIds getDataStruct;
                    getDataStruct = m_generator.getDataForIds(colIndex, cellToChange, true);
                    // we will save datalessIds table and long total mask in
                    // fodIdWrapper
                    FODDataID fodIdWrapper;
                    // Identifies the requested slice from the server info, data holders and total
                    // mask; containsData then skips any slice already joined.
                    fodIdWrapper = query.makeFODDataIDByValues(qmfConn.getUserServerInfo(),
                            getDataStruct.getDataHolders(), getDataStruct.getTotalMask(), true);
                    if (!m_fodDataManager.containsData(fodIdWrapper)) { // we
                                                                        // need
                                                                        // to
                                                                        // fetch
                                                                        // data
                        initialRes = query.fetchOnDemand(getDataStruct.getDataHolders(),
                                getDataStruct.getTotalMask(), true);
                        if (initialRes != null) {
                            // false marks a break join; the across path passes true.
                            m_qCombrs.join(initialRes, false);

                            m_fodDataManager.addData(fodIdWrapper);
                        }
                    }
                } finally {
                    qmfConn.deallocateUserConnectionNoEx(userConnection);
                }
            }

        }
        return scrBack;
    }

    /**
     * Collapses or expands a whole break column. In dynamic OLAP mode the query is rerun: the
     * combining set is rebuilt from the new initial result, the manager is reset to the initial
     * drill-level id, and m_bForceRestart is passed to the next doFirstScan.
     */
    public synchronized boolean setBreakColumnCollapsedState(int colIndex, boolean needCollapse)
            throws IOException, QMFDbioException, QMFException, SQLException {
        m_generator.getBreaksData().setColumnCollapsedState(colIndex, needCollapse);
        m_bBreakChanged = true;

        boolean scrBack = recalculateDrillLevels(false, colIndex, true);
        // false -> breaks-level are of interest
        // true => just collapse-state changed

        // for drawing control
        recalculateVisibleCollapsedMask(false);

        if (m_bOlap && m_bDynamicOlap) {
            // we need to re-run whole query with different ORDER BY/GROUP BY
            // clause
            QMFConnection qmfConn = m_session.getQMFConnection();
            QMFConnectionHandle userConnection = null;

            try {
                OlapQuery query = (OlapQuery) m_query;
                userConnection = qmfConn.allocateUserConnection();

                QMFResultSet initialRes = query.runInitialFODQuery();

                m_qCombrs.recreate(initialRes);

                m_fodDataManager.reset();

                // initial data add to manager
                FODDataID fod = query.makeFODDataIDByDrillLevels();
                m_fodDataManager.addData(fod);

                m_bForceRestart = true;
            } finally {
                qmfConn.deallocateUserConnectionNoEx(userConnection);
            }
            // Cell ids are cleared after the connection is released and before the column is
            // hidden when needed.
            m_generator.clearCellIDS(); // for olap dynamic
            if (m_bDynamicOlap) {
                m_generator.getBreaksData().hideColumnIfNeeded(colIndex, needCollapse);
            }
        }

        return scrBack;
    }

    /**
     * Across counterpart of setBreakColumnCollapsedState; it also flags the across holder map for
     * cleaning and sets the current vertical page to -1, so the next run() starts from page 1.
     */
    public synchronized boolean setAcrossColumnCollapsedState(int colIndex, boolean needCollapse)
            throws IOException, QMFDbioException, QMFException, SQLException {
        m_generator.getAcrossesData().setColumnCollapsedState(colIndex, needCollapse);
        m_bAcrossChanged = true;
        m_bCleanAcrossDataHolderMap = true;

        m_iCurPageV = -1;
        m_iCurPageH = 1;
        m_iLastGenPage = m_iCurPageV;

        boolean scrBack = recalculateDrillLevels(true, colIndex, true);
        // true -> across-level is of interest
        // true => just collapse-state changed

        // for drawing control
        recalculateVisibleCollapsedMask(true);

        if (m_bOlap && m_bDynamicOlap) {
            // we need to re-run whole query with different ORDER BY/GROUP BY
            // clause
            QMFConnection qmfConn = m_session.getQMFConnection();
            QMFConnectionHandle userConnection = null;

            try {
                OlapQuery query = (OlapQuery) m_query;
                userConnection = qmfConn.allocateUserConnection();

                QMFResultSet initialRes = query.runInitialFODQuery();
                m_qCombrs.recreate(initialRes);

                m_fodDataManager.reset();
                FODDataID fod = query.makeFODDataIDByDrillLevels();
                m_fodDataManager.addData(fod);

                m_bForceRestart = true;
            } finally {
                qmfConn.deallocateUserConnectionNoEx(userConnection);
            }

            m_generator.clearCellIDS(); // for olap dynamic
            if (m_bDynamicOlap) {
                m_generator.getAcrossesData().hideColumnIfNeeded(colIndex, needCollapse);
            }
        }

        return scrBack;
    }

    /**
     * Parses the cell index from its string form and delegates to the index overload.
     */
    public synchronized boolean changeAcrossState(int colIndex, String metainfStr)
            throws QMFDbioException, QMFException, PartialReportGeneratedNotification, IOException,
            SQLException {
        return changeAcrossState(colIndex, QMFCombiningResultSetIndex.fromString(metainfStr));
    }

    /**
     * This method is not synchronized, unlike the String overload and the break counterpart. It
     * toggles one across cell and, like the break case, holds a user connection while it
     * fetches.
     */
    public boolean changeAcrossState(int colIndex, QMFCombiningResultSetIndex cellToChange)
            throws IOException, SQLException, QMFDbioException, QMFException,
            PartialReportGeneratedNotification {
        // The state before toggling decides below whether data must be fetched.
        boolean isCollapsed = m_generator.getAcrossesData().isCollapsed(cellToChange, colIndex);
        m_generator.getAcrossesData().setCollapsed(cellToChange, colIndex, !isCollapsed);
        m_bAcrossChanged = true;
        m_bCleanAcrossDataHolderMap = true;

        // Unlike the break toggle, no page is located here; -1 makes the next run() generate from
        // page 1.
        m_iCurPageV = -1;
        m_iCurPageH = 1;
        m_iLastGenPage = m_iCurPageV;

        boolean scrBack = recalculateDrillLevels(true, colIndex, false);
        // true -> across-level is of interest

        // for drawing control
        recalculateVisibleCollapsedMask(true);

        if (m_bOlap && m_bDynamicOlap) {
            if (isCollapsed) {
                // we need to run some report
                QMFConnection qmfConn = m_session.getQMFConnection();
                QMFConnectionHandle userConnection = null;
                QMFResultSet initialRes = null;
                try {
                    OlapQuery query = (OlapQuery) m_query;
                    userConnection = qmfConn.allocateUserConnection();

                    GeneratorGetDataForIds getDataStruct;
                    getDataStruct = m_generator.getDataForIds(colIndex, cellToChange, false);
                    // we will save datalessIds table and long total mask in
                    // fodIdWrapper
                    FODDataID fodIdWrapper;
                    fodIdWrapper = query.makeFODDataIDByValues(qmfConn.getUserServerInfo(),
                            getDataStruct.getDataHolders(), getDataStruct.getTotalMask(), false);
                    if (!m_fodDataManager.containsData(fodIdWrapper)) {
                        // we need to fetch data
                        initialRes = query.fetchOnDemand(getDataStruct.getDataHolders(),
                                getDataStruct.getTotalMask(), false);
                        if (initialRes != null) {
                            // true marks an across join.
                            m_qCombrs.join(initialRes, true);
                            m_fodDataManager.addData(fodIdWrapper);
                        }
                    }
                } finally {
                    qmfConn.deallocateUserConnectionNoEx(userConnection);
                }
            }

        }

        return scrBack;
    }

    Producer getProducer() {
        return m_producer;
    }

    Generator getGenerator() {
        return m_generator;
    }

    Consumer getConsumer() {
        return m_consumer;
    }

    public QMFSession getQMFSession() {
        return m_session;
    }

    /**
     * Null for relational and visual report reporters.
     */
    public OlapQueryLayout getOlapQueryLayout() {
        if (m_bOlap) {
            return (OlapQueryLayout) m_layout;
        } else {
            return null;
        }
    }

    public QueryLayout getQueryLayout() {
        return m_layout;
    }

    /**
     * Null when this reporter was built without a visual report.
     */
    public VisualReportLayout getVRLayout() {
        if (m_vr == null)
            return null;
        return m_vr.getVRLayout();
    }

    /**
     * Closes the combining set only in dynamic OLAP mode, releases the session, destroys generator
     * and consumer state and nulls the three pipeline fields; failures while closing or releasing
     * are ignored.
     */
    public synchronized void destroyStructures() {
        if (m_bDynamicOlap) {
            try {
                m_qCombrs.close();
            } catch (Exception e) {
            }
        }
        try {
            m_session.release();
        } catch (Exception e) {

        }

        if (m_generator != null) {
            m_generator.destroyStructures();
        }
        if (m_consumer != null) {
            m_consumer.destroyStructures();
        }
        m_generator = null;
        m_producer = null;
        m_consumer = null;
    }

    public void setConsumerTemplate(int columnIndex, String name) {
        m_consumer.setConsumerTemplate(columnIndex, name);
    }

    public void setInteractiveMode(boolean needInteraction) {
        m_consumer.setInteractiveMode(needInteraction);
    }

    public int getCurPageH() {
        return m_iCurPageH;
    }

    public int getCurPageV() {
        return m_iCurPageV;
    }

    public void setCurPageH(int curPageH) {
        m_iCurPageH = curPageH;
    }

    public void setCurPageV(int curPageV) {
        m_iCurPageV = curPageV;
    }

    /**
     * Rebuilds both masks; returns at once for non-OLAP reporters.
     */
    private void recalculateVisibleCollapsedMask() {
        recalculateVisibleCollapsedMask(false);
        recalculateVisibleCollapsedMask(true);
    }

    /**
     * For each side or top dimension with more than one column, marks columns from its start up to
     * but not including its last column true when they are at or past the drill-level position;
     * last columns and single-column dimensions stay false. Example: start 4, 3 columns and drill
     * level 2 give position 5, so column 4 is false, 5 true, 6 false.
     */
    private void recalculateVisibleCollapsedMask(boolean bAcross) {
        if (!m_bOlap) {
            return;
        }
        OlapQueryLayout layout = getOlapQueryLayout();
        if (!bAcross) {
            // Reallocated on each call, so earlier entries are dropped.
            m_abVisibleBreakCollapseMask = new boolean[m_generator.getBreaksData().getNumberOfColumns()];
            int dimNum = layout.getSideDimensions();

            for (int dimCount = 0; dimCount < dimNum; ++dimCount) {
                int dimStart = layout.getSideDimStartColIndex(dimCount);
                int dimGrd = layout.getSideDimensionColumnsNumber(dimCount);
                int dimEnd = dimStart + dimGrd - 1;
                if (dimGrd > 1) {
                    int pos = dimStart + layout.getSideDimDrillLevel(dimCount) - 1;
                    for (int colIndex = dimStart; colIndex < dimEnd; ++colIndex) {
                        // Side dimension column indexes count the across columns first, so the
                        // break mask index subtracts them; example: with 2 across columns, layout
                        // column 4 is break mask entry 2.
                        m_abVisibleBreakCollapseMask[colIndex - getNumberOfAcrossColumns()] = (colIndex >= pos);
                    }
                }
            }
        } else {
            m_abVisibleAcrossCollapseMask = new boolean[m_generator.getAcrossesData().getNumberOfColumns()];
            int dimNum = layout.getTopDimensions();

            for (int dimCount = 0; dimCount < dimNum; ++dimCount) {
                int dimStart = layout.getTopDimStartColIndex(dimCount);
                int dimGrd = layout.getTopDimensionColumnsNumber(dimCount);
                int dimEnd = dimStart + dimGrd - 1;
                if (dimGrd > 1) {
                    int pos = dimStart + layout.getTopDimDrillLevel(dimCount) - 1;
                    for (int colIndex = dimStart; colIndex < dimEnd; ++colIndex) {
                        m_abVisibleAcrossCollapseMask[colIndex] = (colIndex >= pos);
                    }
                }
            }
        }
    }

    /**
     * Sets each multi-column dimension's drill level to one plus the offset of its first column
     * with no expanded cells. The dimension containing notifier decides the return value, true
     * when its level changed; with bJustCollapseChanger every later dimension is reset to level 1.
     * Non-OLAP reporters always get false.
     */
    private boolean recalculateDrillLevels(boolean bAcross, int notifier, boolean bJustCollapseChanger) {
        if (!m_bOlap) {
            return false;
        }

        OlapQueryLayout layout = getOlapQueryLayout();
        boolean scrollBack = false;
        boolean scrollBackNoMore = false;

        int acrossColumnsNum = getNumberOfAcrossColumns();
        int dimNum = layout.getSideDimensions();

        if (!bAcross) {
            // this means that breaks
            // have to be reviewed
            int colNotifier = notifier + acrossColumnsNum;

            for (int dimCount = 0; dimCount < dimNum; ++dimCount) {
                int dimStart = layout.getSideDimStartColIndex(dimCount);
                int dimGrd = layout.getSideDimensionColumnsNumber(dimCount);
                int dimEnd = dimStart + dimGrd - 1;
                if (dimGrd > 1) {
                    boolean curDim = false;
                    int oldDrillLevel = 0;
                    if ((colNotifier >= dimStart) && (colNotifier <= dimEnd)) {
                        // yep, this is the dim we need to watch for!!!
                        curDim = true;
                        oldDrillLevel = layout.getSideDimDrillLevel(dimCount);
                    }
                    if (scrollBackNoMore) {
                        // we don't have to change anything anymore
                        // reset drill-levels
                        layout.setSideDimensionDrillLevel(dimCount, 1);
                    } else {
                        int colIndex;
                        // Example: a dimension starting at 4 with 3 columns scans 4 and 5; if 4
                        // has expanded cells and 5 has none the level is 2, and if both have
                        // expanded cells the loop stops at 6 and the level is 3.
                        for (colIndex = dimStart; colIndex < dimEnd && m_generator.getBreaksData()
                                .getExpandedCellsNum(colIndex - acrossColumnsNum) != 0; ++colIndex) {
                        }
                        // the first collapsed column defines the drill level
                        // of the current dimension
                        int curDrill = colIndex - dimStart + 1;
                        layout.setSideDimensionDrillLevel(dimCount, curDrill);
                        if (curDim) {
                            // Compared with the level read before this update.
                            scrollBack = (oldDrillLevel != curDrill);
                            if (bJustCollapseChanger) {
                                // it was case of +- click
                                // no more dimensions should be processed
                                scrollBackNoMore = true;
                            }
                        }
                    }
                }
            }
        } else {
            // across breaks
            // this means that acrosses
            // have to be reviewed
            // no conversion to colNotifier is needed
            // because it already equals to internal across index
            int colNotifier = notifier;
            // Across dimensions use the top dimension count in place of the side count read above.
            dimNum = layout.getTopDimensions();
            for (int dimCount = 0; dimCount < dimNum; ++dimCount) {
                int dimStart = layout.getTopDimStartColIndex(dimCount);
                int dimGrd = layout.getTopDimensionColumnsNumber(dimCount);
                int dimEnd = dimStart + dimGrd - 1;
                if (dimGrd > 1) {
                    boolean curDim = false;
                    int oldDrillLevel = 0;
                    if ((colNotifier >= dimStart) && (colNotifier <= dimEnd)) {
                        curDim = true;
                        oldDrillLevel = layout.getTopDimDrillLevel(dimCount);
                    }
                    if (scrollBackNoMore) {
                        // we don't have to change anything anymore
                        // reset drill-levels
                        layout.setTopDimensionDrillLevel(dimCount, 1);
                    } else {
                        int colIndex;
                        for (colIndex = dimStart; colIndex < dimEnd
                                && m_generator.getAcrossesData().getExpandedCellsNum(colIndex) != 0; ++colIndex) {
                        }
                        // the first collapsed column defines the drill level
                        // of the current dimension
                        int curDrill = colIndex - dimStart + 1;
                        layout.setTopDimensionDrillLevel(dimCount, curDrill);
                        if (curDim) {
                            scrollBack = (oldDrillLevel != curDrill);
                            if (bJustCollapseChanger) {
                                // it was case of +- click
                                // no more dimensions should be processed
                                scrollBackNoMore = true;
                            }
                        }
                    }
                }
            }
        }
        return scrollBack;
    }

    /**
     * OLAP generators report their own across count; other reporters read it from the grid layout.
     */
    private int getNumberOfAcrossColumns() {
        if (m_generator instanceof OlapGenerator) {
            return m_generator.getAcrossColumnsNum();
        }
        return getGridLayout().getAcrossColumnsNum();
    }

    public ReportFilesBundle getOutputBundle() {
        return m_bundle;
    }

    public int getResultSetIndex() {
        if (m_bOlap) {
            return 0;
        }
        return m_iRSIndex;
    }

    public Hashtable getExprTable() {
        return m_hsVRExpr;
    }

    /**
     * For OLAP returns the mask entry, so index must be below the across column count at the last
     * recalculation; otherwise a column counts as collapsed when it has no expanded cells.
     */
    public boolean isAcrossColumnCollapsed(int index) {
        if (m_bOlap) {
            return m_abVisibleAcrossCollapseMask[index];
        } else {
            return m_generator.getAcrossesData().getExpandedCellsNum(index) == 0;
        }
    }

    /**
     * For OLAP returns the break mask entry, indexed by break column; otherwise a column counts as
     * collapsed when it has no expanded cells.
     */
    public boolean isBreakColumnCollapsed(int index) {
        if (m_bOlap) {
            return m_abVisibleBreakCollapseMask[index];
        } else {
            return m_generator.getBreaksData().getExpandedCellsNum(index) == 0;
        }
    }

    /**
     * Lets the generator react to the layout change, then reinitializes its conditions from the
     * current grid layout; non-QMF failures become code 10 without a cause.
     */
    public void notifyLayoutChanged() throws QMFException {
        try {
            m_generator.notifyLayoutChanged();
        } catch (QMFException e) {
            throw e;
        } catch (Exception e) {
            DebugTracer.outPrintStackTrace(e);
            throw new QMFException(10);
        }
        m_generator.initConditions(m_session, getGridLayout());
    }

    /**
     * OLAP reporters have a single grid, so the result set index is used only for relational and
     * visual report layouts.
     */
    public GridLayout getGridLayout() {
        if (m_bOlap) {
            return (((OlapQueryLayout) m_layout).getGridLayout());
        } else {
            return m_layout.getGridLayout(m_iRSIndex);
        }
    }
}
