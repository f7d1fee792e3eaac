package com.ibm.qmf.util;

public class PropertySetRightsCheckerHelper
{
	private static final String COPYRIGHT_NOTICE = 
		  "Licensed Materials - Property of ExampleCo\n" +
		  "5625-DB2\n" +
		  "5724-E86\n" +
		  "(c) Copyright ExampleCo 1999, 2004  All Rights Reserved.\n" +
		  "(c) Copyright Sample Vendor 1999 - 2004  All Rights Reserved. \n" +
		  "US Government Users Restricted Rights - Use, duplication or \n" + 
		  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";
	
	/**
	 * A value held by ch itself decides by its own set flag. Otherwise the nearest ancestor that
	 * holds a value or forbids overriding decides by its override flag; with no such ancestor the
	 * answer is true. ch must not be null.
	 */
	public static boolean canSetProperty(
			PropertySetRightsChecker ch, String szPropName)
	{
		if (ch.getProperty(szPropName)!=null){
			return ((ch.getPropertyFlags(szPropName) & 
					PropertySetRightsChecker.ENABLE_SET_PROPERTY) != 0);
			}
		

		PropertySetRightsChecker site = ch.getParent();
		/////// look in the parent.
		while(
				site != null      // we have the parent
				&& 
				site.getProperty(szPropName) == null   // there is no value at the parent
				&& 
				((site.getPropertyFlags(szPropName) & 
					PropertySetRightsChecker.ENABLE_OVERRIDE_PROPERTY) != 0)
			)
		{	
			site = site.getParent();
		}
		

		
		/// we finished with the site object
		/// if site is null => no parent restricts the param
		if (site == null) return true;
		/// if site is not null => it has own value of the param or
		/// forbids overriding. Look if we can override this value.
		else return ((site.getPropertyFlags(szPropName) & 
					PropertySetRightsChecker.ENABLE_OVERRIDE_PROPERTY) != 0);
	}


	/**
	 * Returns the nearest ancestor that holds a value or refuses setting from a child, but only if
	 * that ancestor allows setting from a child; otherwise null. ch itself is never returned.
	 */
	public static PropertySetRightsChecker getParentToSetValue(
		PropertySetRightsChecker ch, String szPropName)
	{
		PropertySetRightsChecker site = ch.getParent();
		
		///// Get the parent, that is either the top of hierarchy or
		//// is the first object, that has some value for the param 
		/// we are searching for.
		
		while(
					      // we have the parent
				site != null  
				&& 		   // there is no value at the parent
				site.getProperty(szPropName) == null   
				&& 
				( 
					(site.getPropertyFlags(szPropName) & 
					PropertySetRightsChecker.ENABLE_SET_PROPERTY_FROM_CHILD) != 0
				)
			)
		{	
			site = site.getParent();
		}
			
		if (site == null) return null;
		if ( (site.getPropertyFlags(szPropName) & 
			PropertySetRightsChecker.ENABLE_SET_PROPERTY_FROM_CHILD) == 0)
			return null;
		//// ok. We have found the site, where to set the value.
		return site;
	}
	/**
	 * Returns the value from the nearest level, starting with ch itself, that holds one; null if
	 * no level does or ch is null.
	 */
	public static String  getPropertyRecursive (
					PropertySetRightsChecker ch, 
					String szPropName)
				
		{
			while(ch != null && 
				ch.getProperty(szPropName) == null  
					) 
			{
				ch = ch.getParent();
			}
		if (ch == null)
		
			return null;
		else
			return ch.getProperty(szPropName);
		}


}
