// Stand-in for istad.sql.DBObject (outside library / host framework).
package istad.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

public class DBObject {
    public static String quote(String p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public static String quote(int p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public static String quote(Connection p0, Date p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public void save(Connection p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
