package ingen.oasis.quotes2;

import ingen.oasis.interapp.quotes.IQuoteTransactionSet;
import istad.chs.UserContext;

public class QuoteTransactionSet_Factory {
    public static QuoteTransactionSet_Factory getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public IQuoteTransactionSet getTransactionSetForQuote(String p0, UserContext p1, String p2, int p3) {
        throw new UnsupportedOperationException("pending");
    }
}
