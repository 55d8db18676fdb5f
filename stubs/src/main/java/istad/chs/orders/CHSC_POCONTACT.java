// Stand-in for istad.chs.orders.CHSC_POCONTACT (outside library / host framework).
package istad.chs.orders;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_POCONTACT extends DBObject {
    public CHSC_POCONTACT() {
        super("CHSC_POCONTACT", "DBID", "POID", "ContactDBID", "ContactID");
    }

    public static CHSC_POCONTACT[] getPOContacts(Connection p0, String p1, int p2) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getContactDBID() throws SQLException {
        return getString("ContactDBID");
    }

    public int getContactID() throws SQLException {
        return getInt("ContactID");
    }
}
