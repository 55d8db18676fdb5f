// Stand-in for istad.chs.orders.CHSC_PO_ATTACHMENTS (istad data layer): a tag or file attached to a PO.
package istad.chs.orders;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_PO_ATTACHMENTS extends DBObject {
    public CHSC_PO_ATTACHMENTS() {
        super("CHSC_PO_ATTACHMENTS", "DBID", "POID", "AttachmentID");
    }

    /** A new attachment of the PO; save() gives it the next AttachmentID. */
    public CHSC_PO_ATTACHMENTS(UserContext context, CHSC_PO po) throws SQLException {
        this();
        this.context = context;
        set("DBID", po.getDBID());
        set("POID", po.getPOID());
    }

    /** The PO's attachment with that tag key, or null. */
    public static CHSC_PO_ATTACHMENTS getTagAttachment(UserContext context, String strDBID, int nPOID, String strTagKey) throws SQLException {
        return loadObject(context, CHSC_PO_ATTACHMENTS::new, "SELECT * FROM CHSC_PO_ATTACHMENTS WHERE DBID = ? AND POID = ? AND TagKey = ? ORDER BY AttachmentID", strDBID, nPOID, strTagKey);
    }

    @Override
    protected void beforeInsert(Connection con) throws SQLException {
        set("AttachmentID", queryInt(con, "SELECT MAX(AttachmentID) FROM CHSC_PO_ATTACHMENTS WHERE DBID = ? AND POID = ?", get("DBID"), get("POID")) + 1);
    }

    public String getTagValue() throws SQLException {
        return getString("TagValue");
    }

    public void setTagValue(String strTagValue) throws SQLException {
        set("TagValue", strTagValue);
    }

    public void setTagKey(String strTagKey) throws SQLException {
        set("TagKey", strTagKey);
    }

    public void setFileName(String strFileName) throws SQLException {
        set("FileName", strFileName);
    }

    public void setDescription(String strDescription) throws SQLException {
        set("Description", strDescription);
    }
}
