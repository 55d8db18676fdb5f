// Stand-in for istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory (istad data layer): distributor (customer) lookups.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CHSC_DISTRIBUTORS_Factory {
    private static final CHSC_DISTRIBUTORS_Factory INSTANCE = new CHSC_DISTRIBUTORS_Factory();

    public static CHSC_DISTRIBUTORS_Factory getInstance() throws SQLException {
        return INSTANCE;
    }

    /** The distributor with that ID, or null. */
    public CHSC_DISTRIBUTORS getDistributor(UserContext context, String strDistributorID) throws SQLException {
        return DBObject.loadObject(context, CHSC_DISTRIBUTORS::new, "SELECT * FROM CHSC_DISTRIBUTORS WHERE DistributorID = ?", strDistributorID);
    }

    /** The distributor's company name, or null for an unknown ID. */
    public String getDistributorName(UserContext context, String strDistributorID) throws SQLException {
        CHSC_DISTRIBUTORS dist = getDistributor(context, strDistributorID);
        return dist == null ? null : dist.getCompanyName();
    }

    /** The other distributors of the same family: its parent, its children and those sharing its parent. */
    public ArrayList<CHSC_DISTRIBUTORS> getRelatedDistributors(UserContext context, String strDistributorID) throws SQLException {
        return new ArrayList<>(DBObject.loadObjects(context, CHSC_DISTRIBUTORS::new, "SELECT r.* FROM CHSC_DISTRIBUTORS d JOIN CHSC_DISTRIBUTORS r"
                + " ON r.DistributorID <> d.DistributorID AND (r.DistributorID = d.ParentDistributorID OR r.ParentDistributorID = d.DistributorID OR r.ParentDistributorID = d.ParentDistributorID)"
                + " WHERE d.DistributorID = ? ORDER BY r.DistributorID", strDistributorID));
    }

    /** The distributors whose company name is LIKE strNameLike (null: all), by name; at most nLimit (-1: no limit). */
    public CHSC_DISTRIBUTORS[] getDistributors(UserContext context, String strNameLike, int nLimit) throws SQLException {
        String strSQL = "SELECT * FROM CHSC_DISTRIBUTORS";
        List<Object> alParams = new ArrayList<>();
        if (strNameLike != null) {
            strSQL += " WHERE CompanyName LIKE ?";
            alParams.add(strNameLike);
        }
        strSQL += " ORDER BY CompanyName, DistributorID";
        if (nLimit >= 0) {
            strSQL += " LIMIT ?";
            alParams.add(nLimit);
        }
        return DBObject.loadObjects(context, CHSC_DISTRIBUTORS::new, strSQL, alParams.toArray()).toArray(new CHSC_DISTRIBUTORS[0]);
    }
}
