// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTORS (istad data layer): a distributor (customer company) row.
package istad.chs.supervisor;

import istad.sql.DBObject;

public class CHSC_DISTRIBUTORS extends DBObject {
    public CHSC_DISTRIBUTORS() {
        super("CHSC_DISTRIBUTORS", "DistributorID");
    }

    public String getDistributorID() {
        return getString("DistributorID");
    }

    public String getCompanyName() {
        return getString("CompanyName");
    }
}
