// Stand-in for istad.chs.orders.CHSC_POCONTACT (outside library / host framework).
package istad.chs.orders;

import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_POCONTACT {
    public static CHSC_POCONTACT[] getPOContacts(Connection p0, String p1, int p2) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getContactDBID() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public int getContactID() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
