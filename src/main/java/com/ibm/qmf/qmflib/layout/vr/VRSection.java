/*
 * Describes one band of a report layout: its kind, size, visibility, page-placement flags,
 * background colour, and the labels, lines, pictures and text boxes placed on it. It also holds
 * the shared tables that convert each layout setting between its text name and its integer or
 * VRWidthTypes code. A static block fills pairs of forward and reverse Hashtables through
 * hashFiller when the class loads. The static resolve methods read those tables and either return
 * ERROR or null for unknown input or require a registered key. Instances are filled through add
 * and set calls, then getControls flattens the visible controls, plus optional background
 * rectangles, into one VRControl array.
 */
package com.ibm.qmf.qmflib.layout.vr;

import com.ibm.qmf.util.struct.ColorDescription;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Per-section state lives in the instance fields; the static tables are written only by hashFiller
 * from the static block, so after class loading every section shares the same read-only lookups.
 */
public class VRSection {

//  -----------------------------------------------------
//  Const values
//  -----------------------------------------------------

	public static final String DEFAULT_COLOR_BLACK_STR 	= "000000";
	public static final String DEFAULT_COLOR_WHITE_STR 	= "FFFFFF";
	public static final String DEFAULT_COLOR_GREY_STR	= "C0C0C0";
    
	/**
	 * Decoded once when the class loads, so every caller gets the same ColorDescription instances.
	 */
	public static final ColorDescription DEFAULT_COLOR_BLACK 	= ColorDescription.decodeShort(DEFAULT_COLOR_BLACK_STR);	// black
	public static final ColorDescription DEFAULT_COLOR_WHITE 	= ColorDescription.decodeShort(DEFAULT_COLOR_WHITE_STR);	// white
	/**
	 * Built the same way from the grey default string.
	 */
	public static final ColorDescription DEFAULT_COLOR_GREY 	= ColorDescription.decodeShort(DEFAULT_COLOR_GREY_STR);	         

    // Types sections
    public static final int TYPE_UNKNOWN 			= 0x00;
    public static final int TYPE_REP_HEAD 			= 0x01;
    public static final int TYPE_REP_FOOT 			= 0x02;
    public static final int TYPE_PAGE_HEAD 			= 0x03;
    public static final int TYPE_PAGE_FOOT			= 0x04;
    public static final int TYPE_DETAIL 			= 0x05;
    public static final int TYPE_GRP_HEAD 			= 0x06;
    public static final int TYPE_GRP_FOOT 			= 0x07;
    
    /**
     * Background modes; getControls marks its right-hand filler rectangle with
     * BG_TYPE_TRANSPARENT.
     */
    public static final int BG_TYPE_OPAQUE        = 0x00;
    public static final int BG_TYPE_TRANSPARENT   = 0x01;
    
    /**
     * Registered by name from "None" (0) to "DashDotDot" (5), read back by resolveBorderLineStyle.
     */
    public static final int LINE_STYLE_NONE 		  = 0x00;
    public static final int LINE_STYLE_SOLID 		  = 0x01;
    public static final int LINE_STYLE_DASH 		  = 0x02;
    public static final int LINE_STYLE_DOT 	 		  = 0x03;
    public static final int LINE_STYLE_DASH_DOT 	  = 0x04;
    public static final int LINE_STYLE_DASH_DOT_DOT = 0x05;
    
    /**
     * Text format codes run without gaps from 0x00 to 0x16, and each has exactly one name in the
     * text format tables; for example "DateTDYx" maps to 0x09 and back.
     */
    public static final int TXT_FRMT_ASIS 			           = 0x00;
    public static final int TXT_FRMT_CURRENCY 		         = 0x01;
    public static final int TXT_FRMT_DECIMAL 		           = 0x02;
    public static final int TXT_FRMT_SCIENTIFIC 	         = 0x03;
    public static final int TXT_FRMT_PERCENT       	       = 0x04;
    public static final int TXT_FRMT_USER_CURRENCY      	 = 0x05;
    public static final int TXT_FRMT_HEXADECIMAL   		   = 0x06;
    public static final int TXT_FRMT_BINARY 		         = 0x07;
    public static final int TXT_FRMT_DATE_DTL        		 = 0x08;
    public static final int TXT_FRMT_DATE_TDYX 		       = 0x09;
    public static final int TXT_FRMT_DATE_TDMX 		       = 0x0a;
    public static final int TXT_FRMT_DATE_TDDX 		       = 0x0b;
    public static final int TXT_FRMT_DATE_TDYAX          = 0x0c;
    public static final int TXT_FRMT_DATE_TDMAX 		     = 0x0d;
    public static final int TXT_FRMT_DATE_TDDAX          = 0x0e;
    public static final int TXT_FRMT_TTL 		  	         = 0x0f;
    public static final int TXT_FRMT_TTSX 	  	         = 0x10;
    public static final int TXT_FRMT_TTAX		  	         = 0x11;
    public static final int TXT_FRMT_LOB_LABEL     	     = 0x12;
    public static final int TXT_FRMT_LOB_DESCRIPTION     = 0x13;
    public static final int TXT_FRMT_LOB_EXTENSION       = 0x14;
    public static final int TXT_FRMT_LOB_PATH          	 = 0x15;
    public static final int TXT_FRMT_LOB_CONTENT         = 0x16;

    //  Negative mode
    public static final int NEG_MODE_BETWEEN_COLUMNS         = 0x00;
    public static final int NEG_MODE_FORWARD_NO_SPACE        = 0x01;
    public static final int NEG_MODE_FORWARD_WITH_SPACE      = 0x02;
    public static final int NEG_MODE_BACKWARD_NO_SPACE       = 0x03;
    public static final int NEG_MODE_BACKWARD_WITH_SPACE     = 0x04;
    
    // Hour mode
    public static final int HOUR_MODE_12                  = 0x00;
    public static final int HOUR_MODE_24                  = 0x01;   
    
    //Line orientation
    public static final int LINE_ORIENTATION_H            = 0x00;
    public static final int LINE_ORIENTATION_V            = 0x01;    
    
    //Stretch mode
    public static final int STRETCH_YES                   = 0x00;
    public static final int STRETCH_NO                    = 0x01;
    public static final int STRETCH_ZOOM                  = 0x02;   

    //Aggregation types
    public static final int AGGREGATION_COUNT  = 0x0000;
    public static final int AGGREGATION_FIRST  = 0x0001;
    public static final int AGGREGATION_LAST   = 0x0002;   
    public static final int AGGREGATION_MAX    = 0x0003;
    public static final int AGGREGATION_MIN    = 0x0004;
    public static final int AGGREGATION_SUM    = 0x0005;
    public static final int AGGREGATION_CSUM   = 0x0006;
    public static final int AGGREGATION_AVG    = 0x0007;
    public static final int AGGREGATION_STDEV  = 0x0008;
    public static final int AGGREGATION_PCT    = 0x0009;
    public static final int AGGREGATION_TPCT   = 0x000a;
    public static final int AGGREGATION_CPCT   = 0x000b;
    public static final int AGGREGATION_TCPCT  = 0x000c;     
    
    //  Other constants
    public static final int     ERROR = -1;
    public static final int     VALUE_NOT_SPECIFIED = -1;
    
    //  hashtables
    private static final Hashtable  m_hsTypesStrToInt                 = new Hashtable(); 
    private static final Hashtable  m_hsTypesIntToStr                 = new Hashtable();
    private static final Hashtable  m_hsBorderLineStyleStrToInt       = new Hashtable();
    private static final Hashtable  m_hsBorderLineStyleTypeToStr      = new Hashtable();
    private static final Hashtable  m_hsBorderWidthStrToType          = new Hashtable();
    private static final Hashtable  m_hsBorderWidthIntToStr           = new Hashtable();    
    private static final Hashtable  m_hsBgTypesStrToInt               = new Hashtable();
    private static final Hashtable  m_hsBgTypesIntToStr               = new Hashtable();
    private static final Hashtable  m_hsTextFormatStrToInt            = new Hashtable();
    private static final Hashtable  m_hsTextFormatIntToStr            = new Hashtable();
    private static final Hashtable  m_hsNegativeModeStrToInt          = new Hashtable();
    private static final Hashtable  m_hsNegativeModeIntToStr          = new Hashtable();
    private static final Hashtable  m_hsHourModeStrToInt              = new Hashtable();
    private static final Hashtable  m_hsHourModeIntToStr              = new Hashtable();
    private static final Hashtable  m_hsLineOrientationStrToInt       = new Hashtable();
    private static final Hashtable  m_hsLineOrientationIntToStr       = new Hashtable();    
    private static final Hashtable  m_hsStretchStrToInt          = new Hashtable();
    private static final Hashtable  m_hsStretchIntToStr          = new Hashtable();       
    private static final Hashtable  m_hsAggregationStrToInt         = new Hashtable();
    private static final Hashtable  m_hsAggregationIntToStr         = new Hashtable();     
    //Hashtables initializing
    static {
        /********************************************************/
        hashFiller("None",      new Integer(LINE_STYLE_NONE),m_hsBorderLineStyleStrToInt,m_hsBorderLineStyleTypeToStr); 
        hashFiller("Solid",     new Integer(LINE_STYLE_SOLID),m_hsBorderLineStyleStrToInt,m_hsBorderLineStyleTypeToStr); 
        hashFiller("Dash",      new Integer(LINE_STYLE_DASH),m_hsBorderLineStyleStrToInt,m_hsBorderLineStyleTypeToStr); 
        hashFiller("Dot",       new Integer(LINE_STYLE_DOT),m_hsBorderLineStyleStrToInt,m_hsBorderLineStyleTypeToStr); 
        hashFiller("DashDot",   new Integer(LINE_STYLE_DASH_DOT),m_hsBorderLineStyleStrToInt,m_hsBorderLineStyleTypeToStr);
        hashFiller("DashDotDot",new Integer(LINE_STYLE_DASH_DOT_DOT),m_hsBorderLineStyleStrToInt,m_hsBorderLineStyleTypeToStr);
        /********************************************************/
        hashFiller("Thin",      VRWidthTypes.BORDER_WIDTH_THIN,m_hsBorderWidthStrToType,m_hsBorderWidthIntToStr); 
        hashFiller("1pt",       VRWidthTypes.BORDER_WIDTH_1PT,m_hsBorderWidthStrToType,m_hsBorderWidthIntToStr); 
        hashFiller("2pt",       VRWidthTypes.BORDER_WIDTH_2PT,m_hsBorderWidthStrToType,m_hsBorderWidthIntToStr); 
        hashFiller("3pt",       VRWidthTypes.BORDER_WIDTH_3PT,m_hsBorderWidthStrToType,m_hsBorderWidthIntToStr); 
        hashFiller("4pt",       VRWidthTypes.BORDER_WIDTH_4PT,m_hsBorderWidthStrToType,m_hsBorderWidthIntToStr);
        hashFiller("5pt",       VRWidthTypes.BORDER_WIDTH_5PT,m_hsBorderWidthStrToType,m_hsBorderWidthIntToStr);
        hashFiller("6pt",       VRWidthTypes.BORDER_WIDTH_6PT,m_hsBorderWidthStrToType,m_hsBorderWidthIntToStr);
        /********************************************************/
        hashFiller("Opaque",        new Integer(BG_TYPE_OPAQUE),m_hsBgTypesStrToInt,m_hsBgTypesIntToStr); 
        hashFiller("Transparent",   new Integer(BG_TYPE_TRANSPARENT),m_hsBgTypesStrToInt,m_hsBgTypesIntToStr); 
        /********************************************************/
        hashFiller("ReportHeading",  new Integer(TYPE_REP_HEAD),m_hsTypesStrToInt,m_hsTypesIntToStr); 
        hashFiller("PageHeading",    new Integer(TYPE_PAGE_HEAD),m_hsTypesStrToInt,m_hsTypesIntToStr); 
        hashFiller("GroupHeading",   new Integer(TYPE_GRP_HEAD),m_hsTypesStrToInt,m_hsTypesIntToStr); 
        hashFiller("Detail",         new Integer(TYPE_DETAIL),m_hsTypesStrToInt,m_hsTypesIntToStr);
        hashFiller("GroupFooting",   new Integer(TYPE_GRP_FOOT),m_hsTypesStrToInt,m_hsTypesIntToStr);
        hashFiller("ReportFooting",  new Integer(TYPE_REP_FOOT),m_hsTypesStrToInt,m_hsTypesIntToStr);
        hashFiller("PageFooting",    new Integer(TYPE_PAGE_FOOT),m_hsTypesStrToInt,m_hsTypesIntToStr);
        /********************************************************/
        hashFiller("AsIs",          new Integer(TXT_FRMT_ASIS),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr); 
        hashFiller("Currency",      new Integer(TXT_FRMT_CURRENCY),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr); 
        hashFiller("Decimal",       new Integer(TXT_FRMT_DECIMAL),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr); 
        hashFiller("Scientific",    new Integer(TXT_FRMT_SCIENTIFIC),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr); 
        hashFiller("Percent",       new Integer(TXT_FRMT_PERCENT),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("UserCurrency",  new Integer(TXT_FRMT_USER_CURRENCY),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("Hexadecimal",   new Integer(TXT_FRMT_HEXADECIMAL),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("Binary",        new Integer(TXT_FRMT_BINARY),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("DateTDL",       new Integer(TXT_FRMT_DATE_DTL),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("DateTDYx",      new Integer(TXT_FRMT_DATE_TDYX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("DateTDMx",      new Integer(TXT_FRMT_DATE_TDMX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("DateTDDx",      new Integer(TXT_FRMT_DATE_TDDX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("DateTDYAx",     new Integer(TXT_FRMT_DATE_TDYAX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("DateTDMAx",     new Integer(TXT_FRMT_DATE_TDMAX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("DateTDDAx",     new Integer(TXT_FRMT_DATE_TDDAX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("TimeTTL",       new Integer(TXT_FRMT_TTL),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("TimeTTSx",      new Integer(TXT_FRMT_TTSX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("TimeTTAx",      new Integer(TXT_FRMT_TTAX),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("LobLabel",      new Integer(TXT_FRMT_LOB_LABEL),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("LobDescription",new Integer(TXT_FRMT_LOB_DESCRIPTION),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("LobExtension",  new Integer(TXT_FRMT_LOB_EXTENSION),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);
        hashFiller("LobPath",       new Integer(TXT_FRMT_LOB_PATH),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);  
        hashFiller("LobContent",    new Integer(TXT_FRMT_LOB_CONTENT),m_hsTextFormatStrToInt,m_hsTextFormatIntToStr);  
        /********************************************************/
        hashFiller("BetweenColumns",       new Integer(NEG_MODE_BETWEEN_COLUMNS),m_hsNegativeModeStrToInt,m_hsNegativeModeIntToStr); 
        hashFiller("ForwardNoSpace",       new Integer(NEG_MODE_FORWARD_NO_SPACE),m_hsNegativeModeStrToInt,m_hsNegativeModeIntToStr); 
        hashFiller("ForwardWithSpace",     new Integer(NEG_MODE_FORWARD_WITH_SPACE),m_hsNegativeModeStrToInt,m_hsNegativeModeIntToStr); 
        hashFiller("BackwardNoSpace",      new Integer(NEG_MODE_BACKWARD_NO_SPACE),m_hsNegativeModeStrToInt,m_hsNegativeModeIntToStr); 
        hashFiller("BackwardWithSpace",    new Integer(NEG_MODE_BACKWARD_WITH_SPACE),m_hsNegativeModeStrToInt,m_hsNegativeModeIntToStr);   
     
        hashFiller("12Hour",    new Integer(HOUR_MODE_12),m_hsHourModeStrToInt,m_hsHourModeIntToStr); 
        hashFiller("24Hour",    new Integer(HOUR_MODE_24),m_hsHourModeStrToInt,m_hsHourModeIntToStr);
        
        hashFiller("Horizontal",   new Integer(LINE_ORIENTATION_H),m_hsLineOrientationStrToInt,m_hsLineOrientationIntToStr);
        hashFiller("Vertical",     new Integer(LINE_ORIENTATION_V),m_hsLineOrientationStrToInt,m_hsLineOrientationIntToStr);
        
        hashFiller("Yes",     new Integer(STRETCH_YES),m_hsStretchStrToInt,m_hsStretchIntToStr);
        hashFiller("No",      new Integer(STRETCH_NO),m_hsStretchStrToInt,m_hsStretchIntToStr);
        hashFiller("Zoom",    new Integer(STRETCH_ZOOM),m_hsStretchStrToInt,m_hsStretchIntToStr);
      
        // Aggregation names for codes 0 to 12, all upper case.
        hashFiller("COUNT",    new Integer(AGGREGATION_COUNT),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("FIRST",    new Integer(AGGREGATION_FIRST),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("LAST",     new Integer(AGGREGATION_LAST),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("MAX",      new Integer(AGGREGATION_MAX),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("MIN",      new Integer(AGGREGATION_MIN),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("SUM",      new Integer(AGGREGATION_SUM),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("CSUM",     new Integer(AGGREGATION_CSUM),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("AVG",      new Integer(AGGREGATION_AVG),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("STDEV",    new Integer(AGGREGATION_STDEV),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("PCT",      new Integer(AGGREGATION_PCT),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("TPCT",     new Integer(AGGREGATION_TPCT),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("CPCT",     new Integer(AGGREGATION_CPCT),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
        hashFiller("TCPCT",    new Integer(AGGREGATION_TCPCT),m_hsAggregationStrToInt,m_hsAggregationIntToStr);
    } // end static
    
    //  private members
    private boolean         m_bVisible                  = true;
    private String          m_strName                   = "";
    private float           m_fHeight                   = 0f;
    /**
     * Stays 0 unless setReportWidth is called. getControls adds a filler rectangle only when this
     * exceeds getWidth() by more than 0.01.
     */
    private float           m_fReportWidth              = 0f;               // report/group sections real width
                                                                            // (if section width is less by pixel/two than it is)
    private boolean         m_bSepFirstPage             = false;

    private boolean         m_bKeepOnPage               = true;

    /**
     * Null until one of the setBgColor overloads is called; getControls does not read it.
     */
    private ColorDescription         m_bgColor                   = null;

    private boolean         m_bPlaceAtEndPage           = true;
    /**
     * Both constructors overwrite this initial value.
     */
    private int             m_iType                     = TYPE_REP_HEAD;      
    private boolean         m_bIsNewPage                = false;

    private String  m_strGroupName              = "";

    //  controls

    private Vector          m_vLabels;
    /**
     * Controls are kept in insertion order in four separate Vectors. The index accessors read them
     * back in that order, and getControls visits them kind by kind.
     */
    private Vector          m_vLines;
    private Vector          m_vPictures;
    private Vector          m_vTextFields;
    /**
     * Section width, 0 until setWidth is called. getControls uses it as the background width and
     * as the left edge of the filler rectangle.
     */
    private float			m_fWidth;

// --------------------------------------
//  contructors
// --------------------------------------

    public VRSection() {
        // A section made this way has TYPE_UNKNOWN, which has no registered name.
        m_iType = TYPE_UNKNOWN;
        // Both constructors call init, so every control list exists before any add, get or
        // getControls call; without it those calls would hit null Vectors.
        init();
    }

    /**
     * Takes any int without checking it against the TYPE_ constants.
     */
    public VRSection( int type ) {
        m_iType = type;
        init();
    }

    private void init() {
        m_vLabels       = new Vector();
        m_vLines        = new Vector();
        m_vPictures     = new Vector();
        m_vTextFields   = new Vector();
    }

    //  methods
    public void setBgColor( String bgColor ) {
        // Replaces any earlier colour with the decoded value, whichever overload set it.
        m_bgColor = ColorDescription.decodeShort( bgColor );
    }

    public void setBgColor( ColorDescription bgColor ) {
        m_bgColor = bgColor;
    }

    public void setHeight( float height ) {
        m_fHeight = height;
    }

    public void setVisible( boolean bVisible ) {
        m_bVisible = bVisible;
    }

    public void setName( String strName ) {
        m_strName = strName;
    }

    public ColorDescription getBgColor() {
        return m_bgColor;
    }

    public float getHeight() {
        return m_fHeight;
    }

    public boolean isVisible() {
        return m_bVisible;
    }

    public String getName() {
        return m_strName;
    }

    public void setSeparateFirstPage( boolean bSepFirstPage ) {
        m_bSepFirstPage = bSepFirstPage;
    }

    public boolean isSeparateFirstPage() {
        return m_bSepFirstPage;
    }
    
    public void setKeepOnPage( boolean bKeepOnPage ) {
        m_bKeepOnPage = bKeepOnPage;
    }

    public boolean isKeepOnPage() {
        return m_bKeepOnPage;
    }

    public void setPlaceAtEndPage( boolean bPlaceAtEndPage ) {
        m_bPlaceAtEndPage = bPlaceAtEndPage;
    }

    public boolean isPlaceAtEndPage() {
        return m_bPlaceAtEndPage;
    }

    /**
     * Accepts any int unchecked, like the int constructor.
     */
    public void setType( int type ) {
        m_iType = type;
    }

    public int getType() {
        return m_iType;
    }

    /**
     * Appends without checking for duplicates or null. A null entry would make getControls fail
     * when it calls isVisible on it.
     */
    public void addLabel( VRLabel label ) {
        m_vLabels.addElement( label );
    }

    public int getLabelsNum() {
        return m_vLabels.size();
    }

    /**
     * index must be 0 to getLabelsNum()-1; Vector.elementAt throws ArrayIndexOutOfBoundsException
     * outside that range.
     */
    public VRLabel getLabel( int index ) {
        return (VRLabel)m_vLabels.elementAt( index );
    }

    public void addLine( VRLine line ) {
        m_vLines.addElement( line );
    }

    public int getLinesNum() {
        return m_vLines.size();
    }

    public VRLine getLine( int index ) {
        return (VRLine)m_vLines.elementAt( index );
    }

    public void addPicture( VRPicture picture ) {
        m_vPictures.addElement( picture );
    }

    public int getPicturesNum() {
        return m_vPictures.size();
    }

    public VRPicture getPicture( int index ) {
        return (VRPicture)m_vPictures.elementAt( index );
    }

    /**
     * Text boxes are stored in m_vTextFields and counted by getTextBoxesNum.
     */
    public void addTextBox( VRTextBox tbox ) {
        m_vTextFields.addElement( tbox );
    }

    public int getTextBoxesNum() {
        return m_vTextFields.size();
    }

    public VRTextBox getTextBox( int index ) {
        return (VRTextBox)m_vTextFields.elementAt( index );
    }

    public void setIsNewPage( boolean bIsNewPage ) {
        m_bIsNewPage = bIsNewPage;
    }

    public boolean isNewPage() {
        return m_bIsNewPage;
    }

    public void setGroupName( String groupName ) {
        m_strGroupName = groupName;
    }

    public String getGroupName() {
        return m_strGroupName;
    }
    
    //  static members
    public static int resolveType( String strType ) {
        Integer intType = (Integer)m_hsTypesStrToInt.get( strType );

        return( ( intType != null ) ? intType.intValue() : ERROR );
    }

    /**
     * Returns null for a code without a name, including TYPE_UNKNOWN. Boxing the int lets get
     * match the Integer keys stored by hashFiller.
     */
    public static String resolveType( int iType ) {
        return (String)m_hsTypesIntToStr.get( new Integer( iType ) );
    }
    
    /**
     * "12Hour" gives 0, "24Hour" gives 1, and anything else gives ERROR.
     */
    public static int resolveHourMode( String strHourMode ) {
        Integer intHourMode = (Integer)m_hsHourModeStrToInt.get( strHourMode );
        return( ( intHourMode != null ) ? intHourMode.intValue() : ERROR );
    }    

    public static String resolveHourMode( int iHourMode ) {
        return (String)m_hsHourModeIntToStr.get( new Integer( iHourMode ) );
    }    
    
    
    /**
     * Unlike resolveType, there is no null check. A name absent from the table makes the unboxing
     * throw NullPointerException, so callers must pass one of the six registered style names.
     */
    public static int resolveBorderLineStyle( String strStyle ) {
        Integer resStv = (Integer )m_hsBorderLineStyleStrToInt.get( strStyle );
        return( resStv.intValue() );
    }

    /**
     * Returns null for a code outside 0 to 5.
     */
    public static String resolveBorderLineStyle( int iStyle ) {
       return (String)m_hsBorderLineStyleTypeToStr.get( new Integer( iStyle ) );
    }    
  
    /**
     * Returns null for an unregistered name such as "7pt", so callers must check the result before
     * using it.
     */
    public static VRWidthTypes resolveBorderWidth( String strWidth ) {
        VRWidthTypes res   = 
        (VRWidthTypes )m_hsBorderWidthStrToType.get( strWidth );
        return res;
    }

    /**
     * Returns null for any width object with no registered name.
     */
    public static String resolveBorderWidth(VRWidthTypes wType) {
        return( (String )m_hsBorderWidthIntToStr.get( wType ) );
    }
    
    /**
     * Only "Opaque" and "Transparent" resolve; any other name throws NullPointerException on
     * unboxing.
     */
    public static int resolveBgTypes( String strBgType ) {
      return( ( (Integer )m_hsBgTypesStrToInt.get( strBgType )).intValue() );
    }

    public static String resolveBgTypes( int iBgType ) {
        return( (String )m_hsBgTypesIntToStr.get( new Integer( iBgType ) ) );
    }    
    
    /**
     * Requires one of the upper-case aggregation names; any other name throws NullPointerException
     * on unboxing.
     */
    public static int resolveAggregation( String strAggr ) {
      return( ( (Integer )m_hsAggregationStrToInt.get( strAggr )).intValue() );
    }
    public static String resolveAggregation( int iBgType ) {
      return( (String )m_hsAggregationIntToStr.get( new Integer( iBgType ) ) );
    }     
    
    /**
     * Requires a registered format name; an unknown one throws NullPointerException on unboxing.
     */
    public static int resolveTextFormat( String strTextFormat ) {
        return( ( (Integer )m_hsTextFormatStrToInt.get( strTextFormat )).intValue() );      
    }

    public static String resolveTextFormat( int iTextFormat ) {
        return( (String )m_hsTextFormatIntToStr.get( new Integer(iTextFormat ) ) );
    }    
    
    /**
     * Same precondition: the mode must be one of the five registered names.
     */
    public static int resolveNegativeMode( String mode ) {
        return( ( (Integer )m_hsNegativeModeStrToInt.get( mode )).intValue() );      
    }

    public static String resolveNegativeMode( int mode ) {
        return( (String )m_hsNegativeModeIntToStr.get( new Integer(mode ) ) );
    }        
    
    
    /**
     * Only "Horizontal" and "Vertical" resolve; other names throw NullPointerException on
     * unboxing.
     */
    public static int resolveLineOrientation( String mode ) {
        return( ( (Integer )m_hsLineOrientationStrToInt.get( mode )).intValue() );      
    }

    public static String resolveLineOrientation( int mode ) {
        return( (String )m_hsLineOrientationIntToStr.get( new Integer(mode ) ) );
    }     
    
    
    /**
     * Only "Yes", "No" and "Zoom" resolve; other names throw NullPointerException on unboxing.
     */
    public static int resolveStretch( String mode ) {
        return( ( (Integer )m_hsStretchStrToInt.get( mode )).intValue() );      
    }

    public static String resolveStretch( int mode ) {
        return( (String )m_hsStretchIntToStr.get( new Integer(mode ) ) );
    }     
    
    
    
    /**
     * Shared zero-length array. It is returned for invisible sections and passed to toArray to fix
     * the result's element type as VRControl.
     */
    private static final VRControl[] EMPTY_ARRAY_OF_VRCONTROL = new VRControl[0];
    
    /**
     * Builds the list in a fixed order: the optional background pieces first, then visible labels,
     * pictures, text boxes and lines, each kind in insertion order. The section's own visibility
     * overrides everything else.
     */
    public VRControl[] getControls(boolean drawBG) {
    	if (!isVisible()) {
    		return EMPTY_ARRAY_OF_VRCONTROL;
    	}
    	ArrayList res = new ArrayList();

    	// With drawBG false, only the section's own visible controls are returned.
    	if (drawBG) {
    		// section background
    		VRControl c = new VRControl();
    		// The background rectangle covers the section's own area from its top-left corner,
    		// height taken from getHeight.
    		c.setType(0);
    		c.setLeft(0.0f);
    		c.setTop(0.0f);
    		c.setWidth(getWidth());
    		c.setHeight(getHeight());
    		res.add(c);
    		
    		// The 0.01 tolerance ignores tiny differences. With width 500 and report width 520, a
    		// filler at left 500 with width 20 is added. With report width 500.005, or the default
    		// 0, no filler is added.
    		if (m_fReportWidth > getWidth() + 0.01f) {
    			// paint the section on the right to the end of page
    			c = new VRControl();
    			c.setType(0);
    			c.setLeft(getWidth());
    			c.setTop(0.0f);
    			c.setWidth(m_fReportWidth - getWidth());
    			c.setHeight(getHeight());
    			// Only the filler is marked transparent; the first background control keeps
    			// VRControl's default background type.
    			c.setBGType(VRSection.BG_TYPE_TRANSPARENT);
    			res.add(c);
    		}
    	}

    	int cntLabels = getLabelsNum();
    	for( int i=0; i<cntLabels; i++ ) {
    		// Labels and text boxes are read through TextContainer, which supplies isVisible. Each
    		// element must also be a VRControl, or the final toArray throws ArrayStoreException.
    		TextContainer label = getLabel( i );
    		if (label.isVisible()) {
    			res.add(label);
    		}

    	}

    	int cntPictures = getPicturesNum();
    	for( int i=0; i<cntPictures; i++ ) {
    		VRPicture pictCntrl = getPicture( i );
    		if (pictCntrl.isVisible()) {
    			res.add(pictCntrl);
    		}

    	}

    	int cntTextFields = getTextBoxesNum();
    	for( int i=0; i<cntTextFields; i++ ) {
    		TextContainer textCntrl = getTextBox( i );
    		if (textCntrl.isVisible()) {
    			res.add(textCntrl);
    		}

    	}

    	// Lines come last in the list, after every other control kind.
    	int cntLines = getLinesNum();
    	for( int i=0; i<cntLines; i++ ) {
    		VRLine lineCntrl = getLine( i );
    		
    		if (lineCntrl.isVisible()) {
    			res.add(lineCntrl);
    		}        
    	}

    	// toArray returns the shared empty array itself only when nothing was collected, that is
    	// when drawBG is false and no control is visible; otherwise it allocates a new VRControl[]
    	// of the list's size.
    	return (VRControl[])res.toArray(EMPTY_ARRAY_OF_VRCONTROL);
    }
 

    /**
     * Puts the pair in both directions. A put on an existing key replaces its old value, so the
     * two tables stay inverse only while names and codes are distinct within a pair, as they are
     * in the static block. Hashtable also rejects a null key or value with NullPointerException.
     */
    static private void hashFiller(Object key,Object val,Hashtable key2Val,Hashtable val2key) {
        key2Val.put(key,val);
        val2key.put(val,key);
    }

    public float getWidth() {
        return m_fWidth;
    }

	public void setWidth(float width) {
		m_fWidth = width;
	}

	/**
	 * Returns the real width of report or group section.
	 * If section width is less by pixel/two than report or group width
	 * it returns the report/group section real width.
	 * 
	 * @return the section real width or 0 if it is not applicable.
	 */
	public float getReportWidth() {
		return m_fReportWidth;
	}

	/**
	 * Sets the report/group section real width.
	 * If section width is less by pixel/two than report or group width
	 * this method sets the report/group section real width.
	 * 
	 * @param reportWidth the section real width to be set or 0 if it is not applicable.
	 */
	public void setReportWidth(float reportWidth) {
		m_fReportWidth = reportWidth;
	}

   
}
