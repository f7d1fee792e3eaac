/*
 * Writes a snapshot of the runtime environment to the ENVIRONMENT log category at INFO level: the
 * class path entries, all system properties, the servlet context attributes and every server
 * registered in the QMF application context. Each section is preceded by an 80-dash rule, and the
 * sections always come in that fixed order. The single static method keeps no state. If INFO
 * logging is off for that category, it returns before reading anything.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.logger.LogLevel;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.logger.LoggerCategories;

import java.io.File;
import java.sql.Driver;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

/**
 * Prints information about QMF environment to the log
 */
public class EnvironmentTracer 
{
   	public static void doTrace(ServletContext context, QMFApplicationContext qmfContext)
   	{
        // Checking once up front avoids building every line below when the output would be
        // discarded anyway.
        if(!Logger.isLoggingEnabled(LoggerCategories.ENVIRONMENT, LogLevel.INFO)) 
            return;
        
        String line = StringUtils.duplicateCharacter('-', 80);

        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Environment settings:");

        Properties props = System.getProperties();

        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, line);
        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Classpath:");
        String classPath = props.getProperty("java.class.path");
        // Splits on the platform path separator (colon or semicolon); StringTokenizer drops empty
        // entries, so a doubled separator prints no blank line.
        StringTokenizer tokenizer = new StringTokenizer(classPath, File.pathSeparator);
        while(tokenizer.hasMoreTokens())
        {
            Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, tokenizer.nextToken());
        }

        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, line);
        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, "System properties:");
        // Sorting the keys makes the property listing alphabetical and comparable between runs,
        // since Properties iteration order is unspecified.
        String[] keys = props.keySet().toArray(StringUtils.EMPTY_STRING_ARRAY);
        Arrays.sort(keys);
        for(int i = 0; i < keys.length; i++ )
        {
            String key = keys[i];
            Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, key + "=" + props.getProperty(key));
        }
        
        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, line);
        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Application context properties:");
        // A null servlet context is allowed; the section then holds just the line "not available".
        if(context != null)
        {
        	Enumeration keysEnum = context.getAttributeNames();
        	StringBuffer buff = new StringBuffer(1000);
            while(keysEnum.hasMoreElements() )
            {
                String key = (String)keysEnum.nextElement();
                // String.valueOf renders each attribute through its toString, printing null if
                // getAttribute returns null.
                String value = String.valueOf(context.getAttribute(key));
                Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, key + "=" + value);
            }
        }
        else
        {
        	Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, "not available");
        }
        
        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, line);
        Logger.println( LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Registered servers:");
        
		int serversCount = qmfContext.getServersCount();
		for (int i = 0; i < serversCount; i++) 
		{
			ServerDescription s = qmfContext.getServerAt(i);
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Servers #" + i);
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Name          :" + s.getName());
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "URL           :" + s.getUrl());
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Collection ID :" + s.getCollectionId());
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Catalog server:" + s.getCatalogServerName());
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Catalog ID    :" + s.getCatalogId());
            String driver = s.getDriverName();
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Driver        :" + driver);
            try 
            {
            	// Loads and instantiates the driver class named in the server description only to
            	// read its major and minor version, printed as e.g. 4.1. Any failure, including a
            	// missing class or a failing constructor, is reported in place of the version
            	// rather than stopping the trace.
            	Driver d = (Driver)Class.forName(driver).newInstance();
				String driverVersion = String.valueOf(d.getMajorVersion()) + '.' + String.valueOf(d.getMinorVersion());
	            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Driver version:" + driverVersion);
            } 
            catch (Throwable e) 
            {
            	// ThreadDeath is rethrown so that stopping the thread still works despite the
            	// catch of Throwable.
            	if(e instanceof ThreadDeath)
            		throw (ThreadDeath)e;
                
				String message = e.getMessage();
				// With no message the class name alone is printed; otherwise message and class,
				// e.g. a ClassNotFoundException with message abc gives
				// abc(java.lang.ClassNotFoundException).
				String driverVersion = (message == null) || (message.length() == 0)
						? e.getClass().getName()
						: message + '(' + e.getClass().getName() + ')';

	            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "Driver version:" + driverVersion);
            }
            // A blank line separates one server's block from the next.
            Logger.println(LoggerCategories.ENVIRONMENT, LogLevel.INFO, "");
		}
        
   	}
    
}
