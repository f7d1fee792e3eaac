/*
 * Opens the report URL stored in the web session in a new browser window by printing a script,
 * then clears the stored URL. Because of this, the window opens only on the first display after
 * the URL was set, and when no URL is stored the tag body is skipped.
 */
package com.ibm.qmf.taglib;

public class MaximizeReportTag extends BaseTag {
    private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Co.\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Co.";

	protected void doClean() {
        super.doClean();
    }
    
    public int doStartTagDisplay() throws javax.servlet.ServletException, java.io.IOException {
        WebSessionContext context = getWebSessionContext();
		String strUrl = context.getUrlToMaximize();
		if (strUrl == null) return SKIP_BODY;
		if (strUrl != null) {
		    // Cleared before printing so a repeated display of the page does not open the window a
		    // second time.
		    context.setUrlToMaximize(null);
		    print("<script>\n");
		    print("window.open('");
		    // The URL is written into a single-quoted script string, escaped for that context;
		    // "</" is split so that the URL cannot end the script block.
		    print(com.ibm.qmf.util.codec.JavaSourceCodec.encode(strUrl).replace("</", "<\\/"));
		    print("','_blank','fullscreen=no,location=no,toolbar=yes,menubar=yes,scrollbars=yes,status=no,resizable=yes',true);\n");
		    print("</script>\n");
		}
        return EVAL_BODY_INCLUDE;
    }

}
