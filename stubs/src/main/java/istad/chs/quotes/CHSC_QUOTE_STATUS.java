// Stand-in for istad.chs.quotes.CHSC_QUOTE_STATUS (istad data layer): the fixed quote statuses; toString is the status name.
package istad.chs.quotes;

public class CHSC_QUOTE_STATUS {
    private static final CHSC_QUOTE_STATUS[] STATUSES = {
        new CHSC_QUOTE_STATUS(0, "Open"), new CHSC_QUOTE_STATUS(1, "Won"), new CHSC_QUOTE_STATUS(2, "Lost"), new CHSC_QUOTE_STATUS(3, "Closed")};

    private final int nQuoteStatusID;
    private final String strName;

    private CHSC_QUOTE_STATUS(int nQuoteStatusID, String strName) {
        this.nQuoteStatusID = nQuoteStatusID;
        this.strName = strName;
    }

    public static CHSC_QUOTE_STATUS getClosed() {
        return getByCode(3);
    }

    /** The status with that code, or null for an unknown one. */
    public static CHSC_QUOTE_STATUS getByCode(int nQuoteStatusID) {
        for (CHSC_QUOTE_STATUS status : STATUSES) {
            if (status.nQuoteStatusID == nQuoteStatusID) {
                return status;
            }
        }
        return null;
    }

    public int getQuoteStatusID() {
        return this.nQuoteStatusID;
    }

    @Override
    public String toString() {
        return this.strName;
    }
}
