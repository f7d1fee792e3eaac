// Stand-in for the SQLJ runtime (sqlj.runtime.ref), which no registry serves:
// only the members the application calls.
package sqlj.runtime.ref;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.SQLException;

import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;

/**
 * The profiles of one connection context class. A key names a profile; the profile itself is
 * read from its serialized resource (name + ".ser") when it is first asked for.
 */
public class ProfileGroup
{
    public ProfileGroup()
    {
    }

    public Object getProfileKey(Loader loader, String profileName) throws SQLException
    {
        return new ProfileKey(loader, profileName);
    }

    /**
     * Returns null when the profile resource is missing or cannot be read.
     */
    public Profile getProfile(Object key)
    {
        ProfileKey profileKey = (ProfileKey) key;
        synchronized (profileKey)
        {
            if (profileKey.m_profile == null)
            {
                InputStream in = profileKey.m_loader.getResourceAsStream(
                    profileKey.m_strName.replace('.', '/') + ".ser");
                if (in != null)
                {
                    try
                    {
                        profileKey.m_profile = (Profile) new ObjectInputStream(in).readObject();
                    }
                    catch (IOException e)
                    {
                    }
                    catch (ClassNotFoundException e)
                    {
                    }
                    finally
                    {
                        try
                        {
                            in.close();
                        }
                        catch (IOException e)
                        {
                        }
                    }
                }
            }
            return profileKey.m_profile;
        }
    }

    private static class ProfileKey
    {
        private final Loader m_loader;
        private final String m_strName;
        private Profile m_profile = null;

        ProfileKey(Loader loader, String strName)
        {
            m_loader = loader;
            m_strName = strName;
        }

        public String toString()
        {
            return m_strName;
        }
    }
}
