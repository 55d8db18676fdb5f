// Stand-in for istad.chs.payments.CHSC_INVOICE_Factory (outside library / host framework).
package istad.chs.payments;

import istad.chs.UserContext;

public class CHSC_INVOICE_Factory {
    public static CHSC_INVOICE_Factory getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_INVOICE getInvoice(UserContext p0, String p1, int p2) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_INVOICE[] getInvoices(UserContext p0, int p1, Object p2, String p3, boolean p4, Object p5, Object p6) {
        throw new UnsupportedOperationException("pending");
    }
}
