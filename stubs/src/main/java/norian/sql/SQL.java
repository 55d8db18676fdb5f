// Stand-in for norian.sql.SQL (outside library / host framework).
package norian.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class SQL {
    public static int getInt(Connection p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
