package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

/**
 * This document incapsulates user options, affecting on visual report.
 */
public final class VReportOptionsDocument implements Document {
	/**
	 *  Document type name.
	 */
	public static final String      TYPE = "custvrep";

	/**
	 * Instances are created only within this package or by subclasses.
	 */
	protected  VReportOptionsDocument() {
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
		// Resource key for the title; the & prefix marks it for lookup.
		return( "&IDS_VisualReportOptions" );
	}

	/**
	 * Document short title.
	 */
	public String getShortName() {
		// Shares its short title key with ReportOptionsDocument.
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
		// No help ID is given for this document, unlike the other option documents.
		return( null );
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
