// Stand-in for istad.chs.payments.CHSC_INVOICE (outside library / host framework).
package istad.chs.payments;

import ingen.oasis.swing.attachments.IAttachment;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.sql.DBObject;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

public class CHSC_INVOICE extends DBObject {
    public CHSC_INVOICE() {
        super("CHSC_INVOICE", "DBID", "InvoiceID");
    }

    public String getDBID() {
        return getString("DBID");
    }

    public int getParentID() {
        return getInt("ParentID");
    }

    public String getInvoiceNumber() {
        return getString("InvoiceNumber");
    }

    public Date getInvoiceDate() {
        return getDate("InvoiceDate");
    }

    public Date getDueDate() {
        return getDate("DueDate");
    }

    public String getDistributorID() {
        return getString("DistributorID");
    }

    public BigDecimal getAmountDue(UserContext p0, boolean p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getAmountPaid(Connection p0, boolean p1) {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getTotalTax() {
        return getBigDecimal("TotalTax");
    }

    public ArrayList<IAttachment> getAttachments(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PO getPO(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_PAYMENT[] getPayments(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }
}
