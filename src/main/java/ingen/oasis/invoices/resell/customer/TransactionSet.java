package ingen.oasis.invoices.resell.customer;

import istad.chs.payments.CHSC_INVOICE;

public class TransactionSet {
    public TransactionSet(ingen.oasis.orders.resell.TransactionSet p0, CHSC_INVOICE p1) {
        throw new UnsupportedOperationException("pending");
    }
}
