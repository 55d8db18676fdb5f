// Stand-in for istad.chs.quotes.CHSC_QUOTE_Factory (outside library / host framework).
package istad.chs.quotes;

import istad.chs.UserContext;

public class CHSC_QUOTE_Factory {
    public static CHSC_QUOTE_Factory getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_QUOTE[] loadObjects(UserContext p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_QUOTE[] getBidBoard(UserContext p0, int p1, boolean p2) {
        throw new UnsupportedOperationException("pending");
    }

    public CHSC_QUOTE getQuote(UserContext p0, String p1, int p2) {
        throw new UnsupportedOperationException("pending");
    }
}
