// Stand-in for norian.io.TempFile (new empty files in the system temp folder).
package norian.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class TempFile {
    /** A new empty file named prefix + unique digits + suffix. */
    public static File createTempFile(String strPrefix, String strSuffix) throws IOException {
        return Files.createTempFile(strPrefix, strSuffix).toFile();
    }
}
