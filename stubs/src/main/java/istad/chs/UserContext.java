// Stand-in for istad.chs.UserContext (outside library / host framework).
package istad.chs;

import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_USERS;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import norian.pref.IArea;

public class UserContext implements AutoCloseable {
    public IArea getGlobalPreferences(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public IArea getSessionPreferences(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public UserContext startTransaction() {
        throw new UnsupportedOperationException("pending");
    }

    public void commit() {
        throw new UnsupportedOperationException("pending");
    }

    public Connection getAnyConnection() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public Date getDBTime() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean isAgencyUser() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean isCustomerUser() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public boolean hasAccess(int p0, int p1) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_CONTACTS getContact() {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_USERS getUser() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getDistributorID() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getUserID() {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_TERRITORY getAssignedTerritory() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public void close() {
        throw new UnsupportedOperationException("pending");
    }
}
