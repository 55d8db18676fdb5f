// Stand-in for istad.chs.contacts.CHSC_CONTACT_ATTACHMENTS (istad data layer): a tag attached to a contact (e.g. EMAIL_NOTIFICATIONS).
package istad.chs.contacts;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_CONTACT_ATTACHMENTS extends DBObject {
    public CHSC_CONTACT_ATTACHMENTS() {
        super("CHSC_CONTACT_ATTACHMENTS", "DBID", "ContactID", "AttachmentID");
    }

    /** A new attachment of the contact; save() gives it the next AttachmentID. */
    CHSC_CONTACT_ATTACHMENTS(UserContext context, CHSC_CONTACTS contact) {
        this();
        this.context = context;
        set("DBID", contact.getDBID());
        set("ContactID", contact.getContactID());
    }

    /** The contact's attachment with that tag key, or null. */
    public static CHSC_CONTACT_ATTACHMENTS getTagAttachment(UserContext context, String strDBID, int nContactID, String strTagKey) throws SQLException {
        return loadObject(context, CHSC_CONTACT_ATTACHMENTS::new, "SELECT * FROM CHSC_CONTACT_ATTACHMENTS WHERE DBID = ? AND ContactID = ? AND TagKey = ? ORDER BY AttachmentID", strDBID, nContactID, strTagKey);
    }

    @Override
    protected void beforeInsert(Connection con) throws SQLException {
        set("AttachmentID", queryInt(con, "SELECT MAX(AttachmentID) FROM CHSC_CONTACT_ATTACHMENTS WHERE DBID = ? AND ContactID = ?", get("DBID"), get("ContactID")) + 1);
    }

    public String getTagValue() throws SQLException {
        return getString("TagValue");
    }

    public void setTagValue(String strTagValue) {
        set("TagValue", strTagValue);
    }

    public void setTagKey(String strTagKey) throws SQLException {
        set("TagKey", strTagKey);
    }
}
