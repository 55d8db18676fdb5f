package ingen.oasis.interapp.plu;

public class PriceList {
    public static PriceList getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public Part getPart(PriceListContext p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }
}
