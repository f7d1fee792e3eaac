package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportGenerationListener;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.XMLImportedObject;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ImportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This is sample UA for console environments.
 */

public class ConsoleUserAgent
    implements UserAgent
{
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Group\n" + //$NON-NLS-1$
        "5625-DB2\n" + //$NON-NLS-1$
        "5724-E86\n" + //$NON-NLS-1$
        "(c) Copyright Example Group 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Example Group."; //$NON-NLS-1$

    public ConsoleUserAgent()
    {
    }

    /**
     * Loops until a recognized letter is typed; the letter is not checked against the offered
     * choices, so any listed letter is accepted whatever p_iOptions is. An IOException, or an
     * empty line when p_iOptions is 0, returns p_iDefaultResult.
     */
    public int messageBox(String p_strMessage, int p_iOptions, int p_iDefaultResult){

        try {

            while (true)
            {
                System.out.println(p_strMessage);

                switch(p_iOptions)
                {
                	case 1:
                		System.out.println("(O)k / (C)ancel"); //NLS-STRING-20$
                		break;
                	case 3:
                		System.out.println("(Y)es / (N)o / (C)ancel");//$NON-NLS-1$
                		break;
                	case 4:
                		System.out.println("(Y)es / (N)o");//NLS-STRING-23$
                		break;
                	case 5:
                		System.out.println("(R)etry / (C)ancel");//NLS-STRING-25$
                		break;
                	case 0:
                		System.out.println("Press Enter"); //NLS-STRING-21$
                		break;
                	case 2:
                		System.out.println("(A)bort / (R)etry / (I)gnore"); //$NON-NLS-1$
                		break;
                } // switch

                // Read the input
                BufferedReader l_brUserInput = new BufferedReader(new InputStreamReader(System.in));
                String l_strUserChoice = l_brUserInput.readLine();

                // Appending a space lets an empty line reach charAt(0); it confirms the press-Enter
                // prompt and is wrong input otherwise.
                // Case is ignored.
                switch( (l_strUserChoice.toUpperCase() + " ").charAt(0)) //$NON-NLS-1$
                {
                	case 'O':
                		return 0;
                	case 'C':
                		return 1;
                	case 'Y':
                		return 2;
                	case 'N':
                		return 3;
                	case 'R':
                		return 5;
                	case 'A':
                		return 4;
                	case 'I':
                		return 6;
                	case ' ':
                		if (p_iOptions == 0)
                			return p_iDefaultResult;
                	default:
                		System.out.println("Wrong input"); //NLS-STRING-24$
                }
            }
        } catch (IOException ex) {
            return p_iDefaultResult;
        }
    }


    public UAVariablesDialog  getSubstitutionVariablesDialog()
    {
        return new ConsoleVariablesDialog ();
    }


    public UALogonDialog getLogonDialog()
    {
        return new ConsoleLogonDialog();
    }

    public UAGlobalVariablesDialog getGlobalVariablesDialog()
    {
        return new ConsoleGlobalVariablesDialog();
    }
    /************************************************************************************************
     * Intermediate object processing for make queries possible
     * in console environment (w/o GUI).
     * @param p_Object - object for processing
     * @param p_iProcessing - type of processing
     ************************************************************************************************/
    public void displayObject(QMFObject p_Object, int p_iProcessing)
    {
        // Printed for every object type; getOwner and getName must work for each.
        String l_strObjectName= p_Object.getOwner() + "." + p_Object.getName(); //$NON-NLS-1$
        // PromptedQuery is tested before Query so it gets its own output.
        if(p_Object instanceof PromptedQuery)
        {
            System.out.println("Prompted query (" + l_strObjectName + ") is displayed. Content omitted."); //NLS-STRING-9$ //NLS-STRING-10$
            System.out.println("SQL text:" + ((PromptedQuery)p_Object).getText()); //NLS-STRING-12$
        }
        else if(p_Object instanceof Query )
        {
            if (p_Object instanceof XMLImportedObject)
                System.out.println("XML Imported Data Object is displayed."); //NLS-STRING-11$
            else
            {
                System.out.println("Query (" + l_strObjectName + ") is displayed."); //NLS-STRING-13$
                System.out.println("SQL text:" + ((Query)p_Object).getText()); //NLS-STRING-12$
            }
        }
        else if(p_Object instanceof Procedure)
        {
            System.out.println("Procedure (" + l_strObjectName + ") is displayed."); //NLS-STRING-15$
            System.out.println("Procedure text:" + ((Procedure)p_Object).getText()); //NLS-STRING-16$
        }
        else if(p_Object instanceof QMFForm)
        {
            System.out.println("Form (" + l_strObjectName + ") is displayed. Content omitted"); //NLS-STRING-17$
        }
        else
        {
            System.out.println("Unknown object (" + l_strObjectName + ") is displayed. Content omitted"); //NLS-STRING-17$ //NLS-STRING-18$
            System.out.println("Object type/subtype are: " + p_Object.getType() +"/"+ p_Object.getSubType()); //NLS-STRING-19$
        }
    }

    public void displayGrid(Query p_query, Reporter p_reporter) throws QMFException
    {
        // Finish runs before the bundle is read and the structures are destroyed only after, so
        // the bundle is fetched from a completed report.
        p_reporter.finish();
        System.out.println("displayGrid: Type:" + p_query.getType() + " Owner:"+ p_query.getOwner() + " Name:"+p_query.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        FilesBundle l_bundle = p_reporter.getOutputBundle();
        p_reporter.destroyStructures();
        if(l_bundle != null)
        {
            System.out.println("displayGrid: Bundle:" + l_bundle + " BundleHome:" + l_bundle.getBundleHome());  //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
        }
        else
        {
            System.out.println("displayGrid: No bundle"); //$NON-NLS-1$
        }
    }

    public boolean showGrid(Query p_query, int p_generationType) throws QMFException
    {
        // Never shows a grid in the console.
        return false;
    }

    public void beforeRun(Query p_query)
    {
        System.out.println("Ready to run query. Type:" + p_query.getType() + " Owner:"+ p_query.getOwner() + " Name:"+p_query.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }


    /**
     * Only reports the type of the generated report; the options stay unchanged.
     * @param p_options - options to update
     * @param p_generatingReport - type of generating report
     */
    public void updateOptions(QMFOptions p_options, int p_generatingReport)
    {
        System.out.println("updateOptions: Generating:" + p_generatingReport);  //$NON-NLS-1$
    }
    /**
     * Prints the query, the form owner and name and the output bundle.
     * @param p_query - query the report was generated for
     * @param p_PublicForm - form used for the report
     * @param p_bundle - bundle with output data, may be null
     */
    public void displayReportObject(
        Query p_query,
        QMFForm p_PublicForm,
        FilesBundle p_bundle)
    {
        System.out.println("displayReportObject: query:" + p_query);  //$NON-NLS-1$
        System.out.println("displayReportObject: Form: Owner:" + p_PublicForm.getOwner() + " Name:"+p_PublicForm.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if(p_bundle != null)
        {
            System.out.println("displayReportObject: Bundle:" + p_bundle + " BundleHome:" + p_bundle.getBundleHome());  //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
        }
        else
        {
            System.out.println("displayReportObject: No bundle"); //$NON-NLS-1$
        }
    }

    public void displayReportObject(
        Query p_query,
        QMFReportObject p_publicReportObject,
        Reporter p_reporter)
            throws QMFException
    {
        p_reporter.finish();
        System.out.println("displayReportObject: query:" + p_query);  //$NON-NLS-1$
        System.out.println("displayReportObject: ReportObject: Owner:" + p_publicReportObject.getOwner() + " Name:"+p_publicReportObject.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        FilesBundle l_bundle = p_reporter.getOutputBundle();
        p_reporter.destroyStructures();
        if(l_bundle != null)
        {
            System.out.println("displayReportObject: Bundle:" + l_bundle + " BundleHome:" + l_bundle.getBundleHome());  //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
        }
        else
        {
            System.out.println("displayReportObject: No bundle"); //$NON-NLS-1$
        }
    }

    /**
     * Print bundle information.
     * @param p_bundle - bundle is only one parameter.
     */
    public void displayOutputBundle(FilesBundle p_bundle)
    {
        if(p_bundle != null)
        {
            System.out.println("displayOutputBundle: Bundle:" + p_bundle + " BundleHome:" + p_bundle.getBundleHome());  //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
        }
        else
        {
            System.out.println("displayOutputBundle: No bundle"); //$NON-NLS-1$
        }
    }
    public void onObjectDetached(Object p_obj)
    {
    }

    public void registerExportBundle(FilesBundle p_bundle)
    {
    }
    /**
     * Returns false for every object.
     */
    public boolean needsObject(Object p_obj)
    {
        return false;
    }
    public QMFReportGenerationListener getReportGenerationListener(QMFObject p_Object, int p_iGenerationType)
    {
        System.out.println("Setting no controlling listener to report generation process");  //$NON-NLS-1$
        System.out.println("Generation type:" + p_iGenerationType + " Object Type:" + p_Object.getType() +" Owner:" + p_Object.getOwner() + " Name:" + p_Object.getName()); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$//$NON-NLS-5$ //$NON-NLS-6$

        // Null means report generation runs without a listener.
        return null;
    }
    public FilesBundle importFile(FileManager p_fm, String p_filename) throws IOException
    {
        // Wraps a single file as the bundle's primary file; the path is not checked for existence
        // here.
        ImportFilesBundle l_bundle = p_fm.getImportBundle(null);
        File l_file = new File(p_filename);
        l_bundle.addFile(p_filename, l_file, false);
        l_bundle.setPrimaryFile(l_file);
        return l_bundle;
    }

    public UAStProcParamsDialog getStProcParamsDialog()
    {
        return new UAStProcParamsDialog();
    }

    public boolean needIntermediateResults(QMFObject p_Object)
    {
         // Always asks for intermediate results.
         return true;
    }
}
