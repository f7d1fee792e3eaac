package com.ibm.qmf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NLSManagerTest
{
    /** IANA names, CCSIDs and Java names of one encoding find the same entry. */
    @Test
    public void encodingIsFoundByAnyOfItsNames()
    {
        assertSame(NLSManager.UTF8, NLSManager.getEncodingData("utf-8"));
        // The CCSID is looked up as its decimal text.
        assertSame(NLSManager.UTF8, NLSManager.getEncodingData("1208"));
        assertEquals("UTF8", NLSManager.UTF8.getJavaEncodingName());
        assertEquals("Cp1252", NLSManager.getJavaEncodingNameForEncoding("windows-1252"));
        // An unknown name gives null rather than an exception.
        assertNull(NLSManager.getEncodingData("no-such-encoding"));
    }
}
