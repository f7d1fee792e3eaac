package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  <code>UIBaseTree</code> implements most abstract versions of <code>UITree</code>.
 */
public abstract class UIBaseTree implements UITree, UITreeConst
{
    private static final String LICENSE_NOTICE =
            "Licensed Materials - Property of Acme\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /** Message for incompatible drag and drop types */
    public static final String DND_TYPES_INCOMPATIBLE =
        "Drag and Drop types are incompatible";

    /** Message for an unusable drag type */
    public static final String CANNOT_USE_TYPE =
        "Cannot use this drag type";

    // ==============================================
    // Private Members
    // ==============================================
    // Actual Tree
    private Tree                m_Tree;

    // Selected Element
    private Node                m_nSelected                 = null;

    // Modifications Log
    private final Vector      m_vctLog                    = new Vector();

    // Client Arbitrary Data
    private Object              m_objClientData             = null;

    /**
     *  Constructor for <code>UIBaseTree</code> class.
     */
    protected UIBaseTree ()
    {
    }

    /*
     * See description in UITree
     */
    public void refresh()  throws UITreeException
    {
        // Both checked exceptions are wrapped in UITreeException code 0, so callers see one
        // exception type.
        try
        {
            rebuildTree();
        }
        catch (QMFDbioException e)
        {
            throw new UITreeException(0, e);
        }
        catch (QMFException e)
        {
            throw new UITreeException(0, e);
        }
    }

    /**
     *  Creates the root element of the tree.
     *
     *  @return Root element object
     */
    protected abstract UIBaseTreeElement createRoot();

    /**
     *  Method that can be overridden by UITree classes to rebuild the internal
     *  tree structure.
     *
     *  @exception QMFException                       error occurred
     *  @exception QMFDbioException                   error occurred
     */
    protected void rebuildTree()
        throws QMFException, QMFDbioException
    {
        // Create our root
        UIBaseTreeElement root = createRoot();
        // store actual tree
        m_Tree = new Tree(root);
        // update content
        updateNodeContent(m_Tree);

        // Build up log
        forceClientRefresh();
    }

    /**
     *  Add child element to the specified parent
     *
     *  @param parent parent node
     *  @param child child node to insert into tree
     */
    protected final void addChild(UIBaseTreeElement parent,
                            UIBaseTreeElement child)
    {
        // Appends as the last child, so children appear in the order they are added.
        addChild(parent, child, parent.getChildrenCount());
    }

    /**
     *  Add child element to the specified parent at specified position.
     *
     *  @param parent parent node
     *  @param child child node to insert into tree
     *  @param index child to index
     */
    protected final void addChild(UIBaseTreeElement parent,
                            UIBaseTreeElement child, int index)
    {
        // Modify Log (node added)
        addModification(new Modification(2, child, index));

        // The node returned by the insert is linked back to its element so getNode() works on it
        // afterwards.
        updateNodeContent(parent.getNode().addChild(index, child));
    }

    /**
     *  Update content of node
     *
     *  @param nodeToUpdate node that require an update
     */
    private final void updateNodeContent(Node nodeToUpdate)
    {
        ((UIBaseTreeElement) nodeToUpdate.getContent()).setNode(nodeToUpdate);
    }

    /**
     *  Removes some {@link UITreeElement} from tree
     * 
     *  @param parent parent node
     *  @param index index of child to begin removing sub tree
     */
    protected final void removeSubtree(UIBaseTreeElement parent, int index)
        throws UITreeException
    {
        // Modify Log (node removed)
        addModification(new Modification(1,
                            parent.getChildAt(index),
                                index));

        // The removal is logged before the child is taken out, because the log entry needs the
        // child element while it still exists.
        parent.getNode().removeChild(index);
    }

    /**
     *  Moves child at specified index to the top level of children 
     * 
     *  @param parent parent node
     *  @param index index of child to move
     */
    protected final void moveNodeToTop(UIBaseTreeElement parent, int index)
    {
        // Modify Log (node moved to top)
        addModification(new Modification(3,
                            parent.getChildAt(index),
                                index));

        parent.getNode().moveChildToTop(index);
    }

    /**
     *  Expands/collapses node 
     * 
     *  @param element node to expand/collapse
     *  @param iExpand if <code>true</code> node is expanded 
     */
    protected final void expandNode(UIBaseTreeElement element, boolean iExpand)
    {
        element.setExpanded(iExpand);

        // Modify Log (node updated)
        addModification(new Modification(0, element, -1));
    }

    /**
     *  This methods updates node to show current state
     * 
     *  @param element node to change state accordingly to state info in it.
     */
    protected final void updateNodeState(UIBaseTreeElement element)
    {
        // Just Refresh Log (node updated)
        addModification(new Modification(0, element, -1));
    }
    
   /*
    * See description in UITree
    */
   public final UITreeElement getRoot()
   {
        return (UITreeElement) m_Tree.getContent();
   }

    /**
     *  Returns the root element of this tree
     *
     *  @return root of this tree
     */
    protected final UIBaseTreeElement getTreeRoot()
    {
        return (UIBaseTreeElement)getRoot();
    }

    /**
     *  Returns the underlying tree
     * 
     *  @return actual tree
     */
    protected final Tree getActualTree()
    {
        return m_Tree;
    }

   /*
    * See description in UITree
    */
    public final void doDragAndDropAction(UITreeElement tiTarget,
        UITreeElement tiSource) throws UITreeException
    {
        try
        {
            // Call it for class specific operations
            doDragAndDropActionInternal(tiTarget, tiSource);

            // Rebuild the tree, this also resets the log
            refresh();
        }
        catch (QMFException e)
        {
            throw new UITreeException(0, e);
        }
    }

    /**
     *  Specified items in <code>UITree</code> are dragged to each other and
     *  this operation must affect tree. This method is only called from
     *  public <code>doDragAndDropAction()</code> method.
     *  Derived classes have to overload this method to provide class-specific
     *  Drag and Drop operation.
     *
     *  @param tiTarget - target
     *  @param tiSource - source
     */
    protected abstract void doDragAndDropActionInternal(UITreeElement tiTarget,
        UITreeElement tiSource) throws QMFException;

    /**
     *  Copy current state from one node to another 
     *  
     * @param source node to take state from
     * @param destination node to put state to
     */
    protected synchronized void copyState(UITreeElement source,
                                                UITreeElement destination)
    {
        // A null source leaves the destination unchanged; only checked and expanded state are
        // copied.
        if (source != null)
        {
            // copy state from source
            destination.check(source.isChecked());
            destination.setExpanded(source.isExpanded());
        }
    }

    /**
     *  For client, he wants to have opportunity to walk through internal 
     *  tree's nodes.
     *
     *  @return     UITreeEnumeration
     */
    public final Enumeration searchInDepth()
    {
        return new UIBaseTreeEnumeration(m_Tree.searchInDepth());
    }

    /**
     *  For client, he wants to have opportunity to walk through internal 
     *  tree's nodes.
     *
     *  @return     UITreeEnumeration
     */
    public final Enumeration searchInDepth(UIBaseTreeElement element)
    {
        return new UIBaseTreeEnumeration(element.getNode().searchInDepth());
    }

    /**
     *  Gets particular element by its unique ID.
     *
     *  @param iUID                 the element unique ID
     *
     *  @return                     element that corresponds to specified unique ID.
     */
    public final UITreeElement getElementByID(int iUID)
    {
        // Returns null when no node has this identifier.
        Node _nFound = m_Tree.getByUniqueID(new Integer(iUID));
        if (_nFound == null) return null;
        return (UITreeElement)_nFound.getContent();
    }

    /*
     * See description in UITree
     */
    public void onExplore(UITreeElement element) throws UITreeException
    {
    }

    /*
     * See description in UITree
     */
    public String getContextActionName(int action)
    {
        return null;
    }

    /*
     * See description in UITree
     */
    public void expandAll(boolean bExpand)
    {
        // Traverse through all tree
        Enumeration em = searchInDepth();

        while (em.hasMoreElements())
        {
            ((UITreeElement)em.nextElement()).setExpanded(bExpand);
        }
    }

    /*
     * See description in UITree
     */
    public final void select(UITreeElement element)
    {
        m_nSelected = ((UIBaseTreeElement)element).getNode();
    }

    /*
     * See description in UITree
     */
    public UITreeElement getSelectedElement()
    {
        if (m_nSelected == null)
            return null;
        else
            return (UITreeElement)m_nSelected.getContent();
    }

    /*
     * See description in UITree
     */
    public boolean isCheckable()
    {
        return false;
    }

    /*
     * See description in UITree
     */
    public void checkAll(boolean bCheck)
    {
        // Traverse through all tree
        Enumeration em = searchInDepth();

        while (em.hasMoreElements())
        {
            ((UITreeElement)em.nextElement()).check(bCheck);
        }
    }

    /*
     * See description in UITree
     */
    public boolean processState()
    {
        return false;
    }

    /*
     * See description in UITree
     */
    public void setClientData(Object clientData)
    {
        m_objClientData = clientData;
    }

    /*
     * See description in UITree
     */
    public Object getClientData()
    {
        return m_objClientData;
    }

    /*
     * See description in UITree
     */
    public Vector getModificationsLog()
    {
        return m_vctLog;
    }

    /*
     * See description in UITree
     */
    public void resetModificationsLog()
    {
        m_vctLog.removeAllElements();
    }

    /**
     *  If we have one entry in modification log and there are in it all data
     *  then we are in the situation that all client tree control need to refresh
     *  from root
     *
     *  @return <code>true</code> if we need full refresh,
     *          otherwise <code>false</code>
     */
    private final boolean isFullRefresh()
    {
        // A full refresh is a single log entry whose node is the current root, as
        // forceClientRefresh writes.
        return (m_vctLog.size() == 1
            && ((Modification)m_vctLog.elementAt(0)).getNode() == getRoot());
    }

    /**
     *  Add to "changes history" log new modification record.
     *  
     *  If we have one entry in modification log and there are in it all data
     *  then we are in the situation that all client tree control need to refresh
     *  from root, so nothing more to log
     * 
     *  @param modification modification to log
     */
    protected final void addModification(Modification modification)
    {
        // Once a full refresh is logged, later changes are dropped, since the client reloads
        // everything anyway; they stay dropped until the log is reset.
        if (!isFullRefresh())
        {
            m_vctLog.addElement(modification);
        }
    }

    /**
     *  Add "Full refresh" modification to log
     */
    public final void forceClientRefresh()
    {
        // Reset old log
        resetModificationsLog();

        // Build up log (root added)
        addModification(new Modification(2, getRoot(), 0));
    }
}
