/*
 * Looks up a manufacturer's part together with a customer's own price for it in one query, using
 * the manufacturer and customer held by a PriceListContext.
 */
package ingen.oasis.interapp.plu;

import istad.sql.DBObject;

import java.sql.SQLException;

/** The price list: each manufacturer's parts (PLU_PART) and customers' own prices (PLU_CUSTOMER_PRICE). */
public class PriceList {
    static final PriceList INSTANCE = new PriceList();

    public static PriceList getInstance() {
        return INSTANCE;
    }

    /** The context manufacturer's part with the context customer's price, or null if the price list has no such part. */
    public Part getPart(PriceListContext plc, String strPartNumber) throws SQLException {
        // Parameters bind in placeholder order, the join's customer ID first; the left join keeps
        // the part when the customer has no price, and with no customer ID set, c.CustomerID =
        // NULL matches no row, so the part comes back at book price.
        return DBObject.loadObject(plc.context, Part::new, "SELECT p.*, c.Price AS OPrice FROM PLU_PART p"
                + " LEFT JOIN PLU_CUSTOMER_PRICE c ON c.ManufacturerID = p.ManufacturerID AND c.PartNumber = p.PartNumber AND c.CustomerID = ?"
                + " WHERE p.ManufacturerID = ? AND p.PartNumber = ?", plc.strCustomerID, plc.strManufacturerID, strPartNumber);
    }
}
