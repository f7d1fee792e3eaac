/*
 * Shows and saves the LOB export options of the active OptionsDocument: whether LOBs go to
 * separate files, and the file name pattern. For display, the stored pattern's placeholders {0},
 * {1} and {2} are replaced by localized counter, row and column labels wrapped in braces. On save,
 * doFormSave maps those same labels back to the numeric placeholders before storing the pattern.
 * Both directions look up the same three resource keys, so the labels the page shows are the ones
 * the save step searches for.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.util.MessageFormatter;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.ServletException;

/**
 * Export LOB options.
 */
public final class ExportLobOptionsTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor {

    /**
     * Tag name set by the constructor and again on every doClean, so a reused tag instance returns
     * to this name.
     */
    private static final String DEFAULT_NAME = "exportlob";

    /**
     * Request attribute keys shared with the page: the boolean separate-files flag here and the
     * displayed file name pattern below.
     */
    private static final String SEPARATE_FILES_ATTR = "$separate";

    private static final String FILENAME_PATTERN_ATTR = "$filenamepattern";

    /**
     * Constructor
     *  
     */
    public ExportLobOptionsTag() {
        super();
        setName(DEFAULT_NAME);
    }

    /**
     * doClean implementation
     */
    protected void doClean() {
        super.doClean();
        // Restores the default name after the base reset.
        setName(DEFAULT_NAME);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.UI#getJspName()
     */
    public String getJspName() {
        return "OptionsExportLobUI";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doStartTagDisplay()
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        OptionsDocument document = (OptionsDocument) getActiveDocument(OptionsDocument.class);
        QMFOptions options = document.getOptions();

        /* transfer current page attributes to jsp-page (in reading mode) */
        setRequestAttribute(SEPARATE_FILES_ATTR, options.isExportLobInSeparateFiles());
        String filenamePattern = options.getExportLobFilePattern();

        // An empty stored pattern is shown as this default, so the page never shows an empty
        // field; saving an empty field stores empty again.
        if (filenamePattern.length() == 0) {
            filenamePattern = "l{1}m{2}.lob";
        }

        // Entry i replaces {i} in the pattern: 0 is the counter label, 1 the row label and 2 the
        // column label, each wrapped in braces.
        String temp[] = {
                "{" + WER.getResourceString(options.getLocalizator(), "IDS_ExportLobOptionsTag_Counter") + "}",
                "{" + WER.getResourceString(options.getLocalizator(), "IDS_ExportLobOptionsTag_Row") + "}",
                "{" + WER.getResourceString(options.getLocalizator(), "IDS_ExportLobOptionsTag_Col") + "}"};

        // Example: if the row and column labels were Row and Col, the default l{1}m{2}.lob would
        // be shown as l{Row}m{Col}.lob.
        setRequestAttribute(FILENAME_PATTERN_ATTR, MessageFormat.format(filenamePattern, temp));

        return EVAL_BODY_INCLUDE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.BaseTag#doAfterJspIncluded()
     */
    public void doAfterJspIncluded() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormSave()
     */
    public void doFormSave() throws ServletException, IOException {
        OptionsDocument document = (OptionsDocument) getActiveDocument(OptionsDocument.class);
        QMFOptions options = document.getOptions();
        // The export group is registered with the document before any option is overwritten from
        // the request.
        document.registerChanges(QMFOptions.PS_Export);

        /* retrieve data from jsp-page (in writing mode) */
        options.setExportLobInSeparateFiles(findAttribute(SEPARATE_FILES_ATTR, false));
        // A missing attribute reads as empty, which is stored unchanged by the branch below.
        String filenamePattern = findAttribute(FILENAME_PATTERN_ATTR, "");
        if (filenamePattern.length() == 0) {
            options.setExportLobFilePattern(filenamePattern);
        } else {
            // Maps each localized label to the numeric placeholder it replaced on display, the
            // inverse of the array built in doStartTagDisplay.
            Hashtable patternValues = new Hashtable();
            patternValues.put(WER.getResourceString(options.getLocalizator(), "IDS_ExportLobOptionsTag_Counter"), "{0}");
            patternValues.put(WER.getResourceString(options.getLocalizator(), "IDS_ExportLobOptionsTag_Row"), "{1}");
            patternValues.put(WER.getResourceString(options.getLocalizator(), "IDS_ExportLobOptionsTag_Col"), "{2}");
            String newFileNamePattern = "";
            try {
                newFileNamePattern = MessageFormatter.formatPattern(filenamePattern, patternValues);
            } catch (Exception e) {
                // a pattern that cannot be converted is stored as empty
            }
            // If formatPattern throws, the initial empty string is stored, and the next display
            // then shows the default pattern.
            options.setExportLobFilePattern(newFileNamePattern);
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
