// Stand-in for norian.util.WaitForMeMonitor (outside library / host framework).
package norian.util;

public class WaitForMeMonitor {
    public void setComments(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setStatus(int p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }
}
