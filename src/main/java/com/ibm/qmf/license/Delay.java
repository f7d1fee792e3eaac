/*
 * Rate-limits a repeated action: isDelayExpired answers true on its first call and afterwards only
 * once more than the configured number of milliseconds has passed since the last true answer. Each
 * true answer records the current time, and the method is synchronized so concurrent callers share
 * one timestamp.
 */
package com.ibm.qmf.license;

class Delay {

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp."
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Fifteen minutes in milliseconds: 15 * 60 * 1000 = 900000.
     */
    private static final long DEFAULT_DELAY = 15 * 60 * 1000L;

    private final long m_lDelay;

    private long m_lLastAttempt;

    boolean m_bIsFirstAttempt;

    public Delay() {
        this(DEFAULT_DELAY);
    }

    public Delay(long lDelay) {
        super();
        this.m_lDelay = lDelay;
        this.m_lLastAttempt = 0;
        this.m_bIsFirstAttempt = true;
    }

    // A negative difference means the clock was set back; treat it as expired.
    public synchronized boolean isDelayExpired() {
        long current = System.currentTimeMillis();
        long lDeffernce = current - m_lLastAttempt;
        // With the default delay, a call 600000 ms after the last accepted one returns false and
        // one at 900001 ms returns true. A difference of exactly the delay is still refused
        // because the test is strictly greater.
        if (m_bIsFirstAttempt || lDeffernce > m_lDelay || lDeffernce < 0) {
            this.m_bIsFirstAttempt = false;
            this.m_lLastAttempt = current;
            return true;
        }

        return false;
    }

}
