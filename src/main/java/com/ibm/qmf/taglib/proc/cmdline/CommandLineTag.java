/*
 * JSP tag for the command-line page, rendered through the CommandLineUI page. On form submission
 * it either hides the command line by setting a session flag to false or runs the trimmed text as
 * a procedure command.
 */
package com.ibm.qmf.taglib.proc.cmdline;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Command Line mode page. It is used when you switch to command line mode.
 * Here you can enter any QMF procedure command and execute it.
 */
public class CommandLineTag extends BaseTag 
                              implements UI, NameSpace, PersistientFormProcessor
{
  private static final String NAME = "commandline";
  public static final String SHOW_CMDLINE_ATTR = "$_view.cmdline";
  
  protected void doClean()
  {
    super.doClean();
    
    // Restores the tag name after the base clean, matching what the constructor sets.
    setName(NAME);
  }

  public CommandLineTag()
  {
    setName(NAME);
  }

  public String getJspName()
  {
    return "CommandLineUI";
  }

  public int doStartTagDisplay() throws ServletException, IOException
  {
    return EVAL_BODY_INCLUDE;
  }

  public void doAfterJspIncluded()
  {
  }

  public void doFormSave() throws ServletException, IOException
  {
  }

  public void doFormProcess() throws ServletException, IOException
  {
    try
    {
      // $close is checked first, so if both buttons are reported as pressed, only the close takes
      // effect.
      if (isButtonPressed("$close"))
      {
        setSessionAttribute(SHOW_CMDLINE_ATTR, false);
      }
      else 
      if (isButtonPressed("$run"))
      {
        removeSessionAttribute("$run");
        // Missing text becomes an empty string, so a run with no text passes "" to runCommand.
        String strText = findAttribute("$text", "").trim();
        getWebSessionContext().getOperations().runCommand(strText);
      }
    }
    catch(Exception e)
    {
      // Any exception, including one from runCommand, is recorded on the web session context
      // instead of escaping the form processing.
      getWebSessionContext().addException(e);
    }
  }
}
