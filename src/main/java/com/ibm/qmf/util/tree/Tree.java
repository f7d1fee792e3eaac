/*
 * Acts as the root node of a tree and as its registry: it hands each node built in the tree a
 * sequential Integer ID and keeps an ID-to-node map, so any node can be found by its ID.
 */
package com.ibm.qmf.util.tree;

import java.util.Hashtable;

/*
 * Tree
 * 
 * Class implements the tree node to the general tree.
 * 
 */

public class Tree extends Node 
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

	private int m_iNextUniqueID = 0;
    private Hashtable m_hsNodes = new Hashtable ();

	public Tree()
	{
       this(null);
	}

	public Tree(Object content)
	{
		super(null, null, content);
        // The root's ID is set here rather than in the Node constructor, because this class's
        // fields are only initialized after super returns; as the first call on the counter, it
        // gives the root ID 0.
        setUniqueID(getNextUniqueID(this));
	}

    synchronized Integer getNextUniqueID(Node node) 
    {
        Integer obj = new Integer(m_iNextUniqueID++);
        m_hsNodes.put(obj, node);
        return obj;
    }

	synchronized void removeID(Node node) { m_hsNodes.remove(node.getUniqueID());}

    public Node getByUniqueID(Integer iID)
    {
        return (Node)m_hsNodes.get(iID);
    }

    public Object getContentByUniqueID(Integer iID)
    {
        Node node = getByUniqueID(iID);
		if (node != null)
            return node.getContent();
		else
            return null;
    }
}
