// Stand-in for norian.util.Currency (outside library / host framework).
package norian.util;

import java.math.BigDecimal;

public class Currency {
    public static String format(BigDecimal p0) {
        throw new UnsupportedOperationException("pending");
    }
}
