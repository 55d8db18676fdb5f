// Stand-in for norian.io.RWFile (outside library / host framework).
package norian.io;

import java.io.File;
import java.io.InputStream;

public class RWFile {
    public static void writeString(File p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static byte[] readBytes(File p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static void write(File p0, InputStream p1) {
        throw new UnsupportedOperationException("pending");
    }
}
