/*
 * Callback with a single method for reporting that text has changed.
 */
package com.ibm.qmf.applet;

public interface TextEventsListener {
    void onChange();
}
