package com.ibm.qmf.soap;

import java.io.Serializable;

/**
 * This is a base class for all response classes.
 *
 */
public class QMFServiceResponse implements Serializable
{
    /* Field errorCode is initialized for all code paths */ 
    private int errorCode;

    /* Field errorMessage is initialized for all code paths */ 
    private String errorMessage;

    /**
     * Constructor.
     */
    public QMFServiceResponse()
    {
        // A new response means success: code 0 with an empty message, never a null message.
        // Subclasses change these only on failure.
        setErrorCode(0);
        setErrorMessage("");
    }

    /**
     * Get an error code.
     *
     * @return An error code.
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * Get an error message.
     *
     * @return An error message.
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }

    /**
     * Set an error code.
     *
     * @param errorCode An error code.
     */
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * Set an error message.
     *
     * @param errorMessage An error message.
     */
    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
