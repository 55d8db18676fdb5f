// Stand-in for istad.chs.supervisor.CHSC_USERS (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_USERS {
    public static CHSC_USERS[] getActiveUsers(UserContext p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public static String getUserFullName(UserContext p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_USERS getUser(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getFullName() {
        throw new UnsupportedOperationException("pending");
    }
}
