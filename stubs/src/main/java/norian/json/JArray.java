// Stand-in for norian.json.JArray (outside library / host framework).
package norian.json;

public class JArray {
    public JArray() {
        throw new UnsupportedOperationException("pending");
    }

    public void add(JObject p0) {
        throw new UnsupportedOperationException("pending");
    }
}
