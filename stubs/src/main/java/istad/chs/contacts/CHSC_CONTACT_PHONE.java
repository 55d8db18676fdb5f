// Stand-in for istad.chs.contacts.CHSC_CONTACT_PHONE (outside library / host framework).
package istad.chs.contacts;

import ingen.oasis.interapp.supervisor.IPhone;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_CONTACT_PHONE extends DBObject implements IPhone {
    public CHSC_CONTACT_PHONE() {
        super("CHSC_CONTACT_PHONE", "DBID", "ContactID", "Sequence");
    }

    public void setSequence(int p0) throws SQLException {
        set("Sequence", p0);
    }

        @Override
public void setKind(String p0) throws SQLException {
        set("Kind", p0);
    }

        @Override
public String getPhoneNumber() {
        return getString("PhoneNumber");
    }

        @Override
public void setPhoneNumber(String p0) {
        set("PhoneNumber", p0);
    }
}
