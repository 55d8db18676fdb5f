// Stand-in for norian.math.Integer (outside library / host framework).
package norian.math;

public class Integer {
    public static int parse(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
