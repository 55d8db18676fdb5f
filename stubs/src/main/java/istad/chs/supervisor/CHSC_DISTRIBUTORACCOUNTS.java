// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTORACCOUNTS (istad data layer): a distributor's account with a manufacturer.
package istad.chs.supervisor;

import istad.sql.DBObject;
import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_DISTRIBUTORACCOUNTS extends DBObject {
    public CHSC_DISTRIBUTORACCOUNTS() {
        super("CHSC_DISTRIBUTORACCOUNTS", "DistributorID", "ManufacturerID");
    }

    /** The distributor's account with the manufacturer, or null when it has none. */
    public static CHSC_DISTRIBUTORACCOUNTS getAccount(UserContext context, String strDistributorID, String strManufacturerID) throws SQLException {
        return loadObject(context, CHSC_DISTRIBUTORACCOUNTS::new, "SELECT * FROM CHSC_DISTRIBUTORACCOUNTS WHERE DistributorID = ? AND ManufacturerID = ?", strDistributorID, strManufacturerID);
    }
}
