package ingen.oasis.invoices;

import istad.chs.UserContext;
import istad.chs.payments.CHSC_INVOICE;
import istad.print.templates.Document;

public class PrintRenderer {
    public PrintRenderer(Object p0, UserContext p1, Object p2, ingen.oasis.invoices.resell.customer.TransactionSet p3, CHSC_INVOICE p4, String p5) {
        throw new UnsupportedOperationException("pending");
    }

    public Document print(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
