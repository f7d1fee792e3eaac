/*
 * Renders a draggable expression-builder widget as an inline script that creates and configures a
 * client-side jsExpressionBuilder object, and keeps that widget's state across posts in an
 * ExpressionBuilderStateKeeper found among the active documents. On display, the saved state or
 * the defaults become the constructor arguments, and an open functions or columns subwindow also
 * publishes request attributes for the included page. On submit, doFormSave applies recent and
 * favorite function picks to the functions tree and then replaces the state with one parsed from
 * the posted $state value. doFormProcess gives a non-default state the functions tree or the
 * column list from provider documents. A nested tree rules class supplies the per-function script
 * and context menu names.
 */
package com.ibm.qmf.taglib.query.ExpressionBuilder;

import com.ibm.qmf.qmflib.expr_builder.FunctionDescription;
import com.ibm.qmf.qmflib.expr_builder.FunctionPicker;
import com.ibm.qmf.qmflib.ui.FunctionsUITree;
import com.ibm.qmf.qmflib.ui.FunctionsUITreeConst;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeTag;
import com.ibm.qmf.taglib.query.ColumnDescription;
import com.ibm.qmf.taglib.scriptutil.JScriptObject;
import com.ibm.qmf.taglib.scriptutil.JScriptUtil;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.JavaSourceCodec;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class ExpressionBuilderTag extends BaseTag
	implements PersistientFormProcessor, UI, NameSpace
{	
	// Constants
	public static final String ID = "ExpressionBuilderID";
	public static final String SHOW_METHOD = "showExpressionBuilder";

	private static final String CONTROL_NAME =
		"$controlName";
	private static final String STATE_ATTR               = "$state";
	private static final String SUBWINDOW_ID_ATTR        = "$subwindowId";
	private static final String EXPR_BUILDER_ID_ATTR     = "$expressionBuilderId";
	private static final String MAP_EXPRESSIONS_ATTR     = "$mapExpressions";
	private static final String IS_FUNCTIONS_SUBWINDOW_ATTR =
		"$isFunctionsSubwindow";
	private static final String IS_COLUMNS_SUBWINDOW_ATTR   =
		"$isColumnsSubwindow";
	// Columns Subwindow params
	private static final String COLUMNS_GRID_NAME =
		"$columns_list";
	/**
	 * Request attribute holding the column count; the patterns below key one attribute per column
	 * by index, e.g. index 3 with TABLE_NAME_ARGS gives "$columns_list.3.table_name".
	 */
	private static final String COLUMNS_AMOUNT =
		COLUMNS_GRID_NAME + ".to";
	private static final String COLUMN_VALUE_ARGS =
		COLUMNS_GRID_NAME + ".{0}";
	private static final String TABLE_NAME_ARGS =
		COLUMNS_GRID_NAME + ".{0}.table_name";
	private static final String COLUMN_NAME_ARGS =
		COLUMNS_GRID_NAME + ".{0}.column_name";
	private static final String COLUMN_TYPE_ARGS =
		COLUMNS_GRID_NAME + ".{0}.column_type";

	// Patterns
	private static final String MAP_COLUMNS_EXPRESSIONS_ITEM =
			" item{0}:'{' \"expr\":\"{1}\", \"selStart\":{2}, \"selLength\":{3} '}'";
	/**
	 * The quote pairs are MessageFormat escapes. Each formatted item assigns an expression entry
	 * and, under the same key, the function's URL (argument 4) into two script maps.
	 */
	private static final String MAP_FUNCTIONS_EXPRESSION_ITEM =
			"m_mapExpressions[\"{0}\"] = '''{''' \"expr\":\"{1}\", \"selStart\":{2}, \"selLength\":{3} '''}''';" +
            "m_mapReferences[\"{0}\"] = \"{4}\";";

    // Local property names.
	private static final String STATE_ELEMENT_NAME = "state";

	// JSP variable names.
	private static final String EB_VARIABLE_NAME = "exprBuilder";

	// decoration
	// elements attributes names in resource bandle
	private static final String DEFAULT_X      = "IDS_EBDefaultX";
	private static final String DEFAULT_Y      = "IDS_EBDefaultY";
	private static final String WIDTH         = "IDS_EBWidth";
	private static final String CSS_CLASS      = "EXPRBLD";

	// default position parameters 
	private static final int m_iDefaultX     = 400;
	/**
	 * Fallbacks handed to StringUtils.parseInt when the resource strings for position and width
	 * are read in doStartTagDisplay.
	 */
	private static final int m_iDefaultY     = 300;
	private static final int m_iDefaultWidth = 100;

	// attribute names for submit form function
	private static final String RECENT_FUNCT_ATTR  = "$rfunc";
	/**
	 * Posted ids of the last function picked and of a function whose favorite status is toggled;
	 * doFormSave looks each one up in the functions tree.
	 */
	private static final String FAVORITE_FUNCT_ATTR = "$ffunc";

	// resID of constants and expression description types  
	private static final String strExpressionConstantResID     = "IDS_EBTag_ExpressionConstant";
	/**
	 * These three resource strings are passed in this order to the script's setConstants call.
	 */
	private static final String strResultExpressionConstantResID = "IDS_EBTag_ResultExpressionConstant";
	private static final String strSearchConditionConstantResID = "IDS_EBTag_SearchConditionConstant";

	// resIDs of button captions
	private static final String[] arrButtonsCaptionsResID =
		{ "IDS_EBTag_ButtonCaption_Plus" ,
		  "IDS_EBTag_ButtonCaption_Minus" ,
		  "IDS_EBTag_ButtonCaption_Multiplicate",
		  "IDS_EBTag_ButtonCaption_Divide",
		  "IDS_EBTag_ButtonCaption_Concat",
		  "IDS_EBTag_ButtonCaption_Parenthesis",
		  "IDS_EBTag_ButtonCaption_Constant",
		  "IDS_EBTag_ButtonCaption_ColumnName",
		  "IDS_EBTag_ButtonCaption_SpecialRegister",
		  "IDS_EBTag_ButtonCaption_Function",
		  "IDS_EBTag_ButtonCaption_CaseExpression"
		};

	// resIDs of menu case expression  
	private static final String[] arrMenuCaseExpressionResID =
	    { "IDS_EBTag_MenuCaseExpression_Simple",
		  "IDS_EBTag_MenuCaseExpression_Searched"
		};

	// tree request attributes
	private static final String TREE_TREE_ATTR = "$tree.tree";
	/**
	 * Request attributes that carry the functions tree and its rules while a functions subwindow
	 * is open; doAfterJspIncluded removes both.
	 */
	private static final String TREE_RULES_ATTR = "$tree.rules";
    
	// Tree stuff
	private static final String FUNCTION_ACTION = "selectExpression";

	private static final String FUNCTION_MENU_HELP_ADDFAV = "functmenu_help_addfav";
	private static final String FUNCTION_MENU_HELP_REMFAV = "functmenu_help_remfav";
	private static final String FUNCTION_MENU_ADDFAV      = "functmenu_addfav";
	private static final String FUNCTION_MENU_REMFAV      = "functmenu_remfav";
	/**
	 * Indexed by tree element type. initMappings fills only the TYPE_FUNCTION slot, so every other
	 * type has a null action and menu.
	 */
	private static final String[] TREE_ACTIONS = new String[FunctionsUITreeConst.TYPES_COUNT];
	private static final String[] TREE_MENUS   = new String[FunctionsUITreeConst.TYPES_COUNT];

	/**
	 * Declared after the two arrays, so static initialization in textual order has created both
	 * before this constructor receives them; initMappings then fills the function slot.
	 */
	private static final FunctionsTreeRules TREE_RULES;

	static
	{
		TREE_RULES = new FunctionsTreeRules();
		initMappings();
	}

	private static void initMappings()
	{		
		// only the function (expression) element type has an action and a menu
		TREE_ACTIONS[FunctionsUITreeConst.TYPE_FUNCTION] = FUNCTION_ACTION;
		TREE_MENUS  [FunctionsUITreeConst.TYPE_FUNCTION] = FUNCTION_MENU_HELP_ADDFAV;
	}

	/**
	 * Restores the name to ID and the three attribute fields to the same values their initializers
	 * give, so a reused instance starts like a new one.
	 */
	protected void doClean()
	{
		super.doClean();
		setName(ID);
		
		m_strDefaultTextarea   = null;
		m_bEnableDrag          = true;
		m_bIsUseTextAreaWrapper = true;
	}

	public ExpressionBuilderTag()
	{
		setName(ID);
	}

	private String m_strDefaultTextarea;
	/**
	 * The parsed value is used only when the saved state is missing or default; otherwise the
	 * state's own textarea id wins.
	 */
	public void setDefaultTextarea(String strValue)
	{
		m_strDefaultTextarea = parseExpr(strValue, null);
	}

	private boolean m_bEnableDrag = true;

    public void setEnableDrag(String value)
    {
		m_bEnableDrag = parseExpr(value, true);
    }

	private boolean m_bIsUseTextAreaWrapper = true;

    public void setIsUseTextAreaWrapper(String value)
    {
        m_bIsUseTextAreaWrapper = parseExpr(value, false);
    }

	public String getJspName()
	{
		return "ExpressionBuilderUI";
	}

	/**
	 * Prints one script block that builds and configures the widget and publishes request
	 * attributes for the page, then lets the body run. Nothing is printed when no state keeper is
	 * found.
	 */
	public int doStartTagDisplay() throws ServletException, IOException
	{
		// The keeper class is loaded on first use and cached in a static field; the same lookup
		// appears in doFormSave and doFormProcess.
		ExpressionBuilderStateKeeper stateKeeper = (ExpressionBuilderStateKeeper) 
			getActiveDocument(stateKeeperClass == null
			              ? (stateKeeperClass = loadClass("com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderStateKeeper"))
			              : stateKeeperClass
			              , false);
		// Without a keeper, no attributes are set and no script is written.
		if (stateKeeper==null)
			return SKIP_BODY;

		int iDefaultX = StringUtils.parseInt(getResourceString(DEFAULT_X), m_iDefaultX);
		int iDefaultY = StringUtils.parseInt(getResourceString(DEFAULT_Y), m_iDefaultY);
		int iWidth    = StringUtils.parseInt(getResourceString(WIDTH)     , m_iDefaultWidth);

		String strImageUrl =
			new StringBuffer()
					.append(getJsp().getAppHttpRootUrl())
					.append(getWebSessionContext().getImagesUrl())
					.toString();

		String strLastParameters;
		ExpressionBuilderState state;

		state = stateKeeper.getExpressionBuilderState();
		// Default layout: hidden, selection start -1 with length 0, no subwindow, and subwindow
		// coordinates -1. The argument order must match the saved-state branch below.
		if ((state==null) || state.isDefault())
		{
			strLastParameters =
			  JScriptUtil.createParamString (
				new Object [] {
					new JScriptObject("FW"),  // pre-defined object name in the JavaScript
					ID,
					new Integer(iDefaultX),
					new Integer(iDefaultY),
					Boolean.FALSE,
					new Integer(-1),
					new Integer(0),
					m_strDefaultTextarea,
					null,
					new Integer(-1),
					new Integer(-1),
					new Integer(iWidth),
					CSS_CLASS
				}
			  );
		}
		else
		{
			strLastParameters =
			  JScriptUtil.createParamString (
				new Object [] {
					new JScriptObject("FW"), // pre-defined object name in the JavaScript
					ID,
					new Integer(state.getX()),
					new Integer(state.getY()),
					new Boolean(state.getVisibility()),
					new Integer(state.getSelectionStart()),
					new Integer(state.getSelectionSize()),
					state.getTextareaID(),
					state.getSubwindowID(),
					new Integer(state.getSubwindowX()),
					new Integer(state.getSubwindowY()),
					new Integer(iWidth),
					CSS_CLASS
				}
			  );

			String strSubwindowId = state.getSubwindowID();
			if (strSubwindowId != null)
			{
				setRequestAttribute(SUBWINDOW_ID_ATTR, strSubwindowId);
				// Subwindow ids are compared with the same literals in doFormSave and
				// doFormProcess.
				if (strSubwindowId.equals("FunctionsSubwindowId"))
				{
					setRequestAttribute(IS_FUNCTIONS_SUBWINDOW_ATTR, true);
					setRequestAttribute(TREE_TREE_ATTR, state.getFunctionsTree());
					setRequestAttribute(TREE_RULES_ATTR, TREE_RULES);
				}
				else if (strSubwindowId.equals("ColumnsSubwindowId"))
				{
					setRequestAttribute(IS_COLUMNS_SUBWINDOW_ATTR, true);
					ColumnDescription[] arColumns = state.getColumnsList();
					// getColumnsList must return an array here; doFormProcess is where the state
					// gets the list from the columns provider.
					int iAmount = arColumns.length;
					setRequestAttribute(COLUMNS_AMOUNT, iAmount);

					StringBuffer sbExpressions = new StringBuffer(256);
					// Builds a script object literal with one itemN entry per column; an empty
					// column list yields "{ };".
					sbExpressions.append("{ ");
					for (int i = 0; i < iAmount; i++)
					{
						Object[] objArgs = new Object[] { String.valueOf(i) };

						setRequestAttribute(
							MessageFormat.format(COLUMN_VALUE_ARGS, objArgs),
							objArgs[0]);
						setRequestAttribute(
							MessageFormat.format(TABLE_NAME_ARGS, objArgs),
							arColumns[i].getTableName());
						setRequestAttribute(
							MessageFormat.format(COLUMN_NAME_ARGS, objArgs),
							arColumns[i].getName());
						setRequestAttribute(
							MessageFormat.format(COLUMN_TYPE_ARGS, objArgs),
							arColumns[i].getType());	

						// A length of 2 means only the opening "{ " is present, so the separator
						// goes before every item except the first.
						if (sbExpressions.length() > 2)
							sbExpressions.append(", ");
						// build representation of the column
						String strColumn = buildColumnNameForSubstitution(arColumns[i]);
						// Example: alias T1 and column DEPT give "T1.DEPT", formatted for index 0
						// as item0:{ "expr":"T1.DEPT", "selStart":7, "selLength":0}. The text is
						// encoded with JavaSourceCodec for the quoted value, while the length
						// comes from the unencoded text.
						sbExpressions.append(MessageFormat.format(MAP_COLUMNS_EXPRESSIONS_ITEM,
							objArgs[0], JavaSourceCodec.encode(strColumn), String.valueOf(strColumn.length()), "0"));
					}
					sbExpressions.append("};");

					setRequestAttribute(MAP_EXPRESSIONS_ATTR, sbExpressions.toString());
				}
			}
		}

		// Unlike the subwindow attributes, these two are set on every rendering that found a
		// keeper.
		setRequestAttribute(CONTROL_NAME        , getFullName());
		setRequestAttribute(EXPR_BUILDER_ID_ATTR, ID);

		StringBuffer sb = new StringBuffer(255);

		sb.append("<script language=\"JavaScript1.2\" type=\"text/javascript\">");
		// The page gets one exprBuilder variable, so the setter calls that follow all configure
		// that single object.
		sb.append("\n\tvar ").append(EB_VARIABLE_NAME).append(" = new jsExpressionBuilder(").append(strLastParameters).append(");\n\t");

		sb.append(EB_VARIABLE_NAME).append(".setConstants").append('(')
				.append(JScriptUtil.createParamString (
						new Object[] {
							getResourceString(strExpressionConstantResID),
							getResourceString(strResultExpressionConstantResID),
							getResourceString(strSearchConditionConstantResID)
							}));
		sb.append(");\n\t");

		sb.append(EB_VARIABLE_NAME).append(".setButtonsText").append('(');

		Object[] arButtonsCaptions = new Object[arrButtonsCaptionsResID.length];
		for (int i=0 ; i < arButtonsCaptions.length ; i++)
			arButtonsCaptions[i] = getResourceString(arrButtonsCaptionsResID[i]);
		sb.append(JScriptUtil.createParamString(arButtonsCaptions));
		sb.append(");\n\t");

		sb.append(EB_VARIABLE_NAME).append(".setMenuCaseExpressionsCaptions").append('(');

		Object[] arMenutCaseExpressionsCaptions = new Object[arrMenuCaseExpressionResID.length];
		for (int i=0 ; i < arMenutCaseExpressionsCaptions.length ; i++)
			arMenutCaseExpressionsCaptions[i] = getResourceString(arrMenuCaseExpressionResID[i]);
		sb.append(JScriptUtil.createParamString(arMenutCaseExpressionsCaptions));
		sb.append(");\n\t");
        
		sb.append(EB_VARIABLE_NAME).append(".setStateHolderElement(\"").
		   append(getFullName(STATE_ELEMENT_NAME)).append("\");\n\t");

		// The booleans are appended as the literals true or false.
		sb.append(EB_VARIABLE_NAME).append(".setEnableDrag(").append(m_bEnableDrag).append(");\n\t");
		sb.append(EB_VARIABLE_NAME).append(".setSubmitAction(\"expressionBuilderSubmit();\");\n\t");
		sb.append(EB_VARIABLE_NAME).append(".setImagesPath('").append(strImageUrl).append("');\n\t");
		sb.append(EB_VARIABLE_NAME).append(".setIsUseTextareaWrapper(").append(m_bIsUseTextAreaWrapper).append(");\n\t");
		// register is emitted last, after every setter has been called.
		sb.append(EB_VARIABLE_NAME).append(".register();");

		sb.append("\n");
		sb.append("</script>");
		print(sb);

		return EVAL_BODY_INCLUDE;
	}

	/**
	 * A non-empty alias is used before the table name; if both are null or empty, the result is
	 * just the column name.
	 */
	private String buildColumnNameForSubstitution(ColumnDescription columnDesc) {
		String strColumn = "";
		String strTableAlias = columnDesc.getTableAlias();
		String strTableName = columnDesc.getTableName();
		String strColumnName = columnDesc.getName();
		if (strTableAlias != null && strTableAlias.length() > 0)
			strColumn += strTableAlias  + ".";
		else if (strTableName != null && strTableName.length() > 0)
			strColumn += strTableName  + ".";
		strColumn += strColumnName;
		return strColumn;
	}

	/**
	 * Clears the request attributes that doStartTagDisplay set for the included page, so a later
	 * include in the same request does not see this widget's subwindow flags, column map or tree.
	 */
	public void doAfterJspIncluded()
	{
		removeRequestAttribute(COLUMNS_AMOUNT);
		removeRequestAttribute(IS_FUNCTIONS_SUBWINDOW_ATTR);
		removeRequestAttribute(IS_COLUMNS_SUBWINDOW_ATTR);
		removeRequestAttribute(MAP_EXPRESSIONS_ATTR);
		removeRequestAttribute(EXPR_BUILDER_ID_ATTR);
		removeRequestAttribute(TREE_TREE_ATTR);
		removeRequestAttribute(TREE_RULES_ATTR);
	}

	/**
	 * Applies posted recent and favorite function picks to the tree held by the current state,
	 * then replaces the state with one parsed from the posted $state string. The tree the old
	 * state held is not copied into the new object here.
	 */
	public void doFormSave() throws ServletException, IOException
	{
		ExpressionBuilderStateKeeper stateKeeper = (ExpressionBuilderStateKeeper) 
			getActiveDocument(stateKeeperClass == null
			              ? (stateKeeperClass = loadClass("com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderStateKeeper"))
			              : stateKeeperClass
			              , false);
		if (stateKeeper==null)
			return;

		// update recent and favorite functions in tree
		ExpressionBuilderState state = stateKeeper.getExpressionBuilderState();
		if (state != null)
		{
			String strSubwindowId = state.getSubwindowID();
			// Calling equals on the literal means a null subwindow id simply fails the test.
			if ("FunctionsSubwindowId".equals(strSubwindowId))
			{
				FunctionsUITree tree = (FunctionsUITree)state.getFunctionsTree();
				if (tree != null)
				{
					// A missing attribute becomes an empty id; the tree changes only when the
					// lookup returns an element.
					String strID = findAttribute(RECENT_FUNCT_ATTR, "");
					UITreeElement e = TreeTag.getElementById(tree, strID);
					if (e != null)
					{
						tree.addRecentFunction(e);
					}

					strID = findAttribute(FAVORITE_FUNCT_ATTR, "");
					e = TreeTag.getElementById(tree, strID);
					if (e != null)
					{
						// Acts as a toggle: a function already in the favorites category is
						// removed, and any other function is added.
						int categoryID = ((FunctionDescription)e.getContent()).getCategoryID();
						if (categoryID != FunctionPicker.iCategoryFavorites)
						{
							tree.addFavoriteFunction(e);
						}
						else
						{
							tree.removeFavoriteFunction(e);
						}
					}
				}
			}
		}
		// Reached whenever a keeper exists, whether or not the function updates ran; an absent
		// $state becomes an empty string for loadFromString.
		String s = findAttribute(STATE_ATTR, "");
		state = new ExpressionBuilderState();
		state.loadFromString(s);
		stateKeeper.setExpressionBuilderState(state);
	}

	/**
	 * For a saved, non-default state with an open subwindow, fetches the functions tree or the
	 * column list from its provider document and stores it on the state. doStartTagDisplay later
	 * reads these values.
	 */
	public void doFormProcess() throws ServletException, IOException
	{

		ExpressionBuilderStateKeeper stateKeeper = (ExpressionBuilderStateKeeper)
						getActiveDocument(
									  stateKeeperClass == null
									? (stateKeeperClass = loadClass("com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderStateKeeper"))
					 		 	  : stateKeeperClass
									, false);
		// Catching Throwable also routes a NoClassDefFoundError from loadClass or a failed
		// provider cast to processException.
		try
		{
			if (stateKeeper==null)
				return;

			ExpressionBuilderState state =
					stateKeeper.getExpressionBuilderState();
			if ((state==null) || state.isDefault())
				return;

			String strSubwindowId = state.getSubwindowID();
			if (strSubwindowId != null)
			{
				if (strSubwindowId.equals("FunctionsSubwindowId"))
				{
					state.setFunctionsTree(
									    ((ExpressionBuilderFunctionsTreeProvider)
							 	  	  getActiveDocument(
									  functionsTreeProviderClass == null
									? (functionsTreeProviderClass = loadClass("com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderFunctionsTreeProvider"))
					 		 	  : functionsTreeProviderClass
									, false)).getFunctionsTree());
				}	
				else if (strSubwindowId.equals("ColumnsSubwindowId"))
				{
					state.setColumnsList(
									    ((ExpressionBuilderColumnsListProvider)
							 	  	  getActiveDocument(
									  columnsListProviderClass == null
									? (columnsListProviderClass = loadClass("com.ibm.qmf.taglib.query.ExpressionBuilder.ExpressionBuilderColumnsListProvider"))
					 		 	  : columnsListProviderClass
									, false)).getColumnsList());
				}
			}
		}
		catch(Throwable e)
		{
			processException(e);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the same message.
	 */
	static Class loadClass(String strClassName)
	{
		try
		{
			return Class.forName(strClassName);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Tree rules for the functions subwindow: function elements get script text and a context menu
	 * chosen by favorite status and help URL, and other element types fall back to
	 * DefaultTreeRules.
	 */
	private static final class FunctionsTreeRules extends DefaultTreeRules
	{
		public FunctionsTreeRules()
		{
			super(null, TREE_ACTIONS, TREE_MENUS, null);
		}

		public String getExtraText(UITreeElement element)
		{
			switch(element.getElementType())
			{
				case FunctionsUITreeConst.TYPE_FUNCTION:
				{
					FunctionDescription func = (FunctionDescription)element.getContent();
					int iSelStart  = func.getStartSelectionPos();
					// The end position is inclusive, e.g. start 4 and end 9 give a length of 6.
					int iSelLength = func.getEndSelectionPos() - iSelStart + 1;

					// The literal "{2}" is passed as argument 0, so the generated script keeps a
					// "{2}" placeholder as the map key; the tree renderer is expected to fill it
					// in a later formatting pass. Doubled quotes in the pattern survive as literal
					// braces for that second pass; the insert text is quoted for it, so the braces
					// of an escape such as "{FN ASCII( ... )}" stay text.
					return MessageFormat.format(MAP_FUNCTIONS_EXPRESSION_ITEM, "{2}", 
						"'" + func.getInsertText().replace("'", "''") + "'", String.valueOf(iSelStart), String.valueOf(iSelLength),
						func.getURL());
				}
				default:
				{
					return super.getExtraText(element);
				}
			}
		}


		/**
		 * Favorites get a remove menu and other functions get an add menu; each uses the help
		 * variant only when the function has a URL.
		 */
		public String getMenuName(UITreeElement element)
		{
			String strName = null;
			// menu is shown each time since favorites alway present.
			if (element.getElementType() == FunctionsUITreeConst.TYPE_FUNCTION)
			{
				FunctionDescription func = (FunctionDescription)element.getContent();
				if (func.getCategoryID() == FunctionPicker.iCategoryFavorites)
				{
					strName = func.getURL() != null
						? FUNCTION_MENU_HELP_REMFAV
						: FUNCTION_MENU_REMFAV;
				}
				else
				{
					strName = func.getURL() != null
						? FUNCTION_MENU_HELP_ADDFAV
						: FUNCTION_MENU_ADDFAV;
				}
			}
			else
			{
				strName = super.getMenuName(element);
			}
			return strName;
		}
	}

	/**
	 * Lazily filled caches for the classes passed to getActiveDocument; each is set on the first
	 * call that finds it null.
	 */
	static Class stateKeeperClass;
	static Class functionsTreeProviderClass;
	static Class columnsListProviderClass;
}
