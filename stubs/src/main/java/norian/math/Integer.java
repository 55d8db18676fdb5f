// Stand-in for norian.math.Integer (whole-number parsing of trimmed text).
package norian.math;

public class Integer {
    /** " 12 " gives 12; text that is not a whole number throws NumberFormatException. */
    public static int parse(String str) {
        return java.lang.Integer.parseInt(str.trim());
    }
}
