package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.asynch.AsynchronousIxfExporter;

/**
 * Exporter to IXF.
 */
public final class IxfExporter extends AsynchronousIxfExporter
{
    /**
     * Constructs IXF exporter.
     * 
     * @param	query		Query this generator works on.
     * @param	path		path for output files.
     * @param	pageSize	page size.
     */
    public IxfExporter(Query query, String path, int pageSize)
    {
        // LOB export and graphics settings are read from the query's session options once, when
        // the exporter is built.
        super(query.getSession(), query, path, query.getSession().getOptions().isExportLobInSeparateFiles(), query.getSession().getOptions().getExportLobFilePattern(), query.getSession().getOptions().isIxfGraphicsAsUnicode(), pageSize);

        this.setSaveOptions(true);
    
		// Type 1 is used for the export here, where grids use 0, 2, 3 or 4.
		this.setGenerationType(1, 2);
    }
}
