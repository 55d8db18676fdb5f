// Stand-in for istad.chs.supervisor.CHSC_MANUFACTURER_ATTACHMENTS (istad data layer): a tag or file attached to a manufacturer.
package istad.chs.supervisor;

import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_MANUFACTURER_ATTACHMENTS extends SupervisorAttachment {
    public CHSC_MANUFACTURER_ATTACHMENTS() {
        super("CHSC_MANUFACTURER_ATTACHMENTS", "ManufacturerID");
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
}
