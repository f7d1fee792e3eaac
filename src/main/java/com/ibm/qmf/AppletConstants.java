/*
 * Holds shared constants for the applets: names of applet parameters, one-letter codes for object
 * kinds, column types and alignments, and default grid sizes. Being fields of an interface, they
 * are implicitly public, static and final, so any class can use them directly or by implementing
 * the interface.
 */
package com.ibm.qmf;

/**
 * <p>
 * Constant parameters of all applets.
 */
public interface AppletConstants 
{
	// Copyright
	static final String COPYRIGHT_NOTICE = "" +
			"Licensed Materials - Property of IBM\n" +
			"5625-DB2\n" +
			"5724-E86\n" +
			"(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	// AWT Applets names
	static final String APN_Name = "AppletName";
	static final String APN_SubmitAs = "SubmitAs";
	static final String APN_Background = "Background";
	static final String APN_Foreground = "Foreground";
	static final String APN_JavaVersion = "JavaVersion";
	static final String APN_LiveConnect = "LiveConnect";
	static final String APN_GridCharWidth = "GridCharWidth";
	static final String APN_GridRowHeight = "GridRowHeight";
	static final String APN_RTL = "RTL";
	static final String APN_ImageQuery = "Image.Query";
	static final String APN_ImagePromptedQuery = "Image.PromptedQuery";
	static final String APN_ImageForm = "Image.Form";
	static final String APN_ImageTextualRCObject = "Image.TextRCObject";
	static final String APN_ImageHtmlRCObject = "Image.HtmlRCObject";
	static final String APN_ImageTable = "Image.Table";
	static final String APN_ItemsCount = "ItemsCount";
	static final String APN_ItemSelected = "ItemSelected";
	static final String APN_VisibleRows = "VisibleRows";
	static final String APN_ItemLine = "i";
    static final char ITEM_DELIMITERS = '\'';
	/**
	 * One-letter codes for the object kinds. 'T' and 'P' are reused below for column types and 'R'
	 * for right alignment, so a code's meaning depends on which field it is compared against.
	 */
	static final char CHAR_QUERY = 'Q';
	static final char CHAR_PROMPTED_QUERY = 'P';
	static final char CHAR_TABLE = 'T';
	static final char CHAR_FORM = 'F';
	static final char CHAR_TEXTUAL_RCOBJECT = 'R';
	static final char CHAR_HTML_RCOBJECT = 'H';
	static final String ALT_ItemType = "TypeLabel";
	static final String ALT_ItemOwner = "OwnerLabel";
	static final String ALT_ItemName = "NameLabel";
	static final String ALT_ItemComments = "CommentLabel";
	
	/**
	 * Grid font size and the column widths for type, owner, name and comment; the four widths add
	 * up to 70.
	 */
	static final int GRID_FontSize = 12;
	static final int GRID_WidthType = 4;
	static final int GRID_WidthOwner = 8;
	static final int GRID_WidthName = 18;
	static final int GRID_WidthComment = 40;

    static final String APN_ImageCustom = "Image.custom";
    
    static final String APN_ColsCount = "Cols.count";
    static final String APN_ColsDesc = "Cols.description";
    
    static final String APN_HideHeader = "HideHeader";
    
    /**
     * Column type codes. Compare only against these fields, since the same letters also stand for
     * table and prompted query above.
     */
    static final char CHAR_TYPE_TEXT = 'T';
    static final char CHAR_TYPE_PICTURE = 'P';
    
    static final char CHAR_ALIGN_LEFT = 'L';
    static final char CHAR_ALIGN_RIGHT = 'R';
    static final char CHAR_ALIGN_CENTER = 'C';
}
