// Stand-in for ingen.oasis.batch.service.Database (outside library / host framework).
package ingen.oasis.batch.service;

public class Database {
    public Database(String p0, String p1, String p2, String p3, String p4, Object p5) {
        throw new UnsupportedOperationException("pending");
    }
}
