// Stand-in for istad.chs.supervisor.CHSC_MANUFACTURERS (outside library / host framework).
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_MANUFACTURERS extends DBObject {
    public String getManufacturerID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getManufacturerName() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCompanyName() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getWebAdvertise() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getProductDescription() {
        throw new UnsupportedOperationException("pending");
    }

    public String getParentCompany() {
        throw new UnsupportedOperationException("pending");
    }

    public String getNonShipping() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean isNonShipping() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean isInvoiceOnly() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getQuotesPartsListDBID(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public int getQuotesPartsListIDN(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }
}
