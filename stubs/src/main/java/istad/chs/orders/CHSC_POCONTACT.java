// Stand-in for istad.chs.orders.CHSC_POCONTACT (istad data layer): a contact named on a PO (e.g. a specifier).
package istad.chs.orders;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_POCONTACT extends DBObject {
    public CHSC_POCONTACT() {
        super("CHSC_POCONTACT", "DBID", "POID", "ContactDBID", "ContactID");
    }

    /** The PO's contacts (an empty array when there are none). */
    public static CHSC_POCONTACT[] getPOContacts(Connection con, String strDBID, int nPOID) throws SQLException {
        return loadObjects(con, CHSC_POCONTACT::new, "SELECT * FROM CHSC_POCONTACT WHERE DBID = ? AND POID = ? ORDER BY ContactDBID, ContactID", strDBID, nPOID).toArray(new CHSC_POCONTACT[0]);
    }

    public String getContactDBID() throws SQLException {
        return getString("ContactDBID");
    }

    public int getContactID() throws SQLException {
        return getInt("ContactID");
    }
}
