/*
 * Collects, as string constants, the XML attribute names and element tag names for VR documents:
 * layout, columns, variables, linked and embedded pictures, groups, expressions, sections, and
 * label, line, picture, text-box and linked-document items. As interface fields, each is
 * implicitly public, static and final and is a compile-time constant. Java copies such a value
 * into every class that uses it, so after changing a value every such class must be recompiled or
 * it keeps the old text. Attribute names are lower-case and hyphenated, tag names are CamelCase,
 * and no method is declared.
 */
package com.ibm.qmf.qmflib;

public interface VRTagAndAttrHolder
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Co.";

    //=====================================================================
    // XML Attribute Values
    //=====================================================================    
    public static final String  ATTR_VR_VERSION                = "version";

    /**
     * The seventeen ATTR_LAYOUT_ constants cover margins, paper size and orientation, the metric
     * flag, heading and ruler display, and grid settings. Each value is the exact attribute text,
     * so renaming a value changes what the code writes or expects.
     */
    public static final String  ATTR_LAYOUT_FIXED_AREA_WIDTH        = "fixed-area-width";
    public static final String  ATTR_LAYOUT_MARGIN_BOTTOM           = "margin-bottom";
    public static final String  ATTR_LAYOUT_MARGIN_TOP              = "margin-top";
    public static final String  ATTR_LAYOUT_MARGIN_RIGHT            = "margin-right";
    public static final String  ATTR_LAYOUT_MARGIN_LEFT             = "margin-left";
    public static final String  ATTR_LAYOUT_PAPER_WIDTH             = "paper-width";
    public static final String  ATTR_LAYOUT_PAPER_HEIGHT            = "paper-height";
    public static final String  ATTR_LAYOUT_PAPER_SIZE              = "paper-size";
    public static final String  ATTR_LAYOUT_PAPER_ORIENTATION       = "paper-orientation";
    public static final String  ATTR_LAYOUT_TYPE_METRIC             = "type-metric";
    public static final String  ATTR_LAYOUT_SHOW_SECTION_HEADINGS   = "show-section-headings";
    public static final String  ATTR_LAYOUT_SHOW_RULERS             = "show-rulers";
    public static final String  ATTR_LAYOUT_SNAP_TO_GRID            = "snap-to-grid";
    public static final String  ATTR_LAYOUT_GRID_WIDTH              = "grid-width";
    public static final String  ATTR_LAYOUT_GRID_STYLE              = "grid-style";
    public static final String  ATTR_LAYOUT_GRID_HEIGHT             = "grid-height";
    public static final String  ATTR_LAYOUT_GRID_COLOR              = "grid-color";

    /**
     * Several groups reuse the same text: ATTR_COL_NAME, ATTR_VAR_NAME, ATTR_LABEL_NAME and others
     * all equal "name". They are still separate constants, so editing one changes only the code
     * that refers to that constant.
     */
    public static final String  ATTR_COL_NAME                  = "name";
    public static final String  ATTR_COL_TYPE                  = "type";
    /**
     * "linked-column" is the one column attribute besides name and type.
     */
    public static final String  ATTR_COL_LINKED_COL            = "linked-column";

    /**
     * Variable attributes reuse "name", "type" and "value", the same texts as the column group and
     * ATTR_EXPRESSION_VALUE.
     */
    public static final String  ATTR_VAR_NAME                  = "name";
    public static final String  ATTR_VAR_TYPE                  = "type";
    public static final String  ATTR_VAR_VALUE                 = "value";

    /**
     * A linked picture is described only by a name and a path.
     */
    public static final String  ATTR_LINKPIC_NAME              = "name";
    public static final String  ATTR_LINKPIC_PATH              = "path";

    /**
     * Embedded pictures carry their content in "data". Their format attribute is "picture-format",
     * not a bare "format", so a match on the shorter text would not find it.
     */
    public static final String  ATTR_EMBPIC_NAME               = "name";
    public static final String  ATTR_EMBPIC_DATA               = "data";
    public static final String  ATTR_EMBPIC_FORMAT             = "picture-format";
  
    /**
     * The expression group has a single attribute, "value".
     */
    public static final String  ATTR_EXPRESSION_VALUE          = "value";

    /**
     * The ten ATTR_SECT_ constants include long hyphenated names such as
     * "separate-heading-for-first-page" and "placement-at-end-page". XML attribute names are
     * case-sensitive and must match character for character.
     */
    public static final String  ATTR_SECT_TYPE                 = "type";
    public static final String  ATTR_SECT_BGCOLOR              = "bg-color";
    public static final String  ATTR_SECT_HEIGHT               = "height";
    public static final String  ATTR_SECT_NAME                 = "name";
    public static final String  ATTR_SECT_SEP_HEAD_FIRST_PAGE  = "separate-heading-for-first-page";
    public static final String  ATTR_SECT_VISIBLE              = "visible";
    public static final String  ATTR_SECT_KEEP_ON_PAGE         = "keep-on-page";
    public static final String  ATTR_SECT_PLACE_END_PAGE       = "placement-at-end-page";
    /**
     * "group-name" here differs from ATTR_GROUP_NAME, which is plain "name".
     */
    public static final String  ATTR_SECT_GROUP_NAME           = "group-name";
    public static final String  ATTR_SECT_NEW_PAGE             = "new-page";

    /**
     * The twenty-three ATTR_LABEL_ constants share most of their texts (colours, borders, fonts,
     * position, size, alignment, visibility, wrap) with the ATTR_TXTBOX_ group.
     */
    public static final String  ATTR_LABEL_BG_COLOR            = "bg-color";
    public static final String  ATTR_LABEL_BG_TYPE             = "bg-type";
    public static final String  ATTR_LABEL_BORDER_COLOR        = "border-color";
    public static final String  ATTR_LABEL_BORDER_TYPE         = "border-type";
    public static final String  ATTR_LABEL_BORDER_WIDTH        = "border-width";
    public static final String  ATTR_LABEL_CAPTION             = "caption";
    /**
     * "control" appears only in the label group.
     */
    public static final String  ATTR_LABEL_CONTROL             = "control";
    public static final String  ATTR_LABEL_FONT_COLOR          = "font-color";
    public static final String  ATTR_LABEL_FONT_HEIGHT         = "font-height";
    public static final String  ATTR_LABEL_FONT_ITALIC         = "font-italic";
    public static final String  ATTR_LABEL_FONT_NAME           = "font-name";
    public static final String  ATTR_LABEL_FONT_STRIKEOUT      = "font-strikeout";
    public static final String  ATTR_LABEL_FONT_UNDERLINE      = "font-underline";
    public static final String  ATTR_LABEL_FONT_WEIGHT         = "font-weight";
    public static final String  ATTR_LABEL_HEIGHT              = "height";
    public static final String  ATTR_LABEL_H_ALIGNMENT         = "horizontal-alignment";
    public static final String  ATTR_LABEL_LEFT                = "left";
    public static final String  ATTR_LABEL_NAME                = "name";
    public static final String  ATTR_LABEL_TOP                 = "top";
    public static final String  ATTR_LABEL_V_ALIGNMENT         = "vertical-alignment";
    public static final String  ATTR_LABEL_VISIBLE             = "visible";
    public static final String  ATTR_LABEL_WIDTH               = "width";
    public static final String  ATTR_LABEL_WRAP                = "wrap";

    /**
     * Line attributes use "length" and "orientation" where other items use width and height.
     * ATTR_LINE_WIDTH also exists and holds "width".
     */
    public static final String  ATTR_LINE_COLOR                = "color";
    public static final String  ATTR_LINE_LEFT                 = "left";
    public static final String  ATTR_LINE_LENGTH               = "length";
    public static final String  ATTR_LINE_NAME                 = "name";
    public static final String  ATTR_LINE_ORIENTATION          = "orientation";
    public static final String  ATTR_LINE_STYLE                = "style";
    public static final String  ATTR_LINE_TOP                  = "top";
    public static final String  ATTR_LINE_WIDTH                = "width";
    public static final String  ATTR_LINE_VISIBLE              = "visible";

    /**
     * Picture attributes share background, border, position and size texts with labels and text
     * boxes. "stretch" and "source" are found only in this group.
     */
    public static final String  ATTR_PIC_BG_COLOR              = "bg-color";
    public static final String  ATTR_PIC_BG_TYPE               = "bg-type";
    public static final String  ATTR_PIC_BORDER_COLOR          = "border-color";
    public static final String  ATTR_PIC_BORDER_TYPE           = "border-type";
    public static final String  ATTR_PIC_BORDER_WIDTH          = "border-width";
    public static final String  ATTR_PIC_HEIGHT                = "height";
    public static final String  ATTR_PIC_LEFT                  = "left";
    public static final String  ATTR_PIC_NAME                  = "name";
    public static final String  ATTR_PIC_STRETCH               = "stretch";
    public static final String  ATTR_PIC_TOP                   = "top";
    public static final String  ATTR_PIC_VISIBLE               = "visible";
    public static final String  ATTR_PIC_WIDTH                 = "width";
    public static final String  ATTR_PIC_SOURCE                = "source";
    
    /**
     * At thirty constants, the ATTR_TXTBOX_ group is the largest. Beyond the label-like texts it
     * adds number and time formatting names: precision, thousand-separator, negative-mode,
     * hour-mode and format-mode.
     */
    public static final String  ATTR_TXTBOX_BG_COLOR           = "bg-color";
    public static final String  ATTR_TXTBOX_BG_TYPE            = "bg-type";
    public static final String  ATTR_TXTBOX_BORDER_COLOR       = "border-color";
    public static final String  ATTR_TXTBOX_BORDER_TYPE        = "border-type";
    public static final String  ATTR_TXTBOX_BORDER_WIDTH       = "border-width";
    /**
     * "can-grow" holds a hyphen, unlike the Java name ATTR_TXTBOX_CANGROW.
     */
    public static final String  ATTR_TXTBOX_CANGROW            = "can-grow";
    public static final String  ATTR_TXTBOX_SEPARATOR          = "separator";
    public static final String  ATTR_TXTBOX_EXPRESSION         = "expression";
    public static final String  ATTR_TXTBOX_FONT_COLOR         = "font-color";
    public static final String  ATTR_TXTBOX_FONT_HEIGHT        = "font-height";
    public static final String  ATTR_TXTBOX_FONT_ITALIC        = "font-italic";
    public static final String  ATTR_TXTBOX_FONT_NAME          = "font-name";
    public static final String  ATTR_TXTBOX_FONT_STRIKEOUT     = "font-strikeout";
    public static final String  ATTR_TXTBOX_FONT_UNDERLINE     = "font-underline";    
    public static final String  ATTR_TXTBOX_FONT_WEIGHT        = "font-weight";    
    public static final String  ATTR_TXTBOX_FORMAT_MODE        = "format-mode";
    public static final String  ATTR_TXTBOX_HEIGHT             = "height";
    public static final String  ATTR_TXTBOX_H_ALIGNMENT        = "horizontal-alignment";
    public static final String  ATTR_TXTBOX_HOUR_MODE          = "hour-mode";
    public static final String  ATTR_TXTBOX_LEFT               = "left";
    public static final String  ATTR_TXTBOX_NAME               = "name";
    public static final String  ATTR_TXTBOX_NEGATIVE_MODE      = "negative-mode";
    public static final String  ATTR_TXTBOX_PRECISION          = "precision";
    public static final String  ATTR_TXTBOX_THOUSAND_SEPARATOR = "thousand-separator";
    public static final String  ATTR_TXTBOX_TOP                = "top";
    public static final String  ATTR_TXTBOX_V_ALIGNMENT        = "vertical-alignment";
    public static final String  ATTR_TXTBOX_VISIBLE            = "visible";
    public static final String  ATTR_TXTBOX_WIDTH              = "width";
    public static final String  ATTR_TXTBOX_WRAP               = "wrap";
    /**
     * "aggregation" and "expression" are the two text-box attributes naming computed content.
     */
    public static final String  ATTR_TXTBOX_AGGREGATION       = "aggregation";

    /**
     * The six ATTR_LINKDOC_ constants name a server, an object's owner, name, path and type, and
     * the "always-use" flag.
     */
    public static final String  ATTR_LINKDOC_SERV_NAME         = "server-name";
    public static final String  ATTR_LINKDOC_OBJ_OWNER         = "object-owner";
    public static final String  ATTR_LINKDOC_OBJ_NAME          = "object-name";
    public static final String  ATTR_LINKDOC_OBJ_PATH          = "object-path";
    public static final String  ATTR_LINKDOC_OBJ_TYPE          = "object-type";
    public static final String  ATTR_LINKDOC_ALWAYS_USE        = "always-use";

    /**
     * ATTR_CONTROL_OUTLINE_GR_NAME holds "outline-group-name"; ATTR_GROUP_NAME is plain "name",
     * the same text as the other name attributes.
     */
    public static final String  ATTR_CONTROL_OUTLINE_GR_NAME   = "outline-group-name";
    public static final String  ATTR_GROUP_NAME                = "name";

    //=====================================================================
    // XML Tag Values
    //=====================================================================
    public static final String TAG_VR = "VR"; 
    /**
     * Tag names are CamelCase and XML names are case-sensitive, so "DataSource" does not match
     * "Datasource".
     */
    public static final String TAG_DATASOURCE = "DataSource";
  
    public static final String TAG_LINKEDDOCUMENT = "LinkedDocument";
  
    /**
     * Container and item tags differ only by a trailing "s", as "Columns" and "Column" do. Code
     * comparing whole names tells them apart; a prefix test would not.
     */
    public static final String TAG_COLUMNS = "Columns";
    public static final String TAG_COLUMN  = "Column";
  
    public static final String TAG_VARIABLES = "Variables";
    public static final String TAG_VARIABLE  = "Variable";
  
    public static final String TAG_LINKEDPICTURES = "LinkedPictures";
    public static final String TAG_LINKEDPICTURE  = "LinkedPicture";
  
    /**
     * "Layout" has no plural partner; its attributes are the ATTR_LAYOUT_ group.
     */
    public static final String TAG_LAYOUT = "Layout";
  
    public static final String TAG_EMBEDDEDPICTURES = "EmbeddedPictures";
    public static final String TAG_EMBEDDEDPICTURE  = "EmbeddedPicture";
  
    public static final String TAG_GROUPS = "Groups";
    public static final String TAG_GROUP  = "Group";
    /**
     * TAG_EXPRESSION sits after the group pair, but its value "Expression" is independent of them.
     */
    public static final String TAG_EXPRESSION = "Expression";
  
    public static final String TAG_SECTIONS = "Sections";
    public static final String TAG_SECTION  = "Section";
  
    /**
     * The four item tags, "Label", "Line", "Picture" and "TextBox", correspond by prefix to the
     * ATTR_LABEL_, ATTR_LINE_, ATTR_PIC_ and ATTR_TXTBOX_ groups.
     */
    public static final String TAG_LABEL   = "Label";
    public static final String TAG_LINE    = "Line";
    public static final String TAG_PICTURE = "Picture";
    public static final String TAG_TEXTBOX = "TextBox";
}
