// Stand-in for ingen.oasis.core.awi.Environment (outside library / host framework).
package ingen.oasis.core.awi;

public class Environment {
    public IControlRegistry getControlRegistry() {
        throw new UnsupportedOperationException("pending");
    }

    public void setNextPage(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void reloadFrame() {
        throw new UnsupportedOperationException("pending");
    }

    public String getParameter(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
