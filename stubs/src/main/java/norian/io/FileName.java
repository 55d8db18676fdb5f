// Stand-in for norian.io.FileName (file-name cleaning).
package norian.io;

public class FileName {
    /** Replaces characters not allowed in file names (\ / : * ? " < > | and control characters) with '_'. */
    public static String zapBadCharacters(String strName) {
        return strName.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }
}
