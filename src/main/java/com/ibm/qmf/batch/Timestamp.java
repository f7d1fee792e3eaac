/*
 * Measures the time elapsed since construction and formats it as hours, minutes and seconds. It
 * also renders the current date and time of day for log lines, with zero padding supplied by small
 * helper methods.
 */
package com.ibm.qmf.batch;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class Timestamp
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    /**
     * Pads to two digits only: 7 gives "07" and 12 stays "12".
     */
    String getTwoDigits(int i)
    {
        if (i >= 10)
            return String.valueOf(i);
        else
            return "0" + String.valueOf(i);
    }

	String get4pos(int i)
	{
		StringBuffer sb = new StringBuffer(4);
		int i10 = i;
		if (i10 <= 0)
			return "0000";
		// Appends one zero for each missing digit. For 5, i10 runs through 5, 50 and 500, so three
		// zeros are added and the result is "0005"; values of 1000 and above get no zeros.
		for(;i10 < 1000; i10 *= 10)
			sb.append('0');
		return sb.toString() + String.valueOf(i);
	}
	
	
	String get3pos(int i)
	{
		StringBuffer sb = new StringBuffer(3);
		int i10 = i;
		if (i10 <= 0)
			return "000";
		for(;i10 < 100; i10 *= 10)
			sb.append('0');
		return sb.toString() + String.valueOf(i);
	}
	
	
    private long start;

    public Timestamp()
    {
        start = System.currentTimeMillis();
    }

    public String getDuration()
    {
        // Hours are not wrapped at 24. A run of 90000000 ms splits into 25 hours, 0 minutes and 0
        // seconds and prints "25:00:00". Milliseconds are computed but not included in the text.
        long lDelta = System.currentTimeMillis() - start;
        int iMSec = (int)(lDelta % 1000);
        lDelta /= 1000;
        int iSec = (int)(lDelta % 60);
        lDelta /= 60;
        int iMin = (int)(lDelta % 60);
        lDelta /= 60;
        int iHour = (int)lDelta;
		return getTwoDigits(iHour) + ":" + getTwoDigits(iMin) + ":" + getTwoDigits(iSec);
    }

    public String toString()
    {
        java.util.Calendar now;
        long lDelta = System.currentTimeMillis();
        Date dt = new Date(lDelta);
        now = Calendar.getInstance();
        int iHour = now.get(Calendar.HOUR_OF_DAY);
        int iMinute = now.get(Calendar.MINUTE);
        int iSec = now.get(Calendar.SECOND);
        // The date part uses the default locale's medium style. The time is built by hand from the
        // calendar fields and the result ends with a trailing space.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return df.format(dt)+" ("+getTwoDigits(iHour)+":"+getTwoDigits(iMinute)+":"+getTwoDigits(iSec)+") ";
	}
}
