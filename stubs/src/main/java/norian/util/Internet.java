// Stand-in for norian.util.Internet (outside library / host framework).
package norian.util;

public class Internet {
    public static String url_decode(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static String killTags(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
