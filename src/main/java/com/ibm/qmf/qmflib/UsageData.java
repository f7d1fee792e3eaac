/*
 * Holds the usage record for the current session: user and effective user IDs, server date, time
 * and timestamp, a command byte, an environment code and a mode. retrieve fills every field from
 * one query run on the QMF system connection; the setters let callers change fields afterwards.
 * getIXTime derives an int from the timestamp, and clone gives a shallow copy. Until retrieve or a
 * setter runs, the object fields are null and the command is 10.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.sq.SQPreparedStatement;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
This class is a descriptor for the information of current logging in on QMF 
server.
*/
public class UsageData implements Cloneable
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Co.";

    String m_strUserID = null;
    String m_strEffectiveUserID = null;
    Timestamp   m_timestamp = null;
    Date m_date = null;
    Time m_time = null;
    /**
     * Holds 10 until retrieve or setCommand replaces it.
     */
    byte m_btCommand = 10;
    String m_strEnvironment = null;
    String m_strMode = null;


    public Timestamp getTimestamp() {
        return m_timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        m_timestamp = timestamp;

    }

    public Date getDate() {
        return m_date;

    }

    public void setDate(Date date) {
        m_date = date;
    }

    public Time getTime() {
        return m_time;

    }
    public void setTime(Time time) {
        m_time = time;

    }

    public String getUserID() {
        return m_strUserID;

    }

    public void setUserID(String strUserID) {
        m_strUserID = strUserID;
    }

    public String getEffectiveUserID() {
        return m_strEffectiveUserID;

    }

    public void setEffectiveUserID(String strEffUserID) {
        m_strEffectiveUserID = strEffUserID;
    }

    public byte getCommand() {
        return m_btCommand;

    }

    public void setCommand(byte btCommand) {
        m_btCommand = btCommand;
    }

    public String getEnvironment() {
        return m_strEnvironment;

    }

    public void setEnvironment(String strEnvironment) {
        m_strEnvironment = strEnvironment;
    }

    public String getMode() {
        return m_strMode;

    }
    public void setMode(String strMode) {
        m_strMode = strMode;
    }

    /**
     * Borrows the QMF system connection, runs the statement registered as "GET_CURR_USG_DATA" and
     * copies its first row into the fields. The return value of resultSet.next() is not checked,
     * so the query must yield a row; under JDBC, reading a column with no current row raises
     * SQLException.
     */
    void retrieve(QMFConnection connection, byte command, int mode) 
      throws SQLException, QMFException {
        SQPreparedStatement usage_data = null;
        ResultSet resultSet = null;
        QMFConnectionHandle handle = null;

        try {
            handle = connection.allocateQMFSystemConnection();

            GenericServerInfo info = connection.getQMFSystemServerInfo();

            // The connection's database user name, upper-cased, is the fallback user ID, kept if
            // result column 5 is null or blank.
            m_strUserID = 
              connection.getQMFSystemServerInfo().getDatabaseUserName().toUpperCase();
            usage_data =
              connection.getStatementAtQMFSystemConnection
              ("GET_CURR_USG_DATA");

            resultSet = usage_data.executeQuery();
            resultSet.next();
            // Result columns 1 to 3 carry date, time and timestamp; column 4 carries the effective
            // user name and column 5 the user name.
            m_date = resultSet.getDate(1);
            m_time = resultSet.getTime(2);
            m_timestamp = resultSet.getTimestamp(3);
            // Column 5 is trimmed and upper-cased before use, so "  usr1 " becomes "USR1". An
            // all-blank value leaves the fallback in place.
            String strDatabaseUserName = info.getStringFromDatabase(resultSet, 5);
            if (strDatabaseUserName != null) {
                strDatabaseUserName = strDatabaseUserName.trim().toUpperCase();
                if(strDatabaseUserName.length() > 0) {
                    m_strUserID = strDatabaseUserName;
                }
            }
            
            // The effective user defaults to the already resolved user ID, so this step must
            // follow the column 5 handling. A blank column 4 then yields the same ID as the user.
            m_strEffectiveUserID = m_strUserID;
            String strDatabaseEffectiveUserName = info.getStringFromDatabase(resultSet, 4);
            if(strDatabaseEffectiveUserName != null) {
                strDatabaseEffectiveUserName = strDatabaseEffectiveUserName.trim().toUpperCase();
                if(strDatabaseEffectiveUserName.length() > 0) {
                    m_strEffectiveUserID = strDatabaseEffectiveUserName;
                }
            }
            m_strEnvironment = "W";
            // The numeric mode is stored as its decimal text, so mode 2 becomes "2"; the
            // environment is always "W".
            m_strMode = String.valueOf(mode);
            m_btCommand = command;

        } finally {
            // Cleanup closes the result set, then the statement, then releases the system
            // connection. The NoEx variants are used so that a cleanup failure does not replace an
            // exception thrown by the query.
            connection.closeResultsetNoEx(resultSet);
            resultSet = null;
            connection.closeStatementNoEx(usage_data);
            usage_data = null;
            connection.deallocateQMFSystemConnectionNoEx(handle);
        }
    }

    // milliseconds of the timestamp, wrapped into the int range
    public int getIXTime() {
        // Requires a timestamp set by retrieve or setTimestamp, otherwise this dereference throws
        // NullPointerException. Example: getTime() 1000 and nanos 5,000,000 give 1000 + 5 = 1005,
        // and 1005 % 2147483647 = 1005. The remainder keeps the sign of the sum, so any result
        // fits in an int.
        long time = 
          (m_timestamp.getTime() + m_timestamp.getNanos() / 1000000) %
          Integer.MAX_VALUE;
        return (int) time; 
    }


    /**
     * Object.clone copies fields shallowly, so a copy shares the same Date, Time and Timestamp
     * objects with the original. The catch cannot fire, because the class implements Cloneable.
     */
    protected Object clone() {
        try { return super.clone(); }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }


   
}
