// Stand-in for norian.snp.client.URLConnection (outside library / host framework).
package norian.snp.client;

import java.net.URL;
import norian.snp.IConnection;

public class URLConnection implements IConnection {
    public URLConnection(URL p0) {
        throw new UnsupportedOperationException("pending");
    }
}
