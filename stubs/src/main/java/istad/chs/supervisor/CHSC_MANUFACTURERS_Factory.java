// Stand-in for istad.chs.supervisor.CHSC_MANUFACTURERS_Factory (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_MANUFACTURERS_Factory {
    public static CHSC_MANUFACTURERS_Factory getInstance() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_MANUFACTURERS[] getManufacturers(UserContext p0, boolean p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_MANUFACTURERS[] getParentManufacturers(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_MANUFACTURERS[] getChildManufacturers(UserContext p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_MANUFACTURERS getManufacturerByName(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_MANUFACTURERS getManufacturer(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getManufacturerName(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
