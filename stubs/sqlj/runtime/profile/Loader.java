// Stand-in for the SQLJ runtime (sqlj.runtime.profile), which no registry serves:
// only the members the application calls.
package sqlj.runtime.profile;

import java.io.InputStream;

/**
 * Finds the resources (serialized profiles) of a package.
 */
public interface Loader
{
    public InputStream getResourceAsStream(String name);
}
