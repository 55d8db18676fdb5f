// Stand-in for norian.util.DateUtil (date formatting, parsing and day arithmetic in the local time zone).
package norian.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String HUMAN_DATE = "MM/dd/yyyy";
    private static final String HUMAN_DATE_TIME = "MM/dd/yyyy hh:mm a";
    private static final String DATABASE_DATE = "yyyy-MM-dd";
    private static final String DATABASE_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String LONG_DATE = "MMMM d, yyyy";
    private static final String LONG_DATE_TIME = "MMMM d, yyyy h:mm a";
    /** Formats parseDate accepts, most detailed first. */
    private static final String[] PARSE_FORMATS = {DATABASE_DATE_TIME, DATABASE_DATE, HUMAN_DATE_TIME, HUMAN_DATE, LONG_DATE_TIME, LONG_DATE};

    private static String format(String strPattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(strPattern, Locale.US).format(date);
    }

    /** The date alone, e.g. "03/05/2024"; "" for null. */
    public static String getHumanReadable(Date date) {
        return format(HUMAN_DATE, date);
    }

    /** "03/05/2024", or with bTime "03/05/2024 02:30 PM"; "" for null. */
    public static String getHumanReadableDate(Date date, boolean bTime) {
        return format(bTime ? HUMAN_DATE_TIME : HUMAN_DATE, date);
    }

    /** "2024-03-05", or with bTime "2024-03-05 14:30:00"; "" for null. */
    public static String getDatabaseStandard(Date date, boolean bTime) {
        return format(bTime ? DATABASE_DATE_TIME : DATABASE_DATE, date);
    }

    /** "March 5, 2024", or with bTime "March 5, 2024 2:30 PM"; "" for null. */
    public static String getFormattedDate(Date date, boolean bTime) {
        return format(bTime ? LONG_DATE_TIME : LONG_DATE, date);
    }

    /** Reads any of the formats above; null when the text is blank or matches none. */
    public static Date parseDate(String strDate) {
        if (NString.blank(strDate)) {
            return null;
        }
        String str = strDate.trim();
        for (String strPattern : PARSE_FORMATS) {
            DateFormat df = new SimpleDateFormat(strPattern, Locale.US);
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = df.parse(str, pos);
            if (date != null && pos.getIndex() == str.length()) {
                return date;
            }
        }
        return null;
    }

    private static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Calendar days between the two dates, whichever comes first. */
    public static long daysBetweenDates(Date date1, Date date2) {
        return Math.abs(ChronoUnit.DAYS.between(toLocalDate(date1), toLocalDate(date2)));
    }

    /** Calendar days from the date to today: positive when past, negative when future. */
    public static long daysSince(Date date) {
        return ChronoUnit.DAYS.between(toLocalDate(date), LocalDate.now());
    }

    public static Date addDays(Date date, int nDays) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, nDays);
        return cal.getTime();
    }

    /** Midnight at the start of the date's day. */
    public static Date getStartOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
}
