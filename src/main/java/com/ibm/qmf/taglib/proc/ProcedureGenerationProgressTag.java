package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.servlet.ServletException;

/**
 * Procedure Progress Tag.
 */
public class ProcedureGenerationProgressTag extends BaseTag 
    implements NameSpace, UI, FormProcessor
{
    private static final String COPYRIGHT_NOTICE =
                              "Licensed Materials - Property of Example Corp\n" +
                              "5625-DB2\n" +
                              "5724-E86\n" +
                              "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
                              "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" +
                              "US Government Users Restricted Rights - Use, duplication or \n" +
                              "disclosure restricted by GSA ADP Schedule Contract " +
                              "with Example Corp.";

    private static final String DEFAULT_NAME = "procprogress";

    private static final String MODE_ATTR = "$mode";
    private static final String MODE_EXT = "external";
    private static final String MODE_INT = "internal";
    private static final String STATE_ATTR = "$state";
    private static final String STATE_COMPLETE = "complete";
    private static final String STATE_EXECUTING = "executing";
    private static final String URL_ATTR = "$url";
    private static final String TEXT_ATTR = "$text";
    private static final String HOURS_ATTR = "$hours";
    private static final String MINUTES_ATTR = "$minutes";
    private static final String SECONDS_ATTR = "$seconds";
    
	private static final String SUBMIT_NAME_PARAM = "submitname";
    private static final String SUBMIT_NAME_ATTR = "$submitname";
    private static final String FINISHED_ATTR = "$finished";

    // true for external mode, false for internal mode.
    private boolean m_bExternalMode = false;               
    // Refresh parameter in request.
    private String m_strRefresh = null;
    
    // Page passed to the template in external mode.
    private String m_strPage = null;

    // Signals whether Tag is used for command line results.
    private transient boolean m_bForCommandLine = false;
    
    /**
     * Constructor - sets tagName
     */
    public ProcedureGenerationProgressTag()
    {
       setName(DEFAULT_NAME);
    }
    
    /**
     * Resets the tag state.
     */
    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
        m_bExternalMode = false;
        m_strRefresh = null;
        m_strPage = null;
        m_bForCommandLine = false;
    }
    
    /**
     * Accessor for 'mode' attribute.
     * @param strMode Value of 'mode' attribute.
     */    
    public void setMode(String strMode)
    {
    	
    	strMode = parseExpr(strMode, "");
    	// Any value other than "external", ignoring case and surrounding spaces, selects internal
    	// mode, including an empty or unparsable value.
    	m_bExternalMode = strMode.trim().toLowerCase().equals(MODE_EXT);
    }
    
    /**
     * Accessor for 'page' attribute.
     * @param strPage Value of 'page' attribute.
     */
    public void setPage(String strPage)
    {
    	m_strPage = parseExpr(strPage, "");
    }
    
    
    /**
     * Accessor for 'refresh' attribute.
     * @param strRefresh Value of 'refresh' attribute.
     */
    public void setRefresh(String strRefresh)
    {
        m_strRefresh = 
          String.valueOf(parseExpr(strRefresh, 5));
    }
    
    /**
     * Returns the name of the JSP template.
     */
    public String getJspName()
    {
        return "ProcGenerationProgressUI";
    }
    
    
    public int doStartTagDisplay() throws ServletException, IOException
    {
        // Get active document.
        ProcedureViewProgressDocument doc = 
        	(ProcedureViewProgressDocument) getActiveDocument(ProcedureViewProgressDocument.class);        	
        
        //Initialize flag that indicates use of tag in command line context.
        m_bForCommandLine = (doc == null);
        
        // Get executing command.
        CommandsProcessor proc = (m_bForCommandLine)?
                                 (getWebSessionContext().
                                                getCommandLineContext().
                                                getCommandsProcessor()):
                                 (doc.getCommandsProcessor());

        // No processor: skip the body.
        if (proc == null)
            return SKIP_BODY;
          
       // 1. External mode.
       if (m_bExternalMode)
       {
            setRequestAttribute(MODE_ATTR, MODE_EXT);
            return doStartExtrenal();
       }
       // 2. Internal mode.
       else
       {
            setRequestAttribute(MODE_ATTR, MODE_INT);
            return doStartInternal(proc);
       }
    }
    
    /**
     * Performs external mode suport.
     * @return EVAL_BODY_INCLUDE
     */
    private int doStartExtrenal()
    {
        setRequestAttribute(URL_ATTR, m_strPage);
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * Performs internal mode processing.
     * @return EVAL_BODY_INCLUDE
     */
    private int doStartInternal(CommandsProcessor proc) 
                                  throws ServletException, IOException
    {
        int state = proc.getState();
        BaseUserAgent agent = (BaseUserAgent)proc.getQMFSession().getUserAgent();
        
        // pass the submit name through to the template
        
        String submitName;
        submitName = getRequest().getParameter(SUBMIT_NAME_PARAM);
		if (submitName != null) {
			setRequestAttribute(SUBMIT_NAME_ATTR, submitName);
		}

        
		// The finished state or a requested interaction ends the refreshing progress display.
		if ((state == CommandsProcessor.STATE_FINISHED) || 
                         agent.getRequestedIntreraction() != BaseUserAgent.REQUESTED_NONE)
        {
                setRequestAttribute(STATE_ATTR, STATE_COMPLETE);
        }
        else
        {
            // Asks the browser to reload the page after m_strRefresh seconds, so the elapsed time
            // below keeps updating while the command runs.
            getResponse().setHeader("REFRESH", m_strRefresh);

            setRequestAttribute(STATE_ATTR, STATE_EXECUTING);
            setRequestAttribute(TEXT_ATTR, getResourceString("IDS_Executing"));
            NumberFormat nf = new DecimalFormat("00");

            long diff = System.currentTimeMillis() - proc.getStartTime().getTime();
            long hours, minutes, seconds;

            // Elapsed time is split into hours, minutes and seconds, e.g. 3725000 ms gives 3725 s,
            // 62 min, 1 h, then 2 min and 5 s.
            seconds = diff/1000;
            minutes = seconds/60;
            hours = minutes/60;

            minutes = minutes%60;
            seconds = seconds%60;

            setRequestAttribute(SECONDS_ATTR, nf.format(seconds));
            setRequestAttribute(MINUTES_ATTR, nf.format(minutes));
            // Hours are not padded or capped, so they may exceed 99; minutes and seconds use two
            // digits, e.g. "05".
            setRequestAttribute(HOURS_ATTR, String.valueOf(hours));
        }
        return EVAL_BODY_INCLUDE;
    }
    
    public void doAfterJspIncluded()
    {
        // Clears the attributes this tag set so a later tag on the same request does not see stale
        // values; URL, text and time attributes are left in place.
        removeRequestAttribute(MODE_ATTR);
        removeRequestAttribute(STATE_ATTR);
        removeRequestAttribute(FINISHED_ATTR);
    }

    /**
     * FormProcess hadling. Stops the procedure or the command
     * when the cancel button is pressed.
     */
    public void doFormProcess()
    {
        try
        {
            if (isButtonPressed("$cancel"))
            {
                // The cancel flag is cleared before stopping so a repeated form submission does
                // not stop a later run.
                removeSessionAttribute("$cancel");

                ProcedureViewProgressDocument doc = 
                	(ProcedureViewProgressDocument) getActiveDocument(ProcedureViewProgressDocument.class);        	
                
                // initialize flag that indicates use of tag in command line contex.
                boolean bForCmd = (doc == null);
                
                // Mirrors doStartTagDisplay: without a progress document the cancel applies to the
                // command line command, otherwise to the procedure.
                if (!bForCmd)
                    getWebSessionContext().getOperations().stopProcedure();
                else
                    getWebSessionContext().getOperations().stopCommand();
            }
        }
        catch (Exception e)
        {
            // Any failure while stopping is reported through processException instead of escaping
            // form processing.
            processException(e);
        }
    }
 }
