package ingen.oasis.quotes2.data;

import istad.chs.UserContext;
import istad.chs.data._CHSC_QUOTE;

public class QUOTE_Factory {
    public static QUOTE_Factory getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public _CHSC_QUOTE getQuote(UserContext p0, String p1, int p2) {
        throw new UnsupportedOperationException("pending");
    }
}
