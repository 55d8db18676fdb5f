// Stand-in for norian.json.JObject (outside library / host framework).
package norian.json;

public class JObject {
    public JObject() {
        throw new UnsupportedOperationException("pending");
    }

    public void set(String p0, Object p1) {
        throw new UnsupportedOperationException("pending");
    }

    public JObject getObjectForKey(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getStringForKey(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getStringForKey(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public boolean getBooleanForKey(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
