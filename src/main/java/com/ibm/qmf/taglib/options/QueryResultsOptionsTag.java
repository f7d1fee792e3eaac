package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.taglib.WebUserOptions;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This tag lets the user set options,
 * effecting query results. User may set the following options
 * - number of rows in preview
 * - number of columns in preview
 * - set/unset 'use nulls' flag
 * - choose XSL schema/CSS style for XML queries results.
 */
public final class QueryResultsOptionsTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {
	/**
	 * Name the tag falls back to; both the constructor and doClean reset to it so a pooled tag
	 * instance never keeps a name set by an earlier use.
	 */
	private static final String DEFAULT_NAME = "qres";

	/**
	 * Attribute name for rows.
	 */
	private static final String ROWS_ATTR = "$rows";

	/**
	 * Attribute name for columns.
	 */
	private static final String COLS_ATTR = "$cols" ;

	/**
	 * Attribute name for nulls.
	 */
	private static final String NULLS_ATTR = "$nulls" ;

    /**
     * Attribute name for available XSL schemas in grid viewer.
     */
	private static final String SCHEMAS_ATTR = "$schemas" ;

	/**
	 * Runs when the tag is reused; calling super first and then restoring the default name keeps
	 * the reset order the same as in the constructor.
	 */
	protected void doClean() {
		super.doClean();
		setName( DEFAULT_NAME );
	}

	//------------------------------------------------------------------

	/**
	 * Constructor for the tag.
	 */
	public QueryResultsOptionsTag() {
		setName( DEFAULT_NAME );
	}

	//-------------------------------------------------------------------
	// Implementation of UI.

	/**
	 * Return JSP name for the tag type.
	 */
	public String getJspName() {
		return "OptionsQResUI";
	}


	/**
	 * Puts the current query results options and the lists of
	 * available XSL schemas and CSS stylesheets into request attributes.
	 */
	public int doStartTagDisplay()throws ServletException, java.io.IOException {
		WebUserOptions options = ((OptionsDocument)getActiveDocument( OptionsDocument.class )).getOptions();
		WebAppContext webAppContext = getJsp().getWebAppContext();
	
		setRequestAttribute( ROWS_ATTR, options.getPreviewRowLimit() );
		setRequestAttribute( COLS_ATTR, options.getPreviewColsCount() );
		setRequestAttribute( NULLS_ATTR, options.getReportNulls() );
		
        // get schemas: each subdirectory holding an .xsl file counts once per such file
	    final String xslPath = webAppContext.getTempFileRealDir() + "GridSchemas";
	    
        int countSchemas = 0;
        // File.list returns null when the directory is missing or unreadable; the null check below
        // then leaves the count at zero.
        String files[] = new File(xslPath).list();
        
        if( files != null ) {
	        for (int i=0; i< files.length; i++) {
	            // Paths are joined with a backslash, so the nested lookups rely on a file system
	            // that accepts it as a separator.
	            String dirName = xslPath + File.separator + files[i];
	            File file = new File (dirName);
	            if (!file.isDirectory())
	                continue;
	            String list[] = file.list();

				// A subdirectory that cannot be listed is skipped rather than failing the page.
				if( list == null )
					continue;

	            for (int j=0; j<list.length; j++) {
	                File xslFile = new File (dirName + File.separator + list[j]);
	                if (!xslFile.isFile() || !xslFile.getPath().endsWith(".xsl"))
	                    continue;
	                    
	                setRequestAttribute( "$schema" + "."+String.valueOf(countSchemas), file.getName());
	                countSchemas ++;
	            }
	        }
	    }
	    
        // The JSP reads entries $schema.0 up to, but not including, this count; with no schemas it
        // is 0.
        setRequestAttribute( "$schema" + "." + "to", countSchemas);

        // get stylesheets	
	    final String cssPath = webAppContext.getTempFileRealDir() + "GridStyles";
	    
        int countStylesheets = 0;
        // Stylesheets are looked for only at the top level of GridStyles, unlike schemas, which
        // are looked for one directory down.
        files = new File(cssPath).list();		
        
        if( files != null ) {
            for (int i=0; i< files.length; i++) {
                File fileCss = new File (cssPath + File.separator + files[i]);
                if (!fileCss.isFile() || !fileCss.getPath().endsWith(".css"))
                    continue;

                setRequestAttribute( "$stylesheet"+ "."+String.valueOf(countStylesheets), fileCss.getName());
                countStylesheets ++;
	        }
	    }
		// Same count convention as the schemas, giving the number of $stylesheet.N entries.
		setRequestAttribute( "$stylesheet" + "." + "to", countStylesheets);
		return( EVAL_BODY_INCLUDE );
	}

	/**
	 * Nothing is removed here, so the attributes set for display stay in the request after the JSP
	 * runs.
	 */
	public void doAfterJspIncluded() {
	}

	//--------------------------------------------------------------------
	// Implementation of PersistientFormProcessor.
	
	/**
	 * Save query results options to the options document.
	 */
	public void doFormSave()throws ServletException, IOException {
		OptionsDocument context = (OptionsDocument)getActiveDocument( OptionsDocument.class );
		WebUserOptions options  = context.getOptions();
		
 		// Marks this category of options as changed before the fields are written.
 		context.registerChanges( WebUserOptions.PS_QRES );

		int rowLimit;
		rowLimit = findAttribute( ROWS_ATTR, 0 );
		// Any zero or negative row limit from the form is stored as 0.
		if( rowLimit <= 0 )
			rowLimit = 0;
		options.setPreviewRowLimit( rowLimit );
		// The column count is stored as read, with no lower bound applied.
		options.setPreviewColsCount( findAttribute( COLS_ATTR, 0 ) );
		options.setReportNulls( findAttribute( NULLS_ATTR, "" ) );
	}

	public void doFormProcess()throws ServletException, IOException {
	}		
}
