package com.ibm.qmf.qmflib.governor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Governor rules without a database: forbidden SQL verbs and the weekly schedule table.
 */
public class GovernorScheduleTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private Governor governorFromFile(String text) throws Exception
    {
        File f = m_folder.newFile();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(text);
        w.close();
        return Governor.getFileInstance(null, f);
    }

    @Test
    public void aForbiddenVerbIsRejected() throws Exception
    {
        Governor governor = governorFromFile("sql.allow.DELETE=false\n");
        // Leading spaces and lower case do not hide the verb; an allowed verb passes without an
        // exception.
        governor.checkSQLVerbs("  select * from staff", true);
        try
        {
            governor.checkSQLVerbs(" delete from staff", true);
            fail("DELETE is forbidden");
        }
        catch (GovernorException e)
        {
            assertEquals(55, e.getReasonCode());
        }
    }

    private static GovernorSchedule schedule(int fromDay, int toDay, int fromMinute, int toMinute)
    {
        // Starts from the default so all other fields keep their defaults. Days use Calendar
        // numbering (Sunday 1, Monday 2); times are minutes after midnight, for example 9 * 60 =
        // 540.
        GovernorSchedule s = GovernorSchedule.getDefaultSchedule();
        s.m_iFromDay = fromDay;
        s.m_iToDay = toDay;
        s.m_iFromTime = fromMinute;
        s.m_iToTime = toMinute;
        return s;
    }

    @Test
    public void theWeekTableSwitchesToTheWorkdaySchedule() throws Exception
    {
        // Monday (2) to Friday (6), 9:00 to 17:00, ahead of the all-week default
        GovernorSchedule workday = schedule(2, 6, 9 * 60, 17 * 60);
        GovernorSchedule always = GovernorSchedule.getDefaultSchedule();
        Vector v = new Vector();
        v.addElement(workday);
        v.addElement(always);
        MultiSchedule ms = new MultiSchedule();
        // Both schedules cover Wednesday 10:00, and the workday one is chosen, so the item added
        // earlier takes precedence where schedules overlap.
        ms.initItemArray(v);

        Calendar wednesday10 = new GregorianCalendar(2026, Calendar.DECEMBER, 9, 10, 0);
        // 18:00 is past the workday's 17:00 end, so the default applies.
        Calendar wednesday18 = new GregorianCalendar(2026, Calendar.DECEMBER, 9, 18, 0);
        Calendar sunday10 = new GregorianCalendar(2026, Calendar.DECEMBER, 13, 10, 0);
        MultiScheduleItem[] items = ms.getItemArray();
        assertSame(workday, items[ms.binarySearch(ms.getRelativeWeekTime(wednesday10))].getSchedule());
        assertSame(always, items[ms.binarySearch(ms.getRelativeWeekTime(wednesday18))].getSchedule());
        assertSame(always, items[ms.binarySearch(ms.getRelativeWeekTime(sunday10))].getSchedule());

        // the next change after Wednesday 10:00 is Wednesday 17:00
        Calendar next = new GregorianCalendar();
        // getNextDate returns a Date; the calendar is needed to read the day and hour.
        next.setTime(ScheduleChangeTask.getNextDate(ms, wednesday10));
        assertEquals(Calendar.WEDNESDAY, next.get(Calendar.DAY_OF_WEEK));
        assertEquals(17, next.get(Calendar.HOUR_OF_DAY));
    }
}
