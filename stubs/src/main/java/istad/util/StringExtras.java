// Stand-in for istad.util.StringExtras (outside library / host framework).
package istad.util;

import java.sql.SQLException;

public class StringExtras {
    public static boolean isBlankNULL(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public static String blankNULL(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
