/*
 * Builds column metadata from JDBC metadata by asking the server info to describe each 1-based
 * column. Non-empty entries in tokenNames then replace a column's name and label, and the
 * descriptor array is handed to init.
 */
package com.ibm.qmf.dbio;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public final class QMFResultSetMetaDataAdapter extends QMFResultSetMetaDataImpl {
  QMFResultSetMetaDataAdapter(ResultSetMetaData jdbcMetaData, GenericServerInfo servInfo, String[] tokenNames)
      throws SQLException {
    ColumnDescriptor[] columnDescrs;
    String dummyEmptyName = "";

    m_iColAmount = jdbcMetaData.getColumnCount();

    // Slot 0 is left unused so that array indexes match the 1-based JDBC column numbers.
    columnDescrs = new ColumnDescriptor[m_iColAmount + 1];
    for (int i = 1; i <= m_iColAmount; i++) {
      columnDescrs[i] = servInfo.describeColumn(jdbcMetaData, i);
      columnDescrs[i].getDataType();
    }

    // Non-empty token names override the column name and label
    if (tokenNames != null) {
      for (int i = 1; i <= m_iColAmount; i++) {
        // tokenNames is indexed by column number, so element 0 is ignored, and a length-3 array
        // can rename at most columns 1 and 2.
        if (i < tokenNames.length) {
          String sTokenName = tokenNames[i];
          if (sTokenName != null && sTokenName.length() > 0) {
            columnDescrs[i] = new ColumnDescriptor(columnDescrs[i], sTokenName, sTokenName);
          }
        }
      }
    }

    super.init(columnDescrs);
  }
}
