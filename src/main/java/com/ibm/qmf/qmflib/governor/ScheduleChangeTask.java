/*
 * Drives governor schedule changes with a chain of one-shot timer tasks. Each run tells the
 * application context that the governor's schedule changed, then schedules a new task for the
 * start of the next schedule item. getNextDate finds that start by placing the current time within
 * the week-relative schedule. It then turns the next item's week offset into a calendar date.
 */
package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.qmflib.QMFApplicationContext;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimerTask;

class ScheduleChangeTask extends TimerTask
{
    private static final String LICENSE = "Licensed Materials - Property of IBM\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private GovernorQmf m_gov;

    ScheduleChangeTask(GovernorQmf gov)
    {
        m_gov = gov;
    }

	public void run()
    {
        // The change is reported before the next task is scheduled, so the following date is
        // computed from the schedule as it stands after the notification.
        m_gov.getAppContext().onGovernorScheduleChanged(m_gov);
        scheduleNext(m_gov);
    }

    static Date getNextDate(MultiSchedule ss)
    {
        // Uses the current date and time as the starting point.
        return getNextDate(ss, new GregorianCalendar());
    }

    static Date getNextDate(MultiSchedule ss, Calendar cal)
    {
        MultiScheduleItem[] items = ss.getItemArray();

        // The calendar is cloned so that computing the week-relative time leaves cal unchanged for
        // the date arithmetic below. The next item is the one after the index that binarySearch
        // returns.
        int nextItemIndex = ss.binarySearch(ss.getRelativeWeekTime((Calendar)cal.clone())) + 1;

        boolean isNextWeekItem = false;
        // Past the last item of the week, the search wraps to the first item, and a week is added
        // below.
        if (nextItemIndex == items.length)
        {
            isNextWeekItem = true;
            nextItemIndex = 0;
        }
        MultiScheduleItem nextItem = items[nextItemIndex]; 

        // Split the week-relative start time into its day and time parts
        long l = nextItem.getStart();
        int nextWeekDay     = (int)(l / MultiSchedule.MS_IN_DAY);
        l %= MultiSchedule.MS_IN_DAY;
        int nextHour        = (int)(l / (60*60*1000));
        l %= (60*60*1000);
        int nextMinute      = (int)(l / (60*1000));
        l %= (60*1000);
        int nextSecond      = (int)(l / 1000);
        l %= 1000;
        int nextMillisecond = (int)(l);

        int curDayOfWeek = MultiSchedule.getSundayOffset(cal.get(Calendar.DAY_OF_WEEK));
        // This is the number of days from today to the item's weekday. For example, with today at
        // offset 5 and a wrapped item at weekday 1, the result is 1 - 5 + 7 = 3 days ahead.
        int nextDayOfMonth = nextWeekDay - curDayOfWeek;
        if (isNextWeekItem)
            nextDayOfMonth += 7;

        // Adding to DAY_OF_WEEK moves the date by whole days and rolls over month and year. The
        // time fields are then overwritten with the item's start time.
        cal.add(Calendar.DAY_OF_WEEK, nextDayOfMonth);
        cal.set(Calendar.HOUR_OF_DAY, nextHour);
        cal.set(Calendar.MINUTE, nextMinute);
        cal.set(Calendar.SECOND, nextSecond);
        cal.set(Calendar.MILLISECOND, nextMillisecond);

        return cal.getTime();
    }

    static void scheduleNext(GovernorQmf gov)
    {
        QMFApplicationContext appCtx = gov.getAppContext();
        // A fresh task is created each time, because java.util.Timer will not schedule a TimerTask
        // that has already been scheduled.
        TimerTask scheduleTask = new ScheduleChangeTask(gov);
        appCtx.getGovernorScheduleTimer().schedule(scheduleTask, ScheduleChangeTask.getNextDate(gov.getMultiSchedule()));
    }
}
