// Stand-in for istad.util.StringExtras (null-tolerant string helpers).
package istad.util;

import java.sql.SQLException;

public class StringExtras {
    /** True for null, empty or whitespace only. */
    public static boolean isBlankNULL(String str) throws SQLException {
        return str == null || str.trim().isEmpty();
    }

    /** "" for null, otherwise the string itself. */
    public static String blankNULL(String str) {
        return str == null ? "" : str;
    }
}
