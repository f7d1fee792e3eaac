/*
 * Holds a chart's display options (chart type, grid lines, legend, inversion, stacking mode, node
 * markers, pie style and size) and converts them to and from a compact text form. packToString
 * packs the type and flags into bit fields of one long, writes it in base 36, then appends the pie
 * type for pies and the width and height, joined by underscores; unpackFromString reads them back
 * in the same order. Which optional fields exist depends on the primary chart type, tested by the
 * three is...Needed methods, and equals follows the same rule. createGraph turns the settings into
 * a concrete Graph.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;

import java.awt.Dimension;
import java.util.StringTokenizer;

public class ChartSettings implements Cloneable
{

    private static final String COPYRIGHT_NOTICE = 
            "Licensed Materials - Property of Acme Widgets\n" +
        	"5625-DB2\n" +
        	"5724-E86\n" +
        	"(c) Copyright Acme Widgets Co. 1999, 2004  All Rights Reserved.\n" +
        	"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Widgets Co.";

    /**
     * Resource keys for the chart types offered to users, in display order; entry i names the type
     * at index i of m_aiDisplayChartTypes, so both arrays must keep the same length and order.
     */
    public static final String[] m_astrDisplayNames = {
        "IDS_LineGraph",
        "IDS_ColumnGraph",
        "IDS_Pie_Graph",
        "IDS_AreaGraph",
        "IDS_Scattered_Graph"
    };        
    // chart types in display order: line, column, pie, area, scattered
    public static final int[] m_aiDisplayChartTypes = {
        0,
        1,
        4,
        2,
        3
    };

    /**
     * Linear search from a primary chart type to its position in the display list, e.g. type 4
     * (pie) gives 2 and type 2 (area) gives 3; a type not in the list also gives 0, the line
     * chart's slot.
     */
    public static int getTypeDisplayIndex(int iChartType)
    {
        for (int i = 0; i < m_aiDisplayChartTypes.length; i++)
            if (m_aiDisplayChartTypes[i] == iChartType)
                return i;

        return 0; // default: line        
    }

    /**
     * Separates the base-36 fields of the packed string; base-36 digits are 0-9 and a-z, so an
     * underscore never appears inside a field.
     */
    private static final char PACK_DELIMITER = '_';

    private int m_iPrimaryChartType = 0; // line
    /**
     * The chart type takes the low 4 bits of the packed long (mask 15); packToLong ORs the value
     * in without masking, so types must stay within 0 to 15 or they spill into the flag bits.
     */
    private static final long m_lPrimaryChartTypeMask = (1 << 4) - 1;
    private static final int m_iPrimaryChartTypeMaskLen = 4;

    private boolean m_bShowHorCoordLines = false;
    private boolean m_bShowVertCoordLines = false;
    private boolean m_bShowLegend = false;
    private boolean m_bInverted = false;

    private int m_iDataReprType = 0;
    /**
     * The data representation takes 2 bits (mask 3), enough for the values 0 to 2 that createGraph
     * and setChartTypeEx use.
     */
    private static final long m_lDataReprTypeMask = (1 << 2) - 1;
    private static final int m_iDataReprTypeMaskLen = 2;

    private boolean m_bShowNodes = false;
    /**
     * Written to and read from the packed string only for pie charts (type 4).
     */
    private int m_iPieType = 0;

    /**
     * Chart size, always packed as the last two fields of the string.
     */
    private int m_iWidth = 0;
    private int m_iHeight = 0;

    /**
     * Bit layout from the lowest bit: chart type in bits 0-3, horizontal grid, vertical grid,
     * legend and inverted flags in bits 4-7, then for line, column and area charts the 2-bit data
     * representation, then for line charts the show-nodes bit. Example: a line chart with legend
     * on, representation 1 and nodes shown gives 64 + 256 + 1024 = 1344. A pie packs only its type
     * and the four flags.
     */
    private long packToLong()
    {
        long lRes = 0;
        int shift = 0;

        lRes = lRes | m_iPrimaryChartType;
        shift += m_iPrimaryChartTypeMaskLen;
        lRes = lRes | ((m_bShowHorCoordLines ? 1 : 0) << shift);  shift++;
        lRes = lRes | ((m_bShowVertCoordLines ? 1 : 0) << shift);  shift++;    
        lRes = lRes | ((m_bShowLegend ? 1 : 0) << shift);  shift++;
        lRes = lRes | ((m_bInverted ? 1 : 0) << shift);  shift++;
        if (isDataReprNeeded(m_iPrimaryChartType))
        {
            // Widened to long before shifting; the value is not masked, so it must fit in 2 bits.
            lRes = lRes | ( ((long)m_iDataReprType) << shift);  shift += m_iDataReprTypeMaskLen;
        }
        if (isShowNodesNeeded(m_iPrimaryChartType))
        {
            lRes = lRes | ((m_bShowNodes ? 1 : 0) << shift);  shift++;
        }
        return lRes;
    }
    
    /**
     * Reverses packToLong, reading fields in the same order. The type is decoded first because it
     * decides whether the representation and show-nodes bits follow; fields the decoded type does
     * not use keep their previous values instead of being reset.
     */
    private void unpackFromLong(long longVal)
    {
        int shift = 0;
        
        m_iPrimaryChartType = (int)(longVal & m_lPrimaryChartTypeMask);
        shift += m_iPrimaryChartTypeMaskLen;
        m_bShowHorCoordLines = ((longVal >> shift) & 1) == 1; shift++;
        m_bShowVertCoordLines = ((longVal >> shift) & 1) == 1;  shift++;
        m_bShowLegend = ((longVal >> shift) & 1) == 1;  shift++;
        m_bInverted = ((longVal >> shift) & 1) == 1;  shift++;
        
        if (isDataReprNeeded(m_iPrimaryChartType))
        {
            m_iDataReprType = (int)((longVal >> shift) & m_lDataReprTypeMask); 
            shift += m_iDataReprTypeMaskLen;
        }

        if (isShowNodesNeeded(m_iPrimaryChartType))
        {
            m_bShowNodes = ((longVal >> shift) & 1) == 1; shift++;
        }
    }
    
    /** 
    * Pack ChartSettings into string
    * General format (base 36, separated by '_'):
    *   packed chart type, flags, data representation mode and showNodes mode
    *   (for PieGraph only) pie type
    *   width
    *   height
    */
    public String packToString()
    {
        // Example: a pie (type 4) with no flags set, pie type 1, width 400 and height 300 packs to
        // 4_1_b4_8c, since 400 is b4 and 300 is 8c in base 36.
        StringBuffer buffer = new StringBuffer(128); // 128 characters by default

        buffer.append(Long.toString(packToLong(), 36));
        
        // The pie field sits between the packed long and the size, so a reader must decode the
        // type from the first field before it knows whether this field is present.
        if (isPieTypeNeeded(m_iPrimaryChartType))
        {
            buffer.append(PACK_DELIMITER);
            buffer.append(Integer.toString(m_iPieType, 36));
        }

        buffer.append(PACK_DELIMITER); buffer.append(Integer.toString(m_iWidth, 36));
        buffer.append(PACK_DELIMITER); buffer.append(Integer.toString(m_iHeight, 36));
        return buffer.toString();
    }
    
    /**
    * Un-packs ChartSettings from string
    */
    public boolean unpackFromString(String strPackedData)
    {
        // Returns false for null input, too few fields or text that is not base 36; fields
        // assigned before such a failure stay overwritten, so a false result can leave the object
        // partly updated. Extra fields after the height are ignored.
        if (strPackedData == null)
            return false;
            
        // StringTokenizer treats a run of underscores as one separator and yields no empty fields,
        // so 4__1_b4_8c reads the same as 4_1_b4_8c.
        StringTokenizer tokenizer = new StringTokenizer(strPackedData, PACK_DELIMITER + "");
        
        try 
        {
            if (!tokenizer.hasMoreTokens())
                return false;

            unpackFromLong(Long.parseLong(tokenizer.nextToken(), 36));

            // Relies on the type just unpacked from the first field, so it must come after
            // unpackFromLong.
            if (isPieTypeNeeded(m_iPrimaryChartType))
            {
                if (!tokenizer.hasMoreTokens())
                    return false;

                m_iPieType = Integer.parseInt(tokenizer.nextToken(), 36);
            }
                
            if (!tokenizer.hasMoreTokens())         
                return false;        
            
           m_iWidth = Integer.parseInt(tokenizer.nextToken(), 36); 
                    
            if (!tokenizer.hasMoreTokens())         
                return false;        

            m_iHeight = Integer.parseInt(tokenizer.nextToken(), 36);
        }
        catch (NumberFormatException e)
        {
            return false;
        }

        return true;
    }

    /**
     * Builds the copy with a new object and the setters rather than Object.clone, so no
     * CloneNotSupportedException can arise; every field is copied, including those the current
     * chart type does not use.
     */
    public Object clone()
    {
        ChartSettings copy = new ChartSettings();

        copy.setPrimaryChartType(m_iPrimaryChartType);
        copy.setDataReprType(m_iDataReprType);
        copy.setShowNodes(m_bShowNodes);
        copy.setPieType(m_iPieType);
        copy.setShowHorCoordLines(m_bShowHorCoordLines);
        copy.setShowVertCoordLines(m_bShowVertCoordLines);
        copy.setShowLegend(m_bShowLegend);
        copy.setInverted(m_bInverted);
        copy.setWidth(m_iWidth);
        copy.setHeight(m_iHeight);

        return copy;
    }

    // line, area and column charts
    public static boolean isDataReprNeeded(int iPrimaryChartType)
    {
        // True for line (0), column (1) and area (2), the types whose graph class createGraph
        // chooses by m_iDataReprType.
        return iPrimaryChartType == 0
            || iPrimaryChartType == 2
            || iPrimaryChartType == 1;
    }

    // pie chart
    public static boolean isPieTypeNeeded(int iPrimaryChartType)
    {
        // Only the pie type (4) carries m_iPieType.
        return iPrimaryChartType == 4;
    }

    // line chart
    public static boolean isShowNodesNeeded(int iPrimaryChartType)
    {
        // Only line charts (0) carry the show-nodes flag, which createGraph passes to LineGraph.
        return iPrimaryChartType == 0;
    }

    /**
     * Type-dependent fields are compared only when this object's chart type uses them, the same
     * rule packToString follows, so two settings that differ only in an unused field compare
     * equal.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ChartSettings))
            return false;

        ChartSettings cs = (ChartSettings)obj;

        if (m_iPrimaryChartType != cs.getPrimaryChartType())
            return false;

        if (m_bShowHorCoordLines != cs.isShowHorCoordLines())
            return false;

        if (m_bShowVertCoordLines != cs.isShowVertCoordLines())
            return false;

        if (m_bInverted != cs.isInverted())
            return false;

        if (isDataReprNeeded(m_iPrimaryChartType) && m_iDataReprType != cs.getDataReprType())
            return false;

        if (isPieTypeNeeded(m_iPrimaryChartType) && m_iPieType != cs.getPieType())
            return false;

        if (isShowNodesNeeded(m_iPrimaryChartType) && m_bShowNodes != cs.isShowNodes())
            return false;

        if (m_iWidth != cs.getWidth())
            return false;

        if (m_iHeight != cs.getHeight())
            return false;

        return true;            
    }

    //*********
    //** Getters
    //*********

    public boolean isInverted()
    {
        return m_bInverted;            
    }

    public boolean isShowHorCoordLines()
    {
        return m_bShowHorCoordLines;
    }

    public boolean isShowLegend()
    {
        return m_bShowLegend;            
    }

    public boolean isShowNodes()
    {
        return m_bShowNodes;
    }

    public boolean isShowVertCoordLines()
    {
        return m_bShowVertCoordLines;            
    }

    public int getDataReprType()
    {
        return m_iDataReprType;
    }

    public int getPieType()
    {
        return m_iPieType;            
    }

    public int getPrimaryChartType()
    {
        return m_iPrimaryChartType;
    }

    //*********
    //** Setters
    //*********

    public void setInverted(boolean bInverted)
    {
        m_bInverted = bInverted;            
    }

    public void setShowHorCoordLines(boolean bShowHorCoordLines)
    {
        m_bShowHorCoordLines = bShowHorCoordLines;
    }

    public void setShowLegend(boolean bShowLegend)
    {
        m_bShowLegend = bShowLegend;            
    }

    public void setShowNodes(boolean bShowNodes)
    {
        m_bShowNodes = bShowNodes;
    }

    public void setShowVertCoordLines(boolean bShowVertCoordLines)
    {
        m_bShowVertCoordLines = bShowVertCoordLines;            
    }

    public void setDataReprType(int iDataReprType)
    {
        m_iDataReprType = iDataReprType;
    }

    public void setPieType(int iPieType)
    {
        m_iPieType = iPieType;            
    }

    public void setPrimaryChartType(int iPrimaryChartType)
    {
        m_iPrimaryChartType = iPrimaryChartType;
    }

    /**
     * Maps a composite code to a primary type plus data representation: 0 to 4 are the plain
     * types, 5 and 6 stacked and 100% stacked line, 7 and 8 stacked and 100% stacked column.
     * Example: 7 sets type 1 and representation 1. Codes 0 and 1 reset the representation to 0,
     * codes 2 to 4 leave it unchanged, and any other code changes nothing.
     */
    public void setChartTypeEx(int iCompositeChartType)
    {
        switch (iCompositeChartType)
        {
            case 0 : // line
                m_iPrimaryChartType = 0;
                m_iDataReprType = 0;
                break;
            case 1 : // column
                m_iPrimaryChartType = 1;
                m_iDataReprType = 0;
                break;
            case 2 : // area
                m_iPrimaryChartType = 2;
                break;
            case 3 : // scattered
                m_iPrimaryChartType = 3;
                break;
            case 4 : // pie
                m_iPrimaryChartType = 4;
                break;
            case 5 : // stacked line
                m_iPrimaryChartType = 0;
                m_iDataReprType = 1;
                break;        
            case 6 : // 100% stacked line
                m_iPrimaryChartType = 0;
                m_iDataReprType = 2;
                break;        
            case 7 : // stacked column
                m_iPrimaryChartType = 1;
                m_iDataReprType = 1;
                break;        
            case 8 : // 100% stacked column
                m_iPrimaryChartType = 1;
                m_iDataReprType = 2;
                break;
        }
    }

    /**
     * Picks the Graph subclass from the primary type and, for line, column and area, from
     * m_iDataReprType; area charts reuse LineGraph with area styles and nodes always off. Returns
     * null when the type is not 0 to 4, or when one of those three types has a representation
     * outside 0 to 2. The scattered and pie graphs are built without the localizator.
     */
    public Graph createGraph(Chart chart, NLSLocalizator localizator)
    {
        Graph graph = null;
    
        switch (getPrimaryChartType())
        {
            case 0 : // line
                switch (m_iDataReprType)
                {
                    case 0 :
                        graph = new LineGraph(
                            chart, 
                            Graph.STANDARDLINE,
                            isShowNodes(),
                            localizator);
                        break;
                    case 1 :
                        graph = new LineGraph(
                            chart, 
                            Graph.STACKEDLINE,
                            isShowNodes(),
                            localizator);
                        break;        
                    case 2 :
                        graph = new LineGraph(
                            chart, 
                            Graph.PERCENTSTACKEDLINE,
                            isShowNodes(),
                            localizator);
                        break;         
                }
                break; 
        
            case 1 : // column
                switch (m_iDataReprType)
                {
                    case 0 :
                        graph = new ClusteredColumnGraph(
                            chart, 
                            localizator);
                        break;
                    case 1 :
                        graph = new StackedColumnGraph(
                            chart, 
                            localizator);
                        break;        
                    case 2 :
                        graph = new PercentStackedColumnGraph(
                            chart, 
                            localizator);
                        break;         
                }
                break;

            case 2 : // area
                switch (m_iDataReprType)
                {
                    case 0 :
                        graph = new LineGraph(
                            chart, 
                            Graph.AREA,
                            false,
                            localizator);
                        break;
                    case 1 :
                        graph = new LineGraph(
                            chart, 
                            Graph.STACKEDAREA,                        
                            false,
                            localizator);
                        break;        
                    case 2 :
                        graph = new LineGraph(
                            chart, 
                            Graph.PERCENTSTACKEDAREA,                        
                            false,
                            localizator);
                        break;         
                }
                break; 

            case 3 : // scattered
                graph = new ScatteredGraph(chart);
                break;
            case 4 : // pie
                graph = new PieGraph(chart);
                break;
        }
        return graph;
    }    

    public void setWidth(int iWidth)
    {
        m_iWidth = iWidth;
    }    
    
    public int getWidth()
    {
        return m_iWidth;
    }    

    public void setHeight(int iHeight)
    {
        m_iHeight = iHeight;
    }    

    public int getHeight()
    {
        return m_iHeight;
    }    
    
    /**
     * Copies both components of the Dimension; a null argument throws NullPointerException.
     */
    public void setSize(Dimension dimSize)
    {
        setWidth(dimSize.width);
        setHeight(dimSize.height);
    }

    
}
