/*
 * Holds the context, manufacturer and customer that PriceList.getPart reads directly from its
 * package-private fields. Set both IDs before a lookup, since the query uses them exactly as
 * given.
 */
package ingen.oasis.interapp.plu;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.sql.SQLException;

/** Whose prices the price list looks up: a manufacturer and, where set, a customer (distributor). */
public class PriceListContext {
    UserContext context;
    String strCustomerID;
    String strManufacturerID;

    public PriceListContext(UserContext context) {
        this.context = context;
    }

    public void setCustomerID(String strCustomerID) {
        this.strCustomerID = strCustomerID;
    }

    public void setManufacturerID(String strManufacturerID) {
        this.strManufacturerID = strManufacturerID;
    }

    public CHSC_MANUFACTURERS getManufacturer() throws SQLException {
        // Loads the manufacturer record for the ID set; before setManufacturerID is called it
        // passes null.
        return CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
    }
}
