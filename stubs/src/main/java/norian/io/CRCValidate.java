// Stand-in for norian.io.CRCValidate (running byte count and CRC-32 over java.util.zip.CRC32).
package norian.io;

import java.util.zip.CRC32;

public class CRCValidate {
    private final CRC32 crc = new CRC32();
    private long lCount;

    public void count(byte[] bytes) {
        crc.update(bytes);
        lCount += bytes.length;
    }

    public long getCount() {
        return lCount;
    }

    public long getCRC() {
        return crc.getValue();
    }
}
