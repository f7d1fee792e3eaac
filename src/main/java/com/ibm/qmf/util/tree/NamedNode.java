package com.ibm.qmf.util.tree;

/**
	Represents a node in a Tree, which has name.
*/
public interface NamedNode
{
    public static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

    /**
    	Returns name of the node in a tree.
        
        @return название узла дерева
    */
    String getName();
};
