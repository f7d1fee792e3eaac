/*
 * Renders and processes the variables prompt form. Display writes request attributes named from
 * index patterns such as "$0.name" and "$0.value", plus "$to" holding the row count. Save reads
 * "$N.realnum" and "$N.value" back for N below "$to". Process then removes the prompt document and
 * runs its next or cancel operation. The active document's isForUserAgent flag picks the source
 * for both display and save: a VarText or a VariablesDialog.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VarTextVariableType;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.proc.VariablesDialog;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

/**
 * Implementation of <I>VariablesPrompt</I> UI.
 */
public class VariablesPromptTag extends BaseTag implements PersistientFormProcessor, UI,
		NameSpace {

	static final private String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	static private final String DEFAULT_NAME = "variables";

	protected void doClean() {
		super.doClean();
		// Restores the same name the constructor sets, so the tag keeps its default name after
		// cleanup.
		setName(DEFAULT_NAME);
	}

	public VariablesPromptTag() {
		setName(DEFAULT_NAME);
	}

	/**
	 * Returns jsp name for UI.
	 * 
	 * @return jsp name for UI.
	 */
	public String getJspName() {
		return "VariablesPromptUI";
	}

	/**
	 * Casts the active document of this class, so every caller assumes a variables prompt document
	 * is active.
	 */
	private VariablesPromptDocument getDocument() {
		return (VariablesPromptDocument) getActiveDocument(VariablesPromptDocument.class);
	}

	private VarText getVarText() {
		return getDocument().getVarText();
	}

	/**
	 * Display UI.
	 * 
	 * @throws ServletException
	 * @throws IOException
	 * @return <code>EVAL_BODY_INCLUDE</code>
	 */
	public int doStartTagDisplay() throws ServletException, IOException {
		if (getDocument().isForUserAgent())
			displayForUserAgent();
		else
			displayForObject();
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Shows only User-class variables and numbers them in a compact row sequence, keeping the real
	 * index in "realnum". Example: variables 0 (system), 1 and 2 (user) give "$0.realnum"=1,
	 * "$1.realnum"=2 and "$to"=2.
	 */
	private void displayForObject() {
		VarText vt = getVarText();
		int numvars = vt.getNumVars();

		int nonsys = 0;
		for (int idx = 0; idx < numvars; ++idx) {
			VarTextVariable var = vt.getVariable(idx);
			if (var.getVariableClass() != VarTextVariableType.User)
				continue;
			String idxstr = String.valueOf(nonsys);

			setRequestAttribute(MessageFormat.format(REALNUM_ATTRS, new Object[] { idxstr }), idx);
			// Only the first displayed row gets focus.
			setRequestAttribute(MessageFormat.format(FOCUSED_ATTRS, new Object[] { idxstr }),
					(nonsys == 0));
			setRequestAttribute(MessageFormat.format(VALUE_ATTRS, new Object[] { idxstr }),
					var.getValue());
			setRequestAttribute(MessageFormat.format(NAME_ATTRS, new Object[] { idxstr }),
					getFriendlyName(var.getName()));
			setRequestAttribute(MessageFormat.format(VARIABLE_MODE_ATTR, new Object[] { idxstr }),
					VARIABLE_MODE_SIMPLE);
			++nonsys;
		}

		// Stores the number of rows shown, not the total number of variables, because save loops
		// only over rows.
		setRequestAttribute("$to", nonsys);
	}

	// Drops a leading '&' and shows underscores as spaces.
	private static final String getFriendlyName(String s) {
		// The length check keeps an empty name from throwing in charAt. Example: "&MY_VAR" becomes
		// "MY VAR".
		if (s.length() > 0 && s.charAt(0) == '&')
			s = s.substring(1);
		return s.replace('_',' ');
	}
	
	/**
	 * Shows every dialog variable, so the row index and the real index are equal here.
	 */
	private void displayForUserAgent() {
		VariablesDialog uadlg = getDocument().getDialog();
		int numvars = uadlg.getVariablesCount();
		for (int idx = 0; idx < numvars; ++idx) {
			VariablesDialog.Variable var = uadlg.getVariableAt(idx);

			String idxstr = String.valueOf(idx);

			setRequestAttribute(MessageFormat.format(REALNUM_ATTRS, new Object[] { idxstr }), idx);
			setRequestAttribute(MessageFormat.format(FOCUSED_ATTRS, new Object[] { idxstr }),
					(idx == 0));
			setRequestAttribute(MessageFormat.format(VALUE_ATTRS, new Object[] { idxstr }), var
					.getValue());
			setRequestAttribute(MessageFormat.format(NAME_ATTRS, new Object[] { idxstr }),
					getFriendlyName(var.getName()));

			String[] listvals = var.getListValues();
			// A null list counts as no list, so the variable falls back to simple mode.
			int numvals = listvals == null ? 0 : listvals.length;
			if (numvals > 0) {
				setRequestAttribute(MessageFormat.format(LIST_COUNT_ATTR, new Object[] { idxstr }),
						numvals);
				setRequestAttribute(MessageFormat.format(VARIABLE_MODE_ATTR,
						new Object[] { idxstr }), (var.getCheckType() == 1) ? VARIABLE_MODE_LIST
						: VARIABLE_MODE_EDITABLE_LIST);
				for (int i = 0; i < numvals; ++i) {
					// Each choice goes under "$idx.value.i", for example "$2.value.0", next to the
					// count in "$2.value.to".
					setRequestAttribute(MessageFormat.format(LIST_VALUE_ATTR, new Object[] {
							String.valueOf(idx), String.valueOf(i) }), listvals[i]);
				}
			} else {
				setRequestAttribute(MessageFormat.format(VARIABLE_MODE_ATTR, new Object[] { idxstr }),
						VARIABLE_MODE_SIMPLE);
			}
		}
		setRequestAttribute("$to", numvars);
	}

	/**
	 * Performs post-rendering cleanup required for tags which will have more
	 * occurrences on one JSP. This method should be called as an finalize step
	 * of UI rendering.
	 */
	public void doAfterJspIncluded() {
		// Removes the row count so a later occurrence of the tag on the same page does not read a
		// stale value.
		removeRequestAttribute("$to");
	}

	public void doFormSave() throws ServletException, IOException {
		// Uses the same flag as display, so the attribute layout that is read back matches the one
		// written.
		if (getDocument().isForUserAgent())
			doSaveForUserAgent();
		else
			doSaveForObject();
	}
	
	public void doSaveForObject() throws ServletException, IOException {
		VariablesPromptDocument document = (VariablesPromptDocument) getActiveDocument(VariablesPromptDocument.class);
		VarText vt = getVarText();
		// With "$to" missing, the count defaults to 0 and nothing is saved.
		int to = findAttribute("$to", 0);
		// When reset-on-cancel is set, Cancel or Close clears each displayed variable to an empty
		// string by its real index, and submitted values are ignored.
		if (document.isResetOnCancel() && (isButtonPressed("$cancel") || isButtonPressed("$close"))) {
			for (int i = 0; i < to; ++i) 
				vt.setVarValue(findAttribute(MessageFormat.format(REALNUM_ATTRS, new Object[] { String.valueOf(i) }), 0), "");
			return;
		}
		
		for (int i = 0; i < to; ++i) {
			String idxstr = String.valueOf(i);
			// Copies each submitted row value into the variable at its real index. A missing value
			// becomes "" and a missing index falls back to 0.
			vt.setVarValue(findAttribute(MessageFormat.format(REALNUM_ATTRS,
					new Object[] { idxstr }), 0), findAttribute(MessageFormat.format(VALUE_ATTRS,
					new Object[] { idxstr }), ""));
		}
	}

	private void doSaveForUserAgent() {
		VariablesDialog uadlg = getDocument().getDialog();
		int to = findAttribute("$to", 0);
		for (int i = 0; i < to; ++i) {
			String idxstr = String.valueOf(i);
			// Maps the row back to the dialog position stored at display time.
			VariablesDialog.Variable variable = uadlg.getVariableAt(findAttribute(MessageFormat
					.format(REALNUM_ATTRS, new Object[] { idxstr }), 0));
			variable.setValue(findAttribute(MessageFormat.format(VALUE_ATTRS, new Object[] { idxstr }), ""));
		}
	}

	/**
	 * Perform UI form processing (eventually execute operation).
	 * 
	 * @throws ServletException
	 * @throws IOException
	 */
	public void doFormProcess() throws ServletException, IOException {
		try {
			DocumentList docList = getDocumentList(VariablesPromptDocument.class);
			VariablesPromptDocument doc = (VariablesPromptDocument) docList.getActiveDocument();
			// The prompt document is removed before either operation runs, whichever button was
			// pressed.
			docList.removeDocument(doc);
			WebSessionContext.Operations ops = (getWebSessionContext()).getOperations();
			if (isButtonPressed("$ok")) {
				ops.perform(doc.getNextOp());
				QueryDocument qdoc = (QueryDocument) getActiveDocument(QueryDocument.class);
				// After OK, the active query's results structure tree is invalidated only when a
				// query document is active.
				if (qdoc != null)
					(qdoc.getResultsDocument()).invalidateQueryStructureTree();
			} else
				ops.perform(doc.getCancelOp());
		} catch (Exception ex) {
			// Any failure while removing the document or running an operation goes to
			// processException instead of propagating.
			processException(ex);
		}
	}

	/**
	 * In these patterns {0} is replaced by the row index, for example "$2.name".
	 */
	private static final String NAME_ATTRS = "${0}.name";

	private static final String VALUE_ATTRS = "${0}.value";

	private static final String REALNUM_ATTRS = "${0}.realnum";

	private static final String FOCUSED_ATTRS = "${0}.focused";

	private static final String VARIABLE_MODE_ATTR = "${0}.mode";

	private static final String LIST_COUNT_ATTR = "${0}.value.to";

	private final static String LIST_VALUE_ATTR = "${0}.value.{1}"; 

	/**
	 * Mode values written to "$N.mode" for the page to choose the input kind.
	 */
	private static final String VARIABLE_MODE_SIMPLE = "simple";

	private final static String VARIABLE_MODE_LIST = "list";
	
	private final static String VARIABLE_MODE_EDITABLE_LIST = "editablelist";
}
