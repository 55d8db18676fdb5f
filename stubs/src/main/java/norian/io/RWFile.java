// Stand-in for norian.io.RWFile (whole-file reads and writes).
package norian.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class RWFile {
    /** Writes the text as UTF-8, replacing the file's contents. */
    public static void writeString(File file, String str) throws IOException {
        Files.writeString(file.toPath(), str, StandardCharsets.UTF_8);
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** Copies the stream into the file, replacing it, and closes the stream. */
    public static void write(File file, InputStream in) throws IOException {
        try (in) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
