package com.ibm.qmf.util.struct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class InOutStorageTest
{
    /** Once drained from both ends, an element put at the tail still comes out at the head. */
    @Test
    public void tailInsertAfterDrainingComesOutAtTheHead()
    {
        InOutStorage storage = new InOutStorage(1);
        storage.insertTail("a");
        storage.insertTail("b");
        assertEquals("a", storage.extractHead());
        assertEquals("b", storage.extractHead());
        // After two head extractions the storage is empty, so the tail gives null.
        assertNull(storage.extractTail());
        storage.insertTail("c");
        assertEquals("c", storage.extractHead());
    }
}
