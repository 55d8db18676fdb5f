// Stand-in for istad.chs.supervisor.CHSC_BUYSELL_COMPANY (outside library / host framework).
package istad.chs.supervisor;

import istad.sql.DBObject;
import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_BUYSELL_COMPANY extends DBObject {
    public CHSC_BUYSELL_COMPANY() {
        super("CHSC_BUYSELL_COMPANY", "BSID");
    }

    public static CHSC_BUYSELL_COMPANY getDefaultCompany(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getCompanyName() throws SQLException {
        return getString("CompanyName");
    }
}
