package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.util.tree.Node;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * An engine command that is in charge of running a RC object
 **/
public class CommandRunRcObject implements Command
{
    private CommandsProcessor m_processor = null;

    // object to be executed
    private QMFRcObject m_rcObject = null;
    private Node m_rcObjectNode = null;

	 private CommandsProcessor m_RcProcessor = null;

	 private int m_iUserInteractionMode;

    // hashtable containing nodes already processed
	 private Hashtable m_hshProcessedNodes;

    /**
     * Creates an instance of CommandRunRcObject, specifying the RC object to be executed
     *
     * @param rcObject the RC object to be executed
     */
    public CommandRunRcObject( QMFRcObject rcObject )
    {
			  this( rcObject, null, ExecutionContext.INTERACTION_SHOW_ALL );
    }
    public CommandRunRcObject( QMFRcObject rcObject, int userInteractionMode )
    {
			  this( rcObject, null, userInteractionMode );
    }

    /**
     * Creates an instance of CommandRunRcObject, specifying the RC object to be executed
     *
     * @param rcObjectNode the RC object node to be executed
     */
    public CommandRunRcObject( Node rcObjectNode )
    {
			  this( null, rcObjectNode, ExecutionContext.INTERACTION_SHOW_ALL);
    }
    public CommandRunRcObject( Node rcObjectNode, int userInteractionMode )
    {
			  this( null, rcObjectNode, userInteractionMode );
    }

    private CommandRunRcObject( QMFRcObject rcObject, Node rcObjectNode )
    {
			  this( rcObject, rcObjectNode, ExecutionContext.INTERACTION_SHOW_ALL);
    }
    private CommandRunRcObject( QMFRcObject rcObject, Node rcObjectNode, int userInteractionMode )
    {
			  m_rcObject = rcObject;
			  m_rcObjectNode = rcObjectNode;
			  m_iUserInteractionMode = userInteractionMode;
    }

    /**
     * Executes this command
     *
     * @exception CommandExecuteException if the RC object cannot be retrieved or run
     */
    public void execute()
      throws CommandExecuteException
    {
		  // Check if there is any pending command that should be automatically
		  // executed before this command.
        m_processor.getExecutionContext().checkPendingConnect();

		  // reset list of processed rc objects
			m_hshProcessedNodes = new Hashtable();

        try
        {
				m_RcProcessor = null;

				// create new processor given we may need several CommandRunRcObjectLeaf
				// and not only the one that CommandRunRcObject is supposed to do
				m_RcProcessor = new CommandsProcessor( m_processor.getQMFSession().getChild() );

				  // if current object is a leaf, create one single command
				  if( m_rcObjectNode == null )
				  {
						// retrieve must come before isNode, which depends on retrieved data; node
						// objects are skipped silently.
						m_rcObject.retrieve( QMFObjectBase.btNothing );
						if( !m_rcObject.isNode() )
						{
							 m_RcProcessor.addCommand( new CommandRunRcObjectLeaf( m_rcObject, m_iUserInteractionMode ) );
						}

				  }
				  else
				  {
						if( m_rcObjectNode.isFolder() )
						{
							 // add first command (node)
							 addCommandsToProcessor( m_rcObjectNode );
						}
						else
						{
							 // retrieve the object
							 Object obj = m_rcObjectNode.getContent();
							 if( obj instanceof QMFRcObject )
							 {
								  m_rcObject = (QMFRcObject)obj;
								  m_rcObject.retrieve( QMFObjectBase.btNothing );
								  if( !m_rcObject.isNode() )
								  {
										m_RcProcessor.addCommand( new CommandRunRcObjectLeaf( m_rcObject, m_iUserInteractionMode ) );
								  }
							 }
						}
				  }

				// m_RcProcessor stays set while running so that onThreadStoppedByEnforcement can
				// stop it; if this throws, the field is not cleared.
				m_RcProcessor.execute( false );
				m_RcProcessor = null;
        }
        catch( SQLException se )
        {
            throw new CommandExecuteException( CommandExecuteException.Execute_SQLExceptionWrapper, se);
        }
        catch( QMFException qmfe )
        {
            throw new CommandExecuteException( CommandExecuteException.Execute_WrappedException, qmfe );
        }
    }

    /**
     * Adds CommandRunRcObjectLeaf commands for each leaf (object) child of an RC node, recursively
     * when a child is a node itself
     *
     * @param parentNode parent node to process
     */
	private void addCommandsToProcessor(Node parentNode)
		throws SQLException, QMFException
	{

		// if node was already processed, do not process again.
		// while not check for loop, it prevents infinite loops
		if( m_hshProcessedNodes.contains(parentNode) )
		{
			return;
		}

		Object data = null;
		data = parentNode.getContent();

		// only QMFRcObject content is processed
		if( data instanceof QMFRcObject )
		{
			QMFRcObject obj = (QMFRcObject)data;
			obj.retrieve( QMFObjectBase.btNothing );

			// a node without children is an object to be executed,
			// otherwise iterate through childs
			if( !parentNode.hasChilds() )
			{
				int iUserInteractionMode = m_iUserInteractionMode;
				// Leaves under a folder run with mode 3 unless the caller asked for 2; other modes
				// are replaced by 3.
				if( m_iUserInteractionMode == ExecutionContext.INTERACTION_EXCEPTION_IF_UNDEFINED )
				{
					iUserInteractionMode = ExecutionContext.INTERACTION_EXCEPTION_IF_UNDEFINED;
				}
				else
				{
					iUserInteractionMode = ExecutionContext.INTERACTION_NONE;
				}

				m_RcProcessor.addCommand(new CommandRunRcObjectLeaf( obj, iUserInteractionMode ) );
			}
			else
			{
				m_hshProcessedNodes.put( parentNode, parentNode );
				int childCount = parentNode.getChildsCount();
				for( int i = 0 ; i < childCount ; i++ )
				{
					addCommandsToProcessor( parentNode.getChildAt( i ) );
				}
				// Removed after its children so only the active path is tracked.
				m_hshProcessedNodes.remove( parentNode );

			}
		}
	} // method addCommandsToProcessor


    /**
     * Sets the CommandProcessor to be used
     * @param processor the processor
     */
    public void setCommandsProcessor( CommandsProcessor processor )
    {
        m_processor = processor;
    }


    /**
     * Indicates that the command execution is enforced to stop.
     * Stops the processor running the RC objects, if any.
     */
    public void onThreadStoppedByEnforcement()
    {
		  if( m_RcProcessor != null )
		  {
			  m_RcProcessor.enforceThreadStop();
		  }
    }

} // class CommandRunRcObject
