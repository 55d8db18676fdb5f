// Stand-in for ingen.oasis.core.SystemIntalizer (outside library / host framework).
package ingen.oasis.core;

import java.sql.Connection;

public class SystemIntalizer {
    public static void beforeDatabaseConnect() {
        throw new UnsupportedOperationException("pending");
    }

    public static String getPreferencesPath() {
        throw new UnsupportedOperationException("pending");
    }

    public static void prepareCaches(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }
}
