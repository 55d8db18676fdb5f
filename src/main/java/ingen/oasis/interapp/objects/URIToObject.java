package ingen.oasis.interapp.objects;

import istad.chs.UserContext;
import istad.sql.DBObject;

public class URIToObject {
    public URIToObject(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public DBObject getFirstTransactionDBO(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public DBObject getTransactionDBO(UserContext p0, int p1) {
        throw new UnsupportedOperationException("pending");
    }

    public String getURIElement(int p0) {
        throw new UnsupportedOperationException("pending");
    }
}
