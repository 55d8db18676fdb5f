// Stand-in for ingen.oasis.core.preferences.OASIS_PREFERENCES (host framework): one stored preference value.
package ingen.oasis.core.preferences;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OASIS_PREFERENCES {
    private final String strUser;
    private final String strArea;
    private final String strVarName;
    private String strVarValue;

    public OASIS_PREFERENCES(String strUser, String strArea, String strVarName) {
        this.strUser = strUser;
        this.strArea = strArea;
        this.strVarName = strVarName;
    }

    /** The stored preference, or null when there is none. */
    public static OASIS_PREFERENCES getPreference(Connection con, String strUser, String strArea, String strVarName) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("SELECT VarValue FROM OASIS_PREFERENCES WHERE UserID = ? AND Area = ? AND VarName = ?")) {
            ps.setString(1, strUser);
            ps.setString(2, strArea);
            ps.setString(3, strVarName);
            try (ResultSet res = ps.executeQuery()) {
                if (!res.next()) {
                    return null;
                }
                OASIS_PREFERENCES op = new OASIS_PREFERENCES(strUser, strArea, strVarName);
                op.strVarValue = res.getString(1);
                return op;
            }
        }
    }

    public String getVarValue() {
        return this.strVarValue;
    }

    public void setVarValue(String strVarValue) {
        this.strVarValue = strVarValue;
    }

    public void save(Connection con) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("MERGE INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) KEY (UserID, Area, VarName) VALUES (?, ?, ?, ?)")) {
            ps.setString(1, this.strUser);
            ps.setString(2, this.strArea);
            ps.setString(3, this.strVarName);
            ps.setString(4, this.strVarValue);
            ps.executeUpdate();
        }
    }
}
