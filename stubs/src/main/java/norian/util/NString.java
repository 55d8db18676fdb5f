// Stand-in for norian.util.NString (string helpers: null-safe compare, blank tests, splitting, flags).
package norian.util;

import java.util.ArrayList;
import java.util.Objects;
import java.util.StringTokenizer;

public class NString {
    /** Exact, case-sensitive comparison; two nulls are equal. */
    public static boolean equals(String str1, String str2) {
        return Objects.equals(str1, str2);
    }

    /** True for null, empty or whitespace only. */
    public static boolean blank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isBlank(String str) {
        return blank(str);
    }

    /** "po:A:12" gives {"po", "A", "12"}. */
    public static String[] splitByColon(String str) {
        return splitBy(str, ':');
    }

    /** Every field between separators, empty ones included; null or "" gives no fields. */
    public static String[] splitBy(String str, char cSeparator) {
        if (str == null || str.isEmpty()) {
            return new String[0];
        }
        ArrayList<String> alFields = new ArrayList<>();
        int nStart = 0;
        int nPos;
        while ((nPos = str.indexOf(cSeparator, nStart)) >= 0) {
            alFields.add(str.substring(nStart, nPos));
            nStart = nPos + 1;
        }
        alFields.add(str.substring(nStart));
        return alFields.toArray(new String[0]);
    }

    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    /** Y, yes, true, t, on and 1 (any case) are true; anything else, null included, is false. */
    public static boolean convertStringToBoolean(String str) {
        switch (trim(str).toLowerCase()) {
            case "y", "yes", "true", "t", "on", "1":
                return true;
            default:
                return false;
        }
    }

    /** A whole number: optional minus sign and digits only. */
    public static boolean isNumber(String str) {
        return str != null && str.matches("-?\\d+");
    }

    /** Splits on any of the delimiter characters, skipping empty tokens (as StringTokenizer). */
    public static String[] tokenize(String str, String strDelimiters) {
        StringTokenizer st = new StringTokenizer(str, strDelimiters);
        String[] astr = new String[st.countTokens()];
        for (int i = 0; i < astr.length; i++) {
            astr[i] = st.nextToken();
        }
        return astr;
    }
}
