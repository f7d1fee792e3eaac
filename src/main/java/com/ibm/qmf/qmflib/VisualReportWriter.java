/*
 * Serializes a visual report layout into indented XML text that accumulates in an in-memory
 * writer. Output starts at the root VR element and descends through DataSource (linked document,
 * columns, variables, linked pictures) and then Layout (embedded pictures, groups, sections with
 * their controls). Each tag writer first loads the shared attribute table, then calls startTag or
 * bodylessTag, which format every pending attribute into the tag and empty the table. startTag
 * pushes the tag name and depth onto two stacks that endTag pops, so every startTag must be closed
 * by exactly one endTag, in nested order.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.layout.VisualReportLayout;
import com.ibm.qmf.qmflib.layout.vr.VRColumn;
import com.ibm.qmf.qmflib.layout.vr.VRColumnType;
import com.ibm.qmf.qmflib.layout.vr.VRControl;
import com.ibm.qmf.qmflib.layout.vr.VREmbeddedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRExpression;
import com.ibm.qmf.qmflib.layout.vr.VRGroup;
import com.ibm.qmf.qmflib.layout.vr.VRLabel;
import com.ibm.qmf.qmflib.layout.vr.VRLayout;
import com.ibm.qmf.qmflib.layout.vr.VRLine;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedDocument;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRPicture;
import com.ibm.qmf.qmflib.layout.vr.VRSection;
import com.ibm.qmf.qmflib.layout.vr.VRTextBox;
import com.ibm.qmf.qmflib.layout.vr.VRVariable;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.Base64Codec;
import com.ibm.qmf.util.codec.XMLTextCodec;
import com.ibm.qmf.util.struct.ColorDescription;
import com.ibm.qmf.util.struct.IntStack;
import com.ibm.qmf.util.struct.StringStack;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Builds the XML on each call to createString by walking the layout held in m_vrl.
 */
public class VisualReportWriter implements VRTagAndAttrHolder
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Example\n" +
											"5625-DB2\n" +
											"5724-E86\n" +
											"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
											"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
											"US Government Users Restricted Rights - Use, duplication or \n" +
											"disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 


	/**
	 * Templates filled by MessageFormatter, where {0} is the tag name and {1} the concatenated
	 * attribute text. For example, tag Line with attributes gives <Line name="..." top="..."/> and
	 * a newline. Every tag pattern ends in a newline, so each tag takes a line of its own.
	 */
	private String m_strStartTagPattern = "<{0}{1}>\n";
	
	private String m_strEndTagPattern = "</{0}>\n";
	
	private String m_strBodilessTagPattern = "<{0}{1}/>\n";
	
	/**
	 * One attribute, with a leading space so that attributes can be appended straight after the
	 * tag name.
	 */
	private String m_strAttributePattern = " {0}=\"{1}\"";
	
	private static final String EOL   = "\n";
	private static final String BLANK = " ";
	
	private String m_strOffset = "  ";

	/**
	 * Nesting depth of each tag, turned into indentation by writeOffset at two spaces per level.
	 * Tags sharing a depth are siblings or cousins; LinkedDocument, Columns, Variables and
	 * LinkedPictures are all 2 because DataSource, their parent, is 1.
	 */
	private static final int TAG_VR_OFFSET                   = 0;
	private static final int TAG_DATASOURCE_OFFSET           = 1;
	private static final int TAG_LINKEDDOCUMENT_OFFSET       = 2;
	private static final int TAG_COLUMNS_OFFSET              = 2;
	private static final int TAG_COLUMN_OFFSET               = 3;
	private static final int TAG_VARIABLES_OFFSET            = 2;
	private static final int TAG_VARIABLE_OFFSET             = 3;
	private static final int TAG_LINKEDPICTURES_OFFSET       = 2;
	private static final int TAG_LINKEDPICTURE_OFFSET        = 3;
	private static final int TAG_LAYOUT_OFFSET               = 1;
	private static final int TAG_EMBEDDEDPICTURES_OFFSET     = 2;
	private static final int TAG_EMBEDDEDPICTURE_OFFSET      = 3;
	private static final int TAG_GROUPS_OFFSET               = 2;
	private static final int TAG_GROUP_OFFSET                = 3;
	private static final int TAG_EXPRESSION_OFFSET           = 4;
	private static final int TAG_SECTIONS_OFFSET             = 2;
	private static final int TAG_SECTION_OFFSET              = 3;
	private static final int TAG_LABEL_OFFSET                = 4;
	private static final int TAG_LINE_OFFSET                 = 4;
	private static final int TAG_PICTURE_OFFSET              = 4;
	private static final int TAG_TEXTBOX_OFFSET              = 4;

	/**
	 * m_vrl is the layout that gets serialized; m_sw collects all output and is never reset, so
	 * its text grows with each write.
	 */
	private VisualReportLayout m_vrl  = null;
	private Writer             m_sw = new StringWriter();

	/**
	 * Parallel stacks: startTag pushes a name and a depth, and endTag pops both to close the
	 * element at the indentation it was opened with.
	 */
	private StringStack  m_strStackTags    = new StringStack();
	private IntStack    m_intStackOffsets  = new IntStack(15);
	/**
	 * Attributes waiting for the next tag. Hashtable rejects null values, so each unguarded put
	 * below needs a non-null value. The order in which attributes come out follows the Hashtable
	 * key enumeration, not the order of the puts.
	 */
	private Hashtable   m_hsAttributes     = new Hashtable();

	private int    m_iOffset             = 2;
	private int    m_iCurrentOffsetLevel = 0;

	/**
	 * Cached indentation strings for depths 0 to 4 (0, 2, 4, 6 and 8 spaces), which covers every
	 * TAG_*_OFFSET constant.
	 */
	private final static String[] OFFSETS	= new String[5];

	static {
		OFFSETS[0]	= "";
		OFFSETS[1]	= StringUtils.fillSpaces(2);
		OFFSETS[2]	= StringUtils.fillSpaces(4);
		OFFSETS[3]	= StringUtils.fillSpaces(6);
		OFFSETS[4]	= StringUtils.fillSpaces(8);
	}	


	/**
	 * Takes the layout from the given report. After this, only that layout is read.
	 */
	public VisualReportWriter(VisualReport vr)
	{
		super();
		m_vrl = vr.getVRLayout();
	}

	/**
	 * Serializes the given layout directly.
	 */
	public VisualReportWriter(VisualReportLayout vr)
	{
		super();
		m_vrl = vr;
	}

	

	// public methods -------------------------------
	public String createString()
	{

		// The whole document comes from this one call. Since m_sw is never cleared, a second
		// createString on the same instance appends another full copy to the earlier text.
		writeVR_Tag();

		return m_sw.toString();
	}



	// private methods -------------------------------

	private void writeLABEL_Tag(VRSection section)
	{

		// Emits one bodiless Label tag per label in the section, at depth 4. Colors are written as
		// upper-case hex digits, and the enum-like codes go through the VRSection and VRControl
		// resolvers.
		int iLabelsCnt = section.getLabelsNum();
		Object obj = null;
		VRLabel label = null;
		ColorDescription colord = null;

		// The attribute table is emptied by each bodylessTag call, so every label starts from a
		// blank set and no attribute leaks into the next one.
		for (int index=0; index < iLabelsCnt; index++)
		{
			label = section.getLabel(index);

			// adding attributes
			// attribute names in alphabetical order
			colord = label.getBgColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("bg-color", (String)obj);
			obj = String.valueOf(VRSection.resolveBgTypes( label.getBGType ()  ) );
			m_hsAttributes.put("bg-type", (String)obj);
			colord = label.getBorderColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("border-color", (String)obj);
			obj = String.valueOf(VRSection.resolveBorderLineStyle( label.getBorderType () ));
			m_hsAttributes.put("border-type", (String)obj);
			obj = String.valueOf(VRSection.resolveBorderWidth( label.getBorderWidthType() ));
			m_hsAttributes.put("border-width", (String)obj);
			// Caption and name pass through VisualReport.encodeString here, and every attribute
			// value is then passed through XMLTextCodec.encode again when the tag is written.
			obj = VisualReport.encodeString(label.getCaption());
			m_hsAttributes.put("caption", (String)obj);
			obj = label.getControl();
			m_hsAttributes.put("control", (String)obj);
			colord = label.getFontColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("font-color", (String)obj);
			obj = String.valueOf(label.getFontHeight());
			m_hsAttributes.put("font-height", (String)obj);
			obj = String.valueOf(label.isFontItalic());
			m_hsAttributes.put("font-italic", (String)obj);
			obj = label.getFontName();
			m_hsAttributes.put("font-name", (String)obj);
			obj = String.valueOf(label.isFontStrikeout());
			m_hsAttributes.put("font-strikeout", (String)obj);
			obj = String.valueOf(label.isFontUnderline());
			m_hsAttributes.put("font-underline", (String)obj);
			obj = String.valueOf(label.getFontWeight());
			m_hsAttributes.put("font-weight", (String)obj);
			obj = String.valueOf(label.getHeight());
			m_hsAttributes.put("height", (String)obj);
			obj = VRControl.resolveAlignments(label.getHAlignment()); 
			m_hsAttributes.put("horizontal-alignment", (String)obj);
			obj = String.valueOf(label.getLeft());
			m_hsAttributes.put("left", (String)obj);
			obj = VisualReport.encodeString(label.getName());
			m_hsAttributes.put("name", (String)obj);
			obj = label.getOutlineGroupName();
			m_hsAttributes.put("outline-group-name", (String)obj);
			obj = String.valueOf(label.getTop());
			m_hsAttributes.put("top", (String)obj);
			obj = VRControl.resolveAlignments(label.getVAlignment());
			m_hsAttributes.put("vertical-alignment", (String)obj);
			obj = String.valueOf(label.isVisible());
			m_hsAttributes.put("visible", (String)obj);
			obj = String.valueOf(label.getWidth());
			m_hsAttributes.put("width", (String)obj);
			obj = String.valueOf(label.isWrap());
			m_hsAttributes.put("wrap", (String)obj);


		 
			// bodyless tag writing
			bodylessTag ("Label", TAG_LABEL_OFFSET);
		}
	}
	
	/**
	 * Emits one bodiless Line tag per line in the section. The width attribute comes from the
	 * line-width type mapped by resolveBorderWidth.
	 */
	private void writeLINE_Tag(VRSection section)
	{

		int iLinesCnt = section.getLinesNum();
		Object obj = null;
		VRLine line = null;
		ColorDescription colord = null;
		
		for (int index=0; index < iLinesCnt; index++)
		{
			line = section.getLine(index);

			// adding attributes
			colord = line.getLineColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("color", (String)obj);
			obj = String.valueOf(line.getLeft());
			m_hsAttributes.put("left", (String)obj);
			obj = String.valueOf(line.getLength());
			m_hsAttributes.put("length", (String)obj);
			obj = line.getName();
			m_hsAttributes.put("name", (String)obj);
			obj = VRSection.resolveLineOrientation(line.getOrientation());
			m_hsAttributes.put("orientation", (String)obj);
			obj = VRSection.resolveBorderLineStyle(line.getStyle());
			m_hsAttributes.put("style", (String)obj);
			obj = String.valueOf(line.getTop());
			m_hsAttributes.put("top", (String)obj);
			obj = VRSection.resolveBorderWidth(line.getLineWidthType());
			m_hsAttributes.put("width", (String)obj);
			obj = String.valueOf(line.isVisible());
			m_hsAttributes.put("visible", (String)obj);
			obj = line.getOutlineGroupName();
			m_hsAttributes.put("outline-group-name", (String)obj);

			
			// bodyless tag writing
			bodylessTag ("Line", TAG_LINE_OFFSET);
		}
	}

	/**
	 * Emits one bodiless Picture tag per picture. Unlike the other controls, it leaves out
	 * background and border colors, resolved background and border codes, and the outline group
	 * whenever they are null, so those attributes may be missing from the tag.
	 */
	private void writePICTURE_Tag(VRSection section)
	{

		int iPicturesCnt = section.getPicturesNum();
		Object obj = null;
		VRPicture picture = null;
		ColorDescription colord = null;
		
		for (int index=0; index < iPicturesCnt; index++)
		{
			picture = section.getPicture(index);

			// adding attributes
			colord = picture.getBgColor();
			// Only the color objects are checked for null. A null here means the bg-color
			// attribute is left out entirely.
			if (colord != null)
			{
				obj = colord.toHexStringDigitsOnly().toUpperCase();
				m_hsAttributes.put("bg-color", (String)obj);
			}
			obj = VRSection.resolveBgTypes( picture.getBGType ()  );
			if (obj != null) m_hsAttributes.put("bg-type", (String)obj);
			colord = picture.getBorderColor();
			if (colord != null)
			{
				obj = colord.toHexStringDigitsOnly().toUpperCase();
				m_hsAttributes.put("border-color", (String)obj);
			}
			obj = VRSection.resolveBorderLineStyle( picture.getBorderType () );
			if (obj != null) m_hsAttributes.put("border-type", (String)obj);
			obj = VRSection.resolveBorderWidth( picture.getBorderWidthType() );
			if (obj != null) m_hsAttributes.put("border-width", (String)obj);
			obj = String.valueOf(picture.getHeight());
			m_hsAttributes.put("height", (String)obj);
			obj = String.valueOf(picture.getLeft());
			m_hsAttributes.put("left", (String)obj);
			obj = picture.getName();
			m_hsAttributes.put("name", (String)obj);
			obj = VRSection.resolveStretch(picture.getStretch());
			m_hsAttributes.put("stretch", (String)obj);
			obj = String.valueOf(picture.getTop());
			m_hsAttributes.put("top", (String)obj);
			obj = String.valueOf(picture.isVisible());
			m_hsAttributes.put("visible", (String)obj);
			obj = String.valueOf(picture.getWidth());
			m_hsAttributes.put("width", (String)obj);
			obj = picture.getSource();
			m_hsAttributes.put("source", (String)obj);

			obj = picture.getOutlineGroupName();
			if (obj != null) m_hsAttributes.put("outline-group-name", (String)obj);

			
			// bodyless tag writing
			bodylessTag ("Picture", TAG_PICTURE_OFFSET);
		}
	}

	/**
	 * Emits one bodiless TextBox tag per text box, carrying formatting, font, alignment and
	 * aggregation settings together with the encoded expression.
	 */
	private void writeTEXTBOX_Tag(VRSection section)
	{

		int iTextBoxesCnt = section.getTextBoxesNum();
		Object obj = null;
		VRTextBox textbox = null;
		ColorDescription colord = null;
		
		for (int index=0; index < iTextBoxesCnt; index++)
		{
			textbox = section.getTextBox(index);

			// adding attributes
			colord = textbox.getBgColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("bg-color", (String)obj);
			obj = VRSection.resolveBgTypes( textbox.getBGType ()  );
			m_hsAttributes.put("bg-type", (String)obj);
			colord = textbox.getBorderColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("border-color", (String)obj);
			obj = VRSection.resolveBorderLineStyle( textbox.getBorderType () );
			m_hsAttributes.put("border-type", (String)obj);
			obj = VRSection.resolveBorderWidth( textbox.getBorderWidthType() );
			m_hsAttributes.put("border-width", (String)obj);
			obj = String.valueOf(textbox.canGrow());
			m_hsAttributes.put("can-grow", (String)obj);
			obj = textbox.getSeparator();
			m_hsAttributes.put("separator", (String)obj);
			obj = VisualReport.encodeString(textbox.getExpression());
			m_hsAttributes.put("expression", (String)obj);
			colord = textbox.getFontColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("font-color", (String)obj);
			obj = String.valueOf(textbox.getFontHeight());
			m_hsAttributes.put("font-height", (String)obj);
			obj = String.valueOf(textbox.isFontItalic());
			m_hsAttributes.put("font-italic", (String)obj);
			obj = textbox.getFontName();
			m_hsAttributes.put("font-name", (String)obj);
			obj = String.valueOf(textbox.isFontStrikeout());
			m_hsAttributes.put("font-strikeout", (String)obj);
			obj = String.valueOf(textbox.isFontUnderline());
			m_hsAttributes.put("font-underline", (String)obj);
			obj = String.valueOf(textbox.getFontWeight());
			m_hsAttributes.put("font-weight", (String)obj);
			obj = VRSection.resolveTextFormat(textbox.getFormat());
			m_hsAttributes.put("format-mode", (String)obj);
			obj = String.valueOf(textbox.getHeight());
			m_hsAttributes.put("height", (String)obj);
			obj = VRControl.resolveAlignments(textbox.getHAlignment());
			m_hsAttributes.put("horizontal-alignment", (String)obj);
			obj = VRSection.resolveHourMode(textbox.getHourMode());
			m_hsAttributes.put("hour-mode", (String)obj);
			obj = String.valueOf(textbox.getLeft());
			m_hsAttributes.put("left", (String)obj);
			obj = VisualReport.encodeString(textbox.getName());
			m_hsAttributes.put("name", (String)obj);
			// A negative mode of -1 leaves the negative-mode attribute out. Any other value is
			// resolved to its name.
			if (textbox.getNegativeMode() != -1)	{
				obj = VRSection.resolveNegativeMode(textbox.getNegativeMode());
				m_hsAttributes.put("negative-mode", (String)obj);
			}
			obj = textbox.getOutlineGroupName();
			m_hsAttributes.put("outline-group-name", (String)obj);
			obj = String.valueOf(textbox.getPrecision());
			m_hsAttributes.put("precision", (String)obj);
			obj = String.valueOf(textbox.isThousandSeparator());
			m_hsAttributes.put("thousand-separator", (String)obj);
			obj = String.valueOf(textbox.getTop());
			m_hsAttributes.put("top", (String)obj);
			obj = VRControl.resolveAlignments(textbox.getVAlignment());
			m_hsAttributes.put("vertical-alignment", (String)obj);
			obj = String.valueOf(textbox.isVisible());
			m_hsAttributes.put("visible", (String)obj);
			obj = String.valueOf(textbox.getWidth());
			m_hsAttributes.put("width", (String)obj);
			obj = String.valueOf(textbox.isWrap());
			m_hsAttributes.put("wrap", (String)obj);
			// An aggregation of -1 still writes the attribute, but as an empty string:
			// aggregation="". Any other value is resolved by VRSection.resolveAggregation.
			if (textbox.getAggregation() != -1) 
			{
				obj = VRSection.resolveAggregation(textbox.getAggregation());
				m_hsAttributes.put("aggregation", (String)obj);
			}
			else
			{
				m_hsAttributes.put("aggregation", "");
			}
			
			// bodyless tag writing
			bodylessTag ("TextBox", TAG_TEXTBOX_OFFSET);
		}
	}

	/**
	 * Writes the root element: version comes from the layout, and the body holds DataSource
	 * followed by Layout. The version is put before startTag because startTag consumes the pending
	 * attributes.
	 */
	private void writeVR_Tag() 
	{
		Object obj = null;

		// adding attributes
		obj = m_vrl.getVRVersion();
		m_hsAttributes.put("version", (String)obj);

		// starting tag writing
		startTag ("VR", TAG_VR_OFFSET);
		
		writeDATASOURCE_Tag();
		
		writeLAYOUT_Tag();

		// ending tag writing
		endTag();
	}

	/**
	 * DataSource has no attributes of its own. Each child writer decides whether it emits
	 * anything.
	 */
	private void writeDATASOURCE_Tag()
	{

		// starting tag writing
		startTag ("DataSource", TAG_DATASOURCE_OFFSET);
		
		// The child order here fixes the element order in the output: linked document, columns,
		// variables, linked pictures.
		writeLINKEDDOCUMENT_Tag();
		
		writeCOLUMNS_Tag();
		
		writeVARIABLES_Tag();
		 
		writeLINKEDPICTURES_Tag();
		 
		// ending tag writing
		endTag();
	}

	/**
	 * Writes a single bodiless LinkedDocument tag, and only when the server name, owner and object
	 * name joined together are not empty. When all three are empty strings, nothing is written.
	 */
	private void writeLINKEDDOCUMENT_Tag()
	{
		String server_name = null;
		String object_owner = null;
		String object_name = null;
		Object obj = null;
		VRLinkedDocument vrlDoc = m_vrl.getVRLinkedDocument();

		server_name = vrlDoc.getServerName();
		object_owner = vrlDoc.getObjectOwner();
		object_name = vrlDoc.getObjectName();
		
		if ( (new StringBuffer().append(server_name).append(object_owner).append(object_name).toString().length() > 0) )
		{

			obj = server_name;
			m_hsAttributes.put("server-name", (String)obj);
			obj = object_owner;
			m_hsAttributes.put("object-owner", (String)obj);
			obj = object_name;
			m_hsAttributes.put("object-name", (String)obj);
			obj = vrlDoc.getObjectPath();
			m_hsAttributes.put("object-path", (String)obj);
			obj = VRLinkedDocument.resolveType(vrlDoc.getObjectType());
			m_hsAttributes.put("object-type", (String)obj);
			obj = String.valueOf(vrlDoc.isAlwaysUse());
			m_hsAttributes.put("always-use", (String)obj);

			// bodyless tag writing
			bodylessTag ("LinkedDocument", TAG_LINKEDDOCUMENT_OFFSET);
		}
	}

	private void writeCOLUMNS_Tag()
	{
		// An empty column list leaves out the whole Columns wrapper rather than writing an empty
		// element.
		if (m_vrl.getColumnsNum() <= 0 ) return;
		
		// starting tag writing
		startTag ("Columns", TAG_COLUMNS_OFFSET);
		
		writeCOLUMN_Tag(); 
		
		// ending tag writing
		endTag();
	}

	/**
	 * Writes one Column tag per entry of getColumns(), with the type mapped to its XML name by
	 * VRColumnType.
	 */
	private void writeCOLUMN_Tag()
	{
		VRColumn[] cols = m_vrl.getColumns();
		Object obj = null;
		VRColumn col = null;
		
		for (int i=0; i<cols.length; i++)
		{
			col = cols[i];

			// adding attributes
			obj = col.getName();
			m_hsAttributes.put("name", (String)obj);
			obj = col.getLinkedColumn();
			m_hsAttributes.put("linked-column", (String)obj);
			obj = VRColumnType.resolveXMLTypeName(col.getType());
			m_hsAttributes.put("type", (String)obj);

			// bodyless tag writing
			bodylessTag ("Column", TAG_COLUMN_OFFSET);
		}
		
	}

	/**
	 * As with columns, an empty variables array writes no Variables element at all.
	 */
	private void writeVARIABLES_Tag()
	{
		if (m_vrl.getVariables().length <= 0 ) return;
		
		// starting tag writing
		startTag ("Variables", TAG_VARIABLES_OFFSET);
		
		writeVARIABLE_Tag(); 
		
		// ending tag writing
		endTag();
	}

	/**
	 * Each Variable tag carries the name, the value and the XML type name, with the type resolved
	 * the same way as for columns.
	 */
	private void writeVARIABLE_Tag()
	{
		VRVariable[] vars = m_vrl.getVariables();
		Object obj = null;

		for (int i=0; i<vars.length; i++)
		{
			VRVariable var = vars[i];
			obj = var.getName();
			m_hsAttributes.put("name", (String)obj);
			obj = var.getValue();
			m_hsAttributes.put("value", (String) obj);
			obj = VRColumnType.resolveXMLTypeName(var.getType());
			m_hsAttributes.put("type", (String)obj);

			// bodyless tag writing
			bodylessTag ("Variable", TAG_VARIABLE_OFFSET);
		}
  }

	/**
	 * Writes the LinkedPictures wrapper only when at least one linked picture exists.
	 */
	private void writeLINKEDPICTURES_Tag() 
	{
		if (m_vrl.getLinkedPictures().length <= 0 ) return;

		// starting tag writing
		startTag ("LinkedPictures", TAG_LINKEDPICTURES_OFFSET);
		
		writeLINKEDPICTURE_Tag(); 
		
		// ending tag writing
		endTag();
	}

	/**
	 * Each LinkedPicture tag carries just the picture name and its path.
	 */
	private void writeLINKEDPICTURE_Tag()
	{
		VRLinkedPicture[] pics = m_vrl.getLinkedPictures();
		Object obj = null;

		for (int i=0; i<pics.length; i++)
		{
			VRLinkedPicture pic = pics[i];
			obj = pic.getName();
			m_hsAttributes.put("name", (String)obj);
			obj = pic.getPath();
			m_hsAttributes.put("path", (String) obj);

			// bodyless tag writing
			bodylessTag ("LinkedPicture", TAG_LINKEDPICTURE_OFFSET);
		}
  }

	/**
	 * Puts all page, margin, grid and display settings on the Layout tag, then writes embedded
	 * pictures, groups and sections inside it.
	 */
	private void writeLAYOUT_Tag()
	{
		Object obj = null;
		VRLayout vrLayout = m_vrl.getVRLayout();

		// adding attributes
		obj = String.valueOf(vrLayout.getFixedWidth());
		m_hsAttributes.put("fixed-area-width", (String)obj);
		obj = String.valueOf(vrLayout.getMarginBottom());
		m_hsAttributes.put("margin-bottom", (String)obj);
		obj = String.valueOf(vrLayout.getMarginTop());
		m_hsAttributes.put("margin-top", (String)obj);
		obj = String.valueOf(vrLayout.getMarginRight());
		m_hsAttributes.put("margin-right", (String)obj);
		obj = String.valueOf(vrLayout.getMarginLeft());
		m_hsAttributes.put("margin-left", (String)obj);
		obj = String.valueOf(vrLayout.getPaperWidth());
		m_hsAttributes.put("paper-width", (String)obj);
		obj = String.valueOf(vrLayout.getPaperHeight());
		m_hsAttributes.put("paper-height", (String)obj);
		obj = String.valueOf(vrLayout.getPaperSize());
		m_hsAttributes.put("paper-size", (String)obj);
		obj = VRLayout.resolvePaperOrient(vrLayout.getPaperOrientation()); 
		m_hsAttributes.put("paper-orientation", (String)obj);
		// A measures value of -1 leaves out type-metric. Other values are resolved by
		// VRLayout.resolveMeasures.
		if (vrLayout.getMeasures() != -1){
			obj = VRLayout.resolveMeasures(vrLayout.getMeasures());
			m_hsAttributes.put("type-metric", (String)obj);
		}
		obj = String.valueOf(vrLayout.isShowSectionHeadings());
		m_hsAttributes.put("show-section-headings", (String)obj);
		obj = String.valueOf(vrLayout.isShowRulers());
		m_hsAttributes.put("show-rulers", (String)obj);
		obj = String.valueOf(vrLayout.getGridWidth());
		m_hsAttributes.put("grid-width", (String)obj);
		obj = VRLayout.resolveGridStyle(vrLayout.getGridStyle()); 
		m_hsAttributes.put("grid-style", (String)obj);
		obj = String.valueOf(vrLayout.getGridHeight());
		m_hsAttributes.put("grid-height", (String)obj);
		obj = vrLayout.getGridLinesColor();
		// The grid color is formatted like every other color here, as upper-case hex digits.
		m_hsAttributes.put("grid-color", ((ColorDescription)obj).toHexStringDigitsOnly().toUpperCase());

		// starting tag writing
		startTag ("Layout", TAG_LAYOUT_OFFSET);
		
		// These three children must come after startTag so that they nest inside Layout and find
		// the attribute table empty.
		writeEMBEDDEDPICTURES_Tag();
		
		writeGROUPS_Tag();
		
		writeSECTIONS_Tag();

		// ending tag writing
		endTag();
	}

	/**
	 * An empty array leaves out the EmbeddedPictures element entirely.
	 */
	private void writeEMBEDDEDPICTURES_Tag() 
	{
		if (m_vrl.getEmbeddedPictures().length <= 0 ) return;

		// starting tag writing
		startTag ("EmbeddedPictures", TAG_EMBEDDEDPICTURES_OFFSET);
		
		writeEMBEDDEDPICTURE_Tag(); 
		
		// ending tag writing
		endTag();
	}

	/**
	 * Writes each embedded picture inline, with its binary data turned into text inside the data
	 * attribute.
	 */
	private void writeEMBEDDEDPICTURE_Tag()
	{
		VREmbeddedPicture[] pics = m_vrl.getEmbeddedPictures();
		Object obj = null;

		for (int i=0; i<pics.length; i++)
		{
			VREmbeddedPicture pic = pics[i];
			obj = pic.getName();
			m_hsAttributes.put("name", (String)obj);
			// The picture bytes are converted to text with Base64Codec. That text then goes
			// through VisualReport.encodeString, and later through XMLTextCodec in bodylessTag.
			obj = Base64Codec.encode(pic.getData());
			m_hsAttributes.put("data", VisualReport.encodeString((String)obj));
			obj = VREmbeddedPicture.resolvePicFormat(pic.getPicFormat());
			m_hsAttributes.put("picture-format", (String)obj);

			// bodyless tag writing
			bodylessTag ("EmbeddedPicture", TAG_EMBEDDEDPICTURE_OFFSET);
		}
  }

	/**
	 * The Groups wrapper appears only when at least one group exists.
	 */
	private void writeGROUPS_Tag() 
	{
		if (m_vrl.getGroups().length <= 0 ) return;

		// starting tag writing
		startTag ("Groups", TAG_GROUPS_OFFSET);
		
		writeGROUP_Tag(); 
		
		// ending tag writing
		endTag();
	}

	/**
	 * Each group becomes an element of its own holding its expressions. The name is put before
	 * startTag so that it lands on the Group tag and not on the first Expression.
	 */
	private void writeGROUP_Tag()
	{
		VRGroup[] groups = m_vrl.getGroups();
		Object obj = null;

		for (int i=0; i<groups.length; i++)
		{
			VRGroup group = groups[i];
			obj = group.getName();
			m_hsAttributes.put("name", (String)obj);

			// starting tag writing
			startTag ("Group", TAG_GROUP_OFFSET);
			
			writeEXPRESSION_Tag(group);

			// ending tag writing
			endTag();
		}
	}

	/**
	 * Writes one bodiless Expression tag per expression of the group, at depth 4, directly under
	 * the Group tag at depth 3.
	 */
	private void writeEXPRESSION_Tag(VRGroup grp)
	{
	 
		VRExpression[] expr = grp.getExpressions();
		Object obj = null;

		for (int i=0; i<expr.length; i++)
		{
			VRExpression expression = expr[i];
			obj = VisualReport.encodeString(expression.getValue());
			m_hsAttributes.put("value", (String)obj);

			// bodyless tag writing
			bodylessTag ("Expression", TAG_EXPRESSION_OFFSET);
		}
  }

	/**
	 * Unlike the other containers, Sections is always written. With no sections, the output is an
	 * opening tag at depth 2 followed straight away by the closing tag.
	 */
	private void writeSECTIONS_Tag()
	{

		// starting tag writing
		startTag ("Sections", TAG_SECTIONS_OFFSET);
		
		writeSECTION_Tag();
		
		// ending tag writing
		endTag();
	}

	/**
	 * Writes one Section per layout section. Its attributes are put first, so both branches below
	 * take them, whether or not the section has controls.
	 */
	private void writeSECTION_Tag()
	{
		VRSection[] vrs = m_vrl.getSections();

		Object obj = null;
		VRSection vrSection = null;
		ColorDescription colord = null;

		for (int i=0; i<vrs.length; i++)
		{
			vrSection = vrs[i];

			// adding attributes
			obj = VRSection.resolveType(vrSection.getType());
			m_hsAttributes.put("type", (String)obj);
			// Unlike the picture writer, this code does not check the background color for null
			// before formatting it.
			colord = vrSection.getBgColor();
			obj = colord.toHexStringDigitsOnly().toUpperCase();
			m_hsAttributes.put("bg-color", (String)obj);
			obj = String.valueOf(vrSection.getHeight());
			m_hsAttributes.put("height", (String)obj);
			obj = vrSection.getName();
			m_hsAttributes.put("name", (String)obj);
			obj = String.valueOf(vrSection.isSeparateFirstPage());
			m_hsAttributes.put("separate-heading-for-first-page", (String)obj);
			obj = String.valueOf(vrSection.isVisible());
			m_hsAttributes.put("visible", (String)obj);
			obj = String.valueOf(vrSection.isKeepOnPage());
			m_hsAttributes.put("keep-on-page", (String)obj);
			obj = String.valueOf(vrSection.isPlaceAtEndPage());
			m_hsAttributes.put("placement-at-end-page", (String)obj);
			obj = String.valueOf(vrSection.isNewPage());
			m_hsAttributes.put("new-page", (String)obj);
			obj = String.valueOf(vrSection.getGroupName());
			m_hsAttributes.put("group-name", (String)obj);


			// A section is opened as a container only when it has at least one control. For
			// example, 0 text boxes, 2 labels, 0 pictures and 0 lines sum to 2, so a start tag is
			// written; a sum of 0 gives a single bodiless Section tag.
			if ( (vrSection.getTextBoxesNum() 
            + vrSection.getLabelsNum() 
            + vrSection.getPicturesNum() 
            + vrSection.getLinesNum()) > 0 )
			{

				// starting tag writing
				startTag ("Section", TAG_SECTION_OFFSET);

				// writing children tags
				writeLABEL_Tag(vrSection);
				// Children are grouped by kind, in this order: all labels, then lines, then
				// pictures, then text boxes. Their original interleaving is not kept.
				writeLINE_Tag(vrSection);
				writePICTURE_Tag(vrSection);
				writeTEXTBOX_Tag(vrSection);

				// ending tag writing
				endTag();
			}
			else
			{
				// bodyless tag writing
				bodylessTag ("Section", TAG_SECTION_OFFSET);
			}

		}
	}
	
	/**
	 * Writes an opening tag with every pending attribute, records the tag for endTag, and clears
	 * the attribute table.
	 */
	private void startTag(final String tagname, final int offset)
	{
		String strAttribute = "";
		
		String strAttrName = "";
		String strValue = "";
		String strResult = "";
		String strElement = "";
		
		// The enumeration is taken before the loop, and the table is only read until the clear at
		// the end, so nothing changes under it while it is iterated.
		Enumeration enu = m_hsAttributes.keys();
		// Pushing here pairs this tag with the next unmatched endTag. An endTag without a matching
		// startTag would pop an empty stack.
		m_strStackTags.push(tagname);
		m_intStackOffsets.push(offset);

		writeOffset(offset);
		
		while (enu.hasMoreElements())
		{
			strAttrName = (String)enu.nextElement();
			strValue = XMLTextCodec.encode((String)m_hsAttributes.get(strAttrName));
			strElement = MessageFormatter.format(m_strAttributePattern, strAttrName, strValue); 
			// Attributes are appended one by one. Each has already been escaped for XML and
			// wrapped by the pattern, for example name="Detail".
			strAttribute = strAttribute + strElement;
		}

		strResult = MessageFormatter.format(m_strStartTagPattern, tagname, strAttribute);
		// m_sw is a StringWriter, which does not raise IOException; the catch is there only
		// because the field is typed as Writer.
		try{
			m_sw.write(strResult);
		}catch (IOException ie){ ; }

		// Clearing here keeps the attributes of this tag off its children and siblings.
		m_hsAttributes.clear();

	}

	/**
	 * Closes the most recently opened tag, at the depth recorded when it was opened.
	 */
	private void endTag()
	{
		String strResult = "";

		String tagname = m_strStackTags.pop();
		
		// Reusing the popped depth lines the closing tag up with its opening tag. For example,
		// Layout at depth 1 closes with two spaces and then </Layout>.
		writeOffset( m_intStackOffsets.pop() );
		
		strResult = MessageFormatter.format(m_strEndTagPattern, tagname);
		try{
			m_sw.write(strResult);
		}catch (IOException ie){ ; }
		
	}

	
	/**
	 * Same formatting as startTag, but it writes a self-closing tag and pushes nothing, so no
	 * endTag may follow for it.
	 */
	private void bodylessTag(final String tagname, final int offset)
	{
		String strAttribute = "";
		
		String strAttrName = "";
		String strValue = "";
		String strResult = "";
		String strElement = "";
		
		// Any attributes left over from an earlier writer would land on this tag, which is why
		// each tag writer consumes what it puts.
		Enumeration enu = m_hsAttributes.keys();

		writeOffset(offset);

		
		while (enu.hasMoreElements())
		{
			strAttrName = (String)enu.nextElement();
			strValue = XMLTextCodec.encode((String)m_hsAttributes.get(strAttrName));
			strElement = MessageFormatter.format(m_strAttributePattern, strAttrName, strValue); 
			strAttribute = strAttribute + strElement;
		}
			
		strResult = MessageFormatter.format(m_strBodilessTagPattern, tagname, strAttribute);
		try{
			m_sw.write(strResult);
		}catch (IOException ie){ ; }

		// Emptying the table lets the next loop iteration in the calling writer start with no
		// attributes.
		m_hsAttributes.clear();

	}

	/**
	 * Writes indentation of two spaces per level, with no newline, because the tag patterns supply
	 * the line ends.
	 */
	private void writeOffset(int offset_level)
	{
		String strOffset = "";
		
		// Levels 0 to 4 reuse the cached strings. A deeper level, such as 6, is built on demand as
		// 12 spaces.
		if ( offset_level < OFFSETS.length)
			strOffset = OFFSETS[offset_level];
		else
			strOffset = StringUtils.fillSpaces(offset_level * 2);
	
		try{
			m_sw.write(strOffset);
		}catch (IOException ie){ ; }
	}

}
