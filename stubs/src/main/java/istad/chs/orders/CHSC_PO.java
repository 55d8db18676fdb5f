// Stand-in for istad.chs.orders.CHSC_PO (istad data layer): a purchase order row and its lines.
package istad.chs.orders;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class CHSC_PO extends DBObject {
    private List<CHSC_POLINE> alLines;

    public CHSC_PO() {
        super("CHSC_PO", "DBID", "POID");
    }

    public static String getSelectListS() throws SQLException {
        return "*";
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

    /** The number of PO lines (read once from CHSC_POLINE). */
    public int getRowCount() throws SQLException {
        return getLines().size();
    }

    /** The nIndex-th PO line in line order. */
    public CHSC_POLINE getLine(int nIndex) throws SQLException {
        return getLines().get(nIndex);
    }

    private List<CHSC_POLINE> getLines() throws SQLException {
        if (this.alLines == null) {
            this.alLines = loadObjects(getContext(), CHSC_POLINE::new, "SELECT * FROM CHSC_POLINE WHERE DBID = ? AND POID = ? ORDER BY LineID", getDBID(), getPOID());
        }
        return this.alLines;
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
