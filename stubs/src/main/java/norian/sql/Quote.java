// Stand-in for norian.sql.Quote (SQL literal quoting for the connected database, here H2).
package norian.sql;

import java.sql.Connection;

public class Quote {
    private static final Quote INSTANCE = new Quote();

    /** H2 is the only database here, so every connection shares one quoter. */
    public static Quote getInstance(Connection conn) {
        return INSTANCE;
    }

    /** The schema makes H2's text columns compare without regard to case, so there is nothing to switch on per connection. */
    public void startLiguisticCompare(Connection conn) {
    }

    /** Counterpart of startLiguisticCompare: nothing to switch off per connection. */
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
