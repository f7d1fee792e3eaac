/*
 * Declares the four string lookups that a tree renderer can make for each UITreeElement: picture,
 * action, context menu name and extra text.
 */
package com.ibm.qmf.taglib.htmlext.tree;

import com.ibm.qmf.qmflib.ui.UITreeElement;

public interface TreeRules {

    public String LICENSE_TEXT = 
        "Licensed Materials - Property of Contoso\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
	"(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
        
    /**
     * DefaultTreeRules returns null from these when it has no value.
     */
    String getPicture(UITreeElement qmfElement);
    String getAction(UITreeElement qmfElement);
    String getMenuName(UITreeElement qmfElement);
    String getExtraText(UITreeElement qmfElement);
}
