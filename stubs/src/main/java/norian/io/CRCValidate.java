// Stand-in for norian.io.CRCValidate (outside library / host framework).
package norian.io;

public class CRCValidate {
    public CRCValidate() {
        throw new UnsupportedOperationException("pending");
    }

    public void count(byte[] p0) {
        throw new UnsupportedOperationException("pending");
    }

    public long getCount() {
        throw new UnsupportedOperationException("pending");
    }

    public long getCRC() {
        throw new UnsupportedOperationException("pending");
    }
}
