// Stand-in for netscape.javascript.JSException, the error of the browser plug-in's LiveConnect
// bridge (see JSObject in this folder).
package netscape.javascript;

public class JSException extends RuntimeException
{
    public JSException(String s)
    {
        super(s);
    }
}
