package com.ibm.qmf.api;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

/**
 * Reads a server definition file from text, with no file on disk.
 */
public class ServerListTest
{
    @Test
    public void serversOfTheDefinitionFileAreToldApartByName() throws Exception
    {
        QMF qmf = new QMF(new StringReader("[LOCALDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\n"
            + "URL=jdbc:derby:memory:apiservers;create=true\n[SALES]\nDRIVER=x.Driver\nURL=jdbc:x:sales\n"));
        // Servers come back in the order of their sections in the definition text.
        Server[] servers = qmf.getServers();
        assertEquals(2, servers.length);
        assertEquals("LOCALDB", servers[0].getName());
        assertEquals("SALES", servers[1].getName());
        assertEquals("SALES", qmf.getServer("SALES").getName());
    }
}
