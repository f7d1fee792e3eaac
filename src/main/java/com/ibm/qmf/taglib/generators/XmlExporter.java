/*
 * Exports a query to an XML file with the given tag and doctype, using the session of the query,
 * which must be an ObjectWithQMFSession.
 */
package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.ObjectWithQMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousXmlExporter;

public final class XmlExporter extends AsynchronousXmlExporter {
    public XmlExporter(Query que, String sFilename, String sTag, String sDoctype, int nMode) {
        super(((ObjectWithQMFSession) que).getSession(), que, sFilename, sTag, sDoctype, nMode);
        setSaveOptions(true);
        setGenerationType(1, 2);
    }
}
