// Stand-in for norian.locator.Locator (finds a named server: the URL in the system property norian.locator.<name>).
package norian.locator;

public class Locator {
    private static final Locator INSTANCE = new Locator();

    public static Locator getInstance() {
        return INSTANCE;
    }

    /** The server set in the system property "norian.locator." + name, or null without it. */
    public ServerProperties locateServer(String strName) {
        String strURL = System.getProperty("norian.locator." + strName);
        return strURL == null ? null : new ServerProperties(strURL);
    }
}
