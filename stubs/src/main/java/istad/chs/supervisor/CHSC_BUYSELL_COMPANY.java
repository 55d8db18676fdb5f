// Stand-in for istad.chs.supervisor.CHSC_BUYSELL_COMPANY (istad data layer): the company that buys and resells for a buy/sell ID.
package istad.chs.supervisor;

import istad.sql.DBObject;
import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_BUYSELL_COMPANY extends DBObject {
    public CHSC_BUYSELL_COMPANY() {
        super("CHSC_BUYSELL_COMPANY", "BSID");
    }

    /** The company of that buy/sell ID, or null. */
    public static CHSC_BUYSELL_COMPANY getDefaultCompany(UserContext context, String strBSID) throws SQLException {
        return loadObject(context, CHSC_BUYSELL_COMPANY::new, "SELECT * FROM CHSC_BUYSELL_COMPANY WHERE BSID = ?", strBSID);
    }

    public String getCompanyName() throws SQLException {
        return getString("CompanyName");
    }
}
