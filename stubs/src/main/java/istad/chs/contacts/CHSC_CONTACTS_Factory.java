// Stand-in for istad.chs.contacts.CHSC_CONTACTS_Factory (istad data layer): contact lookups.
package istad.chs.contacts;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_CONTACTS_Factory {
    private static final CHSC_CONTACTS_Factory INSTANCE = new CHSC_CONTACTS_Factory();

    public static CHSC_CONTACTS_Factory getInstance() throws SQLException {
        return INSTANCE;
    }

    /** The contact with that DBID and ID, or null. */
    public CHSC_CONTACTS getContact(UserContext context, String strDBID, int nContactID) throws SQLException {
        return DBObject.loadObject(context, CHSC_CONTACTS::new, "SELECT * FROM CHSC_CONTACTS WHERE DBID = ? AND ContactID = ?", strDBID, nContactID);
    }
}
