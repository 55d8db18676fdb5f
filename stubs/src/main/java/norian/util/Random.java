// Stand-in for norian.util.Random (random letters and digits, e.g. for one-time keys).
package norian.util;

import java.security.SecureRandom;

public class Random {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRandomStringOfLength(int nLength) {
        StringBuilder sb = new StringBuilder(nLength);
        for (int i = 0; i < nLength; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
