// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTORACCOUNTS (outside library / host framework).
package istad.chs.supervisor;

import istad.sql.DBObject;
import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_DISTRIBUTORACCOUNTS extends DBObject {
    public CHSC_DISTRIBUTORACCOUNTS() {
        super("CHSC_DISTRIBUTORACCOUNTS", "DistributorID", "ManufacturerID");
    }

    public static CHSC_DISTRIBUTORACCOUNTS getAccount(UserContext p0, String p1, String p2) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
