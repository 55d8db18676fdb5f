// Stand-in for istad.print.Styles (outside library / host framework).
package istad.print;

import java.math.BigDecimal;
import java.util.Date;

public class Styles {
    public static Styles getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public String CFormat(BigDecimal p0) {
        throw new UnsupportedOperationException("pending");
    }

    public Date DParse(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public String DFormat(Date p0) {
        throw new UnsupportedOperationException("pending");
    }
}
