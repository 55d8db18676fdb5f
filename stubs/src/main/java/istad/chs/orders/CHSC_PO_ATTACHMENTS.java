// Stand-in for istad.chs.orders.CHSC_PO_ATTACHMENTS (outside library / host framework).
package istad.chs.orders;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_PO_ATTACHMENTS extends DBObject {
    public CHSC_PO_ATTACHMENTS() {
        super("CHSC_PO_ATTACHMENTS", "DBID", "POID", "AttachmentID");
    }

    public CHSC_PO_ATTACHMENTS(UserContext p0, CHSC_PO p1) throws SQLException {
        this();
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_PO_ATTACHMENTS getTagAttachment(UserContext p0, String p1, int p2, String p3) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getTagValue() throws SQLException {
        return getString("TagValue");
    }

    public void setTagValue(String p0) throws SQLException {
        set("TagValue", p0);
    }

    public void setTagKey(String p0) throws SQLException {
        set("TagKey", p0);
    }

    public void setFileName(String p0) throws SQLException {
        set("FileName", p0);
    }

    public void setDescription(String p0) throws SQLException {
        set("Description", p0);
    }
}
