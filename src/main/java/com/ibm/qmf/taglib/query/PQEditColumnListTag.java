/*
 * Renders and processes the page where a user adds a column to a prompted query or edits one,
 * backed by the active PQEditColumnListDocument. On display, doStartTagDisplay copies the
 * document's column list, editor choice, summary-function choices and any values being edited into
 * request attributes for the JSP, and doAfterJspIncluded removes the scalar ones. On submit,
 * doFormSave clears the document's first-display flag, and doFormProcess either closes the dialog
 * or applies the submitted column, expression, alias and summary function to the document. The
 * form values travel under the shared "$..." attribute names, which clearAttributes drops from
 * both session and request scope.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.DetectTagInfo;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.htmlext.grid.GridTag;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class PQEditColumnListTag
    extends BaseTag
    implements PersistientFormProcessor, UI, NameSpace
{
    
    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Example Holdings\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
    
    private static final String DEFAULT_NAME = "edit_pq_column_list"; //$NON-NLS-$1
    
    private static final String QUERY_TEXT_EDITOR_ID_ATTR = "$editor_id";
    private static final String INCLUDE_EXPR_BUILDER_ATTR = "$isIncludeExpressionBuilder";
    private static final String IS_USE_APPLET_ATTR = "$isUseApplet";

    private static final String  TEXTFIELD_NAME = "expression";
    private static final String  STANDART_EDITOR = TEXTFIELD_NAME;
    private static final String  APPLET_EDITOR = TEXTFIELD_NAME + ".editor";
    
    public final static String COLUMNS_GRID_NAME = "$columns_list";
    public final static String COLUMNS_GRID_VALUE = "$columns_list";
    public final static String COLUMNS_AMOUNT = "$columns_list.to";
    public final static String COLUMN_VALUE_ARGS = "$columns_list.{0}";
    public final static String TABLE_NAME_ARGS = "$columns_list.{0}.table_name";
    public final static String COLUMN_NAME_ARGS = "$columns_list.{0}.column_name";
    public final static String COLUMN_TYPE_ARGS = "$columns_list.{0}.column_type";
    public final static String COLUMN_LABEL_ARGS = "$columns_list.{0}.column_label";
    public final static String COMMENT_ARGS = "$columns_list.{0}.comment";
    public final static String IS_CANCEL_BUTTON = "$is_cancel";
    public final static String IS_EDITING = "$is_editing";
    public final static String EXPRESSION_VALUE = "$expression";
    public final static String ALIAS_VALUE = "$column_alias";
    public final static String SUMMARY_FUNCTION = "$summary_function";
    public final static String SUMMARY_FUNCTIONS_VALUES = "$summary_function.{0}";
    public final static String SUMMARY_FUNCTIONS_NAMES_ARGS =
        SUMMARY_FUNCTIONS_VALUES + ".name";
    public static final String[] arrSummaryFunctionsResId = {
        "IDS_PQEditColumnListTag_SummaryFunctionNone",
        "IDS_PQEditColumnListTag_SummaryFunctionAverage",
        "IDS_PQEditColumnListTag_SummaryFunctionCount",
        "IDS_PQEditColumnListTag_SummaryFunctionMax", 
        "IDS_PQEditColumnListTag_SummaryFunctionMin",
        "IDS_PQEditColumnListTag_SummaryFunctionSum"};
    public final static String SUMMARY_FUNCTION_AMOUNT = "$summary_function.to";

    private static final String BUTTON_ADD_CHANGE = "$add_change";
    private static final String BUTTON_CANCEL_CLOSE = "$cancel_close";
    	
    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }
    
    public PQEditColumnListTag()
    {
        setName(DEFAULT_NAME);
    }

    public java.lang.String getJspName()
    {
        return "PQEditColumnListUI"; //$NON-NLS-$1
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        // The document class is loaded once and cached in the static activeDocumentClass. Every
        // method here resolves the active document through that cached class.
        PQEditColumnListDocument doc = (PQEditColumnListDocument)getActiveDocument(activeDocumentClass
                == null
                ? (activeDocumentClass = loadClass("com.ibm.qmf.taglib.query.PQEditColumnListDocument"))
                : activeDocumentClass);

       QMFSessionContext ctx =
       getWebSessionContext();
       NLSLocalizator nlsLoc = ctx.getLocalizator();

       
        if (doc.getPromptedQuery() != null)
        {
            // On the first display, leftover form values from an earlier use of the dialog are
            // dropped, so the fields start empty or take the document's values set below.
            if (doc.isFirstDisplay())
                clearAttributes();

            DetectTagInfo bi =
                (DetectTagInfo)findAttribute( "$_DetectTagInfo" );
            // Without detection info, only the expression-builder flag is published. The applet
            // flag and editor id are then left unset.
            if ( bi != null ) {
                setRequestAttribute( INCLUDE_EXPR_BUILDER_ATTR, bi.canShowExpressionBuilder() );
                // Browsers that support selection traversal get the plain text field "expression".
                // Other browsers get the applet editor, addressed as "expression.editor", and the
                // editor id gives the JSP the matching element name.
                if ( bi.browserIsSelectionTraversable() ) {
                    setRequestAttribute(IS_USE_APPLET_ATTR, false );                    
                    setRequestAttribute( QUERY_TEXT_EDITOR_ID_ATTR, getFullName( STANDART_EDITOR ) );
                }
                else {
                    setRequestAttribute(IS_USE_APPLET_ATTR,  true);
                    setRequestAttribute( QUERY_TEXT_EDITOR_ID_ATTR, getFullName(APPLET_EDITOR) );                                        
                }
            } else {
                setRequestAttribute( INCLUDE_EXPR_BUILDER_ATTR, false );
            }

            setRequestAttribute( "$is_editing", doc.isEditing() );
            setRequestAttribute(IS_CANCEL_BUTTON,doc.isFirstDisplay());

            ColumnDescription colList[] = doc.getColumnsListEx();
            int cols = colList.length;
            // The JSP reads this count and then the indexed attributes below, for example
            // "$columns_list.0.table_name" up to index count - 1.
            setRequestAttribute("$columns_list.to", cols);//$NON-NLS-$1
            
			Object arrArgs[];
            for (int i = 0; i < cols; i++)
            {
                // The index is passed as a String, so MessageFormat inserts it as is. A number
                // argument would be locale-formatted, so 1000 would become "1,000" and the
                // attribute names would no longer match the JSP's.
                arrArgs = new Object[]{String.valueOf(i)};
                setRequestAttribute( MessageFormat.format(COLUMN_VALUE_ARGS, arrArgs),
                                     colList[i].getValue());
                setRequestAttribute( MessageFormat.format(TABLE_NAME_ARGS, arrArgs),
                                     colList[i].getTableName());
                setRequestAttribute( MessageFormat.format(COLUMN_NAME_ARGS, arrArgs),
                                     colList[i].getName());
                setRequestAttribute( MessageFormat.format(COLUMN_TYPE_ARGS, arrArgs),
                                     colList[i].getType());
                setRequestAttribute( MessageFormat.format(COLUMN_LABEL_ARGS, arrArgs),
                                     colList[i].getLabel());
                setRequestAttribute( MessageFormat.format(COMMENT_ARGS, arrArgs),
                                     colList[i].getComment());
            }
            // Current values are prefilled only when editing and only on the first display. After
            // the first submit, doFormSave clears that flag, so the values the user typed are not
            // overwritten.
            if (doc.isEditing() && doc.isFirstDisplay())
            {
                setRequestAttribute(COLUMNS_GRID_VALUE, doc.getSelectedColumnValue());
                setRequestAttribute(EXPRESSION_VALUE,doc.getExpression());
                setRequestAttribute(ALIAS_VALUE, doc.getAlias());
            }

			Object arr[];
            String strTmp;
            int iSzFn = arrSummaryFunctionsResId.length;
            setRequestAttribute("$summary_function.to",iSzFn);
            // Each choice's value is its index minus one: None is -1, Average 0, Count 1, Max 2,
            // Min 3 and Sum 4. None's -1 matches the default that doFormProcess uses when no
            // function was submitted.
            for (int j = 0; j < iSzFn; j++)
			{

            	strTmp = WER.getResourceString(nlsLoc,arrSummaryFunctionsResId[j]);
                arr = new Object[] {String.valueOf(j)};
					setRequestAttribute(
						MessageFormat.format(
							SUMMARY_FUNCTIONS_VALUES,
							arr),
						j - 1);
				setRequestAttribute(
					MessageFormat.format(
						SUMMARY_FUNCTIONS_NAMES_ARGS,
						arr),
						strTmp);
			}                        
        }
        // The body is included whether or not the document has a prompted query.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Runs after the JSP has rendered. It removes the flags, counts and edit values published for
     * this request.
     */
    public void doAfterJspIncluded()
    {
        removeRequestAttribute(IS_EDITING);
        removeRequestAttribute(IS_CANCEL_BUTTON);
		
        removeRequestAttribute(COLUMNS_AMOUNT);
        removeRequestAttribute(COLUMNS_GRID_NAME);
        removeRequestAttribute(EXPRESSION_VALUE);
        removeRequestAttribute(ALIAS_VALUE);

        removeRequestAttribute(SUMMARY_FUNCTION_AMOUNT);
        removeRequestAttribute(SUMMARY_FUNCTION);
	}
	
    /**
     * Marks the document as no longer on its first display. From then on, doStartTagDisplay
     * neither clears the form values nor prefills them.
     */
    public void doFormSave() throws ServletException, IOException
    {
        PQEditColumnListDocument activedoc = (PQEditColumnListDocument)getActiveDocument(activeDocumentClass
                == null
                ? (activeDocumentClass = loadClass("com.ibm.qmf.taglib.query.PQEditColumnListDocument"))
                : activeDocumentClass);
        activedoc.setIsFirstDisplay(false);
    }

    public void doFormProcess() throws ServletException, IOException
    {
        DocumentList doclist = getDocumentList(activeDocumentClass == null
                ? (activeDocumentClass = loadClass("com.ibm.qmf.taglib.query.PQEditColumnListDocument"))
                : activeDocumentClass);
        try
        {
            // Both close buttons discard the dialog's document without applying anything.
            if (isButtonPressed("$close") || 
                isButtonPressed(BUTTON_CANCEL_CLOSE)
               )
                doclist.removeActiveDocument();
            else if (isButtonPressed(BUTTON_ADD_CHANGE) ||
                     GridTag.isGridSubmitted(COLUMNS_GRID_NAME, this)
                    )
            {
                PQEditColumnListDocument doc =
                        (PQEditColumnListDocument)getActiveDocument(activeDocumentClass == null
                        ? (activeDocumentClass = loadClass("com.ibm.qmf.taglib.query.PQEditColumnListDocument"))
                        : activeDocumentClass);
                // applyChanges returns null on success. Otherwise it returns problem text, which
                // is thrown and passed to processException through the catch below.
                String strProblems =
                        doc.applyChanges(
                        findAttribute(COLUMNS_GRID_NAME, ""),//$NON-NLS-$1
                        findAttribute(EXPRESSION_VALUE, ""),//$NON-NLS-$1
                        findAttribute(ALIAS_VALUE, ""),//$NON-NLS-$1
                        findAttribute(SUMMARY_FUNCTION, -1));//$NON-NLS-$1
                if (strProblems != null)
                    throw new RuntimeException(strProblems);
                // Editing changes one existing column, so the dialog closes. Adding leaves it open
                // with cleared fields and a success message, ready for the next column.
                if (doc.isEditing())
                    doclist.removeActiveDocument();
                else
                {
                    clearAttributes();
					doc.clear();
					getWebSessionContext().addInformation("&IDS_PQEditColumnListTag_Success_AddColumns");
                }
            }
        }
        catch (Exception ex)
        {
            processException(ex);
        }

    }
    
    /**
     * Each value is removed from both scopes, because persisted form values can survive in the
     * session across requests.
     */
    private void clearAttributes()
    {
        removeSessionAttribute(COLUMNS_GRID_VALUE);
        removeRequestAttribute(COLUMNS_GRID_VALUE);
		
        removeSessionAttribute(ALIAS_VALUE);
        removeRequestAttribute(ALIAS_VALUE);
       
        removeSessionAttribute(SUMMARY_FUNCTION);
        removeRequestAttribute(SUMMARY_FUNCTION);
        
        removeSessionAttribute(EXPRESSION_VALUE);
        removeRequestAttribute(EXPRESSION_VALUE);
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * class can be loaded inline in expressions.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class activeDocumentClass;
}
