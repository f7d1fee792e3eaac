package com.ibm.qmf.util;

/**
 Composite key to be used in HashMap
 */

public class CompositeHashKey {
/*
Composite key is a set of objects
*/
    private Object [] m_aID;
    /**
     * Cached once in init, since the components are assumed not to change afterwards.
     */
    private int       m_iHashCode;


                                                 /**
 This function must be called only (!) from constructor
 @param aID
 */
    protected void init(Object [] aID)
    {
        m_aID = aID;
            int n;
            long iSum = 0;
            int k = m_aID.length;
            for(int i=0; i<k; i++)
            {
                n = 0;
                if(m_aID[i] != null) n = m_aID[i].hashCode();
                iSum = iSum + (long)n;
            }
            // Hash is the average of the component hashes, with null counted as 0. An empty array
            // divides by zero and throws ArithmeticException.
            m_iHashCode = (int)(iSum / k);
        
    }
    
    public int hashCode()
    {
        return m_iHashCode;
    }
    
    /**
     Two keys are equal if all their components are equal
     @param obj2
     @return boolean
     */

    public boolean equals(Object obj2)
    {
        if(!(obj2 instanceof CompositeHashKey)) return false;
        CompositeHashKey c2 = (CompositeHashKey)obj2;
        int k = m_aID.length;
        // Arrays of different length are never equal, even if one is a prefix of the other.
        if(c2.m_aID.length != k) return false;
        boolean bResult = true;
            for(int i=0; bResult && i<k; i++)
            {
                // Null components match only null, which mirrors hashing null as 0.
                if(m_aID[i] == null) bResult = (c2.m_aID[i] == null);
                    else bResult = m_aID[i].equals(c2.m_aID[i]);
            }
        return bResult;
    }

}
