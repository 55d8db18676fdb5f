// Stand-in for norian.web.jssp.JSSP (outside library / host framework).
package norian.web.jssp;

public class JSSP {
    public JSSP(Class<?> p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public void setVariable(String p0, Object p1) {
        throw new UnsupportedOperationException("pending");
    }

    public String process() {
        throw new UnsupportedOperationException("pending");
    }
}
