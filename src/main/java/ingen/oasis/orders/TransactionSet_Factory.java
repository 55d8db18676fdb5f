/*
 * Hands out one shared factory that builds order transaction sets for a PO; getTransactionSet only
 * widens the return type to the interface and delegates to getTransactionSetForPO.
 */
package ingen.oasis.orders;

import ingen.oasis.interapp.orders.ITransactionSet;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

import java.sql.SQLException;

public class TransactionSet_Factory
{
	static TransactionSet_Factory	instance = new TransactionSet_Factory();

	public static TransactionSet_Factory getInstance() throws SQLException
	{
		return instance;
	}

	/** objOwner is not used; every caller passes null. */
	public TransactionSet getTransactionSetForPO(Object objOwner, UserContext context, CHSC_PO po) throws SQLException
	{
		// Builds a new set on every call; nothing is cached, so two calls for the same PO give
		// separate objects.
		return new TransactionSet(context, po);
	}

	public ITransactionSet getTransactionSet(Object objOwner, UserContext context, CHSC_PO po) throws SQLException
	{
		return getTransactionSetForPO(objOwner, context, po);
	}
}
