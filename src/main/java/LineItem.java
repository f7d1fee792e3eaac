import java.net.URL;

/**
 * A class for storing items.
 *
 */
public class LineItem {
    private URL base;
    private String filename;
    private String title;
    private double confidence;
    private int hits;


    /**
     * Create a new LineItem with specified URL, filename, title and confidence.
     * Also, initializes hits to 1.
     * @param base URL of a topic
     * @param filename filename of the topic
     * @param title title of the topic
     * @param confidence confidence
     */
    public LineItem(URL base, String filename, String title, double confidence) {
        // The base URL is stored but the topic link is built from the applet code base and the
        // filename only.
        this.base = base;
        this.filename = filename;
        this.title = title;
        this.confidence = confidence;
        // Starts at 1 because creating the item counts its first match; Search adds one for each
        // further match with the same filename.
        hits = 1;
    }

    /**
     *returns base URL.
     *@return base URL
     */
    public URL getBase() {
        return base;
    }

    /**
     *returns filename
     *@return filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     *returns title
     *@return title
     */
    public String getTitle() {
        return title;
    }

    /**
     *returns confidence
     *@return confidence
     */
    public double getConfidence() {
        return confidence;
    }

    /**
     *returns hits
     *@return hits
     */
    public int getHits() {
        return hits;
    }

    /**
     *sets base URL
     *@param base base URL
     */
    public void setBase(URL base) {
        this.base = base;
    }

    /**
     *sets filename
     *@param filename the filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     *sets title
     *@param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *sets confidence
     *@param confidence the confidence
     */
    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    /**
     *sets hits
     *@param hits the hits
     */
    public void setHits(int hits) {
        this.hits = hits;
    }
}
