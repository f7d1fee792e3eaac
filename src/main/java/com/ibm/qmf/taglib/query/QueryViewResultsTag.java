/*
 * JSP tag that renders the results view of the active QueryViewResultsDocument and handles clicks
 * on its grid cells. At display time it takes the document's cached state, or the generator's live
 * progress if initState has set none. It publishes that state and the fetch, paging and layout
 * flags as request attributes for the included page, and doAfterJspIncluded removes part of them.
 * On form submit it either opens the report wizard or applies an expand/collapse cell command to
 * the generator. It then invalidates the cached structure tree if the grid changed and resumes
 * generation.
 */
package com.ibm.qmf.taglib.query;

import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.generators.GridGenerator;
import com.ibm.qmf.util.Profiler;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/*
 * <p>
 * Tag handler for the query view results UI.
 * </p>
 */

public class QueryViewResultsTag extends BaseTag
    implements UI, NameSpace, PersistientFormProcessor
{
    /**
     * Name used by the public constructor and set again by doClean.
     */
    private final static String DEFAULT_NAME = "viewresults";

    // local attributes
    private final static String STATE_ATTR = "$state";
    /**
     * The three values the page can find in the $state request attribute.
     */
    private final static String STATE_RUNNING = "running";
    private final static String STATE_RESULTS = "results";
    private final static String STATE_ERROR = "error";
    /**
     * Request attribute names read by the included page.
     */
    private final static String FETCHED_ATTR = "$fetched";
    private final static String RSOPEN_ATTR = "$rsopen";
    private final static String VERTNO_ATTR = "$vertno";
    private final static String HORIZNO_ATTR = "$horizno";
    private final static String SPLIT_VERTICAL_ATTR = "$splitvert";
    private final static String SPLIT_HORIZONTAL_ATTR = "$splithoriz";
    private final static String SPLIT_ANY_ATTR = "$splitany";
    private final static String DISPLAY_MAIN_ACTIONS_ATTR = "$displaybuttons";
    private final static String DISPLAY_REPORT_ALLOWED_ATTR = "$displayreport";
    private final static String MAXIMIZE_REPORT_URL = "$maximizeurl";
    
    // operation attributes
    private final static String GRID_CELL_ACTION_ATTR = "$cellaction";
    /**
     * Cell action codes posted in $cellaction; each selects one generator call in doFormProcess.
     */
    private final static String GRID_CELL_BREAK_EXPAND = "be";
    private final static String GRID_CELL_BREAK_COLLAPSE = "bc";
    private final static String GRID_CELL_ACROSS_EXPAND = "ae";
    private final static String GRID_CELL_ACROSS_COLLAPSE = "ac";
    private final static String GRID_CELL_COL_EXPAND = "ce";
    private final static String GRID_CELL_ROW_EXPAND = "re";
    /**
     * The two parts of a clicked cell's id: a numeric first part and a string second part.
     */
    private final static String CELL_ID0_ATTR = "$cellid0";
    private final static String CELL_ID1_ATTR = "$cellid1";
  
    /**
     * Sets the default name again after the base cleanup, so a reused tag still has it.
     */
    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    public QueryViewResultsTag()
    {
        this(true);
    }

    /**
     * Subclasses pass false to keep a name of their own.
     */
    protected QueryViewResultsTag(boolean bWithDefaultName)
    {
        if (bWithDefaultName)
        {
            setName(DEFAULT_NAME);
        }
    }

    public String getJspName()
    {
        return "QueryViewResultsUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        Profiler.measure("QUERY_VIEW_RES_BEGIN");

        QueryViewResultsDocument document = (QueryViewResultsDocument)
            getActiveDocument(QueryViewResultsDocument.class);
        AsynchronousInfo state = document.getState();
        boolean bPageReady = document.isPageReady();
        // No cached state means initState has not set one; the generator's live progress is used
        // instead, or the error state when there is no generator.
        if (state == null)
        {
            if (document.getGenerator() != null)
            {
                state = document.getGenerator().getProgress();
            }
            else
            {
                setRequestAttribute(STATE_ATTR, STATE_ERROR);
                return TagSupport.EVAL_BODY_INCLUDE;
            }
        }
        // Since the document's isPageReady is always false, only a completed state reaches the
        // results branch.
        if (state.isCompleted() || bPageReady)
        {
            setRequestAttribute(STATE_ATTR, STATE_RESULTS);
            setRequestAttribute(FETCHED_ATTR, document.getNumFetched());
            setRequestAttribute(RSOPEN_ATTR, document.isResultSetOpen());

            boolean bDisplayMainActions;
            boolean bDisplayReportAllowed;
            boolean bIsPaged;
            int vertNo;
            int horizNo;
            boolean splitVert;
            boolean splitHoriz;
            boolean splitAny;
            File render = null;

            GridGenerator generator = document.getGridGenerator();
            // While the index page is requested, the main actions are hidden and no file is picked
            // for the maximize link.
            bDisplayMainActions = !generator.isIndexRequested();
            FilesBundle bundle = ((AsynchronousGenerator)generator).getOutputBundle();
            // Paged output shows the requested page. Unpaged output uses the bundle's primary
            // file, or page (1,1) when pages exist in both directions, e.g. 3 row pages by 2
            // column pages.
            if (bDisplayMainActions==true)
            {
                if (generator.isAnyPaged())
                {
                    render = generator.getRequestedPage();
                } 
                else
                {
                    render = bundle.getPrimaryFile();
                    if (render == null)
                    {
                        if (generator.getCountGeneratedPagesRows()>0 &&
                            generator.getCountGeneratedPagesCols()>0)
                        {
                            render = generator.getPage(1, 1);
                        }
                    }
                }
            }
            // Without a file no maximize URL is set, so the page must handle its absence.
            if (render!=null)
            {
                String url = bundle.getAbsoluteURL(render);
                setRequestAttribute(MAXIMIZE_REPORT_URL, url);
            }
            bIsPaged = generator.isRowPaged();
            splitHoriz = generator.isColPaged();
            // A vertical split follows row paging and a horizontal split follows column paging;
            // splitAny is true if either holds.
            splitVert = bIsPaged;
            splitAny  = splitVert || splitHoriz;

            vertNo = generator.getRequestedPageRow();
            horizNo= generator.getRequestedPageCol();
                
            // OLAP results never allow the report display.
            bDisplayReportAllowed = !document.isOlap();
            
            setRequestAttribute(DISPLAY_MAIN_ACTIONS_ATTR, bDisplayMainActions);
            setRequestAttribute(DISPLAY_REPORT_ALLOWED_ATTR, bDisplayReportAllowed);
            setRequestAttribute(SPLIT_ANY_ATTR, splitAny);
            setRequestAttribute(SPLIT_VERTICAL_ATTR, splitVert);
            setRequestAttribute(SPLIT_HORIZONTAL_ATTR, splitHoriz);
            setRequestAttribute(VERTNO_ATTR, vertNo);
            setRequestAttribute(HORIZNO_ATTR, horizNo);
        }
        else
        {
            // A state that is neither completed nor executing is shown as an error.
            if (state.isExecuting())
            {
                setRequestAttribute(STATE_ATTR, STATE_RUNNING);
            }
            else
            {
                setRequestAttribute(STATE_ATTR, STATE_ERROR);
            }
        }

        return TagSupport.EVAL_BODY_INCLUDE;
    }

    /**
     * Removes the state, fetch and display flags; the split, page-number and maximize URL
     * attributes are not removed here.
     */
    public void doAfterJspIncluded()
    {
        removeRequestAttribute(STATE_ATTR);
        removeRequestAttribute(FETCHED_ATTR);
        removeRequestAttribute(RSOPEN_ATTR);
        removeRequestAttribute(DISPLAY_MAIN_ACTIONS_ATTR);
        removeRequestAttribute(DISPLAY_REPORT_ALLOWED_ATTR);
    }

    //------------------------------------------------------------------------

    public void doFormSave() throws ServletException, IOException
    {
    }

    public void doFormProcess() throws ServletException, IOException
    {
        // The cell action is removed from the session right after reading, so the same command is
        // not replayed on the next submit.
        String cmd = findAttribute(GRID_CELL_ACTION_ATTR, "");
        removeSessionAttribute(GRID_CELL_ACTION_ATTR);
        
        // When the report button is pressed, the report wizard opens and any cell action in the
        // same submit is ignored.
        if(isButtonPressed("$report"))
        {
			removeSessionAttribute("$report");
			WebSessionContext ctx = getWebSessionContext();
			ctx.getOperations().showReportWizard();
        } 
        else if (cmd.length() > 0)
        {
            try
            {
                QueryViewResultsDocument doc = (QueryViewResultsDocument)
                    getActiveDocument(QueryViewResultsDocument.class);
                GridGenerator generator = doc.getGridGenerator();

                // Missing cell ids default to 0 and an empty string.
                int vert = findAttribute(CELL_ID0_ATTR, 0);
                String id1 = findAttribute(CELL_ID1_ATTR, "");
                
                // Each generator call returns whether the grid structure changed; unknown codes
                // leave this false.
                boolean treeChanged = false;
                if (cmd.equals(GRID_CELL_BREAK_EXPAND))
                {
                    treeChanged = generator.collapseBreak(vert, id1);
                }
                else if (cmd.equals(GRID_CELL_BREAK_COLLAPSE))
                {
                    treeChanged = generator.collapseBreak(vert, id1);
                }
                else if (cmd.equals(GRID_CELL_ACROSS_EXPAND))
                {
                    treeChanged = generator.collapseAcross(vert, id1);
                }
                else if (cmd.equals(GRID_CELL_ACROSS_COLLAPSE))
                {
                    treeChanged = generator.collapseAcross(vert, id1);
                }
                else if (cmd.equals(GRID_CELL_COL_EXPAND))
                {
                    treeChanged = generator.expandColumn(vert, id1);
                }
                else if (cmd.equals(GRID_CELL_ROW_EXPAND))
                {
                    treeChanged = generator.expandRow(vert, id1);
                }
                // Drops the cached explorer tree so it is rebuilt from the changed grid.
                if (treeChanged)
					doc.invalidateQueryStructureTree();
                // Generation resumes after every cell command, including one that changed nothing.
                generator.resume();
            }
            catch (Exception exc)
            {
                // Any failure, including a missing document or generator, is passed to the base
                // tag's exception handling.
                processException(exc);
            }
        }
    }

    public int doEndTagDisplay() throws JspException, ServletException, IOException
    {
        Profiler.measure("QUERY_VIEW_RES_END");
        // The rest of the page is always evaluated.
        return TagSupport.EVAL_PAGE;
    }
}
