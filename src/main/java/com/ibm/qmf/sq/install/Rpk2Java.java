/*
 * Command-line tool that feeds RPK query package files, one after another, into a single
 * RpkWrapper and then has it generate a Java class. The last argument names that class or its
 * .java file, and every earlier argument is an input. If any input fails to parse, nothing is
 * generated. The wrapper's last-read line number and text are then printed to locate the failure.
 */
package com.ibm.qmf.sq.install;

import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class Rpk2Java
{
  
  /**
   * Turns the caught exceptions into readable messages for the console.
   */
  static NLSLocalizator locDefault = NLSLocalizator.getDefaultLocalizator();
  
    /**
     * Main program of QueryKeeper
     * Takes RPK files as arguments and
     * generates a java code
     * @param args RPK files followed by the Java file to generate
     */
    public static void main(String[] args)
    {
        // Holds the file being parsed so that an error message can name it.
        String fileName = ""; ///$NON-NLS-1$
        if (args.length == 0)
        {
            System.out.println
                ("Rpk2Java converter usage:\n" +  ///$NON-NLS-1$
                 "Rpk2Java <RpkFile> [<RpkFile> ...] <JavaFile>\n\n" +  ///$NON-NLS-1$
                 "Rpk2Java converts queries package description\n" +  ///$NON-NLS-1$
                 "from Rpk format into Java structures\n\n" +  ///$NON-NLS-1$
                 "For more information look at StaticQuery and QueryKeeperBase classes."); ///$NON-NLS-1$
            return;
        }
        
        boolean parse_ok = false;
    	RpkWrapper wrapper = new RpkWrapper();
        try
        {
            // With a single argument this loop runs zero times and parse_ok still becomes true, so
            // a class is generated from no input at all.
            for (int i = 0; i < args.length - 1; i++)
            {
                fileName = args[i];
                // Only a name with no dot anywhere gets the extension: "q" opens "q.rpk", but
                // "dir.v2/q" is opened as is.
                if ( fileName.indexOf(".") < 0 ) ///$NON-NLS-1$
                   fileName = fileName + ".rpk"; ///$NON-NLS-1$
            	wrapper.parse(new BufferedReader(new FileReader(fileName)));
            }
            parse_ok = true;
        }
        catch (StaticQueryException ex)
        {
            // The first failing file ends the loop, so later files are never read.
            System.out.println("Can't process " + fileName + "\n"  ///$NON-NLS-1$ ///$NON-NLS-2$
                               + LocalizedExceptionAdapter.getLocalizedMessage(ex, locDefault));
        }
        catch (FileNotFoundException ex)
        {
            System.out.println("Can't process " + fileName + "\n"  ///$NON-NLS-1$ ///$NON-NLS-2$
                               + LocalizedExceptionAdapter.getLocalizedMessage(ex, locDefault));
        }
        catch (IOException ex)
        {
            System.out.println("Can't process " + fileName + "\n"  ///$NON-NLS-1$ ///$NON-NLS-2$
                               + LocalizedExceptionAdapter.getLocalizedMessage(ex, locDefault));
        }

        if ( parse_ok )
        {
           // For "com.x.Q.java" the suffix check drops ".java" (case-insensitive), giving class
           // "com.x.Q" and file "com/x/Q.java" where the separator is '/'.
           String className = args[args.length - 1].trim();
           String fullClassName = ""; ///$NON-NLS-1$
           int lastDotPos = className.lastIndexOf("."); ///$NON-NLS-1$
           if ( (lastDotPos >= 0) &&
                className.substring(lastDotPos).equalsIgnoreCase(".JAVA") ) ///$NON-NLS-1$
           {
              className = className.substring(0,lastDotPos);
           }
           fullClassName = className.replace('.',File.separatorChar) + ".java"; ///$NON-NLS-1$
           try
           {
              // The file path is relative to the working directory, and a missing directory makes
              // FileOutputStream throw, which is reported below.
              wrapper.generateQueryKeeper(className, 
                                          new PrintWriter(new FileOutputStream(fullClassName)) );
              System.out.println("Processing complete.\n" + fullClassName + " successfully generated."); ///$NON-NLS-1$ ///$NON-NLS-2$
           }
           catch (IOException ex)
           {
               System.out.println
                   ("Can't write generated class " + className + " into file " + fullClassName + "\n"  ///$NON-NLS-1$ ///$NON-NLS-2$ ///$NON-NLS-3$
                    + LocalizedExceptionAdapter.getLocalizedMessage(ex, locDefault));
           }
       }
       else
       {
          System.out.println("This error occurred durind reading line number " + wrapper.getLineReaded());  ///$NON-NLS-1$
          System.out.println("The original string follows:\n" + wrapper.getLineReadedText()); ///$NON-NLS-1$
       }
    }
}
//class
