package ingen.oasis.interapp.supervisor;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_USERS;
import java.sql.SQLException;

public class PhoneLookup {
    public PhoneLookup(UserContext p0, CHSC_USERS p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public PhoneLookup(UserContext p0, CHSC_CONTACTS p1) {
        throw new UnsupportedOperationException("pending");
    }

    public String getEmailString() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getPhoneNumberString() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public IPhone getPhoneNumber() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public IPhone getEmail() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public IPhone getPhoneNumberByKey(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
