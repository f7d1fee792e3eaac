/*
 * Serves the files of a FilesBundle stored in the session's downloading list under the "key"
 * request parameter. preService finds the bundle, answers 204 No Content when the key or bundle is
 * missing, and otherwise dispatches on "mode". "index" writes a localized HTML page with a link
 * that requests the same servlet in archive mode plus one link per file, primary file first.
 * "archive" streams the whole bundle as a zip attachment, and any other mode sends a single file
 * as an attachment. The three handlers write the response themselves, so preService returns false
 * on every path.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.codec.URLEncodedCodec;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PopupPage extends BasePage
{
    /** Copyright. */
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Ltd\n"
        + "5625-DB2\n"
        + "5724-E86\n"
        + "(c) Copyright Northwind Ltd 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Contoso Group 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

    /**
     * Only the text after the last dot counts, lower-cased: "Report.CSV" gives "csv" and so
     * MIME_CSV, a name with no dot gives "" and the generic type.
     */
    protected static String getMimeType(File file)
    {
        String fileName = file.getName();
        int dotpos = fileName.lastIndexOf('.');
        String extension = dotpos < 0 ? "" : fileName.substring(dotpos + 1); //$NON-NLS-1$
        extension = extension.toLowerCase();

        if (extension.equals("txt"))//$NON-NLS-1$
            return MIME_TEXT;
        else if (extension.equals("csv"))//$NON-NLS-1$
            return MIME_CSV;
        else if (extension.equals("ixf"))//$NON-NLS-1$
            return MIME_IXF;
        else
            return MIME_APPLICATION;
    }

    protected boolean preService(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        WebSessionContext webcontext = getWebSessionContext();

        String key = request.getParameter(KEY_PARAM);
        // A request without a key gets an empty 204 response.
        if (key == null)
        {
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            return false;
        }

        // A key not present in the session's downloading list is answered the same way.
        FilesBundle bundle = webcontext.getBundleFromDownloadingList(key, false);
        if (bundle == null)
        {
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            return false;
        }

        String mode = request.getParameter(MODE_PARAM);

        // The constant is the receiver, so a missing mode is simply not equal and falls to
        // download, as does any unrecognised value.
        if (MODE_INDEX.equals(mode))
            doIndex(key, request, response, bundle);
        else if (MODE_ARCHIVE.equals(mode))
            doArchive(key, request, response, bundle);
        else
            doDownload(key, request, response, bundle);

        return false;
    }

    private void doDownload(
        String key,
        HttpServletRequest request,
        HttpServletResponse response,
        FilesBundle bundle) throws ServletException, IOException
    {
        FileInputStream in = null;
        try
        {
            // With no primary file, a bundle holding exactly one file sends that one.
            File file = bundle.getPrimaryFile();
            if (file == null && bundle.getFilesCount() == 1)
                file = bundle.getFile(0);

            String fileName;
            // The visible name is cut after its last path-like character, so "C:\dir\report.ixf"
            // becomes "report.ixf"; with no such character the loop ends at -1 and substring(0)
            // keeps the whole name.
            String visibleFileName = bundle.getPrimaryFileNameAttribute();
            if (visibleFileName != null)
            {
                int lastSignificantDelimiterIndex;
                for (lastSignificantDelimiterIndex = visibleFileName.length() - 1; lastSignificantDelimiterIndex >= 0; lastSignificantDelimiterIndex--)
                {
                    char c = visibleFileName.charAt(lastSignificantDelimiterIndex);
                    if (SPECIAL_CHARACTERS.indexOf(c) >= 0)
                    {
                        break;
                    }
                }
                fileName = visibleFileName
                    .substring(lastSignificantDelimiterIndex + 1);
            }
            else
                fileName = file.getName();
            // The name is URL-encoded as UTF-8 before going into the Content-Disposition header.
            String utf8EncodedFileName = URLEncodedCodec.encode(fileName, NLSManager.UTF8);

            in = new FileInputStream(file);

            //Note: response headers (and other response settings) must be set
            //before getting the body.   DO NOT SWAP THE FOLLOWING LINES:
            response.setDateHeader("Date", System.currentTimeMillis());//$NON-NLS-1$
            // Every download is sent as MIME_IXF, which is application/octet-stream, whatever the
            // file's extension.
            response.setContentType(MIME_IXF);
            // The file length is cast to int for the header.
            response.setContentLength((int) file.length());
            response.setHeader("Content-Disposition",//$NON-NLS-1$
                "attachment; filename=\"" + utf8EncodedFileName + '"');//$NON-NLS-1$
            response.setHeader("Content-Description", "QMF for WebSphere");//$NON-NLS-1$ //$NON-NLS-2$
            OutputStream out = response.getOutputStream();

            FileUtils.copy(in, out, false);

            // The response stream is closed here; the input file is closed in the finally block
            // even when copying fails.
            out.close();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    // Errors while closing the input are ignored so they cannot replace an
                    // exception already thrown.
                    in.close();
                }
                catch (Exception ex)
                {
                }
            }
        }
    }

    /**
     * Builds one link line, the bundle's absolute URL as href and the file's display name
     * localized with the given localizator as text, followed by a line break.
     */
    private String getIndexItem(FilesBundle bundle, File file, NLSLocalizator lz)
    {
        String url = bundle.getAbsoluteURL(file);
        StringBuffer name =
            new StringBuffer().append("<a href=\"").append(url).append("\">")//$NON-NLS-1$ //$NON-NLS-2$
                .append(bundle.getDisplayName(file).getLocalizedString(lz)).append(
                    "</a><br>"); //$NON-NLS-1$
        return name.toString();
    }

    private void doIndex(
        String key,
        HttpServletRequest request,
        HttpServletResponse response,
        FilesBundle bundle) throws ServletException, IOException
    {
        try
        {
            response.setDateHeader("Date", System.currentTimeMillis());//$NON-NLS-1$

            WebUserOptions options = getOptions();
            NLSLocalizator lz = ((QMFOptions) options).getLocalizator();
            // The HTTP name goes into the charset of the content type and the Java name drives the
            // writer, so the bytes match the declared charset.
            NLSEncodingData encoding = options.getRealHttpEncoding();

            response.setContentType(new StringBuffer().append("text/html; charset=")
                .append(encoding.getHttpEncodingName()).toString());
            OutputStream out = response.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out,
                encoding.getJavaEncodingName()));
            PrintWriter pw = new PrintWriter(bw);

            pw.print("<html>");
            pw.print("<head><title>");
            pw.print(WER.getResourceString(
                ((QMFOptions) options).getLocalizator(),
                "IDS_PopupPage_Title"));
            pw.print("</title></head>");

            pw.print("<body>");

            Hashtable tokens = new Hashtable();

            // Only the last segment of the servlet path is kept, e.g. "/servlet/Popup" becomes
            // "Popup", so the archive link is relative to the current page.
            String requestURI = request.getServletPath();
            int slashIndex = requestURI.lastIndexOf('/');
            if (slashIndex >= 0)
                requestURI = requestURI.substring(slashIndex + 1);
            tokens.put(PAGE, requestURI);

            tokens.put(KEY, key);
            // The {page} and {key} placeholders of ARCHIVE_URL are filled from the table, giving
            // e.g. "Popup?key=K1&mode=archive", which then goes through the response's
            // redirect-URL encoding.
            String url = response.encodeRedirectURL(MessageFormatter.formatPattern(
                ARCHIVE_URL,
                tokens));
            // Cleared so the link patterns see only the url token.
            tokens.clear();
            tokens.put(URL, url);
            String linkBegin = MessageFormatter.formatPattern(ARCHIVE_LINK_BEGIN, tokens);
            String linkEnd = MessageFormatter.formatPattern(ARCHIVE_LINK_END, tokens);
            // The prompt text gets the opening and closing tags of the archive link as its
            // arguments, so the link wraps part of the localized sentence.
            pw.print(WER.getResourceString(
                ((QMFOptions) options).getLocalizator(),
                "IDS_PopupPage_Prompt",
                linkBegin,
                linkEnd));

            pw.print("<br>");
            // The primary file is listed first; the loop then skips it by identity so it does not
            // appear twice.
            File primary = bundle.getPrimaryFile();
            if (primary != null)
                pw.print(getIndexItem(bundle, primary, lz));
            int count = bundle.getFilesCount();
            for (int index = 0; index < count; index++)
            {
                File file = bundle.getFile(index);
                if (file != primary)
                    pw.print(getIndexItem(bundle, file, lz));
            }

            pw.print("</body></html>");

            // Flushing pushes the buffered HTML through the encoder before the stream closes.
            pw.flush();
            pw.close();
        }
        catch (MessageFormatterException ex)
        {
            // A formatting failure is only traced; whatever was written before it stays in the
            // response.
            DebugTracer.errPrintStackTrace(ex);
        }
    }

    private void doArchive(
        String key,
        HttpServletRequest request,
        HttpServletResponse response,
        FilesBundle bundle) throws ServletException, IOException
    {
        String fileName;
        File primary = bundle.getPrimaryFile();
        // The zip name follows the visible primary name: "report.ixf" becomes "report.zip",
        // "report" becomes "report.zip", and a bundle without a primary file gets "a.zip".
        if (primary != null)
        {
            String visibleFileName = bundle.getPrimaryFileNameAttribute();
            if (visibleFileName != null)
            {
                int lastSignificantDelimiterIndex;
                for (lastSignificantDelimiterIndex = visibleFileName.length() - 1; lastSignificantDelimiterIndex >= 0; lastSignificantDelimiterIndex--)
                {
                    char c = visibleFileName.charAt(lastSignificantDelimiterIndex);
                    if (SPECIAL_CHARACTERS.indexOf(c) >= 0)
                    {
                        break;
                    }
                }
                visibleFileName = visibleFileName
                    .substring(lastSignificantDelimiterIndex + 1);
            }
            else
                visibleFileName = primary.getName();
            // substring(0, p + 1) keeps the last dot, so only the extension is replaced.
            int p = visibleFileName.lastIndexOf('.');
            if (p >= 0)
            {
                fileName = new StringBuffer().append(
                    visibleFileName.substring(0, p + 1)).append(
                    "zip").toString(); //$NON-NLS-1$
            }
            else
            {
                fileName =
                    new StringBuffer().append(visibleFileName).append('.').append(
                        "zip").toString(); //$NON-NLS-1$
            }
        }
        else
            fileName = "a.zip"; //$NON-NLS-1$

        response.setDateHeader("Date", System.currentTimeMillis());//$NON-NLS-1$
        response.setContentType(MIME_IXF);
        response.setHeader("Content-Disposition",//$NON-NLS-1$
            "attachment; filename=\"" + fileName + '"');//$NON-NLS-1$

        // The bundle writes its archive directly into the response stream after the headers are
        // set.
        bundle.archive(response.getOutputStream());
    }

    protected static final String KEY_PARAM = "key";
    protected static final String MODE_PARAM = "mode";
    protected static final String MODE_DOWNLOAD = "download";
    protected static final String MODE_INDEX = "index";
    protected static final String MODE_ARCHIVE = "archive";
    private static final String MIME_APPLICATION = "application/octet-stream";
    private static final String MIME_TEXT = "text/plain";

    /**
     * CSV and IXF files are both sent with the generic binary type.
     */
    private static final String MIME_CSV = MIME_APPLICATION;

    private static final String MIME_IXF = MIME_APPLICATION;

    private static final String PAGE = "page";//$NON-NLS-1$
    private static final String KEY = "key";//$NON-NLS-1$
    private static final String URL = "url";//$NON-NLS-1$
    /**
     * Evaluates to "{page}?key={key}&mode=archive", with placeholders filled by MessageFormatter
     * in doIndex.
     */
    private static final String ARCHIVE_URL = new StringBuffer().append('{').append(
        PAGE).append("}?").append(KEY).append("={").append(KEY).append("}&").append(
        MODE_PARAM).append('=').append(MODE_ARCHIVE).toString();
    /**
     * Evaluates to "<a href=\"{url}\">".
     */
    private static final String ARCHIVE_LINK_BEGIN = new StringBuffer().append(
        "<a href=\"").append('{').append(URL).append("}\">").toString();
    private static final String ARCHIVE_LINK_END = "</a>";
    /**
     * Holds the platform's file and path separators plus ':', ';', '/' and '\', so names in both
     * slash styles are cut the same way on any server.
     */
    private static final String SPECIAL_CHARACTERS = new StringBuffer().append(
        File.separator).append(File.pathSeparator).append(":;/\\").toString();
}
