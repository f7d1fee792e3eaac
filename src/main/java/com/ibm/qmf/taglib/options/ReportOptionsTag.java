package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This tag lets a user set report options. A user
 * may select report format and set options, typical to the selected
 * format.
 */
public final class ReportOptionsTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {
	/**
	 * Default name of the tag.
	 */
	private static final String DEFAULT_NAME = "report";

	/**
	 * Integer value indicating report format.
	 */
	private static final String REPORT_FORMAT_ATTR = "$reportformat";

	/**
	 * Boolean flag that controls whether the page storing, size and separator fields are saved at
	 * all.
	 */
	private static final String SPLIT_TO_PAGES = "$splittopages";

	/**
	 * Integer value indicating page storing mode.
	 */
	private static final String SYNTHES_ATTR = "$synthes";

	/**
	 * Vertical page size.
	 */
	private static final String VERTICAL_ATTR = "$vertical";

	/**
	 * Horizontal page size.
	 */
	private static final String HORIZONTAL_ATTR = "$horizontal";

	/**
	 * Include date/time flag.
	 */
	private static final String INCL_DATETIME_ATTR = "$incldatetime";


	/**
	 * Include page number flag.
	 */
	private static final String INCL_PAGE_ATTR = "$inclpage";

	/**
	 * Page separator for text.
	 */
	private static final String TEXT_SEPARATOR_ATTR = "$textseparator";
	
	/**
	 * Page separator for html;
	 */
	private static final String HTML_SEPARATOR_ATTR = "$htmlseparator";
	
 
	protected void doClean() {
		super.doClean();
		setName( DEFAULT_NAME );
	}

	//------------------------------------------------------------------

	/**
	 * Constructor for the tag.
	 */
	public ReportOptionsTag() {
		setName( DEFAULT_NAME );
	}

	//-------------------------------------------------------------------
	// Implementation of UI.

	/**
	 * Return JSP name for the tag type.
	 */
	public String getJspName() {
		return( "OptionsReportUI" );
	}


	/**
	 * Initializes attributes
	 */
	public int doStartTagDisplay()throws ServletException, IOException {
		QMFOptions options = ((OptionsDocument)getActiveDocument( OptionsDocument.class )).getOptions();
		
		setRequestAttribute( REPORT_FORMAT_ATTR, options.getReportFormat() );
		
		setRequestAttribute( SPLIT_TO_PAGES, options.isSplitToPages() );

		int storing = options.getPageStoring(); 
		setRequestAttribute( SYNTHES_ATTR, storing );
		// Negative page sizes are shown as 0, so the form never displays a negative value.
		setRequestAttribute( VERTICAL_ATTR, Math.max( options.getVerticalPageSize(), 0 ) );
		setRequestAttribute( HORIZONTAL_ATTR, Math.max( options.getHorizontalPageSize(), 0 ) );
		setRequestAttribute( INCL_DATETIME_ATTR, options.isIncludeDateTime() );
		setRequestAttribute( INCL_PAGE_ATTR, options.isIncludePageNumber() );
		setRequestAttribute( TEXT_SEPARATOR_ATTR, options.getPageTextSeparator() );
		setRequestAttribute( HTML_SEPARATOR_ATTR, options.getPageHtmlSeparator() );

		return( EVAL_BODY_INCLUDE );
	}

	public void doAfterJspIncluded() {
		// Clears every attribute set in doStartTagDisplay so the values do not leak into other
		// tags using the same request.
		removeRequestAttribute( REPORT_FORMAT_ATTR );
		removeRequestAttribute( SPLIT_TO_PAGES );
		removeRequestAttribute( SYNTHES_ATTR );
		removeRequestAttribute( HORIZONTAL_ATTR );
		removeRequestAttribute( VERTICAL_ATTR);
		removeRequestAttribute( INCL_DATETIME_ATTR);
		removeRequestAttribute( INCL_PAGE_ATTR);
		removeRequestAttribute( TEXT_SEPARATOR_ATTR);
		removeRequestAttribute( HTML_SEPARATOR_ATTR);
	}

	//--------------------------------------------------------------------
	// Implementation of PersistientFormProcessor.
	
	/**
	 * Save selected report properties options.
	 */
	public void doFormSave()throws ServletException, IOException {
		OptionsDocument context = (OptionsDocument)getActiveDocument(OptionsDocument.class );
		QMFOptions options = context.getOptions();
		
 		// Marks the report options category as changed before the fields are written.
 		context.registerChanges( QMFOptions.PS_Report );

		int value = findAttribute( REPORT_FORMAT_ATTR, 0 );
		options.setReportFormat( value );
		
		boolean splitPage = findAttribute( SPLIT_TO_PAGES, false );
		options.setSplitToPages( splitPage );
		
		// The setter's result is read back, so the branch follows what the options object keeps
		// rather than the raw form value.
		if( options.isSplitToPages() ) {
			// When splitting is off, page storing, sizes and separators keep their earlier values.
			int synthes = findAttribute( SYNTHES_ATTR, 0);
			options.setPageStoring( synthes );
	
			value = findAttribute( VERTICAL_ATTR, 0 );
			options.setVerticalPageSize( value );
			value = findAttribute( HORIZONTAL_ATTR, 0 );
			options.setHorizontalPageSize( value );
			// format 0 is plain text, the others use the HTML separator
			if( options.getReportFormat() == 0 ) {
				options.setPageTextSeparator( findAttribute( TEXT_SEPARATOR_ATTR, ""  ) );
			} else {
				options.setPageHtmlSeparator( findAttribute( HTML_SEPARATOR_ATTR, ""  ) );
			}
		}
		
		// These flags are saved whether or not pages are split.
		options.setIncludeDateTime( findAttribute( INCL_DATETIME_ATTR, false ) );
		options.setIncludePageNumber( findAttribute( INCL_PAGE_ATTR, false ) );
	}

	
	public void doFormProcess()throws ServletException, IOException {
	}		
}
