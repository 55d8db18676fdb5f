// Stand-in for istad.chs.contacts.CHSC_CONTACT_PHONE (outside library / host framework).
package istad.chs.contacts;

import ingen.oasis.interapp.supervisor.IPhone;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_CONTACT_PHONE extends DBObject implements IPhone {
    public void setSequence(int p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public void setKind(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public String getPhoneNumber() {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public void setPhoneNumber(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
