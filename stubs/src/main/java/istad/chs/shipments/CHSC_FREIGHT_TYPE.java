// Stand-in for istad.chs.shipments.CHSC_FREIGHT_TYPE (istad data layer): a freight type row (e.g. will call).
package istad.chs.shipments;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_FREIGHT_TYPE extends DBObject {
    public CHSC_FREIGHT_TYPE() {
        super("CHSC_FREIGHT_TYPE", "FreightType");
    }

    /** The freight type with that code, or null. */
    public static CHSC_FREIGHT_TYPE getFreightType(Connection con, String strFreightType) throws SQLException {
        return loadObject(con, CHSC_FREIGHT_TYPE::new, "SELECT * FROM CHSC_FREIGHT_TYPE WHERE FreightType = ?", strFreightType);
    }

    public boolean isWillCall() throws SQLException {
        return isYes("WillCall");
    }
}
