/*
 * Connects the stored-procedure parameters of the active StProcVariablesDocument to a form.
 * doStartTagDisplay publishes each parameter's name, value, SQL type and in/out mode as request
 * attributes keyed by its index, plus the count. doFormSave reads the same indexed keys back into
 * the descriptors. doFormProcess removes the document from its list and then performs either its
 * next or its cancel operation. A null value is shown as the reportNulls option string, and that
 * exact string is read back as null, so both directions depend on the same option value.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.storproc.StProcParamDescriptor;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public final class StProcVariablesTag extends BaseTag
    implements UI, PersistientFormProcessor
{

    /**
     * The name is set here and again after super.doClean, so the instance carries "stprocvars"
     * both when created and after each clean.
     */
    public StProcVariablesTag()
    {
        setName("stprocvars");
    }

    protected void doClean()
    {
        super.doClean();
        setName("stprocvars");
    }

    public int doStartTagDisplay()
        throws ServletException, IOException
    {
        // Parameters come from the active document of type StProcVariablesDocument. Their array
        // order defines the index in every attribute key, and doFormSave relies on the same order.
        StProcParamDescriptor stProcParams[] = ((StProcVariablesDocument)getActiveDocument(class$com$ibm$qmf$taglib$StProcVariablesDocument != null ? class$com$ibm$qmf$taglib$StProcVariablesDocument : (class$com$ibm$qmf$taglib$StProcVariablesDocument = loadClass("com.ibm.qmf.taglib.StProcVariablesDocument")))).getStProcParams();
        int i = stProcParams.length;
        // MessageFormat treats "$" as literal text and replaces {0}, so index 2 yields keys such
        // as "$2.pname", "$2.pvalue" and "$2". The one-element argument array is reused on every
        // pass.
        Object messageFmtArgs[] = new Object[1];
        String strNullRepresentation = ((QMFOptions)getOptions()).getReportNulls();
        for(int j = 0; j < i; j++)
        {
            StProcParamDescriptor param = stProcParams[j];
            messageFmtArgs[0] = String.valueOf(j);
            String strValue = param.getValue();
            // A null value is shown as the reportNulls option string, and doFormSave maps that
            // string back to null.
            if(strValue == null)
                strValue = strNullRepresentation;
            setRequestAttribute(MessageFormat.format("${0}.pname", messageFmtArgs), param.getName());
            setRequestAttribute(MessageFormat.format("${0}.pvalue", messageFmtArgs), strValue);
            setRequestAttribute(MessageFormat.format("${0}.ptype", messageFmtArgs), param.getSQLTypeName());
            setRequestAttribute(MessageFormat.format("${0}.pmode", messageFmtArgs), param.getInOutType());
            // "$j" holds the index itself as a separate attribute alongside the four per-parameter
            // keys.
            setRequestAttribute(MessageFormat.format("${0}", messageFmtArgs), j);
        }

        // "$to" is the parameter count and the exclusive upper bound of the indices above. With no
        // parameters it is 0 and no per-parameter keys are written.
        setRequestAttribute("$to", i);
        // Always returns EVAL_BODY_INCLUDE to the tag framework.
        return EVAL_BODY_INCLUDE;
    }

    public String getJspName()
    {
        return "StProcVariablesUI";
    }

    public void doAfterJspIncluded()
    {
    }

    public void doFormSave()
        throws ServletException, IOException
    {
        // Walks the descriptors in the same order as doStartTagDisplay, so each "$j" key is
        // applied to the parameter it was published for.
        StProcParamDescriptor stProcParams[] = ((StProcVariablesDocument)getActiveDocument(class$com$ibm$qmf$taglib$StProcVariablesDocument != null ? class$com$ibm$qmf$taglib$StProcVariablesDocument : (class$com$ibm$qmf$taglib$StProcVariablesDocument = loadClass("com.ibm.qmf.taglib.StProcVariablesDocument")))).getStProcParams();
        int i = stProcParams.length;
        Object messageFmtArgs[] = new Object[1];
        String strNullRepresentation = ((QMFOptions)getOptions()).getReportNulls();
        for(int j = 0; j < i; j++)
        {
            StProcParamDescriptor param = stProcParams[j];
            messageFmtArgs[0] = String.valueOf(j);
            // A missing value reads as "". Only an exact match with the reportNulls string becomes
            // null: if that option is "-", a submitted "-" stores null while "" stores an empty
            // string.
            String strValue = findAttribute(MessageFormat.format("${0}.pvalue", messageFmtArgs), "");
            if(StringUtils.equals(strNullRepresentation, strValue))
                strValue = null;
            param.setValue(strValue);
            // A missing mode becomes 0 and a missing type becomes "".
            param.setInOutType(findAttribute(MessageFormat.format("${0}.pmode", messageFmtArgs), 0));
            String strParamType = findAttribute(MessageFormat.format("${0}.ptype", messageFmtArgs), "");
            param.setSQLTypeName(strParamType);
        }

    }

    /**
     * OK and any other submit both close the active document; only the follow-up operation
     * differs. A failure is reported through processException; a failed operation leaves the
     * document already removed.
     */
    public void doFormProcess()
        throws ServletException, IOException
    {
        // The document reference is taken before removeActiveDocument, so its next and cancel
        // operations can still be read after it leaves the list.
        DocumentList documents = getDocumentList(class$com$ibm$qmf$taglib$StProcVariablesDocument != null ? class$com$ibm$qmf$taglib$StProcVariablesDocument : (class$com$ibm$qmf$taglib$StProcVariablesDocument = loadClass("com.ibm.qmf.taglib.StProcVariablesDocument")));
        StProcVariablesDocument document = (StProcVariablesDocument)documents.getActiveDocument();
        WebSessionContext.Operations operations = getWebSessionContext().getOperations();
        try
        {
            if(isButtonPressed("$ok"))
            {
                StProcParamDescriptor stProcParams[] = document.getStProcParams();
                int i = stProcParams.length;
                for(int j = 0; j < i; j++);
                documents.removeActiveDocument();
                operations.perform(document.getNextOp());
            } else
            {
                documents.removeActiveDocument();
                operations.perform(document.getCancelOp());
            }
        }
        catch(Exception _ex) { processException(_ex); }
    }

    /**
     * Resolves a class by name for the cached Class field. It turns ClassNotFoundException into
     * NoClassDefFoundError, an unchecked error, so callers need no checked-exception handling.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5625-DB2\n5724-E86\n(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
    private static final String DEFAULT_NAME = "stprocvars";
    private static final String PARAMS_COUNT_ATTR = "$to";
    private static final String PARAM_NAME_ATTRS = "${0}.pname";
    private static final String PARAM_VALUE_ATTRS = "${0}.pvalue";
    private static final String PARAM_TYPE_ATTRS = "${0}.ptype";
    private static final String PARAM_MODE_ATTRS = "${0}.pmode";
    private static final String OBJ_VALUES_ATTRS = "${0}";
    /**
     * Holds the resolved document Class; it is filled on first use by the conditional expressions
     * above and reused afterwards.
     */
    static Class class$com$ibm$qmf$taglib$StProcVariablesDocument;
}
