package ingen.oasis.interapp.objects;

import istad.sql.DBObject;

public class URICreator {
    public URICreator(DBObject p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getURI() {
        throw new UnsupportedOperationException("pending");
    }
}
