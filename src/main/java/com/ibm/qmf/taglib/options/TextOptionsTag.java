package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This tag lets a user set options for text export. In addition to CSV
 * options listed in CsvOptionsTag, user defines the following properties:
 * <UL>
 *   <LI>delimiter</LI>
 *   <LI>encoding</LI>
 *   <LI>delimit column headings</LI>
 *   <LI>delimit character values</LI>
 *   <LI>delimit numberic values</LI>
 *   <LI>delimit date/time values</LI>
 *   <LI>when to delimit</LI>
 *   <LI>use null value</LI>
 * </UL>
 */
public class TextOptionsTag extends CsvOptionsTag {

	private static final String DEFAULT_NAME = "textdel";

	/**
	 * Attribute name for delimeter.
	 */
	private static final String DELIMITER_ATTR = "$delimiter";

	/**
	 * Attribute name for when to delimit.
	 */
	private static final String WHEN_DELIMIT_ATTR = "$whendelimit";

	/**
	 * Attribute name for delimit column headings.
	 */
	private static final String DELIMIT_COLUMN_HEADINGS_ATTR = 
		"$delimitcolumnheadings";

	/**
	 * Attribute name for delimit character values.
	 */
	private static final String DELIMIT_CHARACTERS_ATTR = 
		"$delimitcharacters";

	/**
	 * Attribute name for delimit numeric values.
	 */
	private static final String DELIMIT_NUMERICS_ATTR = "$delimitnumerics";

	/**
	 * Attribute name for delimit date/time values.
	 */
	private static final String DELIMIT_DATETIMES_ATTR = "$delimitdatetimes";

	/**
	 * Attribute name for nulls.
	 */
	private static final String DISPLAY_NULLS_ATTR = "$nulls";

	/**
	 * Attribute name for encoding.
	 */
	private static final String ENCODING_ATTR  = "$encoding";
	private static final String ENCODINGS_LIST_ATTR  = "$encoding.list";


	protected void doClean() {
		super.doClean();
		setName( DEFAULT_NAME );
	}

	//------------------------------------------------------------------

	/**
	 * Constructor for the tag.
	 */
	public TextOptionsTag() {
		// The false flag is passed to CsvOptionsTag to set up its behaviour for text export.
		super( false );
		setName( DEFAULT_NAME );
	}

	//-------------------------------------------------------------------
	// Implementation of UI.

	/**
	 * Return JSP name for the tag type.
	 */
	public String getJspName() {
		return( "OptionsTextUI" );
	}


	/**
	 * Puts the current text export options and the list of available
	 * file encodings into request attributes.
	 */
	public int doStartTagDisplay()throws ServletException, IOException {
		QMFOptions options = ((OptionsDocument)getActiveDocument( OptionsDocument.class )).getOptions();
		
		setRequestAttribute( DELIMITER_ATTR, options.getDelimiter() );

		setRequestAttribute( WHEN_DELIMIT_ATTR, options.getDelimitOptions() );

		setRequestAttribute( DELIMIT_COLUMN_HEADINGS_ATTR, 
			options.isDelimitColumnHeadings() );

		setRequestAttribute( DELIMIT_CHARACTERS_ATTR, 
			options.isDelimitCharacterValues() );

		setRequestAttribute( DELIMIT_NUMERICS_ATTR, 
			options.isDelimitNumericValues() );

		setRequestAttribute( DELIMIT_DATETIMES_ATTR, 
			options.isDelimitDateTimeValues() );

		setRequestAttribute( DISPLAY_NULLS_ATTR, options.getExportNulls() );

		// The encoding choices come from the web application context, so every session is offered
		// the same list.
		setRequestAttribute( ENCODINGS_LIST_ATTR, 
		                    getWebSessionContext().getWebAppContext().getFileEncodingList() );
		                
		setRequestAttribute( ENCODING_ATTR, options.getExportEncoding() );

		// Calls the CSV options tag last, so its attributes are added after the text ones and its
		// return code is used.
		return( super.doStartTagDisplay() );
	}

	public void doAfterJspIncluded() {
		// Neither encoding attribute is removed here, so both stay in the request after the JSP.
		super.doAfterJspIncluded();
		removeRequestAttribute( DELIMITER_ATTR);
		removeRequestAttribute( WHEN_DELIMIT_ATTR );
		removeRequestAttribute( DELIMIT_COLUMN_HEADINGS_ATTR );
		removeRequestAttribute( DELIMIT_CHARACTERS_ATTR );
		removeRequestAttribute( DELIMIT_NUMERICS_ATTR );
		removeRequestAttribute( DELIMIT_DATETIMES_ATTR );
 		removeRequestAttribute( DISPLAY_NULLS_ATTR );
	}

	//--------------------------------------------------------------------
	// Implementation of PersistientFormProcessor.
	
	/**
	 * Save text export options to the options document.
	 */
	public void doFormSave()throws ServletException, IOException {
		// The CSV options shared with the parent are saved before the text-specific fields.
		super.doFormSave();

		OptionsDocument   context = (OptionsDocument)getActiveDocument(OptionsDocument.class );
		QMFOptions options  = context.getOptions();
		
 		// Marks the text export options category as changed.
 		context.registerChanges( QMFOptions.PS_Export );

		options.setDelimiter( findAttribute( DELIMITER_ATTR, "" ) );
		
		// If the form omits this field, 1 is stored.
		options.setDelimitOptions( findAttribute( WHEN_DELIMIT_ATTR, 1 ) );
		
		options.setDelimitColumnHeadings( findAttribute(
			DELIMIT_COLUMN_HEADINGS_ATTR, false ) );

		options.setDelimitCharacterValues( findAttribute(
			DELIMIT_CHARACTERS_ATTR, false ) );

		options.setDelimitNumericValues( findAttribute(
			DELIMIT_NUMERICS_ATTR, false ) );

		options.setDelimitDateTimeValues( findAttribute(
			DELIMIT_DATETIMES_ATTR, false ) );

		options.setExportNulls( findAttribute( DISPLAY_NULLS_ATTR, "" ) );
        
		// The current encoding serves as the default, so a missing form field leaves it unchanged.
		options.setExportEncoding( findAttribute( ENCODING_ATTR, 
		                                          options.getExportEncoding() ) );
	}

	
	public void doFormProcess()throws ServletException, IOException {
	}		
}
