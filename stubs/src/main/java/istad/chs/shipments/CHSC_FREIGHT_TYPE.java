// Stand-in for istad.chs.shipments.CHSC_FREIGHT_TYPE (outside library / host framework).
package istad.chs.shipments;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_FREIGHT_TYPE extends DBObject {
    public CHSC_FREIGHT_TYPE() {
        super("CHSC_FREIGHT_TYPE", "FreightType");
    }

    public static CHSC_FREIGHT_TYPE getFreightType(Connection p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public boolean isWillCall() throws SQLException {
        return isYes("WillCall");
    }
}
