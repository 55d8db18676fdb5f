// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTOR_ATTACHMENTS (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

public class CHSC_DISTRIBUTOR_ATTACHMENTS extends DBObject {
    public CHSC_DISTRIBUTOR_ATTACHMENTS() {
        super("CHSC_DISTRIBUTOR_ATTACHMENTS", "DistributorID", "AttachmentID");
    }

    public CHSC_DISTRIBUTOR_ATTACHMENTS(UserContext p0, CHSC_DISTRIBUTORS p1) {
        this();
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_DISTRIBUTOR_ATTACHMENTS getTagAttachment(UserContext p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }

    public String getTagValue() {
        return getString("TagValue");
    }

    public void setTagValue(String p0) {
        set("TagValue", p0);
    }

    public void setTagKey(String p0) {
        set("TagKey", p0);
    }

    public void setFileName(String p0) {
        set("FileName", p0);
    }

    public void setDescription(String p0) {
        set("Description", p0);
    }
}
