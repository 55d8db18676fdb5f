// Stand-in for istad.chs.orders.CHSC_PO (outside library / host framework).
package istad.chs.orders;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

public class CHSC_PO extends DBObject {
    public CHSC_PO() {
        super("CHSC_PO", "DBID", "POID");
    }

    public static String getSelectListS() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getDBID() {
        return getString("DBID");
    }

    public int getPOID() {
        return getInt("POID");
    }

    public String getPONumber() {
        return getString("PONumber");
    }

    public String getProject() {
        return getString("Project");
    }

    public String getDistributorID() {
        return getString("DistributorID");
    }

    public Date getEntryDate() {
        return getDate("EntryDate");
    }

    public Date getCreateDate() throws SQLException {
        return getDate("CreateDate");
    }

    public Date getUpdateDate() {
        return getDate("UpdateDate");
    }

    public Date getTransmitDate() throws SQLException {
        return getDate("TransmitDate");
    }

    public int getStatus() throws SQLException {
        return getInt("Status");
    }

    public int getParentID() {
        return getInt("ParentID");
    }

    public String getParentDBID() {
        return getString("ParentDBID");
    }

    public int getParentType() {
        return getInt("ParentType");
    }

    public String getCSRUserID() {
        return getString("CSRUserID");
    }

    public int getRowCount() {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_POLINE getLine(int p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getManufacturerID() {
        return getString("ManufacturerID");
    }

    public String getCreateTerritoryID() {
        return getString("CreateTerritoryID");
    }

    public String getDSTContactDBID() throws SQLException {
        return getString("DSTContactDBID");
    }

    public int getDSTContactID() throws SQLException {
        return getInt("DSTContactID");
    }

    public String getPONotes() {
        return getString("PONotes");
    }

    public boolean isSell() {
        return isYes("Sell");
    }

    public String getBSID() throws SQLException {
        return getString("BSID");
    }

    public String getFreightType() throws SQLException {
        return getString("FreightType");
    }
}
