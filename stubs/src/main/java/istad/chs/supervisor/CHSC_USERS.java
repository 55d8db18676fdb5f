// Stand-in for istad.chs.supervisor.CHSC_USERS (outside library / host framework).
package istad.chs.supervisor;

import istad.sql.DBObject;
import norian.util.NString;
import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_USERS extends DBObject {
    public CHSC_USERS() {
        super("CHSC_USERS", "UserID");
    }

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
        return (NString.trim(getString("FirstName")) + " " + NString.trim(getString("LastName"))).trim();
    }

    /** The user's rights as bits (see UserContext.hasAccess). */
    public int getAccess() {
        return getInt("Access");
    }

    public String getTerritoryID() {
        return getString("TerritoryID");
    }
}
