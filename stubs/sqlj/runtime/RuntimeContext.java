// Stand-in for the SQLJ runtime (sqlj.runtime), which no registry serves:
// only the members the application calls.
package sqlj.runtime;

import java.io.InputStream;
import java.sql.Connection;

import sqlj.runtime.profile.Loader;

/**
 * The runtime the generated contexts ask for a default connection and for the loader of their
 * profiles.
 */
public class RuntimeContext
{
    private static final RuntimeContext m_runtime = new RuntimeContext();

    protected RuntimeContext()
    {
    }

    public static RuntimeContext getRuntime()
    {
        return m_runtime;
    }

    /**
     * No default connection is configured: every context is built on the connection it is given,
     * so this returns null and the default contexts stay unset.
     */
    public Connection getDefaultConnection()
    {
        return null;
    }

    /**
     * Loads profile resources through the class loader of the given class.
     */
    public Loader getLoaderForClass(Class cls)
    {
        final ClassLoader classLoader = cls.getClassLoader();
        return new Loader()
        {
            public InputStream getResourceAsStream(String name)
            {
                return classLoader.getResourceAsStream(name);
            }
        };
    }
}
