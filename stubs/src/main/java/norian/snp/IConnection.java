// Stand-in for norian.snp.IConnection (a connection to a service, by its URL).
package norian.snp;

import java.net.URL;

public interface IConnection {
    URL getURL();
}
