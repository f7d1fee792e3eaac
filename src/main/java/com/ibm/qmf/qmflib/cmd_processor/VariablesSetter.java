/*
 * Collects the substitution variables that a form, query, grid layout or QMFRcObject still needs,
 * and fills what it can from defaults, built-in names and a cascade of preset value tables. Each
 * askVariables path builds a Vector of VariableDescription entries, hands it to applyCascade and
 * then, if asking is allowed, to uaAskVariables. applyCascade sets and removes every entry that
 * has a preset value. uaAskVariables filters the rest by the execution context's interaction mode
 * and copies the dialog results back into the VarTextVariable objects. The overloads that take a
 * second Hashtable push it onto the cascade for one call only, and a cancelled dialog surfaces as
 * Execute_OperationCancelled.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VarTextVariableType;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.qmflib.user_agent.UAVariablesDialog;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.struct.HashtableCascade;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

class VariablesSetter
{
  private final static  String  COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * These names are matched case-insensitively in needToLoadFormVariable and filled from the form,
   * the current query or the session options instead of being asked.
   */
  public static final String VAR_NAME_FORM="&form";
  public static final String VAR_NAME_QUERY="&query";
  public static final String VAR_NAME_DATE="&date";
  public static final String VAR_NAME_TIME="&time";

  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private VariablesSetter(CommandsProcessor cp) { }







  /**
   * The sets argument is placed on a fresh empty cascade, so its preset values
   * apply.
   */
  protected static final void askVariables1(CommandsProcessor cp,
                                           QMFObject queryOrForm,
                                           Hashtable sets,
                                           boolean accessUA)
                                           throws CommandExecuteException {
    askVariables(cp, queryOrForm, new HashtableCascade(), sets, accessUA);
  }

  protected static final void askVariables(CommandsProcessor cp,
                                           QMFObject queryOrForm,
                                           HashtableCascade sets1,
                                           Hashtable sets2,
                                           boolean accessUA)
                                           throws CommandExecuteException {
    // sets2 is pushed only for the inner call and removed afterwards, so the caller's cascade
    // keeps its original tables; a null sets2 pushes and pops nothing.
    if(sets2!=null)
      sets1.pushHashtable(sets2);
    askVariables(cp, queryOrForm, sets1, accessUA);
    if(sets2!=null)
      sets1.removeTopHashtable();
  }

  protected static final void askVariables(CommandsProcessor cp,
                                           GridLayout gl,
                                           HashtableCascade sets1,
                                           Hashtable sets2,
                                           boolean accessUA)
                                           throws CommandExecuteException {
    if(sets2!=null)
      sets1.pushHashtable(sets2);
    askVariables(cp, gl, sets1, accessUA);
    if(sets2!=null)
      sets1.removeTopHashtable();
  }




  protected static final void askVariables(CommandsProcessor cp,
                                           QMFObject queryOrForm,
                                           HashtableCascade sets,
                                           boolean accessUA)
                                           throws CommandExecuteException {

    Vector VT = new Vector();

    ExecutionContext ec = cp.getExecutionContext();

    if (queryOrForm instanceof QMFForm) {

      QMFForm form = (QMFForm) queryOrForm;

      // This is called before the form's VarText is read; a QMFFormException is wrapped as
      // Execute_WrappedException.
      try { form.generateListOfUnhandledVariables(); }
      catch (QMFFormException fe) {
        throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, fe);
      }

      VarText vt = form.getVarText();
      int NV = vt.getNumVars();

      QMFSession qmfSession = cp.getQMFSession();

      Query Q = ec.getCurrentQuery();

      for (int i = 0; i < NV; i++) {
        VarTextVariable var = vt.getVariable(i);

        // needToLoadFormVariable both filters and assigns: &form, &query, &date and &time get
        // their values here and are never added to VT.
        if (needToLoadFormVariable(qmfSession, var, Q, form))
           VT.addElement( new VariableDescription(var));
      }

      // The session options' variables are refreshed and scanned with the same filter, so form and
      // options variables end up in one list and one dialog.
      QMFOptions options = form.getSession().getOptions();
      options.refreshVarText();
      VarText optionsVt = options.getVarText();

      int optionsNV = optionsVt.getNumVars();

      for (int i = 0; i < optionsNV; i++) {
        VarTextVariable var = optionsVt.getVariable(i);

       if (needToLoadFormVariable(cp.getQMFSession(), var, ec.getCurrentQuery(), form))
         VT.addElement(new VariableDescription(var));
       }
    }
    else {


      // For a plain query or procedure, the object is refreshed and only User-class variables are
      // collected; no defaults are applied on this path.
      if (!(queryOrForm instanceof QMFRcObject)) {
        queryOrForm.refreshVariables();

        VarText vt = queryOrForm.getVarText();
        int NV = vt.getNumVars();

        for (int i = 0; i < NV; i++) {
          VarTextVariable var = vt.getVariable(i);

          if(var.getVariableClass() == VarTextVariableType.User)
            VT.addElement(new VariableDescription(var));
        }
      } 
      else {
        // For an RC object, both the wrapped query and the RC object are refreshed, and the
        // variables come from the RC object's VarText; if getQuery returns null, nothing is
        // collected.
        QMFRcObject queryOrProcedure = (QMFRcObject) queryOrForm;
        QMFObject   qmfobj = queryOrProcedure.getQuery();

        if (qmfobj != null) {
          qmfobj.refreshVariables();
          queryOrProcedure.refreshVariables();

          VarText vt = queryOrProcedure.getVarText();

          int NV = vt.getNumVars();

          for (int i = 0; i < NV; i++) {
            VarTextVariable var = vt.getVariable(i);

            if(var.getVariableClass() == VarTextVariableType.User) {
              String varName = var.getName();
              // The default is stored in the variable before the hidden check, so hidden variables
              // end up with their default, or with "" when none exists.
              String defvalue = queryOrProcedure.getDefaultVarValue(varName);
              if(defvalue == null) defvalue = "";
              var.setValue(defvalue);
              if(queryOrProcedure.getIsVarHidden(varName))
                continue;

              VariableDescription varDescription = null;

              // A list variable that lets the user add values is shown as a free string with the
              // list as suggestions; otherwise the choice is restricted to VCT_LIST.
              if (queryOrProcedure.getVarType(varName) == QMFRcObject.VARTYPE_LIST)
                if (queryOrProcedure.allowUserAddToList(varName) == true)
                  varDescription = new VariableDescription(var, UAVariablesDialog.VCT_STRING, queryOrProcedure.getVarList(varName));
                else
                  varDescription = new VariableDescription(var, UAVariablesDialog.VCT_LIST, queryOrProcedure.getVarList(varName));
              else
                  varDescription = new VariableDescription(var, UAVariablesDialog.VCT_STRING);

              VT.addElement(varDescription);
            }
          }
        }
      }
    }

    // Cascade values override the defaults set above, and the variables they cover are no longer
    // shown.
    applyCascade(VT, sets);

    if(accessUA)
      uaAskVariables(cp, VT);
  }

  // Variables that get a value from the cascade are set and no longer asked for.
  private static void applyCascade(Vector VT, HashtableCascade sets) {
    if(sets!=null) {
      for(int i=0;i< VT.size();i++) {
        VarTextVariable var = ((VariableDescription)VT.elementAt(i)).getVariable();
        // The lookup key is the upper-cased name, so a variable named Dept matches only a cascade
        // key DEPT.
        String setValue = (String)sets.get(var.getName().toUpperCase());
        if(setValue!=null) {
          var.setValue(setValue);
          VT.removeElementAt(i);
          // Decrementing i after the removal makes the next pass visit the element that shifted
          // into slot i.
          i--;
        }
      }
    }
  }



  protected static final void askVariables(CommandsProcessor cp,
                                           GridLayout gl,
                                           HashtableCascade sets,
                                           boolean accessUA)
                                           throws CommandExecuteException {

    Vector VT = new Vector();

    ExecutionContext ec = cp.getExecutionContext();

    // listUnusedVars receives the session's global variables, and only the User-class entries of
    // its result are considered.
    VarText vt = gl.listUnusedVars(cp.getQMFSession().getGlobalVariables());

    int NV = vt.getNumVars();

    for (int i = 0; i < NV; i++) {
      VarTextVariable var = vt.getVariable(i);

      if(var.getVariableClass() == VarTextVariableType.User)
       VT.addElement( new VariableDescription(var));
    }

    applyCascade(VT, sets);

    if(accessUA)
      try {
        uaAskVariables(cp, VT);
      } catch(CommandExecuteException e) {
        if(e.getErrorType()==CommandExecuteException.Execute_OperationCancelled) {
          Iterator iter=VT.iterator();
          while(iter.hasNext()) {
            VariableDescription vd = ((VariableDescription)iter.next());
            vd.getVariable().setValue("");
          }
        }
        else
          throw e;
      }
  }




  /**
   * askVariablesRC works in two phases: first the RC object's own variables, then, only for a
   * wrapped Query whose action is WTD_QMF_FORM, the form's variables. variablesPopupMode decides
   * between throwing, asking and staying silent.
   */
  protected static final void askVariablesRC(CommandsProcessor cp,
                                             QMFRcObject queryOrProcedure,
                                             HashtableCascade sets,
                                             int variablesPopupMode)
                                            throws CommandExecuteException {
    Vector VT = new Vector();

    ExecutionContext ec = cp.getExecutionContext();

    QMFObject   qmfobj = null;

    // getIsProc chooses whether the procedure or the query is refreshed, and that choice also
    // decides whether the form phase runs.
    if( queryOrProcedure.getIsProc() )  qmfobj = queryOrProcedure.getProcedure();
    else                                qmfobj = queryOrProcedure.getQuery();

    if (qmfobj != null) {
      qmfobj.refreshVariables();
      queryOrProcedure.refreshVariables();

      VarText vt = queryOrProcedure.getVarText();
      int NV = vt.getNumVars();

      for (int i = 0; i < NV; i++) {
        VarTextVariable var = vt.getVariable(i);

        if(var.getVariableClass() == VarTextVariableType.User) {
          String varName = var.getName();

          String defvalue = queryOrProcedure.getDefaultVarValue(varName);

          // A missing or empty default throws Execute_RcVariableUndefined in
          // INTERACTION_EXCEPTION_IF_UNDEFINED mode before any dialog opens; in other modes it
          // becomes "".
          if(defvalue == null || defvalue.length() == 0) {
            if(variablesPopupMode == ExecutionContext.INTERACTION_EXCEPTION_IF_UNDEFINED)
              throw new CommandExecuteException(CommandExecuteException.Execute_RcVariableUndefined, varName);
            defvalue = "";
          }

          var.setValue(defvalue);

          // A variable with a non-empty default is asked for only in INTERACTION_SHOW_ALL mode.
          // For example, a default of 10 under SHOW_UNDEFINED keeps 10 without a prompt.
          if(defvalue.length() != 0 && variablesPopupMode != ExecutionContext.INTERACTION_SHOW_ALL)
            continue;
          if(queryOrProcedure.getIsVarHidden(varName))
            continue;

          VariableDescription varDescription = null;

          if (queryOrProcedure.getVarType(varName) == QMFRcObject.VARTYPE_LIST)
            if (queryOrProcedure.allowUserAddToList(varName) == true)
              varDescription = new VariableDescription(var, UAVariablesDialog.VCT_STRING, queryOrProcedure.getVarList(varName));
            else
              varDescription = new VariableDescription(var, UAVariablesDialog.VCT_LIST, queryOrProcedure.getVarList(varName));
          else
            varDescription = new VariableDescription(var, UAVariablesDialog.VCT_STRING);

          VT.addElement(varDescription);
        }
      }
    }

    applyCascade(VT, sets);

    // Only INTERACTION_NONE skips the dialog call. uaAskVariables then filters again using the
    // execution context's mode, not variablesPopupMode.
    if(variablesPopupMode!=ExecutionContext.INTERACTION_NONE)
      uaAskVariables(cp, VT);

    if(!(qmfobj instanceof Query))
      return;
    Query q = (Query)qmfobj;

    if(queryOrProcedure.getWhatToDo() != QMFRcObject.WTD_QMF_FORM)
      return;

    // VT is reused for the form phase, so it is cleared first; otherwise the first-phase variables
    // would be asked again.
    VT.clear();

    QMFForm f = queryOrProcedure.getForm();

    if(f!=null) {

      try { f.generateListOfUnhandledVariables(); }
      catch (QMFFormException fe) {
        throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, fe);
      }

      VarText vt = f.getVarText();
      int NV = vt.getNumVars();

      for (int i = 0; i < NV; i++) {
        VarTextVariable var = vt.getVariable(i);
        // This call also fills &form, &query, &date and &time from f, q and the options, and it
        // drops non-User variables.
        if(!needToLoadFormVariable(cp.getQMFSession(), var, q, f))
          continue;
        if(var.getVariableClass() == VarTextVariableType.User) {
          String varName = var.getName();

          // Defaults for the form's variables are still looked up on the RC object, by variable
          // name.
          String defvalue = queryOrProcedure.getDefaultVarValue(varName);
          if(defvalue == null || defvalue.length() == 0) {
            if(variablesPopupMode == ExecutionContext.INTERACTION_EXCEPTION_IF_UNDEFINED)
              throw new CommandExecuteException(CommandExecuteException.Execute_RcVariableUndefined, varName);
            defvalue = "";
          }

          var.setValue(defvalue);

          if(defvalue.length() != 0 && variablesPopupMode != ExecutionContext.INTERACTION_SHOW_ALL)
            continue;
          if(queryOrProcedure.getIsVarHidden(varName))
            continue;

          VariableDescription varDescription = null;

          // In this phase a list variable is always restricted to VCT_LIST; allowUserAddToList is
          // not consulted.
          if (queryOrProcedure.getVarType(varName) == QMFRcObject.VARTYPE_LIST)
            varDescription = new VariableDescription(var, UAVariablesDialog.VCT_LIST, queryOrProcedure.getVarList(varName));
          else
            varDescription = new VariableDescription(var, UAVariablesDialog.VCT_STRING);

          VT.addElement(varDescription);
        }
      }
    }

    applyCascade(VT, sets);

    if(variablesPopupMode!=ExecutionContext.INTERACTION_NONE)
      uaAskVariables(cp, VT);
  }




  private static void uaAskVariables(CommandsProcessor cp, Vector VT)
                                    throws CommandExecuteException {
    // With an empty list, nothing happens and no error is raised.
    if(VT.size() > 0) {
      ExecutionContext ec = cp.getExecutionContext();

      if(checkInteractionModeRestictions(ec, VT)) {

        UserAgent ua = cp.getQMFSession().getUserAgent();
        UAVariablesDialog dlg = null;
        try {
          // A new dialog is obtained on each call, and the finally block releases it even when
          // cancelling throws.
          dlg = ua.getSubstitutionVariablesDialog();

          for (int i = 0; i < VT.size(); i++) {
            VariableDescription vd = (VariableDescription) VT.elementAt(i);
            VarTextVariable var = vd.getVariable();
            String[] lst = vd.getValuesList();

            // The current value, such as a default or a built-in value, becomes the dialog's
            // initial value; list entries also pass their allowed values.
            if (lst != null)
              dlg.addVariable(var.getName(), vd.getCheckType(),
                      var.getValue(), lst);
            else
              dlg.addVariable(var.getName(), vd.getCheckType(),
                      var.getValue());
          }

          // Values are copied back only on ID_OK. ID_CANCEL throws Execute_OperationCancelled, and
          // any other result leaves the variables unchanged.
          switch (dlg.execute()) {
            case UAConstants.ID_OK: {
              for (int i = 0; i < VT.size(); i++) {
                VarTextVariable var = ((VariableDescription) VT.elementAt(i)).getVariable();

                var.setValue(dlg.getVariableValue(var.getName()));
              }
            }

            break;
            case UAConstants.ID_CANCEL: {
              throw new CommandExecuteException(CommandExecuteException.Execute_OperationCancelled);
            }
          }
        }
        finally {
          if (dlg != null) {
            dlg.release();
            dlg = null;
          }
        }
      }
    }
  }




  /**
   * Returns whether the dialog should be shown, and may shrink VT. SHOW_ALL keeps every entry and
   * NONE always returns false. Other modes walk VT backwards so removals do not shift unvisited
   * indices. For example, with [A="", B="x"] under SHOW_UNDEFINED, B is removed and only A is
   * shown.
   */
  private static boolean checkInteractionModeRestictions(ExecutionContext ec, Vector VT)
                                                           throws CommandExecuteException {
    boolean result = true;
    int intrmode = ec.getUserInterationMode();
    switch(intrmode) {
    case ExecutionContext.INTERACTION_SHOW_ALL: break;
    case ExecutionContext.INTERACTION_NONE: result = false; break;
    default:
      for(int i = VT.size()-1; i>=0 ; i--) {
        VariableDescription vd = (VariableDescription)VT.elementAt(i);
        VarTextVariable var = vd.getVariable();
        // An empty current value throws only in EXCEPTION_IF_UNDEFINED mode; a filled one is
        // dropped only in SHOW_UNDEFINED mode.
        if(var.getCurrentValue().length()==0) {
          if(intrmode == ExecutionContext.INTERACTION_EXCEPTION_IF_UNDEFINED)
            throw new CommandExecuteException(CommandExecuteException.Execute_RcVariableUndefined, var.getName());
        }
        else
		  if(intrmode == ExecutionContext.INTERACTION_SHOW_UNDEFINED)
            VT.removeElementAt(i);
      }
      // If every entry was removed, no dialog is shown, even though the mode allowed asking.
      if(VT.size()==0)
        result = false;
      break;
    }
    return result;
  }

  /**
   * Returns true only for a User-class variable whose lower-cased name is not one of the four
   * built-ins, so &FORM matches as well. A built-in gets its value as a side effect, with date and
   * time read from the session options.
   */
  private static boolean needToLoadFormVariable(QMFSession session, VarTextVariable var,
                                               Query q, QMFForm form) {
    if(var.getVariableClass() != VarTextVariableType.User) 
      return false;
    String name = var.getName().toLowerCase();
    String date = session.getOptions().getDate();
    String time = session.getOptions().getTime();
    if(name.equals(VAR_NAME_FORM))
      var.setValue(form.getFullNameNonquoted());
    else
    if(name.equals(VAR_NAME_QUERY))
      var.setValue(q.getFullNameNonquoted());
    else
    if(name.equals(VAR_NAME_DATE))
      var.setValue(date);
    else
    if(name.equals(VAR_NAME_TIME))
      var.setValue(time);
    else
      return true;
    // A built-in name was handled above, so false keeps it out of the caller's list.
    return false;
  }


}
