// Stand-in for norian.util.DateUtil (outside library / host framework).
package norian.util;

import java.util.Date;

public class DateUtil {
    public static String getHumanReadable(Date p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static String getHumanReadableDate(Date p0, boolean p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static String getDatabaseStandard(Date p0, boolean p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static long daysBetweenDates(Date p0, Date p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static long daysSince(Date p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static Date addDays(Date p0, int p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static Date getStartOfDay(Date p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static String getFormattedDate(Date p0, boolean p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static Date parseDate(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
