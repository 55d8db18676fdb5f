// Stand-in for istad.chs.supervisor.CHSC_MANUFACTURER_ATTACHMENTS (istad data layer): a tag or file attached to a manufacturer.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_MANUFACTURER_ATTACHMENTS extends DBObject {
    public CHSC_MANUFACTURER_ATTACHMENTS() {
        super("CHSC_MANUFACTURER_ATTACHMENTS", "ManufacturerID", "AttachmentID");
    }

    /** A new attachment of the manufacturer; save() gives it the next AttachmentID. */
    public CHSC_MANUFACTURER_ATTACHMENTS(UserContext context, CHSC_MANUFACTURERS mfg) {
        this();
        this.context = context;
        set("ManufacturerID", mfg.getManufacturerID());
    }

    /** The manufacturer's attachment with that tag key, or null. */
    public static CHSC_MANUFACTURER_ATTACHMENTS getTagAttachment(UserContext context, String strManufacturerID, String strTagKey) throws SQLException {
        return loadObject(context, CHSC_MANUFACTURER_ATTACHMENTS::new, "SELECT * FROM CHSC_MANUFACTURER_ATTACHMENTS WHERE ManufacturerID = ? AND TagKey = ? ORDER BY AttachmentID", strManufacturerID, strTagKey);
    }

    @Override
    protected void beforeInsert(Connection con) throws SQLException {
        set("AttachmentID", queryInt(con, "SELECT MAX(AttachmentID) FROM CHSC_MANUFACTURER_ATTACHMENTS WHERE ManufacturerID = ?", get("ManufacturerID")) + 1);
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
