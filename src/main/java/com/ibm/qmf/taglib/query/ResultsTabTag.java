/*
 * A JSP tag that drives the results tab of a query document. On display it publishes the query
 * structure tree, the tree rules (image and context-menu tables) and, for relational results, the
 * list of aggregations as request attributes for the ResultsTabUI page; doAfterJspIncluded removes
 * some of them afterwards. On submit, doFormSave stores the tree state, and doFormProcess applies
 * any drag and drop, then acts on the selected operation. Each operation either opens a format,
 * filter, LOB association or calculated column document, or edits the grid layout directly.
 * Aggregations travel to and from the browser as indexes into AGGREGATIONS_LIST.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.layout.AggregationCode;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.ui.OlapQueryUITreeConst;
import com.ibm.qmf.qmflib.ui.OlapQueryUITreeElement;
import com.ibm.qmf.qmflib.ui.QueryUIConst;
import com.ibm.qmf.qmflib.ui.QueryUITreeConst;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeTag;
import com.ibm.qmf.taglib.query.layout.CalculatedColumnDocument;
import com.ibm.qmf.taglib.query.layout.LayoutFormatDocument;
import com.ibm.qmf.taglib.query.layout.LobAssociationsDocument;
import com.ibm.qmf.taglib.query.olap.OlapFilterDocument;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;

import java.text.MessageFormat;

public class ResultsTabTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {
	// tag parameters
	private static final String DEFAULT_NAME = "resultstab";

	// request attributes passed to the JSP
	private final static String ENABLED_ATTR = "$enabled";
	/**
	 * Prefix shared by the two published tree attributes below and handed to TreeTag in doFormSave
	 * and doFormProcess, so it keys both what the page receives and the tree state read back from
	 * the form.
	 */
	private final static String TREE_ATTR = "$tree";
	private final static String TREE_TREE_ATTR = TREE_ATTR + ".tree";
	private final static String TREE_RULES_ATTR = TREE_ATTR + ".rules";

	// form fields
	private final static String SELECTED_OP_ATTR = "$activeop";

	/**
	 * Tells the page which tree kind it receives; set from QueryViewResultsDocument.isOlap on
	 * every display where the explorer tree can be shown.
	 */
	private final static String TREE_MODE_ATTR = "$mode";
	private final static String TREE_MODE_REL = "relational";
	private final static String TREE_MODE_OLAP = "olap";

	// aggregation parameters
	private final static String AGGREGATIONS_COUNT_ATTR = "$to";
	/**
	 * MessageFormat patterns whose {0} takes the aggregation index while the dollar sign stays
	 * literal, so index 3 yields the attribute names "$3.aggname", "$3.agg" and "$3.mode".
	 */
	private final static String AGGREGATION_NAME_ATTRS = "${0}.aggname";
	private final static String AGGREGATION_CODE_ATTRS = "${0}.agg";
	private final static String AGGREGATION_MODE_ATTRS = "${0}.mode";

	// ui operations values
	private final static String OPERATION_FILTER = "filter";
	private final static String OPERATION_FORMAT = "format";
	private final static String OPERATION_FONT = "font";
	/**
	 * Aggregation operations arrive as this prefix followed by an index into AGGREGATIONS_LIST,
	 * e.g. "agg10"; the length is used to cut the prefix off before parsing.
	 */
	private final static String OPERATION_AGGREGATION = "agg";
	private final static int OPERATION_AGGREGATION_LENGTH = OPERATION_AGGREGATION
			.length();
	private final static String OPERATION_REMOVE_FROM_LAYOUT = "remove";
	private final static String OPERATION_LOB_ASSOCIATION = "lobassoc";

	private final static String OPERATION_CALC_ADD = "addcalc";
	private final static String OPERATION_CALC_EDIT = "editcalc";
	private final static String OPERATION_CALC_REMOVE = "removecalc";

	// image mappings
	private final static String IMG_ROOT = null;

	// cube images
	private final static String IMG_CUBE = "olap_c.gif";
	private final static String IMG_CUBE_FILTER = "oe_cf.gif";
	private final static String IMG_CUBE_DIMENSIONS = "olap_dms.gif";
	private final static String IMG_CUBE_DIMENSION = "olap_dim.gif";
	private final static String IMG_CUBE_DIMENSION_USED = "olap_dmg.gif";
	private final static String IMG_CUBE_DIMENSION_FILTER = "oe_dimf.gif";
	private final static String IMG_CUBE_DIMENSION_USED_FILTER = "oe_dmgf.gif";
	private final static String IMG_CUBE_DIMENSION_ATTRIBUTE = "olap_att.gif";
	private final static String IMG_CUBE_DIMENSION_ATTRIBUTE_FILTER = "oe_attf.gif";
	private final static String IMG_CUBE_MEASURES = "olap_fac.gif";
	private final static String IMG_CUBE_MEASURE = "olap_mea.gif";
	private final static String IMG_CUBE_MEASURE_USED = "olap_mg.gif";
	private final static String IMG_CUBE_MEASURE_HIDDEN = "olap_mgh.gif";

	// images related to results tree
	private final static String IMG_RESULTSET = "oe_rslts.gif";
	private final static String IMG_RESULTSET_COLUMN_USED = "oe_rslt.gif";
	private final static String IMG_RESULTSET_COLUMN = "oe_reshd.gif";

	// images related to layout tree
	private final static String IMG_LAYOUT = "oe_datag.gif";
	private final static String IMG_LAYOUT_TOP_DIMENSIONS = "oe_acrs.gif";
	private final static String IMG_LAYOUT_TOP_DIMENSION = "olap_dmg.gif";
	private final static String IMG_LAYOUT_TOP_DIMENSION_ATTRIBUTE = "oe_acr.gif";
	private final static String IMG_LAYOUT_TOP_DIMENSION_ATTRIBUTE_FILTER = "oe_acrf.gif";
	private final static String IMG_LAYOUT_SIDE_DIMENSIONS = "oe_brks.gif";
	private final static String IMG_LAYOUT_SIDE_DIMENSION = "olap_dmg.gif";
	private final static String IMG_LAYOUT_SIDE_DIMENSION_ATTRIBUTE = "oe_brk.gif";
	private final static String IMG_LAYOUT_SIDE_DIMENSION_ATTRIBUTE_FILTER = "oe_brkf.gif";
	private final static String IMG_LAYOUT_MEASURES = "oe_cols.gif";
	private final static String IMG_LAYOUT_MEASURE = "oe_col.gif";


	/**
	 * Indexed by picture code. Slot 26 is never assigned and stays null, as does slot 0
	 * through IMG_ROOT.
	 */
	private final static String IMAGES[] = new String[QueryUIConst.P_COUNT];
	static {
		// Static initializers run in textual order, so this block must stay after the IMAGES array
		// is created or initMappings would write into a null array.
		initMappings();
	}

	// picture code -> image
	private static void initMappings() {
		// IMG_ROOT is null, so the root picture code maps to no image.
		IMAGES[QueryUIConst.P_ROOT] = IMG_ROOT;
		IMAGES[QueryUIConst.P_TOP_COL] = IMG_LAYOUT_TOP_DIMENSION_ATTRIBUTE;
		IMAGES[QueryUIConst.P_TOP_COL_F] = IMG_LAYOUT_TOP_DIMENSION_ATTRIBUTE_FILTER;
		IMAGES[QueryUIConst.P_TOP_DIMENSIONS] = IMG_LAYOUT_TOP_DIMENSIONS;
		IMAGES[QueryUIConst.P_CUBE_DIM_ATTR_F] = IMG_CUBE_DIMENSION_ATTRIBUTE_FILTER;
		IMAGES[QueryUIConst.P_SIDE_COL] = IMG_LAYOUT_SIDE_DIMENSION_ATTRIBUTE;
		IMAGES[QueryUIConst.P_SIDE_COL_F] = IMG_LAYOUT_SIDE_DIMENSION_ATTRIBUTE_FILTER;
		IMAGES[QueryUIConst.P_SIDE_DIMENSIONS] = IMG_LAYOUT_SIDE_DIMENSIONS;
		IMAGES[QueryUIConst.P_CUBE_F] = IMG_CUBE_FILTER;
		IMAGES[QueryUIConst.P_MEASURE] = IMG_LAYOUT_MEASURE;
		IMAGES[QueryUIConst.P_MEASURES] = IMG_LAYOUT_MEASURES;
		IMAGES[QueryUIConst.P_LAYOUT] = IMG_LAYOUT;
		IMAGES[QueryUIConst.P_CUBE_DIM_FU] = IMG_CUBE_DIMENSION_FILTER;
		IMAGES[QueryUIConst.P_CUBE_DIM_F] = IMG_CUBE_DIMENSION_USED_FILTER;
		IMAGES[QueryUIConst.P_RS_COL_U] = IMG_RESULTSET_COLUMN;
		IMAGES[QueryUIConst.P_RS_COL] = IMG_RESULTSET_COLUMN_USED;
		IMAGES[QueryUIConst.P_RS] = IMG_RESULTSET;
		IMAGES[QueryUIConst.P_CUBE_DIM_ATTR] = IMG_CUBE_DIMENSION_ATTRIBUTE;
		IMAGES[QueryUIConst.P_CUBE] = IMG_CUBE;
		IMAGES[QueryUIConst.P_CUBE_DIM_U] = IMG_CUBE_DIMENSION;
		IMAGES[QueryUIConst.P_CUBE_DIM] = IMG_CUBE_DIMENSION_USED;
		IMAGES[QueryUIConst.P_CUBE_DIMENSIONS] = IMG_CUBE_DIMENSIONS;
		IMAGES[QueryUIConst.P_CUBE_MEASURES] = IMG_CUBE_MEASURES;
		IMAGES[QueryUIConst.P_CUBE_MEASURE_U] = IMG_CUBE_MEASURE;
		IMAGES[QueryUIConst.P_CUBE_MEASURE] = IMG_CUBE_MEASURE_USED;
		IMAGES[QueryUIConst.P_CUBE_MEASURE_H] = IMG_CUBE_MEASURE_HIDDEN;
	}

	/**
	 * Context menu names indexed by tree element type; OLAP and relational trees use different
	 * type constant sets, so each array is sized by its own TYPES_COUNT.
	 */
	private static final String[] MENU_OLAP = new String[OlapQueryUITreeConst.TYPES_COUNT];
	private static final String[] MENU_RELATIONAL = new String[QueryUITreeConst.TYPES_COUNT];

	private static final String MENU_OLAP_LAYOUT_COLUMN = "olapcol";
	private static final String MENU_OLAP_LAYOUT_DIMENSION_COLUMN = "olapdimcol";
	private static final String MENU_OLAP_LAYOUT_DIMENSION = "olapgroup";
	private static final String MENU_OLAP_FILTER = "olapfilter";
	private static final String MENU_REL_LAYOUT_COLUMN = "relcol";
	private static final String MENU_REL_GROUP = "relgroup";

	// tree element type -> context menu
	static {
		for (int i = 0; i < MENU_RELATIONAL.length; i++) {
			MENU_RELATIONAL[i] = null;
		}
		// All six layout column types, plain or calculated, across, side or data, share one column
		// menu.
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_DATA_COLUMN] = MENU_REL_LAYOUT_COLUMN;
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_TOP_GROUP_COLUMN] = MENU_REL_LAYOUT_COLUMN;
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_SIDE_GROUP_COLUMN] = MENU_REL_LAYOUT_COLUMN;
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_DATA_CALC_COLUMN] = MENU_REL_LAYOUT_COLUMN;
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN] = MENU_REL_LAYOUT_COLUMN;
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN] = MENU_REL_LAYOUT_COLUMN;

		// The three group container nodes share a separate group menu, which is where calculated
		// columns can be added without a column selected.
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_SIDE_GROUPS] = MENU_REL_GROUP;
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_TOP_GROUPS] = MENU_REL_GROUP;
		MENU_RELATIONAL[QueryUITreeConst.TYPE_LAYOUT_DATA_COLUMNS] = MENU_REL_GROUP;

		for (int i = 0; i < MENU_OLAP.length; i++) {
			MENU_OLAP[i] = null;
		}
		// Cube, dimension and dimension attribute nodes all offer the filter menu; other OLAP
		// types not set below stay null.
		MENU_OLAP[OlapQueryUITreeConst.TYPE_CUBE] = MENU_OLAP_FILTER;
		MENU_OLAP[OlapQueryUITreeConst.TYPE_CUBE_DIMENSION] = MENU_OLAP_FILTER;
		MENU_OLAP[OlapQueryUITreeConst.TYPE_CUBE_DIMENSION_ATTRIBUTE] = MENU_OLAP_FILTER;

		MENU_OLAP[OlapQueryUITreeConst.TYPE_QUERY_TOP_DIMENSION] = MENU_OLAP_LAYOUT_DIMENSION;
		MENU_OLAP[OlapQueryUITreeConst.TYPE_QUERY_SIDE_DIMENSION] = MENU_OLAP_LAYOUT_DIMENSION;

		MENU_OLAP[OlapQueryUITreeConst.TYPE_QUERY_TOP_DIMENSION_ATTRIBUTE] = MENU_OLAP_LAYOUT_DIMENSION_COLUMN;
		MENU_OLAP[OlapQueryUITreeConst.TYPE_QUERY_SIDE_DIMENSION_ATTRIBUTE] = MENU_OLAP_LAYOUT_DIMENSION_COLUMN;

		MENU_OLAP[OlapQueryUITreeConst.TYPE_QUERY_MEASURE] = MENU_OLAP_LAYOUT_COLUMN;
	}

	/**
	 * Despite its name, these rules serve both tree kinds: the flag picks the OLAP or relational
	 * menu table, and only relational trees get per-node extra script.
	 */
	private final static class RelationalTreeRules extends DefaultTreeRules {
		static final String AGG_INDEX_PARAM = "AGG_INDEX";
		static final String AGG_MODE_PARAM = "AGG_MODE";
		static final String IS_CALC_COLUMN = "IS_CALC";
		/**
		 * In MessageFormat a quoted brace is literal, so '{'1'}' and '{'2'}' come out as the text
		 * {1} and {2}, while the unquoted {0} to {5} are filled with the six parameter names and
		 * values from getExtraText.
		 */
		private static final String EXTRA_TEXT_TEMPLATE =					
				"jsTree.getTreeById(\"'{'1'}'\").setNodeExtraParameter(\"'{'2'}'\", \"{0}\", \"{1}\");" + //AGG_INDEX & AGG_INDEX_VALUE
				"jsTree.getTreeById(\"'{'1'}'\").setNodeExtraParameter(\"'{'2'}'\", \"{2}\", \"{3}\");" + //AGG_MODE & AGG_MODE_VALUE
				"jsTree.getTreeById(\"'{'1'}'\").setNodeExtraParameter(\"'{'2'}'\", \"{4}\", \"{5}\");"; //IS_CALC & IS_CALC_VALUE
		private boolean m_bOlap;

		public RelationalTreeRules(boolean olap) {
			super(IMAGES, null, olap ? MENU_OLAP : MENU_RELATIONAL, null);
			m_bOlap = olap;
		}

		/**
		 * For a relational node whose content is an AttrCol, builds three script calls that attach
		 * the aggregation index, the column kind and the calculated flag to the node. For example,
		 * a DECIMAL column summed gives AGG_INDEX 10, AGG_MODE 4 and IS_CALC false. For OLAP
		 * trees, or for nodes with other content, it returns null.
		 */
		public String getExtraText(UITreeElement element) {
			if (m_bOlap)
				return null;

			Object content = element.getContent();
			if (content != null && (content instanceof AttrCol)) {
				AttrCol column = (AttrCol) content;

				return MessageFormat.format(EXTRA_TEXT_TEMPLATE, new Object[] {
					AGG_INDEX_PARAM, new Integer(ResultsTabTag.getAggregationIndex(column.getAggregation())),
					AGG_MODE_PARAM, new Integer(ResultsTabTag.getAggregationMode(column)), 
					IS_CALC_COLUMN, Boolean.valueOf(column.isCalculated())
				});
			}
			return null;
		}
	}

	/**
	 * The position in this array is the aggregation code the page sees and sends back in "agg<n>"
	 * operations, so reordering entries changes what every index means. It holds 18 entries,
	 * indexes 0 to 17.
	 */
	private static final AggregationCode[] AGGREGATIONS_LIST = {
		AggregationCode.AGG_NONE, AggregationCode.AGG_ACROSS, AggregationCode.AGG_ACROSS_NO_SUM,
		AggregationCode.AGG_BREAK, AggregationCode.AGG_BREAK_NO_SUM, AggregationCode.AGG_COUNT,
		AggregationCode.AGG_FIRST, AggregationCode.AGG_LAST, AggregationCode.AGG_MAX, AggregationCode.AGG_MIN,
		AggregationCode.AGG_SUM, AggregationCode.AGG_CSUM, AggregationCode.AGG_AVERAGE, AggregationCode.AGG_STDEV,
		AggregationCode.AGG_PCT, AggregationCode.AGG_TPCT, AggregationCode.AGG_CPCT, AggregationCode.AGG_TCPCT };

	/**
	 * Each column kind is a single bit, while an aggregation's mask may set several. NUM_OTH is 4
	 * | 2 = 6, and ALL sets the low eight bits, so it includes LOB; NUM_OTH & LOB is 0.
	 */
	private static final int AGGREGATION_MODE_LOB = 1;
	private static final int AGGREGATION_MODE_OTH = 2;
	private static final int AGGREGATION_MODE_NUM = 4;
	private static final int AGGREGATION_MODE_ALL = 255;
	private static final int AGGREGATION_MODE_NUM_OTH = AGGREGATION_MODE_NUM | AGGREGATION_MODE_OTH;

	// column kinds an aggregation can be applied to
	private static int getAggregationMode(AggregationCode agg) {
		// NONE and COUNT accept every kind including LOB. FIRST, LAST, MAX, MIN and the break and
		// across codes accept numeric and other but not LOB. Every remaining code, such as SUM,
		// AVERAGE, STDEV or the percentages, is numeric only.
		switch (agg.getAggregationCode()) {
			case AggregationCode.I_AGG_NONE :
			case AggregationCode.I_AGG_COUNT :
				return AGGREGATION_MODE_ALL;

			case AggregationCode.I_AGG_FIRST :
			case AggregationCode.I_AGG_LAST :
			case AggregationCode.I_AGG_MAX :
			case AggregationCode.I_AGG_MIN :
			case AggregationCode.I_AGG_BREAK :
			case AggregationCode.I_AGG_BREAK_NO_SUM :
			case AggregationCode.I_AGG_ACROSS :
			case AggregationCode.I_AGG_ACROSS_NO_SUM :
				return AGGREGATION_MODE_NUM_OTH;

			default :
				return AGGREGATION_MODE_NUM;
		}
	}

	// column kind derived from the column's SQL type code
	private static int getAggregationMode(AttrCol column) {
		// BLOB and CLOB map to the LOB bit, the listed numeric types including ROWID map to the
		// numeric bit, and any other type code falls to the other bit.
		switch (column.getType()) {
			case AttrCol.RSDT_BLOB :
			case AttrCol.RSDT_CLOB :
				return AGGREGATION_MODE_LOB;

			case AttrCol.RSDT_FLOAT :
			case AttrCol.RSDT_DECIMAL :
			case AttrCol.RSDT_BIGINT :
			case AttrCol.RSDT_INTEGER :
			case AttrCol.RSDT_SMALLINT :
			case AttrCol.RSDT_ROWID :
				return AGGREGATION_MODE_NUM;
			default :
				return AGGREGATION_MODE_OTH;
		}
	}

	private static int getAggregationIndex(AggregationCode agg) {
		// Maps an aggregation to its position in AGGREGATIONS_LIST, the number published as
		// AGG_INDEX for each column node.
		return ArrayUtils.indexOf(AGGREGATIONS_LIST, agg);
	}

	protected void doClean() {
		// The name is restored after the base clean so a reused tag instance keeps the default
		// name, matching what the constructor sets.
		super.doClean();
		setName(DEFAULT_NAME);
	}

	public ResultsTabTag() {
		super();
		setName(DEFAULT_NAME);
	}

	/**
	 * @see com.ibm.qmf.taglib.UI#getJspName()
	 */
	public String getJspName() {
		return "ResultsTabUI";
	}

	/**
	 * Perform tab display.
	 *
	 * @return <code>EVAL_BODY_INCLUDE</code> if the explorer tree can be shown,
	 *         <code>SKIP_BODY</code> otherwise.
	 * @exception javax.servlet.ServletException
	 *                if a servlet error occurs.
	 */
	public int doStartTagDisplay() throws javax.servlet.ServletException, java.io.IOException {
		// The cast requires the active document to be a QueryDocument; its results document
		// decides both whether the tab renders and which tree mode applies.
		QueryDocument activeDocument = (QueryDocument) getActiveDocument(QueryDocument.class);
		QueryViewResultsDocument ready = activeDocument.getResultsDocument();
		boolean isOlap = ready.isOlap();
		// When the explorer tree cannot be shown, no attributes are published and the body is
		// skipped.
		if (ready.canShowExplorerTree()) {
			// The flag compares references and is true only when the results document itself is
			// the active entry in the document list.
			setRequestAttribute(ENABLED_ATTR, activeDocument.getDocumentList().getActiveDocument() == ready);
			setRequestAttribute(TREE_MODE_ATTR, isOlap ? TREE_MODE_OLAP : TREE_MODE_REL);

			// A failure while building the tree goes to processException, yet the body is still
			// included with whatever attributes were already set.
			try {
				UITree tree = ready.getQueryStructrureTree();
				RelationalTreeRules rules = new RelationalTreeRules(isOlap);

				setRequestAttribute(TREE_TREE_ATTR, tree);
				setRequestAttribute(TREE_RULES_ATTR, rules);

				// Relational results publish one name, code and mode per aggregation. For i = 5
				// this sets "$5.aggname" to the localized COUNT description, "$5.agg" to 5 and
				// "$5.mode" to 255. OLAP results publish a count of 0.
				if (!isOlap) {
					int aggCount = AGGREGATIONS_LIST.length;
					setRequestAttribute(AGGREGATIONS_COUNT_ATTR, aggCount);
					// One argument array is reused for every pattern; only its single slot changes
					// per iteration.
					Object args[] = new Object[1];
					NLSLocalizator localizator = getOptions().getLocalizator();
					for (int i = 0; i < aggCount; i++) {
						args[0] = String.valueOf(i);
						setRequestAttribute(MessageFormat.format(AGGREGATION_NAME_ATTRS, args), AGGREGATIONS_LIST[i].getDescription().getLocalizedString(localizator));
						setRequestAttribute(MessageFormat.format(AGGREGATION_CODE_ATTRS, args), i);
						setRequestAttribute(MessageFormat.format(AGGREGATION_MODE_ATTRS, args), getAggregationMode(AGGREGATIONS_LIST[i]));
					}
				} else
					setRequestAttribute(AGGREGATIONS_COUNT_ATTR, 0);
			} catch (Exception ex) {
				processException(ex);
			}

			return EVAL_BODY_INCLUDE;
		}
		return SKIP_BODY;
	}

	/**
	 * Clears the request attributes set for the JSP.
	 */
	public void doAfterJspIncluded() {
		// Drops the tree and rules objects and the enabled flag once the page has been rendered.
		removeRequestAttribute(TREE_TREE_ATTR);
		removeRequestAttribute(TREE_RULES_ATTR);
		removeRequestAttribute(ENABLED_ATTR);
	}

	/**
	 * Returns the query structure tree of the results document.
	 *
	 * @return tree structure.
	 */
	private UITree getTree() throws QMFDbioException, QMFException, UITreeException {
		// Same lookup as doStartTagDisplay, so form saving works on the tree that was displayed.
		QueryDocument activeDocument = (QueryDocument) getActiveDocument(QueryDocument.class);
		QueryViewResultsDocument queryResult = activeDocument.getResultsDocument();
		return queryResult.getQueryStructrureTree();
	}

	/**
	 * Save form.
	 */
	public void doFormSave() throws javax.servlet.ServletException, java.io.IOException {
		try {
			// Stores the tree state posted under the TREE_ATTR prefix into the current tree.
			TreeTag.saveTreeState(TREE_ATTR, getTree(), this);
		} catch (Exception ex) {
			processException(ex);
		}
	}

	/**
	 * Process input data.
	 */
	public void doFormProcess() throws javax.servlet.ServletException, java.io.IOException {
		try {
			QueryDocument activeDocument = (QueryDocument) getActiveDocument(QueryDocument.class);
			QueryViewResultsDocument ready = activeDocument.getResultsDocument();
			// The result index selects which grid layout within the query layout every operation
			// below reads or edits.
			int resultIndex = ready.getResultIndex();

			DocumentList resultsList = activeDocument.getDocumentList();
			WebSessionContext.Operations operations = getWebSessionContext().getOperations();

			UITree tree = ready.getQueryStructrureTree();
			// A true result means a drop changed the query. The cached structure tree is then
			// invalidated, and OLAP results rerun the query while relational results only restart
			// the preview generator.
			if (TreeTag.processDragAndDrop(TREE_ATTR, tree, this)) {
				ready.invalidateQueryStructureTree();

				if (activeDocument.getResultsDocument().isOlap()) {
					operations.runQuery();
				} else {
					operations.restartPreviewGenerator(false);
				}
			}
			// A missing operation field defaults to the empty string, which matches none of the
			// branches below.
			String op = findAttribute(SELECTED_OP_ATTR, "");
			// The active node is looked up in the tree read above, before any invalidation from a
			// drop.
			final UITreeElement element = TreeTag.getActiveNode(TREE_ATTR, tree, this);

			// Format and font both open a LayoutFormatDocument, with the boolean choosing font
			// mode. This check stands apart from the chain below, but neither value matches any
			// later branch, so only one action runs.
			if (op.equals(OPERATION_FORMAT) || op.equals(OPERATION_FONT)) {
				AttrCol col = null;

				if (element instanceof OlapQueryUITreeElement) {
					// OLAP nodes carry a column number rather than an AttrCol, so the column is
					// fetched from the grid layout of the run query.
					int columnNumber = ((OlapQueryUITreeElement) element).getColumnNumber();
					col = ((QueryLayout) activeDocument.getRunQuery().getLayout()).getGridLayout(resultIndex).getColumn(columnNumber);
				} else {
					col = (AttrCol) element.getContent();
				}

				resultsList.addActiveDocument(
					new LayoutFormatDocument(
						activeDocument,
						col,
						op.equals(OPERATION_FONT)));
			}
			if (op.equals(OPERATION_FILTER)) {
				// An OLAP node seeds the filter document; any other node opens it with null.
				if (element instanceof OlapQueryUITreeElement)
					resultsList.addActiveDocument(new OlapFilterDocument(activeDocument, (OlapQueryUITreeElement)element));
				else
					resultsList.addActiveDocument(new OlapFilterDocument(activeDocument, null));
			} else if (op.startsWith(OPERATION_AGGREGATION)) {
				// The column's current aggregation is kept unless the operation carries a usable
				// index.
				AttrCol col = (AttrCol) element.getContent();
				AggregationCode agg = col.getAggregation();
				AggregationCode newAgg = agg;

				// The text after "agg" is parsed, so "agg12" gives 12, which is AGG_AVERAGE. "agg"
				// alone or non-numeric text gives -1 and keeps the current value, while 18 or more
				// throws and reaches processException through the outer catch.
				int index = StringUtils.parseInt(op.substring(OPERATION_AGGREGATION_LENGTH), -1);
				if (index >= 0)
					newAgg = AGGREGATIONS_LIST[index];

				// This compares references: the layout is changed, the tree invalidated and the
				// preview restarted only when the chosen entry is a different object from the
				// column's current one.
				if (agg != newAgg) {
					((QueryLayout) activeDocument.getQuery().getLayout()).getGridLayout(resultIndex).changeAggregation(col, newAgg);

					ready.invalidateQueryStructureTree();
					operations.restartPreviewGenerator(false);
				}
			} else if (op.equals(OPERATION_REMOVE_FROM_LAYOUT)) {
				// The column is removed from the layout; the tree and preview are then refreshed
				// as for an aggregation change.
				AttrCol col = (AttrCol) element.getContent();
				((QueryLayout) activeDocument.getQuery().getLayout()).getGridLayout(resultIndex).removeFromLayout(col);

				ready.invalidateQueryStructureTree();
				operations.restartPreviewGenerator(false);
			} else if (op.equals(OPERATION_LOB_ASSOCIATION)) {
				// Opens the LOB association document for the selected column within the current
				// result's layout.
				AttrCol col = (AttrCol) element.getContent();

				resultsList.addActiveDocument(
					new LobAssociationsDocument(
						col,
						activeDocument.getQuery(),
						resultIndex));
			} else if (op.equals(OPERATION_CALC_ADD)) {
				// A new calculated column takes its aggregation from the section of the selected
				// node. Its position counts from the start of that section and stays 0 when a
				// section container is selected.
				Query query = activeDocument.getQuery();
				GridLayout layout = ((QueryLayout) query.getLayout()).getGridLayout(resultIndex);
				AggregationCode newAggregation;
				int newAggregationCol = 0;
				// aggregation and position of the new column depend on the selected tree element type
				switch (element.getElementType()) {
					case QueryUITreeConst.TYPE_LAYOUT_TOP_GROUPS :
						newAggregation = AggregationCode.AGG_ACROSS;
						break;

					case QueryUITreeConst.TYPE_LAYOUT_TOP_GROUP_COLUMN :
					case QueryUITreeConst.TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN : {
						newAggregation = AggregationCode.AGG_ACROSS;
						AttrCol col = (AttrCol) element.getContent();
						// Across columns come first in the layout, so a column at layout index 2
						// inserts the new one at position 3, right after it.
						newAggregationCol = layout.indexOf(col) + 1;
						break;
					}

					case QueryUITreeConst.TYPE_LAYOUT_SIDE_GROUPS :
						newAggregation = AggregationCode.AGG_BREAK;
						break;

					case QueryUITreeConst.TYPE_LAYOUT_SIDE_GROUP_COLUMN :
					case QueryUITreeConst.TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN : {
						newAggregation = AggregationCode.AGG_BREAK;
						AttrCol col = (AttrCol) element.getContent();
						// Side positions are counted past the across columns. For example, layout
						// index 5 with 3 across columns gives 5 - 3 + 1 = 3.
						newAggregationCol = layout.indexOf(col) - layout.getAcrossColumnsNum() + 1;
						break;
					}

					case QueryUITreeConst.TYPE_LAYOUT_DATA_COLUMNS :
						newAggregation = AggregationCode.AGG_NONE;
						break;

					case QueryUITreeConst.TYPE_LAYOUT_DATA_COLUMN :
					case QueryUITreeConst.TYPE_LAYOUT_DATA_CALC_COLUMN : {
						newAggregation = AggregationCode.AGG_NONE;
						AttrCol col = (AttrCol) element.getContent();
						// Data positions are counted past the context columns. For example, layout
						// index 7 with 5 context columns gives 7 - 5 + 1 = 3.
						newAggregationCol = layout.indexOf(col) - layout.getContextColumnsNum() + 1;
						break;
					}

					// Any other element type, such as an OLAP or result set node, gets no
					// aggregation and position 0.
					default :
						newAggregation = AggregationCode.AGG_NONE;
				}

				// The document only records the query, result index, aggregation and position; it
				// does not modify the layout here.
				resultsList.addActiveDocument(new CalculatedColumnDocument(query, resultIndex, newAggregation, newAggregationCol));
			} else if (op.equals(OPERATION_CALC_EDIT)) {
				AttrCol col = (AttrCol) element.getContent();
				// Editing passes the existing column instead of an aggregation and position.
				resultsList.addActiveDocument(new CalculatedColumnDocument(activeDocument.getQuery(), col, resultIndex));
			} else if (op.equals(OPERATION_CALC_REMOVE)) {
				GridLayout layout = ((QueryLayout) activeDocument.getQuery().getLayout()).getGridLayout(resultIndex);
				AttrCol col = (AttrCol) element.getContent();
				// The column is removed by its current layout index, then the tree is invalidated
				// and the preview restarted so the page shows the new layout.
				layout.removeColumn(layout.indexOf(col));
				ready.invalidateQueryStructureTree();
				operations.restartPreviewGenerator(false);
			}
		} catch (Exception ex) {
			processException(ex);
		}
	}

}
