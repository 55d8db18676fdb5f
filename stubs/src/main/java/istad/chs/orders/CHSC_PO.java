// Stand-in for istad.chs.orders.CHSC_PO (outside library / host framework).
package istad.chs.orders;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

public class CHSC_PO extends DBObject {
    public static String getSelectListS() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getDBID() {
        throw new UnsupportedOperationException("pending");
    }

    public int getPOID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getPONumber() {
        throw new UnsupportedOperationException("pending");
    }

    public String getProject() {
        throw new UnsupportedOperationException("pending");
    }

    public String getDistributorID() {
        throw new UnsupportedOperationException("pending");
    }

    public UserContext getContext() {
        throw new UnsupportedOperationException("pending");
    }

    public Connection getConnection() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public Date getEntryDate() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getCreateDate() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public Date getUpdateDate() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getTransmitDate() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public int getStatus() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public int getParentID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getParentDBID() {
        throw new UnsupportedOperationException("pending");
    }

    public int getParentType() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCSRUserID() {
        throw new UnsupportedOperationException("pending");
    }

    public int getRowCount() {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_POLINE getLine(int p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getManufacturerID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCreateTerritoryID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getDSTContactDBID() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public int getDSTContactID() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getPONotes() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean isSell() {
        throw new UnsupportedOperationException("pending");
    }

    public String getBSID() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public String getFreightType() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
