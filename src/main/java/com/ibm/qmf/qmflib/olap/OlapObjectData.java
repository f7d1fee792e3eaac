/*
 * Adds descriptive catalog metadata (business name, comments, creation and modification time and
 * user, all strings) to the name, schema and server reference it extends. getHint builds a list of
 * localizable labels from a bit mask, calling one label method per bit; the data type and
 * aggregation label methods return null here and are the hooks subclasses such as OlapMeasure
 * override. clone relies on the inherited shallow copy, which suffices because every added field
 * is an immutable String.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.UnlocalizedMessage;

import java.util.Vector;

public class OlapObjectData extends OlapObjectRef implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   /**
    * The HINT constants are distinct powers of two, so they can be ORed into one mask; HINT_NAME |
    * HINT_COMMENTS is 5.
    */
   public static final int HINT_NAME = 1;
   public static final int HINT_BUSINESSNAME = 2;
   public static final int HINT_COMMENTS = 4;
   public static final int HINT_DATATYPE = 8;
   public static final int HINT_AGGREGATION = 16;

   protected String m_strBusinessName;
   protected String m_strComments;
   protected String m_strCreateTime;
   protected String m_strCreator;
   protected String m_strModifyTime;
   protected String m_strModifier;

   public String getBusinessName() {
      return m_strBusinessName;
   }
   public void setBusinessName(String strBusinessName) {
      this.m_strBusinessName = strBusinessName;
   }
   public String getComments() {
      return m_strComments;
   }
   public void setComments(String strComments) {
      this.m_strComments = strComments;
   }
   public String getCreateTime() {
      return m_strCreateTime;
   }
   public void setCreateTime(String strCreateTime) {
      this.m_strCreateTime = strCreateTime;
   }
   public String getCreator() {
      return m_strCreator;
   }
   public void setCreator(String strCreator) {
      this.m_strCreator = strCreator;
   }
   public String getModifyTime() {
      return m_strModifyTime;
   }
   public void setModifyTime(String strModifyTime) {
      this.m_strModifyTime = strModifyTime;
   }
   public String getModifier() {
      return m_strModifier;
   }
   public void setModifier(String strModifier) {
      this.m_strModifier = strModifier;
   }

   public UnlocalizedMessage getNameLabel(){
      // The label object is built even when the name is null, so getHint never drops it; the
      // business name and comments labels behave the same way.
      return new UnlocalizedMessage
         (OLAP.getResourceManager(), "IDS_OlapObjectData_NameLabel", m_strName);
   }
   public UnlocalizedMessage getBusinessNameLabel(){
      return new UnlocalizedMessage
         (OLAP.getResourceManager(), "IDS_OlapObjectData_BusinessNameLabel", m_strBusinessName);
   }
   public UnlocalizedMessage getCommentsLabel(){
      return new UnlocalizedMessage
         (OLAP.getResourceManager(), "IDS_OlapObjectData_CommentsLabel", m_strComments);
   }

   protected UnlocalizedMessage getDataTypeLabel(){
      return null;
   }
   protected UnlocalizedMessage getAggregationLabel(){
      return null;
   }

   /**
    * Labels come out in a fixed order (name, business name, comments, data type, aggregation)
    * whatever the mask, and null labels are skipped. Example: mask 5 sets bits 1 and 4, giving a
    * two-element array of the name and comments labels; mask 0, or 32 alone, gives an empty array.
    */
   public UnlocalizedMessage[] getHint(int eMask){
      Vector vector = new Vector();
      if ( (eMask & HINT_NAME) != 0){
         UnlocalizedMessage lbl = getNameLabel();
         if (lbl != null)
            vector.addElement(lbl);
      }
      if ( (eMask & HINT_BUSINESSNAME) != 0){
         UnlocalizedMessage lbl = getBusinessNameLabel();
         if (lbl != null)
            vector.addElement(lbl);
      }
      if ( (eMask & HINT_COMMENTS) != 0){
         UnlocalizedMessage lbl = getCommentsLabel();
         if (lbl != null)
            vector.addElement(lbl);
      }
      if ( (eMask & HINT_DATATYPE) != 0){
         UnlocalizedMessage lbl = getDataTypeLabel();
         if (lbl != null)
            vector.addElement(lbl);
      }
      if ( (eMask & HINT_AGGREGATION) != 0){
         UnlocalizedMessage lbl = getAggregationLabel();
         if (lbl != null)
            vector.addElement(lbl);
      }
      // Copying the Vector into an exact-size array makes the result length equal the number of
      // labels found, and the result is never null.
      UnlocalizedMessage[] hint = new UnlocalizedMessage[vector.size()];
      vector.copyInto(hint);
      return hint;
   }

   public Object clone() {
      // OlapObjectRef.clone declares no checked exception, which lets this and the subclass clone
      // methods call super.clone without a try block.
      return super.clone();
   }

}
