package ingen.oasis.orders.resell;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

public class TransactionSet {
    public TransactionSet(UserContext p0, CHSC_PO p1, boolean p2) {
        throw new UnsupportedOperationException("pending");
    }
}
