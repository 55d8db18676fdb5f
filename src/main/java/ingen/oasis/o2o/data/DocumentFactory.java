package ingen.oasis.o2o.data;

public class DocumentFactory {
    public DocumentFactory() {
        throw new UnsupportedOperationException("pending");
    }
}
