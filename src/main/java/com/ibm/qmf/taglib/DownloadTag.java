/*
 * Custom tag that opens each file bundle waiting for download in the session. It asks the session
 * context for the pending keys and looks up each bundle. A bundle with one file is started through
 * an initPopup script call. A bundle with several files opens its index page in a new window.
 * Every URL is built from one pattern and the configured download page.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;

public class DownloadTag extends BaseTag {
    /**
     * Resolved from the tag attribute and reset by doClean; it must be non-null before display,
     * because Hashtable.put rejects a null value.
     */
    private String m_strDownloadPage = null;

    /**
     * The page, key and mode entries put into the Hashtable supply the values for these
     * placeholders.
     */
    private static final String DOWNLOAD_URL_PATTERN = "{page}?key={key}&mode={mode}";

    protected void doClean() {
        super.doClean();
        m_strDownloadPage = null;
    }

    public void setDownloadPage(String attrValue) {
        m_strDownloadPage = parseExpr(attrValue, null);
    }

    public int doStartTagDisplay() throws ServletException, IOException {

        WebSessionContext wsc = getWebSessionContext();
        // A null list means nothing is pending and the tag reports SKIP_BODY; otherwise it reports
        // EVAL_BODY_INCLUDE even when every key fails to format.
        List downloadKeysList = wsc.putBundlesToDownloadingList();

        if (downloadKeysList == null) {
            return SKIP_BODY; // no files we must download
        }

        String popupMsgParentName = null;
        Iterator downloadKeysItr = downloadKeysList.listIterator();

        while (downloadKeysItr.hasNext()) {

            String key = (String) downloadKeysItr.next();

            FilesBundle fBundle = wsc.getBundleFromDownloadingList(key, false);

            Hashtable arg = new Hashtable();
            arg.put("page", m_strDownloadPage);
            arg.put("key", key);

            try {

                // One file is fetched in "download" mode through a popup; several files get the
                // "index" mode page in a new window instead.
                if (fBundle.getFilesCount() == 1) {

                    arg.put("mode", "download");
                    String downloadScript = encodeRedirectUrl(MessageFormatter.formatPattern(
                            DOWNLOAD_URL_PATTERN,
                            arg));

                    // The placeholder div is written only once, for the first single-file bundle,
                    // and later popups reuse the same element name.
                    if (popupMsgParentName == null) {
                        popupMsgParentName = getFullName("parent");
                        print("<div name=\"");
                        print(popupMsgParentName);
                        print("\" id=\"");
                        print(popupMsgParentName);
                        print("\" class=\"SKEEPER\"></div>");
                    }

                    print("<script>\n");
                    print("initPopup('");
                    print(downloadScript);
                    print("','");
                    print(popupMsgParentName);
                    print("');\n");
                    print("</script>");

                } else {

                    arg.put("mode", "index");

                    print("<script>\n");
                    print("    window.open('");
                    print(encodeRedirectUrl(MessageFormatter.formatPattern(
                            DOWNLOAD_URL_PATTERN,
                            arg)));
                    print("').focus();");
                    print("</script>\n");

                }

            } catch (MessageFormatterException e) {
                // ignore
            }
        }

        return EVAL_BODY_INCLUDE;
    }
}
