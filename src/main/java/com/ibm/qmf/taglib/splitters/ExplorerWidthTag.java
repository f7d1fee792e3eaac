/*
 * Tag that prints the explorer width from the options and then still includes its body. The
 * splitter control's print mode, by contrast, skips its body. This tag has no attributes and no
 * form processing.
 */
package com.ibm.qmf.taglib.splitters;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 *  Explorer width tag
 */
public class ExplorerWidthTag extends BaseTag {
    private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar Group\n" +
                                            "5625-DB2\n" +
                                            "5724-E86\n" +
                                            "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" +
                                            "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                            "US Government Users Restricted Rights - Use, duplication or \n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group";

    public int doStartTagDisplay() throws ServletException, IOException {
        // Prints the same width that ExplorerSplitterTag reads and sets.
        print(getOptions().getExplorerWidth());
        return EVAL_BODY_INCLUDE;
    }
}
