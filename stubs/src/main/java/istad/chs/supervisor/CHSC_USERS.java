// Stand-in for istad.chs.supervisor.CHSC_USERS (istad data layer): an agency user row.
package istad.chs.supervisor;

import istad.sql.DBObject;
import norian.util.NString;
import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_USERS extends DBObject {
    public CHSC_USERS() {
        super("CHSC_USERS", "UserID");
    }

    /** The users not marked Inactive = 'Y', by last and first name. */
    public static CHSC_USERS[] getActiveUsers(UserContext context) throws SQLException {
        return loadObjects(context, CHSC_USERS::new, "SELECT * FROM CHSC_USERS WHERE COALESCE(Inactive, 'N') <> 'Y' ORDER BY LastName, FirstName, UserID").toArray(new CHSC_USERS[0]);
    }

    /** The user's full name, or null for an unknown user. */
    public static String getUserFullName(UserContext context, String strUserID) throws SQLException {
        CHSC_USERS user = getUser(context, strUserID);
        return user == null ? null : user.getFullName();
    }

    /** The user with that ID, or null. */
    public static CHSC_USERS getUser(UserContext context, String strUserID) throws SQLException {
        return loadObject(context, CHSC_USERS::new, "SELECT * FROM CHSC_USERS WHERE UserID = ?", strUserID);
    }

    public String getUserID() {
        return getString("UserID");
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
