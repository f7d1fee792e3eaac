/*
 * Exports a query to a text file with the given delimiter, using the session of the query, which
 * must be an ObjectWithQMFSession.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousTextExporter;

public final class TextCsvExporter extends AsynchronousTextExporter {
    public TextCsvExporter(Query que, String sFilename, int nTextDelimiter, int nMode) {
        super(((ObjectWithQMFSession) que).getSession(), que, sFilename, nTextDelimiter,
              nMode);
        setSaveOptions(true);
        setGenerationType(1, 2);
    }
}
