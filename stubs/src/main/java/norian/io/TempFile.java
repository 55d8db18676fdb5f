// Stand-in for norian.io.TempFile (outside library / host framework).
package norian.io;

import java.io.File;

public class TempFile {
    public static File createTempFile(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }
}
