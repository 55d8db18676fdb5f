// Stand-in for istad.chs.supervisor.CHSC_MANUFACTURERS (istad data layer): a manufacturer row.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_MANUFACTURERS extends DBObject {
    public CHSC_MANUFACTURERS() {
        super("CHSC_MANUFACTURERS", "ManufacturerID");
    }

    public String getManufacturerID() {
        return getString("ManufacturerID");
    }

    public String getManufacturerName() {
        return getString("ManufacturerName");
    }

    public String getCompanyName() throws SQLException {
        return getString("CompanyName");
    }

    public String getWebAdvertise() throws SQLException {
        return getString("WebAdvertise");
    }

    public String getProductDescription() {
        return getString("ProductDescription");
    }

    public String getParentCompany() {
        return getString("ParentCompany");
    }

    public String getNonShipping() {
        return getString("NonShipping");
    }

    public boolean isNonShipping() {
        return isYes("NonShipping");
    }

    public boolean isInvoiceOnly() throws SQLException {
        return isYes("InvoiceOnly");
    }

    /** DBID of the parts list that quotes use for this manufacturer (with getQuotesPartsListIDN). */
    public String getQuotesPartsListDBID(UserContext context) {
        return getString("QuotesPartsListDBID");
    }

    /** ID of the quotes parts list; 0 when there is none. */
    public int getQuotesPartsListIDN(UserContext context) {
        return getInt("QuotesPartsListIDN");
    }
}
