// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTOR_ATTACHMENTS (istad data layer): a tag or file attached to a distributor.
package istad.chs.supervisor;

import istad.chs.UserContext;
import java.sql.SQLException;

public class CHSC_DISTRIBUTOR_ATTACHMENTS extends SupervisorAttachment {
    public CHSC_DISTRIBUTOR_ATTACHMENTS() {
        super("CHSC_DISTRIBUTOR_ATTACHMENTS", "DistributorID");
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
}
