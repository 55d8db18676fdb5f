// Stand-in for istad.chs.quotes.CHSC_QUOTE_STATUS (outside library / host framework).
package istad.chs.quotes;

public class CHSC_QUOTE_STATUS {
    public static CHSC_QUOTE_STATUS getClosed() {
        throw new UnsupportedOperationException("pending");
    }

    public static CHSC_QUOTE_STATUS getByCode(int p0) {
        throw new UnsupportedOperationException("pending");
    }

    public int getQuoteStatusID() {
        throw new UnsupportedOperationException("pending");
    }
}
