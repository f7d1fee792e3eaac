/*
 * Identifies a catalog object by name, schema and server name, and is the base of the object data
 * classes. equals and hashCode use exactly these three strings, so refs work as Hashtable and
 * HashSet keys, and the static helpers copy arrays, vectors and hashtables of refs element by
 * element.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class OlapObjectRef implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   protected String m_strName;
   protected String m_strSchema;
   protected String m_strServerName;

   public String getName() {
      return m_strName;
   }
   public String getServerName(){
      return m_strServerName;
   }
   public String getSchema() {
      return m_strSchema;
   }
   public void setName(String strName) {
      this.m_strName = strName;
   }
   public void setServerName(String strServerName){
      this.m_strServerName = strServerName;
   }
   public void setSchema(String strSchema) {
      this.m_strSchema = strSchema;
   }

   public String toString(){
      // Gives schema.name only, leaving out the server name; a null part appears as the text null
      // through StringBuffer.append.
      return (new StringBuffer())
            .append(getSchema()).append(".")
            .append(getName()).toString();
   }

   /**
    * Copies only the three identifying fields, so any other subclass data is left alone; o must
    * not be null.
    */
   public void set(OlapObjectRef o){
      setName(o.getName());
      setServerName(o.getServerName());
      setSchema(o.getSchema());
   }

   public int hashCode(){
      int res = 0;
      // Summing hashes with null counting as 0 keeps hashCode consistent with equals, which treats
      // two nulls as equal.
      if (m_strName != null) res += m_strName.hashCode();
      if (m_strServerName != null) res += m_strServerName.hashCode();
      if (m_strSchema != null) res += m_strSchema.hashCode();
      return res;
   }
   public boolean equals(Object o) {
      // Any subclass is accepted and its extra fields ignored, so an OlapMeasure equals a plain
      // OlapObjectRef with the same name, schema and server.
      if (o instanceof OlapObjectRef){
         OlapObjectRef ref  = (OlapObjectRef) o;
         // For each field, null matches only null, and a non-null value must match by
         // String.equals.
         if (m_strName == null && ref.getName() != null)
            return false;
         else
            if (m_strName != null && !m_strName.equals(ref.getName()))
               return false;
         if (m_strServerName == null && ref.getServerName() != null)
            return false;
         else
            if (m_strServerName != null && !m_strServerName.equals(ref.getServerName()))
               return false;
         if (m_strSchema == null && ref.getSchema() != null)
            return false;
         else
            if (m_strSchema != null && !m_strSchema.equals(ref.getSchema()))
               return false;
         return true;
      } else {
         return false;
      }
   }

   public Object clone(){
      try {
         // The fields are immutable Strings, so this shallow copy is independent; subclasses then
         // replace their own array fields.
         return super.clone();
      } catch (CloneNotSupportedException ex){
         DebugTracer.outPrintStackTrace(ex);
         return null;
      }
   }

   static public OlapObjectRef[] cloneArray(OlapObjectRef[] arr){
      int n = arr.length;
      OlapObjectRef[] clone = new OlapObjectRef[n];
      for (int i = 0; i < n; ++i)
         clone[i] = (OlapObjectRef)arr[i].clone();
      return clone;
   }

   static public Vector cloneVector(Vector arr){
      int n = arr.size();
      Vector clone = new Vector(n);
      for (int i = 0; i < n; ++i)
         clone.addElement(((OlapObjectRef)arr.elementAt(i)).clone());
      return clone;
   }

   static public final Hashtable cloneHashTable(Hashtable table){
      if (table == null)
         return null;
      Hashtable clone = new Hashtable(table.size());
      for (Enumeration e = table.keys(); e.hasMoreElements(); ) {
         final Object oKey = e.nextElement();
         final Object oVal = table.get(oKey);
         // Only keys are cloned; values go into the new table as the same objects, shared with the
         // original. Every key must be an OlapObjectRef or the cast throws ClassCastException.
         final Object oKeyClone = ((OlapObjectRef)oKey).clone();
         clone.put(oKeyClone, oVal);
      }
      return clone;
   }

}
