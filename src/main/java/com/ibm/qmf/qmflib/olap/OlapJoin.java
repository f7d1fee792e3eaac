/*
 * A catalog join: object data plus a join type code, a cardinality code and an array of attribute
 * joins. Both codes are kept within 1..4 by their setters, storing 0 otherwise, and clone replaces
 * the shallow-copied attribute-join array with a cloned one.
 */
package com.ibm.qmf.qmflib.olap;

public class OlapJoin extends OlapObjectData implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   protected int m_eType = 0; //OlapJoinType
   protected int m_eCardinality = 0; // OlapJoinCardinality
   protected OlapAttributeJoin[] m_arrAttrJoins = new OlapAttributeJoin[0];

   public int getType() { return m_eType; }
   public void setType(int eType) { m_eType = (eType >= 1 && eType <= 4) ? eType : 0; }
   public int getCardinality() { return m_eCardinality; }
   public void setCardinality(int eCardinality) { m_eCardinality = (eCardinality >= 1 && eCardinality <= 4) ? eCardinality : 0; }
   public OlapAttributeJoin[] getAttributeJoins() { return m_arrAttrJoins; }
   /**
    * The array is stored and returned as is, so callers share it with this join.
    */
   public void setAttributeJoins(OlapAttributeJoin[] arrAttrJoins) { this.m_arrAttrJoins = arrAttrJoins; }

   public Object clone() {
      OlapJoin clone = (OlapJoin)super.clone();
      // Without this step the clone and the original would share one attribute-join array.
      clone.m_arrAttrJoins = OlapAttributeJoin.cloneArray(m_arrAttrJoins);
      return clone;
   }
}
