/*
 * Reads the portal's base URL from a global preference so page addresses can be made absolute.
 */
package ingen.oasis.interapp.web;

import istad.chs.UserContext;
import java.sql.SQLException;

public class URLMaker {
    /** Global preference (default area) holding the portal's address, e.g. "https://portal.example.com". */
    public static final String PREF_BASE_URL = "WEB_BASE_URL";

    private static final URLMaker instance = new URLMaker();

    public static URLMaker getInstance() {
        return instance;
    }

    /** The portal's base URL, to which page addresses such as "/UI?PageID=..." are appended. */
    public String getBaseURL(UserContext context) throws SQLException {
        // Passing null reads the default area; with no preference set the result is "", which
        // leaves page addresses relative.
        return context.getGlobalPreferences(null).get(PREF_BASE_URL, "");
    }
}
