/*
 * Holds the HTML tags, CSS property names, style fragments and layout numbers that the generators
 * use to build table markup. Fields in an interface are implicitly public, static and final, so
 * classes that implement it can use the names without a prefix. Templates such as OPEN_TABLE
 * contain numbered placeholders like {0}, which callers fill in. Several arrays map small integer
 * codes to alignment, vertical alignment or measure strings.
 */
package com.ibm.qmf.qmflib.generators;

/**
 * HTML markup and style constants used by the generators.
 */
public interface HtmlConst
{
  public final static String LICENSE_NOTICE =
    "Licensed Materials - Property of Example Holdings\n" //$NON-NLS-1$
    + "5625-DB2\n" //$NON-NLS-1$
    + "5724-E86\n" //$NON-NLS-1$
    + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
    + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
    + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$

    String OPEN_HTML = "<html>"; //$NON-NLS-1$
    /**
     * {0} takes attributes for the html tag, such as a direction.
     */
    String OPEN_HTML_EX = "<html {0}>"; //$NON-NLS-1$
    String CLOSE_HTML = "</html>"; //$NON-NLS-1$

    String OPEN_HEAD = "<head>"; //$NON-NLS-1$
    String CLOSE_HEAD = "</head>"; //$NON-NLS-1$

    String OPEN_BODY = "<body>"; //$NON-NLS-1$
    String CLOSE_BODY = "</body>"; //$NON-NLS-1$

    /**
     * {1} is the border value and {0} takes any further table attributes.
     */
    String OPEN_TABLE = "<table border={1} cellspacing=0 cellpadding=2 {0}>";//$NON-NLS-1$
    /**
     * The border attribute is 1 while the inline style sets border-width to 0px.
     */
    String OPEN_TABLE_VR = "<table " //$NON-NLS-1$
            + "border=1" + " " //$NON-NLS-1$ //$NON-NLS-2$
            + "cellspacing=" + "0" + " " + "cellpadding=" + "0" + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            + "style=\"border-width:0px; border-style:solid;\" " + ">"; //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * A single string opens a row, a cell and a borderless nested table; {0} takes attributes for
     * that nested table.
     */
    String OPEN_TABLE_SECTION = "<tr><td><table border=0 cellspacing=0 cellpadding=0 {0}>"; //$NON-NLS-1$
    String CLOSE_TABLE = "</table>"; //$NON-NLS-1$
    String CLOSE_TABLE_SECTION = ""; //$NON-NLS-1$

    String OPEN_TR = ""; //$NON-NLS-1$
    String CLOSE_TR = ""; //$NON-NLS-1$

    String OPEN_TH = ""; //$NON-NLS-1$
    String OPEN_TH_CS = "<th colspan={0} {1}>"; //$NON-NLS-1$
    /**
     * {0} is the rowspan, {1} the colspan and {2} further attributes.
     */
    String OPEN_TH_RCS = "<th rowspan={0} colspan={1} {2}>"; //$NON-NLS-1$
    /**
     * This opening and OPEN_TH_RCS_END form a split version of OPEN_TH_RCS; the caller puts the
     * rowspan value between the two parts, and in the second part {0} is the colspan and {1} the
     * attributes.
     */
    String OPEN_TH_RCS_BEGIN = "<th rowspan="; //$NON-NLS-1$
    String OPEN_TH_RCS_END = " colspan={0} {1}>"; //$NON-NLS-1$
    String CLOSE_TH = ""; //$NON-NLS-1$

    String OPEN_TD = ""; //$NON-NLS-1$
    String OPEN_TD_CS = "<td colspan={0} {1}>"; //$NON-NLS-1$
    String OPEN_TD_RCS = "<td rowspan={0} colspan={1} {2}>"; //$NON-NLS-1$
    /**
     * These pieces split the td template the same way as the th ones above.
     */
    String OPEN_TD_RCS_BEGIN = "<td rowspan="; //$NON-NLS-1$
    String OPEN_TD_RCS_END = " colspan={0} {1}>"; //$NON-NLS-1$
    String CLOSE_TD = ""; //$NON-NLS-1$

    String BR = ""; //$NON-NLS-1$

    String OPEN_NOBR = "<nobr>"; //$NON-NLS-1$
    String NO_WRAP = "nowrap"; //$NON-NLS-1$
    String CLOSE_NOBR = "</nobr>"; //$NON-NLS-1$

    String NBSP = ""; //$NON-NLS-1$
    String NBSP_ARRAY[] =
      { NBSP };
    /**
     * The trailing space lets another attribute follow the class attribute directly.
     */
    String CLASS = "class={0} "; //$NON-NLS-1$
    String EMPTY = ""; //$NON-NLS-1$
    String SPACE = " "; //$NON-NLS-1$
    String EQ = "="; //$NON-NLS-1$

    String OPEN_SCRIPT = "<script>"; //$NON-NLS-1$
    String CLOSE_SCRIPT = "</script>"; //$NON-NLS-1$

    String OPEN_STYLE = "<style>"; //$NON-NLS-1$
    String CLOSE_STYLE = "</style>"; //$NON-NLS-1$
    /**
     * {0} is the charset name written into the Content-Type meta tag.
     */
    String ENCODING_TEMPLATE = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset={0}\">"; //$NON-NLS-1$


/// style sheets ////////////////////////////////////////////
    // OPEN STYLE
    String OPEN_STYLE_HEAD = "<style type=\"text/css\">"; //$NON-NLS-1$
    String CLOSE_STYLE_HEAD = "</style>"; //$NON-NLS-1$

    //    OPEN STYLE PARAMETER
    String OPEN_STYLE_PARAM = "style=\""; //$NON-NLS-1$
    String CLOSE_STYLE_PARAM = "\""; //$NON-NLS-1$
    String WIDTH_2PX = " width=\"3\" "; //$NON-NLS-1$

        String OPEN_CURVE = "{"; //$NON-NLS-1$
        String CLOSE_CURVE = "}"; //$NON-NLS-1$

        /**
         * Separates CSS declarations inside a rule or a style attribute.
         */
        String STYLE_DELIMITER = "; "; //$NON-NLS-1$

        String COLON = ":"; //$NON-NLS-1$
        String COLOR_PREFIX = "#"; //$NON-NLS-1$
    String STYLE_EMPTY = ""; //$NON-NLS-1$
    //    TD STYLE
    String STYLE_PREFIX = "."; //$NON-NLS-1$

    String STYLE_TD = ""; //$NON-NLS-1$
    String STYLE_TH = ""; //$NON-NLS-1$
    String FONT_UNIT = ""; //$NON-NLS-1$
    String BACKGROUND = "background-color"; //$NON-NLS-1$

    String BORDER_WIDTH = "border-width"; //$NON-NLS-1$
    String BORDER_RIGHT = "border-right-width"; //$NON-NLS-1$
    String BORDER_LEFT = "border-left-width"; //$NON-NLS-1$
    String BORDER_BOTTOM = "border-bottom-width"; //$NON-NLS-1$
    String BORDER_TOP = "border-top-width"; //$NON-NLS-1$

    String BORDER_COLOR = "border-color"; //$NON-NLS-1$
    String BORDER_ZERO = ""; //$NON-NLS-1$
    String BORDER_SINGLE = ""; //$NON-NLS-1$

    String ALIGN = "align"; //$NON-NLS-1$
    String VALIGN = "valign"; //$NON-NLS-1$
    String ALIGN_RIGHT = "right"; //$NON-NLS-1$
    String ALIGN_LEFT = "left"; //$NON-NLS-1$
    String ALIGN_CENTER = "center"; //$NON-NLS-1$

    String TOP = "top"; //$NON-NLS-1$
    String BOTTOM = "bottom"; //$NON-NLS-1$

    String MIDDLE = "middle"; //$NON-NLS-1$

    String WIDTH = "width"; //$NON-NLS-1$

    String PX_SUFFIX = "";  //$NON-NLS-1$
    String PT = "";  //$NON-NLS-1$
	/**
	 * An int, unlike the string constants around it.
	 */
	int NO_WIDTH = 0;

    String BORDER_STYLE = "border-style"; //$NON-NLS-1$
    String LINE_NONE = "none"; //$NON-NLS-1$
    String LINE_SOLID = "solid"; //$NON-NLS-1$
    String LINE_DASHED = "dashed"; //$NON-NLS-1$
    String LINE_DOTTED = "dotted"; //$NON-NLS-1$

    /**
     * The order is left, top, right, bottom; an index selects the side that fills {0} in the
     * templates below.
     */
    String BORDER_PART[] =
    { "left",
      "top",
      "right",
      "bottom"
    };
    /**
     * For example, BORDER_PART[2] put into this template gives "border-right-width".
     */
    String BORDER_PART_WIDTH = "border-{0}-width"; //$NON-NLS-1$
    String BORDER_PART_TYPE = "border-{0}-style"; //$NON-NLS-1$
    String BORDER_PART_COLOR = "border-{0}-color"; //$NON-NLS-1$

    String DEFAULT_BORDER_COLOR = ""; //$NON-NLS-1$
    String DEFAULT_HEADING_BACKGROUND = ""; //$NON-NLS-1$

    /**
     * Joins to "padding:0px; border-style:solid; ".
     */
    String STD_STYLE_VR_TD = "padding:0px; " + BORDER_STYLE + COLON + LINE_SOLID + STYLE_DELIMITER;//$NON-NLS-1$

    String ZS_STYLE_NAME = ""; //$NON-NLS-1$
    /**
     * A fixed style with gray background, 1pt Times font, no padding and solid borders.
     */
    String ZS_STYLE_APPEND = "padding:0px; border-style:solid;background-color:#D4D0C8; font-size:1pt; font-family:Times; "; //$NON-NLS-1$
    String ZS_WIDTH = "4"; //$NON-NLS-1$
    String STYLE_CODE_PREFIX = ""; //$NON-NLS-1$

    String STYLE_CODE_TOTAL = ""; //$NON-NLS-1$
    String STYLE_CODE_CONDITION = ""; //$NON-NLS-1$

    String STYLE_HEADER_PREFIX = ""; //$NON-NLS-1$
    String STYLE_DIV_PREFIX = ""; //$NON-NLS-1$
    String STYLE_TD_PREFIX = ""; //$NON-NLS-1$

    /////////// vr support /////////////////////////////////////
    String VR_DIV_EMPTY_CELL_OPEN = "<DIV style=\"width:{0}{1}; height:{2}; overflow:hidden; {3} {4} \" >"; //$NON-NLS-1$
    /**
     * {0} and {1} are the width value and its unit, {2} the class name and {3} extra style text.
     */
    String VR_DIV_STYLE_OPEN = "<DIV class={2} style=\"width:{0}{1}; {3} \" >"; //$NON-NLS-1$
    String VR_DIV_CLOSE = "</DIV>"; //$NON-NLS-1$
    String NO_BORDER = "border-width:0px; border-style:solid;"; //$NON-NLS-1$

    // vr data cell support
    PrintableString VR_DIV_TABLE_OPEN = new PrintableString(
        (new StringBuffer())
        .append("<TABLE")
        .append(" ")
        .append("cellpadding=0")
        .append(" ")
        .append("cellspacing=0")
        .append(" ")
        .append("border=0")
        .append(" ")
        .append("width=100%")
        .append(" ")
        .append("height=100%")
        .append(">")
        .append("<tr>")
        .toString()
    );

    /**
     * Closes the row and table opened by VR_DIV_TABLE_OPEN, so the two must be used as a pair.
     */
    PrintableString VR_DIV_TABLE_CLOSE = new PrintableString(
        (new StringBuffer())
          .append("</tr>")
          .append("</table>")
          .toString()
    );

    /**
     * A cell that fills the inner table; {0} takes attributes and {1} the class name.
     */
    String VR_DIV_TABLE_TD_STYLE_OPEN = "<td width=100% height=100% {0} class={1}>"; //$NON-NLS-1$
    PrintableString VR_DIV_TABLE_TD_CLOSE = new PrintableString(""); //$NON-NLS-1$

    String ZERO = "0"; //$NON-NLS-1$
    String ONE = "1"; //$NON-NLS-1$

    // align type codes
    String STR_HALIGN[] = { ALIGN_CENTER,
                            null,
                            null,
                            ALIGN_LEFT,
                            ALIGN_RIGHT};

    /**
     * Index 0 is middle, 1 top and 2 bottom.
     */
    String STR_VALIGN[] = { MIDDLE,
                            TOP,
                            BOTTOM
                    };

    /**
     * Index 3 gives "mm"; indices 0 to 2 give EMPTY.
     */
    String STR_MEASURES[] = { EMPTY,
                              EMPTY,
                              EMPTY,
                              "mm", // millimeters measure
                    };



     // directions
    String DIR_RTL = "dir=rtl"; //$NON-NLS-1$
    String DIR_LTR = EMPTY;

    String DOLLAR_SEP = "$"; //$NON-NLS-1$

    /**
     * The largest column width, 255.
     */
    int MAX_COLUMN_WIDTH = 255;
    /**
     * Labels are padded 0 on the left and 1 on the right, text boxes 1 and 2.
     */
    int LABEL_PADDING_LEFT = 0;
    int LABEL_PADDING_RIGHT = 1;
    int TEXTBOX_PADDING_LEFT = 1;
    int TEXTBOX_PADDING_RIGHT = 2;

    String PIXELS = ""; //$NON-NLS-1$
}
