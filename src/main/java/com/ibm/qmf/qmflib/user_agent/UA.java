/*
 * Holds one ResourceManager for the "UserAgentResources" bundle, bound to this class. Each
 * getResourceString overload forwards the localizer, key and zero to three parameters, or a
 * parameter array, to that shared manager.
 */
package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class UA
{
	private static final ResourceManager m_manager;

	public static final ResourceManager getResourceManager()
	{
		return m_manager;
	}

	public static String getResourceString(NLSLocalizator nls, String key)
	{
		return m_manager.getResourceString(nls, key);
	}

	public static String getResourceString(NLSLocalizator nls, String key, Object paramArray[])
	{
		return m_manager.getResourceString(nls, key, paramArray);
	}

	public static String getResourceString(NLSLocalizator nls, String key, Object param1)
	{
		return m_manager.getResourceString(nls, key, param1);
	}

	public static String getResourceString(NLSLocalizator nls, String key, Object param1, Object param2)
	{
		return m_manager.getResourceString(nls, key, param1, param2);
	}

	public static String getResourceString(NLSLocalizator nls, String key, Object param1, Object param2, Object param3)
	{
		return m_manager.getResourceString(nls, key, param1, param2, param3);
	}

	/**
	 * Resolves this class by name, caching it in uaClass, then builds the shared manager once at
	 * class load.
	 */
	static 
	{
		m_manager = new ResourceManager(UA.uaClass == null ? 
			(UA.uaClass = classForName("com.ibm.qmf.qmflib.user_agent.UA")) : 
		    UA.uaClass, "UserAgentResources");
	}

	/**
	 * Declared after the static block but with no initializer, so the value the block assigns is
	 * kept.
	 */
	static Class uaClass;
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so a failure while loading the class
	 * surfaces as a linkage error.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
