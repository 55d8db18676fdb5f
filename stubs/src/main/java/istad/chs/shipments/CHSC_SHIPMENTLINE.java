// Stand-in for istad.chs.shipments.CHSC_SHIPMENTLINE (istad data layer): one shipment state of a PO line.
package istad.chs.shipments;

import istad.sql.DBObject;
import java.math.BigDecimal;
import java.util.Date;

public class CHSC_SHIPMENTLINE extends DBObject {
    public CHSC_SHIPMENTLINE() {
        super("CHSC_SHIPMENTLINE", "DBID", "POID", "LineID", "ShipmentLineID");
    }

    /** 0 = acknowledged (estimated), 1 = scheduled, 2 = shipped. */
    public int getDateType() {
        return getInt("DateType");
    }

    public int getLineID() {
        return getInt("LineID");
    }

    /** The manufacturer's status code of this shipment line, e.g. ACT. */
    public String getShipCode() {
        return getString("ShipCode");
    }

    public BigDecimal getQuantity() {
        return getBigDecimal("Quantity");
    }

    /** The estimated, scheduled or shipped date, as DateType says. */
    public Date getShipDate() {
        return getDate("ShipDate");
    }

    /** The expected arrival on site. */
    public Date getExpectedDate() {
        return getDate("ExpectedDate");
    }

    public String getSONumber() {
        return getString("SONumber");
    }

    public String getCarrierCode() {
        return getString("CarrierCode");
    }

    public String getCarrierName() {
        return getString("CarrierName");
    }

    public String getTracking() {
        return getString("Tracking");
    }

    public String getTrackingURL() {
        return getString("TrackingURL");
    }

    public String getMFGWHSEID() {
        return getString("MFGWHSEID");
    }

    public String getMFGWarehouse() {
        return getString("MFGWarehouse");
    }
}
