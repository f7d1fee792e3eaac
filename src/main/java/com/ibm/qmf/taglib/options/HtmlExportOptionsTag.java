/*
 * Shows and saves the HTML export options of the active OptionsDocument. doStartTagDisplay copies
 * the current values into request attributes for the OptionsHtmlExportUI page, turning the numeric
 * date/time format into a name with convertDateTimeToString. doFormSave reads the posted
 * attributes back and turns the name into its number with parseDateTimeFromString. When
 * keep-format is set, only that flag is stored, and the headings, date/time and encoding options
 * keep their previous values. The protected constructor lets a subclass skip setting the default
 * name.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Html export options.
 */
public class HtmlExportOptionsTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {

    private static final String DEFAULT_NAME = "ehtml";

    /**
     * Request attribute keys shared with the page; ENCODINGS_LIST_ATTR carries the available
     * choices and ENCODING_ATTR the current one.
     */
    private static final String COLUMN_HEADINGS_ATTR = "$headings";

    private static final String DATE_TIME_FORMAT = "$datetime";

    private static final String ENCODING_ATTR = "$encoding";

    private static final String ENCODINGS_LIST_ATTR = "$encoding.list";

    private static final String KEEP_FORMAT_ATTR = "$keep";

    /**
     * Constructor
     *  
     */
    public HtmlExportOptionsTag() {
        this(true);
    }

    /**
     * Constructor
     * 
     * @param setDefaultName -
     *            whether to set the DEFAULT NAME or not
     */
    protected HtmlExportOptionsTag(boolean setDefaultName) {
        super();
        // Passing false leaves the name unset here, though doClean later sets DEFAULT_NAME either
        // way.
        if (setDefaultName) {
            setName(DEFAULT_NAME);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doClean()
     */
    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.UI#getJspName()
     */
    public String getJspName() {
        return "OptionsHtmlExportUI";
    }

    /**
     * convert QMFOption constant to string value
     * 
     * @param dateTimeFormat -
     *            QMFOptions constant
     * @return string value
     */
    protected static String convertDateTimeToString(int dateTimeFormat) {
        String rc;
        // Maps 0 to 3 to ISO, USA, EUR and JIS; 4 and every other value, such as 7 or -1, give
        // Local.
        switch (dateTimeFormat) {
        case 0:
            rc = "ISO";
            break;
        case 1:
            rc = "USA";
            break;
        case 2:
            rc = "EUR";
            break;
        case 3:
            rc = "JIS";
            break;
        case 4:
        default:
            rc = "Local";
            break;
        }
        return rc;
    }

    /**
     * convert string value to QMFOption constant
     * 
     * @param value -
     *            string value
     * @return QMFOptions constant
     */
    protected static int parseDateTimeFromString(String value) {
        int rc;
        // Inverse of convertDateTimeToString for the four named formats; any other string,
        // including the empty default used in doFormSave, gives 4, so converting 7 and parsing the
        // result yields 4, not 7.
        if (value.equals("USA")) {
            rc = 1;
        } else if (value.equals("JIS")) {
            rc = 3;
        } else if (value.equals("ISO")) {
            rc = 0;
        } else if (value.equals("EUR")) {
            rc = 2;
        } else {
            rc = 4;
        }
        return rc;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doStartTagDisplay()
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        OptionsDocument document = (OptionsDocument) getActiveDocument(OptionsDocument.class);
        QMFOptions options = document.getOptions();

        // transfer current page attributes to jsp-page (in reading mode)
        setRequestAttribute(COLUMN_HEADINGS_ATTR, options.isIncludeColumnHeadings()); // include column headings
        setRequestAttribute(DATE_TIME_FORMAT, convertDateTimeToString(options.getDateTimeExportFormat())); // date/time format

        // The encoding list comes from the web application context, not from the options.
        setRequestAttribute(ENCODINGS_LIST_ATTR, getWebSessionContext().getWebAppContext().getFileEncodingList());
        setRequestAttribute(ENCODING_ATTR, options.getExportEncoding());

        setRequestAttribute(KEEP_FORMAT_ATTR, options.isExportKeepFormat());

        return EVAL_BODY_INCLUDE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doAfterJspIncluded()
     */
    public void doAfterJspIncluded() {
        // Only the headings and date/time attributes are removed here; the encoding, encoding list
        // and keep-format attributes remain in the request.
        removeRequestAttribute(COLUMN_HEADINGS_ATTR);
        removeRequestAttribute(DATE_TIME_FORMAT);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormSave()
     */
    public void doFormSave() throws ServletException, IOException {
        OptionsDocument document = (OptionsDocument) getActiveDocument(OptionsDocument.class);
        QMFOptions options = document.getOptions();

        // The export group is registered with the document before any option is written.
        document.registerChanges(QMFOptions.PS_Export);

        // retrieve data from jsp-page (in writing mode)
        boolean keep = findAttribute(KEEP_FORMAT_ATTR, false);
        options.setExportKeepFormat(keep);
        // With keep set, the posted headings, date/time and encoding fields are not read at all.
        if (!keep) {
            options.setIncludeColumnHeadings(findAttribute(COLUMN_HEADINGS_ATTR, false)); // column headings
            // A missing date/time attribute reads as empty and so stores 4.
            int dt_format = parseDateTimeFromString(findAttribute(DATE_TIME_FORMAT, "")); // date/time format
            options.setDateTimeExportFormat(dt_format);

            // The current encoding is the fallback, so a missing field leaves it unchanged.
            options.setExportEncoding(findAttribute(ENCODING_ATTR, options.getExportEncoding()));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess()
     */
    public void doFormProcess() throws ServletException, IOException {
    }

}
