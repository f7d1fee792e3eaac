/*
 * A JSP tag that drives a search-and-browse page over an object tree held by a SearchDocument. On
 * form submit, doFormProcess reads request values and does one of three things: runs a search
 * (whole catalog, the active node's subtree, or the previous results), opens a top-level category
 * or navigates to a node, or runs a leaf object through the session's Operations. On display,
 * doStartTagDisplay switches on the document's display mode. It publishes indexed request
 * attributes (object rows, a folder grid, the search criteria and a breadcrumb of links) for the
 * page named by getJspName to render. The IMAGES table, filled once by the static initializer,
 * turns the TYPE_ codes from calculatePictureType into icon names.
 */
package com.ibm.qmf.taglib.rc.search;

import com.ibm.qmf.qmflib.ObjectTree;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;

public class SearchTag extends BaseTag implements UI, PersistientFormProcessor {
	/**
	 * Icon type codes, each an index into IMAGES, so every value must stay below TYPES_COUNT;
	 * doFormProcess also passes some of them to searchExploreCategory as category selectors.
	 */
	public final static int TYPE_ROOT = 0;
	public final static int TYPE_SERVER = 1;
	public final static int TYPE_QUERIES = 2;
	public final static int TYPE_FORMS = 3;
	public final static int TYPE_PROCEDURES = 4;
	public final static int TYPE_TABLES = 5;
	public final static int TYPE_PUBLIC_FAVORITES = 6;
	public final static int TYPE_VISUAL_REPORTS = 7;	
	public final static int TYPE_OWNER = 8;
	public final static int TYPE_SQL_QUERY = 9;
	public final static int TYPE_PROMPTED_QUERY = 10;
	public final static int TYPE_OLAP_QUERY = 11;
	public final static int TYPE_QMF_FORM = 12;
	public final static int TYPE_QMF_PROCEDURE = 13;
	public final static int TYPE_TABLE = 14;
	public final static int TYPE_RC_FOLDER = 15;
	public final static int TYPE_RC_PLAIN = 16;
	public final static int TYPE_RC_HTML = 17;
	public final static int TYPE_RC_SPREADSHEET = 18;
	public final static int TYPE_VISUAL_REPORT = 19;
	/**
	 * Sizes IMAGES; a new TYPE_ code needs this raised and a matching entry in initMappings, or
	 * the array lookup fails or yields null.
	 */
	static public final int TYPES_COUNT = 20;
	
	/**
	 * Indexed by TYPE_ code and filled by initMappings, so every slot from 0 to TYPES_COUNT - 1
	 * holds an icon name.
	 */
	private static final String[] IMAGES = new String[TYPES_COUNT];
    private static final String IMAGE_ROOT = "dbexplorer";
    private static final String IMAGE_SERVER = "server";
    private static final String IMAGE_QUERIES = "queries";
    private static final String IMAGE_FORMS = "forms";
    private static final String IMAGE_PROCEDURES = "procedures";
    private static final String IMAGE_TABLES = "tables";
    private static final String IMAGE_PUBLIC_FAVORITES = "favorites";
    private static final String IMAGE_VISUAL_REPORTS = "vreports";
    private static final String IMAGE_OWNER = "oowner";
    private static final String IMAGE_SQL_QUERY = "sqlquery";
    private static final String IMAGE_PROMPTED_QUERY = "pquery";
    private static final String IMAGE_OLAP_QUERY = "olapq";
    private static final String IMAGE_FORM = "form";
    private static final String IMAGE_PROCEDURE = "proc";
    private static final String IMAGE_TABLE = "table";
	private static final String IMAGE_RC_FOLDER = "favfolder";
	private static final String IMAGE_RC_PLAIN = "rcplain";
	private static final String IMAGE_RC_HTML = "rchtml";
	private static final String IMAGE_RC_SPREADSHEET = "rccsv";
	private static final String IMAGE_VISUAL_REPORT = "vreport";
	
	/**
	 * MessageFormat patterns: {0} is the node's unique ID, {1} its XML-encoded name, {2} the
	 * encoded delimiter; doubled single quotes produce a literal quote, giving explore('id'). The
	 * passive pattern uses only {1}, so the last crumb is plain bold text with no link.
	 */
	private static final String PARENT_NODE_PATTERN = "<a href=\"javascript:explore(''{0}'')\" class=CATEGORY_LIST_ITM  oncontextmenu=\"return false;\">{1}</a>{2}";
	private static final String ACTIVE_CURRENT_NODE_PATTERN = "<a href=\"javascript:explore(''{0}'')\" class=CATEGORY_LIST_ITM  style=\"font-weight:bold;\" oncontextmenu=\"return false;\">{1}</a>{2}";
	private static final String PASSIVE_CURRENT_NODE_PATTERN = "<span style=\"font-weight:bold;\">{1}</span>";
	
	private final static String DISPLAY_MODE_ATTR = "$display_mode";
	private final static String HIERARCHY_STRING_DELIMITER = " > ";	
	
	private final static String CATEGORY_ROW_COUNT_ATTR = "$rowCount";
	private final static String CATEGORY_COL_COUNT_ATTR = "$colCount";
	/**
	 * Folder grid attribute names, formatted with row {0} and column {1}; row 2, column 0 gives
	 * "$2.0.groupName".
	 */
	private final static String CATEGORY_ICON_ATTRS = "${0}.{1}.categoryIcon";
	private final static String CATEGORY_NAME_ATTRS = "${0}.{1}.groupName";	
	private final static String CATEGORY_ELEM_ID_ATTRS = "${0}.{1}.elementId";
	
	private final static String OBJECT_COUNT_ATTR = "$objectCount";
	/**
	 * Object row attribute names, formatted with the object's index; index 0 gives
	 * "$0.objectName".
	 */
	private final static String OBJECT_ICON_ATTRS = "${0}.objectIcon";
	private final static String OBJECT_NAME_ATTRS = "${0}.objectName";
	private final static String OBJECT_COMMENT_ATTRS = "${0}.objectComment";
	private final static String OBJECT_ELEM_ID_ATTRS = "${0}.elementId";
	
	private final static String INITIAL_MODE = "initial";
	private final static String RESULTS_EXPLORE_MODE = "resuts_explore_mode";
	private final static String IS_SEARCH_RESULTS_DISPLAYING_ATTR = "$is_search_results_displaying";
	
	private final static String SEARCH_CRITERIA = "$search_criteria";
	private final static String SEARCH_BUTTON = "$search_btn";
	private final static String SEARCH_CRITERIA_ATTR = "${0}.searchCriteria";
	private final static String SEARCH_CRITERIA_COUNT_ATTR = "$searchCriteriaCount";
	private final static String SEARCH_CRITERIA_DELIMITER_ATTR = "${0}.criteriaDelimiter";
	private final static String ACTIVE_CATEGORY_FULL_NAME_ATTR = "$activeCategoryFullName";
	private final static String TYPE_OF_SEARCH = "$type_of_search";
	private final static String CATALOG_SEARCH = "search_entire_catalog";
	
	/**
	 * Holds either a category keyword such as "queries" (initial mode) or a node unique ID as text
	 * (other modes).
	 */
	private final static String EXPLORING_ELEM_ATTR = "$exploring_element";
	private final static String CATEGORY_PUBLIC_FAVORITES = "public_favorites";
	private final static String CATEGORY_QUERIES = "queries";
	private final static String CATEGORY_VISUAL_REPORTS = "visual_reports";
	private final static String CATEGORY_FORMS = "forms";
	private final static String CATEGORY_PROCEDURES = "procs";
	private final static String CATEGORY_TABLES = "tables";
	
	static {
		initMappings();
	}

	/**
	 * Runs once from the static initializer, before any tag instance reads IMAGES.
	 */
	private static void initMappings() {
		IMAGES[TYPE_ROOT] = IMAGE_ROOT;
		IMAGES[TYPE_SERVER] = IMAGE_SERVER;
		IMAGES[TYPE_QUERIES] = IMAGE_QUERIES;
		IMAGES[TYPE_FORMS] = IMAGE_FORMS;
		IMAGES[TYPE_PROCEDURES] = IMAGE_PROCEDURES;
		IMAGES[TYPE_TABLES] = IMAGE_TABLES;
		IMAGES[TYPE_PUBLIC_FAVORITES] = IMAGE_PUBLIC_FAVORITES;
		IMAGES[TYPE_OWNER] = IMAGE_OWNER;
		IMAGES[TYPE_VISUAL_REPORTS] = IMAGE_VISUAL_REPORTS;
		IMAGES[TYPE_SQL_QUERY] = IMAGE_SQL_QUERY;
		IMAGES[TYPE_PROMPTED_QUERY] = IMAGE_PROMPTED_QUERY;
		IMAGES[TYPE_OLAP_QUERY] = IMAGE_OLAP_QUERY;
		IMAGES[TYPE_QMF_FORM] = IMAGE_FORM;
		IMAGES[TYPE_QMF_PROCEDURE] = IMAGE_PROCEDURE;
		IMAGES[TYPE_TABLE] = IMAGE_TABLE;
		IMAGES[TYPE_RC_FOLDER] = IMAGE_RC_FOLDER;
		IMAGES[TYPE_RC_PLAIN] = IMAGE_RC_PLAIN;
		IMAGES[TYPE_RC_HTML] = IMAGE_RC_HTML;
		IMAGES[TYPE_RC_SPREADSHEET] = IMAGE_RC_SPREADSHEET;
		IMAGES[TYPE_VISUAL_REPORT] = IMAGE_VISUAL_REPORT;
	}

	/**
	 * Restored in doClean, so an instance reused after cleaning has the same name as a new one.
	 */
	private static final String DEFAULT_NAME = "search"; //$NON-NLS-1$
	
	public SearchTag() {
		super();
		setName(DEFAULT_NAME);
	}
	
	protected void doClean() {
		super.doClean();
		setName(DEFAULT_NAME);
	}
	
	/**
	 * Publishes request attributes for the current display mode and returns EVAL_BODY_INCLUDE so
	 * the body can render them.
	 */
	public int doStartTagDisplay() throws ServletException,IOException {
		try {
			SearchDocument stateInfo = (SearchDocument) getActiveDocument(0);
			
			switch(stateInfo.getDisplayMode()){
				case SearchDocument.RESULTS_OF_SEARCH_MODE: // search results
					setRequestAttribute(DISPLAY_MODE_ATTR, RESULTS_EXPLORE_MODE);
					
					// Search results are a flat list: folders go into the grid, and every other
					// node gets a row numbered from 0, so the page can loop from 0 to objectCount
					// - 1.
					List explorableNames = stateInfo.getSearchResults();
					List gropedValues = new ArrayList(explorableNames.size());
					
					int objectIndex = 0;	        		
					// One argument array is reused for every name format call; slot 0 always holds
					// the current row index.
					String[] args = new String[1];				        		
					for (Iterator it=explorableNames.listIterator(); it.hasNext();){					
						Node explorable = (Node)it.next();
						if(explorable.isFolder()){
							gropedValues.add(explorable);
						}
						else{
							args[0] = String.valueOf(objectIndex);
							
							//Add attributes
							setRequestAttribute(MessageFormat.format(OBJECT_ELEM_ID_ATTRS, args), 
												explorable.getUniqueID());
	
							setRequestAttribute(MessageFormat.format(OBJECT_ICON_ATTRS, args), 
												IMAGES[calculatePictureType(explorable)]);
	
							// Result rows use fully qualified names (true); the hierarchy branch
							// below uses plain names.
							setRequestAttribute(MessageFormat.format(OBJECT_NAME_ATTRS, args), 
												getNodeDisplayName(explorable, true)); 
	
							setRequestAttribute(MessageFormat.format(OBJECT_COMMENT_ATTRS, args), 
												getNodeComment(explorable)); 
							objectIndex++;
						}
					}
					
					setRequestAttribute(OBJECT_COUNT_ATTR, objectIndex);
					displayFolders(gropedValues, true);
					
					// Each criterion gets a delimiter attribute; with three criteria, entries 0
					// and 1 get " > " and entry 2 gets "", so the page can print them joined.
					String[] criteria = stateInfo.getSearchCriteria();
					for(int i = 0; i < criteria.length; i++){
						args[0] = String.valueOf(i);
						setRequestAttribute(MessageFormat.format(SEARCH_CRITERIA_ATTR, args), 
											criteria[i]);
						if(i == criteria.length - 1)// last criteria - no delimiter
							setRequestAttribute(MessageFormat.format(SEARCH_CRITERIA_DELIMITER_ATTR, args), ""); //$NON-NLS-1$
						else // set DELIMITER
							setRequestAttribute(MessageFormat.format(SEARCH_CRITERIA_DELIMITER_ATTR, args), HIERARCHY_STRING_DELIMITER);
					}
					setRequestAttribute(SEARCH_CRITERIA_COUNT_ATTR, criteria.length);
					// Passing true makes the last crumb a bold link too, so the user can leave the
					// results and explore the active node.
					setRequestAttribute(ACTIVE_CATEGORY_FULL_NAME_ATTR, buildCategoryString(stateInfo.getActiveNode(),true));
					
					
					setRequestAttribute(IS_SEARCH_RESULTS_DISPLAYING_ATTR, true);
					break;
				// Lists the direct children of the active node; no criteria are shown, so the
				// count is set to 0.
				case SearchDocument.EXPLORE_CATEGORY_HIERARCHY_MODE: // one folder
					setRequestAttribute(DISPLAY_MODE_ATTR, RESULTS_EXPLORE_MODE);
					setRequestAttribute(SEARCH_CRITERIA_COUNT_ATTR, 0);
					setRequestAttribute(ACTIVE_CATEGORY_FULL_NAME_ATTR, buildCategoryString(stateInfo.getActiveNode(),false));
					
					int elementIndex = 0;

					Node activeNode = stateInfo.getActiveNode();
					int count = activeNode.getChildsCount();
					List gropedItems = new ArrayList(count);
					String[] buffer = new String[1];				        		
					for (int i = 0; i < count; i++){					
						Node element = activeNode.getChildAt(i);
						if(element.isFolder()){
							gropedItems.add(element);
						}
						else{
							buffer[0] = String.valueOf(elementIndex);
							
							//Add attributes
							setRequestAttribute(MessageFormat.format(OBJECT_ELEM_ID_ATTRS, buffer),
												 element.getUniqueID());
	
							setRequestAttribute(MessageFormat.format(OBJECT_ICON_ATTRS, buffer),
												 IMAGES[calculatePictureType(element)]);
	
							setRequestAttribute(MessageFormat.format(OBJECT_NAME_ATTRS, buffer),
												 getNodeDisplayName(element, false));
	
							setRequestAttribute(MessageFormat.format(OBJECT_COMMENT_ATTRS, buffer),
												 getNodeComment(element));
	
							elementIndex++;
						}
					}
					
					setRequestAttribute(OBJECT_COUNT_ATTR, elementIndex);
					displayFolders(gropedItems, false);
					setRequestAttribute(IS_SEARCH_RESULTS_DISPLAYING_ATTR, false);
					break;
				// Any other mode, including the initial one, only sets the mode attribute, and the
				// page shows the starting categories.
				default:
					setRequestAttribute(DISPLAY_MODE_ATTR, INITIAL_MODE);
					break;
			}
			
			return EVAL_BODY_INCLUDE;
		} catch (Exception e) {
			processException(e);
			return SKIP_BODY;
		}
	}

	/**
	 * Lays the folders out in a grid: up to 7 folders make one column, more make three columns
	 * filled row by row. With 10 folders, rows = 10 / 3 + 1 = 4, cells (0,0) to (3,0) get values
	 * and (3,1), (3,2) stay unset. With 0 folders, rows is 0 and cols is 1.
	 */
	private void displayFolders(List gropedValues, boolean displayFolderFullName) {
		int strings = gropedValues.size();
		int groupRows = 0;
		int groupCols = 0;
		
		// use three columns if there are more than 7 folders
		if(strings <= 7){
			groupCols = 1;
			groupRows = strings;
		}
		else{
			groupCols = 3;
			groupRows = strings / 3 + ((strings % 3) > 0 ? 1 : 0);
		}
		
		String[] args = new String[2];				        	
		
		int valueIndex = 0;
		for(int i = 0; i < groupRows; i++ ){
			args[0] = String.valueOf(i);
			for(int j = 0; j < groupCols; j++ ){
				// Only the last row can run out; break leaves just the inner loop, and the outer
				// loop ends there as well.
				if(valueIndex ==  strings) // No more values - just leave blank cells
					break;
				
				Node folder = (Node)gropedValues.get(valueIndex);
				valueIndex++;
				args[1] = String.valueOf(j);
				setRequestAttribute(MessageFormat.format(CATEGORY_ICON_ATTRS, args), IMAGES[calculatePictureType(folder)]);
				setRequestAttribute(MessageFormat.format(CATEGORY_NAME_ATTRS, args), getNodeDisplayName(folder, displayFolderFullName));
				setRequestAttribute(MessageFormat.format(CATEGORY_ELEM_ID_ATTRS, args), folder.getUniqueID());
			}
		}
		
		setRequestAttribute(CATEGORY_ROW_COUNT_ATTR, groupRows);
		setRequestAttribute(CATEGORY_COL_COUNT_ATTR, groupCols);
	}
	
	/**
	 * QMF objects give their stored comment; any other node falls back to its name.
	 */
	private String getNodeComment(Node node) {
		Object data = node.getContent();
		if (data instanceof QMFObject) {
			return ((QMFObject)data).getComment();
		} else {
			return node.getName();
		}
	}	

	/**
	 * Resolves a node's label. The tree root shows the active server name. Owner nodes and
	 * non-special nodes use the QMF object's name when the content is a QMFObject, and the node
	 * name otherwise. Other special nodes get a localized category label, or null for a type with
	 * no case below.
	 */
	private String getNodeName(Node node) {
		Object data = node.getContent();		
		
		SearchDocument stateInfo = (SearchDocument) getActiveDocument(0);

		// The tree object itself is the root node, so identity comparison finds it.
		if (node == stateInfo.getExploringTree()) {
			return getWebSessionContext().getActiveServer();
		} else if (!(data instanceof ObjectTree.SpecialNode) || 
				   ((ObjectTree.SpecialNode)data).getType()
				   					== ObjectTree.SpecialNode.TYPE_OBJECT_OWNER) { // owner node
			if (data instanceof QMFObject) {
				return ((QMFObject)data).getName();
			} 			
		} else {
			WebSessionContext wsc = getWebSessionContext();
			NLSLocalizator nlsl = 
				wsc.getLocalizator();
			
			switch(((ObjectTree.SpecialNode)data).getType()) {
				case ObjectTree.SpecialNode.TYPE_PUBLIC_FAVORITES:
					return WER.getResourceString(
						nlsl,
						"IDS_DbeServerTypeFilterTag_PublicFavorites"
					);
				case ObjectTree.SpecialNode.TYPE_VISUAL_REPORTS:
					return WER.getResourceString(
						nlsl,
						"IDS_DbeServerTypeFilterTag_VisualReports"
					);
				case ObjectTree.SpecialNode.TYPE_PROCEDURES:
					return WER.getResourceString(
						nlsl,
						"IDS_DbeServerTypeFilterTag_Procs"
					);
				case ObjectTree.SpecialNode.TYPE_FORMS:
					return WER.getResourceString(
						nlsl,
						"IDS_DbeServerTypeFilterTag_Forms"
					);
				case ObjectTree.SpecialNode.TYPE_TABLES:
					return WER.getResourceString(
						nlsl,
						"IDS_DbeServerTypeFilterTag_Tables"
					);
				case ObjectTree.SpecialNode.TYPE_QUERIES:
					return WER.getResourceString(
						nlsl,
						"IDS_DbeServerTypeFilterTag_Queries"
					);
				default:
					return null;
			}

		}

		return node.getName();
	}
	
	/**
	 * When fullQualified is true, QMF objects use their quoted full name and owner nodes become
	 * parent.owner. The owner node's parent must hold a SpecialNode, or the cast throws. Any other
	 * node, or fullQualified false, gets getNodeName.
	 */
	private String getNodeDisplayName(Node node, boolean fullQualified) {
		Object data = node.getContent();
		
		if (fullQualified) {
			if (data instanceof QMFObject) {
				return ((QMFObject)data).getFullNameEnquoted();
			} else if (data instanceof ObjectTree.SpecialNode &&
					   ((ObjectTree.SpecialNode)data).getType()
					   				== ObjectTree.SpecialNode.TYPE_OBJECT_OWNER) { // owner node
				Node parent = node.getParent();
				ObjectTree.SpecialNode specialNode = (ObjectTree.SpecialNode)parent
								.getContent();
				
				// public favorites and visual reports parents are quoted
				if (specialNode.getType() == ObjectTree.SpecialNode.TYPE_PUBLIC_FAVORITES ||
					specialNode.getType() == ObjectTree.SpecialNode.TYPE_VISUAL_REPORTS) {
					// An owner under public favorites gives "<label>".OWNER, with quotes around
					// the parent label; under other categories the parent is unquoted.
					return "\"" + getNodeName(parent) + "\"." +
							getNodeName(node);
				} else {
					return getNodeName(parent) + "." +
							getNodeName(node);
				}
			} else {
				return getNodeName(node);
			}
		} else {
			return getNodeName(node);
		}
	}
	
	/**
	 * Builds the breadcrumb HTML. It collects the node and its ancestors up to the one with no
	 * parent, then emits them from the root down. Each ancestor is a link followed by the
	 * delimiter, and the node itself uses the active or passive pattern. For root > Queries >
	 * OWNER, the first two segments end with " > " and the last does not.
	 */
	private String buildCategoryString(Node category, boolean actionable){
	    
		List pathToRoot = new ArrayList();
		
		while(category != null){
			pathToRoot.add(category);
			category = category.getParent();
		}

		int size = pathToRoot.size();
		
		StringBuffer buffer = new StringBuffer();
		
		Object [] args = new Object[3]; 
		
		for(int i = 0; i < size; i++){
			int index = size - i - 1;
			
			Node curNode = (Node)pathToRoot.get(index);
			
			args[0] = String.valueOf(curNode.getUniqueID());
			// Names are XML-encoded before going into the markup, so characters such as < or & in
			// a name don't break the HTML.
			args[1] = XMLTextCodec.encode(getNodeName(curNode));
			args[2] = XMLTextCodec.encode(HIERARCHY_STRING_DELIMITER);

			if (index == 0) {
				String formatString = ""; //$NON-NLS-1$
				if (actionable) {				
					formatString = ACTIVE_CURRENT_NODE_PATTERN;
				} else {
					formatString = PASSIVE_CURRENT_NODE_PATTERN;
				}
				buffer.append(MessageFormat.format(formatString, args));			
			} else {
				buffer.append(MessageFormat.format(PARENT_NODE_PATTERN, args));		
			}				
		}
		
		return buffer.toString();
	}

	/**
	 * Returns a TYPE_ code for the icon lookup. It falls back to 0 (TYPE_ROOT) for an unmatched
	 * special type, a null or unknown object type, or content that is neither a special node nor a
	 * QMF object.
	 */
	private int calculatePictureType(Node node) {
		Object data = node.getContent();

		if (data instanceof ObjectTree.SpecialNode) {
			ObjectTree.SpecialNode specialNode = (ObjectTree.SpecialNode)data;
			
			int theNumOfType = 0;

			switch (specialNode.getType()) {
				case ObjectTree.SpecialNode.TYPE_PUBLIC_FAVORITES:
					theNumOfType = TYPE_PUBLIC_FAVORITES;
					break;
				case ObjectTree.SpecialNode.TYPE_FORMS:
					theNumOfType = TYPE_FORMS;
					break;
				case ObjectTree.SpecialNode.TYPE_PROCEDURES:
					theNumOfType = TYPE_PROCEDURES;
					break;
				case ObjectTree.SpecialNode.TYPE_TABLES:
					theNumOfType = TYPE_TABLES;
					break;
				case ObjectTree.SpecialNode.TYPE_QUERIES:
					theNumOfType = TYPE_QUERIES;
					break;
	            case ObjectTree.SpecialNode.TYPE_VISUAL_REPORTS:
	                theNumOfType = TYPE_VISUAL_REPORTS;
	                break;					
				case ObjectTree.SpecialNode.TYPE_OBJECT_OWNER:
					theNumOfType = TYPE_OWNER;
					break;
					
			}
			
			return theNumOfType;
		} else if( data instanceof QMFObject){
			QMFObjectBase qmfObject = (QMFObjectBase)data;
			String type = qmfObject.getType();
			String subtype = qmfObject.getSubType();
			
			int theNumOfType = 0;
			
			if(type != null){
				if(type.equals("TABLE")){
					theNumOfType = TYPE_TABLE;
				}
				else if(type.equals("FORM")){
					theNumOfType = TYPE_QMF_FORM;
				}
	            else if(type.equals("QUERY")){
	                // A QUERY splits by subtype: PROMPTED and OLAP get their own icons, and any
	                // other subtype counts as SQL.
	                if(subtype.equals("PROMPTED"))
	                    theNumOfType = TYPE_PROMPTED_QUERY;
	                else if(subtype.equals("OLAP"))
	                    theNumOfType = TYPE_OLAP_QUERY;
	                else
	                    theNumOfType = TYPE_SQL_QUERY;
	            }
				else if(type.equals("PROC")){
					theNumOfType = TYPE_QMF_PROCEDURE;
				}
				else if(type.equals("REPORT")){
					theNumOfType = TYPE_VISUAL_REPORT;
				}
				else if(qmfObject instanceof QMFRcObject){
					QMFRcObject rcObject = (QMFRcObject) qmfObject;
					if(rcObject.isNode()){
						theNumOfType = TYPE_RC_FOLDER;
					}
					else if(rcObject.isExpectedSpreadsheetExport()){
						theNumOfType = TYPE_RC_SPREADSHEET;					
					}
					else{
						// Expected report formats 1 and 2 map to the HTML icon; any other value
						// maps to plain.
						switch(rcObject.getExpectedReportFormat()){
						case 1:
						case 2:
							theNumOfType = TYPE_RC_HTML;
							break;
						default:
							theNumOfType = TYPE_RC_PLAIN;
							break;	
						}
					}
				}
			}				
			return theNumOfType;
		} else
			return 0; // Default icon - root
	}

	/**
	 * Names the page that renders the attributes set in doStartTagDisplay.
	 */
	public String getJspName() {
		return "SearchUI"; //$NON-NLS-1$
	}

	public void doAfterJspIncluded() {
	}

	public void doFormSave() throws ServletException, IOException {
		// Nothing to do here
	}

	/**
	 * Handles a submit. A search button press runs a search and records the criteria in the
	 * document. Otherwise the exploring element selects a category (initial mode) or a node to
	 * open or run. Navigation by node ID and non-catalog searches leave handled false, and the
	 * active server is then reset from the document's logon info.
	 */
	public void doFormProcess() throws ServletException, IOException {
        try {
			SearchDocument stateInfo = (SearchDocument)getActiveDocument(0);
            WebSessionContext sessionContext = 
				getWebSessionContext();
            WebSessionContext.Operations op =
                                sessionContext.getOperations();
			
			// 1 - root tree, 2 - search results, 3 - one folder
			int displayMode = stateInfo.getDisplayMode();
			
			boolean handled = false;
			
			if (isButtonPressed(SEARCH_BUTTON)) {
				// When the search type value is missing, its default equals CATALOG_SEARCH, so
				// searching the whole catalog is the default.
				boolean isSearchEntireCatalog = findAttribute(TYPE_OF_SEARCH,CATALOG_SEARCH).equals(CATALOG_SEARCH);					
				String criteriaString = findAttribute(SEARCH_CRITERIA, ""); //$NON-NLS-1$
				// Splits on spaces, then moves the trimmed non-blank tokens to the front: "  sales
				// report " leaves j = 2 and the copied array becomes ["sales", "report"].
				String[] criteria = StringUtils.splitStringByDelimiter(criteriaString, ' ');

				int j = 0;
				for (int i = 0; i < criteria.length; i++) {
					if (criteria[i].trim().length() > 0) {
						criteria[j++] = criteria[i].trim();
					}
				}
				String[] criteriaChunckArray = new String[j];
				System.arraycopy(criteria, 0, criteriaChunckArray, 0, j);
				
				// A catalog search ignores the display mode; the raw criteria string, not the
				// token array, is stored for display.
				if (isSearchEntireCatalog) {
					op.searchEntireCatalog(
						sessionContext.getActiveServer(), criteriaChunckArray
					);
					stateInfo.setSearchCriteria(criteriaString);
					stateInfo.setSearchInEntireCatalog(true);
					handled = true;
				} else {
					// In initial mode a non-catalog search matches neither branch, so nothing is
					// searched and only the server reset at the end runs.
					if (displayMode == SearchDocument.EXPLORE_CATEGORY_HIERARCHY_MODE) {			
						op.searchInNodeSubtree(stateInfo.getActiveNode(),
											   criteriaChunckArray);
						stateInfo.setSearchCriteria(criteriaString);
						stateInfo.setSearchInEntireCatalog(false);
					} else if (displayMode == SearchDocument.RESULTS_OF_SEARCH_MODE) {// searching inside results
						op.searchInResults(criteriaChunckArray);
						// Searching within results appends to the stored criteria instead of
						// replacing them, so the criteria trail grows with each refinement.
						stateInfo.appendSearchCriteria(criteriaString);
						stateInfo.setSearchInEntireCatalog(false);
					}
				}
			} else {
				String exploringElement = findAttribute(EXPLORING_ELEM_ATTR, ""); // For element that we are exploring (if we can) //$NON-NLS-1$
	            // In initial mode the element is a category keyword; an unknown keyword matches no
	            // branch but still counts as handled.
	            if (displayMode == SearchDocument.INITIAL_MODE) {
	                String activeServer = sessionContext.getActiveServer();
	                if (exploringElement.equals(CATEGORY_PUBLIC_FAVORITES)) {
	                    op.searchExploreCategory(
		    				activeServer,
							new Integer(TYPE_PUBLIC_FAVORITES)
						);
	                } else if (exploringElement.equals(CATEGORY_QUERIES)) {
	                    op.searchExploreCategory(
		    				activeServer, 
							new Integer(TYPE_QUERIES)
						);
	                } else if (exploringElement.equals(CATEGORY_VISUAL_REPORTS)) {
	                    op.searchExploreCategory(
		    				activeServer,
							new Integer(TYPE_VISUAL_REPORTS)
						);
	                } else if (exploringElement.equals(CATEGORY_FORMS)) {
	                    op.searchExploreCategory(
		    				activeServer,
							new Integer(TYPE_FORMS)
						);
	                } else if (exploringElement.equals(CATEGORY_PROCEDURES)) {
	                    op.searchExploreCategory(
		    				activeServer,
							new Integer(TYPE_PROCEDURES)
						);
	                } else if (exploringElement.equals(CATEGORY_TABLES)) {
	                    op.searchExploreCategory(
		    				activeServer, 
							new Integer(TYPE_TABLES)
						);
	                }
					handled = true;
				} else {
					// Non-numeric input becomes -1 and is looked up as an ID.
					int selectedNodeID = NumericUtils.stringToInt(exploringElement, -1);
					

					Tree tree = stateInfo.getExploringTree();
					Node node = tree.getByUniqueID(
						new Integer(selectedNodeID)
					);

					// Choosing the root crumb returns to the initial category page.
					if (tree == node) {
						stateInfo.setDisplayMode(SearchDocument.INITIAL_MODE);
					} else {
						// While exploring, a folder becomes the active node; a leaf is run, with
						// report-center objects passed as the node and other objects as their
						// QMFObject content.
						if ( displayMode == SearchDocument.EXPLORE_CATEGORY_HIERARCHY_MODE) {
							if( node.isFolder() ){
								stateInfo.setActiveNode(node); // RC folder
							} 
							else{
								if(node.getContent() instanceof QMFRcObject){
									op.searchRunRcObject(node); //RC Object - plain, html, spreassheet
								}
								else{
									op.searchRunObject((QMFObject)node.getContent());
								}
							}
						} else if (displayMode == SearchDocument.RESULTS_OF_SEARCH_MODE) {
							// Opening a folder from the results also switches to hierarchy mode,
							// so the next display lists that folder's children.
							if( node.isFolder() ){
								stateInfo.setActiveNode(node);
								stateInfo.setDisplayMode(SearchDocument.EXPLORE_CATEGORY_HIERARCHY_MODE);
							} 
							else{
								if(node.getContent() instanceof QMFRcObject){
									op.searchRunRcObject(node); //RC Object - plain, html, spreassheet
								}
								else{
									op.searchRunObject((QMFObject)node.getContent());	
								}
							}
	                    }
					}
				}			
			}
			
            // Runs when no search or category request was handled; the active server is reset only
            // when the document has logon info.
            if (!handled) {
				QMFLogonInfoEx logonInfo = stateInfo.getLogonInfo();
				if (logonInfo != null) {
					sessionContext.setActiveServer(logonInfo.getServerName());
				}
			}	
		} catch (Exception e) {
			// Errors from any branch go to processException; the display mode and criteria already
			// set in the document are kept.
			processException(e);
		}
	}
}
