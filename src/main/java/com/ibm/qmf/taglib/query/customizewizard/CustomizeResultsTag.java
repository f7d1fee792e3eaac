/*
 * Renders and processes the customize-result-set dialog for the active query document. On display,
 * doStartTagDisplay publishes every known grid style name as a numbered request attribute for the
 * CustomizeResultsUI page. It also publishes the entry count and the index of the query's current
 * style. On submission, doFormProcess reads the override checkbox and the chosen style back and
 * stores the style id on the query. It then closes the dialog and restarts preview generation for
 * all result sets; any other button only closes the dialog.
 */
package com.ibm.qmf.taglib.query.customizewizard;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.generators.XmlGridStyle;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.query.QueryDocument;
import com.ibm.qmf.util.MessageFormatter;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * <p>
 * Tag which processes customize results set dialog
 * </p>
 *
 */
public class CustomizeResultsTag extends BaseTag implements PersistientFormProcessor, UI, NameSpace
{
    private static final String LICENSE_NOTICE = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 

    public void doAfterJspIncluded(){}
    public String getJspName(){ return "CustomizeResultsUI"; }    
    public void doFormSave(){}
    
    /**
     * Restores the name after the base clean-up so the tag keeps the dialog's document type as its
     * name.
     */
    protected void doClean()
    {
        super.doClean();
        setName( DEFAULT_NAME );
    }
    
    public CustomizeResultsTag()
    {
        setName( DEFAULT_NAME );
    }
    
    public int doStartTagDisplay() throws ServletException, IOException
    {
        QueryDocument qDoc = (QueryDocument)getActiveDocument( QueryDocument.class);
        Query query = qDoc.getQuery();
        QMFSessionContext webSessionContext = getJsp().getWebSessionContext();
        
        // May be null or empty when the query has no style of its own; equalsIgnoreCase(null) is
        // false, so no listed style matches then.
        String curStyleId = query.getXmlGridStyleId();
        int index = 0;
        int curStyleIndex = -1;
        
        XmlGridStyle[] styles = webSessionContext.getGridStyleFactory().getStyles();
        
        // index always equals i inside the loop, so style i is published as entry i; for three
        // styles whose second id matches the query's, curStyleIndex ends at 1 and the count at 3.
        for ( int i = 0 ; i < styles.length ; i++ )
        {
            String styleName = styles[i].getName();
            String styleId = styles[i].getID();
            // Formats the index into "&style.{0}", giving attribute names such as "&style.0",
            // "&style.1".
            setRequestAttribute( MessageFormatter.format( STYLE_ATTR_NAME, String.valueOf( index ) ), styleName );
            // Matching is on the id, case-insensitively, while the attribute stores the display
            // name.
            if ( styleId.equalsIgnoreCase( curStyleId ) )
                curStyleIndex = index;
            index++;
        }
        // the query's style is not among the known styles: list it as an extra entry
        if ( curStyleId != null && curStyleId.length() > 0 )
        {
            if ( curStyleIndex < 0 )
            {
                // The extra entry shows the raw id, as no name is known; with three known styles
                // and an unknown id, it becomes entry 3, curStyleIndex 3 and count 4.
                setRequestAttribute( MessageFormatter.format( STYLE_ATTR_NAME, String.valueOf( index ) ), curStyleId );
                curStyleIndex = index;
                index++;
            }
        }
        setRequestAttribute( STYLE_ATTR_COUNT, index );
        // Stays -1 when the query has no style, so no entry is marked current.
        setRequestAttribute( CUR_STYLE_INDEX, curStyleIndex );
        return EVAL_BODY_INCLUDE;
    }
    
    public void doFormProcess() throws ServletException, IOException
    {
        try
        {
            DocumentList docList = getDocumentList( CustomizeResultsDocument.class );
            if ( isButtonPressed( "$ok" ) )
            {
                removeSessionAttribute( "$ok" );
                QueryDocument qDoc = (QueryDocument)getActiveDocument( QueryDocument.class );
                // Falls back to false when the checkbox value is absent, which clears the query's
                // style below.
                boolean multipleResultSets = findAttribute( OVERRIDE_SYS_SETTINGS_CHECKBOX, false );
                Query query = qDoc.getQuery();
                if (multipleResultSets)
                {
                    String style = findAttribute( STYLE_DEFAULT_ATTR, "" );
                    // Choosing the "Default style" entry is stored as null, the same as leaving
                    // the checkbox off.
                    if ( style.equalsIgnoreCase( DEFAULT_STYLE ) )
                        style = null;
                    query.setXmlGridStyleId( style );
                }
                else
                {
                    query.setXmlGridStyleId( null );
                }
                // The dialog is closed before previews are restarted.
                docList.removeActiveDocument();
                getWebSessionContext().getOperations().restartPreviewGeneratorForAllResultSets( true );
            }
            else
                docList.removeActiveDocument(); 
        }
        catch ( Exception e )
        {
            // Any failure, including one from the restart, is passed to processException instead
            // of propagating.
            processException(e);
        }
    }

    private static final String DEFAULT_STYLE = "Default style";

    private static final String DEFAULT_NAME = CustomizeResultsDocument.TYPE;
    private static final String STYLE_DEFAULT_ATTR = "&style";
    private static final String STYLE_ATTR_NAME = "&style.{0}";
    private static final String STYLE_ATTR_COUNT = "&style.to";
    private static final String CUR_STYLE_INDEX = "&curstyleidx";
    private static final String OVERRIDE_SYS_SETTINGS_CHECKBOX = "&systemsettings";
}
