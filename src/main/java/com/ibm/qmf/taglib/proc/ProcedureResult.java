/*
 * A document produced by a procedure run, exposing its parent link, a close operation, the result
 * files bundle and the paging listener.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;

public interface ProcedureResult extends Document {

	void setParentProcedure(ProcedureDocument proc);

	WebSessionContext.OpCode getOpCloseDocument();

	FilesBundle getProcedureResultsBundle();
	ProcedureReportGenerationListener getProcedureReportListener();
}
