/*
 * Represents a database table as a QMF object that can be dropped or renamed through the session's
 * connection. delete runs a DROP on the user connection, and rename picks a connection path
 * depending on how the catalog is reached. Each path commits on success and rolls back on failure,
 * and only a successful change is passed on to the explorer tree.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.util.MessageFormatter;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class Table extends QMFObject {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of ExampleCo\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright ExampleCo Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Acme Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Ltd.";

    public static final String TYPE = "TABLE";

    // pattern of the statement used to drop the table
    String m_strDropPattern = "DROP TABLE {0}";

    private static final String RENAME_TABLE_PATTERN = "RENAME TABLE {0} TO {1}";

    /**
     * @param session the owning session
     */
    public Table(QMFSession session) {
        super(session, TYPE, "");
    }

    public VarText getVarText() {
        // Returns a new, empty instance on each call.
        return new VarText();
    }

    public void retrieve(byte by) {
        // NOP
    }

    public void delete(final boolean bParanoid) throws SQLException, QMFException {
        // Owner and name are quoted by the user server's rules before being placed in the DROP
        // pattern.
        final String sObjName = m_session.getUserServerInfo().enquoteTableName(m_strOwner, m_strName);
        final String sTotalDrop = MessageFormatter.format(m_strDropPattern, sObjName);
        final QMFConnection qc = m_session.getQMFConnection();
        QMFConnectionHandle handle = null;
        PreparedStatement st = null;
        // Set only after executeUpdate returns, so any exception leads the finally block to roll
        // back instead of commit.
        boolean transactionOK = false;
        try {
            handle = qc.allocateUserConnection();
            st = qc.prepareUserStatement(sTotalDrop);
            st.executeUpdate();
            transactionOK = true;
        } finally {
            if (st != null) {
                st.close();
            }
            if (transactionOK) {
                qc.commitUserTransactionNoEx();
            } else {
                qc.rollbackUserTransactionNoEx();
            }
            qc.deallocateUserConnection(handle);
        }
        // Reached only when no exception escaped the try, so the tree loses the node only after a
        // completed drop.
        final DBExplorerUITree dbExplorerTree = getSession().getSessionContext().getDBExplorerTree();
        if (dbExplorerTree != null) {
            dbExplorerTree.deleteObject(this);
        }
    }

    public void rename(String strNewOwner, String strNewName)
                       throws SQLException, QMFException {
        // Code 15: a rename may change only the name, never the owner.
        if (!strNewOwner.equals(getOwner())) {
            // code 15 - renaming requires same owner
            throw new QMFException(15);
        }
        final QMFConnection qc = getSession().getQMFConnection();
        final String strTotalRename = qc.getUserServerInfo().getRenameTableSQL
          (getOwner(), getName(), strNewOwner, strNewName);
        QMFConnectionHandle handle = null;
        QMFConnectionHandle qmfSystemConnection = null;
        Statement st = null;
        boolean transactionOK = false;
        // On a single server, the existence check and the rename share the QMF system connection
        // and its transaction.
        if (qc.isConnectedToSingleServer()) {
            try {
                qmfSystemConnection = qc.allocateQMFSystemConnection();
                if (QMFObject.exists(m_session, strNewOwner, strNewName, qmfSystemConnection,
                        null)) {
                    // Code 6 reports that a table with the target name exists; because it is
                    // thrown inside the try, the transaction is rolled back.
                    throw new QMFException(6, strNewOwner,
                        strNewName);
                }
                st = qc.createQMFSystemStatement();
                st.executeUpdate(strTotalRename);
                transactionOK = true;
            } finally {
                qc.closeStatementNoEx(st);
                if (transactionOK) {
                    qc.commitQMFSystemTransactionNoEx();
                } else {
                    qc.rollbackQMFSystemTransactionNoEx();
                }
                qc.deallocateQMFSystemConnectionNoEx(qmfSystemConnection);
            }
        } else if (qc.isCatalogAvailable()) {
            try {
                handle = qc.allocateUserConnection();
                boolean bQMFConnectionOK = false;
                try {
                    qmfSystemConnection = qc.allocateQMFSystemConnection();
                    if (QMFObject.exists(m_session, strNewOwner, strNewName, qmfSystemConnection,
                            handle)) {
                        throw new QMFException(6, strNewOwner,
                            strNewName);
                    }
                    bQMFConnectionOK = true;
                } finally {
                    if (bQMFConnectionOK) {
                        qc.commitQMFSystemTransactionNoEx();
                    } else {
                        qc.rollbackQMFSystemTransactionNoEx();
                    }
                    qc.deallocateQMFSystemConnectionNoEx(qmfSystemConnection);
                }
                st = qc.createUserStatement();
                st.executeUpdate(strTotalRename);
                transactionOK = true;
            } finally {
                qc.closeStatementNoEx(st);
                if (transactionOK) {
                    qc.commitUserTransactionNoEx();
                } else {
                    qc.rollbackUserTransactionNoEx();
                }
                qc.deallocateUserConnectionNoEx(handle);
            }
        } else {
            // Without a catalog, the existence check runs on the user connection alone.
            try {
                handle = qc.allocateUserConnection();
                if (QMFObject.exists(m_session, strNewOwner, strNewName, null, handle)) {
                    throw new QMFException(6, strNewOwner,
                        strNewName);
                }
                st = qc.createUserStatement();
                st.executeUpdate(strTotalRename);
                transactionOK = true;
            } finally {
                qc.closeStatementNoEx(st);
                if (transactionOK) {
                    qc.commitUserTransactionNoEx();
                } else {
                    qc.rollbackUserTransactionNoEx();
                }
                qc.deallocateUserConnectionNoEx(handle);
            }
        }
        // The old identity is captured before setName so that the tree can find the node it must
        // rename.
        final QMFObject qmfIdOld = cloneId();
        setName(strNewName);
        final DBExplorerUITree dbExplorerTree = getSession().getSessionContext().getDBExplorerTree();
        if (dbExplorerTree != null) {
            dbExplorerTree.renameObject(qmfIdOld, strNewOwner, strNewName);
        }
    }

}
