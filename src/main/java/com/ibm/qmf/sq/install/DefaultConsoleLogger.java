/*
 * Prints messages and errors alike to standard output, for a customizer given no output callback.
 */
package com.ibm.qmf.sq.install;

import com.ibm.qmf.util.ConsoleOutputProcessor;

class DefaultConsoleLogger
    implements ConsoleOutputProcessor
{

    public void printMessage(String strMsg)
    {
        System.out.println(strMsg);
    }

    public void printError(String strErr)
    {
        System.out.println(strErr);
    }

}
