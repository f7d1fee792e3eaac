package com.ibm.qmf.sq;

import java.sql.Connection;

/**
 * Keeps named attributes per JDBC connection (for example the server information of it).
 */
public interface IConnectionAttributesHolder
{
    /**
     * @return the attribute value or null if it is not set
     */
    Object getConnectionAttribute(Connection connection, Object key);

    /**
     * Sets the attribute; a null value removes it.
     */
    void setConnectionAttribute(Connection connection, Object key, Object value);
}
