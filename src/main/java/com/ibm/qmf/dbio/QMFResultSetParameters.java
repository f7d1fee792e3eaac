/*
 * Holds two settings for a result set, a file manager and a list of column names, both null until
 * set. Each setter returns the same object, so calls can be chained, as in new
 * QMFResultSetParameters().setFileManager(m).setColumnNames(names).
 */
package com.ibm.qmf.dbio;

public class QMFResultSetParameters
{
    private static final String LICENSE_TEXT = "" 
    +"Licensed Materials - Property of Example Company\n" 
    +"5625-DB2\n" 
    +"5724-E86\n" 
    +"(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" 
    +"(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" 
    +"US Government Users Restricted Rights - Use, duplication or \n" 
    +"disclosure restricted by GSA ADP Schedule Contract with Example Company";
    
    private DBIOFileManager m_fileManager = null;
    private String[] m_arrstrColumnNames = null;

    public QMFResultSetParameters setFileManager(DBIOFileManager a_fileMngr) {
        this.m_fileManager = a_fileMngr;
        return this;
    }
    public QMFResultSetParameters setColumnNames(String a_strarrColNames[]) {
        // Keeps the caller's array itself, not a copy, so later edits to that array show through
        // getColumnNames.
        this.m_arrstrColumnNames = a_strarrColNames;
        return this;
    }
    public DBIOFileManager getFileManager() {
        return m_fileManager;
    }
    public String[] getColumnNames() {
        return m_arrstrColumnNames;
    }
}
