// Stand-in for norian.locator.Locator (outside library / host framework).
package norian.locator;

public class Locator {
    public static Locator getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public ServerProperties locateServer(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
