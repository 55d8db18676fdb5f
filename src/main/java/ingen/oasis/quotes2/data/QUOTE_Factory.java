/*
 * Reads a single quote row by DBID and quote ID through one shared factory.
 */
package ingen.oasis.quotes2.data;

import istad.chs.UserContext;
import istad.chs.data._CHSC_QUOTE;
import istad.sql.DBObject;

import java.sql.SQLException;

public class QUOTE_Factory
{
	static QUOTE_Factory	instance = new QUOTE_Factory();

	public static QUOTE_Factory getInstance()
	{
		return instance;
	}

	/** null when there is no such quote. */
	public _CHSC_QUOTE getQuote(UserContext context, String strDBID, int nQuoteID) throws SQLException
	{
		// Parameters bind in order: the DBID first, then the quote ID.
		return DBObject.loadObject(context, _CHSC_QUOTE::new, "SELECT * FROM CHSC_QUOTE WHERE DBID = ? AND QuoteID = ?", strDBID, nQuoteID);
	}
}
