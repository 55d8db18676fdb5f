/*
 * Gives each test instance its own in-memory H2 database built from schema.sql, with helpers that
 * insert rows and open user contexts on it.
 */
package ingen.oasis;

import istad.chs.UserContext;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/** A fresh in-memory H2 database with the schema; each test inserts the rows it needs. */
public final class TestDatabase {
    /**
     * Numbers the databases so every instance gets a distinct name and no test sees another test's
     * rows.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    /**
     * DB_CLOSE_DELAY=-1 keeps the database alive after each connection closes, so rows inserted
     * through exec remain for contexts opened later; INIT runs the schema script when connecting.
     */
    public final String url = "jdbc:h2:mem:test" + COUNT.incrementAndGet() + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

    /** A context for the agency user (null: the batch service). */
    public UserContext agency(String strUserID) throws SQLException {
        return new UserContext(this.url, strUserID);
    }

    public UserContext contact(String strDBID, int nContactID) throws SQLException {
        return new UserContext(this.url, strDBID, nContactID);
    }

    /** Runs one statement with parameters. */
    public TestDatabase exec(String strSQL, Object... params) throws SQLException {
        try (Connection con = DriverManager.getConnection(this.url); PreparedStatement ps = con.prepareStatement(strSQL)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameter indexes start at 1, hence i + 1.
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
        }
        // Returns itself so inserts can chain before agency or contact.
        return this;
    }
}
