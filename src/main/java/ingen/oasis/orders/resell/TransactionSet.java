/*
 * Copies references to a resell PO's lines into a list at construction, reading them by index up
 * to the PO's row count, and returns the PO and that list.
 */
package ingen.oasis.orders.resell;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_POLINE;
import java.sql.SQLException;
import java.util.ArrayList;

/** A resell PO with its lines. */
public class TransactionSet {
    private final CHSC_PO po;
    /**
     * Filled only by the constructor, so lines added to the PO afterwards are not picked up.
     */
    private final ArrayList<CHSC_POLINE> alLines = new ArrayList<>();

    /** bEdit: whether the set is opened for editing; the portal only reads it (false). */
    public TransactionSet(UserContext context, CHSC_PO po, boolean bEdit) throws SQLException {
        this.po = po;
        for (int nLine = 0; nLine < po.getRowCount(); nLine++) {
            alLines.add(po.getLine(nLine));
        }
    }

    public CHSC_PO getPO() {
        return po;
    }

    public ArrayList<CHSC_POLINE> getLines() {
        return alLines;
    }
}
