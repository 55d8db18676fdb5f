// Stand-in for istad.chs.contacts.CHSC_CONTACTS (outside library / host framework).
package istad.chs.contacts;

import ingen.oasis.interapp.supervisor.IPhone;
import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;
import java.util.Date;

public class CHSC_CONTACTS extends DBObject {
    public String getDBID() {
        throw new UnsupportedOperationException("pending");
    }

    public int getContactID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getDistributorID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getFullName() {
        throw new UnsupportedOperationException("pending");
    }

    public String getFirstName() {
        throw new UnsupportedOperationException("pending");
    }

    public String getLastName() {
        throw new UnsupportedOperationException("pending");
    }

    public void setFirstName(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setLastName(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public Date getWebExpiresOn() {
        throw new UnsupportedOperationException("pending");
    }

    public String getWebPassword() {
        throw new UnsupportedOperationException("pending");
    }

    public void setWebPassword(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public Date getLastWebLogin() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean isDirty() {
        throw new UnsupportedOperationException("pending");
    }

    public void setDirty(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public UserContext getContext() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public IPhone newPhone() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public DBObject newAttachment(UserContext p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
