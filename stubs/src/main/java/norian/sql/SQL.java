// Stand-in for norian.sql.SQL (single-value queries).
package norian.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQL {
    /** The first column of the first row as an int; 0 when there is no row or the value is NULL. */
    public static int getInt(Connection conn, String strSQL) throws SQLException {
        try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery(strSQL)) {
            return rs.next() ? rs.getInt(1) : 0;
        }
    }
}
