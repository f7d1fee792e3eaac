/*
 * Gives static access to one resource manager bound to the ExpressionBuilderResources bundle. Its
 * overloads look up a localized string by key for a given localizator, optionally filling in one,
 * two or three arguments or an argument array; ExpressionBuilder uses it to get category display
 * text.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Helper class for accessing the expression builder resources
 */
public final class ExpressionBuilderRes
{
	/**
	 * Created once when the class loads and shared by every lookup method below.
	 */
	private final static ResourceManager m_manager = new ResourceManager(
		ExpressionBuilderRes.class, "ExpressionBuilderResources" );

	public final static ResourceManager getResourceManager()
	{
		return m_manager;
	}

	public static String getResourceString( NLSLocalizator lc, String key )
	{
		return m_manager.getResourceString( lc, key );
	}

	public static String getResourceString( NLSLocalizator lc, 
		String key, Object args[] )
	{
		// The whole array is passed on unchanged to the manager's array overload.
		return m_manager.getResourceString( lc, key, args );
	}

	public static String getResourceString( NLSLocalizator lc, String key,
		Object arg )
	{
		return m_manager.getResourceString( lc, key, arg );
	}

	public static String getResourceString( NLSLocalizator lc, String key,
		Object arg1, Object arg2 )
	{
		return m_manager.getResourceString( lc, key, arg1, arg2 );
	}

	public static String getResourceString( NLSLocalizator lc, String key,
		Object arg1, Object arg2, Object arg3 )
	{
		return m_manager.getResourceString( lc, key, arg1, arg2, arg3 );
	}
}
