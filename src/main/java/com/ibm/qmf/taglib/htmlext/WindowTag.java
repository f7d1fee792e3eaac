/*
 * Publishes a window frame's settings as request attributes for the "WindowUI" page returned
 * through Targetable, then lets the tag body render inside the frame. doStartTagDisplay derives a
 * header-split flag and an optional help URL. doAfterJspXIncluded removes the listed attribute
 * keys once the page has been included. doClean resets the fields so the instance can render
 * another window.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.Targetable;
import com.ibm.qmf.taglib.UIx;

import java.io.IOException;

import javax.servlet.ServletException;

/**
* The Window Tag class
*
*/

public class WindowTag extends BaseTag implements UIx, Targetable
    {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Company\n" +
                                                 "5625-DB2\n" +
                                                 "5724-E86\n" +
                                                 "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" +
                                                 "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n" +
                                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                                 "disclosure restricted by GSA ADP Schedule Contract with Example Company";

    //////////////////////////////////////////////////////////////////////
    //
    // Constants
    private final static int MAX_UNSPLITTABLE_LENGTH = 20;

    // Buttons available for the kind of use
    public static final String CLOSE_BTN = "$close";

    // Internal atributes names

    private static final String WIDTH_ATTR     = "$width";
    /**
     * Keys shared with the included page; CLOSE_BTN_ATTR holds the same string as CLOSE_BTN.
     */
    private static final String HEIGHT_ATTR    = "$height";
    private static final String ICON_ATTR      = "$icon";
    private static final String CLOSE_BTN_ATTR = "$close";
    private static final String HELP_ATTR      = "$help";
    private static final String HELP_BTN_ATTR  = "$helpbtn";
    private static final String HEADER_ATTR    = "$header";
    private static final String LOOK_ATTR      = "$look";
    private static final String ENABLED_ATTR   = "$enabled";
    private static final String FORCE_SPLIT_ATTR = "$split";

    /**
     * Initial width and height; an empty setter argument replaces them with whatever parseExpr
     * returns.
     */
    private static final String AUTO = "auto";

    private String m_strHeader  = "";
    private String m_strIcon    = "";
    private String m_strButtons = "";
    private String m_strWidth   = AUTO;
    private String m_strLook    = "";
    private String m_strHeight  = AUTO;
    private String m_strHelp    = "";
    /**
     * Defaults to true, while setEnabled falls back to false.
     */
    private boolean m_bEnabled  = true;

    //////////////////////////////////////////////////////////////////////
    //
    // BaseTag overrides

    protected void doClean()
        {
        super.doClean();

        m_strHeader  = "";
        m_strIcon    = "";
        m_strButtons = "";
        m_strWidth   = AUTO;
        m_strLook    = "";
        m_strHeight  = AUTO;
        m_strHelp    = "";
        m_bEnabled   = true;
        }

    //////////////////////////////////////////////////////////////////////
    //
    // Accessors

    public void setHeader( String header )
        { m_strHeader = parseExpr( header, ""); }

    public void setIcon( String icon )
        { m_strIcon = parseExpr( icon, ""); }

    /**
     * Lowercased so "Close" still matches the "close" test in doStartTagDisplay.
     */
    public void setButtons( String buttons )
        { m_strButtons = parseExpr( buttons, "").toLowerCase(); }

    public void setWidth( String width )
        { m_strWidth = parseExpr( width, ""); }

    public void setHeight( String height )
        { m_strHeight = parseExpr( height, ""); }

    public void setLook( String look )
        { m_strLook = parseExpr( look, ""); }

    public void setEnabled( String enabled )
        { m_bEnabled = parseExpr( enabled, false); }

    public void setHelp( String help )
        { m_strHelp = parseExpr( help, ""); }

    //////////////////////////////////////////////////////////////////////
    //
    // BaseTag overrides

    public int doStartTagDisplay()
        throws ServletException, IOException
        {
        setRequestAttribute( HEADER_ATTR, m_strHeader);

        // Defines whether the header must be split: true when its
        // longest word is longer than MAX_UNSPLITTABLE_LENGTH

        boolean doSplit = false;
        if ( null != m_strHeader )
            {
            // Only ' ' separates words, so tabs or hyphens do not break a run; "Quarterly sales
            // summary" has a longest word of 9 and is not split.
            char m_chars[] = m_strHeader.toCharArray();
            int longestWord = 0;
            int length = 0;
            for (int i = 0; i < m_chars.length; i++)
                {
                if ( m_chars[i] == ' ' )
                    {
                    longestWord = Math.max( longestWord, length);
                    length = 0;
                    }
                else
                    {
                    length++;
                    }
                }
            // Counts the last word, which has no trailing space.
            longestWord = Math.max( longestWord, length);
            // Strictly greater: a 20-character word stays unsplit, a 21-character one forces a
            // split.
            doSplit = longestWord > MAX_UNSPLITTABLE_LENGTH;
            }

        setRequestAttribute( FORCE_SPLIT_ATTR, doSplit);

        setRequestAttribute( ICON_ATTR, m_strIcon);
        // Substring match, so "help,close" or "closeall" both enable the close button.
        setRequestAttribute( CLOSE_BTN_ATTR, m_strButtons.indexOf( "close") >= 0);
        setRequestAttribute( WIDTH_ATTR, m_strWidth);
        setRequestAttribute( HEIGHT_ATTR, m_strHeight);

        String helpUrl = getWebSessionContext().getHelpUrl();

        // Help requires both a session help path and a non-empty help key; root R, path "help/"
        // and key "win1" give R + "help/win1.htm".
        if ( null != helpUrl && m_strHelp.length() > 0 )
            {
            StringBuffer fullHelp = new StringBuffer(128);
            fullHelp.append( getJsp().getAppHttpRootUrl());
            fullHelp.append( helpUrl);
            fullHelp.append( m_strHelp);
            fullHelp.append( ".htm");
            setRequestAttribute( HELP_ATTR, fullHelp.toString());
            setRequestAttribute( HELP_BTN_ATTR, true);
            }
        else
            {
            // HELP_ATTR is not set on this path.
            setRequestAttribute( HELP_BTN_ATTR, false);
            }

        setRequestAttribute( LOOK_ATTR, m_strLook);
        setRequestAttribute( ENABLED_ATTR, m_bEnabled);
        
        // The window body is rendered inside the frame.
        return EVAL_BODY_INCLUDE;
        }

    /**
     * The page after the tag is always processed.
     */
    public int doEndTagDisplay()
        throws IOException
        { return EVAL_PAGE; }

    //////////////////////////////////////////////////////////////////////
    //
    // Implementation of the Targetable interface

    public String getJspName()
        {
        // Name of the page that renders the window frame.
        return "WindowUI";
        }
    
    public void doAfterJspIncluded()
        {
        // nothing to do here
        }

    /**
     * Clears the frame attributes so a later window in the same request starts without them.
     */
    public void doAfterJspXIncluded()
        {
        removeRequestAttribute( LOOK_ATTR);
        removeRequestAttribute( WIDTH_ATTR);
        removeRequestAttribute( HEIGHT_ATTR);
        removeRequestAttribute( ICON_ATTR);
        removeRequestAttribute( CLOSE_BTN_ATTR);
        removeRequestAttribute( HELP_ATTR);
        removeRequestAttribute( HELP_BTN_ATTR);
        removeRequestAttribute( HEADER_ATTR);
        }
    }
