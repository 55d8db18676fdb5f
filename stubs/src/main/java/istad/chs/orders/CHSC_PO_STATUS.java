// Stand-in for istad.chs.orders.CHSC_PO_STATUS (istad data layer): a PO status row; StatusType marks the CLOSED, HOLD and ACKNOWLEDGED ones.
package istad.chs.orders;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_PO_STATUS extends DBObject {
    public CHSC_PO_STATUS() {
        super("CHSC_PO_STATUS", "StatusID");
    }

    /** The status with that ID, or null. */
    public static CHSC_PO_STATUS getByCode(Connection con, int nStatusID) throws SQLException {
        return loadObject(con, CHSC_PO_STATUS::new, "SELECT * FROM CHSC_PO_STATUS WHERE StatusID = ?", nStatusID);
    }

    /** The closed status, or null when none is marked. */
    public static CHSC_PO_STATUS getClosedStatus(Connection con) throws SQLException {
        return getByType(con, "CLOSED");
    }

    public static CHSC_PO_STATUS getHoldStatus(Connection con) throws SQLException {
        return getByType(con, "HOLD");
    }

    public static CHSC_PO_STATUS getAcknowledgedStatus(Connection con) throws SQLException {
        return getByType(con, "ACKNOWLEDGED");
    }

    private static CHSC_PO_STATUS getByType(Connection con, String strType) throws SQLException {
        return loadObject(con, CHSC_PO_STATUS::new, "SELECT * FROM CHSC_PO_STATUS WHERE StatusType = ? ORDER BY StatusID", strType);
    }

    public String getName() throws SQLException {
        return getString("Name");
    }

    public int getStatusID() {
        return getInt("StatusID");
    }
}
