/*
 * Static access to one set of localized resource strings: a single ResourceManager built for this
 * class with the bundle name "VRResources" serves every lookup. Each getResourceString overload
 * only forwards a localizator, a key and zero to four substitution values to that manager and
 * returns its result.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class QMF_VR
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.";


    /**
     * Created once when the class loads and shared by every caller, so all lookups go through the
     * same manager instance.
     */
    private static final ResourceManager m_manager = new ResourceManager( QMF_VR.class, "VRResources" );

    public static final ResourceManager getResourceManager()
    {
        return m_manager;
    }

    public static String getResourceString( final NLSLocalizator locz, final String key )
    {
        return m_manager.getResourceString( locz, key );
    }

    /**
     * Takes any number of substitution values as an array; the fixed-arity overloads below cover
     * one to four values without building one.
     */
    public static String getResourceString( NLSLocalizator locz, String key, Object[] params )
    {
        return m_manager.getResourceString( locz, key, params );
    }

    public static String getResourceString( NLSLocalizator locz, String key, Object param1 )
    {
        return m_manager.getResourceString( locz, key, param1 );
    }


    public static String getResourceString( NLSLocalizator locz, String key, Object param1, Object param2 )
    {
        return m_manager.getResourceString( locz, key, param1, param2 );
    }

    public static String getResourceString( NLSLocalizator locz, String key,
                                            Object param1, Object param2, Object param3 )
    {
        return m_manager.getResourceString( locz, key, param1, param2, param3 );
    }

    public static String getResourceString( NLSLocalizator locz, String key,
                                            Object param1, Object param2, Object param3, Object param4 )
    {
        return m_manager.getResourceString( locz, key, param1, param2, param3, param4);
    }
}
