/*
 * A catalog measure: object data plus a data type, SQL expressions and aggregations. clone copies
 * all three deeply, and getAggregationLabel supplies the line that OlapObjectData.getHint adds
 * when HINT_AGGREGATION is requested. getDataTypeLabel is not overridden here, so HINT_DATATYPE
 * adds nothing for a measure.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.UnlocalizedMessage;

public class OlapMeasure extends OlapObjectData implements Cloneable {
   private final static String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Example Corp\n"+
      "5625-DB2\n"+
      "5724-E86\n"+
      "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
      "(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n"+
      "US Government Users Restricted Rights - Use, duplication or \n"+
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   protected OlapDataType m_DataType = new OlapDataType();
   protected OlapSqlExpression[] m_arrSqlExpressions = new OlapSqlExpression[0];
   protected OlapAggregation[] m_arrAggregations = new OlapAggregation[0];

   /**
    * There is no setter; callers change the returned object in place, and the change is visible in
    * this measure.
    */
   public OlapDataType getDataType(){
      return m_DataType;
   }
   public OlapSqlExpression[] getSqlExpressions(){
      return m_arrSqlExpressions;
   }
   public void setSqlExpressions(OlapSqlExpression[] arrSqlExpressions){
      this.m_arrSqlExpressions = arrSqlExpressions;
   }
   public OlapAggregation[] getAggregations(){
      return m_arrAggregations;
   }
   public void setAggregations(OlapAggregation[] arrAggregations){
      this.m_arrAggregations = arrAggregations;
   }

   public Object clone() {
      OlapMeasure clone = (OlapMeasure)super.clone();
      // The data type is cloned too, since sharing it would let edits to the copy's type alter the
      // original.
      clone.m_DataType = (OlapDataType)m_DataType.clone();
      clone.m_arrSqlExpressions = OlapSqlExpression.cloneArray(m_arrSqlExpressions);
      clone.m_arrAggregations = OlapAggregation.cloneArray(m_arrAggregations);
      return clone;
   }

   /**
    * Only the first aggregation's function is shown; with no aggregations the label gets an empty
    * string, so this method never returns null and getHint includes it whenever the aggregation
    * bit is set.
    */
   protected UnlocalizedMessage getAggregationLabel(){
      if (m_arrAggregations.length == 0)
         return new UnlocalizedMessage
            (OLAP.getResourceManager(), "IDS_OlapMeasure_Aggregation", "");
      else
         return new UnlocalizedMessage
            (OLAP.getResourceManager(), "IDS_OlapMeasure_Aggregation",
             m_arrAggregations[0].getFunction()
            );
   }

}
