// Stand-in for netscape.javascript.JSObject, the LiveConnect bridge from an applet to the
// script of its web page that the browser's Java plug-in supplied (JDK 17's jdk.jsobject no
// longer has getWindow(Applet); that module owns the package, so a run patches this stand-in
// into it, see the README). Outside such a browser there is no page window: getWindow throws
// JSException, which the applets catch and ignore.
package netscape.javascript;

import java.applet.Applet;

/**
 * Lacks getMember, setMember, removeMember and the slot methods of the real class.
 */
public abstract class JSObject
{
    /** Calls a script method of this object with the arguments. */
    public abstract Object call(String methodName, Object... args) throws JSException;

    /** Evaluates a script expression in the context of this object. */
    public abstract Object eval(String s) throws JSException;

    /**
     * The window object of the page that holds the applet. Only a browser's Java plug-in can
     * supply it; here there is none, so JSException is thrown.
     */
    public static JSObject getWindow(Applet applet) throws JSException
    {
        throw new JSException("No browser window is available for the applet");
    }
}
