/*
 * Base for portal status pages. It builds a report Data object set up for web display, flattens
 * its groups into one item list, and offers helpers that format status codes, city-state-zip lines
 * and print-link scripts. initData must run before addOrder, which uses data without a null check.
 * getItems returns an empty list when data is null.
 */
package ingen.oasis.portal.status;

import ingen.oasis.orders.reports.status.Address;
import ingen.oasis.orders.reports.status.Data;
import ingen.oasis.orders.reports.status.Group;
import ingen.oasis.orders.reports.status.Item;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.sql.SQLException;
import java.util.ArrayList;

import norian.pref.IArea;
import norian.util.Debug;
import norian.util.NString;

public abstract class StatusView extends PortalSource
{
	Data			data;
	
	public void initData(UserContext context)
	{
		data = new Data(context);

		// Group and sort settings come from preferences first. After that, fixed filters exclude
		// canceled and hidden-from-web lines and include both shipped and unshipped lines.
		data.loadGroupAndSetByFromPreferences();

		data.setShowCanceled(false);
		data.setShowShipped(true);
		data.setShowUnShipped(true);
		data.setShowHideFromWeb(false);

		ArrayList<String> alValidMFGs = new ArrayList<String>();
		try
		{
			// Only manufacturers with web-advertise "Y" and without non-shipping "Y" are allowed.
			// If the lookup fails, the error is logged and the IDs collected so far, possibly
			// none, become the limit.
			CHSC_MANUFACTURERS[] manufacturers = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturers(context, true);
			for (CHSC_MANUFACTURERS manufacturer : manufacturers)
			{
				if (NString.equals(manufacturer.getWebAdvertise(), "Y") && !NString.equals(manufacturer.getNonShipping(), "Y"))
				{
					alValidMFGs.add(manufacturer.getManufacturerID());
				}
			}
		}
		catch (Exception e)
		{
			Debug.getInstance().log(e);
		}

		data.setLimitManufacturerIDs(alValidMFGs);
	}
	
	protected ArrayList<Item> getItems() throws Exception
	{
		ArrayList<Item> alItems = new ArrayList<Item>();
		if (data != null)
		{
			// Items are appended group by group, keeping each group's own item order.
			for (Group group : data.getGroups())
			{
				for (Item item : group.getItems())
				{
					alItems.add(item);
				}
			}
		}
		
		return alItems;
	}
	
	protected void addOrder(CHSC_PO po) throws SQLException
	{
		data.addOrder(po);
	}
	 
	
	public String getReadableStatus(String strCode)
	{
		String 		strReturn = strCode;
		
		// Switching on a null string throws NullPointerException. Codes other than ACT, SCHED and
		// EST are returned unchanged.
		switch (strCode)
		{
		case "ACT":
			strReturn = "Shipped";
			break;
		case "SCHED":
			strReturn = "Scheduled";
			break;
			
		case "EST":
			strReturn = "Acknowledged";
			break;
		}
		
		return strReturn;
	}
	
	int						nFrameInstance;
	public void setFrameInstance(int i)
	{
		nFrameInstance = i;
	}

	public String getCityStateZip(Address address)
	{
		String			str = "";
		
		// Non-blank parts are joined with ", " and blank ones are skipped. For example, a blank
		// city with "OH" and "44101" gives "OH, 44101". All blank gives "".
		boolean			bCity = address.getCity() != null && !NString.blank(address.getCity());
		boolean			bState = address.getState() != null && !NString.blank(address.getState());
		boolean			bZip = address.getZip() != null && !NString.blank(address.getZip());
		
		if (bCity)
		{
			str = address.getCity();
		}
		if (bState)
		{
			if (NString.blank(str))
			{
				str = address.getState();
			}
			else
			{
				str += ", "+address.getState();
			}
		}
		if (bZip)
		{
			if (NString.blank(str))
			{
				str = address.getZip();
			}
			else
			{
				str += ", "+address.getZip();
			}
		}
		
		return str;
	}

	public String getPrintURL(String strURI, String strFileName) throws Exception
	{
		// This uses the value set by setFrameInstance, which is 0 if it was never called.
		int					iframeID = nFrameInstance;
		String				strOutputControlName = "OrderStatusPrint";
		
		// The key is per frame. Frame 2, for example, gives "OP:OrderStatusPrint:2", so each frame
		// registers its own output processor in session preferences before the script is built.
		String				strKey = "OP:"+strOutputControlName+":"+iframeID;
		
		IArea				apref = getContext().getSessionPreferences(strKey);
		apref.set("OutputProcessor", "ingen.oasis.portal.status.print.Output_process");
		
		String				strScript = "oasis_output_processor('"+strOutputControlName+"',"+iframeID+",'"+strURI+"','"+strFileName+"')";

		return strScript;
	}
}
