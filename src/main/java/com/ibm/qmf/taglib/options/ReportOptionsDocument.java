package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

/**
 * This document incapsulates user options, affecting on report.
 */
public final class ReportOptionsDocument implements Document {
	/**
	 *  Document type name.
	 */
	public static final String      TYPE = "custrep";

	/**
	 * Instances are created only within this package or by subclasses.
	 */
	protected  ReportOptionsDocument() {
	}


	/**
	 * Document class.
	 */
	public String getType() {
		return( TYPE );
	}

	/**
	 * Document title.
	 */
	public String getDisplayName() {
		// Strings starting with & are resource keys resolved for display, not literal text.
		return( "&IDS_ReportOptionsDocument_Title" );
	}

	/**
	 * Document short title.
	 */
	public String getShortName() {
		return( "&IDS_ReportOptionsDocument_Title_Short" );
	}

	/**
	 * Is document modal.
	 */
	public boolean isModal() {
		return( false );
	}

	/**
	 * Returns URL of icon, associated with report.
	 */
	public String getIcon() {
		return( null );
	}

	/**
	 * Get help ID, associated with document.
	 */
	public final String getHelp( WebSessionContext.Info info ) {
		return( "fcrptopt" );
	}


	public boolean isEnabled() {
		return( true );
	}


	/**
	 * Document accepts no context groups.
	 */
	public ContextGroup[] getContextGroups( ) {
		// Returning null rather than an empty array means callers must handle null here.
		return( null);
	}


	public boolean initState() {
		return( false );
	}
	

	public String  getDescription() {
		return( null );
	}

}
