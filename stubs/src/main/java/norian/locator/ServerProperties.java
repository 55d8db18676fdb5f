// Stand-in for norian.locator.ServerProperties (outside library / host framework).
package norian.locator;

public class ServerProperties {
    public String getURL() {
        throw new UnsupportedOperationException("pending");
    }
}
