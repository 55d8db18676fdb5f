// Stand-in for norian.util.Random (outside library / host framework).
package norian.util;

public class Random {
    public static String getRandomStringOfLength(int p0) {
        throw new UnsupportedOperationException("pending");
    }
}
