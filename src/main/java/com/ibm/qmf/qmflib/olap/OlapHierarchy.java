/*
 * A catalog hierarchy: the object data of its base class plus a type code, a deployment code and
 * two arrays of references to attributes and attribute relations. The setters for the two codes
 * keep them in range, and clone deep-copies both arrays.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapHierarchy extends OlapObjectData implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   protected int m_eHierarchyType = 0; //OlapHierarchyType
   protected int m_eDeployment = 0; //OlapHierarchyDeployment
   OlapObjectRef[] m_arrAttributeRefs = new OlapObjectRef[0];
   OlapObjectRef[] m_arrAttributeRelationRefs = new OlapObjectRef[0];

   public int getType() { return m_eHierarchyType; }
   /**
    * Values outside 1..4 are stored as 0, so setType(5) or setType(-1) leaves getType() returning
    * 0.
    */
   public void setType(int eType) { m_eHierarchyType = (eType >= 1 && eType <= 4) ? eType : 0; }
   public int getDeployment() { return m_eDeployment; }
   /**
    * Same guard with range 1..2: setDeployment(3) stores 0.
    */
   public void setDeployment(int eDeployment) { m_eDeployment = (eDeployment >= 1 && eDeployment <= 2) ? eDeployment : 0; }
   public OlapObjectRef[] getAttributeRefs() { return m_arrAttributeRefs; }
   /**
    * Stores the caller's array without copying, so later changes to it show through this
    * hierarchy; a null array makes clone throw NullPointerException in cloneArray.
    */
   public void setAttributeRefs(OlapObjectRef[] arrAttributeRefs) { this.m_arrAttributeRefs = arrAttributeRefs; }
   public OlapObjectRef[] getAttributeRelationRefs() { return m_arrAttributeRelationRefs; }
   public void setAttributeRelationRefs(OlapObjectRef[] arrAttributeRelationRefs) { this.m_arrAttributeRelationRefs = arrAttributeRelationRefs; }

   public Object clone() {
      OlapHierarchy clone = (OlapHierarchy)super.clone();
      // super.clone copies only array references, so both arrays are replaced with
      // element-by-element clones to keep the copy independent.
      clone.m_arrAttributeRelationRefs = OlapObjectRef.cloneArray(m_arrAttributeRelationRefs);
      clone.m_arrAttributeRefs = OlapObjectRef.cloneArray(m_arrAttributeRefs);
      return clone;
   }
}
