// Stand-in for istad.chs.supervisor.CHSC_TERRITORY (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_TERRITORY extends DBObject {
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
        throw new UnsupportedOperationException("pending");
    }

    public String getDescription() {
        throw new UnsupportedOperationException("pending");
    }

    public Object get(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getWebMessage() {
        throw new UnsupportedOperationException("pending");
    }

    public byte[] getWebLogo() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMailName() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMailLine1() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMailLine2() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMailCity() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMailState() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMailZip() {
        throw new UnsupportedOperationException("pending");
    }

    public String getPhoneNumber() {
        throw new UnsupportedOperationException("pending");
    }

    public String getFAXNumber() {
        throw new UnsupportedOperationException("pending");
    }

    public String getEMail() {
        throw new UnsupportedOperationException("pending");
    }

    public String getWWW() {
        throw new UnsupportedOperationException("pending");
    }

    public DBObject newAttachment(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }
}
