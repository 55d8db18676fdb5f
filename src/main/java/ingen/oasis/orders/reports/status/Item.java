package ingen.oasis.orders.reports.status;

import ingen.oasis.interapp.orders.ITransactionSetRow;
import java.math.BigDecimal;
import java.util.Date;

public class Item {
    public ITransactionSetRow getTransactionSetRow() {
        throw new UnsupportedOperationException("pending");
    }

    public String getFixtureType() {
        throw new UnsupportedOperationException("pending");
    }

    public String getManufacturerName() {
        throw new UnsupportedOperationException("pending");
    }

    public String getManufacturerID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCustomerPONumber() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getQuantity() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getLineQuantity() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getHoldQuantity() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getShippedQuantity() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getScheduledQuantity() {
        throw new UnsupportedOperationException("pending");
    }

    public String getFactoryItem() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCatalogNumber() {
        throw new UnsupportedOperationException("pending");
    }

    public String getShipCode() {
        throw new UnsupportedOperationException("pending");
    }

    public String getAddressCode() {
        throw new UnsupportedOperationException("pending");
    }

    public String getSONumber() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getCurrentShipDate() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getEstimatedShip() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getScheduledDate() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getShippedDate() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getExpectedDate() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCarrierName() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCarrierCode() {
        throw new UnsupportedOperationException("pending");
    }

    public String getTracking() {
        throw new UnsupportedOperationException("pending");
    }

    public String getTrackingURL() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMFGWarehouse() {
        throw new UnsupportedOperationException("pending");
    }

    public String getMFGWHSEID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getNotes() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean showOnEmail(Date p0, Date p1, boolean p2) {
        throw new UnsupportedOperationException("pending");
    }
}
