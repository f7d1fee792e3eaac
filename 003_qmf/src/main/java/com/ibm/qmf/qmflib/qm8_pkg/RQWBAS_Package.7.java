package com.ibm.qmf.qmflib.qm8_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;

/**
 * SQLJ package whose nested statement classes each wrap one SQL update,
 * register it with the execution context, bind their parameters and run it.
 */
public class RQWBAS_Package extends SQLJPackage
{
  private class Statement39 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  /**
   * The no-argument constructor is private, so instances come only from the connection-and-profile
   * constructor or from getInstance.
   */
  private Statement39 () { }
  
  
  Statement39 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // The second argument is the number of parameters this statement binds; it must equal the
    // count read in executeUpdate (three here: one Integer and two Strings).
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 3);
    }
    
  
  
  
  /**
   * Each call builds a fresh statement, with its own connection context, over the given connection
   * and profile.
   */
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement39 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      // Parameters come out of the base class by zero-based position, while the setters below use
      // one-based JDBC positions, so parameter 0 is bound to position 1.
      final Integer BREGIONSTART = (Integer)getParameter(0);
      final String BREGIONDESCRIP = (String)getParameter(1);
      final String BZONE = (String)getParameter(2);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      // A missing connection or execution context is reported through the SQLJ runtime error
      // helpers before any statement is registered.
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      // The a-locals repeat the parameters under positional names; the binding order below follows
      // them, a1 to position 1 and so on.
      final Integer a1 = BREGIONSTART;
      final String a2 = BREGIONDESCRIP;
      final String a3 = BZONE;
      
      // Registration, binding, execution and release all happen while holding the execution
      // context's lock, so two statements sharing one context cannot interleave their parameter
      // bindings or overwrite each other's update count before it is read.
      synchronized (r){
        // Every statement here registers under profile key 0 and tells the entries apart only by
        // the index given as the last argument, which must match this class's number (39 here).
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          39);
        
        try {
          // setIntWrapper takes the Integer object rather than an int, so a null parameter stays a
          // null value instead of failing on unboxing.
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          r.executeUpdate ();
          }
        finally{
          // The statement is released in finally so a failed bind or update still frees the
          // context's registered statement; skipping this would leave the context holding it for
          // the next registration.
          r.releaseStatement ();
          }
        }
      // The count is read from the execution context after the synchronized block has exited, so
      // another thread using the same context could run an update in between and this value would
      // then be its count.
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement38 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement38 () { }
  
  
  Statement38 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Two String parameters are bound, so the declared count is 2.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 2);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement38 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BSTATTYPENAME = (String)getParameter(0);
      final String BSTATCODE = (String)getParameter(1);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BSTATTYPENAME;
      final String a2 = BSTATCODE;
      
      synchronized (r){
        // Registered as entry 38 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          38);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement37 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement37 () { }
  
  
  Statement37 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares three parameters: an Integer followed by two Strings.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 3);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement37 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final Integer BDCSTATUSVALUE = (Integer)getParameter(0);
      final String BDCSTATUSDESCRIP = (String)getParameter(1);
      final String BDCSTATUSTYPE = (String)getParameter(2);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BDCSTATUSVALUE;
      final String a2 = BDCSTATUSDESCRIP;
      final String a3 = BDCSTATUSTYPE;
      
      synchronized (r){
        // Registered as entry 37 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          37);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement36 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement36 () { }
  
  
  Statement36 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares two String parameters.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 2);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement36 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BEXSTATTYPENAM = (String)getParameter(0);
      final String BEXSTATCODE = (String)getParameter(1);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BEXSTATTYPENAM;
      final String a2 = BEXSTATCODE;
      
      synchronized (r){
        // Registered as entry 36 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          36);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement35 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement35 () { }
  
  
  Statement35 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares three parameters: an Integer followed by two Strings.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 3);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement35 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final Integer BMONTHVALUE = (Integer)getParameter(0);
      final String BMONTHNAME = (String)getParameter(1);
      final String BMONTHABBR = (String)getParameter(2);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BMONTHVALUE;
      final String a2 = BMONTHNAME;
      final String a3 = BMONTHABBR;
      
      synchronized (r){
        // Registered as entry 35 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          35);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement34 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement34 () { }
  
  
  Statement34 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares two String parameters.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 2);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement34 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BFULLMONTHNAM = (String)getParameter(0);
      final String BMONTHABBR = (String)getParameter(1);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BFULLMONTHNAM;
      final String a2 = BMONTHABBR;
      
      synchronized (r){
        // Registered as entry 34 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          34);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement33 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement33 () { }
  
  
  Statement33 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares five parameters: an Integer followed by four Strings, bound at positions 1 to 5.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 5);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement33 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final Integer BSIX_MONTHVALU = (Integer)getParameter(0);
      final String BSIX_MONTHNAME = (String)getParameter(1);
      final String BSIX_MONTHABBR = (String)getParameter(2);
      final String BTRIMSTRING5 = (String)getParameter(3);
      final String BTRIMSTRING6 = (String)getParameter(4);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BSIX_MONTHVALU;
      final String a2 = BSIX_MONTHNAME;
      final String a3 = BSIX_MONTHABBR;
      final String a4 = BTRIMSTRING5;
      final String a5 = BTRIMSTRING6;
      
      synchronized (r){
        // Registered as entry 33 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          33);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          s.setString (5, a5);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement32 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement32 () { }
  
  
  Statement32 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares four String parameters.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 4);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement32 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      // These date values are read and bound as Strings, so their format is whatever the caller
      // supplies and is not checked here.
      final String BWRAPSTARTDATE = (String)getParameter(0);
      final String BWRAPENDDATE = (String)getParameter(1);
      final String BCONTENTSDESCRIP = (String)getParameter(2);
      final String BWRAPPERTYPE = (String)getParameter(3);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BWRAPSTARTDATE;
      final String a2 = BWRAPENDDATE;
      final String a3 = BCONTENTSDESCRIP;
      final String a4 = BWRAPPERTYPE;
      
      synchronized (r){
        // Registered as entry 32 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          32);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement31 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement31 () { }
  
  
  Statement31 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares five parameters; here the Integer comes last, at position 5, after four Strings.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 5);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement31 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BCURRENTPRODPO = (String)getParameter(0);
      final String BCURRENTRUN = (String)getParameter(1);
      final String BCURRENTTAG = (String)getParameter(2);
      final String BCURRENTWRAP = (String)getParameter(3);
      final Integer BLATESTSEQNUM = (Integer)getParameter(4);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BCURRENTPRODPO;
      final String a2 = BCURRENTRUN;
      final String a3 = BCURRENTTAG;
      final String a4 = BCURRENTWRAP;
      final Integer a5 = BLATESTSEQNUM;
      
      synchronized (r){
        // Registered as entry 31 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          31);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          // The Integer is bound last here, unlike the statements that lead with it, so reordering
          // the parameters means changing the setters too.
          s.setIntWrapper (5, a5);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement30 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement30 () { }
  
  
  Statement30 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares four String parameters.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 4);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement30 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final String BCHARGEARRANGEM = (String)getParameter(0);
      final String BCHARGEABLEPHENO = (String)getParameter(1);
      final String BCHARGEABLEBRANC = (String)getParameter(2);
      final String BCHARGEABLEIRUS = (String)getParameter(3);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final String a1 = BCHARGEARRANGEM;
      final String a2 = BCHARGEABLEPHENO;
      final String a3 = BCHARGEABLEBRANC;
      final String a4 = BCHARGEABLEIRUS;
      
      synchronized (r){
        // Registered as entry 30 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          30);
        
        try {
          s.setString (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  private class Statement29 extends com.ibm.qmf.sq.sqlj.SQLJStatement
  
  {
  
  private Statement29 () { }
  
  
  Statement29 (Connection dbconn, ConnectedProfile profile)
    throws SQLException
    {
    // Declares six parameters: Integer, three Strings, Short and a byte array, in the order they
    // are bound.
    super (new RQWBAS_Conn_ContextEx (dbconn, profile), 6);
    }
    
  
  
  
  public SQLJStatement getInstance
  (Connection dbconn, ConnectedProfile profile)
  throws SQLException
    {
    return new Statement29 (dbconn, profile);
    }
    
  
  
  
  
  
  
  
  
    public int executeUpdate() throws SQLException 
      {
      final RQWBAS_Conn_ContextEx ctx  =
        (RQWBAS_Conn_ContextEx)getConnectionContext();
        
      final ExecutionContext ectx = getExecutionContext();
      
      final Integer BSRUCONTENTTYPEI = (Integer)getParameter(0);
      final String BSRUMIME_TYPE = (String)getParameter(1);
      final String BSRUFILE_EXTENSION = (String)getParameter(2);
      final String BSRUTYPE = (String)getParameter(3);
      // The Short is bound with setShortWrapper so a null value carries through as null.
      final Short BSRUALTERED = (Short)getParameter(4);
      // The byte array is passed to setBytes as it is, so changes the caller makes to it before
      // execution would show in the bound value.
      final byte[] BSRUCONTENT = (byte[])getParameter(5);
      
      final RQWBAS_Conn_ContextEx p = ctx;
      if (p == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      
      final ExecutionContext r = ectx;
      if (r == null)
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
        
      final Integer a1 = BSRUCONTENTTYPEI;
      final String a2 = BSRUMIME_TYPE;
      final String a3 = BSRUFILE_EXTENSION;
      final String a4 = BSRUTYPE;
      final Short a5 = BSRUALTERED;
      final byte[] a6 = BSRUCONTENT;
      
      synchronized (r){
        // Registered as entry 29 under profile key 0.
        RTStatement s = (RTStatement)r.registerStatement (p, RQWBAS_Package_SJProfileKeys.getKey(0), 
                          29);
        
        try {
          s.setIntWrapper (1, a1);
          s.setString (2, a2);
          s.setString (3, a3);
          s.setString (4, a4);
          s.setShortWrapper (5, a5);
          s.setBytes (6, a6);
          r.executeUpdate ();
          }
        finally{
          r.releaseStatement ();
          }
        }
      return ectx.getUpdateCount();
      }
  }
  
  }
