/*
 * Holds the items that share one grouping key; Data.addItem compares strKey to decide which group
 * an item joins.
 */
package ingen.oasis.orders.reports.status;

import java.util.ArrayList;

/**
 * The items of the status report that share a group key (see Data.loadGroupAndSetByFromPreferences).
 */
public class Group
{
	String				strKey;
	ArrayList<Item>		alItems = new ArrayList<Item>();

	public Group(String strKey)
	{
		this.strKey = strKey;
	}

	public ArrayList<Item> getItems()
	{
		return alItems;
	}
}
