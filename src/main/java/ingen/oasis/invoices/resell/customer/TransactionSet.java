/*
 * Pairs a customer invoice with the resell PO transaction set it bills; PrintRenderer reads the PO
 * and the lines through it.
 */
package ingen.oasis.invoices.resell.customer;

import istad.chs.orders.CHSC_POLINE;
import istad.chs.payments.CHSC_INVOICE;
import java.util.ArrayList;

/** A customer invoice over the resell PO it bills. */
public class TransactionSet {
    private final ingen.oasis.orders.resell.TransactionSet tsetPO;

    /** invoice is not kept: PrintRenderer is given the invoice itself. */
    public TransactionSet(ingen.oasis.orders.resell.TransactionSet tsetPO, CHSC_INVOICE invoice) {
        this.tsetPO = tsetPO;
    }

    public ingen.oasis.orders.resell.TransactionSet getPOSet() {
        return tsetPO;
    }

    /** The invoiced lines: those of the PO. */
    public ArrayList<CHSC_POLINE> getLines() {
        // Every PO line counts as invoiced; no line is filtered out here.
        return tsetPO.getLines();
    }
}
