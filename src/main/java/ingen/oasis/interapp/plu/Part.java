package ingen.oasis.interapp.plu;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;

public class Part {
    public boolean isOutOfDate(Connection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getOPrice() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getBookPrice() {
        throw new UnsupportedOperationException("pending");
    }

    public String getPartNumber() {
        throw new UnsupportedOperationException("pending");
    }

    public String getManufacturerID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getDescription() {
        throw new UnsupportedOperationException("pending");
    }

    public String getStock() {
        throw new UnsupportedOperationException("pending");
    }

    public String getLeadTime() {
        throw new UnsupportedOperationException("pending");
    }

    public Date getEffectiveEnd() {
        throw new UnsupportedOperationException("pending");
    }
}
