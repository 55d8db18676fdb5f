// Stand-in for istad.chs.orders.CHSC_POLINE (istad data layer): one PO line.
package istad.chs.orders;

import istad.sql.DBObject;
import java.math.BigDecimal;
import java.util.Date;

public class CHSC_POLINE extends DBObject {
    public CHSC_POLINE() {
        super("CHSC_POLINE", "DBID", "POID", "LineID");
    }

    public Date getReleasedDate() {
        return getDate("ReleasedDate");
    }

    public int getLineID() {
        return getInt("LineID");
    }

    /** Non-zero on the lines a split line was divided into. */
    public int getSplitLineUID() {
        return getInt("SplitLineUID");
    }

    public BigDecimal getQuantity() {
        return getBigDecimal("Quantity");
    }

    public BigDecimal getHoldQuantity() {
        return getBigDecimal("HoldQuantity");
    }

    public Date getOriginalTransmitDate() {
        return getDate("OriginalTransmitDate");
    }

    public String getManufacturerID() {
        return getString("ManufacturerID");
    }

    public String getFixtureType() {
        return getString("FixtureType");
    }

    public String getCatalogNumber() {
        return getString("CatalogNumber");
    }

    public String getFactoryItem() {
        return getString("FactoryItem");
    }

    /** The ship-to address code (CHSC_POADDRESS). */
    public String getAddressCode() {
        return getString("AddressCode");
    }

    public String getNotes() {
        return getString("Notes");
    }

    public boolean isCancelled() {
        return isYes("Cancelled");
    }

    public boolean isHideFromWeb() {
        return isYes("HideFromWeb");
    }
}
