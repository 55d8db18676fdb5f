// Stand-in for istad.chs.contacts.CHSC_CONTACTS_Factory (outside library / host framework).
package istad.chs.contacts;

import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_CONTACTS_Factory {
    public static CHSC_CONTACTS_Factory getInstance() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_CONTACTS getContact(UserContext p0, String p1, int p2) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
