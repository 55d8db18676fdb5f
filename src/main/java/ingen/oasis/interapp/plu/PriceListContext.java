package ingen.oasis.interapp.plu;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

public class PriceListContext {
    public PriceListContext(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setCustomerID(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setManufacturerID(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_MANUFACTURERS getManufacturer() {
        throw new UnsupportedOperationException("pending");
    }
}
