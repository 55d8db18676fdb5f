// Stand-in for norian.util.Debug (outside library / host framework).
package norian.util;

public class Debug {
    public static Debug getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public void log(Exception p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void log(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void logStackTrace(Exception p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String getStackTrace(Exception p0) {
        throw new UnsupportedOperationException("pending");
    }
}
