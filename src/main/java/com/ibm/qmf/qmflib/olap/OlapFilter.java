/*
 * Holds one filter on a cube attribute: the filter object naming the attribute, a set of
 * FilterValue entries, the attribute's database data type resolved once at construction, and a
 * flag saying whether the values are included. Values are added, removed and tested one at a time
 * through the set, and setOppositeType switches the filter's sense while discarding every value.
 * clone and the static array and vector helpers make deep copies, so a copied filter can be edited
 * on its own.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.util.DebugTracer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class OlapFilter implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
   
   private OlapFilterObject m_FilterObject;
   /**
    * Being a HashSet, a value equal to one already present under FilterValue's equals and hashCode
    * is not added twice, and iteration does not follow insertion order.
    */
   private HashSet m_vValues;
   private DataTypes m_dataType;
   private boolean m_bForInclude;

   public OlapFilter(OlapFilterObject o, OlapStructureDescriptor sdesc)
   throws QMFOlapException {
      m_FilterObject = o;
      m_vValues = new HashSet();
      m_bForInclude = false;
      // The type is looked up once through the descriptor by attribute ref; it is not refreshed if
      // the filter object's attribute ref changes later.
      m_dataType = sdesc.getAttribute(m_FilterObject.getAttributeRef()).getDataType().getDBIOType();
   }

   public OlapFilterObject getFilterObject() {
      return m_FilterObject;
   }

   public HashSet getValues() {
      return m_vValues;
   }

   public DataTypes getDataType() {
      return m_dataType;
   }

   public void addValue(FilterValue fv) {
      m_vValues.add(fv);
   }

   public boolean removeValue(FilterValue fv){
      return m_vValues.remove(fv);
   }


   public boolean contains (FilterValue fv) {
      return m_vValues.contains(fv);
   }

   public int getSize() {
      return m_vValues.size();
   }

   public Object clone() {
      try {
         OlapFilter clone = (OlapFilter)super.clone();
         clone.m_FilterObject = (OlapFilterObject)m_FilterObject.clone();
         // Each value is cloned rather than shared, so editing the copy's values leaves this
         // filter untouched.
         clone.m_vValues = new HashSet(m_vValues.size());
         Iterator values = m_vValues.iterator();
         while( values.hasNext() ){
            FilterValue fv = (FilterValue)values.next();
            clone.m_vValues.add(fv.clone());
         }
         return clone;
      }
      catch (CloneNotSupportedException ex) {
         DebugTracer.outPrintStackTrace(ex);
         return null;
      }
   }
   
   public boolean isForInclude(){
      return m_bForInclude;
   }
   
   protected void setForInclude(boolean include){
      m_bForInclude = include;
   }   

   protected void setOppositeType(){
      // Flipping the sense empties the set, so the caller must add values again for the new sense.
      m_bForInclude = !m_bForInclude;
      m_vValues.clear();
   }
   
   static public OlapFilter[] cloneArray(OlapFilter[] arr) {
      int n = arr.length;
      OlapFilter[] clone = new OlapFilter[n];
      for (int i = 0; i < n; ++i)
         clone[i] = (OlapFilter)arr[i].clone();
      return clone;
   }
   
   static public Vector cloneVector(Vector arr) {
      int n = arr.size();
      Vector clone = new Vector(n);
      for (int i = 0; i < n; ++i)
         clone.addElement(((OlapFilter)arr.elementAt(i)).clone());
      return clone;
   }
}
