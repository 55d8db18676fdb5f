/*
 * Checks the release and ship percents of an order transaction set, and its rows' shipment counts
 * and split flags, against one PO with three lines and one PO with none.
 */
package ingen.oasis.orders;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.interapp.orders.ITransactionSetRow;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO_Factory;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;
import org.junit.jupiter.api.Test;

class TransactionSetTest {
    @Test
    void percentsLeaveOutCancelledLinesAndRoundDown() throws Exception {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        UserContext context = new TestDatabase()
            .exec("INSERT INTO CHSC_PO (DBID, POID) VALUES ('A',1),('A',2)")
            .exec("INSERT INTO CHSC_POLINE (DBID, POID, LineID, Quantity, ReleasedDate, Cancelled, SplitLineUID) VALUES"
                + " ('A',1,1,10,?,'N',0),('A',1,2,5,NULL,'N',4),('A',1,3,3,?,'Y',0)", now, now)
            .exec("INSERT INTO CHSC_SHIPMENTLINE (DBID, POID, LineID, ShipmentLineID, DateType, Quantity) VALUES"
                + " ('A',1,1,1,2,3),('A',1,1,2,2,4),('A',1,1,3,1,3),('A',1,3,1,2,3)")
            .agency(null);
        TransactionSet set = TransactionSet_Factory.getInstance().getTransactionSetForPO(null, context, CHSC_PO_Factory.getInstance().getPO(context, "A", 1));
        assertEquals(List.of(new BigDecimal(66), new BigDecimal(46)), List.of(set.getPercentReleased(), set.getPercentShipped()));
        List<ITransactionSetRow> alRows = set.getRows();
        assertEquals(List.of(3, 0, 1), alRows.stream().map(r -> r.getShipments().size()).toList());
        assertEquals(List.of(false, true, false), alRows.stream().map(ITransactionSetRow::isSplit).toList());
        TransactionSet empty = TransactionSet_Factory.getInstance().getTransactionSetForPO(null, context, CHSC_PO_Factory.getInstance().getPO(context, "A", 2));
        // A PO with no lines gives zero percents instead of dividing by zero.
        assertEquals(List.of(BigDecimal.ZERO, BigDecimal.ZERO), List.of(empty.getPercentReleased(), empty.getPercentShipped()));
    }
}
