// Stand-in for istad.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.io.File;
import java.sql.Connection;

public class CHSC_TERRITORY_ATTACHMENTS extends DBObject {
    public CHSC_TERRITORY_ATTACHMENTS(UserContext p0, CHSC_TERRITORY p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_TERRITORY_ATTACHMENTS getSpecializationAttachment(UserContext p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_TERRITORY_ATTACHMENTS getAttachmentTag(UserContext p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }

    public byte[] getAttachment() {
        throw new UnsupportedOperationException("pending");
    }

    public void setAttachment(byte[] p0) {
        throw new UnsupportedOperationException("pending");
    }

    public File getAttachmentFile(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getTagValue() {
        throw new UnsupportedOperationException("pending");
    }

    public void setTagValue(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setTagKey(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setFileName(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setDescription(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
