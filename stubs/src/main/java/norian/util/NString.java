// Stand-in for norian.util.NString (outside library / host framework).
package norian.util;

public class NString {
    public static boolean equals(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static boolean blank(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static boolean isBlank(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static String[] splitByColon(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static String[] splitBy(String p0, char p1) {
        throw new UnsupportedOperationException("pending");
    }

    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    public static boolean convertStringToBoolean(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static boolean isNumber(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static String[] tokenize(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }
}
