/*
 * Wraps one PLU_PART row loaded by PriceList.getPart, whose query adds an OPrice column holding
 * the customer's price when one exists; the getters read columns by name. The out-of-date check
 * asks the database for today's date, so it follows the database's date rather than the JVM's.
 */
package ingen.oasis.interapp.plu;

import istad.sql.DBObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

/** A price list part as PriceList.getPart reads it: a PLU_PART row plus the customer's price as OPrice. */
public class Part extends DBObject {
    public Part() {
        super("PLU_PART", "ManufacturerID", "PartNumber");
    }

    /** True once the database date is past the effective end; a part without one never runs out. */
    public boolean isOutOfDate(Connection conn) throws SQLException {
        // No end date means the part stays valid.
        if (getEffectiveEnd() == null) {
            return false;
        }
        // CURRENT_DATE comes from the database, so every caller compares against the same date.
        try (Statement stmt = conn.createStatement(); ResultSet res = stmt.executeQuery("SELECT CURRENT_DATE")) {
            res.next();
            // Strictly before: on the end date itself the part is still current, so a part ending
            // on the 10th is out of date from the 11th.
            return getEffectiveEnd().before(res.getDate(1));
        }
    }

    /** The customer's price where the price list has one for the context's customer, else book. */
    public BigDecimal getOPrice() {
        // OPrice is null both when the part was loaded without the join and when the left join
        // found no customer price, so either case falls back to BookPrice.
        return get("OPrice") == null ? getBookPrice() : getBigDecimal("OPrice");
    }

    public BigDecimal getBookPrice() {
        return getBigDecimal("BookPrice");
    }

    public String getPartNumber() {
        return getString("PartNumber");
    }

    public String getManufacturerID() {
        return getString("ManufacturerID");
    }

    public String getDescription() {
        return getString("Description");
    }

    public String getStock() {
        return getString("Stock");
    }

    public String getLeadTime() {
        return getString("LeadTime");
    }

    public Date getEffectiveEnd() {
        return getDate("EffectiveEnd");
    }
}
