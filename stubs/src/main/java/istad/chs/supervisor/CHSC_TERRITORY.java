// Stand-in for istad.chs.supervisor.CHSC_TERRITORY (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_TERRITORY extends DBObject {
    public CHSC_TERRITORY() {
        super("CHSC_TERRITORY", "TerritoryID");
    }

    public static CHSC_TERRITORY getTerritory(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_TERRITORY[] getAllRows(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_TERRITORY getDefaultWebWorkgroup(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getTerritoryID() {
        return getString("TerritoryID");
    }

    public String getDescription() {
        return getString("Description");
    }

    public Object get(String p0) {
        throw new UnsupportedOperationException("pending");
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

    public DBObject newAttachment(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }
}
