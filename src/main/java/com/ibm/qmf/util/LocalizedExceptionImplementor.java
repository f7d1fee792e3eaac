/*
 * Checked exception holding an UnlocalizedMessage, either given directly or built from a resource
 * manager, a property name and optional parameters. The message is resolved into text only when it
 * is requested with a localizator.
 */
package com.ibm.qmf.util;

public class LocalizedExceptionImplementor extends LocalizedExceptionAdapter
{
    /**
     * Final and set by every constructor, so each instance carries exactly one message, whose
     * language is chosen at read time.
     */
    private final UnlocalizedMessage  m_msg;
    

    public LocalizedExceptionImplementor(UnlocalizedMessage msg)
    {
        m_msg = msg;
    }
    /////////////////////////creation//////////////////////////////////////////
    public LocalizedExceptionImplementor(ResourceManager manager, 
                                    String strPropertyName)
    {
        m_msg  = new UnlocalizedMessage(manager, strPropertyName);
    }
    public LocalizedExceptionImplementor(ResourceManager manager, 
                                            String strPropertyName, 
                                            String[] astrParams)
    {
        m_msg  = new UnlocalizedMessage(manager, strPropertyName, astrParams);
    }
    public LocalizedExceptionImplementor(ResourceManager manager,
                                            String strPropertyName,
                                            String strParam0, 
                                            String strParam1)
    {
        m_msg  = new  UnlocalizedMessage(manager,  strPropertyName,  strParam0,  strParam1);
    }

    public LocalizedExceptionImplementor(ResourceManager manager,
                                            String strPropertyName,
                                            String strParam0)
    {
        m_msg = new UnlocalizedMessage(manager, strPropertyName, strParam0);
    }

   public String getLocalizedMessage(NLSLocalizator localizator)
    {
        // The English and default-language getters inherited from LocalizedExceptionAdapter both
        // end here.
        return m_msg.getLocalizedString(localizator);
    }
}
