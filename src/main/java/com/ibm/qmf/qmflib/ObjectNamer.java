package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.StringUtils;

import java.util.Hashtable;

/**
 * A class which can set names for QMF objects.
 * 
 * 
 */
public class ObjectNamer 
{
	private int     m_iQueryCounter;
	private int     m_iPromptedQueryCounter;
	private int     m_iFormsCounter;
	private int     m_iProcCounter;
	private int     m_iVReportCounter;
 
	private final Hashtable m_hsCounters = new Hashtable();
	

	/**
	 *  Creates a namer, and gives it first sequential number for all objects.
	 */
	public ObjectNamer()
	{
		resetCounters();
	}

	
	/**
	 * Resets the counters of queries, forms, procedures and visual reports to 1.
	 */
	public void resetCounters()
	{
		m_iQueryCounter         = 1;
		m_iPromptedQueryCounter = 1;
		m_iFormsCounter         = 1;
		m_iProcCounter          = 1;
		m_iVReportCounter       = 1;
	}
	
	/**
	 * Get the name which will be set to object next time.
	 *  <b>Note</b> that when this method calculates return value, it marks increment 
	 *  for number, after that number will not return the same name.
	 *
	 * @param a_object object for which name is retrieved
	 *
	 * @return a string representing name that will be set to the object
	 */
	public synchronized String getNextObjectName(Object a_object)
	{
		int             l_number    = 0;
		
		// Prompted queries share the plain query counter, so both kinds draw from one numbering
		// sequence; this test must stay before the Query test.
		if ( a_object instanceof PromptedQuery )
		{
			l_number = m_iQueryCounter++;			
		}
		else 
			if( a_object instanceof Query )
		{			
			l_number = m_iQueryCounter++;
		}
		else 
			if( a_object instanceof QMFForm )
		{
			l_number = m_iFormsCounter++;
		} 
			else 
				if( a_object instanceof Procedure )
			{
				l_number =  m_iProcCounter++;
			}
			else 
				if( a_object instanceof VisualReport )
			{
				l_number =  m_iVReportCounter++;
			}
			else
			{
                // other objects are counted per class name
                
				String l_sClassName = a_object.getClass().getName();				
				// The returned string is discarded, so the class name used as the key is
				// unchanged.
				StringUtils.replaceSubString(l_sClassName,"PromptedQuery","Query");

				Integer l_iCounter = (Integer) m_hsCounters.get( l_sClassName );
				if( l_iCounter == null )
				{
					l_iCounter = new Integer( 1 );
				} 
				else
				{
					l_iCounter = new Integer( l_iCounter.intValue() + 1 );
				}
				
                m_hsCounters.put( l_sClassName, l_iCounter );
					
				// Other objects get only the bare number, not a formatted name.
				return String.valueOf( l_iCounter );	
			}
				
			// Only the known QMF types reach here; the number fills the object's name pattern.
			return MessageFormatter.format( ((QMFObject)a_object).getNewObjectName(),
                                                String.valueOf( l_number ) );
	}

	/**
	 * Set next suitable name to an object.
	 *
	 * @param a_object object for which name must be set
	 */
	public synchronized void setObjectName(QMFObject a_object)
	{
		// Each call consumes one number, so repeated calls give different names.
		a_object.setName( getNextObjectName( a_object ) );
	}

}
