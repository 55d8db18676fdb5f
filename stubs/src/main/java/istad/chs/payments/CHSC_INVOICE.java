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
    public String getDBID() {
        throw new UnsupportedOperationException("pending");
    }

    public int getParentID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getInvoiceNumber() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getInvoiceDate() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getDueDate() {
        throw new UnsupportedOperationException("pending");
    }

    public String getDistributorID() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getAmountDue(UserContext p0, boolean p1) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getAmountPaid(Connection p0, boolean p1) {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getTotalTax() {
        throw new UnsupportedOperationException("pending");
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
