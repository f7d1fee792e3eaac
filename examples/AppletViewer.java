import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Does a browser's part for one of the application's applets: the applet stub and context, the
 * parameters of the page's applet tag, one window. Outside the main build; see the README.
 *
 * java AppletViewer APPLET_CLASS [base=DIR] [width=W] [height=H] [NAME=VALUE ...]
 *
 * base is the code and document base (default: the working directory); the other NAME=VALUE
 * pairs are the applet's parameters. Documents and status texts the applet asks the browser to
 * show are printed. With -Dviewer.seconds=N the window closes after N seconds (with
 * -Dviewer.png=FILE the applet's picture is written to that file first).
 */
public class AppletViewer implements AppletStub, AppletContext
{
    private final Map params = new HashMap();
    private URL base;
    private Applet applet;

    public static void main(String[] args) throws Exception
    {
        if (args.length < 1)
        {
            System.err.println("usage: java AppletViewer APPLET_CLASS [base=DIR] [width=W] [height=H] [NAME=VALUE ...]");
            return;
        }
        AppletViewer viewer = new AppletViewer();
        // File.toURI adds a trailing slash for an existing directory, so relative names the applet
        // resolves against this base land inside it.
        viewer.base = new File(".").getCanonicalFile().toURI().toURL();
        for (int i = 1; i < args.length; i++)
        {
            // Each argument is split at its first '=', so a value may itself contain '='.
            // Arguments with no '=', or starting with '=', are skipped, and a repeated name keeps
            // its last value.
            int eq = args[i].indexOf('=');
            if (eq > 0)
                viewer.params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        // base, width and height stay in the table, so the applet also sees them through
        // getParameter.
        if (viewer.params.containsKey("base"))
            viewer.base = new File((String) viewer.params.get("base")).getCanonicalFile().toURI().toURL();
        // A width or height that is not an integer ends the run here, before any window opens.
        int width = Integer.parseInt(viewer.getOr("width", "500"));
        int height = Integer.parseInt(viewer.getOr("height", "400"));

        // The class needs an accessible no-argument constructor and must extend Applet, or the
        // cast fails.
        viewer.applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        final Frame frame = new Frame(args[0]);
        frame.setLayout(new BorderLayout());
        frame.add(viewer.applet, BorderLayout.CENTER);
        frame.setSize(width, height);
        // The stub must be set before init, because Applet.getParameter and getCodeBase go through
        // it.
        viewer.applet.setStub(viewer);
        viewer.applet.init();
        viewer.applet.start();
        frame.setVisible(true);
        // A final copy, so the anonymous listener below can reach the applet.
        final Applet applet = viewer.applet;
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
            }
        });
        // Without viewer.seconds, main returns here and the window stays up until the user closes
        // it.
        String seconds = System.getProperty("viewer.seconds");
        if (seconds != null)
        {
            Thread.sleep(1000L * Integer.parseInt(seconds));
            System.out.println(args[0] + " ran in a " + applet.getWidth() + "x" + applet.getHeight() + " window");
            String png = System.getProperty("viewer.png");
            if (png != null)
            {
                // The picture takes the applet's size after layout, which can differ from the
                // width and height given for the frame.
                BufferedImage image = new BufferedImage(applet.getWidth(), applet.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics g = image.getGraphics();
                // printAll draws the applet and all its child components into the image.
                applet.printAll(g);
                g.dispose();
                ImageIO.write(image, "png", new File(png));
            }
            applet.stop();
            applet.destroy();
            frame.dispose();
            System.exit(0);
        }
    }

    private String getOr(String name, String def)
    {
        String value = (String) params.get(name);
        return value == null ? def : value;
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return base; }
    public URL getCodeBase() { return base; }
    public String getParameter(String name) { return (String) params.get(name); }
    public AppletContext getAppletContext() { return this; }
    /**
     * Resize requests are ignored, so the window keeps the size set in main.
     */
    public void appletResize(int width, int height) { }

    // AppletContext
    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    /**
     * An applet is found only by the value of its "name" parameter.
     */
    public Applet getApplet(String name) { return name.equals(params.get("name")) ? applet : null; }
    /**
     * The viewer hosts exactly one applet.
     */
    public Enumeration getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
    public void showDocument(URL url) { System.out.println("show document: " + url); }
    public void showDocument(URL url, String target) { System.out.println("show document in " + target + ": " + url); }
    public void showStatus(String status) { System.out.println("status: " + status); }
    /**
     * Streams are not kept: setStream drops them and getStream always returns null.
     */
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator getStreamKeys() { return Collections.EMPTY_LIST.iterator(); }
}
