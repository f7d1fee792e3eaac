package com.ibm.qmf.qmflib.olap;

/** This class describe errors, raised by OlapDomParser<br> */
public class OlapDomParserException extends Exception {
    /**
     * msg holds the tag name of the required element that was not found.
     */
    public OlapDomParserException(String msg) {
        super(msg);
    }
}
