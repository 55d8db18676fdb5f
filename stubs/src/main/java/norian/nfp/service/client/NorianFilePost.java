// Stand-in for norian.nfp.service.client.NorianFilePost (outside library / host framework).
package norian.nfp.service.client;

import norian.nfp.service.Session;
import norian.nfp.service.Upload;
import norian.snp.IConnection;

public class NorianFilePost {
    public NorianFilePost(IConnection p0) {
        throw new UnsupportedOperationException("pending");
    }

    public Session getSession(String p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }

    public Upload uploadStart(Session p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public int uploadPart(Session p0, Upload p1, int p2, byte[] p3) {
        throw new UnsupportedOperationException("pending");
    }

    public Upload uploadEnd(Session p0, Upload p1, long p2, long p3) {
        throw new UnsupportedOperationException("pending");
    }

    public void closeSession(Session p0) {
        throw new UnsupportedOperationException("pending");
    }
}
