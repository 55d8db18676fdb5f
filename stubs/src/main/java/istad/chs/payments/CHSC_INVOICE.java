// Stand-in for istad.chs.payments.CHSC_INVOICE (istad data layer): an invoice row with its payments and attachments.
package istad.chs.payments;

import ingen.oasis.swing.attachments.IAttachment;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_Factory;
import istad.sql.DBObject;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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

    /** The invoice total (tax included) less its payments; bRecalculate: amounts are always read afresh here. */
    public BigDecimal getAmountDue(UserContext context, boolean bRecalculate) throws SQLException {
        return getBigDecimal("InvoiceTotal").subtract(getAmountPaid(context.getAnyConnection(), bRecalculate));
    }

    /** The sum of the invoice's CHSC_PAYMENT amounts. */
    public BigDecimal getAmountPaid(Connection con, boolean bRecalculate) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(SUM(Amount), 0) FROM CHSC_PAYMENT WHERE DBID = ? AND InvoiceID = ?")) {
            ps.setString(1, getDBID());
            ps.setInt(2, getInt("InvoiceID"));
            try (ResultSet res = ps.executeQuery()) {
                res.next();
                return res.getBigDecimal(1);
            }
        }
    }

    public BigDecimal getTotalTax() {
        return getBigDecimal("TotalTax");
    }

    /** The invoice's attachments (CHSC_INVOICE_ATTACHMENTS) in ID order. */
    public ArrayList<IAttachment> getAttachments(UserContext context) throws SQLException {
        return new ArrayList<>(loadObjects(context, CHSC_INVOICE_ATTACHMENTS::new, "SELECT * FROM CHSC_INVOICE_ATTACHMENTS WHERE DBID = ? AND InvoiceID = ? ORDER BY AttachmentID", getDBID(), getInt("InvoiceID")));
    }

    /** The PO the invoice bills (its parent), or null. */
    public CHSC_PO getPO(UserContext context) throws SQLException {
        return CHSC_PO_Factory.getInstance().getPO(context, getDBID(), getParentID());
    }

    /** The invoice's payments in the order received (an empty array when there are none). */
    public CHSC_PAYMENT[] getPayments(UserContext context) throws SQLException {
        return loadObjects(context, CHSC_PAYMENT::new, "SELECT * FROM CHSC_PAYMENT WHERE DBID = ? AND InvoiceID = ? ORDER BY DateReceived, PaymentID", getDBID(), getInt("InvoiceID")).toArray(new CHSC_PAYMENT[0]);
    }
}
