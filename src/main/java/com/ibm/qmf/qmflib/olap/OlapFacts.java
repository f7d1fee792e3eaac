package com.ibm.qmf.qmflib.olap;

/**
 * Catalog facts object holding references to its measures, attributes and joins; each array starts
 * empty rather than null.
 */
public class OlapFacts
extends OlapObjectData implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   OlapObjectRef[] m_arrMeasureRefs = new OlapObjectRef[0];
   OlapObjectRef[] m_arrAttributeRefs = new OlapObjectRef[0];
   OlapObjectRef[] m_arrJoinRefs = new OlapObjectRef[0];

   /**
    * Get m_arrMeasureRefs.
    * @return Value of m_arrMeasureRefs.
    */
   public OlapObjectRef[] getMeasureRefs() {
      return m_arrMeasureRefs;
   }

   /**
    * Set m_arrMeasureRefs.
    * @param v  Value to assign to m_arrMeasureRefs.
    */
   public void setMeasureRefs(OlapObjectRef[] v) {
      this.m_arrMeasureRefs = v;
   }

   /**
    * Get m_arrAttributeRefs.
    * @return Value of m_arrAttributeRefs.
    */
   public OlapObjectRef[] getAttributeRefs() {
      return m_arrAttributeRefs;
   }

   /**
    * Set m_arrAttributeRefs.
    * @param v  Value to assign to m_arrAttributeRefs.
    */
   public void setAttributeRefs(OlapObjectRef[] v) {
      this.m_arrAttributeRefs = v;
   }

   /**
    * Get m_arrJoinRefs.
    * @return Value of m_arrJoinRefs.
    */
   public OlapObjectRef[] getJoinRefs() {
      return m_arrJoinRefs;
   }

   /**
    * Set m_arrJoinRefs.
    * @param v  Value to assign to m_arrJoinRefs.
    */
   public void setJoinRefs(OlapObjectRef[] v) {
      this.m_arrJoinRefs = v;
   }

   /**
    * Deep copy: each reference array is rebuilt with cloned elements, so editing the clone's
    * references leaves this object untouched.
    */
   public Object clone() {
      // No try block here because OlapObjectData.clone, via OlapObjectRef.clone, declares no
      // checked exception.
      OlapFacts clone = (OlapFacts)super.clone();
      clone.m_arrMeasureRefs = OlapObjectRef.cloneArray(m_arrMeasureRefs);
      clone.m_arrAttributeRefs = OlapObjectRef.cloneArray(m_arrAttributeRefs);
      clone.m_arrJoinRefs = OlapObjectRef.cloneArray(m_arrJoinRefs);
      return clone;
   }
}
