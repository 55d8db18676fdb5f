// Stand-in for istad.chs.quotes.CHSC_QUOTE (outside library / host framework).
package istad.chs.quotes;

public class CHSC_QUOTE extends CHSC_QUOTE_C {
    public static String getSelectListS() {
        throw new UnsupportedOperationException("pending");
    }

    public static String aliasSelectList(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public String getLocation() {
        throw new UnsupportedOperationException("pending");
    }

    public String getVerticalMarket() {
        throw new UnsupportedOperationException("pending");
    }

    public String getQuoterUserID() {
        throw new UnsupportedOperationException("pending");
    }
}
