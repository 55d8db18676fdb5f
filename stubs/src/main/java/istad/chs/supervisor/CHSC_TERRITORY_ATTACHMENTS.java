// Stand-in for istad.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.io.File;
import java.sql.Connection;

public class CHSC_TERRITORY_ATTACHMENTS extends DBObject {
    public CHSC_TERRITORY_ATTACHMENTS() {
        super("CHSC_TERRITORY_ATTACHMENTS", "TerritoryID", "AttachmentID");
    }

    public CHSC_TERRITORY_ATTACHMENTS(UserContext p0, CHSC_TERRITORY p1) {
        this();
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_TERRITORY_ATTACHMENTS getSpecializationAttachment(UserContext p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_TERRITORY_ATTACHMENTS getAttachmentTag(UserContext p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }

    public byte[] getAttachment() {
        return getBytes("Attachment");
    }

    public void setAttachment(byte[] p0) {
        set("Attachment", p0);
    }

    public File getAttachmentFile(Connection p0) {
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
