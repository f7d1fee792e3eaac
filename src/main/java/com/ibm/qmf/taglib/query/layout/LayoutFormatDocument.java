/*
 * Backs a modal dialog that edits the format of one result set's grid layout for a query, working
 * directly on the shared GridLayout. The constructor snapshots the grid for rollback, builds a UI
 * tree for the given column, selects a node in it and fills three page lists. getDocumentList
 * serves the list chosen by m_iMode, which updateCurrentDocumentList sets from the selected tree
 * element's type. apply relies on the flag that validate last set, and it replaces the snapshot
 * that rollback restores. link groups cells through two hashtables keyed by cell, and propogate
 * copies the source cell's attributes onto the other members of its group.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.AttrCond;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.taglib.EmptyDocument;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.exception.TaglibException;
import com.ibm.qmf.taglib.query.QueryDocument;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * <code>LayoutFormatDocument</code>
 *
 * Document for the layout format tab with the general,
 *   font and format pages
 */
public final class LayoutFormatDocument
  extends ModalDocumentAdapter implements DocumentListContainer
{
  private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Widgets\n" +  //$NON-NLS-1$
                                               "5625-DB2\n" + //$NON-NLS-1$
                                               "5724-E86\n" + //$NON-NLS-1$
                                               "(c) Copyright Acme Widgets 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
                                               "(c) Copyright Foobar Labs 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
                                               "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
                                               "disclosure restricted by GSA ADP Schedule Contract with Acme Widgets."; //$NON-NLS-1$
  /**
   * Set only by the constructor (true) and by validate, so apply succeeds until a validate call
   * reports a failing condition.
   */
  private boolean m_bValid; 
  /**
   * Written only when validate finds a failing condition; a later passing validate leaves the old
   * message in place.
   */
  private UnlocalizedMessage m_umError; 
  protected static final String TYPE = "layoutformat"; //$NON-NLS-1$
  private final QueryDocument m_base;
  private final Query m_query;
  /**
   * Result-set index taken from the results document; it selects the grid and is used to build the
   * tree and to validate conditions.
   */
  private final int           m_iRSIndex;
  
  private final UITree           m_tree;
  /**
   * Pages edit this grid in place, so changes are live at once and only m_gridRollbackData can
   * undo them.
   */
  private final GridLayout       m_grid;
  private       GridLayout       m_gridRollbackData;
 
  private boolean m_bModified = false; //is "apply" button pressed atleast once

  /**
   * Each mode indexes m_lists; MODES_COUNT sizes that array.
   */
  private static final int MODE_EMPTY = 0;
  private static final int MODE_GENERAL = 1;
  private static final int MODE_FULL = 2;
  private static final int MODES_COUNT = 3;
 
  private int m_iMode;

  private final DocumentList[] m_lists = new DocumentList[MODES_COUNT];

  /**
   * Every member of a link group maps to the same Collection instance, and m_hsLinkTypes maps the
   * same keys to the group's Integer link type.
   */
  private final Hashtable m_hsLinkedCells = new Hashtable();
  private final Hashtable m_hsLinkTypes = new Hashtable();

  public LayoutFormatDocument( QueryDocument base, AttrCol col, boolean bDisplayFontPage )
    throws QMFException, QMFDbioException, UITreeException
  {
    m_base       = base;
    m_query      = m_base.getRunQuery();
    m_iRSIndex   = m_base.getResultsDocument().getResultIndex();
    m_grid       = ( ( QueryLayout )m_query.getLayout() ).getGridLayout( m_iRSIndex );

    // The snapshot is taken before any page exists, so it holds the grid as it was when the dialog
    // opened.
    saveRollbackState();
    m_bModified = false;
    m_bValid  = true;

    // The tree has to exist before initTree expands and selects a node in it.
    m_tree = m_query.buildLayoutTree( col, m_iRSIndex );
    initTree( col );
    
    m_iMode = MODE_FULL;

    // The empty mode still gets an EmptyDocument, so whichever mode is current there is a page to
    // show.
    m_lists[MODE_EMPTY] = new DocumentList( this );
    m_lists[MODE_EMPTY].addDocument(new EmptyDocument());
    m_lists[MODE_GENERAL] = new DocumentList( this );
    m_lists[MODE_FULL] =  new DocumentList( this );

    // One general page instance is added to both the general and full lists, so it is shared
    // between the two modes.
    Document generalFmt = new GeneralFormatDocument( this );
    Document fontFmt = new FontFormatDocument( this );
    Document formatFmt = new FormatFormatDocument( this );

    m_lists[MODE_GENERAL].addDocument( generalFmt );
    m_lists[MODE_FULL   ].addDocument( generalFmt );
    m_lists[MODE_FULL   ].addDocument( fontFmt );
    m_lists[MODE_FULL   ].addDocument( formatFmt );

    // Only the full list gets an explicit active page here: the font page when requested,
    // otherwise the format page.
    if( bDisplayFontPage )
    {
      m_lists[MODE_FULL].setActiveDocument(fontFmt);
    }
    else
    {
      m_lists[MODE_FULL].setActiveDocument(formatFmt);
    }
  }


  private void initTree( AttrCol col )
    throws UITreeException
  {
    // Everything is collapsed first and only the root is reopened, so the path expanded below is
    // the only one open.
    m_tree.expandAll(false);
    m_tree.getRoot().setExpanded(true);
    Enumeration root = m_tree.searchInDepth();

    UITreeElement curElement = null;
    while( root.hasMoreElements() )
    {
      /**
       * Searching for the element of the given column to expand
       */
      curElement = (UITreeElement)root.nextElement();
      // Matches by identity against the column object the tree was built for.
      if( curElement.getContent() == col )
      {
        break;
      }
    }

    // expand the column and its second child, then select that child's first node
    curElement.setExpanded(true);
    // From the column element, the child at index 1 is expanded and its child at index 0 becomes
    // the selection, so the tree must have those children under the column.
    curElement = curElement.getChildAt(1);
    curElement.setExpanded(true);
    curElement = curElement.getChildAt(0);
    m_tree.select(curElement);
  }
  
  
  public String getType()
  {
    return TYPE;
  }

  public String getDisplayName()
  {
    return "&IDS_LayoutFormatDocument_Title";
  }

  public String getHelp( WebSessionContext.Info info )
  {
    // Help comes from whichever page is active in the current mode's list.
    Document activeDocument = getDocumentList().getActiveDocument();

    return activeDocument.getHelp( info );
  }

  protected final QueryDocument getQueryDocument()
  {
    return m_base;
  }

  public DocumentList getDocumentList()
  {
    return m_lists[this.m_iMode];
  }

  public void onActive( Document doc )
  {
    // empty
  }
  

  public UITree getTree()
  {
    return m_tree;
  }

  /**
   * Updates current document list according to current selected element in the tree
   */
  protected void updateCurrentDocumentList()
  {
    // Types 1, 3 and 5 show only the general page; 2 and 4 show general, font and format; any
    // other type shows the empty page. For example, selecting a type-4 element yields three pages.
    switch( m_tree.getSelectedElement().getElementType() )
    {
      case 1:
      case 3:
      case 5:
        m_iMode = MODE_GENERAL;
        break;

      case 2:
      case 4:
        m_iMode = MODE_FULL;
        break;

      default:
        m_iMode = MODE_EMPTY;
        break;
    }
  }

  /**
   * @return the attribute cell according to the selected node
   */
  public synchronized AttrCell getAttrCell()
  {
    return getAttrCell( false );
  }


  /**
   * @return the attribute cell according to the selected node
   */
  protected synchronized AttrCell getAttrCell( boolean bForceOwningAttrCellToBeReturned )
  {
    // For a condition node, the flag picks the parent element's cell (true) or the cell that
    // cond.getAttr returns (false); any other content is cast straight to AttrCell.
    UITreeElement elem = m_tree.getSelectedElement();
    Object data = elem.getContent();
    if( data instanceof AttrCond )
    {
      if ( bForceOwningAttrCellToBeReturned )
      {
         return (AttrCell)elem.getParent().getContent();
      }
      else
      {
        AttrCond cond = (AttrCond)data;
        return cond.getAttr();
      }
    }
    else
    {
      return (AttrCell)data;
    }
  }


  /**
   * @return the attr column which is parent of selected Attr Cell
   */
  public synchronized AttrCol getAttrCol()
  {
    UITreeElement elem = m_tree.getSelectedElement();
    // walk up to the column element
    while( elem.getElementType() != 1 )
    {
      elem = elem.getParent();
    }

    return (AttrCol)elem.getContent();
  }

  protected boolean isModified()
  {
    return m_bModified;
  }

 

  /**
   * Save state of the grid for rollback. The rollback state is grid state
   * after last 'Apply' button. Or grid state before this document opend.
   */
  private void saveRollbackState()
  {
    // Each call replaces the snapshot with a new GridLayout that receives the current column data.
    m_gridRollbackData = new GridLayout();
    m_gridRollbackData.copyColumnData( m_grid );
  }


  /**
   * 'Apply' action
   * @exception TaglibException if the document is not valid
   */
  public synchronized void apply()
    throws TaglibException
  {
    // apply does not validate by itself; it acts on the result of the last validate call.
    if( isValid() )
    {
      this.saveRollbackState();
      m_bModified = true;
    }
    else
    {
      throw new TaglibException( getError() );
    }
  }

 

  /**
   * 'Rollback' action
   */
  public synchronized void rollback()
  {
    // Once the column data is restored, the results document's structure tree is invalidated so it
    // rebuilds from the grid, and all links are dropped.
    m_grid.copyColumnData( m_gridRollbackData );
    m_base.getResultsDocument().invalidateQueryStructureTree();

    m_hsLinkedCells.clear();
    m_hsLinkTypes.clear();

  }


  public synchronized void link( int linkType )
  {
    // The tree is marked for a client refresh, since link changes alter what the selected node
    // shows.
    m_tree.forceClientRefresh();

    Object content = m_tree.getSelectedElement().getContent();
    AttrCond cond;
    AttrCell cell;
    if( content instanceof AttrCond )
    {
      cond = (AttrCond)content;
      cell = cond.getAttr();
    }
    else
    {
      cond = null;
      cell = (AttrCell)content;
    }
    AttrCol attrCol = getAttrCol();

    // if current cell is linked - at first delete it links
    Collection linkGroup = (Collection)m_hsLinkedCells.get( cell );
    if( linkGroup != null )
    {
      unlink( linkGroup );
    }

    // Link type 0 only unlinks, which matches getLinkType reporting 0 for unlinked cells.
    if( linkType == 0 )
    {
      return;
    }


    Collection cellsToBeLinked = m_grid.listLinkedCells( attrCol, cell, cond, linkType );
    // Members of the new group lose their old map entries first; other members of their old groups
    // keep pointing at the old collection.
    unlink( cellsToBeLinked );

    Integer objLinkType = new Integer( linkType );

    for( Iterator iter = cellsToBeLinked.iterator(); iter.hasNext(); )
    {
      Object o = iter.next();
      m_hsLinkedCells.put( o, cellsToBeLinked );
      m_hsLinkTypes.put ( o, objLinkType );
    }
    // After linking, the selected cell's attributes are copied to every other member straight
    // away.
    propogate( cell , cellsToBeLinked );
  }


  private void unlink( Collection cellsToBeUnLinked )
  {
    for ( Iterator iter = cellsToBeUnLinked.iterator(); iter.hasNext(); )
    {
      Object o = iter.next();
      m_hsLinkedCells.remove( o );
      m_hsLinkTypes.remove( o );
    }
  }


  public synchronized void propogate()
  {
    AttrCell cell = getAttrCell();

    // A cell that is not linked has no group, so nothing is copied.
    Collection linkedCells = (Collection)m_hsLinkedCells.get( cell );
    if( linkedCells == null )
    {
      return;
    }

    propogate( cell, linkedCells );
  }

  private void propogate( AttrCell source, Collection linkedCells )
  {
    for( Iterator iter = linkedCells.iterator(); iter.hasNext(); )
    {
      AttrCell attr = (AttrCell)iter.next();
      // The source is skipped by identity so it is never copied onto itself.
      if( source == attr )
      {
        continue;
      }

      attr.copyFromWithTypeAndFormatCheck( source, false );
    }
  }


  /**
   * @return the link type of the selected cell, 0 if it is not linked
   */
  public int getLinkType()
  {
    // A missing entry means the cell is unlinked, reported as 0.
    Integer objLinkType = ( Integer ) m_hsLinkTypes.get( getAttrCell() );
    if( objLinkType == null )
    {
      return 0;
    }

    return objLinkType.intValue();
  }


  /**
   * @param attr AttrCell
   */
  protected boolean isLinked( AttrCell attr )
  {
    return m_hsLinkedCells.containsKey( attr );
  }
  
   public boolean isValid()
   {
	 return m_bValid;
   }

  /**
   * Validates all conditions in the tree; keeps the last error found.
   */
  public boolean validate()
  {
    // Starts true and every failing condition sets it false, so m_umError holds the last failure
    // in depth-first order; if two conditions fail, the second one's message remains.
    m_bValid = true;

	try
	{
		Enumeration root = m_tree.searchInDepth();
		while( root.hasMoreElements() )
		{
			Object curContent = ((UITreeElement)root.nextElement()).getContent();
			if( curContent instanceof AttrCond )
			{
				AttrCond cond = ( AttrCond )curContent;
				UnlocalizedMessage umError = m_grid.validate(cond, m_query, m_iRSIndex);
				if( umError != null )
				{
					m_bValid = false;
					m_umError = umError;
				}
			}
		}
    }
    catch ( UITreeException e )
    {
      // A traversal failure marks the document invalid without recording a message, so getError
      // may return an earlier one or null.
      DebugTracer.errPrintStackTrace( e );
      m_bValid = false;
    }
	return m_bValid;
  }

  /**
   * @return the last validation error
   */
  public UnlocalizedMessage getError()
  {
    return m_umError;
  }

}
