package ingen.oasis.orders.reports.status;

public class Address {
    public String getAddressCode() {
        throw new UnsupportedOperationException("pending");
    }

    public String getName() {
        throw new UnsupportedOperationException("pending");
    }

    public String getLine1() {
        throw new UnsupportedOperationException("pending");
    }

    public String getLine2() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCity() {
        throw new UnsupportedOperationException("pending");
    }

    public String getState() {
        throw new UnsupportedOperationException("pending");
    }

    public String getZip() {
        throw new UnsupportedOperationException("pending");
    }

    public String getCountry() {
        throw new UnsupportedOperationException("pending");
    }
}
