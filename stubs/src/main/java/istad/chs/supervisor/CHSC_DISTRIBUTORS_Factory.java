// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import java.sql.SQLException;
import java.util.ArrayList;

public class CHSC_DISTRIBUTORS_Factory {
    public static CHSC_DISTRIBUTORS_Factory getInstance() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_DISTRIBUTORS getDistributor(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getDistributorName(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public ArrayList<CHSC_DISTRIBUTORS> getRelatedDistributors(UserContext p0, String p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_DISTRIBUTORS[] getDistributors(UserContext p0, Object p1, int p2) {
        throw new UnsupportedOperationException("pending");
    }
}
