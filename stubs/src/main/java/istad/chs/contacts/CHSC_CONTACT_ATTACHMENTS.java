// Stand-in for istad.chs.contacts.CHSC_CONTACT_ATTACHMENTS (outside library / host framework).
package istad.chs.contacts;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_CONTACT_ATTACHMENTS extends DBObject {
    public CHSC_CONTACT_ATTACHMENTS() {
        super("CHSC_CONTACT_ATTACHMENTS", "DBID", "ContactID", "AttachmentID");
    }

    public static CHSC_CONTACT_ATTACHMENTS getTagAttachment(UserContext p0, String p1, int p2, String p3) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getTagValue() throws SQLException {
        return getString("TagValue");
    }

    public void setTagValue(String p0) {
        set("TagValue", p0);
    }

    public void setTagKey(String p0) throws SQLException {
        set("TagKey", p0);
    }
}
