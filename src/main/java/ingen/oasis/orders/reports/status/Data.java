/*
 * Collects status report items for one or more orders. Callers set the show switches and the
 * manufacturer limit, may load the grouping preference, then call addOrder or addFromProject. Each
 * order's transaction set rows are filtered and turned into Items, one per shipment line or one
 * for a row with none, and each Item is put into a group. The order's addresses are appended at
 * the same time. Groups and addresses build up across calls and are never cleared.
 */
package ingen.oasis.orders.reports.status;

import ingen.oasis.interapp.orders.ITransactionSetRow;
import ingen.oasis.orders.TransactionSet;
import ingen.oasis.orders.TransactionSet_Factory;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.shipments.CHSC_SHIPMENTLINE;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.ArrayList;

import norian.pref.IArea;
import norian.util.Debug;
import norian.util.NString;

/**
 * The status report's data: the items of the orders added, in groups, and their ship-to
 * addresses. The show switches and the manufacturer limit apply to orders added after they are
 * set.
 */
public class Data
{
	/** Global preference area of the report; its "GroupBy" is "PO" (default) or "MFG". */
	public static final String	PREF_AREA = "ORDER_STATUS";

	UserContext			context;
	/**
	 * Read by addItem on every call, so changing it between orders can mix keys of both kinds in
	 * one group list.
	 */
	String				strGroupBy = "PO";
	boolean				bShowCanceled = true;
	boolean				bShowShipped = true;
	boolean				bShowUnShipped = true;
	boolean				bShowHideFromWeb = true;
	ArrayList<String>	alLimitMFGs;
	/**
	 * Kept in the order each key first appears; addItem finds a group by a linear search over this
	 * list.
	 */
	ArrayList<Group>	alGroups = new ArrayList<Group>();
	ArrayList<Address>	alAddresses = new ArrayList<Address>();

	public Data(UserContext context)
	{
		this.context = context;
	}

	/** Groups the items by order ("PO") or by manufacturer ("MFG") as the preference says. */
	public void loadGroupAndSetByFromPreferences()
	{
		try
		{
			IArea			pref = context.getGlobalPreferences(PREF_AREA);
			// Falls back to "PO" when the preference is missing; any value other than "MFG" also
			// groups by order, because addItem only tests for "MFG".
			strGroupBy = pref.get("GroupBy", "PO");
		}
		catch (Exception e)
		{
			// A failure to read preferences is logged and the current grouping is kept, so the
			// report still builds.
			Debug.getInstance().log(e);
		}
	}

	public void setShowCanceled(boolean bShow)
	{
		bShowCanceled = bShow;
	}

	public void setShowShipped(boolean bShow)
	{
		bShowShipped = bShow;
	}

	public void setShowUnShipped(boolean bShow)
	{
		bShowUnShipped = bShow;
	}

	public void setShowHideFromWeb(boolean bShow)
	{
		bShowHideFromWeb = bShow;
	}

	/** Only lines of these manufacturers are added; null (the default) adds every line. */
	public void setLimitManufacturerIDs(ArrayList<String> alMFGIDs)
	{
		alLimitMFGs = alMFGIDs;
	}

	public ArrayList<Group> getGroups()
	{
		return alGroups;
	}

	public ArrayList<Address> getAddresses()
	{
		return alAddresses;
	}

	/**
	 * Adds an item per shipment line of each line of the order, or one for a line with none;
	 * shipped items count as shipped, all others as unshipped.
	 */
	public void addOrder(CHSC_PO po) throws SQLException
	{
		TransactionSet set = TransactionSet_Factory.getInstance().getTransactionSetForPO(null, context, po);
		for (ITransactionSetRow row : set.getRows())
		{
			// A row is skipped when it is cancelled while cancelled rows are hidden, when it is
			// hidden from the web while those are hidden, or when its manufacturer is outside a
			// non-null limit; an empty limit list skips every row.
			if ((row.isCancelled() && !bShowCanceled) || (row.getCustomerPOLine().isHideFromWeb() && !bShowHideFromWeb)
					|| (alLimitMFGs != null && !alLimitMFGs.contains(row.getManufacturerID())))
			{
				continue;
			}
			// Looked up once per kept row and shared by all of that row's items.
			String		strMFGName = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturerName(context, row.getManufacturerID());
			// A row with no shipment lines counts as unshipped; when a row has shipment lines, the
			// loop below decides for each line.
			if (row.getShipments().isEmpty() && bShowUnShipped)
			{
				addItem(po, new Item(row, null, strMFGName));
			}
			for (CHSC_SHIPMENTLINE ship : row.getShipments())
			{
				// Date type 2 follows the shipped switch; every other type follows the unshipped
				// switch. Example: with shipped hidden, a line with one shipped and one
				// acknowledged shipment line yields only the acknowledged item.
				if (ship.getDateType() == 2 ? bShowShipped : bShowUnShipped)
				{
					addItem(po, new Item(row, ship, strMFGName));
				}
			}
		}
		// Addresses load for every order added, even when all its rows were filtered out, and a PO
		// added twice adds its addresses twice.
		alAddresses.addAll(DBObject.loadObjects(context, Address::new,
				"SELECT * FROM CHSC_POADDRESS WHERE DBID = ? AND POID = ? ORDER BY AddressCode", po.getDBID(), po.getPOID()));
	}

	/** Adds the orders made from the quote (parent type 1). */
	public void addFromProject(String strQuoteDBID, int nQuoteID) throws SQLException
	{
		// Each matching PO goes through addOrder with the same switches, so its items join the
		// shared groups.
		for (CHSC_PO po : CHSC_PO_Factory.getInstance().getMatchingRows(context, 1, strQuoteDBID, nQuoteID))
		{
			addOrder(po);
		}
	}

	void addItem(CHSC_PO po, Item item)
	{
		// Example: grouped by order, PO A:1 gives key "A:1"; grouped by manufacturer, every item
		// of M1 gives key "M1" whatever its PO, so items of different orders share one group.
		String		strKey = NString.equals(strGroupBy, "MFG") ? item.getManufacturerID() : po.getDBID() + ":" + po.getPOID();
		for (Group group : alGroups)
		{
			if (NString.equals(group.strKey, strKey))
			{
				group.getItems().add(item);
				return;
			}
		}
		Group		group = new Group(strKey);
		group.getItems().add(item);
		alGroups.add(group);
	}
}
