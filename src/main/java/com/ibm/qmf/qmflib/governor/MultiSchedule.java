package com.ibm.qmf.qmflib.governor;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TreeSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * The schedules of a resource group laid out over one week. The week (Sunday 00:00 to the next
 * Sunday 00:00) is cut at every point where a schedule starts or ends; each piece names the
 * schedule active in it. Where several schedules apply, the first in the list wins (the list is
 * sorted by schedule number and the default schedule comes last).
 */
class MultiSchedule
{
    /**
     * Week times are in milliseconds, while schedule times are minutes of the day; these constants
     * convert between the two.
     */
    static final long MS_IN_MINUTE = 60L * 1000L;
    static final long MS_IN_DAY = 24L * 60L * MS_IN_MINUTE;

    private Vector m_vctSchedules = new Vector();
    private MultiScheduleItem[] m_items = new MultiScheduleItem[0];

    MultiSchedule()
    {
    }

    /**
     * Builds the change points of the week from the given schedules.
     */
    void initItemArray(Vector vctSchedules)
    {
        // A copy is kept, so later changes to the caller's vector do not change what findSchedule
        // sees.
        m_vctSchedules = (Vector) vctSchedules.clone();

        // candidate change points in minutes from the week start
        TreeSet points = new TreeSet();
        for (int iDay = 0; iDay < 7; iDay++)
        {
            // Midnight of every day is always a point, since a schedule bound to certain days can
            // start or stop there even when no time edge falls on it. The TreeSet sorts the points
            // and drops duplicates.
            points.add(new Long(iDay * Governor.iMinutesInADay));
            for (int i = 0; i < m_vctSchedules.size(); i++)
            {
                GovernorSchedule s = (GovernorSchedule) m_vctSchedules.elementAt(i);
                // A boundary at 0 or at a full day is already covered by the midnight points.
                if (s.m_iFromTime > 0 && s.m_iFromTime < Governor.iMinutesInADay)
                    points.add(new Long(iDay * Governor.iMinutesInADay + s.m_iFromTime));
                if (s.m_iToTime > 0 && s.m_iToTime < Governor.iMinutesInADay)
                    points.add(new Long(iDay * Governor.iMinutesInADay + s.m_iToTime));
            }
        }

        Vector vctItems = new Vector();
        GovernorSchedule last = null;
        for (Iterator it = points.iterator(); it.hasNext();)
        {
            long lMinute = ((Long) it.next()).longValue();
            GovernorSchedule s = findSchedule((int) (lMinute / Governor.iMinutesInADay),
                    (int) (lMinute % Governor.iMinutesInADay));
            // Consecutive points with the same schedule merge into one item, so each item marks a
            // real change. The first point, minute 0, always starts an item.
            if (vctItems.isEmpty() || s != last)
            {
                // Example: a point at minute 1920 is stored as 1920 * 60,000 = 115,200,000 ms.
                vctItems.addElement(new MultiScheduleItem(lMinute * MS_IN_MINUTE, s));
                last = s;
            }
        }
        m_items = new MultiScheduleItem[vctItems.size()];
        vctItems.copyInto(m_items);
    }

    /**
     * The first schedule that applies to the day (0 = Sunday) and minute of the day, or the last
     * schedule when none applies.
     */
    private GovernorSchedule findSchedule(int iSundayOffset, int iMinute)
    {
        // schedule days count like Calendar.DAY_OF_WEEK, 1 = Sunday ... 7 = Saturday
        int iDay = iSundayOffset + Calendar.SUNDAY;
        for (int i = 0; i < m_vctSchedules.size(); i++)
        {
            GovernorSchedule s = (GovernorSchedule) m_vctSchedules.elementAt(i);
            if (s.appliesForDay(iDay) && s.appliesForTime(iMinute))
                return s;
        }
        // With no schedules every piece gets null, so getActiveSchedule can return null even when
        // items exist.
        return m_vctSchedules.isEmpty() ? null
                : (GovernorSchedule) m_vctSchedules.lastElement();
    }

    MultiScheduleItem[] getItemArray()
    {
        return m_items;
    }

    /**
     * The schedule active now.
     */
    GovernorSchedule getActiveSchedule()
    {
        // The array is empty until initItemArray has run.
        if (m_items.length == 0)
            return null;
        return m_items[binarySearch(getRelativeWeekTime(new GregorianCalendar()))].getSchedule();
    }

    /**
     * Index of the last item that starts at or before the given week time, 0 when none does.
     */
    int binarySearch(long lWeekTime)
    {
        int iLow = 0;
        int iHigh = m_items.length - 1;
        int iFound = 0;
        // Items are sorted by start and the first one starts at 0, so any week time finds at least
        // item 0.
        while (iLow <= iHigh)
        {
            // The unsigned shift keeps the midpoint correct even if iLow + iHigh overflows an int.
            int iMid = (iLow + iHigh) >>> 1;
            if (m_items[iMid].getStart() <= lWeekTime)
            {
                iFound = iMid;
                iLow = iMid + 1;
            }
            else
            {
                iHigh = iMid - 1;
            }
        }
        return iFound;
    }

    /**
     * Milliseconds from the start of the week (Sunday 00:00) to the time of the calendar.
     */
    long getRelativeWeekTime(Calendar cal)
    {
        // Uses the calendar's own time zone. Example: Tuesday 01:30 gives 2 * 86,400,000 +
        // 5,400,000 = 178,200,000.
        return getSundayOffset(cal.get(Calendar.DAY_OF_WEEK)) * MS_IN_DAY
                + cal.get(Calendar.HOUR_OF_DAY) * 60L * MS_IN_MINUTE
                + cal.get(Calendar.MINUTE) * MS_IN_MINUTE
                + cal.get(Calendar.SECOND) * 1000L
                + cal.get(Calendar.MILLISECOND);
    }

    /**
     * Days from Sunday to the given Calendar.DAY_OF_WEEK: 0 for Sunday ... 6 for Saturday.
     */
    static int getSundayOffset(int iDayOfWeek)
    {
        // Adding 7 keeps the left side non-negative, so any DAY_OF_WEEK value from 1 to 7 gives 0
        // to 6.
        return (iDayOfWeek - Calendar.SUNDAY + 7) % 7;
    }
}
