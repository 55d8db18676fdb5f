/*
 * Supplies the figures for a payment page covering a set of invoices chosen earlier. setURI takes
 * the key after the first colon of the URI, parses the XML stored under that key in the
 * PAYPAL_PAYMENT global preferences, and loads each listed invoice into alInvoices. getValue then
 * totals those invoices on demand as pre-tax amount, tax, total and a description, and returns the
 * key as the custom id. setURI must run before getValue, because the totals cover only the
 * invoices it loaded.
 */
package ingen.oasis.portal.invoice.paypal;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.payments.CHSC_INVOICE_Factory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import norian.util.Currency;
import norian.util.Debug;
import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.IXMLNode;

public class PayPalProcess extends PortalSource implements IControlData, ActionListener {

    /**
     * Second colon-separated part of the URI, or "Error" when the URI carries no usable key;
     * returned as "customid".
     */
    private String strKey;
    private IXMLNode node;
    /**
     * Invoices loaded by the last setURI that found a key; cleared at the start of each such load.
     */
    private final List<CHSC_INVOICE> alInvoices = new ArrayList<>();

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    @Override
    public void setURI(String uri) throws Exception {
        super.setURI(uri);
        // A URI such as "pay:K1" yields the key "K1"; a null URI, one with no second part, or a
        // second part equal to "Error" in any case goes to the else branch.
        if (uri != null && NString.splitByColon(uri).length > 1 && !NString.splitByColon(uri)[1].equalsIgnoreCase("Error")) {
            strKey = NString.splitByColon(uri)[1];
            // Parsing runs before the list is cleared and outside the try, so a parse exception
            // propagates out of setURI with the previous invoices still in place.
            node = DocReader.getInstance().parse(super.getContext().getGlobalPreferences("PAYPAL_PAYMENT").get(strKey, ""), true);
            alInvoices.clear();
            try (UserContext contextTemp = super.getContext().startTransaction()) {
                // Returning here still closes the transaction through try-with-resources, and it
                // leaves the list empty.
                if (node == null || node.getNodeAtPath("CHECKED_INVOICES") == null) {
                    return;
                }
                for (IXMLNode nodeInvoice : node.getNodeAtPath("CHECKED_INVOICES").getChildren()) {
                    String strDBID = null;
                    int nInvoice = -1;
                    // Each entry is either "DBID:number", as in "D1:42" giving database D1 and
                    // invoice 42, or a three-part value whose first part is skipped, as in
                    // "X:D1:42"; any other shape keeps the defaults and the entry is ignored.
                    String astr[] = NString.splitByColon(nodeInvoice.getNodeValue());
                    if (astr.length == 2) {
                        strDBID = NString.splitByColon(nodeInvoice.getNodeValue())[0];
                        // A non-numeric invoice number throws here; the catch below logs it and
                        // abandons the remaining entries, keeping the invoices already added.
                        nInvoice = Integer.parseInt(NString.splitByColon(nodeInvoice.getNodeValue())[1]);
                    } else if (astr.length == 3) {
                        strDBID = NString.splitByColon(nodeInvoice.getNodeValue())[1];
                        nInvoice = Integer.parseInt(NString.splitByColon(nodeInvoice.getNodeValue())[2]);
                    }
                    if (strDBID != null && nInvoice > -1) {
                        // An invoice returned as null is skipped rather than added.
                        CHSC_INVOICE invoice = CHSC_INVOICE_Factory.getInstance().getInvoice(contextTemp, strDBID, nInvoice);
                        if (invoice != null) {
                            alInvoices.add(invoice);
                        }
                    }
                }
            } catch (Exception ex) {
                Debug.getInstance().logStackTrace(ex);
            }
        } else {
            strKey = "Error";
        }
    }

    @Override
    public Object getValue(String name, int row) {
        // Names are matched case-insensitively; any exception inside a branch is logged, and the
        // lookup then falls through to the superclass.
        if (name.equalsIgnoreCase("value")) {
            BigDecimal bd = BigDecimal.ZERO;
            bd.setScale(2, RoundingMode.HALF_UP);
            try (UserContext contextTemp = super.getContext().startTransaction()) {
                for (CHSC_INVOICE invoice : alInvoices) {
                    // Pre-tax amount per invoice: an amount due of 110.00 with total tax of 10.00
                    // adds 100.00.
                    BigDecimal bdInvoiceTotalMinusTax = invoice.getAmountDue(contextTemp, false).subtract(invoice.getTotalTax());
                    bd = bd.add(bdInvoiceTotalMinusTax);
                }
                // Returned as a double, whereas "total" below is returned as a formatted currency
                // string.
                return bd.doubleValue();
            } catch (Exception ex) {
                Debug.getInstance().logStackTrace(ex);
            }
        } else if (name.equalsIgnoreCase("tax")) {
            BigDecimal bd = BigDecimal.ZERO;
            bd.setScale(2, RoundingMode.HALF_UP);
            // No transaction is opened here because getTotalTax takes no context.
            try {
                for (CHSC_INVOICE invoice : alInvoices) {
                    bd = bd.add(invoice.getTotalTax());
                }
                return bd.doubleValue();
            } catch (Exception ex) {
                Debug.getInstance().logStackTrace(ex);
            }
        } else if (name.equalsIgnoreCase("total")) {
            BigDecimal bd = BigDecimal.ZERO;
            bd.setScale(2, RoundingMode.HALF_UP);
            try (UserContext contextTemp = super.getContext().startTransaction()) {
                for (CHSC_INVOICE invoice : alInvoices) {
                    bd = bd.add(invoice.getAmountDue(contextTemp, false));
                }
                return Currency.format(bd);
            } catch (Exception ex) {
                Debug.getInstance().logStackTrace(ex);
            }
        } else if (name.equalsIgnoreCase("description")) {
            // Builds the label from invoice numbers: no invoices give "None", a single invoice
            // 1001 gives "Invoice 1001" after a leading space, and invoices 1001 and 1002 give
            // "1001, 1002" with the last separator cut off.
            String s = " ";
            String astr[] = new String[alInvoices.size()];
            for (int i = 0; i < alInvoices.size(); i++) {
                astr[i] = alInvoices.get(i).getInvoiceNumber();
            }
            switch (astr.length) {
                case 0:
                    s = "None";
                    break;
                case 1:
                    s += "Invoice " + astr[0];
                    break;
                default:
                    StringBuilder sb = new StringBuilder();
                    for (String s1 : astr) {
                        sb.append(s1).append(", ");
                    }
                    s = sb.substring(0, sb.lastIndexOf(", "));
                    break;
            }
            return s;
        } else if (name.equalsIgnoreCase("customid")) {
            // This is "Error" when setURI found no key, and null if setURI was never called.
            return strKey;
        }
        return super.getValue(name, row);
    }
}
