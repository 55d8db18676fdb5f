package ingen.oasis.orders.o2o;

import ingen.oasis.orders.reports.status.Data;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

public class OrderStatus {
    public OrderStatus(UserContext p0, ingen.oasis.orders.TransactionSet p1, CHSC_PO p2, Object p3) {
        throw new UnsupportedOperationException("pending");
    }

    public void setStatusData(Data p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getXML() {
        throw new UnsupportedOperationException("pending");
    }
}
