// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTORS (outside library / host framework).
package istad.chs.supervisor;

import istad.sql.DBObject;

public class CHSC_DISTRIBUTORS extends DBObject {
    public String getDistributorID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCompanyName() {
        throw new UnsupportedOperationException("pending");
    }
}
