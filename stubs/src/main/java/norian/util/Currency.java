// Stand-in for norian.util.Currency (US dollar amount formatting).
package norian.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class Currency {
    /** E.g. 1234.5 gives "$1,234.50". */
    public static String format(BigDecimal bd) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(bd);
    }
}
