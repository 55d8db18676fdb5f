// Stand-in for istad.chs.contacts.CHSC_CONTACTS (outside library / host framework).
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

    public void setFirstName(String p0) {
        set("FirstName", p0);
    }

    public void setLastName(String p0) {
        set("LastName", p0);
    }

    public Date getWebExpiresOn() {
        return getDate("WebExpiresOn");
    }

    public String getWebPassword() {
        return getString("WebPassword");
    }

    public void setWebPassword(String p0) {
        set("WebPassword", p0);
    }

    public Date getLastWebLogin() {
        return getDate("LastWebLogin");
    }

    public IPhone newPhone() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public DBObject newAttachment(UserContext p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
