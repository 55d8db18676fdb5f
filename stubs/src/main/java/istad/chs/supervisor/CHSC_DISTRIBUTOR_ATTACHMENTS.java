// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTOR_ATTACHMENTS (istad data layer): a tag or file attached to a distributor.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_DISTRIBUTOR_ATTACHMENTS extends DBObject {
    public CHSC_DISTRIBUTOR_ATTACHMENTS() {
        super("CHSC_DISTRIBUTOR_ATTACHMENTS", "DistributorID", "AttachmentID");
    }

    /** A new attachment of the distributor; save() gives it the next AttachmentID. */
    public CHSC_DISTRIBUTOR_ATTACHMENTS(UserContext context, CHSC_DISTRIBUTORS dist) {
        this();
        this.context = context;
        set("DistributorID", dist.getDistributorID());
    }

    /** The distributor's attachment with that tag key, or null. */
    public static CHSC_DISTRIBUTOR_ATTACHMENTS getTagAttachment(UserContext context, String strDistributorID, String strTagKey) throws SQLException {
        return loadObject(context, CHSC_DISTRIBUTOR_ATTACHMENTS::new, "SELECT * FROM CHSC_DISTRIBUTOR_ATTACHMENTS WHERE DistributorID = ? AND TagKey = ? ORDER BY AttachmentID", strDistributorID, strTagKey);
    }

    @Override
    protected void beforeInsert(Connection con) throws SQLException {
        set("AttachmentID", queryInt(con, "SELECT MAX(AttachmentID) FROM CHSC_DISTRIBUTOR_ATTACHMENTS WHERE DistributorID = ?", get("DistributorID")) + 1);
    }

    public String getTagValue() {
        return getString("TagValue");
    }

    public void setTagValue(String strTagValue) {
        set("TagValue", strTagValue);
    }

    public void setTagKey(String strTagKey) {
        set("TagKey", strTagKey);
    }

    public void setFileName(String strFileName) {
        set("FileName", strFileName);
    }

    public void setDescription(String strDescription) {
        set("Description", strDescription);
    }
}
