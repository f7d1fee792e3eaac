package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.StringUtils;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Container of all data which is to be used by <i>Chart</i> for graph
 * creation. 
 * <p>
 * Application can set new data by calling the following methods:
 * <ul><li><i>setCategoryAxisLabel(String)</i></li>
 *     <li><i>setCategoryLabelVector(Vector)</i></li>
 *     <li><i>setNegStackedColumnSum(double[])</i></li>
 *     <li><i>setPosStackedColumnSum(double[])</i></li>
 *     <li><i>setStackedColumnMax(double)</i></li>
 *     <li><i>setStackedColumnMin(double)</i></li>
 *     <li><i>setStackedLineInput(double[])</i></li>
 *     <li><i>setStackedLineInputMax(double)</i></li>
 *     <li><i>setStackedLineInputMin(double)</i></li>
 *     <li><i>setValueAxisLabel(String)</i></li>
 *</ul>
 *
 * <p>
 * Application can fill the contents of this class by calling any of
 * the following methods:
 * <ul>
 * <li><i>addCategoryLabel</i></li>
 * <li><i>addGraphTitle</i></li>
 * <li><i>addSeries</i></li>
 * <li><i>addSeriesData</i></li>
 * <li><i>addSeriesName</i></li>
 * <li><i>createStructures</i></li>
 * <li><i>finalizeDataAdding</i></li>
 * <li><i>recalculateMinMax</i></li>
 * <li><i>removeExtraNulls</i></li>
 * <li><i>setYMax</i></li>
 * <li><i>setYMin</i></li>
 * </ul>
 *
 * <p>
 * Class relations:
 * <ul>
 * <li>Used by <i>Chart</i></li>
 * </ul>
 */
public class Data
{

    private static final String COPYRIGHT_NOTICE =
    	"Licensed Materials - Property of Acme" 		+ '\n' +
    	"5625-DB2"                             		+ '\n' +
    	"5724-E86"                             		+ '\n' +
    	"(c) Copyright Acme 1999, 2004  "      + "All Rights Reserved." 	+ '\n' +
    	"(c) Copyright Northwind Labs 1999 - 2004  "   	+ "All Rights Reserved. " + '\n' +
    	"US Government Users Restricted Rights - Use, duplication or " + '\n' +
		"disclosure restricted by GSA ADP Schedule Contract with Acme.";

	/**
	 * Each element is one series Vector: element 0 holds the series name, elements 1..n hold its
	 * Double values, where a value may be null.
	 */
	private Vector data = new Vector();
    /**
     * One flag per series, set to true by addSeriesData once a value parses. removeExtraNulls
     * reads it, so it must be sized by createStructures before either is used.
     */
    boolean [] m_barrDataAreNotNull;
    /**
     * These start at the opposite infinities so that the first value sets both bounds.
     * recalculateMinMax turns bounds left infinite into 0.
     */
    private double yMin = Double.POSITIVE_INFINITY;
    private double yMax = Double.NEGATIVE_INFINITY;
    private double[] stackedLineInput;
    private double stackedLineInputMax = 0.0;
    private double stackedLineInputMin = 0.0;
    private double stackedColumnMax = 0.0;
    private double stackedColumnMin = 0.0;
    private double[] posStackedColumnSum;
    private double[] negStackedColumnSum;
    private String valueAxisLabel = "";
    private Vector categoryLabelVector;
    private String graphTitle = "";
    private String categoryAxisLabel = "";
    private final Chart m_grapp;
    /**
     * Characters a category label may hold to be reformatted as a number under the "ARE"
     * localization.
     */
    private static final String strDigChars = "0123456789., ";
	private double[] m_adLabelsAsNumerics = null;
	private double m_dMaxLabel = Double.NEGATIVE_INFINITY;
	private double m_dMinLabel = Double.POSITIVE_INFINITY;

 /**
  * Constructor.
  *
  * @param  grapp <i>Chart</i> which uses this instance of Data.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   ...
  * </pre>
  */
    public Data(Chart grapp)
    {
        m_grapp = grapp;
    }

 /**
  * Appends all tokens from comma delimited string to category labels vector.
  * To create a comma delimited string for <i>strCategoryLabels</i> just
  * append the label to the string and label deliming comma.
  * For instance, category labels for 3 categoryes may look like:
  *	<i>"1st category, 2nd category, another category"</i>
  *
  * @param  strCategoryLabels  comma delimited string containing all category
  *							   labels.
  *
  * @sexample
  * <pre>
  *   ...
  *   String strCategoryLabels = "1st category, 2nd category, another category";
  *	  Data data = new Data(m_grapp);
  *   data.addCategoryLabels(strCategoryLabels);
  *   ...
  * </pre>
  */
    public void addCategoryLabels(String strCategoryLabels)
    {
        // Tokens are not trimmed, so "a, b" yields the labels "a" and " b". This replaces any
        // earlier labels rather than appending to them.
        StringTokenizer st = new StringTokenizer(strCategoryLabels, ",");
        categoryLabelVector = new Vector(st.countTokens());
        while(st.hasMoreTokens())
            addCategoryLabel(st.nextToken());
    }

 /**
  * Sets the graph title.
  *
  * @param  strTitle  title of a graph.
  *
  * @sexample
  * <pre>
  *   ...
  *   String strTitle = "SuperBowl Victories";
  *	  Data data = new Data(m_grapp);
  *   data.addGraphTitle(strTitle);
  *   ...
  * </pre>
  */
    public void addGraphTitle(String strTitle)
    {
        graphTitle = strTitle;
    }


 /**
  * Appends a new series.
  * <p>
  * Series values are delimited by commas.
  * <p> For instance, series of values
  *		<i>3, 5, 2.5, 2</i> 
  * may look like:
  *		<i>"3,5,2.5,2"</i> 
  *
  * @param  strSeriesName      series name.
  * @param  strSeriesDataList  comma delimited string containing series values.
  *
  * @sexample
  * <pre>
  *  String strSeriesName = "super five";
  *  String strSeriesDataList = "1945,1972,1973,1975,1979,1982,1983,1988";
  *  ...
  * 	Data data = new Data(m_grapp);
  *     ...
  *   data.addSeries(strSeriesName, strSeriesDataList);
  * 
  * </pre>
  */
    public void addSeries(String strSeriesName, String strSeriesDataList)
    {
        StringTokenizer stringtokenizer = new StringTokenizer(strSeriesDataList, ",");
        Vector vector = new Vector(stringtokenizer.countTokens() + 1);
        int i = 0;
        double temp = 0.0;
        // The three sum arrays are sized from the first series added. A later series with more
        // values runs past their end with an ArrayIndexOutOfBoundsException.
        if(stackedLineInput == null)
        {
        	stackedLineInput = new double[stringtokenizer.countTokens()];
			for(int j=0; j< stackedLineInput.length; j++)
			{				
				stackedLineInput[j]=0.0;
			}
        }
        if(posStackedColumnSum == null)
        {
        	posStackedColumnSum = new double[stringtokenizer.countTokens()];
			for(int k=0; k< posStackedColumnSum.length; k++)
			{				
				posStackedColumnSum[k]=0.0;
			}
        }
        if(negStackedColumnSum == null)
        {
        	negStackedColumnSum = new double[stringtokenizer.countTokens()];
			for(int l=0; l< negStackedColumnSum.length; l++)
			{				
				negStackedColumnSum[l]=0.0;
			}
        }
        vector.addElement(strSeriesName);
        Double double1;
        // The value is appended as the loop's update step, which runs only after the body has
        // parsed double1.
        for(; stringtokenizer.hasMoreTokens(); vector.addElement(double1))
        {
            double1 = StringUtils.decodeDouble(stringtokenizer.nextToken());
            double d = double1.doubleValue();
            if(d > yMax)
                yMax = d;
            if(d < yMin)
                yMin = d;
			// Running total across all series at point i. For example, series "1,2" and then
			// "3,-1" give the totals 4 and 1.
			stackedLineInput[i] += d;
            if(stackedLineInput[i] > stackedLineInputMax)
                stackedLineInputMax = stackedLineInput[i];
            if(stackedLineInput[i] < stackedLineInputMin)
                stackedLineInputMin = stackedLineInput[i];
            // Zero counts toward the negative sum. That leaves both sums unchanged either way.
            if(d > 0.0)
                posStackedColumnSum[i] += d;
            else
                negStackedColumnSum[i] += d;
            i++;
        }

        data.addElement(vector);
    }

 /**
  * Returns category axis label for the current chart.
  *
  * @return  category axis label.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   String categoryAxisLabel = data.getCategoryAxisLabel();
  *   ...
  * </pre>
  */
    public String getCategoryAxisLabel()
    {
        return categoryAxisLabel;
    }

 /**
  * Gets the appropriate categoty label string with the specified index
  *
  * @param index Index of the element.
  *
  * @return appropriate category label.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   String label = data.getCategoryLabel(1);
  *   ...
  * </pre>
  */
	public String getCategoryLabel(int index) {
		return (String)categoryLabelVector.elementAt(index);
	}

 /**
  * Queries category label count.
  *
  * @return  number of category labels.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   int count = data.getCategoryLabelCount();
  *   ...
  * </pre>
  */
	public int getCategoryLabelCount() {
		return categoryLabelVector.size();
	}


 /**
  * Queries the categories labels vector.
  *
  * @return the categories labels vector.
  */
    private Vector getCategoryLabelVector()
    {
        return categoryLabelVector;
    }

 /**
  * Queries the graph title.
  *
  * @return the graph title.
  *
  * @sexample
  * <pre>
  *   ...
  *     Data data = new Data(m_grapp);
  *     String graphTitle =     data.getGraphTitle();
  *     ...
  * </pre>
  */
    public String getGraphTitle()
    {
        return graphTitle;
    }

 /**
  * Queries negative stacked column summary.
  *
  * @return  summary of all negative values in stacked column.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double[] doubleArr = data.getNegStackedColumnSum();
  *   ...
  * </pre>
  */
    public double[] getNegStackedColumnSum()
    {
        return negStackedColumnSum;
    }

 /**
  * Queries positive stacked column summary.
  *
  * @return positive stacked column summary.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double[] doubleArr = data.getPosStackedColumnSum();
  *   ...
  * </pre>
  */
    public double[] getPosStackedColumnSum()
    {
        return posStackedColumnSum;
    }

 /**
  * Queries the number of series in a Vector.
  *
  * @return series count.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   int count = data.getSeriesCount();
  *   ...
  * </pre>
  */
    public int getSeriesCount()
    {
        return data.size();
    }

 /**
  * Returns series data as numeric value with the specified index
  * from series and element with the specified index from this series
  *
  * @param seriesIndex index of series.
  * @param dataIndex index of element in serie.
  *
  * @return series data as Double.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   Double value = data.getSeriesData(whichSeries, dataIndex);
  *   ...
  * </pre>
  */
	public Double getSeriesData(int seriesIndex, int dataIndex) {
		Vector series = (Vector)data.elementAt(seriesIndex);
		return (Double)series.elementAt(dataIndex);
	}


 /**
  * Queries series data value.
  *
  * @param    seriesIndex  index for appropraite series.
  * @param    dataIndex    index for series data.
  * @param    defaultValue value returned when the series data is null.
  *
  * @return the series data value, or <i>defaultValue</i> if it is null.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double d = data.getSeriesData(5, 10, 0.0);
  *   ...
  * </pre>
  */
    public double getSeriesData(int seriesIndex, int dataIndex, double defaultValue)
    {
        Vector series = (Vector)data.elementAt(seriesIndex);
        Double seriesData = (Double)series.elementAt(dataIndex);

        if (seriesData == null)
        	return defaultValue;
        else
            return seriesData.doubleValue();
    }

 /**
  * Queries dataset data length, taken from the first series.
  *
  * @return number of data values in the first series, or 0 if there
  * are no series.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   int count = data.getSeriesDataCount();
  *   ...
  * </pre>
  */
    public int getSeriesDataCount()
    {
        // The minus one leaves out the series name held at element 0.
        if(data.size() > 0)
            return ((Vector)data.elementAt(0)).size() - 1;
        else
            return 0;
    }

 /**
  * Returns series name with the specified <i>seriesIndex</i>.
  *
  * @return series name
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   String seriesName = data.getSeriesName(10);
  *   ...
  * </pre>
  */
    public String getSeriesName(int seriesIndex)
    {
        return (String)((Vector)data.elementAt(seriesIndex)).elementAt(0);
    }

 /**
  * Queries maximum stacked column value.
  *
  * @return maximum stacked column value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double max = data.getStackedColumnMax();
  *   ...
  * </pre>
  */
    public double getStackedColumnMax()
    {
        return stackedColumnMax;
    }

 /**
  * Queries minimum stacked column value.
  *
  * @return minimum stacked column value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double min = data.getStackedColumnMin();
  *   ...
  * </pre>
  */
    public double getStackedColumnMin()
    {
        return stackedColumnMin;
    }

 /**
  * Queries stacked line input values.
  *
  * @return sums of all series values at each data point.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double[] x = data.getStackedLineInput();
  *   ...
  * </pre>
  */
    public double[] getStackedLineInput()
    {
        return stackedLineInput;
    }

 /**
  * Queries maximum stacked line input value
  *
  * @return maximum stacked line input . 
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double max = data.getStackedLineInputMax();
  *   ...
  * </pre>
  */
    public double getStackedLineInputMax()
    {
        return stackedLineInputMax;
    }

 /**
  * Queries minimum stacked line input value
  *
  * @return minimum stacked line input
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double min = data.getStackedLineInputMin();
  *   ...
  * </pre>
  */
    public double getStackedLineInputMin()
    {
        return stackedLineInputMin;
    }

 /**
  * Queries value axis label.
  *
  * @return value axis label.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   String label = data.getValueAxisLabel();
  *   ...
  * </pre>
  */
    public String getValueAxisLabel()
    {
        return valueAxisLabel;
    }

 /**
  * Queries maximum dataset value.
  *
  * @return maximum dataset value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double max = data.getYMax();
  *   ...
  * </pre>
  */
    public double getYMax()
    {
        return yMax;
    }

 /**
  * Queries minimum dataset value.
  *
  * @return minimum dataset value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double min = data.getYMin();
  *   ...
  * </pre>
  */
    public double getYMin()
    {
        return yMin;
    }


    /**
  * Sets new category axis label.
  *
  * @param  categoryAxisLabel new category axis label.
  *
  * @sexample
  * <pre>
  *   ...
  *   String label = "supplies";
  *   Data data = new Data(m_grapp);
  *   data.setCategoryAxisLabel(label);
  *   ...
  * </pre>
  */
    public void setCategoryAxisLabel(String categoryAxisLabel)
    {
        this.categoryAxisLabel = categoryAxisLabel;
    }

 /**
  * Sets new category labels vector.
  *
  * @param  categoryLabelVector istance of a Vector class were all
	*	category labels are saved.
  *
  * @sexample
  * <pre>
  *   ...
  *   Vector labelsVector = new Vector( ... )
  *   labelsVector.addElement( "first category label" )
  *   labelsVector.addElement( "second category label" )
  * 	...
  * 	labelsVector.addElement( "last category label" )
  * 	Data data = new Data(m_grapp);
  *   data.setCategoryLabelVector(labelsVector);
  *   ...
  * </pre>
  */
    public void setCategoryLabelVector(Vector categoryLabelVector)
    {
        this.categoryLabelVector = categoryLabelVector;
    }

 /**
  * Sets negative stacked column summary.
  *
  * @param  negStackedColumnSum negative stacked column summary.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.setNegStackedColumnSum(negSums);
  *   ...
  * </pre>
  */
    public void setNegStackedColumnSum(double[] negStackedColumnSum)
    {
        this.negStackedColumnSum = negStackedColumnSum;
    }

 /**
  * Sets positive stacked column summary.
  *
  * @param posStackedColumnSum positive stacked column summary.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.setPosStackedColumnSum(posSums);
  *   ...
  * </pre>
  */
    public void setPosStackedColumnSum(double[] posStackedColumnSum)
    {
        this.posStackedColumnSum = posStackedColumnSum;
    }

 /**
  * Sets maximum stacked column value.
  *
  * @param  stackedColumnMax new maximum stacked column value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.setStackedColumnMax(max);
  *   ...
  * </pre>
  */
    public void setStackedColumnMax(double stackedColumnMax)
    {
        this.stackedColumnMax = stackedColumnMax;
    }

 /**
  * Sets minimum stacked column value.
  *
  * @param  stackedColumnMin new minimum stacked column value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.setStackedColumnMin(min);
  *   ...
  * </pre>
  */
    public void setStackedColumnMin(double stackedColumnMin)
    {
        this.stackedColumnMin = stackedColumnMin;
    }

 /**
  * Sets new stacked line input values.
  *
  * @param  newStackedLineInput array contains new stacked line input values.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   double[] line = new double[5];
  *   data.setStackedLineInput(line);
  *   ...
  * </pre>
  */
    public void setStackedLineInput(double[] newStackedLineInput)
    {		
        stackedLineInput = newStackedLineInput;
    }

 /**
  * Sets new maximum stacked line input value.
  *
  * @param  stackedLineInputMax new maximum stacked line input value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.setStackedLineInputMax(max);
  *   ...
  * </pre>
  */
    public void setStackedLineInputMax(double stackedLineInputMax)
    {
        this.stackedLineInputMax = stackedLineInputMax;
    }

 /**
  * Sets new minimum stacked line input value.
  *
  * @param  stackedLineInputMin new minimum stacked line input value.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.setStackedLineInputMin(min);
  *   ...
  * </pre>
  */
    public void setStackedLineInputMin(double stackedLineInputMin)
    {
        this.stackedLineInputMin = stackedLineInputMin;
    }

 /**
  * Sets new value axis label.
  *
  * @param  valueAxisLabel new value axis label. 
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.setValueAxisLabel("units");
  *   ...
  * </pre>
  */
    public void setValueAxisLabel(String valueAxisLabel)
    {
        this.valueAxisLabel = valueAxisLabel;
    }

 /**
  * Appends new categody label to the <i>categoryVector</i>.
  * For the "ARE" localization, labels made only of digits, separators
  * and spaces are reformatted with the chart's number format.
  *
  * @param categoryLabel label to add to the <i>categoryVector</i>.
  *
  */
	protected void addCategoryLabel(String categoryLabel) {
		// Only the "ARE" localization reformats labels, and only when every character of the label
		// is a digit, a separator or a space.
		if (m_grapp.getNLSLocalizator().getPrimaryName().equals("ARE")) {
			boolean bAddReformatedValue = true;
			for (int i = 0, len = categoryLabel.length();
				i < len && bAddReformatedValue; i++)
					if (strDigChars.indexOf(categoryLabel.charAt(i)) < 0)
						bAddReformatedValue = false;
			if (bAddReformatedValue){
				double  d = 0.0;
				long    l = 0;
				boolean bD = false;
				boolean bL = false;
				// A label such as "1.5" fails Long parsing but parses as a double. Any parse
				// failure is ignored and leaves the label unchanged.
				try {
					d = Double.valueOf(categoryLabel);
					bD = true;
				} catch (Exception e){}
				try {
					l = Long.parseLong(categoryLabel);
					bL = true;
				} catch (Exception e){}
				// The long form is preferred over the double form so that whole numbers are
				// formatted without a fraction.
				try {
					if (bL)
						categoryLabel = m_grapp.getNumberFormat().format(l);
					else if (bD)
						categoryLabel = m_grapp.getNumberFormat().format(d);
				} catch (Exception e){}
			}
		}
		categoryLabelVector.addElement(categoryLabel);
	}

 /**
  * Sets new minimum dataset value.
  *
  * @param  yMin new minimum dataset value.
  */
    protected void setYMin(double yMin)
    {
        this.yMin = yMin;
    }

 /**
  * Sets new maximum dataset value.
  *
  * @param  yMax new maximum dataset value.
  */
    protected void setYMax(double yMax)
    {
        this.yMax = yMax;
    }

 /**
  * Creates data structures for 'lineCount' lines of data.
  *
  * @param  lineCount number of series to create.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.createStructures(35);
  *   ...
  * </pre>
  */
    protected void createStructures(int lineCount)
    {
        // Clears the category labels and replaces all series with lineCount empty ones.
        // addSeriesName must be called for each series before addSeriesData, because element 0
        // must be the name.
        categoryLabelVector = new Vector();
        data = new Vector(lineCount);
        m_barrDataAreNotNull = new boolean[lineCount];
        for(int i = 0; i < lineCount; i++)
        {
            Vector vector = new Vector();
            data.addElement(vector);
            m_barrDataAreNotNull[i] = false;
        }
    }

 /**
  * Clears the series with the given index and sets its name.
  *
  * @param  seriesIndex index to of the series to be set.
  * @param  seriesName  name to add to the series.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.addSeriesName(10, "TV sets from 01/04/2002");
  *   ...
  * </pre>
  */
    protected void addSeriesName(int seriesIndex, String seriesName)
    {
        Vector dataEl = (Vector)data.elementAt(seriesIndex);
        // Any earlier values are dropped, so the name always ends up at element 0.
        if(dataEl.size() > 0) dataEl.removeAllElements();
        dataEl.addElement(seriesName);
    }

 /**
  * Appends a value to the series with the given index. "null", "-" and
  * unparsable values are stored as null.
  *
  * @param  seriesIndex index of a series to be added.
  * @param  strVal data (ex.: <i>"233"</i>) to add.
  *
  * @sexample
  * <pre>
  *   ...
  *   String value = "1000.00";
  *   Data data = new Data(m_grapp);
  *   data.addSeriesData(10, value);
  *   ...
  * </pre>
  */
	protected void addSeriesData(int seriesIndex, String strVal) {
		Double double1;
		// Lower-casing the value makes "NULL" match as well. The lower-cased text is also what
		// gets parsed.
		strVal = strVal.trim().toLowerCase();
		if("null".equals(strVal) || "-".equals(strVal))
			double1 = null;
		else
			try{
				double1 = StringUtils.decodeDouble(strVal);
				// A series counts as non-null once any value parses; a later unparsable value
				// leaves the flag set.
				m_barrDataAreNotNull[seriesIndex] = true;
				double dblVal = double1.doubleValue();
				if( dblVal > yMax) yMax = dblVal;
				if( dblVal < yMin) yMin = dblVal;
			} catch(NumberFormatException e1) {
				double1 = null;
			}
		Vector series = (Vector)data.elementAt(seriesIndex);
		series.addElement(double1);
	}

 /**
  * Finalizes addition of all data: calculates the stacked line input and
  * the positive and negative stacked column sums from the series values.
  *
  * @sexample
  * <pre>
  *   ...
  *   Data data = new Data(m_grapp);
  *   data.finalizeDataAdding();
  *   ...
  * </pre>
  */
    protected void finalizeDataAdding()
    {
        // The point count is taken from the first series. The inner loop assumes every series has
        // at least as many values.
        int iPointsCount = (data.size() != 0) ?
            ((Vector)data.elementAt(0)).size() - 1 : 0;
        stackedLineInput = new double[iPointsCount];
        for(int i = 0; i < stackedLineInput.length; i++)
            stackedLineInput[i] = 0.0;
        posStackedColumnSum = new double[iPointsCount];
        for(int i = 0; i < posStackedColumnSum.length; i++)
            posStackedColumnSum[i] = 0.0;
        negStackedColumnSum = new double[iPointsCount];
        for(int i = 0; i < negStackedColumnSum.length; i++)
            negStackedColumnSum[i] = 0.0;

        Vector aVector[] = new Vector[data.size()];
        data.copyInto(aVector);
        for(int i = 0; i < iPointsCount; i++)
        {
            for(int j = 0; j < data.size(); j++)
            {
                // The index is shifted by one past the series name. Null values are skipped, so
                // they add nothing to any sum.
                Double ddObj = (Double)aVector[j].elementAt(i + 1);
                if(ddObj != null)
                {
                    double d = ddObj.doubleValue();
                    if(d > 0.0)
                        posStackedColumnSum[i] += d;
                    else
                        negStackedColumnSum[i] += d;
                    stackedLineInput[i] += d;
                }
            }

        }

    }

 /**
  * Recalculates stacked line minimum and maximum and resets infinite
  * dataset bounds to 0.
  */
	protected void recalculateMinMax()
	{
        // This throws if stackedLineInput is empty, so it needs at least one data point. It also
        // must run after the sums are built.
        stackedLineInputMax = stackedLineInput[0];
        stackedLineInputMin = stackedLineInput[0];
		for (int i = 1; i < stackedLineInput.length; i++)
			if (stackedLineInput[i] > stackedLineInputMax)
				stackedLineInputMax = stackedLineInput[i];
			else if (stackedLineInput[i] < stackedLineInputMin)
					stackedLineInputMin = stackedLineInput[i];
        if(yMax == Double.POSITIVE_INFINITY ||
           yMax == Double.NEGATIVE_INFINITY) yMax = 0.0;
        if(yMin == Double.POSITIVE_INFINITY ||
           yMin == Double.NEGATIVE_INFINITY) yMin = 0.0;
	}

 /**
  * Removes series that are not marked as containing non-null data.
  */
    protected void removeExtraNulls()
    {
        // Removing the element shifts the later series down. That is why the write index only
        // advances for series that are kept, while the flag index always advances.
        int iLinesCount = getSeriesCount();
        int iWriteIndex = 0;
        for (int iLineIndex = 0; iLineIndex < iLinesCount; iLineIndex++)
        	if (m_barrDataAreNotNull[iLineIndex])
                iWriteIndex++;
            else
                data.removeElementAt(iWriteIndex);
	}

	public double getXMax() {
		return m_dMaxLabel;
	}
	public double getXMin() {
		return m_dMinLabel;
	}

 /**
  * Returns category labels as numbers, or null if any label is empty
  * or not numeric.
  */
	public double[] getLabelsAsNumerics() {
		// The result is cached after the first call. If the labels change later, the cache is not
		// recalculated.
		if (m_adLabelsAsNumerics == null)
			convertLabelsToNumerics();
		return m_adLabelsAsNumerics;
	}

	private void convertLabelsToNumerics() {
		int iLabelsCount = getCategoryLabelCount();
		m_adLabelsAsNumerics = new double [iLabelsCount];
		for (int index = 0; index < iLabelsCount; index++) {
			double d;
			String s = getCategoryLabel(index);
			if (s == null || s.length() == 0) {
				// A null result tells the caller the labels cannot be used as numeric x values. In
				// that case the min and max may still hold partly updated values.
				m_adLabelsAsNumerics = null;
				return;
			}
			try {
				d = StringUtils.decodeDouble(s).doubleValue();
				m_adLabelsAsNumerics[index] = d;
				if (m_dMaxLabel < d)
					m_dMaxLabel = d;
				if (m_dMinLabel > d)
					m_dMinLabel = d;
			} catch (NumberFormatException ex) {
				m_adLabelsAsNumerics = null;
				return;
			}
		}
	}
}
