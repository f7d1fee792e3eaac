/*
 * Connection context that returns an injected connected profile for every key when one was
 * supplied. When that profile is null, it uses the inherited lookup for each key.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWINF_Conn_ContextEx extends RQWINF_Conn_Context
{
   RQWINF_Conn_ContextEx(Connection conn, ConnectedProfile connectedProfile) throws SQLException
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
