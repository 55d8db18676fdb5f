// Stand-in for istad.chs.payments.CHSC_INVOICE_Factory (istad data layer): invoice lookups.
package istad.chs.payments;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CHSC_INVOICE_Factory {
    private static final CHSC_INVOICE_Factory INSTANCE = new CHSC_INVOICE_Factory();

    public static CHSC_INVOICE_Factory getInstance() {
        return INSTANCE;
    }

    /** The invoice with that DBID and ID, or null. */
    public CHSC_INVOICE getInvoice(UserContext context, String strDBID, int nInvoiceID) throws SQLException {
        return DBObject.loadObject(context, CHSC_INVOICE::new, "SELECT * FROM CHSC_INVOICE WHERE DBID = ? AND InvoiceID = ?", strDBID, nInvoiceID);
    }

    /**
     * The invoices of type nInvoiceType (2: customer invoices of resold orders) by invoice date; the
     * other filters apply when not null: invoice dates from / to, the distributor, the invoice
     * number. bIncludePaid false leaves out invoices whose payments cover the total.
     */
    public CHSC_INVOICE[] getInvoices(UserContext context, int nInvoiceType, Date dateFrom, String strDistributorID, boolean bIncludePaid, Date dateTo, String strInvoiceNumber) throws SQLException {
        String strSQL = "SELECT * FROM CHSC_INVOICE i WHERE i.InvoiceType = ?";
        List<Object> alParams = new ArrayList<>();
        alParams.add(nInvoiceType);
        if (dateFrom != null) {
            strSQL += " AND i.InvoiceDate >= ?";
            alParams.add(dateFrom);
        }
        if (dateTo != null) {
            strSQL += " AND i.InvoiceDate <= ?";
            alParams.add(dateTo);
        }
        if (strDistributorID != null) {
            strSQL += " AND i.DistributorID = ?";
            alParams.add(strDistributorID);
        }
        if (strInvoiceNumber != null) {
            strSQL += " AND i.InvoiceNumber = ?";
            alParams.add(strInvoiceNumber);
        }
        if (!bIncludePaid) {
            strSQL += " AND COALESCE(i.InvoiceTotal, 0) > (SELECT COALESCE(SUM(p.Amount), 0) FROM CHSC_PAYMENT p WHERE p.DBID = i.DBID AND p.InvoiceID = i.InvoiceID)";
        }
        return DBObject.loadObjects(context, CHSC_INVOICE::new, strSQL + " ORDER BY i.InvoiceDate, i.DBID, i.InvoiceID", alParams.toArray()).toArray(new CHSC_INVOICE[0]);
    }
}
