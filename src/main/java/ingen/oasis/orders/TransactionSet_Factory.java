package ingen.oasis.orders;

import ingen.oasis.interapp.orders.ITransactionSet;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import java.sql.SQLException;

public class TransactionSet_Factory {
    public static TransactionSet_Factory getInstance() throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public ingen.oasis.orders.TransactionSet getTransactionSetForPO(Object p0, UserContext p1, CHSC_PO p2) {
        throw new UnsupportedOperationException("pending");
    }

    public ITransactionSet getTransactionSet(Object p0, UserContext p1, CHSC_PO p2) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }
}
