// Stand-in for ingen.oasis.core.SystemIntalizer (host framework): start-up steps the host runs around the first connection.
package ingen.oasis.core;

import java.sql.Connection;

public class SystemIntalizer {
    /** Nothing to prepare before connecting here. */
    public static void beforeDatabaseConnect() {
    }

    public static String getPreferencesPath() {
        return System.getProperty("user.home");
    }

    /** No caches are kept here. */
    public static void prepareCaches(Connection con) {
    }
}
