package com.ibm.qmf.dbio;

import org.xml.sax.SAXException;

/**
 * Thrown to end SAX parsing early; its message is empty.
 */
class ParseStopException extends SAXException {
    ParseStopException()
    {
        super("");
    }
}
