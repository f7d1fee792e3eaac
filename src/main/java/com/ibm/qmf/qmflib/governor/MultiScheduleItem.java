package com.ibm.qmf.qmflib.governor;

/**
 * One change point of a week: from getStart() (milliseconds after Sunday 00:00) on,
 * getSchedule() is the active schedule, up to the start of the next item.
 */
class MultiScheduleItem
{
    /**
     * Both fields are final, so an item never changes after it is built; the schedule may be null.
     */
    private final long m_lStart;
    private final GovernorSchedule m_schedule;

    MultiScheduleItem(long lStart, GovernorSchedule schedule)
    {
        m_lStart = lStart;
        m_schedule = schedule;
    }

    long getStart()
    {
        return m_lStart;
    }

    GovernorSchedule getSchedule()
    {
        return m_schedule;
    }
}
