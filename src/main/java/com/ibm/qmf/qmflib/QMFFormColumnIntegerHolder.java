/*
 * Holds a nullable int for a report form column, using a separate null flag beside the value. The
 * do* methods merge another integer holder into this one for min, max, sum, sum of squares and
 * assignment; a null target takes the source whole through copyFrom, and a null source leaves the
 * target as it is. Arithmetic is plain Java int arithmetic, so large results wrap around. The
 * stream format writes the value first and then the null flag, and readData reads them in that
 * order.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.NLSLocalizatorContainer;

  class QMFFormColumnIntegerHolder extends QMFFormColumnDataHolder
{
	private	int	m_iValue = 0;
	/**
	 * The flag, not the value, decides nullness; setNull leaves m_iValue unchanged, so a stale
	 * number can still be written out by writeData or shown by toString.
	 */
	private	boolean	m_bIsNull = true;

/* ****************************************************************
    create, read, write
 ****************************************************************/

protected QMFFormColumnIntegerHolder(NLSLocalizatorContainer lc) { super(lc); };
   
public boolean isNull()
{
	return m_bIsNull;
};

public void setNull()
{
	m_bIsNull = true;
};

      
public void readData( QMFFormDataInput input )
    throws QMFException, PartialReportGeneratedNotification
{
	// The read order must match writeData: int first, then the boolean null flag.
	m_iValue = input.readInt();
	m_bIsNull = input.readBoolean();
};

public void writeData( QMFFormDataOutput output )
    throws QMFException
{
	output.writeInt( m_iValue );
	output.writeBoolean( m_bIsNull );
};

public int getType( )
{
  return 7;
}
   

/* ****************************************************************
    all other
 ****************************************************************/

private final void checkType( QMFFormColumnDataHolder source )
    throws IllegalArgumentException
{
	if ( !(source instanceof QMFFormColumnIntegerHolder) )
		throwIncopatibleTypes();
};
   

public void doMin( QMFFormColumnDataHolder source )
{
	checkType( source );

copyMetaDataFrom(source);

	QMFFormColumnIntegerHolder on_source = (QMFFormColumnIntegerHolder)source;
	// A null target copies the source whole, including a null source; otherwise it takes the
	// source only when the source is non-null and smaller.
	if ( isNull() ||
		(!on_source.isNull() && (m_iValue > on_source.m_iValue)) )
		copyFrom( on_source );
};

public void doMax( QMFFormColumnDataHolder source )
{
	checkType( source );

copyMetaDataFrom(source);

	QMFFormColumnIntegerHolder on_source = (QMFFormColumnIntegerHolder)source;
	if ( isNull() ||
		(!on_source.isNull() && (m_iValue < on_source.m_iValue)) )
		copyFrom( on_source );
};

public void doAdd( QMFFormColumnDataHolder source )
   throws IllegalArgumentException
{
	checkType( source );
copyMetaDataFrom(source);

	QMFFormColumnIntegerHolder on_source = (QMFFormColumnIntegerHolder)source;
	// A null target copies the source; otherwise a non-null source is added, for example 5 plus 7
	// gives 12. A sum past Integer.MAX_VALUE wraps to a negative number.
	if ( isNull() )
	   copyFrom( on_source );
	else if ( !on_source.isNull() )
	   m_iValue += on_source.m_iValue; 
};
   
public void doSet( QMFFormColumnDataHolder source )
   throws IllegalArgumentException
{
	checkType( source );
copyMetaDataFrom(source);

	QMFFormColumnIntegerHolder on_source = (QMFFormColumnIntegerHolder)source;
	if ( isNull() )
	   copyFrom( on_source );
	else if ( !on_source.isNull() )
	   m_iValue = on_source.m_iValue; 
};

public void doAdd( int add )
   throws IllegalArgumentException
{
	if ( isNull() ) {
   	   m_bIsNull = false;
   	m_iValue = add;
	} else {
	   m_iValue += add;
	}
};

// Accumulates the sum of squares.
public void doAdd2( QMFFormColumnDataHolder source )
{
	checkType( source );

	copyMetaDataFrom(source);

	QMFFormColumnIntegerHolder on_source = (QMFFormColumnIntegerHolder)source;
	// The first value is copied and then squared: source 3 gives 9, and a later source 4 makes it
	// 9 + 16 = 25. A null first source copies the null flag, so the holder stays null.
	if ( isNull() ) {
	   copyFrom( on_source );
	   m_iValue *= m_iValue;
	} else if ( !on_source.isNull() ) {
	   m_iValue += on_source.m_iValue*on_source.m_iValue;
	}
};
   

public void doMultiply( long mult )
{
	if ( !isNull() )
		m_iValue *= mult;
};

public void doDivide( long div, int scale )
{
	// Integer division truncates toward zero, for example 7 / 2 gives 3; a div of 0 throws
	// ArithmeticException.
	if ( !isNull() )
		m_iValue /= div;
};

public void setValue( long source )
{
	m_bIsNull = false;
	// The long is cast to int, so values outside the int range keep only their low 32 bits.
	m_iValue = (int)source;
};

public int getIntValue( )
{
	// A null holder reads as 0, so callers cannot tell null from a real zero here.
	if ( isNull() )
	    return 0;
	   
	return  m_iValue;
};
   
public void setValue( ArithmeticableNumber source )
{
	if ( source == null ) {
	   m_bIsNull = true;
	} else {
     	m_bIsNull = false;
     	m_iValue = source.intValue();
	}
};

public ArithmeticableNumber getNumericValue( )
{
	if ( isNull() )
	    return null;
	   
	return  ArithmeticableNumber.instance( m_iValue );
};

Object getDataForFormat() {
   // Formatting receives null for a null holder and a boxed Integer otherwise.
   return isNull() ? null : new Integer(m_iValue);
}
      
public void copyFrom( QMFFormColumnDataHolder source )
{
    checkType( source );
	setIsValid( source.getIsValid() );

copyMetaDataFrom(source);

	QMFFormColumnIntegerHolder on_source = (QMFFormColumnIntegerHolder)source;
	m_iValue = on_source.m_iValue;
	m_bIsNull = on_source.m_bIsNull;
};

public boolean equals( Object other )
{
	if ( other == null ) return false;
	if ( !(other instanceof QMFFormColumnIntegerHolder) ) return false;

	QMFFormColumnIntegerHolder on_other = (QMFFormColumnIntegerHolder)other;
	// Null holders equal each other whatever their stored values; non-null holders compare by
	// value. hashCode returns 0 for null to match.
	return isNull() == on_other.isNull() &&
		   (isNull() || m_iValue == on_other.m_iValue);
};



public int hashCode() 
{
   if ( isNull()) return 0;
   return m_iValue;
}
   
public boolean less( QMFFormColumnDataHolder other )
{
	checkType( other );
	QMFFormColumnIntegerHolder on_other = (QMFFormColumnIntegerHolder)other;

	// Null sorts before any non-null value, and a null is never less than another null.
	if ( isNull() )
		return !on_other.isNull();
	else if ( !on_other.isNull() )
		return m_iValue < on_other.m_iValue;
	else
		return false;
      
};



   public String getRawStringData()
   {
      // Gives an empty string for null instead of the null that getStringValue returns.
      if (!m_bIsNull)
         return String.valueOf(m_iValue);
      else
         return "";
   }

public String toString( )
{
	return getClass().toString()+":"+m_iValue;
}


public void setValue( String svalue )
{
    if (svalue == null)
      setNull();
    else 
      try {
         // The null flag is cleared only after parsing succeeds; bad text such as "12a" goes to
         // throwNotSupportedForType and leaves the old state in place.
         m_iValue = Integer.parseInt( svalue );
         m_bIsNull = false;
      } catch ( Exception x ) {
         throwNotSupportedForType();
      };
};

public String getStringValue() throws IllegalArgumentException
{  
   return  isNull() ?
            null : 
            ""+m_iValue; 
}

public QMFFormColumnDataHolder getZeroClone( ) throws IllegalArgumentException
{  
   // The clone keeps this holder's metadata, and setValue(0L) then makes it a non-null zero, ready
   // to start a sum.
   QMFFormColumnDataHolder r = (QMFFormColumnDataHolder)clone();
   r.setValue( 0L );
   return r;      
    }

};
