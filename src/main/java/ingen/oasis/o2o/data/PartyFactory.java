package ingen.oasis.o2o.data;

public class PartyFactory {
    public PartyFactory() {
        throw new UnsupportedOperationException("pending");
    }
}
