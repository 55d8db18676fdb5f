/*
 * Shares one factory that builds quote transaction sets for a DBID and quote ID.
 */
package ingen.oasis.quotes2;

import ingen.oasis.interapp.quotes.IQuoteTransactionSet;

import istad.chs.UserContext;

import java.sql.SQLException;

public class QuoteTransactionSet_Factory
{
	static QuoteTransactionSet_Factory	instance = new QuoteTransactionSet_Factory();

	public static QuoteTransactionSet_Factory getInstance()
	{
		return instance;
	}

	/** Sets are only read here, so strLockMode ("READ ONLY") takes no lock. null when there is no such quote. */
	public IQuoteTransactionSet getTransactionSetForQuote(String strLockMode, UserContext context, String strDBID, int nQuoteID) throws SQLException
	{
		QuoteTransactionSet set = new QuoteTransactionSet(context, strDBID, nQuoteID);
		// The customer rows have already been queried by the time of this check, so a missing
		// quote still costs both queries.
		return set.getQuote() == null ? null : set;
	}
}
