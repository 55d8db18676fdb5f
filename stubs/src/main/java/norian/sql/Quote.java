// Stand-in for norian.sql.Quote (SQL literal quoting for the connected database, here H2).
package norian.sql;

import java.sql.Connection;

public class Quote {
    private static final Quote INSTANCE = new Quote();

    /** H2 is the only database here, so every connection shares one quoter. */
    public static Quote getInstance(Connection conn) {
        return INSTANCE;
    }

    /** H2 compares text without a linguistic session setting, so there is nothing to switch on. */
    public void startLiguisticCompare(Connection conn) {
    }

    /** Counterpart of startLiguisticCompare: nothing to switch off on H2. */
    public void endLiguisticCompare(Connection conn) {
    }

    /** A string literal with embedded quotes doubled; null gives NULL. */
    public String quote(String str) {
        return str == null ? "NULL" : "'" + str.replace("'", "''") + "'";
    }

    /** The pattern-match operator, followed by a space for the literal that comes next. */
    public String getLIKE() {
        return "LIKE ";
    }
}
