/*
 * Holds one session's settings for report layout, HTML output, text and IXF export, LOB handling,
 * charts, locale and reading direction, and the database explorer and expression builder lists,
 * and copies them to and from an AdvancedProperties store. Most setters clamp or ignore
 * out-of-range input, so the fields stay within the constants declared here. Title, html-tag and
 * body-tag strings are parsed lazily into VarTextSimple caches. Setters clear those caches and
 * refreshVarText rebuilds them before getHtmlHeadersNoPre assembles the page header. The effective
 * UI and column directions are cached from the current localizator and recomputed when it changes.
 * Saving and loading are filtered by PS_ bit flags, and changes to the explorer or builder lists
 * raise a modified flag.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.ui.dbe.Favorite;
import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.RuntimeLocalizedExceptionWrapper;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.AdvancedProperties;
import com.ibm.qmf.util.struct.SimpleRegularExpression;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Cloneable through clone(), which copies the two highlighter tables. Every other reference field
 * is shared between original and copy, as Object.clone copies references. Fields marked transient
 * are derived caches or per-request flags and are not serialized.
 */
public class QMFOptions implements QMFReportLineConstants, Serializable, Cloneable, NLSLocalizatorContainer {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n"
			+ "5625-DB2\n" + "5724-E86\n"
			+ "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Northwind Labs, Inc. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected static final String IDS_DEFAULT_TITLE = "IDS_QMFOptions_Default_Title";
	/**
	 * Converts the LOB size limit, which is kept in kilobytes, to bytes in getLOBMaxSizeBytes.
	 */
	private static final int KB_MULTIPLIER = 1024;

	/**
	 * Raised by the explorer and builder setters whenever a value really changes. Cleared again at
	 * the end of loading the DBE group, so that restoring saved lists does not count as a user
	 * change.
	 */
	private boolean m_bRecentsModified = false;

	/**
	 * Used to rebuild recent objects and favorites from their saved ids. It is not final because
	 * clone(QMFSessionContext) rebinds it on the copy.
	 */
	private QMFSessionContext m_context;
	/**
	 * Resolves server names while loading. Recent servers and server masks whose names it cannot
	 * resolve are dropped.
	 */
	private final QMFApplicationContext m_app;

	// General
	private Locale m_locale;
	/**
	 * Text printed for null values in reports. The constructor sets it to "-", and setters turn
	 * null into "".
	 */
	private String m_strReportNulls;
	/**
	 * Starts as a copy of the report null text and can be changed separately afterwards.
	 */
	private String m_strExportNulls;
	/**
	 * Raw title text, which may contain variables. The constructor sets it to the localizator's
	 * default title resource, and onLocalizatorChanged swaps it only while it still equals that
	 * default.
	 */
	private String m_strTitle;

	public static final int DIR_AUTO = 0;
	public static final int DIR_LTR = 1;
	public static final int DIR_RTL = 2;

	/**
	 * The requested column direction, one of the DIR_ constants. DIR_AUTO is kept as is, and the
	 * resolved value goes into m_iRealColumnsDirection.
	 */
	private int m_iColumnsDirection;
	private int m_iUIDirection = DIR_AUTO;

	/**
	 * Resolved direction, only ever DIR_LTR or DIR_RTL. It is recomputed by the setters and by
	 * onLocalizatorChanged.
	 */
	private transient int m_iRealColumnsDirection;
	private transient int m_iRealUIDirection;

	// LOCALE
	public static final String LOCALIZATOR_AUTODETECT = "";
	/**
	 * Upper-cased language ID as stored by setLocalizatorName. The empty string means the
	 * localizator is autodetected.
	 */
	private String m_strLocalizatorName = "";

	// HTML
	private String m_strHtmlTag; // for <HTML> tag in the header
	private String m_strBodyTag; // for <BODY> tag
	/**
	 * Extra markup for the head element. It is written only when it is non-null.
	 */
	private transient String m_strHeadTag = null;
	/**
	 * Opening markup keyed by an Integer report line style. m_hsHtmlSuffixes holds the matching
	 * closing markup under the same keys. A missing key means no highlighting for that style.
	 */
	private Hashtable m_hsHtmlPrefixes;
	private Hashtable m_hsHtmlSuffixes;

	private boolean m_bKeepSpacesInTable = true;
	private boolean m_bDrawBorderAroundEmptyCells = true;
	/**
	 * A width of 0 makes needDrawBorderAroundEmptyCells return false, whatever the empty-cell flag
	 * says. The setter clamps negative widths to 0.
	 */
	private int m_iTableBorderWidth = 0;
	private String m_strTableParam = "";
	private boolean m_bDenyHtmlHeaders = false;

	// Report
	private int m_iVerticalPageSize = 65;
	private int m_iHorizontalPageSize = 90;
	/**
	 * Column count for previews. The setter keeps it at 0 or above.
	 */
	private int m_iPreviewColCount = 0;

	// Page storing options
	public static final int SO_SEPARATE = 0;
	public static final int SO_HORIZ = 1;
	public static final int SO_VERT = 2;
	/**
	 * One of the SO_ constants. setPageStoring maps any other value to SO_SEPARATE.
	 */
	private int m_iPageStoring = SO_SEPARATE;

	/**
	 * Used for plain-text reports, and the HTML separator for every other format.
	 * getResultingPageSeparator picks between them.
	 */
	private String m_strPageTextSeparator = "\f"; // FF
	private String m_strPageHtmlSeparator = "<hr>"; // rule

	private boolean m_bIncludeDateTime = false;
	private boolean m_bIncludePageNumber = false;

	// csv
	private int m_iDelimitOptions = DelimitAlways;
	private String m_strDelimiter = "\"";
	private boolean m_bDelimitColumnHeadings = false;
	private boolean m_bDelimitCharacterValues = true;
	private boolean m_bDelimitDateTimeValues = true;
	private boolean m_bDelimitNumericValues = false;
	private String m_strColumnSeparator = ",";
	private boolean m_bIncludeColumnHeadings = true;
	/**
	 * Index into the date/time export formats. setDateTimeExportFormat accepts only 0 to 5.
	 */
	private int m_iDateTimeFormat = 0;

	private static final int DelimitMin = 0;
	public static final int DelimitNever = 0;
	public static final int DelimitIfMust = 1;
	public static final int DelimitAlways = 2;
	private static final int DelimitMax = 2;

	private boolean m_bExportKeepFormat = true;

	private static final int RF_MIN = 0;
	public static final int RF_PLAIN = 0;
	public static final int RF_HTML = 1;
	public static final int RF_TABLE = 2;
	public static final int RF_CHART = 3;
	private static final int RF_MAX = 3;
	/**
	 * One of the RF_ constants, range-checked against RF_MIN..RF_MAX in setReportFormat.
	 */
	private int m_iReportFormat = RF_TABLE;

	private boolean m_bSplitToPages = false;
	private boolean m_bFillPageWithBlankLines = true;

	/**
	 * Snapshot strings filled by setDateTime. They do not change when the locale changes later.
	 */
	private String m_strDate = "";
	private String m_strTime = "";

	/**
	 * Collects the variables of the three parsed texts below. refreshVarText clears and refills
	 * it.
	 */
	private transient VarText m_vtVariables = new VarText();
	/**
	 * A null cache means the matching raw string changed or was never parsed. The get...Text
	 * methods rebuild it on demand through refreshVarText.
	 */
	private transient VarTextSimple m_vtTitle = null;
	private transient VarTextSimple m_vtHtmlTag = null;
	private transient VarTextSimple m_vtBodyTag = null;
	/**
	 * Per-request capability flag. It is transient, so it is not serialized, and it starts as
	 * true.
	 */
	private transient boolean m_bHtml40Browser = true;
	private String m_strDefaultLobExtension = "lob";
	private boolean m_bDefaultInlineLobColumns = false;
	private boolean m_bDrawLobImagesInHtmlTable = true;
	private int m_iChartXSize = 700;
	private int m_iChartYSize = 500;
	private String m_strChartValueAxisLabel = "";
	private String m_strChartCategoryAxisLabel = "";
	protected boolean m_bChartShowLegend;
	protected boolean m_bChartHorizGrid;
	protected boolean m_bChartVertGrid;
	protected int m_iChartType = 0;
	protected boolean m_bChartTypeFixed;
	private NLSLocalizator m_localizator;

	public static final int WIDE_AUTO = 0;
	public static final int WIDE_DISABLED = -1;
	public static final int WIDE_ENABLED = 1;

	/**
	 * WIDE_AUTO defers to the localizator in isWideCharactersInReportsActivated. WIDE_ENABLED and
	 * WIDE_DISABLED force the choice.
	 */
	private int m_iUseWideCharactersSupport = WIDE_AUTO;
	/**
	 * Font family list for HTML output. A null or empty value means no font-family style is
	 * emitted.
	 */
	private String m_strFontName = null;
	private static final String UI_FONT_FAMILY_DEFAULT = "Tahoma";

	/**
	 * First family taken from m_strFontName by initUIFont, or Tahoma when none can be taken.
	 */
	private String m_strUIFont = UI_FONT_FAMILY_DEFAULT;

	public static final int IXF1 = 1;
	public static final int IXF2 = 2;
	public static final int IXF370 = 370;
	/**
	 * Only IXF1, IXF2 or IXF370. setIxfVersion maps anything else back to IXF1.
	 */
	private int m_iIxfVersion = IXF1;
	private boolean m_bIxfGraphicsAsUnicode = false;
	/**
	 * Export encoding. getExportEncoding falls back to UTF-8 when the lookup in setExportEncoding
	 * left this null.
	 */
	private NLSEncodingData m_encExport = NLSManager.UTF8;

	private boolean m_bExportLobInSeparateFiles = false;
	private String m_strExportLobFilePattern = "";

	// VREP
	private boolean m_bVrSplitToPages = true;
	private int m_iVrPageStoring = SO_SEPARATE;
	private String m_strVrPageSeparator = "<hr>";

	// DBE
	private QMFObject[] m_arrDbeRecentObjects = QMFObjectBase.EMPTY_OBJECT_ARRAY;
	private String[] m_arrDbeRecentServers = StringUtils.EMPTY_STRING_ARRAY;
	private Favorite m_favDbe = new Favorite(null, "");

	/**
	 * Upper bounds for the recent lists as saved under the ".count.max" keys. Loading uses them
	 * together with the saved real counts to decide how many indices to read.
	 */
	private int m_iDbeCountRecentServers = 8;
	private int m_iDbeCountRecentObjects = 8;
	private boolean m_bDbeShowFavorites = true;
	private boolean m_bDbeShowRecentObjects = true;
	private boolean m_bDbeShowRecentServers = true;
	private boolean m_bDbeShowAllServers = true;
	private boolean m_bDbeRunOnClick = true;
	/**
	 * ServerMask values keyed by server name. Loading clears the table and rebuilds it.
	 */
	private Hashtable m_hsDbeServerMasks = new Hashtable();

	// EB
	private String m_strEbRecentFunctions = "";
	private String m_strEbFavoriteFunctions = "";
	/**
	 * -1 marks that no builder category has been stored yet.
	 */
	private int m_iEbLastCategory = -1;

	// LOB
	private boolean m_bLOBOverride = false;
	/**
	 * Accepted values are 0 to 3, enforced by setLOBRetrieval.
	 */
	private int m_iLOBRetrieval = 3;
	private boolean m_bLOBEnableSave = true;
	/**
	 * Limit in kilobytes. Negative values are rejected by setLOBMaxSize.
	 */
	private int m_iLOBMaxSize = 0;

	private int m_iMaxPages = 0;
	private boolean m_bMinimizeTempFilesUse = true;

	// Property names
	// QRES
	private static final String PN_ReportNulls = "qres.nulls";
	private static final String PN_PreviewCols = "qres.cols";
	// Report
	private static final String PN_Title = "report.title";
	private static final String PN_ReportFormat = "report.format";
	private static final String PN_SplitToPage = "report.split";
	private static final String PN_PageStoring = "report.page.combine";
	private static final String PN_Vertical = "report.page.vertical";
	private static final String PN_Horizontal = "report.page.horizontal";
	private static final String PN_PageTextSeparator = "report.page.separator.text";
	private static final String PN_PageHtmlSeparator = "report.page.separator.html";
	private static final String PN_IncludeDateTime = "report.page.include.datetime";
	private static final String PN_IncludePageNumber = "report.page.include.pagenumber";
	// HTML
	private static final String PN_HtmlTag = "html.htmltag";
	private static final String PN_BodyTag = "html.bodytag";
	/**
	 * Appended to a highlighter base name to form the key of the opening or closing markup. For
	 * example, PN_PageHeading gives "html.highlighter.text.page.heading.prefix".
	 */
	private static final String PN_Prefix = ".prefix";
	private static final String PN_Suffix = ".suffix";
	private static final String PN_PageHeading = "html.highlighter.text.page.heading"; // SS_PAGE_HEADING
	private static final String PN_PageFooting = "html.highlighter.text.page.footing"; // SS_PAGE_FOOTING
	private static final String PN_ColumnHeading = "html.highlighter.text.column.heading"; // SS_COLUMN_HEADING
	private static final String PN_DetailHeading = "html.highlighter.text.detail.heading"; // SS_DETAIL_HEADING
	private static final String PN_DetailText = "html.highlighter.text.detail.text"; // SS_DETAIL_TEXT
	private static final String PN_FinalText = "html.highlighter.text.final.text"; // SS_FINAL_TEXT
	/**
	 * Break levels are appended as a number before the heading or footing part. Level 3 gives
	 * "html.highlighter.text.break3.heading.prefix".
	 */
	private static final String PN_Break = "html.highlighter.text.break";
	private static final String PN_Heading = ".heading";
	private static final String PN_Footing = ".footing";

	private static final String PN_KeepSpacesInTable = "html.table.keepspaces";
	private static final String PN_DrawBorderAroundEmptyCell = "html.table.border.drawaroundemptycell";
	private static final String PN_TableBorderWidth = "html.table.border.width";
	private static final String PN_TableParams = "html.table.params";

	// LOB
	private static final String PN_DefaultLobExtension = "lob.extension";
	private static final String PN_DefaultInlineLobColumns = "lob.inline";
	private static final String PN_DrawLobImages = "lob.table.images";

	private static final String PN_LOBOverride = "lob.override";
	private static final String PN_LOBRetrieval = "lob.retrieval";
	private static final String PN_LOBSaving = "lob.saving";
	private static final String PN_LOBMaxSize = "lob.maxsize";
	// EXPORT
	private static final String PN_ExportNulls = "export.nulls";
	private static final String PN_DelimitOptions = "export.text.delimit.options";
	private static final String PN_Delimiter = "export.text.delimiter";
	private static final String PN_DelimitColumnHeadings = "export.text.delimit.columnheadings";
	private static final String PN_DelimitCharacter = "export.text.delimit.character";
	private static final String PN_DelimitDateTime = "export.text.delimit.datetime";
	private static final String PN_DelimitNumeric = "export.text.delimit.numeric";
	private static final String PN_ColumnSeparator = "export.text.columnseparator";
	private static final String PN_IncludeColumnHeadings = "export.text.include.columnheadings";
	private static final String PN_DateTimeFormat = "export.text.format.datetime";
	private static final String PN_IxfVersion = "export.ixf.version";
	private static final String PN_IxfEncoding = "export.ixf.encoding";
	private static final String PN_IxfGraphicsAsUnicode = "export.ixf.graphics.unicode";
	private static final String PN_ExportKeepFormat = "export.format.keep";

	private static final String PN_ExportLobInSeparate = "export.lob.separate";
	private static final String PN_ExportLobPattern = "export.lob.pattern";

	// CHART
	private static final String PN_ChartXSize = "chart.size.x";
	private static final String PN_ChartYSize = "chart.size.y";
	private static final String PN_ChartValueAxisLabel = "chart.valueAxisLabel";
	private static final String PN_ChartCategoryAxisLabel = "chart.categoryAxisLabel";
	private static final String PN_ChartShowLegend = "chart.showLegend";
	private static final String PN_ChartVertGrid = "chart.vertGrid";
	private static final String PN_ChartHorizGrid = "chart.horizGrid";
	private static final String PN_ChartType = "chart.type";
	private static final String PN_ChartTypeFixed = "chart.typeFixed";

	// NLS
	private static final String PN_Locale = "nls.locale";
	private static final String PN_LocalizatorName = "nls.language.ui";
	private static final String PN_ColumnsDirection = "nls.direction.columns";
	private static final String PN_WideCharacters = "nls.mbcs.wide";
	private static final String PN_FontName = "nls.font.name";

	// DBE
	private static final String PN_DbeRecentServersCount = "dbe.recent.server.count.max";
	private static final String PN_DbeRecentServersRealCount = "dbe.recent.server.count.real";
	/**
	 * The {0} placeholder is filled by MessageFormat with the entry index as a string. Index 0
	 * gives "dbe.recent.server.0.name".
	 */
	private static final String PN_DbeRecentServerName = "dbe.recent.server.{0}.name";
	private static final String PN_DbeRecentObjectsRealCount = "dbe.recent.object.count.real";
	private static final String PN_DbeRecentObjectsCount = "dbe.recent.object.count.max";
	private static final String PN_DbeRecentObjects = "dbe.recent.object.{0}.data";
	private static final String PN_DbeShowFavorites = "dbe.show.favorites";
	private static final String PN_DbeShowRecentObjects = "dbe.show.recent.objects";
	private static final String PN_DbeShowRecentServers = "dbe.show.recent.servers";
	private static final String PN_DbeShowAllServers = "dbe.show.all.servers";
	private static final String PN_DbeServerMaskCount = "dbe.masks.count";
	private static final String PN_DbeServerMask = "dbe.masks.{0}";
	private static final String PN_DbeRunOnClick = "dbe.default.run";
	/**
	 * Prefix handed to Favorite.save and Favorite.load, which add their own key parts.
	 */
	private static final String PN_DbeFavorites = "dbe.favorites.";

	// EB
	private static final String PN_EbRecentFunctions = "eb.functions.recent";
	private static final String PN_EbFavoriteFunctions = "eb.functions.favorite";
	private static final String PN_EbLastCategory = "eb.functions.category";

	// VREP
	private static final String PN_VrSplitToPage = "vrep.page.split";
	private static final String PN_VrPageStoring = "vrep.page.store"; // SO_SEPARATE
	private static final String PN_VrPageSeparator = "vrep.page.separator"; // <hr>

	// Saving modes
	public static final int PS_Report = 0x01;
	public static final int PS_Html = 0x02;
	public static final int PS_Export = 0x04;
	public static final int PS_Lob = 0x08;
	public static final int PS_Chart = 0x10;
	public static final int PS_NLSOptions = 0x20;
	public static final int PS_DBE = 0x40;
	public static final int PS_EB = 0x80;
	public static final int PS_QRES = 0x100;
	public static final int PS_VREP = 0x200;
	public static final int PS_User = 0x400;
	public static final int PS_All = 0xFFFFFFFF;

	// Service
	private static final Locale[] m_localesKnown = NumberFormat.getAvailableLocales();
	private static final Hashtable m_mapNamesToLocales = new Hashtable();

	static {
		// Runs after the two static fields above are initialized, because static initializers run
		// in text order. The map is therefore filled before any instance can look up a locale.
		buildLocalesNames();
	}

	/**
	 * Uses the application context of the session.
	 */
	public QMFOptions(QMFSessionContext context) {
		this(context, context.getApplicationContext());
	}

	/**
	 * The localizator is assigned first because setLocale, the default title lookup and both
	 * direction setters all read it. setDateTime runs after the locale is known, so the stamp uses
	 * the locale's formats.
	 */
	protected QMFOptions(QMFSessionContext context, QMFApplicationContext app) {
		m_context = context;
		m_app = app;

		m_localizator = NLSLocalizator.getDefaultLocalizator();
		try {
			// Any failure in getting the localizator's locale leaves the locale at Locale.US.
			setLocale(m_localizator.getPrimaryCountryLocale());
		} catch (Exception e) {
			m_locale = Locale.US;
		}

		m_strReportNulls = "-";
		m_strExportNulls = m_strReportNulls;
		m_strTitle = QMF.getResourceString(this.getLocalizator(),
				IDS_DEFAULT_TITLE);

		m_strHtmlTag = "";
		m_strBodyTag = "";

		setColumnsDirection(DIR_AUTO);
		setUIDirection(DIR_AUTO);

		m_hsHtmlPrefixes = new Hashtable();
		m_hsHtmlSuffixes = new Hashtable();

		// Default highlighting, keyed by report line style
		m_hsHtmlPrefixes.put(new Integer(110), "<h2><b>");
		m_hsHtmlPrefixes.put(new Integer(131), "<h2>");
		m_hsHtmlPrefixes.put(new Integer(201), "<b>");
		m_hsHtmlPrefixes.put(new Integer(171), "<b>");
		m_hsHtmlPrefixes.put(new Integer(190), "<b>");
		m_hsHtmlPrefixes.put(new Integer(170), "<strong>");

		m_hsHtmlSuffixes.put(new Integer(110), "</b></h2>");
		m_hsHtmlSuffixes.put(new Integer(131), "</h2>");
		m_hsHtmlSuffixes.put(new Integer(201), "</b>");
		m_hsHtmlSuffixes.put(new Integer(171), "</b>");
		m_hsHtmlSuffixes.put(new Integer(190), "</b>");
		m_hsHtmlSuffixes.put(new Integer(170), "</strong>");

		// initUIFont runs while no font name is set, so the UI font starts as Tahoma.
		setDateTime();
		initUIFont();
	}

	// ============================================================
	// ================ Wide characters support ===================
	// ============================================================

	public final void setUseWideCharactersSupport(int iValue) {
		// Values other than the three WIDE_ constants are ignored silently and leave the previous
		// mode in place.
		switch (iValue) {
		case WIDE_AUTO:
		case WIDE_DISABLED:
		case WIDE_ENABLED:
			m_iUseWideCharactersSupport = iValue;
		}
	}

	public final int getUseWideCharactersSupport() {
		return m_iUseWideCharactersSupport;
	}

	// ===========================================================
	// ================ Minimum temp files usage =================
	// ===========================================================

	public final void setMinimizeTempFileUse(boolean bValue) {
		m_bMinimizeTempFilesUse = bValue;
	}

	public boolean isMinimizeTempFileUse() {
		return m_bMinimizeTempFilesUse;
	}

	// ============================================================
	// ================ Localizator Options =======================
	// ============================================================

	public NLSLocalizator getLocalizator() {
		return m_localizator;
	}

	/**
	 * Returns true only when the new localizator differs from the current one by equals. In that
	 * case onLocalizatorChanged re-derives directions, the default title and the locale, which
	 * depend on it.
	 */
	public synchronized boolean setLocalizator(NLSLocalizator localizator) {
		if (!localizator.equals(m_localizator)) {
			NLSLocalizator old = m_localizator;
			m_localizator = localizator;
			onLocalizatorChanged(old, localizator);

			return true;
		} else
			return false;
	}

	// ============================================================
	// ================ Locales Options ===========================
	// ============================================================

	public Locale getLocale() {
		return m_locale;
	}

	public String getLocaleName() {
		return m_locale.toString();
	}

	/**
	 * A null locale falls back to the localizator's primary country locale when a localizator is
	 * set. Without one, m_locale keeps its previous value.
	 */
	public void setLocale(Locale locale) {
		if (locale != null)
			m_locale = locale;
		else if (m_localizator != null) {
			m_locale = m_localizator.getPrimaryCountryLocale();
		} else {
			Locale.getDefault();
		}
	}

	/**
	 * Unknown names map through getKnownLocaleByName to the localizator's primary country locale.
	 * "en_US" matches only when NumberFormat lists that locale.
	 */
	public void setLocale(String strLocale) {
		setLocale(getKnownLocaleByName(strLocale));
	}

	// ============================================================
	// ================ Reports Options ===========================
	// ============================================================
	public String getReportNulls() {
		return m_strReportNulls;
	}

	public void setReportNulls(String strNulls) {
		if (strNulls == null)
			strNulls = "";

		m_strReportNulls = strNulls;
	}

	public void setPreviewColsCount(int iPreviewColCount) {
		m_iPreviewColCount = Math.max(iPreviewColCount, 0);
	}

	public int getPreviewColsCount() {
		return m_iPreviewColCount;
	}

	public String getExportNulls() {
		return m_strExportNulls;
	}

	public void setExportNulls(String strNulls) {
		if (strNulls == null)
			strNulls = "";

		m_strExportNulls = strNulls;
	}

	public boolean getDenyHtmlHeaders() {
		return m_bDenyHtmlHeaders;
	}

	public void setDenyHtmlHeaders(boolean deny) {
		m_bDenyHtmlHeaders = deny;
	}

	public String getTitle() {
		return m_strTitle;
	}

	/**
	 * The parsed title cache is dropped only when the text actually changes, so setting the same
	 * title again keeps the parsed variables.
	 */
	public void setTitle(String strTitle) {
		if (strTitle == null)
			strTitle = "";

		if (!m_strTitle.equals(strTitle)) {
			m_strTitle = strTitle;
			m_vtTitle = null;
		}
	}

	/**
	 * Invalid codes leave both the requested and the resolved direction untouched. For example,
	 * DIR_AUTO with a localizator whose isLTRReports is false stores DIR_AUTO and resolves it to
	 * DIR_RTL.
	 */
	public void setColumnsDirection(int dir) {
		switch (dir) {
		case DIR_AUTO:
		case DIR_LTR:
		case DIR_RTL:
			m_iColumnsDirection = dir;
			m_iRealColumnsDirection = determineRealColumnsDirection(dir);
			break;
		default:
			return;
		}

	}

	/**
	 * Only DIR_AUTO consults the localizator, and only its report direction through isLTRReports.
	 * Explicit directions pass through unchanged.
	 */
	protected int determineRealColumnsDirection(int dir) {
		if (dir == DIR_AUTO) {
			return (getLocalizator().isLTRReports() ? DIR_LTR : DIR_RTL);
		} else
			return dir;
	}

	public int getRealColumnsDirection() {
		return m_iRealColumnsDirection;
	}

	public int getColumnsDirection() {
		return m_iColumnsDirection;
	}

	/**
	 * Compares the resolved directions, not the requested ones. A right-to-left UI with
	 * left-to-right columns and a table report gives true, while the same directions with RF_CHART
	 * give false.
	 */
	public boolean isColumnsSwappingRequired() {
		return (m_iRealUIDirection != m_iRealColumnsDirection && m_iReportFormat != QMFOptions.RF_CHART);
	}

	public int getUIDirection() {
		return DIR_AUTO;
	}

	/**
	 * Out-of-range codes are ignored. DIR_AUTO resolves through the localizator's UI language
	 * direction, not its report direction.
	 */
	public void setUIDirection(int dir) {
		switch (dir) {
		case DIR_AUTO:
		case DIR_LTR:
		case DIR_RTL:
			m_iUIDirection = dir;
			m_iRealUIDirection = determineUIRealDirection(dir);
			break;
		default:
			break;
		}
	}

	/**
	 * isLTRLanguage drives the UI direction, while determineRealColumnsDirection uses
	 * isLTRReports. The two directions can therefore differ under one localizator.
	 */
	private int determineUIRealDirection(int dir) {
		if (dir == DIR_AUTO)
			return (getLocalizator().isLTRLanguage() ? DIR_LTR : DIR_RTL);
		else
			return dir;
	}

	public final int getRealUIDirection() {
		return m_iRealUIDirection;
	}

	public String getHtmlTag() {
		return m_strHtmlTag;
	}

	/**
	 * As with the title, the parsed tag is invalidated only on a real change, and null is stored
	 * as "".
	 */
	public void setHtmlTag(String strHtmlTag) {
		if (strHtmlTag == null)
			strHtmlTag = "";

		if (!m_strHtmlTag.equals(strHtmlTag)) {
			m_strHtmlTag = strHtmlTag;
			m_vtHtmlTag = null;
		}
	}

	public String getBodyTag() {
		return m_strBodyTag;
	}

	public void setBodyTag(String strBodyTag) {
		if (strBodyTag == null)
			strBodyTag = "";

		if (!m_strBodyTag.equals(strBodyTag)) {
			m_strBodyTag = strBodyTag;
			m_vtBodyTag = null;
		}
	}

	protected final String getHeadTag() {
		return m_strHeadTag;
	}

	protected final void setHeadTag(String tag) {
		m_strHeadTag = tag;
	}

	public Hashtable getHtmlPrefixes() {
		return m_hsHtmlPrefixes;
	}

	public Hashtable getHtmlSuffixes() {
		return m_hsHtmlSuffixes;
	}

	public boolean isKeepSpacesInTable() {
		return m_bKeepSpacesInTable;
	}

	public void setKeepSpacesInTable(boolean keep) {
		m_bKeepSpacesInTable = keep;
	}

	public boolean isDrawBorderAroundEmptyCells() {
		return m_bDrawBorderAroundEmptyCells;
	}

	/**
	 * Both conditions are needed, because with a zero-width border there is nothing to draw around
	 * empty cells.
	 */
	public boolean needDrawBorderAroundEmptyCells() {
		return (m_bDrawBorderAroundEmptyCells && m_iTableBorderWidth > 0);
	}

	public void setDrawBorderAroundEmptyCells(boolean draw) {
		m_bDrawBorderAroundEmptyCells = draw;
	}

	public int getTableBorderWidth() {
		return m_iTableBorderWidth;
	}

	public void setTableBorderWidth(int width) {
		m_iTableBorderWidth = Math.max(0, width);
	}

	public String getTableParams() {
		return m_strTableParam;
	}

	public void setTableParams(String strParams) {
		if (strParams == null)
			strParams = "";

		m_strTableParam = strParams;
	}

	public int getChartXSize() {
		return m_iChartXSize;
	}

	public void setChartXSize(int chartXSize) {
		m_iChartXSize = chartXSize;
	}

	public int getChartYSize() {
		return m_iChartYSize;
	}

	public void setChartYSize(int chartYSize) {
		m_iChartYSize = chartYSize;
	}

	public String getChartValueAxisLabel() {
		return m_strChartValueAxisLabel;
	}

	public void setChartValueAxisLabel(String chartValueAxisLabel) {
		m_strChartValueAxisLabel = chartValueAxisLabel;
	}

	public String getChartCategoryAxisLabel() {
		return m_strChartCategoryAxisLabel;
	}

	public void setChartCategoryAxisLabel(String chartCategoryAxisLabel) {
		m_strChartCategoryAxisLabel = chartCategoryAxisLabel;
	}

	public boolean getFillPageWithBlankLines() {
		return m_bFillPageWithBlankLines;
	}

	public void setFillPageWithBlankLines(boolean fill) {
		m_bFillPageWithBlankLines = fill;
	}

	// ==========================================================
	// ================ Variables ===============================
	// ==========================================================

	public void refreshVarText() {
		m_vtVariables.cleanup();

		if (m_vtTitle == null) {
			m_vtTitle = new VarTextSimple();
			m_vtTitle.parse(m_strTitle);
		}
		if (m_vtHtmlTag == null) {
			m_vtHtmlTag = new VarTextSimple();
			m_vtHtmlTag.parse(m_strHtmlTag);
		}
		if (m_vtBodyTag == null) {
			m_vtBodyTag = new VarTextSimple();
			m_vtBodyTag.parse(m_strBodyTag);
		}

		int i, cnt;
		cnt = m_vtTitle.getNumVars();
		for (i = 0; i < cnt; ++i) {
			m_vtVariables.addVariable(m_vtTitle.getVariable(i));
		}
		cnt = m_vtHtmlTag.getNumVars();
		for (i = 0; i < cnt; ++i) {
			m_vtVariables.addVariable(m_vtHtmlTag.getVariable(i));
		}
		cnt = m_vtBodyTag.getNumVars();
		for (i = 0; i < cnt; ++i) {
			m_vtVariables.addVariable(m_vtBodyTag.getVariable(i));
		}
	}

	public VarText getVarText() {
		return m_vtVariables;
	}

	/**
	 * Parses the title lazily on first use or after setTitle changed it, then expands its
	 * variables through generate().
	 */
	public String getTitleText() {
		if (m_vtTitle == null)
			refreshVarText();

		return m_vtTitle.generate();
	}

	public String getHtmlTagText() {
		if (m_vtHtmlTag == null)
			refreshVarText();

		return m_vtHtmlTag.generate();
	}

	public String getBodyTagText() {
		if (m_vtBodyTag == null)
			refreshVarText();

		return m_vtBodyTag.generate();
	}

	// ==========================================================
	// ================ DATE / TIME =============================
	// ==========================================================
	public void setDateTime() {
		Date date = new Date();
		m_strDate = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale())
				.format(date);
		m_strTime = DateFormat.getTimeInstance(DateFormat.MEDIUM, getLocale())
				.format(date);
	}

	public String getDate() {
		return m_strDate;
	}

	public String getTime() {
		return m_strTime;
	}

	// ==========================================================
	// ================ Page parameters =========================
	// ==========================================================

	public void setVerticalPageSize(int iVert) {
		// Negative sizes are stored as 0.
		if (iVert < 0)
			iVert = 0;

		m_iVerticalPageSize = iVert;
	}

	public void setHorizontalPageSize(int iHoriz) {
		if (iHoriz < 0)
			iHoriz = 0;

		m_iHorizontalPageSize = iHoriz;
	}

	public int getVerticalPageSize() {
		return m_iVerticalPageSize;
	}

	public int getHorizontalPageSize() {
		return m_iHorizontalPageSize;
	}

	public boolean isCreateSeparatedFileForPage() {
		return (m_iPageStoring == SO_SEPARATE);
	}

	/**
	 * Any code other than SO_HORIZ or SO_VERT, including unknown ones, selects separate files per
	 * page.
	 */
	public void setPageStoring(int iPageStoring) {
		switch (iPageStoring) {
		case SO_HORIZ:
		case SO_VERT:
			m_iPageStoring = iPageStoring;
			break;
		default:
			m_iPageStoring = SO_SEPARATE;
			break;
		}
	}

	public int getPageStoring() {
		return m_iPageStoring;
	}

	public String getPageTextSeparator() {
		return m_strPageTextSeparator;
	}

	public void setPageTextSeparator(String strPageTextSeparator) {
		if (strPageTextSeparator == null)
			strPageTextSeparator = "";

		m_strPageTextSeparator = strPageTextSeparator;
	}

	public String getPageHtmlSeparator() {
		return m_strPageHtmlSeparator;
	}

	public void setPageHtmlSeparator(String strPageHtmlSeparator) {
		if (strPageHtmlSeparator == null)
			strPageHtmlSeparator = "";

		m_strPageHtmlSeparator = strPageHtmlSeparator;
	}

	/**
	 * Only RF_PLAIN uses the text separator. HTML, table and chart formats all get the HTML
	 * separator.
	 */
	public String getResultingPageSeparator() {
		if (m_iReportFormat == RF_PLAIN)
			return m_strPageTextSeparator; // Plain text
		else
			return m_strPageHtmlSeparator; // Html
	}

	/**
	 * A plain-text format under a right-to-left UI is produced as HTML. So RF_PLAIN with DIR_RTL
	 * makes this true and isPlainTextReport false.
	 */
	public boolean isHtmlReport() {
		return (m_iReportFormat == RF_HTML || (m_iReportFormat == RF_PLAIN && m_iRealUIDirection == DIR_RTL));
	}

	public boolean isPlainTextReport() {
		return (m_iReportFormat == RF_PLAIN && m_iRealUIDirection == DIR_LTR);
	}

	public boolean isHtmlTableReport() {
		return m_iReportFormat == RF_TABLE;
	}

	/**
	 * Covers only the two explicit HTML formats. A plain report rendered as HTML for a
	 * right-to-left UI is reported by isHtmlReport, not here.
	 */
	public boolean isHtmlUsed() {
		return (m_iReportFormat == RF_TABLE || m_iReportFormat == RF_HTML);
	}

	public int getReportFormat() {
		return m_iReportFormat;
	}

	public void setReportFormat(int iReportFormat) {
		if (iReportFormat < RF_MIN || iReportFormat > RF_MAX)
			return;

		m_iReportFormat = iReportFormat;
	}

	public boolean isSplitToPages() {
		return m_bSplitToPages;
	}

	public void setSplitToPages(boolean bSplitToPages) {
		m_bSplitToPages = bSplitToPages;
	}

	public void setIncludeDateTime(boolean include) {
		m_bIncludeDateTime = include;
	}

	public boolean isIncludeDateTime() {
		return m_bIncludeDateTime;
	}

	public void setIncludePageNumber(boolean include) {
		m_bIncludePageNumber = include;
	}

	public boolean isIncludePageNumber() {
		return m_bIncludePageNumber;
	}

	/**
	 * Wraps the page header with an opening pre element that carries the font family when one is
	 * set. With font "Arial;Tahoma" the tail is "<pre  style=\"font-family:Arial;Tahoma;\">", with
	 * two spaces because both pieces contribute one. It returns "" when headers are denied,
	 * matching getHtmlFooters.
	 */
	public String getHtmlHeaders() {
		if (m_bDenyHtmlHeaders)
			return "";

		String strPre = "<pre ";
		String strPre2 = "";

		String fontname = getFontName();

		if (fontname != null && fontname.length() > 0)
			strPre2 += " style=\"" + "font-family:" + fontname + ";\"";

		strPre += strPre2 + ">";
		return getHtmlHeadersNoPre() + strPre;
	}

	/**
	 * Closes the pre element opened by getHtmlHeaders and then the body and html elements, so the
	 * two must be used as a pair.
	 */
	public String getHtmlFooters() {
		if (m_bDenyHtmlHeaders)
			return "";

		return "</pre>" + getHtmlFootersNoPre();
	}

	/**
	 * Builds "<html", adds dir=rtl for a right-to-left UI and the expanded html-tag text, then
	 * title, head and an opening body element. A non-empty body-tag text replaces the font-family
	 * style entirely. With no body tag and font "Arial" the body part is "<body
	 * style=\"font-family:Arial;\">".
	 */
	public String getHtmlHeadersNoPre() {
		if (m_bDenyHtmlHeaders)
			return "";

		StringBuffer sbHeader = new StringBuffer(100);
		sbHeader.append("<html");
		if (m_iRealUIDirection == DIR_RTL)
			sbHeader.append(" dir=rtl");
		// Goes through getHtmlTagText so that variables in the stored tag are expanded, parsing
		// first if the cache was cleared.
		String strHtmlTag = getHtmlTagText().trim();

		if (strHtmlTag.length() > 0)
			sbHeader.append(' ').append(strHtmlTag);

		sbHeader.append('>');

		String strTitle = getTitleText();
		if (strTitle != null && strTitle.length() > 0)
			sbHeader.append("<title>").append(strTitle).append("</title>");

		if (m_strHeadTag != null)
			sbHeader.append("<head>").append(m_strHeadTag).append("</head>");

		String strBoby = getBodyTagText().trim();
		sbHeader.append("<body ");
		if (strBoby.length() > 0)
			sbHeader.append(strBoby);
		else {
			String strBoby2 = "";
			String fontname = getFontName();

			if (fontname != null && fontname.length() > 0)
				strBoby2 += " style=\"" + "font-family:" + fontname + ";\"";

			sbHeader.append(strBoby2);
		}
		sbHeader.append('>');

		return sbHeader.toString();
	}

	public String getHtmlFootersNoPre() {
		if (m_bDenyHtmlHeaders)
			return "";

		return "</body></html>";
	}

	// ==========================================================
	// ================ CSV delimiters ==========================
	// ==========================================================
	public int getDelimitOptions() {
		return m_iDelimitOptions;
	}

	/**
	 * Out-of-range codes leave the previous mode in place.
	 */
	public void setDelimitOptions(int iDelimitOptions) {
		if (iDelimitOptions >= DelimitMin && iDelimitOptions <= DelimitMax)
			m_iDelimitOptions = iDelimitOptions;
	}

	public String getDelimiter() {
		return m_strDelimiter;
	}

	/**
	 * Null is ignored here and the current delimiter is kept. An empty string is accepted.
	 */
	public void setDelimiter(String delimiter) {
		if (delimiter != null)
			m_strDelimiter = delimiter;
	}

	public boolean isDelimitColumnHeadings() {
		return m_bDelimitColumnHeadings;
	}

	public void setDelimitColumnHeadings(boolean needDelimit) {
		m_bDelimitColumnHeadings = needDelimit;
	}

	public boolean isDelimitCharacterValues() {
		return m_bDelimitCharacterValues;
	}

	public void setDelimitCharacterValues(boolean needDelimit) {
		m_bDelimitCharacterValues = needDelimit;
	}

	public boolean isDelimitDateTimeValues() {
		return m_bDelimitDateTimeValues;
	}

	public void setDelimitDateTimeValues(boolean needDelimit) {
		m_bDelimitDateTimeValues = needDelimit;
	}

	public boolean isDelimitNumericValues() {
		return m_bDelimitNumericValues;
	}

	public void setDelimitNumericValues(boolean needDelimit) {
		m_bDelimitNumericValues = needDelimit;
	}

	public String getColumnSeparator() {
		return m_strColumnSeparator;
	}

	public void setColumnSeparator(String separator) {
		if (separator != null)
			m_strColumnSeparator = separator;
	}

	public boolean isIncludeColumnHeadings() {
		return m_bIncludeColumnHeadings;
	}

	public void setIncludeColumnHeadings(boolean includeColumnHeadings) {
		m_bIncludeColumnHeadings = includeColumnHeadings;
	}

	public void setExportKeepFormat(boolean keepFormat) {
		m_bExportKeepFormat = keepFormat;
	}

	public boolean isExportKeepFormat() {
		return m_bExportKeepFormat;
	}

	public int getDateTimeExportFormat() {
		return m_iDateTimeFormat;
	}

	/**
	 * Codes outside 0 to 5 are ignored.
	 */
	public void setDateTimeExportFormat(int format) {
		if (format < 0 || format > 5)
			return;

		m_iDateTimeFormat = format;
	}

	public String getDefaultLobExtension() {
		return m_strDefaultLobExtension;
	}

	public void setDefaultLobExtension(String subtype) {
		m_strDefaultLobExtension = subtype;
	}

	public void setDefaultInlineLobColumns(boolean inline) {
		m_bDefaultInlineLobColumns = inline;
	}

	public boolean isDefaultInlineLobColumns() {
		return m_bDefaultInlineLobColumns;
	}

	public void setDrawLobImagesInHtmlTable(boolean drawLobImages) {
		m_bDrawLobImagesInHtmlTable = drawLobImages;
	}

	public boolean isDrawLobImagesInHtmlTable() {
		return m_bDrawLobImagesInHtmlTable;
	}

	public boolean isHtml40Browser() {
		return m_bHtml40Browser;
	}

	public void setHtml40Browser(boolean html40Supported) {
		m_bHtml40Browser = html40Supported;
	}

	public boolean getChartShowLegend() {
		return m_bChartShowLegend;
	}

	public void setChartShowLegend(boolean chartShowLegend) {
		m_bChartShowLegend = chartShowLegend;
	}

	public boolean getChartHorizGrid() {
		return m_bChartHorizGrid;
	}

	public void setChartHorizGrid(boolean chartHorizGrid) {
		m_bChartHorizGrid = chartHorizGrid;
	}

	public boolean getChartVertGrid() {
		return m_bChartVertGrid;
	}

	public void setChartVertGrid(boolean chartVertGrid) {
		m_bChartVertGrid = chartVertGrid;
	}

	public int getChartType() {
		return m_iChartType;
	}

	public void setChartType(int chartType) {
		m_iChartType = chartType;
	}

	public boolean getChartTypeFixed() {
		return m_bChartTypeFixed;
	}

	public void setChartTypeFixed(boolean chartTypeFixed) {
		m_bChartTypeFixed = chartTypeFixed;
	}

	/**
	 * Unknown versions fall back to IXF1 instead of being ignored.
	 */
	public void setIxfVersion(int version) {
		switch (version) {
		case IXF1:
		case IXF2:
		case IXF370:
			m_iIxfVersion = version;
			break;
		default:
			m_iIxfVersion = IXF1;
			break;
		}
	}

	public int getIxfVersion() {
		return m_iIxfVersion;
	}

	public void setIxfGraphicsAsUnicode(boolean ixfGraphicsAsUnicode) {
		m_bIxfGraphicsAsUnicode = ixfGraphicsAsUnicode;
	}

	public boolean isIxfGraphicsAsUnicode() {
		return m_bIxfGraphicsAsUnicode;
	}

	/**
	 * The name is resolved through NLSManager. The getter substitutes UTF-8 when this lookup
	 * produced null.
	 */
	public void setExportEncoding(String strEncoding) {
		m_encExport = NLSManager.getEncodingData(strEncoding);
	}

	/**
	 * Repairs a null encoding before reading its name, so callers always get a name.
	 */
	public String getExportEncoding() {
		if (m_encExport == null)
			m_encExport = NLSManager.UTF8;

		return m_encExport.getName();
	}

	public String getFontName() {
		return m_strFontName;
	}

	/**
	 * Also recomputes the UI font, which is derived from the family list.
	 */
	public void setFontName(String fontName) {
		m_strFontName = fontName;

		initUIFont();
	}

	public String getUIFont() {
		return m_strUIFont;
	}

	/**
	 * Takes the first token split on ';' or ','. "Arial,Helvetica" gives "Arial", while an empty
	 * or null name, or one made only of separators such as ";;", gives Tahoma.
	 */
	protected void initUIFont() {
		if (m_strFontName == null || m_strFontName.length() == 0) {
			m_strUIFont = UI_FONT_FAMILY_DEFAULT;
		} else {
			StringTokenizer st = new StringTokenizer(m_strFontName, ";,");

			if (st.hasMoreTokens()) {
				m_strUIFont = st.nextToken();
			} else
				m_strUIFont = UI_FONT_FAMILY_DEFAULT;
		}
	}

	// ===========================================================
	// ================ Converting to properties =================
	// ===========================================================

	public SimpleRegularExpression patternsFromString(int value) {
		SimpleRegularExpression matcher = new SimpleRegularExpression();

		if (value == PS_All)
			return matcher;

		if ((value & PS_Report) != 0)
			matcher.addAllowed("report.");
		if ((value & (PS_Html)) != 0)
			matcher.addAllowed("html.");
		if ((value & PS_Export) != 0)
			matcher.addAllowed("export.");
		if ((value & PS_Lob) != 0)
			matcher.addAllowed("lob.");
		if ((value & PS_Chart) != 0)
			matcher.addAllowed("chart.");
		if ((value & PS_NLSOptions) != 0)
			matcher.addAllowed("nls.");
		if ((value & PS_EB) != 0)
			matcher.addAllowed("eb.");
		if ((value & PS_DBE) != 0)
			matcher.addAllowed("dbe.");
		if ((value & PS_QRES) != 0)
			matcher.addAllowed("qres.");
		if ((value & PS_VREP) != 0)
			matcher.addAllowed("vrep.");

		return matcher;
	}

	/**
	 * Writes each group whose bit is set in saveGroups, each key with a description. Numbers and
	 * booleans go through the typed put overloads, so fromProperties reads them back with typed
	 * defaults.
	 */
	public void toProperties(AdvancedProperties aprp, int saveGroups) {
		aprp.setMainComments(" ");

		if ((saveGroups & PS_QRES) != 0) {
			aprp.put(PN_ReportNulls, m_strReportNulls,
					"The representation of null values");
			aprp.put(PN_PreviewCols, getPreviewColsCount(),
					"The number of columns for previews (grid)");
		}

		if ((saveGroups & PS_NLSOptions) != 0) {
			aprp.put(PN_Locale, m_locale.toString(),
					"The name of selected locale");
			aprp.put(
					PN_LocalizatorName,
					m_strLocalizatorName,
					"The language of UI to use by servler\nyou can enter here any 3-character ID from list of supported languages\n(or standard 3-character ISO abbreviation for any of these languages)\nempty string (and incorrect value) means autodetect by browser request");
			aprp.put(
					PN_ColumnsDirection,
					m_iColumnsDirection,
					"Reports reading direction: 0(default) - Auto determining, 1 - Left-To-Right reading order, 2 - Right-To-Left reading order (for arabic and hebrew languages)");
			aprp.put(
					PN_WideCharacters,
					m_iUseWideCharactersSupport,
					"Wide characters (characters, those size is 2 spaces) support:\n"
							+ "0(default) - Auto determining,\n" + "1 - enabled,\n"
							+ "-1 - disabled");
			// A null font name is written as "". fromProperties turns "" back into null.
			String name = m_strFontName;
			if (name == null)
				name = "";
			aprp.put(PN_FontName, name, "Font family");
		}

		if ((saveGroups & PS_Report) != 0) {
			aprp.put(PN_Title, m_strTitle, "The title of report");

			aprp.put(PN_ReportFormat, m_iReportFormat,
					"The report format. Allowed values:\n "
							+ "0-plain text report,\n"
							+ " 1-html text report (using <PRE> tag),\n"
							+ " 2-html table report (using <TABLE> tag)");

			aprp.put(PN_SplitToPage, m_bSplitToPages,
					"Split reports to pages");

			aprp.put(PN_PageStoring, m_iPageStoring,
					"How many files to be created ("
							+ "0 - create separate file for each page, "
							+ "1 - write pages across, then down in one file, "
							+ "2 - write pages down, then across in one file)");

			aprp.put(PN_Vertical, m_iVerticalPageSize,
					"The vertical size of page (0 - continious, no page breaks)");

			aprp.put(PN_Horizontal, m_iHorizontalPageSize,
					"The horizontal size of page (0 - continious, no page breaks)");

			aprp.put(PN_PageTextSeparator, m_strPageTextSeparator,
					"The page separator for textual reports");

			aprp.put(PN_PageHtmlSeparator, m_strPageHtmlSeparator,
					"The page separator for html reports");

			aprp.put(PN_IncludeDateTime, m_bIncludeDateTime,
					"Include date and time on page (true/false)");

			aprp.put(PN_IncludePageNumber, m_bIncludePageNumber,
					"Include page number on page (true/false)");
		}

		if ((saveGroups & PS_VREP) != 0) {
			aprp.put(PN_VrSplitToPage, m_bVrSplitToPages,
					"Split visual reports to pages");
			aprp.put(PN_VrPageStoring, m_iVrPageStoring, "How many files to be created ("
					+ "0 - create separate file for each page, "
					+ "1 - write pages across, then down in one file, "
					+ "2 - write pages down, then across in one file)");
			aprp.put(PN_VrPageSeparator, m_strVrPageSeparator, "Page separator");
		}

		if ((saveGroups & PS_Html) != 0) {
			aprp.put(
					PN_HtmlTag,
					m_strHtmlTag,
					"The addition parameters to be included into html tag");

			aprp.put(
					PN_BodyTag,
					m_strBodyTag,
					"The addition parameters to be included into body tag");

			aprp.put(
					PN_KeepSpacesInTable,
					m_bKeepSpacesInTable,
					"Keep spaces in textual records during html table report generation");

			aprp.put(PN_DrawBorderAroundEmptyCell, m_bDrawBorderAroundEmptyCells,
					"Force to draw borders around empty tabular data cells");

			aprp.put(PN_TableBorderWidth, m_iTableBorderWidth,
					"Width of border for html table reports");

			aprp.put(PN_TableParams, m_strTableParam,
					"Additional parameters into table tag for html table reports");

			// Styles
			addHighlighterPropertes(aprp, 110, PN_PageHeading);
			addHighlighterPropertes(aprp, 120, PN_PageFooting);
			addHighlighterPropertes(aprp, 170, PN_ColumnHeading);
			addHighlighterPropertes(aprp, 171, PN_DetailHeading);
			addHighlighterPropertes(aprp, 180, PN_DetailText);
			addHighlighterPropertes(aprp, 190, PN_FinalText);

			for (int i = 1; i <= 6; i++)
				addBreakHighlighterProperties(aprp, i);

		}

		if ((saveGroups & PS_Export) != 0) {
			aprp.put(PN_ExportNulls, m_strExportNulls,
					"The representation of null values");

			aprp.put(PN_DelimitOptions, m_iDelimitOptions,
					"When values should be delimited?  :\n"
							+ " 0 - never,\n"
							+ " 1-Delimit values only if they contain the column separator or the delimiter itself.\n"
							+ " 2-Always");

			aprp.put(PN_Delimiter, m_strDelimiter,
					"The delimiter used to delimit values");

			aprp.put(PN_DelimitColumnHeadings, m_bDelimitColumnHeadings,
					"Delimit column headings?");

			aprp.put(PN_DelimitCharacter, m_bDelimitCharacterValues,
					"Delimit character values?");

			aprp.put(PN_DelimitDateTime, m_bDelimitDateTimeValues,
					"Delimit date/time values?");

			aprp.put(PN_DelimitNumeric, m_bDelimitNumericValues,
					"Delimit numeric values?");

			aprp.put(PN_ColumnSeparator, m_strColumnSeparator,
					"String used to delimit columns");

			aprp.put(PN_IncludeColumnHeadings, m_bIncludeColumnHeadings,
					"Include column headings?");

			aprp.put(PN_DateTimeFormat, m_iDateTimeFormat,
					"Format of date / time values:\n" + " 0-ISO format: YYYY-MM-DD, HH.MM.SS\n"
							+ " 1-USA format: MM/DD/YYYY, HH:MM AM/PM\n" + " 2-EUR format: DD.MM.YYYY, HH.MM.SS\n"
							+ " 3-JIS format: YYYY-MM-DD, HH:MM:SS\n"
							+ " 4-Local format: determined by the current Java locale");

			aprp.put(PN_IxfVersion, m_iIxfVersion,
					"IXF Export version:\n" + "1 - IXF1\n" + "2 - IXF2\n" + "370 - IXF370");

			aprp.put(PN_IxfEncoding, getExportEncoding(),
					"Default IXF encoding name (IXF1 and IXF2 only)");

			aprp.put(PN_IxfGraphicsAsUnicode, m_bIxfGraphicsAsUnicode,
					"Store GRAPHICS columns in Unicode (IXF1 and IXF2 obly)");

			aprp.put(PN_ExportKeepFormat, m_bExportKeepFormat,
					"Keep format when exporting (to html)");

			aprp.put(PN_ExportLobInSeparate, m_bExportLobInSeparateFiles,
					"Export LOBs in separate files");

			aprp.put(PN_ExportLobPattern, m_strExportLobFilePattern,
					"Filename pattern for exported LOBs");

		}

		if ((saveGroups & PS_Lob) != 0) {
			aprp.put(PN_LOBOverride, m_bLOBOverride,
					"Override LOB options if possible");
			aprp.put(PN_LOBRetrieval, m_iLOBRetrieval,
					"LOB retrieval option");
			aprp.put(PN_LOBSaving, m_bLOBEnableSave,
					"Enable saving LOBs");
			aprp.put(PN_LOBMaxSize, m_iLOBMaxSize, "Maximum LOB column size");
			aprp.put(
					PN_DefaultLobExtension,
					m_strDefaultLobExtension,
					"Extension that will be tacken by default for LOB data files if no settings is found in query");

			aprp.put(PN_DefaultInlineLobColumns, m_bDefaultInlineLobColumns,
					"Inline contents of LOB columns (true) or show links (false)");

			aprp.put(PN_DrawLobImages, m_bDrawLobImagesInHtmlTable,
					"Draw images for common LOB picture types (jpg, gif) (true) or perform default action (false)");
		}

		if ((saveGroups & PS_Chart) != 0) {
			aprp.put(PN_ChartXSize, m_iChartXSize, "Default chart width");

			aprp.put(PN_ChartYSize, m_iChartYSize, "Default chart height");

			aprp.put(PN_ChartValueAxisLabel, m_strChartValueAxisLabel,
					"Default value axis label");

			aprp.put(PN_ChartCategoryAxisLabel, m_strChartCategoryAxisLabel,
					"Default category axis label");

			aprp.put(PN_ChartShowLegend, m_bChartShowLegend,
					"Show chart legend");

			aprp.put(PN_ChartVertGrid, m_bChartVertGrid,
					"Show vertical grid");

			aprp.put(PN_ChartHorizGrid, m_bChartHorizGrid,
					"Show horizontal grid");

			aprp.put(PN_ChartType, m_iChartType, "Type of chart");

			aprp.put(PN_ChartTypeFixed, m_bChartTypeFixed,
					"Chart type is fixed");
		}

		if ((saveGroups & PS_EB) != 0) {
			aprp.put(
					PN_EbRecentFunctions,
					m_strEbRecentFunctions,
					"The list of recently used functions in Expressiob Builder");

			aprp.put(PN_EbFavoriteFunctions, m_strEbFavoriteFunctions,
					"Favorite Expression Builder functions");

			aprp.put(PN_EbLastCategory, m_iEbLastCategory,
					"Last category used");
		}

		if ((saveGroups & PS_DBE) != 0) {
			String[] srv = m_arrDbeRecentServers;
			// A null array is written as count 0. Each entry gets its own indexed key, for example
			// "dbe.recent.server.2.name".
			int real = (srv == null) ? 0 : srv.length;

			aprp.put(PN_DbeRecentServersRealCount, real, "Count of actual recent servers");

			Object[] oaFill = new Object[1];
			for (int i = 0; i < real; i++) {
				oaFill[0] = String.valueOf(i);
				aprp.put(MessageFormat.format(PN_DbeRecentServerName, oaFill), srv[i], null);
			}

			QMFObject[] obj = m_arrDbeRecentObjects;
			real = (obj == null) ? 0 : obj.length;

			aprp.put(PN_DbeRecentObjectsRealCount, real, "Count of actual recent objects");

			for (int i = 0; i < real; i++) {
				oaFill[0] = String.valueOf(i);
				// Objects are stored through saveId and read back by QMFObject.loadId in
				// fromProperties.
				aprp.put(MessageFormat.format(PN_DbeRecentObjects, oaFill), obj[i]
						.saveId(), null);
			}

			aprp.put(PN_DbeRecentObjectsCount, m_iDbeCountRecentObjects, "Maximum amount of recent objects");
			aprp.put(PN_DbeRecentServersCount, m_iDbeCountRecentServers, "Maximum amount of recent servers");

			aprp.put(PN_DbeShowFavorites, m_bDbeShowFavorites, "Show favorites");
			aprp.put(PN_DbeShowRecentServers, m_bDbeShowRecentServers, "Show recent servers");
			aprp.put(PN_DbeShowRecentObjects, m_bDbeShowRecentObjects, "Show recent objects");
			aprp.put(PN_DbeShowAllServers, m_bDbeShowAllServers, "Show all servers");

			aprp.put(PN_DbeRunOnClick, m_bDbeRunOnClick, "Default action for Queries and Procedures");

			int iMaskCnt = 0;
			// Masks are numbered in the Hashtable's enumeration order. The counter is advanced by
			// the loop header, so after the loop it equals the number of masks written.
			for (Enumeration enm = m_hsDbeServerMasks.elements(); enm.hasMoreElements(); ++iMaskCnt) {
				oaFill[0] = String.valueOf(iMaskCnt);
				String val = enm.nextElement().toString();
				aprp.put(MessageFormat.format(PN_DbeServerMask, oaFill), val, null);
			}
			aprp.put(PN_DbeServerMaskCount, iMaskCnt, null);

			m_favDbe.save(aprp, PN_DbeFavorites);
		}
	}

	/**
	 * Reads each group selected in saveGroups through the normal setters, so the same clamping and
	 * validation apply. Each key defaults to the current value, so a missing key leaves the
	 * setting unchanged.
	 */
	public void fromProperties(AdvancedProperties aprp, int saveGroups) {
		if ((saveGroups & PS_QRES) != 0) {
			setReportNulls(aprp.get(PN_ReportNulls, m_strReportNulls));
			setPreviewColsCount(aprp.get(PN_PreviewCols, m_iPreviewColCount));
		}

		if ((saveGroups & PS_NLSOptions) != 0) {

			// The default is the localizator's primary locale name. Any exception while reading or
			// applying it keeps the current locale.
			try {
				setLocale(aprp.get(PN_Locale, m_localizator
						.getPrimaryCountryLocale().toString()));
			} catch (Exception e) {
				// keep current locale
			}

			// Runs after the locale is read. If the language changes and the loaded locale equals
			// the old localizator's primary locale, onLocalizatorChanged replaces it with the new
			// one's.
			setLocalizatorName(aprp.get(PN_LocalizatorName, LOCALIZATOR_AUTODETECT));
			setColumnsDirection(aprp.get(PN_ColumnsDirection, m_iColumnsDirection));
			setUseWideCharactersSupport(aprp.get(PN_WideCharacters, m_iUseWideCharactersSupport));
			// An empty stored name becomes null, so no font-family style is emitted and the UI
			// font falls back to Tahoma.
			String name = aprp.get(PN_FontName, m_strFontName);
			if (name != null && name.length() == 0)
				name = null;
			setFontName(name);
		}

		if ((saveGroups & PS_Report) != 0) {
			setTitle(aprp.get(PN_Title, m_strTitle));
			setReportFormat(aprp.get(PN_ReportFormat, m_iReportFormat));
			setSplitToPages(aprp.get(PN_SplitToPage, m_bSplitToPages));
			setPageStoring(aprp.get(PN_PageStoring, m_iPageStoring));
			setVerticalPageSize(aprp.get(PN_Vertical, m_iVerticalPageSize));
			setHorizontalPageSize(aprp.get(PN_Horizontal, m_iHorizontalPageSize));
			setPageTextSeparator(aprp.get(PN_PageTextSeparator, m_strPageTextSeparator));
			setPageHtmlSeparator(aprp.get(PN_PageHtmlSeparator, m_strPageHtmlSeparator));
			setIncludeDateTime(aprp.get(PN_IncludeDateTime, m_bIncludeDateTime));
			setIncludePageNumber(aprp.get(PN_IncludePageNumber, m_bIncludePageNumber));
		}

		if ((saveGroups & PS_VREP) != 0) {
			setVrSplitToPages(aprp.get(PN_VrSplitToPage, m_bVrSplitToPages));
			setVrPageStoring(aprp.get(PN_VrPageStoring, m_iVrPageStoring));
			setVrPageSeparator(aprp.get(PN_VrPageSeparator, m_strVrPageSeparator));
		}

		if ((saveGroups & PS_Html) != 0) {
			setHtmlTag(aprp.get(PN_HtmlTag, m_strHtmlTag));
			setBodyTag(aprp.get(PN_BodyTag, m_strBodyTag));
			setKeepSpacesInTable(aprp.get(PN_KeepSpacesInTable, m_bKeepSpacesInTable));
			setDrawBorderAroundEmptyCells(aprp.get(PN_DrawBorderAroundEmptyCell, m_bDrawBorderAroundEmptyCells));
			setTableBorderWidth(aprp.get(PN_TableBorderWidth, m_iTableBorderWidth));
			setTableParams(aprp.get(PN_TableParams, m_strTableParam));
			// Styles
			setHighlighterPropertes(aprp, 110, PN_PageHeading);
			setHighlighterPropertes(aprp, 120, PN_PageFooting);
			setHighlighterPropertes(aprp, 170, PN_ColumnHeading);
			setHighlighterPropertes(aprp, 171, PN_DetailHeading);
			setHighlighterPropertes(aprp, 180, PN_DetailText);
			setHighlighterPropertes(aprp, 190, PN_FinalText);

			for (int i = 1; i <= 6; i++)
				setBreakHighlighterProperties(aprp, i);
		}

		if ((saveGroups & PS_Export) != 0) {
			setExportNulls(aprp.get(PN_ExportNulls, m_strExportNulls));
			setDelimitOptions(aprp.get(PN_DelimitOptions, m_iDelimitOptions));
			setDelimiter(aprp.get(PN_Delimiter, m_strDelimiter));
			setDelimitColumnHeadings(aprp.get(PN_DelimitColumnHeadings, m_bDelimitColumnHeadings));
			setDelimitCharacterValues(aprp.get(PN_DelimitCharacter, m_bDelimitCharacterValues));
			setDelimitDateTimeValues(aprp.get(PN_DelimitDateTime, m_bDelimitDateTimeValues));
			setDelimitNumericValues(aprp.get(PN_DelimitNumeric, m_bDelimitNumericValues));
			setColumnSeparator(aprp.get(PN_ColumnSeparator, m_strColumnSeparator));
			setIncludeColumnHeadings(aprp.get(PN_IncludeColumnHeadings, m_bIncludeColumnHeadings));
			setDateTimeExportFormat(aprp.get(PN_DateTimeFormat, m_iDateTimeFormat));
			setIxfVersion(aprp.get(PN_IxfVersion, m_iIxfVersion));
			setExportEncoding(aprp.get(PN_IxfEncoding, getExportEncoding()));
			setIxfGraphicsAsUnicode(aprp.get(PN_IxfGraphicsAsUnicode, m_bIxfGraphicsAsUnicode));
			setExportKeepFormat(aprp.get(PN_ExportKeepFormat, m_bExportKeepFormat));
			setExportLobInSeparateFiles(aprp.get(PN_ExportLobInSeparate, m_bExportLobInSeparateFiles));
			setExportLobFilePattern(aprp.get(PN_ExportLobPattern, m_strExportLobFilePattern));
		}

		if ((saveGroups & PS_Lob) != 0) {
			setLOBOverride(aprp.get(PN_LOBOverride, m_bLOBOverride));
			setLOBRetrieval(aprp.get(PN_LOBRetrieval, m_iLOBRetrieval));
			setLOBSave(aprp.get(PN_LOBSaving, m_bLOBEnableSave));
			setLOBMaxSize(aprp.get(PN_LOBMaxSize, m_iLOBMaxSize));
			setDefaultLobExtension(aprp.get(PN_DefaultLobExtension, m_strDefaultLobExtension));
			setDefaultInlineLobColumns(aprp.get(PN_DefaultInlineLobColumns, m_bDefaultInlineLobColumns));
			setDrawLobImagesInHtmlTable(aprp.get(PN_DrawLobImages, m_bDrawLobImagesInHtmlTable));
		}

		if ((saveGroups & PS_Chart) != 0) {
			setChartXSize(aprp.get(PN_ChartXSize, m_iChartXSize));
			setChartYSize(aprp.get(PN_ChartYSize, m_iChartYSize));
			setChartValueAxisLabel(aprp.get(PN_ChartValueAxisLabel,
					m_strChartValueAxisLabel));
			setChartCategoryAxisLabel(aprp.get(PN_ChartCategoryAxisLabel,
					m_strChartCategoryAxisLabel));

			setChartShowLegend(aprp.get(PN_ChartShowLegend, m_bChartShowLegend));

			setChartHorizGrid(aprp.get(PN_ChartHorizGrid, m_bChartHorizGrid));

			setChartVertGrid(aprp.get(PN_ChartVertGrid, m_bChartVertGrid));

			setChartType(aprp.get(PN_ChartType, m_iChartType));
			setChartTypeFixed(aprp.get(PN_ChartTypeFixed, m_bChartTypeFixed));
		}

		if ((saveGroups & PS_EB) != 0) {
			setEbRecentFunctions(aprp
					.get(PN_EbRecentFunctions, m_strEbRecentFunctions));

			setEbFavoriteFunctions(aprp.get(PN_EbFavoriteFunctions,
					m_strEbFavoriteFunctions));

			setEbLastCategory(aprp.get(PN_EbLastCategory, m_iEbLastCategory));
		}

		if ((saveGroups & PS_DBE) != 0) {
			// The maximum counts are loaded first because they help set the loop bounds for the
			// recent lists below.
			setDbeMaxRecentObjects(aprp.get(PN_DbeRecentObjectsCount, m_iDbeCountRecentObjects));
			setDbeMaxRecentServers(aprp.get(PN_DbeRecentServersCount, m_iDbeCountRecentServers));
			Object[] oaFill = new Object[1];

			// Servers
			int countServers = aprp.get(PN_DbeRecentServersRealCount, 0);
			// Reads the larger of the configured maximum and the saved real count. With a maximum
			// of 8 and 3 saved servers, indices 0 to 7 are read, and missing keys yield "".
			countServers = Math.max(m_iDbeCountRecentServers, countServers);
			if (countServers > 0) {
				ArrayList alServers = new ArrayList(countServers);

				for (int i = 0; i < countServers; i++) {
					oaFill[0] = String.valueOf(i);

					String name = aprp.get(MessageFormat.format(PN_DbeRecentServerName, oaFill), "");
					// Only names the application context resolves to a server are kept, so servers
					// that were removed disappear from the list.
					if (m_app.getServer(name) != null)
						alServers.add(name);
				}

				m_arrDbeRecentServers = (String[])alServers.toArray(StringUtils.EMPTY_STRING_ARRAY);
			} else {
				m_arrDbeRecentServers = StringUtils.EMPTY_STRING_ARRAY;
			}

			// Objects
			int countObjects = aprp.get(PN_DbeRecentObjectsRealCount, 0);
			countObjects = Math.max(m_iDbeCountRecentObjects, countObjects);
			if (countObjects > 0) {
				ArrayList alObjects = new ArrayList(countObjects);

				for (int i = 0; i < countObjects; i++) {
					oaFill[0] = String.valueOf(i);

					String data = aprp.get(MessageFormat.format(PN_DbeRecentObjects, oaFill), "");
					// Ids that no longer load, giving null, are skipped, so the array can be
					// shorter than the number of indices read.
					QMFObject obj = QMFObject.loadId(data, m_context);

					if (obj != null)
						alObjects.add(obj);
				}
				m_arrDbeRecentObjects = (QMFObject[])alObjects.toArray(QMFObjectBase.EMPTY_OBJECT_ARRAY);
			} else {
				m_arrDbeRecentObjects = QMFObjectBase.EMPTY_OBJECT_ARRAY;
			}

			// Masks are rebuilt from scratch and keyed by server name. Two saved masks for the
			// same server leave only the later one, and masks for unknown servers are dropped.
			m_hsDbeServerMasks.clear();
			int maskCount = aprp.get(PN_DbeServerMaskCount, 0);
			for (int i = 0; i < maskCount; i++) {
				oaFill[0] = String.valueOf(i);
				ServerMask mask = ServerMask.fromString(aprp.get(MessageFormat.format(PN_DbeServerMask, oaFill), ""), m_app);
				String sName = mask.getServerName();

				if (m_app.getServer(sName) != null)
					m_hsDbeServerMasks.put(sName, mask);
			}

			setDbeShowFavorites(aprp.get(PN_DbeShowFavorites, m_bDbeShowFavorites));
			setDbeShowRecentObjects(aprp.get(PN_DbeShowRecentObjects, m_bDbeShowRecentObjects));
			setDbeShowRecentServers(aprp.get(PN_DbeShowRecentServers, m_bDbeShowRecentServers));
			setDbeShowAllServers(aprp.get(PN_DbeShowAllServers, m_bDbeShowAllServers));

			setDbeRunOnClick(aprp.get(PN_DbeRunOnClick, m_bDbeRunOnClick));

			setDbeFavorites(Favorite.load(aprp, PN_DbeFavorites, m_context));
			// The setters above raise the modified flag whenever a loaded value differs. It is
			// reset because the lists now match the stored state.
			setRecentsModified(false);
		}
	}

	// ==========================================================================================
	// =================== Locales ==============================================================
	// ==========================================================================================

	private static void buildLocalesNames() {
		int localesCount = m_localesKnown.length;

		for (int i = 0; i < localesCount; i++) {
			Locale loc = m_localesKnown[i];
			m_mapNamesToLocales.put(loc.toString(), loc);
		}
	}

	/**
	 * Returns a copy, so callers cannot change the shared static array.
	 */
	public static Locale[] getKnownLocales() {
		int localesCount = m_localesKnown.length;
		Locale locales[] = new Locale[localesCount];
		System.arraycopy(m_localesKnown, 0, locales, 0, localesCount);
		return locales;
	}

	/**
	 * Exact match on Locale.toString(), for example "de_DE". Any unmatched name, null included,
	 * falls back to the localizator's primary country locale.
	 */
	protected final Locale getKnownLocaleByName(String locName) {
		Locale loc = (Locale) m_mapNamesToLocales.get(locName);
		if (loc != null)
			return loc;
		else
			return m_localizator.getPrimaryCountryLocale();

	}

	// ==========================================================================================
	// =================== Highlighters =========================================================
	// ==========================================================================================
	private void addHighlighterPropertes(AdvancedProperties p, int style,
			String propertyName) {
		String strProperty;

		// Prefix
		Integer key = new Integer(style);
		String value = (String) (m_hsHtmlPrefixes.get(key));
		if (value != null)
			strProperty = value;
		else
			strProperty = "";

		p.put(propertyName + QMFOptions.PN_Prefix, strProperty, null);

		// Suffix
		value = (String) (m_hsHtmlSuffixes.get(key));
		if (value != null)
			strProperty = value;
		else
			strProperty = "";

		p.put(propertyName + QMFOptions.PN_Suffix, strProperty, null);
	}

	/**
	 * Writes the heading and footing markup of one break level. Level 2 writes table keys 132 and
	 * 202 under names such as "html.highlighter.text.break2.heading.prefix" and
	 * "...break2.footing.suffix".
	 */
	private void addBreakHighlighterProperties(AdvancedProperties p, int iOut) {
		String strProperty;
		String strValue;
		String strKey;
		Integer html_key;

		// Break heading
		html_key = new Integer(130 + iOut);
		strKey = PN_Break + iOut + PN_Heading;

		// Prefix
		strValue = (String) (m_hsHtmlPrefixes.get(html_key));
		if (strValue != null)
			strProperty = strValue;
		else
			strProperty = "";

		p.put(strKey + QMFOptions.PN_Prefix, strProperty, null);

		// Suffix
		strValue = (String) (m_hsHtmlSuffixes.get(html_key));
		if (strValue != null)
			strProperty = strValue;
		else
			strProperty = "";

		p.put(strKey + QMFOptions.PN_Suffix, strProperty, null);

		// Break footing
		html_key = new Integer(200 + iOut);
		strKey = PN_Break + iOut + PN_Footing;

		// Prefix
		strValue = (String) (m_hsHtmlPrefixes.get(html_key));
		if (strValue != null)
			strProperty = strValue;
		else
			strProperty = "";

		p.put(strKey + QMFOptions.PN_Prefix, strProperty, null);

		// Suffix
		strValue = (String) (m_hsHtmlSuffixes.get(html_key));
		if (strValue != null)
			strProperty = strValue;
		else
			strProperty = "";

		p.put(strKey + QMFOptions.PN_Suffix, strProperty, null);
	}

	/**
	 * The current entry is the default, so a missing key keeps it. An empty stored value removes
	 * the entry, which is how a style written as "" by addHighlighterPropertes is restored as
	 * having no highlighting.
	 */
	private void setHighlighterPropertes(AdvancedProperties p, int style,
			String propertyName) {
		String strProperty;

		// Prefix
		Integer iKey = new Integer(style);
		String strKey = (String) (m_hsHtmlPrefixes.get(iKey));

		strProperty = p.get(propertyName + QMFOptions.PN_Prefix, strKey);
		if (strProperty != null && strProperty.length() == 0)
			strProperty = null;

		if (strProperty == null) {
			m_hsHtmlPrefixes.remove(iKey);
		} else
			m_hsHtmlPrefixes.put(iKey, strProperty);

		// Suffix
		strKey = (String) (m_hsHtmlSuffixes.get(iKey));

		strProperty = p.get(propertyName + QMFOptions.PN_Suffix, strKey);
		if (strProperty != null && strProperty.length() == 0)
			strProperty = null;

		if (strProperty == null) {
			m_hsHtmlSuffixes.remove(iKey);
		} else
			m_hsHtmlSuffixes.put(iKey, strProperty);
	}

	/**
	 * Mirrors addBreakHighlighterProperties. It handles key 130+level under the heading name and
	 * 200+level under the footing name, and an empty value removes the entry.
	 */
	private void setBreakHighlighterProperties(AdvancedProperties p, int iOut) {
		String strProperty;
		String strKey;
		String strName;
		Integer iKey;

		// Break heading
		iKey = new Integer(130 + iOut);
		strName = PN_Break + iOut + PN_Heading;

		strKey = (String) (m_hsHtmlPrefixes.get(iKey));

		// Prefix
		strProperty = p.get(strName + QMFOptions.PN_Prefix, strKey);
		if (strProperty != null && strProperty.length() == 0)
			strProperty = null;

		if (strProperty == null) {
			m_hsHtmlPrefixes.remove(iKey);
		} else
			m_hsHtmlPrefixes.put(iKey, strProperty);

		// Suffix
		strKey = (String) (m_hsHtmlSuffixes.get(iKey));

		strProperty = p.get(strName + QMFOptions.PN_Suffix, strKey);
		if (strProperty != null && strProperty.length() == 0)
			strProperty = null;

		if (strProperty == null) {
			m_hsHtmlSuffixes.remove(iKey);
		} else
			m_hsHtmlSuffixes.put(iKey, strProperty);

		// Break footing
		iKey = new Integer(200 + iOut);
		strName = PN_Break + iOut + PN_Footing;

		strKey = (String) (m_hsHtmlPrefixes.get(iKey));

		// Prefix
		strProperty = p.get(strName + QMFOptions.PN_Prefix, strKey);
		if (strProperty != null && strProperty.length() == 0)
			strProperty = null;

		if (strProperty == null) {
			m_hsHtmlPrefixes.remove(iKey);
		} else
			m_hsHtmlPrefixes.put(iKey, strProperty);

		// Suffix
		strKey = (String) (m_hsHtmlSuffixes.get(iKey));

		strProperty = p.get(strName + QMFOptions.PN_Suffix, strKey);
		if (strProperty != null && strProperty.length() == 0)
			strProperty = null;

		if (strProperty == null) {
			m_hsHtmlSuffixes.remove(iKey);
		} else
			m_hsHtmlSuffixes.put(iKey, strProperty);

	}

	/**
	 * The highlighter tables are copied so edits to one copy's HTML styles do not reach the other.
	 * setFontName recomputes the UI font on the copy.
	 */
	public Object clone() {
		try {
			QMFOptions copy = (QMFOptions) super.clone();
			copy.m_hsHtmlPrefixes = (Hashtable) m_hsHtmlPrefixes.clone();
			copy.m_hsHtmlSuffixes = (Hashtable) m_hsHtmlSuffixes.clone();
			copy.m_localizator = m_localizator;
			copy.setFontName(getFontName());
			return copy;
		} catch (CloneNotSupportedException e) {
			// Wraps the checked exception, which cannot occur here because the class implements
			// Cloneable.
			throw new RuntimeLocalizedExceptionWrapper(e);
		}
	}

	/**
	 * The copy keeps this object's settings but is bound to another session, which the copy then
	 * uses when loading objects and favorites.
	 */
	protected final QMFOptions clone(QMFSessionContext context) {
		QMFOptions clone = (QMFOptions) clone();
		clone.m_context = context;
		return clone;
	}

	// ========================================================
	// ======================== Localizator ===================
	// ========================================================

	protected void onLocalizatorChanged(NLSLocalizator old, NLSLocalizator now) {
		if (m_iUIDirection == DIR_AUTO)
			setUIDirection(DIR_AUTO);

		if (m_iColumnsDirection == DIR_AUTO)
			setColumnsDirection(DIR_AUTO);

		if (QMF.getResourceString(old, IDS_DEFAULT_TITLE).equals(m_strTitle))
			setTitle(QMF.getResourceString(now, IDS_DEFAULT_TITLE));

		if (old.getPrimaryCountryLocale().equals(m_locale))
			setLocale(now.getPrimaryCountryLocale());
	}

	public final String getLocalizatorName() {
		return m_strLocalizatorName;
	}

	protected NLSLocalizator autodetectLocalizator() {
		return NLSLocalizator.getDefaultLocalizator();
	}

	/**
	 * Normalizes the ID by trimming and upper-casing, so " deu " is looked up as "DEU". An empty
	 * ID autodetects. An ID with no matching localizator returns false and keeps both the name and
	 * the localizator.
	 */
	public final boolean setLocalizatorName(String strLang) {
		strLang = strLang.trim();
		strLang = strLang.toUpperCase();

		if (strLang.equals("")) {
			NLSLocalizator localizator = autodetectLocalizator();
			m_strLocalizatorName = strLang;
			return setLocalizator(localizator);
		} else {
			NLSLocalizator localizator = NLSLocalizator.getLocalizator(strLang);
			if (localizator != null) {
				m_strLocalizatorName = strLang;
				return setLocalizator(localizator);
			} else
				return false;
		}
	}

	/**
	 * Charts never use wide-character layout. Otherwise WIDE_ENABLED forces it on, and WIDE_AUTO
	 * enables it only when the localizator reports wide characters.
	 */
	public boolean isWideCharactersInReportsActivated() {
		return ((m_iReportFormat != RF_CHART) && ((m_iUseWideCharactersSupport == WIDE_ENABLED)
				|| ((m_iUseWideCharactersSupport == WIDE_AUTO) && m_localizator
						.containsWideCharacters())));
	}

	public boolean isRecentsModified() {
		return m_bRecentsModified;
	}

	public void setRecentsModified() {
		setRecentsModified(true);
	}

	public void setRecentsModified(boolean modified) {
		m_bRecentsModified = modified;
	}

	/**
	 * The groups whose contents the explorer and builder setters track through the modified flag.
	 * Callers can pass them to toProperties to save just those lists.
	 */
	public int getRecentsGroups() {
		return PS_EB | PS_DBE;
	}

	/**
	 * Stores the array as given and always raises the modified flag, even if the contents are the
	 * same.
	 */
	public void setDbeRecentObjects(QMFObject[] ao) {
		m_arrDbeRecentObjects = ao;
		setRecentsModified();
	}

	public QMFObject[] getDbeRecentObjects() {
		return m_arrDbeRecentObjects;
	}

	public void setDbeRecentServers(String[] as) {
		m_arrDbeRecentServers = as;
		setRecentsModified();
	}

	public String[] getDbeRecentServers() {
		return m_arrDbeRecentServers;
	}

	public int getDbeMaxRecentServers() {
		return m_iDbeCountRecentServers;
	}

	public int getDbeMaxRecentObjects() {
		return m_iDbeCountRecentObjects;
	}

	/**
	 * Raises the modified flag only on a real change. Values are not range-checked, so zero or
	 * negative maximums are stored as given.
	 */
	public void setDbeMaxRecentServers(int count) {
		if (count != m_iDbeCountRecentServers) {
			m_iDbeCountRecentServers = count;
			setRecentsModified();
		}
	}

	public void setDbeMaxRecentObjects(int count) {
		if (count != m_iDbeCountRecentObjects) {
			m_iDbeCountRecentObjects = count;
			setRecentsModified();
		}
	}

	public void setDbeShowFavorites(boolean show) {
		if (m_bDbeShowFavorites != show) {
			m_bDbeShowFavorites = show;
			setRecentsModified();
		}
	}

	public boolean isDbeShowFavorites() {
		return m_bDbeShowFavorites;
	}

	public void setDbeShowRecentObjects(boolean show) {
		if (m_bDbeShowRecentObjects != show) {
			m_bDbeShowRecentObjects = show;
			setRecentsModified();
		}
	}

	public boolean isDbeShowRecentObjects() {
		return m_bDbeShowRecentObjects;
	}

	public void setDbeShowRecentServers(boolean show) {
		if (m_bDbeShowRecentServers != show) {
			m_bDbeShowRecentServers = show;
			setRecentsModified();
		}
	}

	public boolean isDbeShowRecentServers() {
		return m_bDbeShowRecentServers;
	}

	public void setDbeShowAllServers(boolean show) {
		if (m_bDbeShowAllServers != show) {
			m_bDbeShowAllServers = show;
			setRecentsModified();
		}
	}

	public boolean isDbeShowAllServers() {
		return m_bDbeShowAllServers;
	}

	public boolean isDbeRunOnClick() {
		return m_bDbeRunOnClick;
	}

	public void setDbeRunOnClick(boolean run) {
		if (m_bDbeRunOnClick != run) {
			m_bDbeRunOnClick = run;
			setRecentsModified();
		}
	}

	public Hashtable getDbeServerMasks() {
		return m_hsDbeServerMasks;
	}

	/**
	 * Replaces the table reference itself. Later edits through getDbeServerMasks affect the
	 * caller's table.
	 */
	public void setDbeServerMasks(Hashtable ht) {
		m_hsDbeServerMasks = ht;
		setRecentsModified();
	}

	public Favorite getDbeFavorites() {
		return m_favDbe;
	}

	public void setDbeFavorites(Favorite fav) {
		m_favDbe = fav;
		setRecentsModified();
	}

	public String getEbRecentFunctions() {
		return m_strEbRecentFunctions;
	}

	/**
	 * Marks the lists modified only when the text differs from the stored one.
	 */
	public void setEbRecentFunctions(String functions) {
		if (!functions.equals(m_strEbRecentFunctions)){
			m_strEbRecentFunctions = functions;
			setRecentsModified();
		}
	}

	public String getEbFavoriteFunctions() {
		return m_strEbFavoriteFunctions;
	}

	public void setEbFavoriteFunctions(String functions) {
		if (!functions.equals(m_strEbFavoriteFunctions)){
			m_strEbFavoriteFunctions = functions;
			setRecentsModified();
		}
	}

	public int getEbLastCategory() {
		return m_iEbLastCategory;
	}

	public void setEbLastCategory(int category) {
		if (m_iEbLastCategory != category){
			m_iEbLastCategory = category;
			setRecentsModified();
		}
	}

	public QMFApplicationContext getApplicationContext() {
		return m_app;
	}

	public int getMaxPages() {
		return m_iMaxPages;
	}

	public void setMaxPages(int maxPages) {
		m_iMaxPages = maxPages;
	}

	public void setExportLobInSeparateFiles(
			boolean exportLobInSeparateFiles) {
		m_bExportLobInSeparateFiles = exportLobInSeparateFiles;
	}

	public boolean isExportLobInSeparateFiles() {
		return m_bExportLobInSeparateFiles;
	}

	public void setExportLobFilePattern(String lobFilePattern) {
		if (lobFilePattern == null)
			lobFilePattern = "";
		m_strExportLobFilePattern = lobFilePattern;
	}

	public String getExportLobFilePattern() {
		return m_strExportLobFilePattern;
	}

	public void setLOBOverride(boolean override) {
		m_bLOBOverride = override;
	}

	public boolean isLOBOverride() {
		return m_bLOBOverride;
	}

	/**
	 * Values other than 0 to 3 are ignored and the previous option is kept.
	 */
	public void setLOBRetrieval(int option) {
		switch (option) {
		case 0:
		case 1:
		case 2:
		case 3:
			m_iLOBRetrieval = option;
			break;
		}
	}

	public int getLOBRetrieval() {
		return m_iLOBRetrieval;
	}

	public void setLOBSave(boolean enableSave) {
		m_bLOBEnableSave = enableSave;
	}

	public boolean isLOBSave() {
		return m_bLOBEnableSave;
	}

	/**
	 * Negative sizes are ignored, and 0 is accepted.
	 */
	public void setLOBMaxSize(int maxSize) {
		if (maxSize >= 0)
			m_iLOBMaxSize = maxSize;
	}

	public int getLOBMaxSize() {
		return m_iLOBMaxSize;
	}

	/**
	 * Converts kilobytes to bytes in int arithmetic. For example, 64 gives 65536, and values above
	 * 2097151 exceed the int range.
	 */
	public int getLOBMaxSizeBytes() {
		return m_iLOBMaxSize * KB_MULTIPLIER;
	}

	public boolean isVrSplitToPages() {
		return m_bVrSplitToPages;
	}

	public int getVrPageStoring() {
		return m_iVrPageStoring;
	}

	public boolean isVrSeparatePages() {
		return QMFOptions.SO_SEPARATE == m_iVrPageStoring;
	}

	public void setVrSplitToPages(boolean split) {
		m_bVrSplitToPages = split;
	}

	/**
	 * Stores the value without the check setPageStoring applies. isVrSeparatePages is true only
	 * for SO_SEPARATE.
	 */
	public void setVrPageStoring(int storing) {
		m_iVrPageStoring = storing;
	}

	public String getVrPageSeparator() {
		return m_strVrPageSeparator;
	}

	public void setVrPageSeparator(String separator) {
		m_strVrPageSeparator = separator;
	}

	/**
	 * Only RF_PLAIN maps to "txt". HTML, table and chart formats, and any other code, map to
	 * "htm".
	 */
	public static String getReportExtension(int repFormat) {
		if (repFormat == QMFOptions.RF_PLAIN) {
			return "txt";
		} else {
			return "htm";
		}
	}
}
