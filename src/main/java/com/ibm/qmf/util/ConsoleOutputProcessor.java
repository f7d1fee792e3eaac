package com.ibm.qmf.util;

/**
* Handles console output.
*
*/

public interface ConsoleOutputProcessor {
/**
* Prints a message that is meant to be fully visible to user.
* @param message text of the message
*/
    void printMessage(String message);

/**
* Prints an error message.
* @param message text of the message
*/
    void printError(String message);
}
