package com.ibm.qmf.taglib.tools;

import com.ibm.qmf.taglib.BaseJsp;
import com.ibm.qmf.taglib.WebAppContext;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Page that reports the default SDF location for any step other than 1. At step 1 it writes posted
 * hex-encoded SDF data to a file under that location.
 */
public class SdfPublisherPage
extends BaseJsp
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar Group\n" +
                                            "5625-DB2\n" +
                                            "5724-E86\n" +
                                            "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" +
                                            "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                            "US Government Users Restricted Rights - Use, duplication or \n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group";

    private static final String PUBLISHER_ID =	"*PUBLISHER*";

    private static final int STATUS_OK			= 0;
    private static final int STATUS_OK_NO_URL	= 1;
    private static final int STATUS_ERROR		= 2;

	private static final String STEP_PARAM			= "step";
	private static final String PATH_PARAM			= "path";
	private static final String ENCODING_PARAM		= "encoding";
	private static final String USE_PARAM		    = "use";
	private static final String DATA_PARAM			= "data";

	// BaseJsp overrides --begin
    
	/**
	  *	Dispatches the request to the authorization or the publishing step.
	  *
	  *	@param	request the {@link HttpServletRequest} object
	  *			that contains the request the client has made of the
	  *			servlet
	  *
	  *	@param	response the {@link HttpServletResponse} object
	  *			that contains the response the servlet sends
	  *			to the client
	  *
	  * @return	always {@code false}, the response is complete
	  */
	protected boolean preService(HttpServletRequest request,
                                 HttpServletResponse response) throws ServletException,
																	  IOException
	{
		// Any step value other than 1 leads to the authorization step.
		switch (StringUtils.parseInt(request.getParameter(STEP_PARAM), 0))
		{
			case 1:
				doPublish(request, response);
				break;
            
			default:
				doAuthorization(request, response);
		}

		return false;
	}

    // BaseJsp overrides --end

	// Reports the default location of the SDF file.
	private void doAuthorization(HttpServletRequest request, HttpServletResponse response)
	{
		String path = null;
		try
		{
			File sdfFile = WebAppContext.calcDefaultSdfLocation(getServletContext());
			String strSdf = sdfFile.getCanonicalPath();
			// The trailing separator lets the client append a relative file name directly.
			strSdf = StringUtils.assureTrailingSeparator(strSdf, File.separator);
			path = strSdf;
		} 
		catch (Exception e)
		{
			// Exception occured, we could not determine the correct place for SDF file to work with.
			writeResults(response, e);
			return;
		}
        
		writeResults(response, STATUS_OK, path);
	}


	private void doPublish(HttpServletRequest request, HttpServletResponse response)
	{
		OutputStream stream = null;

		try
		{
			File sdfFile = WebAppContext.calcDefaultSdfLocation(getServletContext());
			String path = request.getParameter(PATH_PARAM);
			String data = request.getParameter(DATA_PARAM);
			String encoding = request.getParameter(ENCODING_PARAM);
			String canonicalEncoding = NLSManager.getCanonicalJavaEncodingName(encoding);
			boolean bUse = StringUtils.parseBoolean(request.getParameter(USE_PARAM), false);

			// The requested path is resolved against the default SDF location and must stay inside
			// it. A path that resolves outside, for example through ".." segments, fails before
			// anything is written.
			File baseFolder = sdfFile;
			sdfFile = FileUtils.getFile(sdfFile, path);
			assureInsideFolder(baseFolder, sdfFile);
			String j2eeUrl = WebAppContext.suggestUrlToSdf(sdfFile, getServletContext(), request);

			// Decoding runs before any directory or file is created, so malformed data leaves the
			// disk untouched.
			byte [] sdfData = decodeSdfData(data);

			// May be the directories do not exist?
			File folder = sdfFile.getParentFile();
			if (!folder.exists())
				folder.mkdirs();

			// The SDF file is written before the properties update. If that update fails, the new
			// file stays on disk and the error is still reported.
			stream = new FileOutputStream(sdfFile);
			stream.write(sdfData);
			stream.flush();
			
			if (bUse)
			{
				updateServletProperties(sdfFile.getCanonicalPath(), canonicalEncoding);
			}

			if (j2eeUrl != null)
				writeResults(response, STATUS_OK, j2eeUrl);
			else
				writeResults(response, STATUS_OK_NO_URL, null);
		}
		catch (Exception e)
		{
			writeResults(response, e);
		}
		finally
		{
			if (stream != null)
				try {stream.close(); } catch (Exception e) {}
		}
	}

	// Ensures that the target file lies within the default SDF location.
	private static void assureInsideFolder(File folder, File file) throws IOException
	{
		// The trailing separator stops a sibling from passing the prefix check. For example,
		// "/a/sdfx/f" starts with "/a/sdf" but not with "/a/sdf/".
		String strFolder = StringUtils.assureTrailingSeparator(folder.getCanonicalPath(), File.separator);
		String strFile = file.getCanonicalPath();
		if (!strFile.startsWith(strFolder))
		{
			throw new IllegalArgumentException(file.getPath());
		}
	}

	private void updateServletProperties(String sdfFileName, String encoding) throws IOException
	{
		// A class-wide lock keeps concurrent publish requests from interleaving the backup, rename
		// and save of the same config file.
		synchronized (SdfPublisherPage.class)
		{
	        File configFile = WebAppContext.calcPrimaryConfigFile(getServletConfig());
	        if (!configFile.exists() || !configFile.isFile()) {
	            throw new FileNotFoundException(configFile.getAbsolutePath());
	        }
	        
			AdvancedProperties props = new AdvancedProperties();
			props.load(configFile, NLSManager.UTF8.getJavaEncodingName(), null);
	            
			// now lets make backup of previous settings
			File backupFile = WebAppContext.calcPrimaryConfigBackup(getServletConfig());
			// The old backup is dropped and the current config is moved aside. Until the save
			// succeeds, the settings exist only in the backup file.
			backupFile.delete();
			configFile.renameTo(backupFile);
	        
			// now lets apply new SDF settings
			props.put("DBMS.sdf.path", sdfFileName, null);
			props.put("DBMS.sdf.encoding", encoding, null);

			// Save the new settings, restoring the backup on failure.
			try {
				// Each failure path renames the backup back over the config file before
				// rethrowing, which aims to leave the previous settings in place.
				props.save(configFile, NLSManager.UTF8.getJavaEncodingName(), null);
	            
	        } catch (IOException e) {
	            // Cleanup - rename back to the original file
	            backupFile.renameTo(configFile);
	            throw e;
	        } catch (RuntimeException e) {
	            // Cleanup - rename back to the original file
	            backupFile.renameTo(configFile);
	            throw e;
	        } catch (Error e) {
	            // Cleanup - rename back to the original file
	            backupFile.renameTo(configFile);
	            throw e;
	        } // try
		}
	}

	private static byte [] decodeSdfData(String data)
	{
		// A missing data parameter throws NullPointerException here. doPublish catches it and
		// reports it as an error.
		char[] digits = data.toCharArray();
		int length = digits.length;
		if ((length % 2) != 0)
		{
			// If the length is not even we have a problem
			throw new IllegalArgumentException(data);
		}

		// Two hex digits make one byte, high digit first. For example, "0aFF" gives {0x0A, (byte)
		// 0xFF}, and odd-length input is rejected above.
		byte[] buffer = new byte[length / 2];
		for (int b = 0; b < buffer.length; ++b)
		{
			try
			{
				// b << 1 equals b * 2, which is the start index of byte b's digit pair.
				String str = data.substring(b << 1, (b << 1) + 2);
				int value = Integer.parseInt(str, 16);
				buffer[b] = (byte) value;
			}
			catch (NumberFormatException e)
			{
				throw new IllegalArgumentException(data);
			}
		}

		return buffer;
	}

	private void writeResults(HttpServletResponse response, int nStatus, String strResult)
	{
		try
		{
			// The reply is a marker line, then the status (0 OK with URL, 1 OK without URL, 2
			// error), then the result line when there is one.
			response.setContentType("text/html;charset=UTF-8");

			PrintWriter pw = response.getWriter();
			pw.println(PUBLISHER_ID);
			pw.println(nStatus);
			if (strResult != null)
			{
				pw.println(strResult);
			}
			pw.close();			
		}
		catch (IOException e)
		{
			try 
			{
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);						
			}
			catch (Exception fe)
			{
			} // try		    				
		} // try
	}

	/**
	 * Error results carry the full stack trace as the result text, so they can span many lines.
	 */
	private void writeResults(HttpServletResponse response, Throwable e)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.close();

		writeResults(response, STATUS_ERROR, sw.toString());
	}

}
