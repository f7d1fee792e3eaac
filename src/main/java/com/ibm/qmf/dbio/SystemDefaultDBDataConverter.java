package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSManager;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Provides convertion of java chars (UTF-16 encoded) to java bytes using current jvm encoding or from java bytes to java chars.
 */

public final class SystemDefaultDBDataConverter extends DBDataConverter {

    /**
     * Uses the JVM default encoding as the database encoding, so conversions follow the platform
     * rather than a configured code page.
     */
    SystemDefaultDBDataConverter() {
        setDBEncoding(NLSManager.getSystemJVMEncoding());
    }

    public String getStringFromDatabase(ResultSet rs, int i) throws SQLException {
        String str = rs.getString(i);
        
        // The count is the number of chars, not bytes: a 5-char string records 5 even if its
        // encoded form is longer; a NULL column records 0.
        if (str == null)
            m_iReadBytesCount = 0;
        else
            m_iReadBytesCount = str.length();
        return str;
    }
    
    public String getStringFromDatabase(ResultSet rs, String columnName) throws SQLException {
        String str = rs.getString(columnName);
        
        if (str == null)
            m_iReadBytesCount = 0;
        else
            m_iReadBytesCount = str.length();
        return str;
    }
}
