/*
 * A tag that has TreeTag invalidate all trees for this tag's context as it starts, then evaluates
 * its body normally.
 */
package com.ibm.qmf.taglib.htmlext.tree;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;

public class InvalidateTreesTag extends BaseTag
{
    private static final String LICENSE_TEXT = 
        "Licensed Materials - Property of Contoso\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
	"(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

    public int doStartTagDisplay() throws ServletException, IOException
    {
        // Runs before the body is included, so the invalidation happens before any nested content
        // is processed.
        TreeTag.invalidateAll( this );
        return EVAL_BODY_INCLUDE;
    }
}
