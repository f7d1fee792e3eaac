package com.ibm.qmf.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
DateTimeUtils provide access to high-level formatting of date/time values.
*/

public class DateTimeUtils
{
/**
ISO date format
*/
public static final int eISO   = 0;
/**
 USA date format
*/
public static final int eUSA   = 1;
/**
 EUR date format
*/
public static final int eEUR   = 2;
/**
 JIS date format
*/
public static final int eJIS   = 3;
/**
 Local date format
*/
public static final int eLocal = 4;


/**
 Get DateFormat for specified code for Date values
 @param int iFormat
 @return DateFormat, or null for an unknown code
 */
 static public DateFormat getDateFormat(int iFormat)
{
   switch(iFormat)
   {
    case eISO:
       return new SimpleDateFormat("yyyy-MM-dd");  
    case eUSA:
       return new SimpleDateFormat("MM/dd/yyyy");
    case eEUR:
       return new SimpleDateFormat("dd.MM.yyyy");
    case eJIS:
       // JIS uses the same date pattern as ISO, yyyy-MM-dd.
       return new SimpleDateFormat("yyyy-MM-dd");
    case eLocal:
       return DateFormat.getDateInstance();
   }  
   // Callers must handle null for codes outside 0 to 4.
   return null;   
}
/**
  Get TIME format for specified convention
  */
 static  public DateFormat getTimeFormat(int iFormat)
{
   switch(iFormat)
   {
    case eISO:
       return new SimpleDateFormat("HH.mm.ss");
    case eUSA:
       // USA time is 12-hour with AM/PM and without seconds, so formatting then parsing loses the
       // seconds.
       return new SimpleDateFormat("hh:mm a");
    case eEUR:
       return new SimpleDateFormat("HH.mm.ss");
    case eJIS:
       return new SimpleDateFormat("HH:mm:ss");
    case eLocal:
       return DateFormat.getTimeInstance();
   }
   return null;
}

/**
Get default DateFormat for Timestamp values.
@return DateFormat
 */
 static public DateFormat getTimestampFormat()
{
   // SimpleDateFormat reads "SSSSSS" as milliseconds padded to six digits, not microseconds, so 5
   // ms prints as 000005.
   return new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSSSSS");
}


}
