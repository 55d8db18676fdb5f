package ingen.oasis.o2o;

import ingen.oasis.o2o.data.DocumentFactory;
import ingen.oasis.o2o.data.PartyFactory;

public class Routines {
    public static void setDocumentFactory(DocumentFactory p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static void setPartyFactory(PartyFactory p0) {
        throw new UnsupportedOperationException("pending");
    }
}
