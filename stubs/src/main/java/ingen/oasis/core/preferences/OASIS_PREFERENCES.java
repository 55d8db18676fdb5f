// Stand-in for ingen.oasis.core.preferences.OASIS_PREFERENCES (outside library / host framework).
package ingen.oasis.core.preferences;

import java.sql.Connection;

public class OASIS_PREFERENCES {
    public OASIS_PREFERENCES(String p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }

    public static OASIS_PREFERENCES getPreference(Connection p0, String p1, String p2, String p3) {
        throw new UnsupportedOperationException("pending");
    }

    public void setVarValue(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void save(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }
}
