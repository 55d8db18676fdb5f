/*
 * Loads a quote and its customer rows together at construction. The quote comes from QUOTE_Factory
 * and may be null. The customers are read in one query joined to the distributor table for the
 * company name, ordered by distributor, and returned as the interface's list.
 */
package ingen.oasis.quotes2;

import ingen.oasis.interapp.quotes.IQuoteCustomer;
import ingen.oasis.interapp.quotes.IQuoteTransactionSet;
import ingen.oasis.quotes2.data.QUOTE_Factory;

import istad.chs.UserContext;
import istad.chs.data._CHSC_QUOTE;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A quote with the customers (distributors) it was bid to.
 */
public class QuoteTransactionSet implements IQuoteTransactionSet
{
	_CHSC_QUOTE					quote;
	ArrayList<IQuoteCustomer>	alCustomers = new ArrayList<IQuoteCustomer>();

	public QuoteTransactionSet(UserContext context, String strDBID, int nQuoteID) throws SQLException
	{
		quote = QUOTE_Factory.getInstance().getQuote(context, strDBID, nQuoteID);
		// The left join keeps customers that have no distributor row, whose company name is then
		// null; customers are queried even when the quote was not found.
		alCustomers.addAll(DBObject.loadObjects(context, Customer::new,
				"SELECT c.*, d.CompanyName FROM CHSC_QUOTECUSTOMER c LEFT JOIN CHSC_DISTRIBUTORS d ON d.DistributorID = c.DistributorID"
				+ " WHERE c.DBID = ? AND c.QuoteID = ? ORDER BY c.DistributorID", strDBID, nQuoteID));
	}

	@Override
	public _CHSC_QUOTE getQuote()
	{
		return quote;
	}

	@Override
	public ArrayList<IQuoteCustomer> getCustomerList()
	{
		return alCustomers;
	}

	/** A quote customer row (CHSC_QUOTECUSTOMER) with the distributor's company name. */
	public static class Customer extends DBObject implements IQuoteCustomer
	{
		public Customer()
		{
			// Table and key columns; CompanyName comes only from the join in the loading query,
			// not from this table.
			super("CHSC_QUOTECUSTOMER", "DBID", "QuoteID", "DistributorID");
		}

		/** 1 = won. */
		@Override
		public int getWinLoss()
		{
			return getInt("WinLoss");
		}

		@Override
		public String getCompanyName()
		{
			return getString("CompanyName");
		}
	}
}
