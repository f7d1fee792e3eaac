/*
 * Builds HTMLStyle objects for HTML report output. The cell styles are deltas: the first cell in a
 * run gets a full set of attributes, and each later cell gets only the attributes that differ from
 * the cell before it. A zone separator style is built once, lazily, and then shared. The table
 * style is freshly created on every call.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.util.html.HTMLStyle;
import com.ibm.qmf.util.struct.ColorDescription;

public final class QueryConsumerHelper {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
                                                 "5625-DB2\n" +
                                                 "5724-E86\n" +
                                                 "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" +
                                                 "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                                 "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * Base attributes copied into the style of a cell that has no previous cell; it is filled once
     * by the static block below.
     */
    private static HTMLStyle STD_STYLE_START;

    static {
        STD_STYLE_START = new HTMLStyle();

        STD_STYLE_START.setStyle("padding-top", "");
        STD_STYLE_START.setStyle("padding-bottom", "");
        STD_STYLE_START.setStyle("border-color", "");
        STD_STYLE_START.setStyle("border-style", "solid");


    }

    private static HTMLStyle zoneSeparatorStyle = null;

    /**
     * Same as the five-argument form with horizontal alignment honoured.
     */
    final static HTMLStyle getHTMLCellStyle(AttrCell cell,
                                            AttrCell cellPrev,
                                            boolean withBorders, int width) {
        return getHTMLCellStyle(cell, cellPrev, withBorders, width, false);
    }

    /**
     * When cellPrev is null, every attribute is written. Otherwise only attributes whose value
     * differs from cellPrev are written. For example, if both cells are bold but their foreground
     * colors differ, only color is set. The previous cell's colors and font name must be non-null
     * for the equals comparisons.
     */
    final static HTMLStyle getHTMLCellStyle(AttrCell cell,
                                            AttrCell cellPrev,
                                            boolean withBorders, int width,
                                            boolean ignoreHAlignment) {
        HTMLStyle style = new HTMLStyle(40);
        boolean start = cellPrev == null;

        if (start) {
            style.copyFrom(STD_STYLE_START);
        }
        {
            ColorDescription foreColor = cell.getForeColor();
            if (start || !foreColor.equals(cellPrev.getForeColor())) {
                style.setStyle("color", foreColor);
            }
        }

        {
            ColorDescription backColor = cell.getBackColor();

            if (start || !backColor.equals(cellPrev.getBackColor())) {
                style.setStyle("background-color", backColor);
                // Border colors are recomputed only when the background changes: the light shade
                // of the background goes on the left and top borders, and the dark shade on the
                // right and bottom.
                if (withBorders) {
                    ColorDescription lightColor = backColor.getLightColor();
                    ColorDescription darkColor = backColor.getDarkColor();

                    style.setStyle("border-left-color", lightColor);
                    style.setStyle("border-top-color", lightColor);
                    style.setStyle("border-right-color", darkColor);
                    style.setStyle("border-bottom-color", darkColor);
                }
            }
        }

        {
            String sFontName = cell.getFontName();
            if (start || !sFontName.equals(cellPrev.getFontName())) {
                style.setStyle("font-family", sFontName);
            }
        }

        {
            boolean isBold = cell.isBold();
            if (start || isBold != cellPrev.isBold()) {
                style.setStyle("font-weight", isBold ? "bold" : "normal");
            }
        }


        {
            boolean isItalic = cell.isItalic();
            if (start || isItalic != cellPrev.isItalic()) {
                style.setStyle("font-style", isItalic ? "italic" : "normal");
            }
        }

        {
            int fntSize = cell.getFontSize();
            if (start || fntSize != cellPrev.getFontSize()) {
                style.setStyle("font-size", String.valueOf(fntSize) +
                               "");
            }
        }

        // Unlike the other attributes, width does not depend on the previous cell, so it is
        // written on every bordered cell with a positive width.
        if (width >= 1 && withBorders) {
            style.setStyle("width", String.valueOf(width) + "");
        }

        {
            // With ignoreHAlignment, alignment is forced to 0 (left), but it is still compared
            // with the previous cell's real alignment. So "left" is written whenever that cell's
            // code is not 0. Codes 0, 1 and 2 map to left, center and right; any other code writes
            // nothing.
            int align = ignoreHAlignment ? 0 : cell.
                        getHAlignment();
            if (start || align != cellPrev.getHAlignment()) {
                String sAlign = null;
                switch (align) {
                case 0:
                    sAlign = "left";
                    break;
                case 2:
                    sAlign = "right";
                    break;
                case 1:
                    sAlign = "center";
                    break;

                }
                if (sAlign != null) {
                    style.setStyle("text-align", sAlign);
                }
            }
        }

        {
            // Codes 0, 1 and 2 map to top, middle and bottom; any other code writes no
            // vertical-align.
            int align = cell.getVAlignment();
            if (start || align != cellPrev.getVAlignment()) {
                String sAlign = null;
                switch (align) {
                case 0:
                    sAlign = "top";
                    break;
                case 1:
                    sAlign = "middle";
                    break;
                case 2:
                    sAlign = "bottom";
                    break;

                }
                if (sAlign != null) {
                    style.setStyle("vertical-align", sAlign);
                }
            }
        }

        // Border widths are written only on the first cell of a run.
        if (start) {
            {
                style.setStyle("border-right-width", "");
                style.setStyle("border-bottom-width", "");
                style.setStyle("border-top-width",
                               withBorders ? "" : "");
                style.setStyle("border-left-width",
                               withBorders ? "" : "");
            }
        }


        return style;
    }

    /**
     * Builds the style on first use. makeZoneSeparatorStyle re-checks the field under the class
     * lock, so only the first caller to take the lock builds it, and every later call returns that
     * same instance.
     */
    final static HTMLStyle getZoneSeparatorStyle() {
        if (zoneSeparatorStyle == null) {
            makeZoneSeparatorStyle();
        }

        return zoneSeparatorStyle;
    }

    final static synchronized void makeZoneSeparatorStyle() {
        if (zoneSeparatorStyle != null) {
            return;
        }

        HTMLStyle style = new HTMLStyle(40);

        style.setName("");
        style.setStyle("border-right-width", "");
        style.setStyle("border-bottom-width", "");
        style.setStyle("border-top-width", "");
        style.setStyle("border-left-width", "");

        // The left border uses the light shade of this color and the right border its dark shade.
        ColorDescription color = ColorDescription.decode("#D4D0C8");

        style.setStyle("border-color", "");
        style.setStyle("border-left-color", color.getLightColor());
        style.setStyle("border-right-color", color.getDarkColor());
        style.setStyle("width", "");
        style.setStyle("padding", "");
        style.setStyle("border-style", "solid");
        style.setStyle("background-color", "");
        style.setStyle("font-size", "");
        style.setStyle("font-family", "Times");

        // Published only after every attribute has been set.
        zoneSeparatorStyle = style;
    }

    /**
     * Returns a new instance on each call, holding only border widths and border color.
     */
    final static HTMLStyle getTableStyleParam() {
        HTMLStyle result = new HTMLStyle(10);
        result.setStyle("border-left-width", "");
        result.setStyle("border-top-width", "");

        {
            result.setStyle("border-right-width", "");
            result.setStyle("border-bottom-width", "");
        }
        result.setStyle("border-color", "");

        return result;
    }
}
