/*
 * Holds a QMF procedure's text and keeps a parsed VarText of its variables in step with it, since
 * every text change goes through setTextInternal, which reparses. refreshVariables sorts the
 * parsed variables into those a global-variables handler takes, which get an updater, and the
 * rest, which form the editable list that getVariablesCount and getVariable read.
 * prepareCommandsProcessor feeds the text generated by the VarText into a CommandsProcessor.
 * getStringRepresentation stores the text followed by the layout's saved form.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.layout.ProcedureLayout;
import com.ibm.qmf.util.StringUtils;

import java.util.Vector;

/**
 *	Class incapsulates functionality of QMF Procedure
**/

public class Procedure extends QMFObject
{
	public static final String TYPE = "PROC";

	public final int m_iLineLength = 79;

	protected String m_strText = "";

	protected VarText m_VarText = new VarText();

    private Vector m_vCommands = new Vector();

	private transient Vector m_vctUnparsedVariables;

//********************************************************************************************//
//                                  CONSTRUCTOR SECTION                                       //
//********************************************************************************************//

	/**
	* Constructor
	**/
	public Procedure(QMFSession session)
	{
		// The type string and an empty name go to QMFObject; the level is then set to the save
		// level, 2, so a new procedure skips no leading bytes in getInitialBytesToSkip.
		super(session, TYPE, "");
		
		m_iObjectLevel = getSaveObjectLevel();

        m_layout = new ProcedureLayout(this);
	}

//********************************************************************************************//
//                                      PUBLIC METHODS                                        //
//********************************************************************************************//

    protected void beginRead(boolean bNoReporting) throws QMFException
    {
        super.beginRead(bNoReporting);
        // The text is reset through setTextInternal rather than setText, so reading clears the
        // text and its variables without marking the object modified.
        setTextInternal("");
    }

    public int getInitialBytesToSkip(boolean bInRepository) throws QMFException
    {
        // Level 1 in the repository skips 649 leading bytes, level 1 elsewhere and level 2 skip
        // none, and any other level raises QMFException reason 4 with owner and name.
        switch(m_iObjectLevel)
        {
        case 1:
            return (bInRepository ? 649 : 0);
        case 2:
            return 0;
        default:
            throw new QMFException(4, m_strOwner, m_strName);
        }
    }

    public int getStoredFormatType(boolean bInRepository)
    {
        return (bInRepository ? 1 : 3);
    }

	/**
	* gets procedure text
	*/
	public String getText()
	{
		return m_strText;
	}

	public void setText(String strText)
	{
		String strFixedText = StringUtils.fromCRLF(strText);

		// The CRLF-normalized text is compared, so setting text that differs only in line endings
		// leaves the object unmodified.
		if(!m_strText.equals(strFixedText))
		{
			// you should set modified flag only if text is changed
                setTextInternal(strFixedText);
			setModified();
		}
	}

	/**
	 * getVarText is synchronized on the same monitor, so it waits while a reparse is in progress.
	 */
	private synchronized void setTextInternal(String strText)
	{
		m_strText = strText;

		// Backup variables are saved before the VarText is cleaned and reparsed and loaded again
		// afterwards, so the reparse runs between the two calls.
		saveBackupVariables();

		// setingText we should parse variables
		m_VarText.cleanup();
		m_VarText.parse(m_strText, 2);

		loadBackupVariables();
	}

	public synchronized VarText getVarText()
	{
		return m_VarText;
	}

	protected int getSaveObjectLevel()
	{
		return 2;
	}

	public String getNewObjectName()
	{
		return QMF.getResourceString(getLocalizator(), "IDS_NewObjectNames_NewProcedure");
	}

	public String getStringRepresentation(boolean bInRepository) throws QMFException
	{
		// The layout's saved form follows the text after a newline, with "--%" passed to save.
		String strContents = m_strText + "\n" + m_layout.save(this, bInRepository, "--%");
		if( bInRepository && strContents.length() == 0 )
			return " ";
		return strContents;
	}

    /**
     * Regenerating the list of variables to edit
     */
    public void refreshVariables()
    {
        // A fresh vector is built on each call; getVariablesCount and getVariable read it, so
        // refreshVariables must run before them.
        m_vctUnparsedVariables = new Vector();

        // First - create the final list
        VarText vtd = getVarText();  
        int iCnt = vtd.getNumVars();

        GlobalVariables globalVariables = getSession().getGlobalVariables();

        for(int i=0; i<iCnt; i++)
        {
            VarTextVariable var = vtd.getVariable(i);

            VarTextUpdater vtu = globalVariables.canHandleVariable(var);
            // A null updater means no global variable handles this one, so it stays editable;
            // handled variables get the updater and are left out of the list.
            if(vtu==null)
                m_vctUnparsedVariables.addElement(var); //this is editable variable
            else
                var.setUpdater(vtu);
        }
    }

    public int getVariablesCount()
    {
        return m_vctUnparsedVariables.size();
    }

    public VarTextVariable getVariable(int idx)
    {
        return (VarTextVariable)m_vctUnparsedVariables.elementAt(idx);
    }

    protected void loadFromStringButComments(String strValue) throws QMFException
    {
        // setText is used so loading marks the object modified only when the text actually
        // changed.
        setText(strValue);
        parseComments();
    }

    protected void parseComments()
    {
    }

    public CommandsProcessor createCommandsProcessor(QMFSession session) throws QMFException
    {
        CommandsProcessor cp = new CommandsProcessor(session);
        prepareCommandsProcessor(cp);

        return cp;
    }

    public void prepareCommandsProcessor(CommandsProcessor cp) throws QMFException
    {
        // Commands already in the processor are removed first, so a reused processor does not keep
        // an earlier procedure's commands.
        cp.removeAllCommands();

        String strText = getVarText().generate();
        cp.parseQMFProcedure(strText);
        cp.setSourceProcedure(this);
        cp.setWrapExceptions(true);
    }

    public String[] getDescription()
    {
        // m_iLineLength, 79, is the width used when breaking the text into description lines.
        return StringUtils.formatDescriptionString(getText(), m_iLineLength, 4);
    }
}
