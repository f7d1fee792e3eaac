package com.ibm.qmf.util.tree;

import com.ibm.qmf.util.struct.Queue;
import com.ibm.qmf.util.struct.Stack;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
	Node of tree structure
*/
public class Node
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

    private Node m_parent;
    /**
     * Root tree owning the ID registry; a Tree points to itself.
     */
    private Tree m_root;
    private Vector m_vctChilds = new Vector();
    private Object m_content;
    /**
     * Key into the root's ID table; removeChild unregisters it.
     */
    private Integer m_iUniqueID;

    /**
        Creates new node
        
        @param root tree to which this node should belong
        @param parent parent of new node
        @param content content of node
    */
    protected Node(Tree root, Node parent, Object content)
    {
        if (root == null)
        {
            // Only a Tree may pass a null root; it becomes its own root.
            if (this instanceof Tree)
                root = (Tree)this;
            else
            {
                throw new IllegalArgumentException(getClass().getName());
            }
        }

        m_root = root;
        m_parent = parent;
        m_content = content;

        // The root's own ID is assigned by the Tree constructor after super returns.
        if (m_root != this)
        {
            setUniqueID(m_root.getNextUniqueID(this));
        }
    }

    void setUniqueID(Integer iNewID)
    {
        m_iUniqueID = iNewID;
    }

    public Object getContent() { return m_content; }

    public void setContent(Object content) { m_content = content; }

    public Node getParent() { return m_parent; }

    public Tree getTree() { return m_root; }

    /**
        Create child node. Child node has no content.
        
        @return child node of this node
    */
    public Node addChild() { return addChild(null); }

    /**
        Create child node, which contains given content.
        
        @param content content of created node
        @return child node of this node
    */
    public synchronized Node addChild(Object content)
    {
        Node child = new Node(m_root, this, content);
        m_vctChilds.addElement(child);
        return child;
    }

    /**
        Create child node at given position. Child node has no content.
        
        @param iPos position at which child node should be inserted
        @return child node of this node
    */
    public Node addChild(int iPos) { return addChild(iPos, null); }

    /**
        Create child node at given position, which contains given content.
        
        @param iPos position at which child node should be inserted
        @param content content of created node
        @return child node of this node
    */
    public synchronized Node addChild(int iPos, Object content)
    {
        Node child = new Node(m_root, this, content);
        m_vctChilds.add(iPos, child);
        return child;
    }

    /** 
        Moves child node to the top of childs' list
        
        @param iChildPos poisition of child node in list of childs
    */
    public synchronized void moveChildToTop(int iChildPos)
    {
        Object obj = m_vctChilds.remove(iChildPos);
        m_vctChilds.add(0, obj);
    }

    /** 
        Removes child from list of childs
        
        @param iChildPos poisition of child node in list of childs
    */
    public synchronized void deleteChildAt(int iChildPos)
    {
        m_vctChilds.remove(iChildPos);
    }

    public boolean hasChilds() { return m_vctChilds.size() > 0; }
    /**
        Checks whether node is used as folder.
        
        @return true if node is used as folder
    */
    public boolean isFolder()
    {
		// Content that implements FolderNode decides folder status even if the node has children.
		if (m_content != null && (m_content instanceof FolderNode))
		{
			return ((FolderNode)m_content).isNode();
		}
		else
        {
        	return hasChilds();
        }
    }

    public int getChildsCount() { return m_vctChilds.size(); }

    public Node getChildAt(int iPos)
    {
        return (Node)m_vctChilds.elementAt(iPos);
    }

    public synchronized void removeChild(int iPos)
    {
		Node node = (Node)m_vctChilds.elementAt(iPos);
		// Only the direct child's ID is unregistered; its descendants stay findable through
		// getByUniqueID.
		node.m_root.removeID(node);
        m_vctChilds.removeElementAt(iPos);
    }

    public int getChildIndex(Node node)
    {
		// Returns -1 for nodes of another parent without scanning the list.
		return (node.m_parent != this) ? -1 : m_vctChilds.indexOf(node);
    }

    public Enumeration childs() { return m_vctChilds.elements(); }

    public boolean isRoot() { return m_root == this; }

    public Integer getUniqueID() { return m_iUniqueID; }

    public String getName()
    {
        if (m_content != null)
        {
            if (m_content instanceof NamedNode)
                return ((NamedNode)m_content).getName();
            else
                return m_content.toString();
        }
        else
            return getUniqueID().toString();
    }

    /**
     * Pre-order walk from this node, including the node itself as the first element.
     */
    public Enumeration searchInDepth() { return new TreeEnumerator(this, true); }

    public Enumeration searchInWidth() { return new TreeEnumerator(this, false); }


    /**
     * Walks a subtree lazily, expanding each node's children as it is returned.
     */
    private static class TreeEnumerator implements Enumeration
    {
        private static final String COPYRIGHT_NOTICE = 
            "Licensed Materials - Property of Examplecorp\n" +
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

        private boolean m_bDepth;
        private Stack m_storage;

        public Object nextElement()
            throws NoSuchElementException
        {
            // Children are pushed only when a node is returned, so later additions to unvisited
            // nodes still appear.
            Node node = (Node)m_storage.extract();
            if (node == null)
                throw new NoSuchElementException();
            insertChildrens(node);
            return node;
        }

        public boolean hasMoreElements()
        {
            return m_storage.size() != 0;
        }


        public TreeEnumerator(Node root, boolean bDepth)
        {
            m_bDepth = bDepth;
            if (bDepth)
                m_storage = new Stack();
            else
                m_storage = new Queue();
            m_storage.insert(root);
        }

        private void insertChildrens(Node parent)
        {
            if (m_bDepth)
            {
                // Children are pushed last-to-first so the stack yields them in list order.
                for (int nChildsCount = parent.getChildsCount() - 1, i = nChildsCount; i >= 0; i--)
                    m_storage.insert(parent.getChildAt(i));
            }
            else
            {
                for (Enumeration enumChilds = parent.childs(); enumChilds.hasMoreElements();)
                {
                    m_storage.insert(enumChilds.nextElement());
                }
            }
        }
    }
};
