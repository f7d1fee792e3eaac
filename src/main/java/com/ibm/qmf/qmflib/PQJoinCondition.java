/*
 * Holds one equality join between two columns, keeping each side both as an alias and column name
 * and as one enquoted field text built by the session's server info. Fields can come from a full
 * column name, from a column object, or from a loaded record whose type codes pick side 1 or 2.
 * Every one of these paths ends in the alias-and-column setter, so the three forms of a side stay
 * in step. The condition renders as "field1 = field2" and also carries two transient table indices
 * that package code sets.
 */
package com.ibm.qmf.qmflib;

public final class PQJoinCondition extends ObjectWithQMFSession implements Cloneable
{
   String m_strField1;
   String m_strField2;
   
   String m_strAlias1;
   String m_strAlias2;
   String m_strCol1;
   String m_strCol2;
        

	/**
	 * Used by the constructor that loads the condition from a PQString.
	 */
   private PQJoinCondition(QMFSession session)
	{
	   super(session);
	}

   
   public PQJoinCondition(QMFSession session, String strField1, String strField2)
   {
      super(session);
      this.setField1(strField1);
      this.setField2(strField2);
   }
   
   public PQJoinCondition(QMFSession session, PQDbColumn column1, PQDbColumn column2)
   {
      super(session);
      this.setField1(column1);
      this.setField2(column2);
   }
   
   /**
    * Starts with every field null and fills them from the record; a side whose type code is absent
    * from the record stays null.
    */
   public PQJoinCondition(QMFSession session, String[] strarrData, int[] iarrDataTypes)
   {
      this(session);
      loadFromPQString(strarrData, iarrDataTypes);
   }
   
   
   public Object clone()
   {
      try
      {
         return super.clone();
      }
      catch (CloneNotSupportedException cloneNotSupportedException)
      {
         throw new InternalError();
      }
   }
   
   public final String getField1()
   {
      return m_strField1;
   }

   public final String getField2()
   {
      return m_strField2;
   }

   public final void setField1(String field1)
   {
      // The server info splits the full name into alias and column; an empty alias part is
      // rejected with IllegalArgumentException before any field changes.
      String[] arr = m_session.getUserServerInfo().parseFullColumnName(field1);
      if (arr[0].length() == 0)
         throw new IllegalArgumentException();
      setField1(arr[0], arr[1]);
   }
   
   final void setField1(String alias, String col){
      m_strAlias1 = alias;
      m_strCol1 = col;
      // The quoted field is always rebuilt from the alias and column just stored, so m_strField1
      // cannot drift from m_strAlias1 and m_strCol1.
      m_strField1 = m_session.getUserServerInfo().enquoteColumnName(m_strAlias1, m_strCol1);
   }
   
   final void setField1(PQDbColumn column){
      setField1(column.getTabAlias(), column.getColName());
   }

   public final void setField2(String field2)
   {
      String[] arr = m_session.getUserServerInfo().parseFullColumnName(field2);
      if (arr[0].length() == 0)
         throw new IllegalArgumentException();
      setField2(arr[0], arr[1]);
   }
   
   final void setField2(String alias, String col){
      m_strAlias2 = alias;
      m_strCol2 = col;
      // Same rebuild as for side 1, keeping m_strField2 in step with its alias and column.
      m_strField2 = m_session.getUserServerInfo().enquoteColumnName(m_strAlias2, m_strCol2);
   }
   
   final void setField2(PQDbColumn column){
      setField2(column.getTabAlias(), column.getColName());
   }

   public final void loadFromPQString(String[] strarrData, int[] iarrDataTypes)
   {
      for (int i = 0; i < iarrDataTypes.length; i++)
      {
         // Type code 1152 sets side 1 and 1153 sets side 2; other codes are skipped, and a
         // repeated code overwrites the earlier value.
         switch (iarrDataTypes[i])
         {
         case 1152 :
            setField1(strarrData[i].trim());
            break;
         case 1153 :
            setField2(strarrData[i].trim());
            break;
         }
      }
   }

   public final String getSQLString()
   {
      return m_strField1 + " = " + m_strField2;
   }
   
   public final String getOutString()
   {
	    StringBuffer sbRet = new StringBuffer();
	    sbRet.append(m_strField1).append(" = ").append(m_strField2);
	   
	    return sbRet.toString();
   }
   
   protected final String[] getAllData()
   {
      return new String[]{m_strField1, m_strField2};
   }
   
   public final String getField1ColName(){
      return m_strCol1;
   }
   
   public final String getField2ColName(){
      return m_strCol2;
   }
   
   public final String getField1Alias(){
      return m_strAlias1;
   }
   
   public final String getField2Alias(){
      return m_strAlias2;
   }


   /**
    * Transient, so Java serialization leaves these out and they read back as 0; they change only
    * through the package-private setters below.
    */
   transient int    m_iUpTableIndex   = 0;
   transient int    m_iDownTableIndex = 0;

   public final int getUpTableIndex()
   {
      return m_iUpTableIndex;
   }

   public final int getDownTableIndex()
   {
      return m_iDownTableIndex;
   }

   final void  setUpTableIndex(int iIndex)
   {
      m_iUpTableIndex = iIndex;
   }

   final void  setDownTableIndex(int iIndex)
   {
      m_iDownTableIndex = iIndex;
   }
   
   
   final boolean dependsOnTable(PQTable tab){
      String curr = tab.getAlias(); 
      // True when the table's alias matches either side's alias; String.equals makes the match
      // exact and case-sensitive.
      return curr.equals(this.getField1Alias()) || curr.equals(this.getField2Alias());
   }
}
