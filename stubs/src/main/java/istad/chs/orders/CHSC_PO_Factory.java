// Stand-in for istad.chs.orders.CHSC_PO_Factory (outside library / host framework).
package istad.chs.orders;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_USERS;
import java.sql.SQLException;
import java.util.Date;

public class CHSC_PO_Factory {
    public static CHSC_PO_Factory getInstance() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PO getPO(UserContext p0, String p1, int p2) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PO[] getShipmentUpdatesAfter(UserContext p0, Date p1, boolean p2, CHSC_USERS p3, CHSC_CONTACTS p4, boolean p5, int p6) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PO[] searchForMatchingPOs(UserContext p0, Date p1, String p2, String p3, CHSC_USERS p4, CHSC_CONTACTS p5, String p6, boolean p7, boolean p8, int p9) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public boolean wasLastMaxSearchLimitHit() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PO[] getMatchingRows(UserContext p0, int p1, String p2, int p3) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PO[] loadObjects(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PO[] getOrdersWithTag(UserContext p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }
}
