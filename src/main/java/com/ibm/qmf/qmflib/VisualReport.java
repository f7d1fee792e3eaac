/*
 * Holds a visual report as a VisualReportLayout in m_vrl and builds that layout from a query's
 * grid layout plus result set metadata. It can build a flat sample with one heading label and one
 * detail box per column, or, by default, a break-aware report with group headings, group footers
 * and a final summary line. Both builders place controls left to right, with widths taken from
 * heading length and display size. They then add sections, page and grid settings, and a linked
 * document naming the source query or table. After a layout is built, or loaded from its stored
 * string, map binds each report column to a result set column, first by name and then by position.
 * The remaining methods read and reset the linked data source, build sample metadata from the
 * report columns, and encode or decode newlines and tabs as ampersand tags.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.dbio.QMFResultSetMetaDataImpl;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.layout.VisualReportLayout;
import com.ibm.qmf.qmflib.layout.vr.VRColumn;
import com.ibm.qmf.qmflib.layout.vr.VRColumnType;
import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VRExpression;
import com.ibm.qmf.qmflib.layout.vr.VRGroup;
import com.ibm.qmf.qmflib.layout.vr.VRLabel;
import com.ibm.qmf.qmflib.layout.vr.VRLayout;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedDocument;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;
import com.ibm.qmf.qmflib.layout.vr.VRWidthTypes;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLUtils;
import com.ibm.qmf.util.struct.ColorDescription;

import java.io.IOException;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Visual report object stored on the server.
 */
public class VisualReport extends QMFReportObject
{
    private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Acme Widgets, Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    public static final String TYPE = "REPORT"; //$NON-NLS-1$
    public static final String SUBTYPE = ""; //$NON-NLS-1$
    /** * Type name for a date */
    private static final String DATE = "DATE"; //$NON-NLS-1$
    /** * Type name for a decimal */
    private static final String DECIMAL = "DECIMAL"; //$NON-NLS-1$
    /** * Type name for a float */
    private static final String FLOAT = "FLOAT"; //$NON-NLS-1$
    /** * Type name for an integer */
    private static final String INTEGER = "INTEGER"; //$NON-NLS-1$
    /** * Type name for a blob */
    private static final String BLOB = "BLOB"; //$NON-NLS-1$
    /** * Type name for a char */
    private static final String CHAR = "CHAR"; //$NON-NLS-1$
    /** * Type name for a time */
    private static final String TIME = "TIME"; //$NON-NLS-1$
    /** * Type name for a timestamp */
    private static final String TIMESTAMP = "TIMESTAMP"; //$NON-NLS-1$
    /** * Table name used in the generated meta data */
    private static final String SAMPLE_TABLE_NAME = "Sample Table"; //$NON-NLS-1$
    /** * VR version number */
    private static final String VR_FORMAT_VERSION = "1.01"; //$NON-NLS-1$
    private static final String AMPERSAND = "&"; //$NON-NLS-1$
    /**
     * Each replacement tag is an ampersand, one letter and a semicolon, three characters in all.
     * EOL_REPLACEMENT is "&r;", EOL_REPLACEMENT_1 is "&n;" and TAB_REPLACEMENT is "&t;".
     * encodeString writes only the first and the tab tag, while decodeString accepts all three.
     */
    private static final String EOL_REPLACEMENT = AMPERSAND + 'r' + ';';
    private static final String EOL_REPLACEMENT_1 = AMPERSAND + 'n' + ';';
    private static final String EOL = "\n";
    private static final String TAB_REPLACEMENT = AMPERSAND + 't' + ';';
    private static final String TAB = "\t";
    /** * Width of the space between neighbouring columns. */
    private static final float SPACE_BETWEEN_COLUMNS = 0.014F;
    /**
     * Display size at or above which the control width is taken from the name length only.
     */
    private static final int DISPLAY_SIZE_COLUMNS_LIMIT = 100;

    /** * VisualReport layout */
    protected VisualReportLayout m_vrl = new VisualReportLayout(this);

    /**
     * Mode for generating a default VR layout from the result set columns.
     */
    public static final boolean VR_CREATE_MODE_DEFAULT = false;

    /**
     * Mode for generating the VR layout from the QMF Query layout.
     */
    public static final boolean VR_CREATE_MODE_BY_QUERY = true;

    /** * Default constructor */
    public VisualReport(QMFSession session)
    {
        // TYPE is the string retrieveVR compares against to accept a stored object as a visual
        // report.
        super(session, TYPE, SUBTYPE);
    }

    /**
     * Constructor It creates the visual report and initializes below members.
     * 
     * @param session
     *            the QMF session
     * @param query
     *            initial query object
     * @param rs
     *            initial result of a query execution
     * @param reportMode
     *            Default and Visual Query layout modes
     * @param createMode
     *            VR_CREATE_MODE_DEFAULT or VR_CREATE_MODE_BY_QUERY
     */
    public VisualReport(QMFSession session, Query query, QMFResultSet rs, int reportMode,
            boolean createMode) throws QMFDbioException
    {
        // Starts from the empty default layout; either builder below replaces m_vrl entirely
        // before any columns are mapped.
        this(session);

        // VR_CREATE_MODE_DEFAULT (false) gives the flat sample layout named after result set
        // columns. True builds from the query's layout, including break groups and summaries.
        if (createMode == VisualReport.VR_CREATE_MODE_DEFAULT)
            createVRLayoutSample(rs.getMetaData(), query, reportMode);
        else
            createVRLayoutByQuery(rs.getMetaData(), query, reportMode);
        // Binds the new VRColumns to the same metadata they were built from, so database columns
        // normally match by name. The boolean result is ignored here.
        map(rs.getMetaData());
    }

    /**
     * Constructor It creates the visual report and initializes below members.
     * 
     * @param session
     *            the QMF session
     * @param query
     *            initial query object
     * @param rs
     *            initial result of a query execution
     * @param reportMode
     *            Default and Visual Query layout modes
     */
    public VisualReport(QMFSession session, Query query, QMFResultSet rs, int reportMode)
            throws QMFDbioException
    {
        // Defaults to building from the query layout, so break groups and summary rows carry over
        // into the report.
        this(session, query, rs, reportMode, VisualReport.VR_CREATE_MODE_BY_QUERY);
    }

    /**
     * Stored format type
     * 
     * @return Stored format type
     */
    public int getStoredFormatType(boolean withComments)
    {
        int type;
        // Chooses stored format code 2 when comments are kept and 3 otherwise; nothing else
        // affects the value.
        if (withComments)
            type = 2;
        else
            type = 3;

        return type;
    }

    /**
     * Build actual object from string
     * 
     * @param str
     *            - input string
     */
    protected void loadFromStringButComments(String str) throws QMFException
    {
        try
        {
            // Parses the whole stored string with VisualReportReader and takes its layout. m_vrl
            // is replaced only when parsing completes, because any exception jumps to the catch
            // before the assignment runs.
            StringReader sr = new StringReader(str);
            VisualReportReader vrr = new VisualReportReader(sr, this);
            m_vrl = vrr.getLayout();
        }
        catch (Exception ex)
        {
            // Wrong structure of the loaded report
            throw new QMFException(1, getOwner(), getName());
        }
    }

    protected String detectEncoding(byte[] buf)
    {
        try
        {
            // Reads the XML encoding from the raw bytes. On an IOException it returns the Java
            // name of the default XML file encoding, so loading can still go on.
            return XMLUtils.detectEncoding(buf);
        }
        catch (IOException ignore)
        {
            //if exception occurs - use default encoding
            return XMLUtils.DEFAULT_XML_FILE_ENCODING.getJavaEncodingName();
        }
    }

    /**
     * Visual report layout
     * 
     * @return VisualReportLayout
     */
    public VisualReportLayout getVRLayout()
    {
        return m_vrl;
    }

    /**
     * Visual report layout
     * 
     * @param vrl
     *            VisualReportLayout
     */
    private void setVRLayout(VisualReportLayout vrl)
    {
        m_vrl = vrl;
    }

    public String getNewObjectName()
    {
        // Looks up the localized default name for a new visual report in the QMF resources.
        String sIdsNewName = QMF.getResourceString(getLocalizator(),
                "IDS_NewObjectNames_NewVReport"); //$NON-NLS-1$
        return sIdsNewName;
    }

    /**
     * Create default report layout
     * 
     * @param rsmd
     *            The result set meta data
     * @param query
     *            The associated query
     * @param reportMode
     *            The mode in which to generate the VR layout object
     */
    private void createVRLayoutSample(QMFResultSetMetaData rsmd, Query query, int reportMode)
    {
        // reportMode selects which grid of the query layout is read. The query and its layout are
        // dereferenced here, so the query must be non-null for this builder.
        GridLayout gl = ((QueryLayout) query.getLayout()).getGridLayout(reportMode);
        // Replaces any existing layout with a new empty one, so columns and sections from an
        // earlier layout are not carried over.
        m_vrl = new VisualReportLayout(this);
        VRLayout vrLayout = m_vrl.getVRLayout();
        // This early setMeasures call runs only when the new layout already has a VRLayout;
        // measures are set again later with the page parameters.
        if (vrLayout != null)
            vrLayout.setMeasures(1);

        // Count the visible database columns
        int iColumnsNum = gl.getColumnsNum();
        int iDbColumns = 0;
        // Counts with the same test the build loop uses (database column and not hidden). That
        // keeps the heading and detail arrays exactly filled and keeps index iVisibleColumns - 1
        // in range.
        for (int i = 0; i < iColumnsNum; i++)
        {
            AttrCol attrColumn = gl.getColumn(i);
            if (attrColumn.isDbColumn() && !attrColumn.isHidden())
                iDbColumns++;
        }
        VRLabel[] arrPHeading = new VRLabel[iDbColumns];
        VRTextBox[] arrPDetail = new VRTextBox[iDbColumns];

        // One text line is 0.423333 cm. cmToInches multiplies by 0.39, so the row height is about
        // 0.1651.
        float fHeight = cmToInches(0.423333F);
        float fLeft = 0F;
        // Char Width 0.281338 cm
        float fCharWidth = cmToInches(0.281338F);
        // fWidth is recomputed for each column. With fCharWidth of about 0.1097 (0.281338 × 0.39),
        // a 6-letter name with display size 9 gets 9 × 0.1097 ≈ 0.987.
        float fWidth;
        float fTop;
        fTop = 0F;
        // Precision keeps its last value for column types that are not handled below
        int iScale = 0;
        ColorDescription cdHeader, cdDetail;
        // Header labels and grid lines get fixed colors decoded from short color strings, not
        // colors from cell attributes.
        cdHeader = ColorDescription.decodeShort("D4D0C8"); //$NON-NLS-1$
        cdDetail = ColorDescription.decodeShort("CDCDCD"); //$NON-NLS-1$
        String sFontName;
        // Every label and text box in this layout uses the session's UI font rather than
        // per-column font attributes.
        sFontName = getSession().getOptions().getUIFont();
        String sObjectName;
        String sIdsRH = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Heading"); //$NON-NLS-1$
        String sIdsRF = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Report_Footing"); //$NON-NLS-1$
        String sIdsPF = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Footing"); //$NON-NLS-1$
        String sIdsPD = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Detail"); //$NON-NLS-1$
        String sIdsLabel = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Label"); //$NON-NLS-1$
        String sIdsTextBox = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_TextBox"); //$NON-NLS-1$
        String sName;
        // The format version stored with the layout; the query-based builder sets the same
        // VR_FORMAT_VERSION.
        m_vrl.setVRVersion(VR_FORMAT_VERSION);
        int iMaxNumLines = 1; // maximum number of lines in page heading block
        // (the labels create it).

        // Setting Visual Report Columns
        int iVisibleColumns = 0;
        int iVisualColumns = 0;
        // Every database column raises iVisualColumns, but only non-hidden ones create controls
        // and raise iVisibleColumns. That 1-based counter names the controls and, minus one,
        // indexes the arrays.
        for (int i = 0; i < iColumnsNum; i++)
        {
            AttrCol attrColumn = gl.getColumn(i);
            if (attrColumn.isDbColumn())
            {
                iVisualColumns++;
                if (attrColumn.isHidden())
                    continue;
                iVisibleColumns++;
                final int dbIndex = attrColumn.getDBIndex() + 1; // DBIndex => numeration
                // starts from 0
                VRColumn vrc = new VRColumn();
                // The result set column name serves as linked column, VR column name, heading
                // caption and text box expression. Because all four match, map can later find the
                // column by name.
                vrc.setLinkedColumn(rsmd.getColumnName(dbIndex));
                vrc.setName(rsmd.getColumnName(dbIndex));
                sName = rsmd.getColumnName(dbIndex);
                int iDisplayColumns = rsmd.getColumnDisplaySize(dbIndex);
                // Above 100 display characters only the name length counts, so one very wide
                // column does not push all later columns far to the right. Example: name SALARY
                // with display size 254 gets 6 × 0.1097 ≈ 0.658.
                if (iDisplayColumns < DISPLAY_SIZE_COLUMNS_LIMIT)
                    fWidth = getControlLengthByName(fCharWidth, sName, iDisplayColumns);
                else
                    fWidth = getControlLengthByName(fCharWidth, sName);

                // Text boxes default to horizontal alignment 4. The string-like group below uses 3
                // and the integer group uses 0; these values go straight into setHAlignment.
                int iHAlign = 4;
                // The internal type code picks the VR column type and the detail box precision,
                // and for two groups also the alignment.
                switch (rsmd.getInternalType(dbIndex).value())
                {
                case 0:
                    vrc.setType(VRColumnType.STRING);
                    iScale = 0;
                    break;
                case 1:
                case 2:
                case 22:
                    vrc.setType(VRColumnType.LOB);
                    iScale = 2;
                    break;
                case 3:
                case 8:
                case 12:
                case 13:
                case 14:
                case 17:
                case 18:
                case 19:
                case 21:
                case 23:
                    vrc.setType(VRColumnType.STRING);
                    iScale = 2;
                    iHAlign = 3;
                    break;
                case 4:
                    vrc.setType(VRColumnType.DATE);
                    iScale = 0;
                    break;
                case 5:
                    vrc.setType(VRColumnType.DECIMAL);
                    iScale = 2;
                    break;
                case 6:
                case 15:
                    vrc.setType(VRColumnType.FLOAT);
                    iScale = 2;
                    break;
                case 7:
                case 9:
                case 16:
                    vrc.setType(VRColumnType.INTEGER);
                    iScale = 0;
                    iHAlign = 0;
                    break;
                case 10:
                    vrc.setType(VRColumnType.TIME);
                    iScale = 0;
                    break;
                case 11:
                    vrc.setType(VRColumnType.TIMESTAMP);
                    iScale = 0;
                    break;
                default:
                    break;
                }
                // Columns are added in grid order, which is the order map walks when it falls back
                // to positional matching.
                m_vrl.addColumn(vrc);

                // Section Page Heading
                sObjectName = sIdsLabel + iVisibleColumns;
                // Heading labels are named from the localized label prefix plus the 1-based
                // visible column number; the third visible column gets prefix + 3.
                VRLabel vrl = new VRLabel();
                vrl.setBgColor(cdHeader);
                vrl.setBGType(0);
                vrl.setBorderColor(VRSection.DEFAULT_COLOR_BLACK);
                vrl.setBorderType(0);
                vrl.setBorderWidthType(VRWidthTypes.BORDER_WIDTH_THIN);
                // The caption may become several lines joined by newlines. Its line count feeds
                // iMaxNumLines, which later sets the height of the whole heading section.
                String elementSplittedName = splitColumnHeading(sName);
                vrl.setCaption(elementSplittedName);
                vrl.setControlVal(""); //$NON-NLS-1$
                vrl.setFontName(sFontName);
                vrl.setFontColor(VRSection.DEFAULT_COLOR_BLACK);
                vrl.setFontHeight(10);
                vrl.setFontWeight(700);
                vrl.setHAlignment(0);
                vrl.setHeight(fHeight);
                vrl.setFontItalic(false);
                vrl.setLeft(fLeft);
                vrl.setWidth(fWidth);
                vrl.setTop(fTop);
                vrl.setName(sObjectName);
                vrl.setFontStrikeout(false);
                vrl.setFontUnderline(false);
                vrl.setVAlignment(0);
                vrl.setVisible(true); // Label is now visible.
                vrl.setWrap(false);
                // Newlines plus one gives the caption's line count; a caption split into two lines
                // contributes 2.
                int iCurrLines = StringUtils.countOccurences(elementSplittedName, '\n') + 1;

                iMaxNumLines = Math.max(iMaxNumLines, iCurrLines);
                arrPHeading[iVisibleColumns - 1] = vrl;

                // Section Page Detail
                VRTextBox vrtb = new VRTextBox(getSession());
                // The detail box sits directly under its label, with the same left edge and width
                // and top 0 within the detail section. Its expression [name] refers to the result
                // set column.
                vrtb.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
                vrtb.setBGType(0);
                vrtb.setBorderColor(VRSection.DEFAULT_COLOR_BLACK);
                vrtb.setBorderType(0);
                vrtb.setBorderWidthType(VRWidthTypes.BORDER_WIDTH_THIN);
                vrtb.setCanGrow(false);
                vrtb.setExpression("[" + sName + "]"); //$NON-NLS-1$ //$NON-NLS-2$
                vrtb.setFontColor(VRSection.DEFAULT_COLOR_BLACK);
                vrtb.setFontHeight(10);
                vrtb.setFontItalic(false);
                vrtb.setFontName(sFontName);
                vrtb.setFontStrikeout(false);
                vrtb.setFontUnderline(false);
                vrtb.setFontWeight(400);
                vrtb.setFormat(0);
                vrtb.setHAlignment(iHAlign);
                vrtb.setHeight(fHeight);
                // Hour mode 1 and negative mode 1 are fixed here, while the query-based builder
                // takes both from cell attributes.
                vrtb.setHourMode(1);
                vrtb.setLeft(fLeft);
                vrtb.setWidth(fWidth);

                sObjectName = sIdsTextBox + iVisibleColumns;
                vrtb.setName(sObjectName);
                vrtb.setNegativeMode(1);
                // iScale from the type switch becomes the displayed precision: 2 for decimal,
                // float and the string-like group, and 0 for integers, dates, times and
                // timestamps.
                vrtb.setPrecision(iScale);
                vrtb.setSeparator(""); //$NON-NLS-1$
                vrtb.setThousandSeparator(false);
                vrtb.setTop(0F);
                vrtb.setVAlignment(0);
                vrtb.setVisible(true); // TextBox is now visible.
                vrtb.setWrap(false);

                // Controls are stacked left to right; each next column starts after this width
                // plus SPACE_BETWEEN_COLUMNS (0.014). Two columns of 0.987 put the second one at
                // left 1.001.
                arrPDetail[iVisibleColumns - 1] = vrtb;
                // Shift location of controls
                fLeft += fWidth + SPACE_BETWEEN_COLUMNS;
            }
        }

        VRSection vrs;
        // Section Page Heading
        vrs = new VRSection(3);
        // Section type 3 gets the page heading name. Its height is one text line times the tallest
        // caption's line count, so two lines give about 0.330.
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        fHeight *= iMaxNumLines;
        vrs.setHeight(fHeight);
        vrs.setName(sIdsRH);
        vrs.setSeparateFirstPage(false);
        vrs.setVisible(true);

        // Every heading label is stretched to the section height, so single-line captions line up
        // with multi-line ones.
        for (int i = 0; i < arrPHeading.length; i++)
        {
            arrPHeading[i].setHeight(fHeight);
            vrs.addLabel(arrPHeading[i]);
        }

        // Sections are added in this order: page heading, detail, report footing, page footing.
        m_vrl.addSection(vrs);

        // Section Page Detail
        vrs = new VRSection(5);
        // Section type 5 holds the detail text boxes; it is one text line high and kept on one
        // page.
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        // fHeight was multiplied for the heading, so it is reset to a single line before reuse.
        fHeight = cmToInches(0.423333F);
        vrs.setHeight(fHeight);
        vrs.setKeepOnPage(true);
        vrs.setName(sIdsPD);
        vrs.setPlaceAtEndPage(false);
        vrs.setVisible(true);
        for (int i = 0; i < arrPDetail.length; i++)
        {
            vrs.addTextBox(arrPDetail[i]);
        }

        m_vrl.addSection(vrs);

        // Section Report Footing
        vrs = new VRSection(2);
        // Section type 2 gets the report footing name and is added tiny and hidden, since the
        // sample layout has no summaries.
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        fHeight = cmToInches(0.028222F);
        vrs.setHeight(fHeight);
        vrs.setKeepOnPage(true);
        vrs.setName(sIdsRF);
        vrs.setPlaceAtEndPage(true);
        vrs.setVisible(false);

        m_vrl.addSection(vrs);

        // Section Page Footing
        vrs = new VRSection(4);
        // Section type 4 gets the page footing name; its height is derived from 1 cm and it is
        // added hidden.
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        fHeight = cmToInches(1F);
        vrs.setHeight(fHeight*2.54f);
        vrs.setName(sIdsPF);
        vrs.setVisible(false);
        m_vrl.addSection(vrs);

        // Grid and page parameters
        VRLayout vrl = m_vrl.getVRLayout();

        // Page and grid settings follow. All four margins are 1.248833 cm, grid spacing is
        // 0.264583 cm, and paper size code 9 comes with a matching paper width and height, each
        // passed through cmToInches.
        vrl.setFixedWidth(0.0F);
        // Grid vertical height = 0.1 inch
        vrl.setGridHeight(cmToInches(0.264583F));
        vrl.setGridLinesColor(cdDetail);
        vrl.setGridStyle(1);
        // Grid horizontal width = 0.1 inch
        vrl.setGridWidth(cmToInches(0.264583F));
        vrl.setMarginBottom(cmToInches(1.248833F));
        vrl.setMarginLeft(cmToInches(1.248833F));
        vrl.setMarginRight(cmToInches(1.248833F));
        vrl.setMarginTop(cmToInches(1.248833F));
        vrl.setMeasures(1);
        vrl.setPaperOrientation(0);
        vrl.setPaperSize(9);
        vrl.setPaperWidth(cmToInches(20.999098F));
        vrl.setPaperHeight(cmToInches(29.689777F));
        vrl.setShowRulers(true);
        vrl.setShowSectionHeadings(true);

        // Default Linked Document
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();

        // The linked document starts as not always used. It is switched on only when the query has
        // a non-empty owner.
        vrlinkdoc.setAlwaysUse(false);
        if (query != null)
        {
            // type first holds the query owner and is then reused for the object type string:
            // TABLE for a table-based query, QUERY otherwise.
            String type = query.getOwner();
            vrlinkdoc.setObjectName(query.getName());
            vrlinkdoc.setObjectOwner(type);
            vrlinkdoc.setObjectPath(""); //$NON-NLS-1$
            vrlinkdoc.setServerName(query.getSession().getServerName());
            vrlinkdoc.setAlwaysUse(type != null && (type.length() > 0));

            type = "QUERY"; //$NON-NLS-1$
            if (query.isTableBasedQuery())
                type = "TABLE"; //$NON-NLS-1$
            vrlinkdoc.setObjectType(VRLinkedDocument.resolveType(type));
        }
    }

    /**
     * Create layout based on a QMF Query layout, including break groups, group footers and the
     * final summary line.
     * 
     * @param rsmd
     *            The result set meta data
     * @param query
     *            The associated query
     * @param reportMode
     *            Mode to indicate that this report will be created from a query layout
     */
    private void createVRLayoutByQuery(QMFResultSetMetaData rsmd, Query query, int reportMode)
    {
        // Small width taken off every control
        final float fEpsilon = cmToInches(0.001F);
        // Work on a copy of the query layout
        QueryLayout queryLayout = new QueryLayout(query);

        // The query's layout is saved and reloaded into a new QueryLayout.
        // changeReferencesToBeByName below therefore rewrites only this copy, not the layout the
        // query keeps.
        queryLayout.load(query.getLayout().save(query, false, m_layout.getPrefix()));
        GridLayout gl = queryLayout.getGridLayout(reportMode);
        // Fix up objects to be byName
        gl.changeReferencesToBeByName();

        // Break columns are taken to be the leftmost visible columns: later loops treat array
        // positions 0 to iNumBreaks - 1 as the break columns.
        final int iNumBreaks = gl.getBreakColumnsNum();

        // Replaces any earlier layout, as the sample builder does.
        m_vrl = new VisualReportLayout(this);

        // Set when any visible column has an aggregation; only then does the report footing become
        // a visible summary line.
        boolean bAggregates = false;
        int iColumnsNum;

        // Get details of layout and grid
        final float fCharWidth = cmToInches(0.281338F);
        float fWidth;
        float fHeight;
        float fLeft = 0F;
        float fTop = 0F;

        int iVisibleColumns = 0;
        // Check for visible columns in grid layout
        iColumnsNum = gl.getColumnsNum();
        // Unlike in the sample builder, calculated columns count here too, because they also get
        // headings and text boxes.
        for (int i = 0; i < iColumnsNum; i++)
        {
            AttrCol col = gl.getColumn(i);
            if (!col.isHidden())
                iVisibleColumns++;
        }

        rsmd.getColumnCount();
        VRLabel[] arrPHeading = new VRLabel[iVisibleColumns];
        VRTextBox[] arrPDetail = new VRTextBox[iVisibleColumns];
        // Three parallel arrays indexed by visible column: heading labels, detail boxes and final
        // summary boxes.
        VRTextBox[] arrPReport = new VRTextBox[iVisibleColumns];
        Vector vectBreakFooters = new Vector();
        VRTextBox[] rowBF = null;

        // Prepares iNumBreaks + 1 rows of footer boxes. Row k holds the group footer controls for
        // break level k + 1 and is filled in the column loop below.
        for (int i = 0; i < iNumBreaks + 1; i++)
        {
            rowBF = new VRTextBox[iVisibleColumns];
            vectBreakFooters.add(rowBF);
        }
        // Labels Heights
        fHeight = cmToInches(0.423333F);

        String sFontName;
        sFontName = getSession().getOptions().getUIFont();
        String sObjectName, sOldName;
        String sIdsRH = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Heading"); //$NON-NLS-1$
        String sIdsRF = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Report_Footing"); //$NON-NLS-1$
        String sIdsPF = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Footing"); //$NON-NLS-1$
        String sIdsPD = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Detail"); //$NON-NLS-1$
        String sIdsGrH = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Group_Heading"); //$NON-NLS-1$
        String sIdsGrF = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Group_Footing"); //$NON-NLS-1$
        String sIdsLabel = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Label"); //$NON-NLS-1$
        String sIdsTextBox = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_TextBox"); //$NON-NLS-1$
        String sIdsLine = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Line"); //$NON-NLS-1$
        String sIdsGroup = QMF_VR.getResourceString(getLocalizator(), "IDS_VR_Page_Group"); //$NON-NLS-1$

        // VisualReport Name index
        int iLabelIndex = 1, iTextBoxIndex = 1;

        m_vrl.setVRVersion(VR_FORMAT_VERSION);
        int iMaxNumLines = 1; // maximum number of lines in page heading block
        // (the labels create it).

        // Setting Visual Report Columns
        iVisibleColumns = -1;
        // iVisibleColumns restarts at -1 and is incremented before use, so it is the 0-based array
        // index. i stays the grid position, hidden columns included. Each visible column uses
        // iNumBreaks + 2 text box names.
        for (int i = 0; i < iColumnsNum; i++)
        {

            AttrCol col = gl.getColumn(i);


            if (col.isHidden())
                continue;
            iVisibleColumns++;

            String sName, sSplittedName;

            // Add a group for each Brk column
            if (iNumBreaks > 0)
            {
                // Check if this is a breaking Column or below
                int uCode = col.getUsageCode(true);
                // Usage codes 117 and 118 mark break columns. Each gets a group named from the
                // group prefix and its break level, whose expression is the column's definition if
                // it is calculated and [name] otherwise.
                if ((uCode == 117) || (uCode == 118))
                {
                    VRGroup vrgroup = new VRGroup();
                    VRExpression expr = new VRExpression();
                    int ucValue = col.getUCLevel();
                    vrgroup.setName(sIdsGroup + ucValue);
                    vrgroup.addExpression(expr);
                    if (col.isCalculated())
                        expr.setValue(col.getDefinition());
                    else
                    {
                        expr.setValue("[" + col.getName() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
                    }

                    m_vrl.addGroup(vrgroup);
                }
            }

            // Calculate the text box expression and the label name (control width)
            int dbColPosition = 0;

            // The heading, not the database name, sets the width, so a long heading widens the
            // column even when the data is short.
            sName = col.getHeading();
            float fTextBoxWidth;
            String textBoxExpression;
            if (!col.isCalculated())
            {
                // Database columns reference the result set by name, and the VRColumn takes that
                // same name so map can match it again.
                dbColPosition = col.getDBIndex() + 1;
                sOldName = rsmd.getColumnName(dbColPosition);
                sSplittedName = "[" + sOldName + "]"; //$NON-NLS-1$ //$NON-NLS-2$
                textBoxExpression = sSplittedName;
                int iDisplayColumns = rsmd.getColumnDisplaySize(dbColPosition);
                if (iDisplayColumns < DISPLAY_SIZE_COLUMNS_LIMIT)
                    fWidth = getControlLengthByName(fCharWidth, sName, iDisplayColumns);
                else
                    fWidth = getControlLengthByName(fCharWidth, sName);
                fTextBoxWidth = fWidth;
                // Set up column to describe each control.
                VRColumn vrc = new VRColumn();
                vrc.setLinkedColumn(sOldName);
                vrc.setName(sOldName);
                int iScale = 0;
                // Precision comes from the column attributes.
                AttrCell attr = col.getAttr(-2);
                if (attr == null)
                    attr = col.getDefaultAttr();
                if (attr != null)
                    iScale = attr.getPrecision();

                // The column type picks the VR column type. Codes not listed leave the VRColumn's
                // type as it was constructed.
                switch (col.getType())
                {
                case -1:
                    vrc.setType(VRColumnType.STRING);
                    iScale = 0;
                    break;
                case 384:
                    vrc.setType(VRColumnType.DATE);
                    iScale = 0;
                    break;
                case 388:
                    vrc.setType(VRColumnType.TIME);
                    iScale = 0;
                    break;
                case 392:
                    vrc.setType(VRColumnType.TIMESTAMP);
                    iScale = 0;
                    break;
                case 404:
                case 408:
                    vrc.setType(VRColumnType.LOB);
                    iScale = 0;
                    break;
                case 448:
                case 452:
                case 456:
                case 464:
                case 468:
                case 472:
                    vrc.setType(VRColumnType.STRING);
                    iScale = 0;
                    break;
                case 480:
                    vrc.setType(VRColumnType.FLOAT);
                    break;
                case 484:
                    vrc.setType(VRColumnType.DECIMAL);
                    break;
                case 492:
                case 496:
                case 500:
                    vrc.setType(VRColumnType.INTEGER);
                    iScale = 0;
                    break;
                }
                m_vrl.addColumn(vrc);
            }
            else
            {
                // Calculated columns have no result set column and get no VRColumn; the definition
                // becomes the expression. iDisplayColumns equals the heading length, so both
                // branches give length × fCharWidth.
                sSplittedName = col.getHeading();
                int iDisplayColumns = sSplittedName.length();
                if (iDisplayColumns < DISPLAY_SIZE_COLUMNS_LIMIT)
                    fWidth = getControlLengthByName(fCharWidth, sSplittedName, iDisplayColumns);
                else
                    fWidth = getControlLengthByName(fCharWidth, sSplittedName);

                fTextBoxWidth = fWidth;
                textBoxExpression = col.getDefinition();
            }

            // Create the Label object (the bulk of the control)
            VRLabel label = new VRLabel();
            // Get the Attrs
            AttrCell attrHeader = col.getHeaderAttr();
            // Set up the label for the header
            int fontWeight = 400;
            // The header cell attributes style the label: bold gives weight 700, otherwise 400,
            // and font, size, italics, wrapping and colors come from the same cell.
            if (attrHeader.isBold())
                fontWeight = 700;
            boolean bIsVisible = col.isVisible();
            boolean isItalic = attrHeader.isItalic();
            boolean bTextWrapping = attrHeader.isTextWrapping();
            String fontName = attrHeader.getFontName();
            int fontSize = attrHeader.getFontSize();
            char separator = attrHeader.getSeparator();
            int formatMode = resolveFormatMode(attrHeader);
            int negMode = resolveNegativeMode(attrHeader);
            int hAlignment = resolveHAlignment(attrHeader);
            int vAlignment = resolveVAlignment(attrHeader);
            ColorDescription bgColor = attrHeader.getBackColor();
            ColorDescription fgColor = attrHeader.getForeColor();

            label.setBgColor(bgColor);
            label.setBGType(0);
            label.setBorderColor(VRSection.DEFAULT_COLOR_BLACK);
            label.setBorderType(0);
            label.setBorderWidthType(VRWidthTypes.BORDER_WIDTH_THIN);
            String elementSplittedName = splitColumnHeading(sName);
            label.setCaption(elementSplittedName);
            label.setControlVal("");
            label.setFontName(fontName);
            label.setFontColor(fgColor);
            label.setFontHeight(fontSize);
            label.setFontWeight(fontWeight);
            label.setHAlignment(0);
            label.setHeight(fHeight);
            label.setFontItalic(isItalic);
            label.setLeft(fLeft);
            // Each control is narrowed by fEpsilon (0.001 cm × 0.39 ≈ 0.00039) while fLeft still
            // advances by the full width. Neighbouring controls therefore never touch, even before
            // the column gap is added.
            label.setWidth(fWidth - fEpsilon);
            label.setTop(fTop);
            // Labels use their own counter, so they are named prefix + 1, prefix + 2 and so on in
            // visible order.
            sObjectName = sIdsLabel + iLabelIndex;
            iLabelIndex++;
            label.setName(sObjectName);
            label.setFontStrikeout(false);
            label.setFontUnderline(false);
            label.setVAlignment(0);
            label.setVisible(bIsVisible);
            label.setWrap(bTextWrapping);
            arrPHeading[iVisibleColumns] = label;
            // add the label to the section
            int iCurrLines = StringUtils.countOccurences(elementSplittedName, EOL.charAt(0)) + 1;
            iMaxNumLines = Math.max(iMaxNumLines, iCurrLines);

            // Set up the Text Box for the detail line

            AttrCell AttrNoBreak = col.getAttrInternal(0);
            // getAggregationCode returns -1 when the column has no mapped aggregation; any other
            // value turns on the summary in the report footing.
            if (getAggregationCode(col) != -1)
            {
                bAggregates = true;
            }

            // Detail boxes use the cell attributes of internal scope 0. Final summary boxes use
            // scope -1, and break footers use their own level or scope -2.
            VRTextBox vrtb = textBoxCreator(col, AttrNoBreak, fLeft, textBoxExpression, fHeight,
                    sIdsTextBox + iTextBoxIndex, fTextBoxWidth - fEpsilon);
            iTextBoxIndex++;
            arrPDetail[iVisibleColumns] = vrtb;

            // Set up the Text Box for the final summary Report Footer
            vrtb = textBoxCreator(col, col.getAttr(-1), fLeft,
                    textBoxExpression, fHeight, sIdsTextBox + iTextBoxIndex, fTextBoxWidth
                            - fEpsilon);
            iTextBoxIndex++;
            arrPReport[iVisibleColumns] = vrtb;

            // Set up the Text Box for break footer for section Group_Footer
            // Add on each break level vrtb to the row for the break column level
            int startBrk = Math.min(iNumBreaks, i);
            // startBrk = min(iNumBreaks, i) is based on the grid position i. Levels below it use
            // their own attribute scope; the rest use -2. With two breaks, grid column 0 uses -2
            // in both rows, column 1 uses 0 then -2, and column 3 uses 0 then 1.
            for (int iBreak = 0; iBreak < iNumBreaks; iBreak++)
            {
                VRTextBox[] capturedArrPReport = (VRTextBox[]) vectBreakFooters.elementAt(iBreak);
                int iScope = iBreak;
                if (iBreak >= startBrk)
                    iScope = -2;
                vrtb = textBoxCreator(col, col.getAttr(iScope), fLeft, textBoxExpression, fHeight,
                        sIdsTextBox + iTextBoxIndex, fTextBoxWidth - fEpsilon);
                iTextBoxIndex++;
                capturedArrPReport[iVisibleColumns] = vrtb;
            }

            // Advances by the untrimmed width plus the gap, the same spacing the sample builder
            // uses.
            fLeft += fWidth + SPACE_BETWEEN_COLUMNS;
        }

        VRSection vrs;
        // Section Page Heading
        vrs = new VRSection(3);
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        // As in the sample layout, the heading section is as tall as the tallest caption, and
        // every label is stretched to it.
        fHeight *= iMaxNumLines;
        vrs.setHeight(fHeight);
        vrs.setName(sIdsRH);
        vrs.setSeparateFirstPage(false);
        vrs.setVisible(true);

        for (int j = 0; j < arrPHeading.length; j++)
        {
            arrPHeading[j].setHeight(fHeight);
            vrs.addLabel(arrPHeading[j]);
        }

        m_vrl.addSection(vrs);

        // Create height
        fHeight = cmToInches(0.423333F);

        // Adds one hidden group heading section per break level, tied to that level's group by
        // name.
        for (int iBreak = 1; iBreak <= iNumBreaks; iBreak++)
        {
            vrs = new VRSection(6);
            vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
            vrs.setGroupName(sIdsGroup + iBreak);
            vrs.setHeight(fHeight);
            vrs.setKeepOnPage(true);
            vrs.setPlaceAtEndPage(false);
            vrs.setVisible(false);
            vrs.setName(sIdsGrH + iBreak);
            vrs.setIsNewPage(false);

            m_vrl.addSection(vrs);

        }
        // Section Page Detail
        vrs = new VRSection(5);
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        fHeight = cmToInches(0.423333F);
        vrs.setHeight(fHeight);
        vrs.setKeepOnPage(true);
        vrs.setName(sIdsPD);
        vrs.setPlaceAtEndPage(false);
        vrs.setVisible(true);
        vrs.setIsNewPage(false);
        // Detail boxes are cloned before they are added. The first iNumBreaks, the break columns,
        // get their group as outline group name and a new name from the running counter.
        for (int j = 0; j < arrPDetail.length; j++)
        {
            VRTextBox vrtb;
            vrtb = (VRTextBox) arrPDetail[j].clone();
            if (j < iNumBreaks)
            {
                vrtb.setOutlineGroupName(sIdsGroup + (j + 1));
                sObjectName = sIdsTextBox + iTextBoxIndex;
                iTextBoxIndex++;
                vrtb.setName(sObjectName);
            }
            vrs.addTextBox(vrtb);
        }

        m_vrl.addSection(vrs);

        // Section Group Footer
        for (int iBreak = iNumBreaks; iBreak >= 1; iBreak--)
        {
            // Group footers are built from the innermost break level outward, so the deepest
            // group's footer section is added first. Section type 7 gets the group footing name.
            vrs = new VRSection(7);
            vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
            vrs.setGroupName(sIdsGroup + iBreak);

            fHeight = cmToInches(0.423333F);
            vrs.setHeight(fHeight);
            vrs.setKeepOnPage(true);
            vrs.setPlaceAtEndPage(false);
            vrs.setVisible(true);
            vrs.setName(sIdsGrF + iBreak);
            vrs.setIsNewPage(false);
            // Every level except the innermost gets an extra box spanning the heading widths of
            // break columns iBreak to iNumBreaks - 1. With three breaks and iBreak 1, it covers
            // columns 1 and 2 and starts at column 1's left edge.
            if (iBreak < iNumBreaks)
            {
                int iStart = iBreak;
                float fIntermediaryWidth = 0.0f;
                // Must combine widths from the iBreak column up to the last break column
                for (int kBrk = iStart; kBrk < iNumBreaks; kBrk++)
                {
                    fIntermediaryWidth += arrPHeading[kBrk].getWidth();
                }
                // Section Group Intermediary Footer
                float fLabelLeft = arrPHeading[iStart].getLeft();
                rowBF = (VRTextBox[]) vectBreakFooters.elementAt(iBreak - 1);
                VRTextBox interGroupFooter = new VRTextBox(getSession());
                VRControl control = interGroupFooter;
                control.setBgColor(rowBF[iBreak].getBgColor());
                control.setBGType(0);
                control.setBorderColor(VRSection.DEFAULT_COLOR_BLACK);
                control.setBorderType(0);
                control.setBorderWidthType(VRWidthTypes.BORDER_WIDTH_THIN);
                control.setHeight(fHeight);
                control.setLeft(fLabelLeft);
                control.setWidth(fIntermediaryWidth);
                control.setTop(fTop);
                sObjectName = sIdsTextBox + iTextBoxIndex;
                control.setName(sObjectName);
                String
                        format = QMF.getResourceString(getLocalizator(),
                                "IDS_ReportGenerator_ALL_VALUES_FOR", "%1");

                // Builds a format call: the first argument is the localized pattern with %1 as
                // placeholder, and the second is the expression of the break column just left of
                // the span in this level's row.
                interGroupFooter.setExpression(MessageFormatter.format("format(\"{0}\", {1})",
                        format, rowBF[iBreak - 1].getExpression()));
                // Aggregation -1 marks the spanning box as plain text, not a summary.
                interGroupFooter.setAggregation(-1);
                interGroupFooter.setFontName(sFontName);
                interGroupFooter.setFontColor(VRSection.DEFAULT_COLOR_BLACK);
                interGroupFooter.setFontHeight(10);
                interGroupFooter.setFontWeight(400);
                interGroupFooter.setFontItalic(false);
                interGroupFooter.setFontStrikeout(false);
                interGroupFooter.setFontUnderline(false);
                interGroupFooter.setHAlignment(3);
                interGroupFooter.setVAlignment(0);
                interGroupFooter.setVisible(true);
                interGroupFooter.setWrap(false);
                iTextBoxIndex++;
                vrs.addTextBox(interGroupFooter);

            }
            // Row iBreak - 1 holds the footer boxes built for this level in the column loop.
            rowBF = (VRTextBox[]) vectBreakFooters.elementAt(iBreak - 1);
            // Section Page Group Footer
            for (int j = 0; j < iBreak; j++)
            {
                VRTextBox vrtb = rowBF[j];
                if (vrtb != null)
                {
                    vrtb.setOutlineGroupName("");
                    vrtb.setBgColor(arrPDetail[j].getBgColor());
                    if (vrtb.getAggregation() == -1)
                        vrtb.setExpression("' '"); //$NON-NLS-1$
                    vrs.addTextBox(vrtb);
                }
            }
            // Non-break columns are added the same way. For outer levels, break columns from
            // iBreak onward are covered by the spanning box instead.
            for (int j = iNumBreaks; j < arrPHeading.length; j++)
            {
                VRTextBox vrtb = rowBF[j];
                if (vrtb != null)
                {
                    vrtb.setOutlineGroupName("");
                    if (vrtb.getAggregation() == -1)
                        vrtb.setExpression("' '"); //$NON-NLS-1$
                    vrs.addTextBox(vrtb);
                }
            }
            // The section is added only if the grid column of this break level asks for a
            // summaries row; otherwise its boxes are not placed anywhere.
            if (gl.getColumn(iBreak - 1).isSummariesRow())
            {
                m_vrl.addSection(vrs);
            }
        }

        // Section Report Footing
        vrs = new VRSection(2);
        // The report footing starts hidden and nearly zero in height. It becomes a visible
        // one-line summary only when some column aggregates.
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        fHeight = cmToInches(0.028222F);
        vrs.setHeight(fHeight);
        vrs.setKeepOnPage(true);
        vrs.setName(sIdsRF);
        vrs.setPlaceAtEndPage(false);
        vrs.setVisible(false);
        vrs.setIsNewPage(false);
        float fTotWidth = 0;
        // Add in the final summary aggregates line
        if (bAggregates)
        {
            vrs.setVisible(true);
            fHeight = cmToInches(0.423333F);
            vrs.setHeight(fHeight);
            // If there are breaks, a label spanning the break columns is placed at 0.
            if (iNumBreaks > 0)
            {
                // The summary label spans the combined heading widths of all break columns from
                // the left edge. It takes its background from column 0's scope -1 attribute.
                for (int ii = 0; ii < iNumBreaks; ii++)
                {
                    fTotWidth += arrPHeading[ii].getWidth();
                }

                AttrCell attr = gl.getColumn(0).getAttr(-1);
                VRLabel vrl = new VRLabel();
                vrl.setBgColor(attr.getBackColor());
                vrl.setBGType(0);
                vrl.setBorderColor(VRSection.DEFAULT_COLOR_BLACK);
                vrl.setBorderType(0);
                vrl.setBorderWidthType(VRWidthTypes.BORDER_WIDTH_THIN);
                vrl.setCaption(QMF
                        .getResourceString(getLocalizator(), "IDS_ReportGenerator_ALL_VALUES"));
                vrl.setControlVal("");
                vrl.setFontName(sFontName);
                vrl.setFontColor(VRSection.DEFAULT_COLOR_BLACK);
                vrl.setFontHeight(10);
                vrl.setFontWeight(400);
                vrl.setHAlignment(3);
                vrl.setFontItalic(false);
                vrl.setLeft(0.0F);
                vrl.setTop(0.0F);
                sObjectName = sIdsLabel + iLabelIndex;
                iLabelIndex++;
                vrl.setName(sObjectName);
                vrl.setFontStrikeout(false);
                vrl.setFontUnderline(false);
                vrl.setVAlignment(0);
                vrl.setVisible(true); // Label is now visible.
                vrl.setWrap(false);

                vrl.setHeight(fHeight);
                vrl.setWidth(fTotWidth);
                vrs.addLabel(vrl);
            }
            // Only non-break columns with an aggregation add summary boxes, so the footing shows
            // totals only.
            for (int ii = iNumBreaks; ii < arrPDetail.length; ii++)
            {
                VRTextBox vrtb = arrPReport[ii];
                if (vrtb == null)
                    continue;
                if (vrtb.getAggregation() == -1)
                    continue;
                vrs.addTextBox(vrtb);
            }
        }
        m_vrl.addSection(vrs);

        // Section Page Footing
        vrs = new VRSection(4);
        vrs.setBgColor(VRSection.DEFAULT_COLOR_WHITE);
        fHeight = cmToInches(1F);
        vrs.setHeight(fHeight*2.54f);
        vrs.setName(sIdsPF);
        vrs.setVisible(false);
        m_vrl.addSection(vrs);

        // Grid and page parameters
        VRLayout vrl = m_vrl.getVRLayout();

        vrl.setFixedWidth(0.0F);
        // Grid vertical height = 0.1 inch
        vrl.setGridHeight(cmToInches(0.264583F));
        // Grid lines here are white, unlike the decoded color the sample layout uses.
        vrl.setGridLinesColor(VRSection.DEFAULT_COLOR_WHITE);
        vrl.setGridStyle(1);
        // Grid horizontal width = 0.1 inch
        vrl.setGridWidth(cmToInches(0.264583F));
        vrl.setMarginBottom(cmToInches(1.248833F));
        vrl.setMarginLeft(cmToInches(1.248833F));
        vrl.setMarginRight(cmToInches(1.248833F));
        vrl.setMarginTop(cmToInches(1.248833F));
        vrl.setMeasures(1);
        vrl.setPaperOrientation(0);
        vrl.setPaperSize(9);
        vrl.setPaperWidth(cmToInches(20.999098F));
        vrl.setPaperHeight(cmToInches(29.689777F));
        vrl.setShowRulers(true);
        vrl.setShowSectionHeadings(true);

        // Default Linked Document
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();

        vrlinkdoc.setAlwaysUse(false);
        // The linked document is set up exactly as in the sample builder: always-use only for a
        // non-empty owner, and TABLE or QUERY by query kind.
        if (query != null)
        {
            String type = query.getOwner();
            vrlinkdoc.setObjectName(query.getName());
            vrlinkdoc.setObjectOwner(type);
            vrlinkdoc.setObjectPath(""); //$NON-NLS-1$
            vrlinkdoc.setServerName(query.getSession().getServerName());
            vrlinkdoc.setAlwaysUse(type != null && (type.length() > 0));

            type = "QUERY"; //$NON-NLS-1$
            if (query.isTableBasedQuery())
                type = "TABLE"; //$NON-NLS-1$
            vrlinkdoc.setObjectType(VRLinkedDocument.resolveType(type));
        }

    }

    private String splitColumnHeading(String elementName)
    {
        // Rejoins the lines from StringUtils.splitAndCenterString, trimming each one and
        // separating them with a newline but adding none after the last. Callers can then count
        // lines as newlines plus one.
        StringBuffer result = new StringBuffer(elementName.length());
        String arrayLines[] = StringUtils.splitAndCenterString(elementName);
        for (int i = 0; i < arrayLines.length; i++)
        {
            result.append(arrayLines[i].trim());
            if (i < arrayLines.length - 1)
                result.append(EOL);
        }

        return result.toString();
    }

    private VRTextBox textBoxCreator(AttrCol column, AttrCell attr, float fLeft, String textExpression, float fHeight, String objectName, float fWidth)
    {
        // Builds one text box entirely from a cell attribute set, with visibility and aggregation
        // taken from the column. All boxes for a column share its expression, left edge and width,
        // and differ only in the attribute scope passed in.
        int fontWeight = 400;
        if (attr.isBold())
            fontWeight = 700;
        boolean bIsVisible = column.isVisible();
        boolean bIs12HourMode = attr.is12HourMode();
        boolean bIsItalic = attr.isItalic();
        boolean bIsUseThousandSeparator = attr.isThousandSeparator();
        boolean bTextWrapping = attr.isTextWrapping();
        ColorDescription bgColor = attr.getBackColor();
        ColorDescription fgColor = attr.getForeColor();
        String fontName = attr.getFontName();
        int fontSize = attr.getFontSize();
        int iScale = attr.getPrecision();
        char separatorChar = attr.getSeparator();
        int formatMode = resolveFormatMode(attr);
        int negMode = resolveNegativeMode(attr);
        int hAlignment = resolveHAlignment(attr);
        int vAlignment = resolveVAlignment(attr);

        // Set up the Text Box
        VRTextBox vrtb = new VRTextBox(getSession());
        vrtb.setAggregation(getAggregationCode(column));
        vrtb.setBgColor(bgColor);
        vrtb.setBGType(0);
        vrtb.setBorderColor(VRSection.DEFAULT_COLOR_BLACK);
        vrtb.setBorderType(0);
        vrtb.setBorderWidthType(VRWidthTypes.BORDER_WIDTH_THIN);
        vrtb.setCanGrow(false);
        vrtb.setExpression(textExpression);
        vrtb.setFontColor(fgColor);
        vrtb.setFontHeight(fontSize);
        vrtb.setFontItalic(bIsItalic);
        vrtb.setFontName(fontName);
        vrtb.setFontStrikeout(false);
        vrtb.setFontUnderline(false);
        vrtb.setFontWeight(fontWeight);
        vrtb.setFormat(formatMode);
        vrtb.setHAlignment(hAlignment);
        vrtb.setHeight(fHeight);
        // A 12-hour attribute maps to hour mode 0; otherwise mode 1, as the sample builder uses.
        if (bIs12HourMode)
            vrtb.setHourMode(0);
        else
            // default
            vrtb.setHourMode(1);
        vrtb.setLeft(fLeft);
        vrtb.setWidth(fWidth);
        vrtb.setName(objectName);
        vrtb.setNegativeMode(negMode);
        vrtb.setPrecision(iScale);
        // The separator character is stored as a one-character string.
        vrtb.setSeparator(separatorChar + ""); //$NON-NLS-1$
        vrtb.setThousandSeparator(bIsUseThousandSeparator);
        vrtb.setTop(0F);
        vrtb.setVAlignment(vAlignment);
        vrtb.setVisible(bIsVisible);
        vrtb.setWrap(bTextWrapping);
        return vrtb;
    }

    private float getControlLengthByName(float fLetterWidth, String sName)
    {
        // Passing 0 as display length leaves only the name length, since the larger of the two is
        // used.
        return getControlLengthByName(fLetterWidth, sName, 0);
    }

    private float getControlLengthByName(float fLetterWidth, String sName, int displayLen)
    {
        // Width is the larger of name length and display length, times one character width. Name
        // length 4 with display 12 and char width 0.1097 gives about 1.317.
        displayLen = Math.max(sName.length(), displayLen);
        return displayLen * fLetterWidth;
    }

    private int resolveFormatMode(AttrCell attr)
    {
        // Format codes 0 to 22 pass through unchanged except 5, which becomes 1; any other code
        // becomes 0.
        int result = 0;
        int formatMode = attr.getFormatMode();

        switch (formatMode)
        {
        case 0:
            result = 0;
            break;
        case 1:
            result = 1;
            break;
        case 2:
            result = 2;
            break;
        case 3:
            result = 3;
            break;
        case 4:
            result = 4;
            break;
        case 5:
            result = 1;
            break;
        case 6:
            result = 6;
            break;
        case 7:
            result = 7;
            break;
        case 8:
            result = 8;
            break;
        case 9:
            result = 9;
            break;
        case 10:
            result = 10;
            break;
        case 11:
            result = 11;
            break;
        case 12:
            result = 12;
            break;
        case 13:
            result = 13;
            break;
        case 14:
            result = 14;
            break;
        case 15:
            result = 15;
            break;
        case 16:
            result = 16;
            break;
        case 17:
            result = 17;
            break;
        case 18:
            result = 18;
            break;
        case 19:
            result = 19;
            break;
        case 20:
            result = 20;
            break;
        case 21:
            result = 21;
            break;
        case 22:
            result = 22;
            break;
        default:
            result = 0;
            break;
        }

        return result;
    }    // end resolveFormatMode(...)

    /**
     * @param attr
     * @return
     */
    private int resolveNegativeMode(AttrCell attr)
    {
        // Negative modes 0 to 4 pass through; anything else falls back to 3.
        int result = 3;
        int negativeMode = attr.getNegativeMode();
        switch (negativeMode)
        {
        case 0:
            result = 0;
            break;
        case 1:
            result = 1;
            break;
        case 2:
            result = 2;
            break;
        case 3:
            result = 3;
            break;
        case 4:
            result = 4;
            break;
        default:
            result = 3;
            break;
        }

        return result;
    }

    /**
     * @param attr
     * @return
     */
    private int resolveVAlignment(AttrCell attr)
    {
        // Vertical codes 0 and 1 are swapped between the attribute and the VR control, 2 stays 2,
        // and unknown codes become 0.
        int result = 0;
        int verticalAlignment = attr.getVAlignment();

        switch (verticalAlignment)
        {
        case 0:
            result = 1;
            break;
        case 1:
            result = 0;
            break;
        case 2:
            result = 2;
            break;
        default:
            result = 0;
            break;
        }

        return result;
    }

    /**
     * @param attr
     * @return
     */
    private int resolveHAlignment(AttrCell attr)
    {
        int result;

        // Horizontal code 0 becomes 3, 1 becomes 0 and 2 becomes 4; unknown codes become 0.
        int horizontalAlignment = attr.getHAlignment();

        switch (horizontalAlignment)
        {
        case 0:
            result = 3;
            break;
        case 1:
            result = 0;
            break;
        case 2:
            result = 4;
            break;
        default:
            result = 0;
            break;
        }
        return result;
    }

    private int getAggregationCode(AttrCol column)
    {
        // Translates the column's aggregation code into the text box aggregation code. Unlisted
        // codes, such as 0, 2, 7 and 11, give -1, which both builders treat as no aggregation.
        int result = -1;

        switch (column.getAggregation().getAggregationCode())
        {
        case 1:
            result = 7;
            break;
        case 3:
            result = 0;
            break;
        case 4:
            result = 11;
            break;
        case 5:
            result = 6;
            break;
        case 6:
            result = 1;
            break;
        case 8:
            result = 2;
            break;
        case 9:
            result = 3;
            break;
        case 10:
            result = 4;
            break;
        case 12:
            result = 9;
            break;
        case 13:
            result = 8;
            break;
        case 14:
            result = 5;
            break;
        case 15:
            result = 12;
            break;
        case 16:
            result = 10;
            break;
        default:
            result = -1;
            break;
        }

        return result;
    }

    /**
     * Get default data source server on which this visual report is currently resides
     */
    public ServerDescription getDefaultDataSourceServer()
    {
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();

        // An empty server name means no data source and gives null; otherwise the application
        // context resolves the name.
        String serverName = vrlinkdoc.getServerName();
        if (serverName.length() == 0)
            return null; // data source is missing

        return m_session.getApplicationContext().getServer(serverName);
    }

    /**
     * Get default data source for this visual report
     */
    public QMFObject getDefaultDataSource(QMFSession session)
    {
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();

        // Only object types 0, 1 and 2 are fetched; an empty name or any other type gives null. A
        // lookup failure is printed to the application's log writer and also gives null.
        String owner = vrlinkdoc.getObjectOwner();
        String name = vrlinkdoc.getObjectName();
        int type = vrlinkdoc.getObjectType();

        if (name.length() == 0)
            return null; // data source is missing

        switch (type)
        {
        case 0:
        case 1:
        case 2:
            try
            {
                return QMFObject.getDatasourceInstance(session, owner, name);
            }
            catch (Exception ex)
            {
                ex.printStackTrace(session.getApplicationContext().getLogWriter());
                return null;
            }
        default:
            return null;
        }
    }

    /**
     * Set visual report' default data source for loading and saving
     * 
     * @param dataSource
     *            Query or Table object instance
     */
    public void setDefaultServerDataSource(QMFObject dataSource)
    {
        // 1. Prepare empty vr link document
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();
        // The link is reset first, so a null or unsupported data source returns with the reset
        // link in place.
        vrlinkdoc.reset();

        // 2. If data source is not set do nothing
        if (dataSource == null)
        {
            return;
        }

        // 3. Analyse object type - must be Query or Table
        String type = dataSource.getType();
        if (!type.equals("TABLE") //$NON-NLS-1$
                && !type.equals("QUERY")) //$NON-NLS-1$
        {
            return;
        }

        // 4. Set all the linked document fields from the data source
        vrlinkdoc.setServerName(dataSource.getSession().getServerName());
        vrlinkdoc.setObjectOwner(dataSource.getOwner());
        vrlinkdoc.setObjectName(dataSource.getName());
        // Only TABLE and QUERY objects get here. The type is stored as its string and the link is
        // marked always-use.
        vrlinkdoc.setObjectType(type);
        vrlinkdoc.setAlwaysUse(true);
    }

    /**
     * Prepare visual report to be run Check if report columns have the same columns in data source
     * and map them
     * 
     * @param qmfrsmd
     *            QMFMetaData of Query Result Set
     * @return true if all visual report' columns are mapped without falling back to positional
     *         mapping
     */
    public boolean map(QMFResultSetMetaData qmfrsmd)
    {
        // Becomes false as soon as any column cannot keep an existing mapping or be matched by
        // name.
        boolean bFullMatching = true;

        // 1. If report is empty do nothing
        if (m_vrl == null)
        {
            return bFullMatching;
        }

        // 2. Perform matching check
        int iQMFColumnCount = qmfrsmd.getColumnCount();
        int iVRColumnCount = m_vrl.getColumnsNum();
        // iColumnMapping is a 1-based cursor into the result set for positional fallback; it moves
        // forward whenever a column lands on it.
        int iColumnMapping = 1;
        VRColumn vrcColumn = null;
        for (int i = 0; i < iVRColumnCount; i++)
        {
            vrcColumn = m_vrl.getColumn(i);

            // A mapping beyond the current column count is dropped first. A remaining mapping is
            // then dropped if its result set type no longer fits.
            if (vrcColumn.getMappedColumn() > iQMFColumnCount)
            {
                vrcColumn.unmapColumn();
            }
            if (vrcColumn.isMapped())
            {
                if (!vrcColumn.isCompatibleWith(qmfrsmd.getInternalType(vrcColumn
                        .getMappedColumn())))
                {
                    vrcColumn.unmapColumn();
                }
            }
            if (!vrcColumn.isMapped())
            {
                int iLinkedColumn = -1;
                try
                {
                    // findColumn throws when the name is absent; iLinkedColumn then stays -1 and
                    // name matching is skipped.
                    iLinkedColumn = qmfrsmd.findColumn(vrcColumn.getLinkedColumn());
                }
                catch (QMFDbioException ex1)
                {
                    // column not found
                }
                if ((iLinkedColumn >= 1)
                        && (vrcColumn.isCompatibleWith(qmfrsmd.getInternalType(iLinkedColumn))))
                {
                    vrcColumn.setMappedColumn(iLinkedColumn);
                }
            }
            if (!vrcColumn.isMapped())
            {
                // First fallback: the cursor position, if it is in range and type-compatible.
                if ((iColumnMapping > 0) && (iColumnMapping <= iQMFColumnCount)
                        && (vrcColumn.isCompatibleWith(qmfrsmd.getInternalType(iColumnMapping))))
                {
                    vrcColumn.setMappedColumn(iColumnMapping);
                }
                bFullMatching = false; // as soon as we have to use 1-1 mapping it means that
                // columns mismatch
            }
            if (!vrcColumn.isMapped())
            {
                // Second fallback: the report column's own ordinal position (i + 1), which also
                // moves the cursor there.
                if ((i < iQMFColumnCount) && vrcColumn.isCompatibleWith(qmfrsmd.getInternalType(i + 1)))
                {
                    vrcColumn.setMappedColumn(i + 1);
                    iColumnMapping = i + 1;
                }
                bFullMatching = false; // as soon as we have to use 1-1 mapping it means that
                // columns mismatch
            }

            // The cursor steps past a column just used, but never beyond the last result set
            // column. Example, with compatible types: report columns A, B against result set X, B.
            // A is not found by name, takes cursor 1, and the cursor moves to 2. B is found by
            // name at 2. The result is false because A needed a fallback.
            if (vrcColumn.getMappedColumn() == iColumnMapping && iColumnMapping < iQMFColumnCount)
            {
                iColumnMapping++;
            }

            if (!vrcColumn.isMapped())
                bFullMatching = false;
        }

        return bFullMatching;
    }

    /**
     * Get string representation of the visual report
     * 
     * @return String
     */
    public String getStringRepresentation(boolean edtMode) throws QMFException
    {
        // Serializes the current layout with VisualReportWriter.
        return new VisualReportWriter(getVRLayout()).createString();
    }

    public String getDefaultLoadSaveEncoding()
    {
        // Stored visual reports are read and written as UTF-8, both for load/save and in the
        // database.
        return "utf-8"; //$NON-NLS-1$
    }

    public String getDefaultDatabaseEncoding()
    {
        return "utf-8"; //$NON-NLS-1$
    }

    /**
     * Set always use default data source for this Visual Report
     */
    public void setAlwaysUseDataSource(boolean alwaysUseDataSource)
    {
        // Only flips the linked document's always-use flag; owner, name and server stay as they
        // were.
        m_vrl.getVRLinkedDocument().setAlwaysUse(alwaysUseDataSource);
    }

    public QMFResultSetMetaData createMetaData()
    {
        int iPrecision = 0;

        int iColumnsNum = 0;

        iColumnsNum = m_vrl.getColumnsNum();

        // The array is one longer than the column count and slot 0 stays null, so descriptors sit
        // at 1-based positions, like result set columns.
        ColumnDescriptor cds[] = new ColumnDescriptor[iColumnsNum + 1];
        for (int i = 0; i < iColumnsNum; i++)
        {
            VRColumn vrcColumn = m_vrl.getColumn(i);
            VRColumnType vrcColumnType = vrcColumn.getType();
            final String columnName = vrcColumn.getLinkedColumn();
            String label = vrcColumn.getName();
            // An empty report column name falls back to the linked column name, which is then used
            // as both label and name.
            if (label.length() == 0)
                label = columnName;

            // Both precision arguments get three times the label length; a 6-character label gives
            // 18.
            iPrecision = label.length() * 3;
            cds[i + 1] = new ColumnDescriptor(i,
                                              null,
                                              null,
                                              SAMPLE_TABLE_NAME,
                                              label, label,
                                              resolveSqlType(vrcColumnType), //sqltype
                                              resolveTypeName(vrcColumnType), //dbio type name
                                              resolveDBIOInternalType(vrcColumnType),
                                              iPrecision,
                                              iPrecision,
                                              5,
                                              2,
                                              1,
                                              null, null);
        }
        return new QMFResultSetMetaDataImpl(cds);
    }

    private int resolveSqlType(VRColumnType vrColumnType)
    {
        // Maps VR column type values 1 to 8 to numeric SQL type codes in the same order as
        // resolveDBIOInternalType and resolveTypeName; any other value gives 0.
        int sqlType = 0;

        switch (vrColumnType.value())
        {
        case 1:
            sqlType = 4;
            break;
        case 2:
            sqlType = 6;
            break;
        case 3:
            sqlType = 3;
            break;
        case 4:
            sqlType = 1;
            break;
        case 5:
            sqlType = 92;
            break;
        case 6:
            sqlType = 91;
            break;
        case 7:
            sqlType = 93;
            break;
        case 8:
            sqlType = 2004;
            break;
        }
        return sqlType;
    }

    private DataTypes resolveDBIOInternalType(VRColumnType vrColumnType)
    {
        // Unknown VR type values fall back to CHAR.
        DataTypes type = DataTypes.CHAR;

        switch (vrColumnType.value())
        {
        case 1:
            type = DataTypes.INTEGER;
            break;
        case 2:
            type = DataTypes.FLOAT;
            break;
        case 3:
            type = DataTypes.DECIMAL;
            break;
        case 4:
            type = DataTypes.CHAR;
            break;
        case 5:
            type = DataTypes.TIME;
            break;
        case 6:
            type = DataTypes.DATE;
            break;
        case 7:
            type = DataTypes.TIMESTAMP;
            break;
        case 8:
            type = DataTypes.BLOB;
            break;
        }
        return type;
    }

    /**
     * Resolve column type name
     * 
     * @param vrColumnType
     *            VRColumnType
     * @return String
     */
    private String resolveTypeName(VRColumnType vrColumnType)
    {
        // Unknown VR type values give an empty type name.
        String strColType = ""; //$NON-NLS-1$

        switch (vrColumnType.value())
        {
        case 1:
            strColType = INTEGER;
            break;
        case 2:
            strColType = FLOAT;
            break;
        case 3:
            strColType = DECIMAL;
            break;
        case 4:
            strColType = CHAR;
            break;
        case 5:
            strColType = TIME;
            break;
        case 6:
            strColType = DATE;
            break;
        case 7:
            strColType = TIMESTAMP;
            break;
        case 8:
            strColType = BLOB;
            break;
        }

        return strColType;
    }


    private float cmToInches(float cm)
    {
        // Converts with a factor of 0.39 per centimetre; 0.423333 cm gives about 0.1651.
        return (cm * 0.39F);
    }

    public static VisualReport retrieveVR(QMFSession session, String visualReportOwner,
            String visualReportName) throws SQLException, QMFException
    {
        // Returns null when no object exists or when the stored object's type is not REPORT; only
        // matching objects are cast.
        QMFObjectBase visualReport = QMFObject.getInstance(session, visualReportOwner,
                visualReportName);

        if (visualReport == null)
            return null;

        if (visualReport.getType().equals(TYPE))
            return (VisualReport) visualReport;

        return null;
    }

    /**
     * Get default data source owner on which this report is currently resides
     */
    public String getDataSourceOwner()
    {
        // This and the next two getters read the linked document directly and rely on m_vrl being
        // set.
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();

        return vrlinkdoc.getObjectOwner();
    }

    /**
     * Get default data source name on which this report is currently resides
     */
    public String getDataSourceName()
    {
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();

        return vrlinkdoc.getObjectName();
    }

    /**
     * Get default data source type
     */
    public int getDataSourceType()
    {
        VRLinkedDocument vrlinkdoc = m_vrl.getVRLinkedDocument();

        return vrlinkdoc.getObjectType();
    }

    static String encodeString(String s)
    {
        StringBuffer buf = new StringBuffer(s.length());
        // With returnDelims true, the tokenizer yields each newline and tab as its own token,
        // which is replaced by its tag; other text passes through unchanged. So "a\tb\nc" becomes
        // "a&t;b&r;c".
        StringTokenizer st = new StringTokenizer(s, EOL + TAB, true);
        while (st.hasMoreTokens())
        {
            String c = st.nextToken();
            if (c.equals(EOL))
            {
                buf.append(EOL_REPLACEMENT);
            }
            else if (c.equals(TAB))
            {
                buf.append(TAB_REPLACEMENT);
            }
            else
                buf.append(c);
        }
        return buf.toString();
    }

    static String decodeString(String text)
    {
        int n = text.length();
        StringBuffer sb = new StringBuffer(n);
        char[] ar = text.toCharArray();
        // beginSubs marks the start of text not yet copied. Each pass copies up to the next
        // ampersand, then consumes one tag or one lone ampersand.
        int beginSubs = 0;
        int i = 0;
        while (beginSubs < n)
        {
            for (; i < n && ar[i] != '&'; i++)
            {
            }
            // copy the text up to the next ampersand
            if (i > beginSubs)
            {
                sb.append(ar, beginSubs, i - beginSubs);
            }
            // handle the replacement tags
            if (i < n)
            {
                // &r; and &n; both decode to a newline and &t; to a tab. All tags are three
                // characters, so advancing by EOL_REPLACEMENT.length() skips each one; "x&n;y&z"
                // becomes x, newline, y&z.
                if (text.indexOf(EOL_REPLACEMENT, i) == i)
                {
                    sb.append(EOL);
                    i = i + EOL_REPLACEMENT.length();
                }
                else if (text.indexOf(EOL_REPLACEMENT_1, i) == i)
                {
                    sb.append(EOL);
                    i = i + EOL_REPLACEMENT.length();
                }
                else if (text.indexOf(TAB_REPLACEMENT, i) == i)
                {
                    sb.append(TAB);
                    i = i + EOL_REPLACEMENT.length();
                }
                else
                {
                    // it's just an ampersand 
                    sb.append(AMPERSAND);
                    // A lone ampersand is copied and skipped by one character.
                    i = i + 1;
                }
            }
            beginSubs = i;
        }
        return sb.toString();
    }
}
