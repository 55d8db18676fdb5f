// Stand-in for istad.chs.supervisor.CHSC_TERRITORY (istad data layer): a territory (workgroup) row.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_TERRITORY extends DBObject {
    public CHSC_TERRITORY() {
        super("CHSC_TERRITORY", "TerritoryID");
    }

    /** The territory with that ID, or null. */
    public static CHSC_TERRITORY getTerritory(UserContext context, String strTerritoryID) throws SQLException {
        return loadObject(context, CHSC_TERRITORY::new, "SELECT * FROM CHSC_TERRITORY WHERE TerritoryID = ?", strTerritoryID);
    }

    public static CHSC_TERRITORY[] getAllRows(UserContext context) throws SQLException {
        return loadObjects(context, CHSC_TERRITORY::new, "SELECT * FROM CHSC_TERRITORY ORDER BY TerritoryID").toArray(new CHSC_TERRITORY[0]);
    }

    /** The web workgroup named by the global preference WEB_WORKGROUP_ID, or null. */
    public static CHSC_TERRITORY getDefaultWebWorkgroup(UserContext context) throws SQLException {
        return getTerritory(context, context.getGlobalPreferences(null).get("WEB_WORKGROUP_ID", ""));
    }

    public String getTerritoryID() {
        return getString("TerritoryID");
    }

    public String getDescription() {
        return getString("Description");
    }

    public String getWebMessage() {
        return getString("WebMessage");
    }

    public byte[] getWebLogo() {
        return getBytes("WebLogo");
    }

    public String getMailName() {
        return getString("MailName");
    }

    public String getMailLine1() {
        return getString("MailLine1");
    }

    public String getMailLine2() {
        return getString("MailLine2");
    }

    public String getMailCity() {
        return getString("MailCity");
    }

    public String getMailState() {
        return getString("MailState");
    }

    public String getMailZip() {
        return getString("MailZip");
    }

    public String getPhoneNumber() {
        return getString("PhoneNumber");
    }

    public String getFAXNumber() {
        return getString("FAXNumber");
    }

    public String getEMail() {
        return getString("EMail");
    }

    public String getWWW() {
        return getString("WWW");
    }

    /** A new attachment of this territory (a CHSC_TERRITORY_ATTACHMENTS), saved by its caller. */
    public DBObject newAttachment(UserContext context) {
        return new CHSC_TERRITORY_ATTACHMENTS(context, this);
    }
}
