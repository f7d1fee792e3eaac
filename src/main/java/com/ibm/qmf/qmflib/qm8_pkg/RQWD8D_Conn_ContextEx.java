/*
 * Connection context that can be given a prebuilt connected profile. getConnectedProfile returns
 * that profile for any key when it is non-null. Otherwise it falls back to the inherited lookup
 * for each key.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWD8D_Conn_ContextEx extends RQWD8D_Conn_Context
{
   RQWD8D_Conn_ContextEx(Connection conn, ConnectedProfile connectedProfile) throws SQLException
   {
      super(conn);
      m_connectedProfile = connectedProfile;
   }

   public ConnectedProfile getConnectedProfile(Object key) throws SQLException {
      if( m_connectedProfile != null ) {
         return m_connectedProfile ;
      }
      else {
         return super.getConnectedProfile(key) ;
      }
   }
   private ConnectedProfile m_connectedProfile = null ;

}
