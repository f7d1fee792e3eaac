package com.ibm.qmf.taglib.servlet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: one browser session on the web application in the embedded container. It keeps
 * the session cookies, and presses a button of a page's form the way scripts/forms.js does: the
 * form's fields as the page wrote them, the button's hidden field set to 1 and processor.active
 * set to the control, posted to the form's action; the redirect that follows is taken.
 */
public class PageClient
{
    /**
     * Only the first form of a page is used, and its body may span lines.
     */
    private static final Pattern FORM = Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>",
        Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern INPUT = Pattern.compile("<input([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SELECT = Pattern.compile("<select([^>]*)>(.*?)</select>",
        Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern OPTION = Pattern.compile("<option([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TEXTAREA = Pattern.compile("<textarea([^>]*)>(.*?)</textarea>",
        Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    private final String m_strBase;
    private final Map m_cookies = new LinkedHashMap();
    private String m_strPath;
    private String m_strPage;
    private String m_strAuthorization;

    /** The web root of the checkout: web.root, else the default relative to the working directory. */
    public static File findWebRoot()
    {
        // The candidates are tried in order: the web.root property, the default relative to the
        // working directory, then the same under /work/main. The first one holding WEB-INF/web.xml
        // wins.
        String[] candidates = { System.getProperty("web.root"), EmbeddedServer.DEFAULT_WEB_ROOT,
                "/work/main/" + EmbeddedServer.DEFAULT_WEB_ROOT };
        for (int i = 0; i < candidates.length; i++)
            if (candidates[i] != null && new File(candidates[i], "WEB-INF/web.xml").isFile())
                return new File(candidates[i]);
        throw new IllegalStateException("web root not found; set -Dweb.root");
    }

    public PageClient(String strBase)
    {
        m_strBase = strBase;
    }

    /** Sends the user and password by BASIC authentication with every request. */
    public void setBasicAuthorization(String strUser, String strPassword) throws Exception
    {
        // BASIC authentication sends "user:password", encoded in UTF-8 and then in Base64, on
        // every request.
        m_strAuthorization = "Basic " + Base64.getEncoder()
            .encodeToString((strUser + ':' + strPassword).getBytes("UTF-8"));
    }

    /** The value of the cookie the application set, or null. */
    public String getCookie(String strName)
    {
        return (String) m_cookies.get(strName);
    }

    /** The last page shown. */
    public String getPage()
    {
        return m_strPage;
    }

    /** Shows the page at the path (from the root), following redirects. */
    public String get(String strPath) throws Exception
    {
        return request(strPath, null, null);
    }

    /**
     * Presses the button of the control on the last page, with the given field values in place
     * of the page's own; returns the page shown next. Without a button (null) the control posts
     * the form as a script does (a tree's node chosen).
     */
    public String press(String strCtrl, String strButton, Map fields) throws Exception
    {
        Matcher form = FORM.matcher(m_strPage);
        if (!form.find())
            throw new IllegalStateException("no form on the page: " + m_strPage);
        // The page's fields come first, then the given values replace them; the button and
        // processor.active are set last, so no given value can change them.
        Map values = formFields(form.group(2));
        if (fields != null)
            values.putAll(fields);
        if (strButton != null)
            values.put(strButton, "1");
        values.put("processor.active", strCtrl);
        StringBuffer body = new StringBuffer();
        for (Iterator it = values.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            if (body.length() > 0)
                body.append('&');
            body.append(URLEncoder.encode((String) e.getKey(), "UTF-8")).append('=')
                .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        // The session id is removed from the action, since the session goes by the cookie; a query
        // string after it is kept.
        String action = form.group(1).replaceAll(";jsessionid=[^?]*", "");
        return request(resolve(action), body.toString().getBytes("UTF-8"),
            "application/x-www-form-urlencoded");
    }

    /**
     * Presses the button of the control on the last page as a browser sends a form with a file
     * field (multipart/form-data): the form's fields as the page wrote them, with the given values
     * in place of the page's own, and the file content (with its file name) under the name of the
     * form's file field; returns the page shown next.
     */
    public String pressWithFile(String strCtrl, String strButton, Map fields, String strFileName,
        byte[] data) throws Exception
    {
        Matcher form = FORM.matcher(m_strPage);
        if (!form.find())
            throw new IllegalStateException("no form on the page: " + m_strPage);
        String fileField = null;
        // If the form has several file inputs, the last one is used.
        for (Matcher m = INPUT.matcher(form.group(2)); m.find();)
            if ("file".equalsIgnoreCase(attr(m.group(1), "type")))
                fileField = attr(m.group(1), "name");
        if (fileField == null)
            throw new IllegalStateException("no file field in the form: " + form.group(2));
        Map values = formFields(form.group(2));
        // The file field's own value is dropped, so the field is sent only once, as the file part.
        values.remove(fileField);
        if (fields != null)
            values.putAll(fields);
        values.put(strButton, "1");
        values.put("processor.active", strCtrl);
        // A new boundary is made for each post from the clock.
        String boundary = "PageClientBoundary" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Iterator it = values.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            // Each part is a boundary line, its Content-Disposition, a blank line, then the value
            // followed by CRLF.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField
            + "\"; filename=\"" + strFileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
            .getBytes("UTF-8"));
        body.write(data);
        // The boundary followed by "--" ends the body.
        body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));

        String action = resolve(form.group(1).replaceAll(";jsessionid=[^?]*", ""));
        return request(action, body.toByteArray(), "multipart/form-data; boundary=" + boundary);
    }

    /** The fields a browser posts from the form's HTML. */
    private static Map formFields(String html)
    {
        Map values = new LinkedHashMap();
        for (Matcher m = INPUT.matcher(html); m.find();)
        {
            String attrs = m.group(1);
            String name = attr(attrs, "name");
            String type = attr(attrs, "type");
            if (name == null)
                continue;
            // A checkbox or radio button without checked is not posted, just as a browser leaves
            // it out.
            if (("checkbox".equalsIgnoreCase(type) || "radio".equalsIgnoreCase(type))
                    && !Pattern.compile("\\schecked", Pattern.CASE_INSENSITIVE).matcher(attrs).find())
                continue;
            String value = attr(attrs, "value");
            // An input without a value attribute is posted with an empty value.
            values.put(name, value == null ? "" : unescape(value));
        }
        for (Matcher m = SELECT.matcher(html); m.find();)
        {
            String name = attr(m.group(1), "name");
            String first = null, selected = null;
            for (Matcher o = OPTION.matcher(m.group(2)); o.find();)
            {
                String value = attr(o.group(1), "value");
                if (first == null)
                    first = value;
                if (Pattern.compile("\\sselected", Pattern.CASE_INSENSITIVE).matcher(o.group(1)).find())
                    selected = value;
            }
            // Without a selected option the first one is posted, as with a browser's single
            // choice. An option without a value attribute gives null, and then the select is left
            // out.
            String value = selected != null ? selected : first;
            if (name != null && value != null)
                values.put(name, unescape(value));
        }
        for (Matcher m = TEXTAREA.matcher(html); m.find();)
        {
            String name = attr(m.group(1), "name");
            if (name != null)
                values.put(name, unescape(m.group(2)));
        }
        return values;
    }

    private static String attr(String attrs, String name)
    {
        // The value may be in double quotes, single quotes or bare. The leading white space keeps
        // "name" from matching inside "data-name". The name is not quoted, so callers pass plain
        // words.
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE).matcher(attrs);
        if (!m.find())
            return null;
        return m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
    }

    private static String unescape(String s)
    {
        // &amp; goes last, so "&amp;lt;" becomes "&lt;" and not "<".
        return s.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"")
            .replaceAll("&#39;", "'").replaceAll("&amp;", "&");
    }

    /** A link of the last page as a path from the root. */
    private String resolve(String strLink)
    {
        // An absolute link must start with the base, which is cut off to leave the path.
        if (strLink.startsWith("http"))
            return strLink.substring(m_strBase.length());
        if (strLink.startsWith("/"))
            return strLink;
        // A relative link resolves against the directory of the last path: "/Pages/a.jsp" with
        // "b.jsp" gives "/Pages/b.jsp".
        return m_strPath.substring(0, m_strPath.lastIndexOf('/') + 1) + strLink;
    }

    private String request(String strPath, byte[] post, String strContentType) throws Exception
    {
        // At most five requests: the first and up to four redirects. A fifth redirect ends the
        // loop with the exception below.
        for (int i = 0; i < 5; i++)
        {
            HttpURLConnection c = (HttpURLConnection) new URL(m_strBase + strPath).openConnection();
            // Redirects are followed here, so the cookies that each response sets are kept.
            c.setInstanceFollowRedirects(false);
            StringBuffer cookies = new StringBuffer();
            for (Iterator it = m_cookies.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry) it.next();
                cookies.append(cookies.length() > 0 ? "; " : "").append(e.getKey()).append('=')
                    .append(e.getValue());
            }
            if (cookies.length() > 0)
                c.setRequestProperty("Cookie", cookies.toString());
            if (m_strAuthorization != null)
                c.setRequestProperty("Authorization", m_strAuthorization);
            if (post != null)
            {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", strContentType);
                OutputStream out = c.getOutputStream();
                out.write(post);
                out.close();
            }
            int code = c.getResponseCode();
            // Header 0 is the status line and has no key, so the loop starts at 1; it ends at the
            // first missing key.
            for (int h = 1; c.getHeaderFieldKey(h) != null; h++)
            {
                if (!c.getHeaderFieldKey(h).equalsIgnoreCase("Set-Cookie"))
                    continue;
                String cookie = c.getHeaderField(h);
                int eq = cookie.indexOf('='), end = cookie.indexOf(';');
                // Only the cookie's name and value are kept; its attributes after the first ';'
                // are dropped.
                m_cookies.put(cookie.substring(0, eq), cookie.substring(eq + 1, end < 0 ? cookie.length() : end));
            }
            // This is set before a redirect is followed, so a relative Location resolves against
            // the path just requested.
            m_strPath = strPath;
            String location = c.getHeaderField("Location");
            if (code / 100 == 3 && location != null)
            {
                strPath = resolve(location);
                // A redirect is always followed with a GET, even after a post.
                post = null;
                continue;
            }
            // For error codes the error stream holds the body, so the error page ends up in the
            // exception.
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null)
            {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0;)
                    bytes.write(buf, 0, n);
                in.close();
            }
            // The page is kept even for a failing code, so getPage() shows what the server
            // answered.
            m_strPage = new String(bytes.toByteArray(), "UTF-8");
            // Anything but 200 throws, including a 3xx without a Location.
            if (code != 200)
                throw new IllegalStateException(code + " for " + strPath + ": " + m_strPage);
            return m_strPage;
        }
        throw new IllegalStateException("too many redirects from " + strPath);
    }
}
