// Stand-in for istad.chs.contacts.CHSC_CONTACT_PHONE (istad data layer): one phone number or email address of a contact, by kind.
package istad.chs.contacts;

import ingen.oasis.interapp.supervisor.IPhone;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_CONTACT_PHONE extends DBObject implements IPhone {
    public CHSC_CONTACT_PHONE() {
        super("CHSC_CONTACT_PHONE", "DBID", "ContactID", "PhoneID");
    }

    /** A new row gets the contact's next PhoneID; Sequence only orders the rows. */
    @Override
    protected void beforeInsert(Connection con) throws SQLException {
        set("PhoneID", queryInt(con, "SELECT MAX(PhoneID) FROM CHSC_CONTACT_PHONE WHERE DBID = ? AND ContactID = ?", get("DBID"), get("ContactID")) + 1);
    }

    public void setSequence(int nSequence) throws SQLException {
        set("Sequence", nSequence);
    }

    @Override
    public void setKind(String strKind) throws SQLException {
        set("Kind", strKind);
    }

    @Override
    public String getPhoneNumber() {
        return getString("PhoneNumber");
    }

    @Override
    public void setPhoneNumber(String strPhoneNumber) {
        set("PhoneNumber", strPhoneNumber);
    }
}
