/*
 * Shows a fixed palette of 48 colors as a grid through the "ColorUI" JSP and applies the user's
 * choice to the active ColorDialogDocument. doStartTagDisplay reads the document's current color
 * and publishes per-swatch request attributes keyed by swatch index, plus the current color's red,
 * green and blue parts. doFormProcess handles the submitted form. Close or cancel drops the
 * document. OK rebuilds a color from the "$red", "$green" and "$blue" attributes, stores it in the
 * document, calls returnColor and then drops the document.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.util.struct.ColorDescription;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class ColorDialogTag extends BaseTag implements UI, FormProcessor, NameSpace
{
	public ColorDialogTag()
	{
		setName(DEFAULT_NAME);
	}

	protected void doClean()
	{
		super.doClean();
		setName(DEFAULT_NAME);
	}

	public int doStartTagDisplay() throws ServletException, IOException
	{
		// The document must already be active; its color decides which swatch is marked selected
		// and seeds the three selected-component attributes below.
		ColorDialogDocument doc = (ColorDialogDocument)getActiveDocument(ColorDialogDocument.class);
		ColorDescription selectedColor = doc.getColor();

		Object[] args = new Object[1];
		// Attribute names come from MessageFormat patterns, so for i = 3 the red value is stored
		// under "$3.red" and the hex string under "$3.composite".
		for(int i = 0; i < COLORS_COUNT; i++)
		{
			args[0] = new Integer(i);
			ColorDescription color = COLORS_LIST[i];
			setRequestAttribute(MessageFormat.format(COMPOSITE_ATTRS, args), color.toHexString());
			setRequestAttribute(MessageFormat.format(RED_ATTRS, args), color.getRed());
			setRequestAttribute(MessageFormat.format(GREEN_ATTRS, args), color.getGreen());
			setRequestAttribute(MessageFormat.format(BLUE_ATTRS, args), color.getBlue());
			// Marks a row break after every eighth swatch except the last. For i = 7, (7 + 1) % 8
			// == 0 and 8 != 48, so it is true. For i = 47 the second test fails, so no break
			// follows the final row. The result is six rows of eight.
			setRequestAttribute(MessageFormat.format(LINE_BREAK_ATTRS, args), 
				((i + 1) % LINE_LENGTH == 0) && (i + 1 != COLORS_COUNT));
			setRequestAttribute(MessageFormat.format(SELECTED_COLOR_ATTRS, args), color.equals(selectedColor));
		}
		// "$to" tells the JSP how many indexed swatches to iterate over.
		setRequestAttribute(COLORS_COUNT_ATTR, COLORS_COUNT);
		setRequestAttribute(SELECTED_RED_ATTR, selectedColor.getRed());
		setRequestAttribute(SELECTED_GREEN_ATTR, selectedColor.getGreen());
		setRequestAttribute(SELECTED_BLUE_ATTR, selectedColor.getBlue());

		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded()
	{ }

	public String getJspName()
	{
		return "ColorUI";
	}

	public void doFormProcess() throws ServletException, IOException
	{
		DocumentList docs = getDocumentList(ColorDialogDocument.class);
		// Close and cancel both discard the dialog without touching the document's color.
		if(isButtonPressed("$close") || isButtonPressed("$cancel"))
			docs.removeActiveDocument();
		else if(isButtonPressed("$ok"))
		{
			// Each component falls back to 0 when its attribute is absent, so a missing value
			// yields a zero channel rather than an error.
			ColorDescription color = new ColorDescription(
				findAttribute(SELECTED_RED_ATTR,0),
				findAttribute(SELECTED_GREEN_ATTR,0),
				findAttribute(SELECTED_BLUE_ATTR,0)
			);
			ColorDialogDocument doc = (ColorDialogDocument)getActiveDocument(ColorDialogDocument.class);
			doc.setColor(color);
			// The color is set before returnColor runs, and the document is removed only
			// afterwards, so returnColor still works on the live document.
			doc.returnColor();
			docs.removeActiveDocument();
		}
	}

	/**
	 * The order of entries is the display order in the grid. COLORS_COUNT must match the length of
	 * this array, because the display loop indexes it directly.
	 */
	private static final ColorDescription COLORS_LIST[] = new ColorDescription[] {
		new ColorDescription(0xff8080), new ColorDescription(0xffff80), new ColorDescription(0x80ff80),
		new ColorDescription(0x00ff80), new ColorDescription(0x80ffff), new ColorDescription(0x0080ff),
		new ColorDescription(0x8080c0), new ColorDescription(0xff80ff), new ColorDescription(0xff0000),
		new ColorDescription(0xffff00), new ColorDescription(0x80ff00), new ColorDescription(0x00ff40),
		new ColorDescription(0x00ffff), new ColorDescription(0x0080c0), new ColorDescription(0x8080c0),
		new ColorDescription(0xff00ff), new ColorDescription(0x804040), new ColorDescription(0xff8040),
		new ColorDescription(0x00ff00), new ColorDescription(0x008080), new ColorDescription(0x004080),
		new ColorDescription(0x8080ff), new ColorDescription(0x800040), new ColorDescription(0xff0080),
		new ColorDescription(0x800000), new ColorDescription(0xff8000), new ColorDescription(0x008000),
		new ColorDescription(0x008040), new ColorDescription(0x0000ff), new ColorDescription(0x0000a0),
		new ColorDescription(0x800080), new ColorDescription(0x8000ff), new ColorDescription(0x400000),
		new ColorDescription(0x804000), new ColorDescription(0x004000), new ColorDescription(0x004040),
		new ColorDescription(0x000080), new ColorDescription(0x000040), new ColorDescription(0x400040),
		new ColorDescription(0x400080), new ColorDescription(0x000000), new ColorDescription(0x808000),
		new ColorDescription(0x808040), new ColorDescription(0x808080), new ColorDescription(0x408080),
		new ColorDescription(0xa0a0a0), new ColorDescription(0x400040), new ColorDescription(0xffffff)
	};
	private static final int COLORS_COUNT = 48;
	/**
	 * Swatches per grid row; it is used only by the line-break test.
	 */
	private static final int LINE_LENGTH = 8;

	private static final String COLORS_COUNT_ATTR = "$to";
	private static final String COMPOSITE_ATTRS = "${0}.composite";
	private static final String RED_ATTRS = "${0}.red";
	private static final String GREEN_ATTRS = "${0}.green";
	private static final String BLUE_ATTRS = "${0}.blue";
	private static final String LINE_BREAK_ATTRS = "${0}.break";
	private static final String SELECTED_COLOR_ATTRS = "${0}.selected";
	private static final String SELECTED_RED_ATTR = "$red";
	private static final String SELECTED_GREEN_ATTR = "$green";
	private static final String SELECTED_BLUE_ATTR = "$blue";
	private static final String DEFAULT_NAME = "colordialog";
}
