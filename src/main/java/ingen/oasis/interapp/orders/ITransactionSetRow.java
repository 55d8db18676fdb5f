/*
 * Describes one row of an ITransactionSet: its customer PO line, cancel and split flags, shipment
 * lines and manufacturer, with a link back to the set.
 */
package ingen.oasis.interapp.orders;

import istad.chs.orders.CHSC_POLINE;
import istad.chs.shipments.CHSC_SHIPMENTLINE;
import java.util.ArrayList;

public interface ITransactionSetRow {
    ITransactionSet getTransactionSet();

    CHSC_POLINE getCustomerPOLine();

    boolean isCancelled();

    boolean isSplit();

    ArrayList<CHSC_SHIPMENTLINE> getShipments();

    String getManufacturerID();
}
