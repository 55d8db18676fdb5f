// Stand-in for istad.chs.orders.CHSC_PO_ATTACHMENTS (outside library / host framework).
package istad.chs.orders;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_PO_ATTACHMENTS extends DBObject {
    public CHSC_PO_ATTACHMENTS(UserContext p0, CHSC_PO p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_PO_ATTACHMENTS getTagAttachment(UserContext p0, String p1, int p2, String p3) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getTagValue() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public void setTagValue(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public void setTagKey(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public void setFileName(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public void setDescription(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
