package com.ibm.qmf.qmflib;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.struct.ExtendedString;

/**
 * QMF form column.
 */
public class QMFFormColumn extends ObjectWithQMFSession implements QMFLoadable, QMFFormEditCodeContainer,
		VarTextUpdaterSource, LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants,
		QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable
{
	private transient QMFFormEditCode m_qfecDetailEditCode;
	private int m_iPrecision = 0;
	QMFFormAcrossIndex m_AcrossContextId;
	QMFFormColumnDataHolder[][] m_arrData = null;
	QMFFormColumnDataHolder[][] m_arrAcrossData = null;
	QMFFormColumnDataHolder m_CurrentValue = null;
	static final String[] m_strEmptyResult = {""};

/**
 * Detailer for "no details" value.
 */
private final class EmptyDetailer extends QMFFormColumnDetailerBase
					implements QMFFormColumnDetailer, QMFFormColumnAcrossDetailer
{
	/**
	 * The shared one-element array holding an empty string is returned; callers must not change
	 * it, because every column uses the same array.
	 */
	public String[] generateDetails()
		{ return(m_strEmptyResult); }
	
	public String[] generateBreaks(int iBreak)
		{ return(m_strEmptyResult); }

	/**
 	* @see QMFFormColumnDetailerBase#generateRawDetails()
 	*/
	public QMFFormColumnDataHolder generateRawDetails() {
		// Raw detail and raw break values are null when there are no details.
		return null;
	}

	/**
	 * @see QMFFormColumnDetailerBase#generateRawBreaks(int)
	 */
	public QMFFormColumnDataHolder generateRawBreaks(int i) {
		return null;
	}
}

/**
 * Abstract implementation of QMFFormColumnAcrossDetailer.
 * 
 * Implements all methods which can be generated from the pure generateDetails
 * and generateRawDetails methods.
 */
private abstract class QMFFormColumnAcrossDetailerBase implements QMFFormColumnAcrossDetailer
{
	public abstract String[] generateDetails();
	
	public ExtendedString[] generateExDetails()
	{
	return ExtendedString.makeExtStringArray(generateDetails());
	}

	public abstract QMFFormColumnDataHolder generateRawDetails();
	
	/**
	 * Breaks in the across context are the same as details.
	 */ 
	public final String[] generateBreaks(int iBreak)
	{
	// In the across context a break value is the same as the detail value, so breaks, raw breaks
	// and expressions all delegate to the detail methods.
	return generateDetails();
	}
	
	public final ExtendedString[] generateExBreaks(int iBreak)
	{
	return generateExDetails();
	}
     
	/**
	 * @see QMFFormColumnDetailerBase#generateRawBreaks(int)
	 */
	public QMFFormColumnDataHolder generateRawBreaks(int iBreak) {
		return generateRawDetails();
	}
	
	/**
	 * @see QMFFormColumnDetailerBase#generateRawExpression(int)
	 */	
	  public QMFFormColumnDataHolder generateRawExpression(int i)
	  {
		  return generateRawDetails();
	  }

	/**
	 * @see QMFFormColumnDetailerBase#generateExpression(int)
	 */
	public String generateExpression(int i)
	{
	  // The expression value is the first line of the formatted details.
	  return generateDetails()[0];
	}	  
}

/**
 * Default QMFFormColumnDetailer class.
 *
 */
private final class DefinitionDetailer extends QMFFormColumnDetailerBase
{
	public QMFFormColumnDataHolder generateRawBreaks(int i)
	{
		// Raw breaks return the current value while text breaks are always empty, so the raw and
		// text forms differ here.
		return m_CurrentValue;
	}
	public String[] generateBreaks(int i)
		{
		return(m_strEmptyResult);
		}
		
	public ExtendedString[] generateExBreaks(int i)
	{
	return ExtendedString.makeExtStringArray(generateBreaks(i));
	}
}
/**
 * Default across detailer class.
 * Returns value, as it is stored in the column.
 */
private final class StandardAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		{
		// Formats the stored current value with the column's detail edit code.
		return(m_qfecDetailEditCode.format(m_CurrentValue));
		}
	/**
 	* @see QMFFormColumnDetailerBase#generateRawDetails()
 	*/
	  public QMFFormColumnDataHolder generateRawDetails() 
	  {
		return m_CurrentValue;
	 	}
}

/**
 * SUM across data detailer class.
 * This class uses precalculated SUM
 * returns it as result.
 */

private final class SumAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		 {
			// Across data is indexed by the first entry of the current across index. Slot 0 holds
			// the sum, 1 the cumulative sum, 2 the sum of squares, 3 the first value, 4 the last,
			// 5 the minimum, 6 the maximum, 7 the count, 8 the percentage base and 9 the OLAP
			// value.
			return(m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0]));
		 }

	/**
	* @see QMFFormColumnDetailerBase#generateRawDetails()
	*/
	 public QMFFormColumnDataHolder generateRawDetails() 
	 {
		return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0];
	 }
}

/**
 * AVERAGE across data detail class.
 * Uses the precalculated SUM and count, calculates
 * average by formula avg = sum/n.
 */
private final class AverageAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
	{
	QMFFormColumnDataHolder qfTmpData = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7];
	QMFFormColumnDataHolder res = QMFFormColumnDataHolder.getNumericInstance(m_session);
	// The sum is copied into a new numeric holder so that the division never changes the stored
	// across sum. For example, sum 10 and count 4 give 2.5 at the column precision.
	res.copyFrom(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getActiveHolder());
      
	// The count comes from slot 7; what the division does with a zero count is left to the holder.
	res.doDivide(qfTmpData.getIntValue(), m_iPrecision);
	return (m_qfecDetailEditCode.format(res));
	}
	
    /**
     * @see QMFFormColumnDetailerBase#generateRawDetails()
     */
    public QMFFormColumnDataHolder generateRawDetails()
    {
		QMFFormColumnDataHolder qfTmpData = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7];
		QMFFormColumnDataHolder res = QMFFormColumnDataHolder.getNumericInstance(m_session);
		res.copyFrom(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getActiveHolder());
      
		res.doDivide(qfTmpData.getIntValue(), m_iPrecision);
		return res;
   	}
}

/**
 * MIN across data detailer
 * Uses a precalculated minimum value.
 */
private final class MinAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][5]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][5];
  	}
}

/**
 * MAX across data detailer.
 */
private final class MaxAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][6]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][6];
	}
}

/**
 * FIRST across data detailer.
 */
private final class FirstAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][3]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][3];
	}
}

/**
 * LAST across data detailer.
 */
private final class LastAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	public String[] generateDetails()
		  {
			return (m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][4]));
		  }

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][4];
	}
}

/**
 * STDEV across data detailer.
 * Calculates standard deviation by using next formula:
 * sqrt((n*sum(x^2)-sum(x)^2)/(n*(n-1)))
 */               
private final class StdevAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{   
	private ArithmeticableNumber sumX, sumY;
	int count;        
	   
	/**
	 * One result holder per detailer is reused on every call, so each call overwrites the result
	 * returned by the previous call.
	 */
	QMFFormColumnDataHolder result = QMFFormColumnDataHolder.getNumericInstance(m_session);

	private final void calculateStdev()
		{
		// calculation:
		// sqrt((n*x2-x1^2)/n/(n-1)),
		// x2 = sum(x^2)
		// x1 = sum(x)
		// n  = count of x
		if (count>1)
			{
			// Uses the variance form (n*sum(x^2) - sum(x)^2) / (n*(n-1)), so only the count and
			// the precalculated sums are needed, not the values. For x = 2, 4, 6: n=3, sum=12, sum
			// of squares=56; (3*56 - 144)/(3*2) = 4, stdev = 2.
			sumX=sumX.square();
			// sumX holds sum(x) and sumY holds sum(x^2); from here on both are reused as working
			// values, so they are reloaded from the across data before every call.
			sumY=sumY.multiply(count);
			sumY=sumY.subtract(sumX);
			sumY=sumY.divide(count, m_iPrecision);
			sumY=sumY.divide(count-1, m_iPrecision);
			sumY=sumY.sqrt();
			result.setValue(sumY);
			}
		else if (count==1) result.setValue(0L);
		else result.setNull();
		// Runs on every branch, so the shared result holder has unknown metadata whether it holds
		// a value, zero or null.
		result.setMetaDataToUnknown();
		}
	

	public String[] generateDetails()
	  {
		count = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7].getIntValue();
		sumX = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getNumericValue();
		sumY = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][2].getNumericValue();
		calculateStdev();
		return m_qfecDetailEditCode.format(result);
	  }
     
	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
		count = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7].getIntValue();
		sumX = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][0].getNumericValue();
		sumY = m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][2].getNumericValue();
		calculateStdev();
		return result;
	  }
}

/**
 * Across count detailer.
 */
private final class CountAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	QMFFormEditCodeConstantContainer countECContainer=null;
	QMFFormEditCode countEC=null;
	QMFFormEditCodeConstantContainer expcountECContainer=null;
	QMFFormEditCode expcountEC=null;
		
	public CountAcrossDetailer()
	{
		super();
		// Count is always formatted as a whole number with a fixed edit code, independent of the
		// column's own detail edit code.
		countECContainer=new QMFFormEditCodeConstantContainer(getColumnWidth(), -13, m_session);
		countEC=new QMFFormEditCode(countECContainer);
		expcountECContainer=new QMFFormEditCodeConstantContainer(getColumnWidth(), -13, m_session);
		expcountEC=new QMFFormEditCode(expcountECContainer);
		try
		{  
			countEC.setEditCode(27);
			countEC.setScale(0);
			countEC.prepare();
			expcountEC.setEditCode(27);
			expcountEC.setScale(0);
			expcountEC.prepare(); 
		}
		catch(QMFFormException e) { }
	}

	public String[] generateDetails()
	{
	return  countEC.format (m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7]);
	}
	
	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
			return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][7];
	}
}

/**
 * Calculates percentage for across column.
 */
private abstract class xPctAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	ArithmeticableNumber numerator;
	ArithmeticableNumber denominator;
	
	/**
	 * As in the stdev detailer, one result holder is shared by all calls.
	 */
	QMFFormColumnDataHolder result = QMFFormColumnDataHolder.getNumericInstance(m_session);
	
	final void calculateSuperTotal( int column )
		{
			// The super total is read at the all-zero across index of the same depth as the
			// current context, from row 0 of the given column.
			QMFFormAcrossIndex supertotal  = QMFFormAcrossIndex.getZeroIndex( getAcrossContextId().getIndexArray().length);
			QMFFormColumnAcrossDataHolder holder = (QMFFormColumnAcrossDataHolder)m_arrData[0][column];
			
			denominator = holder.getNumericValue( supertotal );
		}	
		
	final void calculatePct() 
	{
      if ((numerator != null)&&(denominator != null))
      {
        // Multiplies before dividing, so 25 over 200 gives 12.5 at the column precision. The
        // multiply and divide results are assigned back to numerator, so callers reload it before
        // each call.
        numerator = numerator.multiply(100L);
        numerator = numerator.divide(denominator, m_iPrecision );

        result.setValue(numerator);
	  }
      else
        result.setNull();
    }

}

/**
 * Returns PCT (DETAIL) in the across context.
 */
private final class PctAcrossDetailer extends xPctAcrossDetailer
{
	public String[] generateDetails()
		{
		numerator =m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
		// Row 0 of the across data is used as the denominator, so each across value is shown as a
		// percentage of that first entry.
		denominator =m_arrAcrossData[0][8].getNumericValue();
     	
		// A value with no base prints "**" instead of a number. generateRawDetails has no such
		// branch and gives a null result in this case.
		if( (denominator == null) && (numerator != null) )
			return new String[] { "**" };
			
    	calculatePct();

    	return(m_qfecDetailEditCode.format(result));
		}

	/**
	 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 */
	public QMFFormColumnDataHolder generateRawDetails() 
	{
		numerator =m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][8].getNumericValue();
		denominator =m_arrAcrossData[0][8].getNumericValue();
		calculatePct();
    	return result;
   	}
}

/**
 * Calculates CASUM.
 */
private final class CSumAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	  public String[] generateDetails()
	  	{
		return(m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1]));
	  	}

	  /**
	   * @see QMFFormColumnDetailerBase#generateRawDetails()
	   */
	  public QMFFormColumnDataHolder generateRawDetails() 
	  {
		return m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][1];
	  }
	}

/**
 * Calculates OLAP data.
 */
private final class OlapAcrossDetailer extends QMFFormColumnAcrossDetailerBase
{
	  public String[] generateDetails()
	  	{
		return(m_qfecDetailEditCode.format(m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][9]));
	  	}

		/**
		 * @see QMFFormColumnDetailerBase#generateRawDetails()
	 	*/
		public QMFFormColumnDataHolder generateRawDetails() {
			return (m_arrAcrossData[m_AcrossContextId.getIndexArray()[0]][9]);
	  	}

}
}
