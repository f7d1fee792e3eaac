/*
 * Describes a non-modal, always-enabled options document of type "custtext" whose titles are fixed
 * strings and which has no icon, context groups or description, and whose initState reports false.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

final class TextOptionsDocument implements Document {
	private static final String TYPE           = "custtext";

	protected  TextOptionsDocument() {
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
		return( "&IDS_TextOptionsDocument_Title" );
	}


	public String getShortName() {
		return( "&IDS_TextOptionsDocument_Title_Short" );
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
		// The info argument is ignored, so every session gets this same help ID.
		return( "tafmtopt" );
	}


	public boolean isEnabled() {
		return( true );
	}


	public ContextGroup[]  getContextGroups( ) {
		// Returns null rather than an empty array, so callers must check for null before
		// iterating.
		return( null );
	}


	public boolean initState() {
		return( false );
	}
	

	public String  getDescription() {
		return( null );
	}
}
