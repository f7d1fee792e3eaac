/*
 * Static helpers that copy one layout cell's display style into request attributes on a tag. They
 * cover alignment words, font name, size and style text, foreground and background colors as hex
 * strings, and trimmed sample text lines. setAll runs the four groups in order, and each helper
 * can also be called alone. The private constructor keeps the class from being instantiated.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.FontRec;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.text.MessageFormat;

/**
 * Prepare request attributes according column style or column
 * 
 */
final class PreviewArguments {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings";

    protected static final String HALIGN_ATTR = "$halign";
    // Constants for HALIGN_ATTR
    protected static final String ALIGN_LEFT   = "left";
    protected static final String ALIGN_CENTER = "center";
    protected static final String ALIGN_RIGHT  = "right";
    /**
     * Indexed by the cell's horizontal alignment code: 0 maps to left, 1 to center and 2 to right;
     * a code outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    protected static final String[] MAP_HALIGN = { ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT };

    protected static final String VALIGN_ATTR = "$valign";
    // Constants for VALIGN_ATTR
    protected static final String ALIGN_TOP    = "top";
    protected static final String ALIGN_MIDDLE = "middle";
    protected static final String ALIGN_BOTTOM = "bottom";
    /**
     * Same scheme for vertical alignment: 0 gives top, 1 middle and 2 bottom.
     */
    protected static final String[] MAP_VALIGN = { ALIGN_TOP, ALIGN_MIDDLE, ALIGN_BOTTOM };
    
    protected static final String FONT_NAME_ATTR = "$font";
    protected static final String FONT_SIZE_ATTR = "$size";
    protected static final String FONT_STYLE_ATTR= "$style";
    // Constants for STYLE_ATTR
    private static final String STYLE_NORMAL = "&IDS_LayoutFormatFontTag_Style_Normal";
    private static final String STYLE_BOLD   = "&IDS_LayoutFormatFontTag_Style_Bold";
    private static final String STYLE_ITALIC = "&IDS_LayoutFormatFontTag_Style_Italic";
    private static final String STYLE_BOLDITALIC = "&IDS_LayoutFormatFontTag_Style_BoldItalic";
    protected static final String[] STYLES_ARRAY = { STYLE_NORMAL, STYLE_BOLD, STYLE_ITALIC, STYLE_BOLDITALIC };

    private static final String FOREGROUND_ATTR = "$foreground";
    private static final String BACKGROUND_ATTR = "$background";

    private static final String BOLD_ATTR = "$bold";
    private static final String ITALIC_ATTR = "$italic";
    

    private static final String SAMPLES_COUNT_ATTR = "$sample.to";
    private static final String SAMPLES_STRING_ATTRS = "${0}.sample";
    /**
     * Width passed to getSampleText when the sample lines are produced.
     */
    private static final int SAMPLE_WIDTH = 50;

    private PreviewArguments() {}

    protected static final void setAligments(AttrCell column, BaseTag tag) {
        tag.setRequestAttribute(HALIGN_ATTR, MAP_HALIGN[column.getHAlignment()]);
        tag.setRequestAttribute(VALIGN_ATTR, MAP_VALIGN[column.getVAlignment()]);
    }

    protected static final void setFont(AttrCell column, BaseTag tag) {
        // The cell is cast to FontRec, so every cell given to setFont or setAll must also be a
        // FontRec, or a ClassCastException is thrown.
        String fontName = ((FontRec) column).getFontName();
        String style = getFontStyle(column, tag);
        tag.setRequestAttribute(FONT_NAME_ATTR, fontName);
        tag.setRequestAttribute(FONT_SIZE_ATTR, ((FontRec) column).getFontSize());
        tag.setRequestAttribute(FONT_STYLE_ATTR, style);

        // Bold and italic are also published on their own, as the words bold or normal and italic
        // or normal.
        tag.setRequestAttribute(BOLD_ATTR, (((FontRec) column).isBold() == true)?"bold":"normal");
        tag.setRequestAttribute(ITALIC_ATTR, (((FontRec) column).isItalic() == true)?"italic":"normal");
    }

    private static String getFontStyle(AttrCell column, BaseTag tag) {
        String style;
        // Bold and italic select one of four keys: bold alone gives STYLE_BOLD, both give
        // STYLE_BOLDITALIC, and neither gives STYLE_NORMAL.
        if (((FontRec) column).isBold() == true) {
            if (((FontRec) column).isItalic() == true) {
                style = PreviewArguments.STYLE_BOLDITALIC;
            } else {
                style = PreviewArguments.STYLE_BOLD;
            }
        } else {
            if (((FontRec) column).isItalic() == true) {
                style = PreviewArguments.STYLE_ITALIC;
            } else {
                style = PreviewArguments.STYLE_NORMAL;
            }
        }
        // The chosen key goes through the tag's parseExpr before it is returned and published.
        style = tag.parseExpr(style, "");
        return style;
    }

    protected static void setColors(AttrCell column, BaseTag tag) {
        tag.setRequestAttribute(FOREGROUND_ATTR, column.getForeColor().toHexString());
        tag.setRequestAttribute(BACKGROUND_ATTR, column.getBackColor().toHexString());
    }

    protected static void setSample(AttrCell column, BaseTag tag) {
        // Sample text needs the session of the active QueryDocument, so a QueryDocument must be
        // active when setSample is called.
        QueryDocument document = (QueryDocument)tag.getActiveDocument(class$com$ibm$qmf$taglib$query$QueryDocument != null?class$com$ibm$qmf$taglib$query$QueryDocument:(class$com$ibm$qmf$taglib$query$QueryDocument = class$("com.ibm.qmf.taglib.query.QueryDocument")));
        String[] sample = column.getSampleText(document.getSession(), SAMPLE_WIDTH);
        final int sz = sample.length;
        tag.setRequestAttribute(SAMPLES_COUNT_ATTR, sz);
        Object[] objMessageHolder = new Object[1];
        for (int i = 0; i < sz; i++) {
            // The index is passed as an Integer, so MessageFormat formats it as a number in the
            // default locale; indexes below 1000 give plain keys such as $3.sample. Each line is
            // trimmed before it is published, and $sample.to holds the line count.
            objMessageHolder[0] = new Integer(i);
            tag.setRequestAttribute(MessageFormat.format(SAMPLES_STRING_ATTRS, objMessageHolder), sample[i].trim());
        }
    }

    protected static final void setAll(AttrCell column, BaseTag tag) {
        // The four groups write disjoint attribute names, so their order does not change the
        // attributes that result.
        setAligments(column, tag);
        setColors(column, tag);
        setFont(column, tag);
        setSample(column, tag);
    }
    
    
    
    
    /**
     * Loads a class by name for the cached QueryDocument class field, turning
     * ClassNotFoundException into NoClassDefFoundError.
     */
    static Class class$(java.lang.String x0)
    {
        try
        {
            return Class.forName(x0);
        }
        catch (ClassNotFoundException x1)
        {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
    static Class class$com$ibm$qmf$taglib$query$QueryDocument;

}
