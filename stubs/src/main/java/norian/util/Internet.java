// Stand-in for norian.util.Internet (URL decoding and HTML tag stripping).
package norian.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Internet {
    /** Decodes %XX escapes (UTF-8) and '+' as a space. */
    public static String url_decode(String str) {
        return URLDecoder.decode(str, StandardCharsets.UTF_8);
    }

    /** The text with every <...> tag removed. */
    public static String killTags(String strHTML) {
        return strHTML.replaceAll("<[^>]*>", "");
    }
}
