// Stand-in for istad.chs.contacts.CHSC_CONTACTS (istad data layer): a contact row (web portal login).
package istad.chs.contacts;

import norian.util.NString;
import ingen.oasis.interapp.supervisor.IPhone;
import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;
import java.util.Date;

public class CHSC_CONTACTS extends DBObject {
    public CHSC_CONTACTS() {
        super("CHSC_CONTACTS", "DBID", "ContactID");
    }

    public String getDBID() {
        return getString("DBID");
    }

    public int getContactID() {
        return getInt("ContactID");
    }

    public String getDistributorID() {
        return getString("DistributorID");
    }

    public String getFullName() {
        return (NString.trim(getString("FirstName")) + " " + NString.trim(getString("LastName"))).trim();
    }

    public String getFirstName() {
        return getString("FirstName");
    }

    public String getLastName() {
        return getString("LastName");
    }

    public void setFirstName(String strFirstName) {
        set("FirstName", strFirstName);
    }

    public void setLastName(String strLastName) {
        set("LastName", strLastName);
    }

    public Date getWebExpiresOn() {
        return getDate("WebExpiresOn");
    }

    public String getWebPassword() {
        return getString("WebPassword");
    }

    public void setWebPassword(String strWebPassword) {
        set("WebPassword", strWebPassword);
    }

    public Date getLastWebLogin() {
        return getDate("LastWebLogin");
    }

    /** A new phone row (a CHSC_CONTACT_PHONE) of this contact; its caller sets the sequence and saves it. */
    public IPhone newPhone() throws SQLException {
        CHSC_CONTACT_PHONE phone = new CHSC_CONTACT_PHONE();
        phone.set("DBID", getDBID());
        phone.set("ContactID", getContactID());
        return phone;
    }

    /** A new attachment (a CHSC_CONTACT_ATTACHMENTS) of this contact, saved by its caller. */
    public DBObject newAttachment(UserContext context) throws SQLException {
        return new CHSC_CONTACT_ATTACHMENTS(context, this);
    }
}
