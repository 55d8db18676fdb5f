// Stand-in for istad.chs.quotes.CHSC_QUOTE_Factory (istad data layer): quote lookups and the bid board.
package istad.chs.quotes;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_QUOTE_Factory {
    private static final CHSC_QUOTE_Factory INSTANCE = new CHSC_QUOTE_Factory();

    /** The bid board sort orders (getBidBoard's nOrderBy): 0 quote ID, 1 project, 2 bid date. */
    private static final String[] ORDER_BY = {"QuoteID", "Project", "BidDate"};

    public static CHSC_QUOTE_Factory getInstance() {
        return INSTANCE;
    }

    public CHSC_QUOTE[] loadObjects(UserContext context, String strSQL, Object... params) throws SQLException {
        return DBObject.loadObjects(context, CHSC_QUOTE::new, strSQL, params).toArray(new CHSC_QUOTE[0]);
    }

    /** The quotes on the bid board (BidBoard = 'Y', not closed) sorted by ORDER_BY[nOrderBy], then quote ID. */
    public CHSC_QUOTE[] getBidBoard(UserContext context, int nOrderBy, boolean bDescending) throws SQLException {
        return loadObjects(context, "SELECT * FROM CHSC_QUOTE WHERE BidBoard = 'Y' AND Status <> ? ORDER BY "
                + ORDER_BY[nOrderBy] + (bDescending ? " DESC" : "") + ", QuoteID", CHSC_QUOTE_STATUS.getClosed().getQuoteStatusID());
    }

    /** The quote with that DBID and ID, or null. */
    public CHSC_QUOTE getQuote(UserContext context, String strDBID, int nQuoteID) throws SQLException {
        return DBObject.loadObject(context, CHSC_QUOTE::new, "SELECT * FROM CHSC_QUOTE WHERE DBID = ? AND QuoteID = ?", strDBID, nQuoteID);
    }
}
