/*
 * Describes a set of order transactions: its referenced and customer POs and its rows.
 */
package ingen.oasis.interapp.orders;

import istad.chs.orders.CHSC_PO;
import java.util.ArrayList;

public interface ITransactionSet {
    CHSC_PO getReferencedPO();

    CHSC_PO getCustomerPO();

    ArrayList<ITransactionSetRow> getRows();
}
