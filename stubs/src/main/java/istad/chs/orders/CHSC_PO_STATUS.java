// Stand-in for istad.chs.orders.CHSC_PO_STATUS (outside library / host framework).
package istad.chs.orders;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_PO_STATUS extends DBObject {
    public CHSC_PO_STATUS() {
        super("CHSC_PO_STATUS", "StatusID");
    }

    public static CHSC_PO_STATUS getByCode(Connection p0, int p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_PO_STATUS getClosedStatus(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_PO_STATUS getHoldStatus(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_PO_STATUS getAcknowledgedStatus(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getName() throws SQLException {
        return getString("Name");
    }

    public int getStatusID() {
        return getInt("StatusID");
    }
}
