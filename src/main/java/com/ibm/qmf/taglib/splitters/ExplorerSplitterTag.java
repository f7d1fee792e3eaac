/*
 * Splitter control tag bound to the explorer width in the options, the same value ExplorerWidthTag
 * prints. The base class handles display and posted positions and calls these overrides.
 */
package com.ibm.qmf.taglib.splitters;

/**
 *  Explorer splitter tag
 */
public class ExplorerSplitterTag
    extends BaseSplitterControlTag
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar Group\n" +
                                            "5625-DB2\n" +
                                            "5724-E86\n" +
                                            "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" +
                                            "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                            "US Government Users Restricted Rights - Use, duplication or \n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group";

    /**
     *  Get splitter position
     *
     *  @return position of splitter
     */
	public int getSplitterPosition() {
		return getOptions().getExplorerWidth();
	}
    
    /**
     *  Set splitter position
     *
     *  @param position position of splitter
     */
	public void setSplitterPosition(int position) {
		// Base form processing calls this only with positive positions: 240 is stored, but 0 is
		// ignored before it reaches this method.
		getOptions().setExplorerWidth(position);
	}
}
