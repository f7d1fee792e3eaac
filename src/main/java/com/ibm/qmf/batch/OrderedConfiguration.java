package com.ibm.qmf.batch;

import java.util.Vector;

/**
 * Configuration that also keeps the order-sensitive parameters
 * in the order they were added.
 *
 */

public class OrderedConfiguration extends Configuration {
   private Vector m_vOrderedParams = null;

   public OrderedConfiguration() {
       super();
       m_vOrderedParams = new Vector();
   }
   /**
    * Overridden to also record order-sensitive parameters in the ordered list
    *
    * @param paramname - name of the parameter
    * @param paramValue - value of the parameter
    */
    void put(String paramname, String paramValue) {
        // Checks before delegating so that a parameter already set is neither overwritten nor
        // recorded twice in the ordered list.
        if (getApplicationParam(paramname) == null)
        {
            super.put(paramname,paramValue);
           if( isOrderSencitiveParam( paramname ) )
           {
            String [] arParam = new String[] {paramname, paramValue};
            m_vOrderedParams.addElement(arParam);
           }
        }
    }

   private boolean isOrderSencitiveParam( String paramName )
   {
     // Prefix match, so names carrying numbered suffixes are recorded as well. The names arrive
     // upper-cased from Configuration.
     return paramName.startsWith(QMFBatch.RC_OBJECT) ||
            paramName.startsWith(QMFBatch.RC_OBJECT_NAME)  ||
            paramName.startsWith(QMFBatch.QUERY)     ||
            paramName.startsWith(QMFBatch.PROCEDURE);
   }

    /**
     * @return The number of ordered params
     */
    public int getOrderedParamsCount()
    {
        return m_vOrderedParams.size();
    }

    /**
     * Return the name of a param at nIdx position
     */
    public String getOrderedParamNameAt(int nIdx)
    {
        // Each entry is a {name, value} pair; nIdx must be below getOrderedParamsCount().
        return ((String [])m_vOrderedParams.elementAt(nIdx))[0];
    }

   /**
    * Returns the value a param at nIdx position
    */
    public String getOrderedParamValueAt(int nIdx)
    {
        return ((String [])m_vOrderedParams.elementAt(nIdx))[1];
    }
}
