package com.ibm.qmf.sq;

import java.io.InputStream;
import java.sql.Connection;

/**
 * Source of serialized SQLJ profiles.
 */
public interface IProfileLoader
{
    /**
     * @return the stream the profile is read from, or null if the profile is not available
     */
    InputStream getProfileSource(String profileName, Connection connection) throws StaticQueryException;

    /**
     * Takes a stream returned by getProfileSource of this same loader.
     */
    void closeProfileSource(InputStream in) throws StaticQueryException;
}
