// Stand-in for norian.io.FileName (outside library / host framework).
package norian.io;

public class FileName {
    public static String zapBadCharacters(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
