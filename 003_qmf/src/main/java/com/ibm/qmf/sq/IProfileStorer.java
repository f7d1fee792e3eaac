package com.ibm.qmf.sq;

import java.io.OutputStream;

/**
 * Destination of serialized SQLJ profiles.
 */
public interface IProfileStorer
{
    OutputStream getProfileDestination(String profileName) throws StaticQueryException;

    void closeProfileDestination(OutputStream out) throws StaticQueryException;

    void deleteProfileDestination(String profileName) throws StaticQueryException;

    /**
     * Makes the storage ready.
     * @return true if the storage had to be created
     */
    boolean prepareStorage() throws StaticQueryException;
}
