/*
 * Builds a printable invoice Document from the invoice record and its customer TransactionSet:
 * header lines, label and value rows, a table of lines and a totals block. Layout runs strictly
 * top to bottom; each setColumns call sets the columns for the rows that follow, so rows must be
 * added after the setColumns they belong to. Nothing is printed here: print returns the Document
 * for the caller to output.
 */
package ingen.oasis.invoices;

import ingen.oasis.invoices.resell.customer.TransactionSet;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_POLINE;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.print.templates.Document;

import java.math.BigDecimal;

import norian.util.Currency;
import norian.util.DateUtil;
import norian.util.NString;

/** Lays out a customer invoice as a printable Document. */
public class PrintRenderer {
    /**
     * Only these four inputs are kept; parent and monitor are dropped.
     */
    private final UserContext context;
    private final TransactionSet tset;
    private final CHSC_INVOICE invoice;
    private final String strCopyLabel;

    /** parent and monitor belong to the desktop program; the portal passes null. */
    public PrintRenderer(Object parent, UserContext context, Object monitor, TransactionSet tset, CHSC_INVOICE invoice, String strCopyLabel) {
        this.context = context;
        this.tset = tset;
        this.invoice = invoice;
        this.strCopyLabel = strCopyLabel;
    }

    /** The invoice: copy label, number, date, customer, PO, lines, tax and amount due; strMessage is printed under the header when given. */
    public Document print(String strMessage) throws Exception {
        Document doc = new Document();
        doc.addLine(strCopyLabel, 10, true);
        doc.addLine("INVOICE " + invoice.getInvoiceNumber(), 16, true);
        // Two columns for the label and value rows below.
        doc.setColumns(1, 4);
        doc.addRow(false, "Invoice Date:", DateUtil.getHumanReadable(invoice.getInvoiceDate()));
        // The customer shows as the distributor's name, looked up from the invoice's distributor
        // ID.
        doc.addRow(false, "Customer:", CHSC_DISTRIBUTORS_Factory.getInstance().getDistributorName(context, invoice.getDistributorID()));
        // The PO number comes from the transaction set's PO, not from the invoice.
        doc.addRow(false, "PO Number:", tset.getPOSet().getPO().getPONumber());
        // A blank or null message adds no line.
        if (!NString.isBlank(strMessage)) {
            doc.addLine(strMessage, Document.FONT_SIZE, false);
        }
        // An empty line separates the header from the line table.
        doc.addLine("", Document.FONT_SIZE, false);

        doc.setColumns(1, 2, 5);
        doc.addRow(true, "Quantity", "Catalog Number", "Description");
        for (CHSC_POLINE line : tset.getLines()) {
            // Quantity is read raw and cast, so the column must hold a BigDecimal or null; null
            // prints as empty.
            BigDecimal bdQuantity = (BigDecimal)line.get("Quantity");
            // stripTrailingZeros then toPlainString prints 5.000 as "5" and 2.50 as "2.5", and
            // keeps 100 from appearing as "1E+2".
            doc.addRow(false, bdQuantity == null ? "" : bdQuantity.stripTrailingZeros().toPlainString(), (String)line.get("CatalogNumber"), (String)line.get("Description"));
        }

        // A new two-column layout for the tax and amount rows.
        doc.setColumns(6, 2);
        doc.addRow(false, "Tax", Currency.format(invoice.getTotalTax()));
        // The invoice computes the amount due with this context; this bold row ends the document.
        doc.addRow(true, "Amount Due", Currency.format(invoice.getAmountDue(context, false)));
        return doc;
    }
}
