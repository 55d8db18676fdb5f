// Stand-in for istad.util.Debug (outside library / host framework).
package istad.util;

public class Debug {
    public static void log(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static void log(Exception p0) {
        throw new UnsupportedOperationException("pending");
    }
}
