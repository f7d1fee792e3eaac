package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;

/**
 * This class represents a filterable object in the OLAP catalog--i.e. an attribute of a given cube dimension.
 * The cube dimension may optionally be NULL, designated by a null value in its OlapObjectRef. No validation is made of
 * the correctness of a specified cube dimension/attribute combination.
 */
public class OlapFilterObject implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
   /**
    * 0 means unknown; setTypeObject stores only 1..28.
    */
   protected int m_eTypeObject = 0;
   /**
    * Both references start as empty objects rather than null, so clone works on a fresh instance.
    */
   protected OlapObjectRef m_AttributeRef = new OlapObjectRef();
   protected OlapObjectRef m_CubeDimensionRef = new OlapObjectRef();
   
   /**
    * Returns the object type.
    * @return One of the OlapObjectType Enumeration
    */
   public int getTypeObject(){
      return m_eTypeObject;
   }
   
   /**
    * Sets the object type.
    * @param type One of the OlapObjectType enumeration
    */
   public void setObjectType(final int  type){
      setTypeObject(type);
   }
   
   /**
    * Sets the object type; values outside 1..28 become 0 (unknown).
    * @param type One of the OlapObjectType enumeration
    */
   public void setTypeObject(final int type){
      // Out-of-range input, e.g. 29 or -1, is stored as 0 instead of being rejected.
      m_eTypeObject = ((type >= 1) && (type <= 28)) ?  type 
                                                    :  0;
   }

   public OlapObjectRef getAttributeRef() {
      return m_AttributeRef;
   }

   /**
    * Stores the given reference as is; a null here makes clone throw NullPointerException.
    */
   public void setAttributeRef(final OlapObjectRef attribute) {
      m_AttributeRef = attribute;
   }

   public OlapObjectRef getCubeDimensionRef() {
      return m_CubeDimensionRef;
   }

   public void setCubeDimensionRef(final OlapObjectRef cubeDimension) {
      m_CubeDimensionRef = cubeDimension;
   }

   /**
    * Clones both references so the copy does not share them with this object.
    */
   public Object clone(){
      try {
         OlapFilterObject clone = (OlapFilterObject)super.clone();
         clone.m_AttributeRef =  (OlapObjectRef)m_AttributeRef.clone(); 
         clone.m_CubeDimensionRef = (OlapObjectRef)m_CubeDimensionRef.clone();
         return clone;
      } catch (CloneNotSupportedException ex){
         DebugTracer.outPrintStackTrace(ex);
         return null;
      }
   }
}
