// Stand-in for norian.locator.ServerProperties (a located server: its URL).
package norian.locator;

public class ServerProperties {
    private final String strURL;

    public ServerProperties(String strURL) {
        this.strURL = strURL;
    }

    public String getURL() {
        return strURL;
    }
}
