// Stand-in for istad.print.Styles (the printing styles' date and currency formats: MM/dd/yyyy, $#,##0.00).
package istad.print;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Styles {
    private static final Styles INSTANCE = new Styles();
    private static final String DATE_FORMAT = "MM/dd/yyyy";

    public static Styles getInstance() {
        return INSTANCE;
    }

    /** E.g. 1234.5 gives "$1,234.50"; null gives "". */
    public String CFormat(BigDecimal bd) {
        return bd == null ? "" : NumberFormat.getCurrencyInstance(Locale.US).format(bd);
    }

    /** Reads DFormat's form back (midnight of that day); null when the text is not such a date. */
    public Date DParse(String strDate) {
        if (strDate == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        sdf.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date date = sdf.parse(strDate.trim(), pos);
        return pos.getIndex() == strDate.trim().length() ? date : null;
    }

    /** The day alone, e.g. "03/05/2024"; null gives "". */
    public String DFormat(Date date) {
        return date == null ? "" : new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }
}
