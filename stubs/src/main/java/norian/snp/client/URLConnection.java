// Stand-in for norian.snp.client.URLConnection (a service connection to a URL).
package norian.snp.client;

import java.net.URL;
import norian.snp.IConnection;

public class URLConnection implements IConnection {
    private final URL url;

    public URLConnection(URL url) {
        this.url = url;
    }

    @Override
    public URL getURL() {
        return url;
    }
}
