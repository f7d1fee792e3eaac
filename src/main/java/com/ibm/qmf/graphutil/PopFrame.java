/*
 * Builds a modal AWT dialog in which the user edits a chart's settings: graph type, data
 * representation, nodes, pie series, legend, grids and axis orientation. Each setting is an index
 * into a Choice, laid out as label/control pairs in a two-column grid whose order is mirrored in
 * right-to-left mode. loadSettingsFromApplet copies the parent Chart's ChartSettings into the
 * controls and must run before OK is pressed, because saveSettingsToApplet writes through the
 * settings object it fetched. Changing the graph type enables or disables the three type-dependent
 * controls. OK saves, hides the dialog and repaints the parent; Cancel only hides it.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.qmflib.QMFChartGeneratorConstants;
import com.ibm.qmf.util.NLSLocalizator;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/*
 * Dialog for editing chart settings
 */
class PopFrame extends Dialog implements QMFChartGeneratorConstants{
    /**
     * Supplies the RTL mode, background, font, series data and settings, and receives the repaint
     * and cache-clear calls after a save.
     */
    private Chart m_parent = null;
    /**
     * Kept only for the getter and setter; initialize fills the pie list from the parent's data,
     * not from this field.
     */
    private Data gData;

    private Choice m_lGraphType;
    private Choice m_lDataRepresentation;
	private Label m_lDataReprLabel;
    private Choice m_lShowNodes;
	private Label m_lShowNodesLabel;
    private Choice m_lPieChoice;
	private Label m_lPieDataLabel;
    private Choice m_lLegend;
    private Choice m_lGrids;
    private Choice m_lAxisOrientation;
    private Button m_bOK;
    private Button m_bCancel;
	/**
	 * Null until loadSettingsFromApplet runs.
	 */
	private ChartSettings m_settings;
    private final NLSLocalizator m_localizator;

    public PopFrame( String p_chartName,
                     Chart p_parent,
                     Data p_gData,
                     NLSLocalizator p_localizator )
    {
        // The dialog's owner is a new, separate Frame titled with the chart name, not the chart's
        // own window.
        super ( new Frame(p_chartName) );

        m_parent = p_parent;
        m_localizator = p_localizator;
        setComponentOrientationLoc( this, m_parent.getRtlMode() );

        InstantiationException ex = new InstantiationException();
        
        gData = p_gData;

        // Being modal, showing the dialog blocks the caller until OK or Cancel hides it.
        setModal( true );

        setTitle ( p_chartName );
            
        initialize();
        
    }
        
    public Data getGData() 
    {
        return gData;
    }

    public void setGData(Data newGData) 
    {
        gData = newGData;
    }

    /**
     * Acts only when RTL mode is true; false leaves the component's orientation as it was.
     */
    public void setComponentOrientationLoc( Component obj, boolean b_RtlMode  )
    {
        if( b_RtlMode == true )
        {
            ComponentRTL rtl = new ComponentRTL();
            rtl.setOrientation ( obj,  b_RtlMode );
        }    
    }

    /**
     * Plain panels in the parent's background colour; empty ones in the four border slots act as
     * margins around the centre panel.
     */
    private Panel createColorPanel(Color colorObj1)
    {
        Panel panelObj1 = new Panel();
        panelObj1.setBackground ( colorObj1 );
        return panelObj1;
    }

    private void initialize() 
    {
        Panel panelObj1,panelObj2,panelObj3;

        boolean b_RtlMode       = m_parent.getRtlMode();

        GridLayout gridlayoutObj2;

        Color
            colorObj1       = m_parent.getBackground();

        try
        {
            // Keeps the parent font's style and size but forces the SansSerif family; if the
            // parent has no font, the resulting exception is swallowed and the default font stays.
            Font f = m_parent.getFont();
            setFont( new Font("SansSerif", f.getStyle(), f.getSize() ));
        }
        catch ( Exception e )
        {
        }

        // Setting BorderLayout for the Dialog frame
        setLayout( new BorderLayout() );

        setBackground( colorObj1 );

	    /***********************
		 * Borders
         **********************/
		// SOUTH Border
		add("South", createColorPanel(colorObj1));
		// NORTH Border
		add("North", createColorPanel(colorObj1));
		// WEST Border
		add("West", createColorPanel(colorObj1));
		// EAST Border
		add("East", createColorPanel(colorObj1));

        /***********************
		 *    Center Panel
         **********************/
		// Panel for holding all main components, BorderLayout
        panelObj1  = createColorPanel (colorObj1 );
        panelObj1.setLayout( new BorderLayout() );

		// Set the Background of the panel out looking borders
        panelObj1.setBackground( colorObj1 );

        // Two columns (label, control), as many rows as needed
        gridlayoutObj2 = new GridLayout( 0,2,10,10 );

		// Main Panel contains all main composites, GridLayout
        panelObj2  = createColorPanel (colorObj1 );
        panelObj2.setLayout ( gridlayoutObj2 );
        panelObj2.setBackground(colorObj1);


        /***********************
		 *  Chart type and data
		 *        controls
         **********************/

		/* Graph Type */
        m_lGraphType = new Choice();
        setComponentOrientationLoc( m_lGraphType, b_RtlMode);
        // List position i stands for chart type m_aiDisplayChartTypes[i], and the listener and
        // saveSettingsToApplet both rely on that mapping; the display-name array must be at least
        // as long.
        for( int i=0; i<ChartSettings.m_aiDisplayChartTypes.length; ++i )
        {
            m_lGraphType.addItem(CHARTRES.
                getResourceString( m_localizator,
                                   ChartSettings.m_astrDisplayNames[i] ));
        }
		m_lGraphType.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent i)
			{
                // Maps the selected position back to a chart type so that enablement updates as
                // soon as the user picks a type, before OK.
                int chartType = ChartSettings.m_aiDisplayChartTypes
                           [ m_lGraphType.getSelectedIndex() ];
				enableSecondaryControls( chartType );
			}
		} );
        
		addLabeledComponent( panelObj2, "IDS_Graph_Type", m_lGraphType );

		/* Data representation */
        m_lDataRepresentation = new Choice();
        setComponentOrientationLoc( m_lDataRepresentation, b_RtlMode );
        // Index 0 standard, 1 stacked, 2 percent stacked; the index is saved and loaded directly
        // as the data representation type, so this order must match those values.
        m_lDataRepresentation.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_DataReprStandard" ));
        m_lDataRepresentation.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_DataReprStacked" ));
        m_lDataRepresentation.addItem( CHARTRES.getResourceString(m_localizator,
            "IDS_DataReprPercentStacked" ) );

		// This label is kept in a field (as are the nodes and pie labels) so
		// enableSecondaryControls can grey it out together with its control.
		m_lDataReprLabel = new Label(
			CHARTRES.getResourceString( m_localizator,
			"IDS_DataRepresenation" ) ,b_RtlMode ?  Label.RIGHT : Label.LEFT );
		addLabeledComponent( panelObj2, m_lDataReprLabel, m_lDataRepresentation );

		/* Show Nodes */
        m_lShowNodes = new Choice();
        setComponentOrientationLoc( m_lShowNodes, b_RtlMode );
        // Index 0 means show and 1 means hide, the reverse of the legend choice.
        m_lShowNodes.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_ShowNodes" ) );
        m_lShowNodes.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_HideNodes" ) );

		m_lShowNodesLabel = new Label( CHARTRES.
            getResourceString( m_localizator, "IDS_ShowNodesOption" ),
			b_RtlMode ?  Label.RIGHT : Label.LEFT );

		addLabeledComponent( panelObj2, m_lShowNodesLabel, m_lShowNodes );

		/* Pie Data */
		m_lPieDataLabel = new Label(CHARTRES.getResourceString(m_localizator, 
			"IDS_Pie_Data") ,b_RtlMode ?  Label.RIGHT : Label.LEFT );
        
		m_lPieChoice = new Choice();
        setComponentOrientationLoc( m_lPieChoice, b_RtlMode);
        // Pie positions follow the parent data's series order, and the selected position is stored
        // as the pie type; with zero series the list is empty and its selected index is -1.
        Data dataObj =  m_parent.getData();
        for( int i=0; i<dataObj.getSeriesCount(); ++i )
        {
            m_lPieChoice.addItem( dataObj.getSeriesName(i) );
        }
		addLabeledComponent( panelObj2, m_lPieDataLabel, m_lPieChoice );

        /***********************
		 *  Legend, grid and axis
		 *        controls
         **********************/

		/* Legend */

        m_lLegend = new Choice();
        setComponentOrientationLoc( m_lLegend, b_RtlMode );
        // Index 0 hides and 1 shows the legend.
        m_lLegend.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Hide_Legend" ) );
        m_lLegend.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Show_Legend" ) );
		addLabeledComponent( panelObj2, "IDS_Legend", m_lLegend );

		/* Grids */
        m_lGrids = new Choice();
        setComponentOrientationLoc( m_lGrids, b_RtlMode );
        // The item order forms a two-bit mask: bit 0 is horizontal and bit 1 is vertical, so 0
        // none, 1 horizontal, 2 vertical, 3 both.
        m_lGrids.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Hide_Both_Grids" ) );
        m_lGrids.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Show_Horizontal_Grid" ) );
        m_lGrids.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Show_Vertical_Grid" ) );
        m_lGrids.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Show_Both_Grids" ) );
		addLabeledComponent( panelObj2, "IDS_Grids", m_lGrids );

		/* Axis Orientation */
        m_lAxisOrientation = new Choice();
        setComponentOrientationLoc( m_lAxisOrientation, b_RtlMode );
        // Index 0 standard, 1 inverted.
        m_lAxisOrientation.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Standard" ) );
        m_lAxisOrientation.addItem(CHARTRES.
            getResourceString( m_localizator, "IDS_Inverted" ) );
		addLabeledComponent( panelObj2, "IDS_Axis_Orientation",
                             m_lAxisOrientation );
						
		// Add the main composite
        panelObj1.add ( "Center", panelObj2 );

        // Add a Panel on the bottom of top panel to hold OK/CANCEL
        panelObj2 = createColorPanel( colorObj1 );
        panelObj2.setBackground(colorObj1);
        panelObj2.setLayout(new FlowLayout());

	    // Panel holding the OK and Cancel buttons
        panelObj3 = new Panel();
        // One row of two equal cells with a 10-pixel gap keeps OK and Cancel the same width.
        panelObj3.setLayout(new GridLayout(1,2,10,0));

		m_bOK = new Button(CHARTRES.
            getResourceString( m_localizator, "IDS_OK" ) );
		m_bCancel = new Button(CHARTRES.
            getResourceString( m_localizator, "IDS_Cancel" ) );

        m_bOK.addActionListener(new ActionListener() 
        {
            public void actionPerformed( ActionEvent e ) 
            {
				// Settings are written before the repaint so that the redraw sees the new values.
				saveSettingsToApplet();
                setVisible(false);
				m_parent.repaintComponents();
            }
        } );
		
        m_bOK.addKeyListener(new ButtonKeyToActionListener( m_bOK ));

        m_bCancel.addActionListener(new ActionListener() 
        {
            public void actionPerformed( ActionEvent e ) 
            {
                setVisible(false);
            }
        } );
        m_bCancel.addKeyListener(new ButtonKeyToActionListener( m_bCancel ));

        // In RTL mode Cancel takes the left cell and OK the right, mirroring the left-to-right
        // order.
        if ( b_RtlMode )
        {
            panelObj3.add (m_bCancel);
            panelObj3.add (m_bOK);
        }
        else
        {
            panelObj3.add (m_bOK);
            panelObj3.add (m_bCancel);
        }    

        panelObj2.add ( panelObj3 );
        panelObj1.add ( "South", panelObj2 );
        

		// Adding the Master composites to the Dialog Frame
		add( panelObj1 );

		// Sizes the dialog to the preferred sizes of all the controls added above.
		pack();


    }
    
    /**
     * Compares each control with the current setting and writes only the ones that differ. Changes
     * to axis, grids, legend or pie set the cache flag; data representation and nodes do not.
     * Disabled controls are skipped, so settings that do not apply to the chosen type keep their
     * previous values.
     */
    void saveSettingsToApplet() 
    {
		boolean b_NeedToClearImageCache = false;

		//Axis Orientation is Inverted or Standard
		boolean m_bAxisOrientation = ( m_lAxisOrientation
			.getSelectedIndex() == 1 );
		if( m_settings.isInverted() != m_bAxisOrientation )
		{
			b_NeedToClearImageCache = true;
			m_settings.setInverted( m_bAxisOrientation );
		}

		int iGrid = m_lGrids.getSelectedIndex();

		//Horizontal grid lines
		boolean b_ShowHorLines = ( ( iGrid & 1 ) != 0 );
		if ( m_settings.isShowHorCoordLines() != b_ShowHorLines )
		{
			b_NeedToClearImageCache = true;
			m_settings.setShowHorCoordLines( b_ShowHorLines );
		}

		//Vertical grid lines
		boolean b_ShowVertLines = ( ( iGrid & 2 ) != 0  );
		if ( m_settings.isShowVertCoordLines() != b_ShowVertLines )
		{
			b_NeedToClearImageCache = true;
			m_settings.setShowVertCoordLines( b_ShowVertLines );
		}

		//Legend: Show or Hide
		boolean m_bShowLegend = ( m_lLegend.
			getSelectedIndex() == 1);
		if (m_settings.isShowLegend() != m_bShowLegend)
		{
			b_NeedToClearImageCache = true;
			m_settings.setShowLegend( m_bShowLegend );
		}
		
		//Pie Type
		if ( m_lPieChoice.isEnabled() )
		{
			// The position equals the series index, and it is -1 when the list is empty.
			int iPieIndex = m_lPieChoice.getSelectedIndex();
			if (m_settings.getPieType() != iPieIndex)
			{
				b_NeedToClearImageCache = true;
				m_settings.setPieType( iPieIndex );
			}
		}
		
		// Data representaton
		if ( m_lDataRepresentation.isEnabled() )
		{
			int iDataRepresIndex = m_lDataRepresentation.getSelectedIndex();
			if ( m_settings.getDataReprType() != iDataRepresIndex)
			{
				// No need to clear image cache on this setting.
				m_settings.setDataReprType( iDataRepresIndex );
			}
		}

		// Show / Hide nodes.
		if ( m_lShowNodes.isEnabled() )
		{
			// Index 0 in the nodes list means show.
			boolean b_SetFlag = ( m_lShowNodes.
				getSelectedIndex() == 0 );
			if ( m_settings.isShowNodes() != b_SetFlag )
			{
				m_settings.setShowNodes( b_SetFlag );
			}
		}

		// Primary chart type is applied after the secondary settings
		int chartType = ChartSettings.m_aiDisplayChartTypes
						 [m_lGraphType.getSelectedIndex()];
		// Always written, even when unchanged, and on its own it never triggers a cache clear.
		m_settings.setPrimaryChartType( chartType );

		// The cache is cleared only when a setting that affects the drawn image changed; the OK
		// handler repaints afterwards.
		if (b_NeedToClearImageCache)
		{
			m_parent.clearImageCache();
		}

    }

    void loadSettingsFromApplet() 
    {
		// Later saves write into this same settings object.
		m_settings = m_parent.getChartSettings();

		//Axis Orientation
		m_lAxisOrientation.select( m_settings.isInverted() ? 1 : 0 );

		//grid lines
		int iLinesIndex =
			( m_settings.isShowHorCoordLines() ? 1 : 0 ) |
			( m_settings.isShowVertCoordLines() ? 1 : 0 ) << 1;
		m_lGrids.select(iLinesIndex);

		// Legend
		m_lLegend.select( m_settings.isShowLegend() ? 1 : 0 );

		// Pie type
		int iPieIndex = m_settings.getPieType();
		// The stored pie type may not fit the current series count; when it is out of range, the
		// choice keeps its current selection.
		if ( iPieIndex >= 0 && iPieIndex < m_lPieChoice.getItemCount() )
		{
			m_lPieChoice.select( iPieIndex );
		}

		// Data representation
		m_lDataRepresentation.select( m_settings.getDataReprType() );

		// Show / Hide nodes
		m_lShowNodes.select( m_settings.isShowNodes() ? 0 : 1 );

		// Type
		int chartType = m_settings.getPrimaryChartType();
		// The inverse of the position-to-type mapping used by the graph-type listener.
		int iTypeIndex = ChartSettings.getTypeDisplayIndex( chartType );		
		m_lGraphType.select( iTypeIndex );

		// Enable / Disable secondary controls
		enableSecondaryControls( chartType );
	}

     /**
      * Adds two consecutive grid cells; RTL mode puts the control before its label.
      */
     private void addLabeledComponent( Container p_parent, Label p_label, Component p_object )
     {
        if( m_parent.getRtlMode() )
		{
			p_parent.add( p_object );
			p_parent.add( p_label );
		}
		else
		{
			p_parent.add( p_label );
			p_parent.add( p_object );
		}
	 }

    /**
     * Creates the label from a resource key, right-aligned in RTL mode, and then adds the pair as
     * the other overload does.
     */
    private void addLabeledComponent( Container p_parent, String p_strLabel,
									  Component p_object )
    {
		boolean b_RtlMode       = m_parent.getRtlMode();

		Label lObj = new Label(CHARTRES.getResourceString( m_localizator,
								p_strLabel ) ,b_RtlMode ?  Label.RIGHT : Label.LEFT );

		if( m_parent.getRtlMode() )
		{
			p_parent.add( p_object );
			p_parent.add( lObj );
		}
		else
		{
			p_parent.add( lObj );
			p_parent.add( p_object );
		}
	}

	/**
	 * Enables each type-dependent control and its label from the matching ChartSettings predicate;
	 * saveSettingsToApplet ignores whatever is disabled here.
	 */
	private void enableSecondaryControls( int p_iChartType )
	{
		boolean b_Enable =
			ChartSettings.isDataReprNeeded( p_iChartType );
		boolean b_EnablePie =
			ChartSettings.isPieTypeNeeded( p_iChartType );
		boolean b_EnableNodes =
			ChartSettings.isShowNodesNeeded( p_iChartType );

		m_lPieChoice.setEnabled( b_EnablePie );
		m_lPieDataLabel.setEnabled( b_EnablePie );

		m_lDataRepresentation.setEnabled( b_Enable );
		m_lDataReprLabel.setEnabled( b_Enable );

		m_lShowNodes.setEnabled ( b_EnableNodes );
		m_lShowNodesLabel.setEnabled ( b_EnableNodes );

	}

}
