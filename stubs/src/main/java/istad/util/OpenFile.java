// Stand-in for istad.util.OpenFile (outside library / host framework).
package istad.util;

public class OpenFile {
    public static OpenFile getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public void open(java.awt.Component p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }
}
