package ingen.oasis.orders;

import java.math.BigDecimal;

public class TransactionSet {
    public BigDecimal getPercentReleased() {
        throw new UnsupportedOperationException("pending");
    }

    public BigDecimal getPercentShipped() {
        throw new UnsupportedOperationException("pending");
    }
}
