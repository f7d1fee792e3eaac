/*
 * Answers tree display lookups for each element from four string tables given at construction.
 * Pictures are indexed by the element's picture type, and actions, menu names and extra texts by
 * its element type. A null table makes the matching lookup return null.
 */
package com.ibm.qmf.taglib.htmlext.tree;

import com.ibm.qmf.qmflib.ui.UITreeElement;

public class DefaultTreeRules implements TreeRules {

    private static final String LICENSE_TEXT = 
        "Licensed Materials - Property of Contoso\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

    /**
     * The arrays are kept as passed, with no copy, so later changes made by the caller show
     * through.
     */
    public DefaultTreeRules(
        String arrPictures[], 
        String arrActions[],
        String arrMenus[],
        String arrExtraTexts[]
    ){
        m_arrPictures = arrPictures;
        m_arrActions = arrActions;
        m_arrMenus = arrMenus;
        m_arrExtraTexts = arrExtraTexts;
    }
    
    public String getPicture(UITreeElement qmfElement) {
        if ( m_arrPictures == null )
            return null;
        int iPictureType = qmfElement.getPictureType();
        // A negative picture type means no picture: -1 returns null, while 2 returns
        // m_arrPictures[2].
        if ( iPictureType >= 0 )
            return m_arrPictures[ iPictureType ];
        else
            return null;
    }

    public String getAction( UITreeElement qmfElement ) {
        if ( m_arrActions == null )
            return null;
        // Precondition: the element type must be a valid index into each non-null table, because
        // there is no range check before indexing.
        return m_arrActions[ qmfElement.getElementType() ];
    }
    
    public String getMenuName( UITreeElement qmfElement ) {
        if ( m_arrMenus == null )
            return null;
        return m_arrMenus[ qmfElement.getElementType() ];
    }
    
    public String getExtraText(UITreeElement qmfElement)
    {
        if(m_arrExtraTexts == null)
            return null;
        else
            return m_arrExtraTexts[qmfElement.getElementType()];
    }

    private String m_arrPictures[];
    private String m_arrActions[];
    private String m_arrMenus[];
    private String m_arrExtraTexts[];
}
