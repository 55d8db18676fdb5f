// Stand-in for istad.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS (istad data layer): a tag or file (e.g. logo, signature) attached to a territory.
package istad.chs.supervisor;

import istad.chs.UserContext;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_TERRITORY_ATTACHMENTS extends SupervisorAttachment {
    public CHSC_TERRITORY_ATTACHMENTS() {
        super("CHSC_TERRITORY_ATTACHMENTS", "TerritoryID");
    }

    /** A new attachment of the territory; save() gives it the next AttachmentID. */
    public CHSC_TERRITORY_ATTACHMENTS(UserContext context, CHSC_TERRITORY trty) {
        this();
        this.context = context;
        set("TerritoryID", trty.getTerritoryID());
    }

    /** The territory's attachment stored under that tag key (e.g. AUTOEMAIL_LOGO), or null. */
    public static CHSC_TERRITORY_ATTACHMENTS getSpecializationAttachment(UserContext context, String strTerritoryID, String strTagKey) throws SQLException {
        return getAttachmentTag(context, strTerritoryID, strTagKey);
    }

    /** The territory's attachment with that tag key, or null. */
    public static CHSC_TERRITORY_ATTACHMENTS getAttachmentTag(UserContext context, String strTerritoryID, String strTagKey) throws SQLException {
        return loadObject(context, CHSC_TERRITORY_ATTACHMENTS::new, "SELECT * FROM CHSC_TERRITORY_ATTACHMENTS WHERE TerritoryID = ? AND TagKey = ? ORDER BY AttachmentID", strTerritoryID, strTagKey);
    }

    public byte[] getAttachment() {
        return getBytes("Attachment");
    }

    public void setAttachment(byte[] abAttachment) {
        set("Attachment", abAttachment);
    }

    /** The attachment's bytes written to a temporary file (deleted on exit). */
    public File getAttachmentFile(Connection con) throws IOException {
        File file = File.createTempFile("attachment", null);
        file.deleteOnExit();
        Files.write(file.toPath(), getAttachment());
        return file;
    }
}
