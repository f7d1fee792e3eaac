import com.sun.java.help.search.DefaultSearchEngine;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.help.search.SearchEngine;
import javax.help.search.SearchEvent;
import javax.help.search.SearchItem;
import javax.help.search.SearchListener;
import javax.help.search.SearchQuery;

import netscape.javascript.JSObject;

/**
 * An applet which provide an entrance to the full-text searches.
 * It use the high-level API provided by the Java Help System.
 * The applet can perform text query in one or more search databases
 * and shows results by calling JavaScript functions of the page.
 */

public class Search extends Applet implements SearchListener {

    //-----------------------------------------------------------------------//
    // Constants
    //-----------------------------------------------------------------------//
    // default messages:
    private static final String SEARCH_STARTED_DEFAULT_MESSAGE = "search started";
    private static final String SEARCH_FINISHED_DEFAULT_MESSAGE = "search finished";
    private static final String NOTHING_FOUND_DEFAULT_MESSAGE = "nothing found";

    // default arrtibute - target window:
    private static final String TARGET_FRAME_DEFAULT_NAME = "_blank";

    // help database search directory name:
    private static final String DEFAULT_SEARCH_DATABASE = "JavaHelpSearch";

    // javascript functions:
    private static final String SET_STATUS_MESSAGE_FUNCTION = "setStatusMessage";
    private static final String APPEND_GRID_ROW_FUNCTION = "appendGridRow";
    private static final String DO_GRID_FOCUS_FUNCTION = "doGridFocus";

    //-----------------------------------------------------------------------//
    // Private members
    //-----------------------------------------------------------------------//
    private Vector      m_vctSearchDatabases      = new Vector();
    private Vector      m_vctSearchQueries        = new Vector();

    private Vector      m_vctPrimarySearchResults = null;
    private Vector      m_vctFinalSearchResults   = null;

    private boolean     m_bSearchStarted          = false;

    private String      m_strSearchStartedMessage  = null;
    private String      m_strSearchFinishedMessage = null;
    private String      m_strNothingFoundMessage   = null;
    private String      m_strTargetFrameName       = null;

    private int         m_iGoBack                  = 0;
    private int         m_iSearchQueriesNum        = 0;
    private int         m_iQueryEventCounter       = 0;
    private int         m_iFinishedEventCounter    = 0;

    //-----------------------------------------------------------------------//
    // Private methods
    //-----------------------------------------------------------------------//
    //
    // simple function to read string applet parameter
    private final String getAppletParameter(String strParameterName, String strDefaultValue) {
        String strResult = getParameter (strParameterName);

        if (strResult == null)
            return strDefaultValue;

        return strResult;
    }

    //
    // simple function to read integer applet parameter
    private final int getAppletParameter(String strParameterName, int iDefaultValue) {
        int iResult = iDefaultValue;

        String strValue = getParameter(strParameterName);

        // A value that is not an integer is ignored and the default kept.
        if (strValue != null)
            try {
                iResult = Integer.parseInt(strValue);
            }
            catch (Exception e) { }

        return iResult;

    }

    //-----------------------------------------------------------------------//
    // Appletviewer methods
    //-----------------------------------------------------------------------//

    /**
     * Reads parameters from document.<BR>
     * Receives following parameters:
     *      searchstarted       - optional, message sent to html status window when search started
     *      searchfinished      - optional, message sent to html status window when search finished
     *      nothingfound        - optional, message sent to html status window when nothing found
     *      target_framename    - optional, target window name
     *      searchdbdir         - optional, help searc database directory
     * And creates SearchQuery for searching in searc database directory
     * (JavaHelpSearch in default) or undex search database directories
     * (searchdbdir parameter).
     */
    public void init() {
        //
        // load parameters of applet
        m_strSearchStartedMessage  = getAppletParameter("searchstarted", SEARCH_STARTED_DEFAULT_MESSAGE);
        m_strSearchFinishedMessage = getAppletParameter("searchfinished", SEARCH_FINISHED_DEFAULT_MESSAGE);
        m_strNothingFoundMessage   = getAppletParameter("nothingfound", NOTHING_FOUND_DEFAULT_MESSAGE);
        m_strTargetFrameName       = getAppletParameter("target_framename", TARGET_FRAME_DEFAULT_NAME);

        String searchDBDir = getParameter("searchdbdir");
        if(searchDBDir != null) {
            // Each comma-separated name is trimmed and becomes a separate database, each getting
            // its own engine and query.
            StringTokenizer st = new StringTokenizer(searchDBDir,",",false);
            while(st.hasMoreTokens())
                m_vctSearchDatabases.addElement(st.nextToken().trim());
        }
        else 
            m_vctSearchDatabases.addElement(DEFAULT_SEARCH_DATABASE);

        m_vctSearchDatabases.trimToSize();

        // goback is read only for a single database and is clamped to zero or more; with several
        // databases it stays 0.
        if(m_vctSearchDatabases.size() == 1)
            m_iGoBack = Math.max(0, getAppletParameter("goback", 0));

        //
        // create search queries (for example: JavaHelpSearch)
        Hashtable hshParams = new Hashtable();
        SearchEngine objSearchEngine = null;
        URL urlBase = null;

        try {
            urlBase = this.getCodeBase();
        }
        catch (Exception e) {
            System.out.println("Problem getting codebase: " + e);
        }

        hshParams.put("engine", "com.sun.java.help.search.DefaultSearchEngine");

        // The same parameter table is reused, only "data" changing per database; a failed database
        // is skipped, so the query count may be lower.
        for(int i = 0; i < m_vctSearchDatabases.size(); i++) {
            hshParams.put("data", m_vctSearchDatabases.elementAt(i));

            try {
                objSearchEngine = new DefaultSearchEngine(urlBase, hshParams);

                SearchQuery searchQuery = objSearchEngine.createQuery();
                m_vctSearchQueries.addElement(searchQuery);
                searchQuery.addSearchListener(this);
            }
            catch (Exception e) {
                System.out.println("Problem creating search engine/query, database: " + (String)m_vctSearchDatabases.elementAt(i) + ", Exception: " + e);
            }
        }

        m_vctSearchQueries.trimToSize();

        // itemsFound compares its event count to this number, so it must match the queries
        // actually created.
        m_iSearchQueriesNum = m_vctSearchQueries.size();
    }

    /**
     * Create vector of SearchItems.
     * @param e SearchEvent
     */
    public synchronized void itemsFound(SearchEvent e) {
        // The first event after startSearch clears the previous results; later events from the
        // other queries append to the same vector.
        if(m_bSearchStarted) {
            m_vctPrimarySearchResults = new Vector();
            m_bSearchStarted = false;
            m_iQueryEventCounter = 0;
        }

        Enumeration enumItems = e.getSearchItems();

        while(enumItems.hasMoreElements())
            m_vctPrimarySearchResults.addElement(enumItems.nextElement());

        m_iQueryEventCounter++;

        // Results are merged only once every query has reported; if a query reports twice or
        // never, the count never matches and nothing is processed.
        if(m_iQueryEventCounter == m_iSearchQueriesNum)
            processSearchItems(m_vctPrimarySearchResults.elements());
    }

    /**
     * Sets status bar message when search started.
     * @param e SearchEvent
     */
    public void searchStarted(SearchEvent e) {
        try {
            JSObject script = JSObject.getWindow(this);
            script.call(SET_STATUS_MESSAGE_FUNCTION, m_strSearchStartedMessage);
        }
        catch (Exception ex) {
        }
    }

    /**
     * Sets status bar message when search finished and perform the display of results
     * window by call of JavaScript function.
     * @param e SearchEvent
     */
    public void searchFinished(SearchEvent e) {
        // Results are shown once, after every query has reported its finished event.
        synchronized(this) {
            if(++m_iFinishedEventCounter != m_iSearchQueriesNum)
                return;
        }

        try {
            JSObject script = JSObject.getWindow(this);

            // Assumes processSearchItems has run before this event; the JavaScript errors are
            // ignored.
            if(m_vctFinalSearchResults.isEmpty())
                script.call(SET_STATUS_MESSAGE_FUNCTION, m_strNothingFoundMessage);
            else
                script.call(SET_STATUS_MESSAGE_FUNCTION, m_strSearchFinishedMessage);

            displayResults();

            script.call(DO_GRID_FOCUS_FUNCTION);
        }
        catch (Exception ex) {
        }
    }

    //
    // Calls JavaScript to insert search results information to the html grid.
    private void displayResults() {
        try {
            JSObject script = JSObject.getWindow(this);
            Enumeration enumResults = m_vctFinalSearchResults.elements();

            while(enumResults.hasMoreElements()) {
                LineItem item = (LineItem)enumResults.nextElement();
                // Each grid row gets the plus-sign rating, the hit count and the title, in that
                // argument order.
                script.call(APPEND_GRID_ROW_FUNCTION, getHML(item.getConfidence()), new Integer(item.getHits()), item.getTitle());
            }
        }
        catch (Exception ex) {
        }
    }


    /**
     * Shows the topic document in the target frame.
     * @param iTopicIndex the index of topic.
     */
    public final void displayTopic(int iTopicIndex) {

        try {
            // The filename is appended to the code base after going up m_iGoBack directory levels;
            // the index follows the order shown in the grid.
            URL url = new URL(backupUrl(getCodeBase(), m_iGoBack).toString() + ((LineItem)m_vctFinalSearchResults.elementAt(iTopicIndex)).getFilename());
            getAppletContext().showDocument(url, m_strTargetFrameName);
        }
        catch (Exception e) {
            System.out.println("Error attempting to display HTML: " + e);
        }
    }

    /**
     * Starts search with specificed search string.
     * @param strCriteria String with specificed search string.
     */
    public final void startSearch(String strCriteria) {
        // Held while starting the queries so itemsFound cannot reset or use the result state
        // before the start flag and all queries are set.
        synchronized(this) {
            m_bSearchStarted = true;
            m_iFinishedEventCounter = 0;

            for(int i = 0; i < m_iSearchQueriesNum; i++)
                ((SearchQuery)m_vctSearchQueries.elementAt(i)).start(strCriteria, this.getLocale());
        }
    }

    //
    // Converts value of confidence to hml value.
    private String getHML(double dblConfidence) {
        if (dblConfidence < 1.0)
            return "+++++";
        else if (dblConfidence < 5.0)
            return "++++";
        else if (dblConfidence < 12.5)
            return "+++";
        else if (dblConfidence < 25.0)
            return "++";
        else
            return "+";
    }

    // Strips the given number of trailing path segments from the URL.
    private URL backupUrl (URL url, int num) throws MalformedURLException {
        String strUrl = url.toString ();
        
        for(int i = 0; i < num; i++) {
            int iFromIndex = Math.max (0, strUrl.length () - 2);
            int iNewIndex = strUrl.lastIndexOf ('/', iFromIndex);
            // A slash found at index 0 is not cut, so the string is left as it is when no earlier
            // slash exists.
            if (iNewIndex > 0)
                strUrl = strUrl.substring (0, iNewIndex + 1);
        }
        
        return new URL (strUrl);
    }

    //
    // Processes merging of search results and insertion to the vector.
    private void processSearchItems(Enumeration enumItems) {
        Hashtable hshItems = new Hashtable();

        while(enumItems.hasMoreElements()) {
            SearchItem  objCurrentItem = (SearchItem)enumItems.nextElement();

            if(hshItems.get(objCurrentItem.getFilename()) != null) {
                LineItem    objStoredItem      = (LineItem)hshItems.get(objCurrentItem.getFilename());

                double      dblNewConfidence   = Math.min(objStoredItem.getConfidence(), objCurrentItem.getConfidence());

                objStoredItem.setHits(objStoredItem.getHits() + 1);
                objStoredItem.setConfidence(dblNewConfidence);
            }
            else {
                LineItem    objLineItem = new LineItem(objCurrentItem.getBase(),
                                                       objCurrentItem.getFilename(),
                                                       objCurrentItem.getTitle(),
                                                       objCurrentItem.getConfidence());
                hshItems.put(objCurrentItem.getFilename(), objLineItem);
            }
        }

        m_vctFinalSearchResults = new Vector();

        Enumeration enumSearchResults = hshItems.elements();

        int         iResultsCount = 0;

        // Insertion sort: ascending confidence, then, on equal confidence, more hits first;
        // iResultsCount always equals the current vector size.
        while(enumSearchResults.hasMoreElements()) {

            LineItem    objItemToInsert = (LineItem)enumSearchResults.nextElement();

            if(!m_vctFinalSearchResults.isEmpty()) {
                for(int i = 0; i < iResultsCount; i++) {

                    if(objItemToInsert.getConfidence() < ((LineItem)m_vctFinalSearchResults.elementAt(i)).getConfidence()) {
                        m_vctFinalSearchResults.insertElementAt(objItemToInsert, i);
                        break;
                    }
                    else if(objItemToInsert.getConfidence() == ((LineItem)m_vctFinalSearchResults.elementAt(i)).getConfidence()) {
                        if(objItemToInsert.getHits() > ((LineItem)m_vctFinalSearchResults.elementAt(i)).getHits()) {
                            m_vctFinalSearchResults.insertElementAt(objItemToInsert, i);
                            break;
                        }
                    }

                    // Reached only when no earlier slot was smaller, so the item goes to the end;
                    // e.g. confidences 2 and 4, inserting 9 appends after 4.
                    if(i == iResultsCount - 1) {
                        m_vctFinalSearchResults.addElement(objItemToInsert);
                        break;
                    }
                }
            }
            else {
                m_vctFinalSearchResults.addElement(objItemToInsert);
            }

            iResultsCount++;
        }
    }

}
