// Stand-in for norian.sql.Quote (outside library / host framework).
package norian.sql;

import java.sql.Connection;

public class Quote {
    public static Quote getInstance(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void startLiguisticCompare(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void endLiguisticCompare(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String quote(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getLIKE() {
        throw new UnsupportedOperationException("pending");
    }
}
