/*
 * Builds and caches the list of order entries for a portal status page. setSearch picks a mode: a
 * query for shipment updates after a computed date, or a filtered search by PO prefix, project
 * prefix, manufacturer and the open and mine flags read by setParametersFrom. Both setSearch and
 * setParametersFrom clear the cached list. The next getEntries call then queries the order
 * factory, records whether the result limit was hit, and wraps each order in an Entry.
 */
package ingen.oasis.portal.status;

import ingen.oasis.core.awi.Environment;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;

public class StatusSearchEngine
{
	UserContext		context;
	String			strSearchString;
	
	boolean			bOpenOnly = false;
	/**
	 * When true, getEntries runs the shipment-update query. When false, it runs the filtered PO
	 * search. Only setSearch changes it.
	 */
	boolean			bUpdated = true;
	
	public boolean isOpenOnly()
	{
		return bOpenOnly;
	}
	
	public void setOpenOnly(boolean b)
	{
		bOpenOnly = b;
	}
	
	public boolean getOpenOnly()
	{
		return bOpenOnly;
	}
	
	String			strPOSearch;
	
	public String getPOSearch()
	{
		return strPOSearch;
	}
	
	public void setPOSearch(String s)
	{
		strPOSearch = s;
	}
	
	String			strProjectSearch;
	
	public String getProjectSearch()
	{
		return strProjectSearch;
	}
	
	public void setProjectSearch(String s)
	{
		strProjectSearch = s;
	}
	
	String			strMFGSearch;
	
	public String getMFGSearch()
	{
		return strMFGSearch;
	}
	
	public void setMFGSearch(String s)
	{
		strMFGSearch = s;
	}
	
	boolean			bMineOnly = false;
	
	public boolean isMineOnly()
	{
		return bMineOnly;
	}
	
	public void setMineOnly(boolean b)
	{
		bMineOnly = b;
	}
	
	public boolean getMineOnly()
	{
		return bMineOnly;
	}
	
	public StatusSearchEngine(UserContext newContext)
	{
		context = newContext;
		// Running the "Updated Orders" mode here sets dateAfter and clears the cache before the
		// first getEntries call.
		setSearch("Updated Orders");
	}
	
	/**
	 * Clearing alEntries makes the next getEntries query again. The mode is left as it is, so the
	 * PO, project, manufacturer and open-only values only take effect in the non-update search.
	 */
	public void setParametersFrom(Environment env)
	{
		strPOSearch = env.getParameter("TF_tfPONumber");
		strProjectSearch = env.getParameter("TF_tfProject");
		
		strMFGSearch = env.getParameter("TF_cbMFG");
		
		bOpenOnly = NString.convertStringToBoolean(env.getParameter("TF_cbOpen"));
		
		bMineOnly = NString.convertStringToBoolean(env.getParameter("TF_cbMine"));
		
		alEntries = null;
	}
	
	public void setSearch(String newAction)
	{
		// A null action falls back to "Updated Orders". An unknown name leaves the mode and search
		// string as they were, but the cache is still cleared below.
		if (newAction == null)
		{
			newAction = "Updated Orders";
		}
		
		switch (newAction)
		{
		case "Updated Orders":
			try
			{
				// Customer users get updates since their last web login. Agency users get them
				// from one day before database time. If dateAfter is still null afterwards
				// (another user type, or no recorded login), database time is used.
				if (context.isCustomerUser())
				{
					dateAfter = context.getContact().getLastWebLogin();
				}
				else if (context.isAgencyUser())
				{
					dateAfter = context.getDBTime();
					dateAfter = DateUtil.addDays(dateAfter, -1);
				}
				
				if (dateAfter == null)
				{
					dateAfter = context.getDBTime();
				}
				// Truncating to midnight widens the window. For example, a login at 15:40 yields
				// the start of that day, so earlier updates that day are included.
				dateAfter = DateUtil.getStartOfDay(dateAfter);
				
				strSearchString = "Orders with shipping updates since "+DateUtil.getFormattedDate(dateAfter, false);
				bUpdated = true;
			}
			catch (Exception e)
			{
				// On failure the error is logged, and bUpdated and the search string keep their
				// previous values.
				Debug.getInstance().log(e);
			}
			break;

		case "Open Orders":
			// These two modes set no header text and behave the same here. Restricting to open
			// orders comes only from bOpenOnly.
			strSearchString = "";
			bUpdated = false;
			break;
			
		case "Search":
		{
			strSearchString = "";
			bUpdated = false;
			break;
		}
		default:
			break;
		}
		
		alEntries = null;
	}
	
	public String getSearchString()
	{
		return strSearchString;
	}

	/**
	 * This only reflects a search after getEntries has run a query. It copies the factory's flag
	 * for its last search.
	 */
	public boolean wasLimitHit()
	{
		return bHitLimit;
	}
	
	public boolean hasResults()
	{
		if (alEntries == null)
		{
			return false;
		}
		return !alEntries.isEmpty();
	}
	
	public void setLimit(int i)
	{
		nLimit = i;
	}
	
	public int getLimit()
	{
		return nLimit;
	}
	
	Date			dateAfter = null;
	ArrayList<Entry>	alEntries = new ArrayList<Entry>();
	
	int				nLimit = 30;
	boolean			bHitLimit = false;
	/**
	 * Runs at most one query per cleared cache. Later calls return the same list object until
	 * setSearch or setParametersFrom clears it.
	 */
	public ArrayList<Entry> getEntries() throws SQLException
	{
		if (alEntries == null)
		{
			CHSC_PO[]			pos = null;
			
			if (bUpdated)
			{
				// The current user and contact are passed only when bMineOnly is set; otherwise
				// null is passed for both.
				pos = CHSC_PO_Factory.getInstance().getShipmentUpdatesAfter(context,
							dateAfter, false, bMineOnly? context.getUser(): null, bMineOnly? context.getContact(): null, true, nLimit);
			}
			else
			{
				String				mfgid = null;
				// The manufacturer name is used only after setAllMFGs(false). A name that matches
				// no manufacturer leaves mfgid null, the same value passed when all manufacturers
				// are allowed.
				if (!bAllMFGs)
				{
					CHSC_MANUFACTURERS	mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturerByName(context, strMFGSearch);
					if (mfg != null)
						mfgid = mfg.getManufacturerID();
				}

				// A trailing "%" turns the PO and project text into prefix patterns, so "12"
				// becomes "12%". Null stays null. The earliest date comes from getShowDays.
				pos = CHSC_PO_Factory.getInstance().searchForMatchingPOs(context, getShowDays(),
							strPOSearch == null ? null: strPOSearch+"%",
							strProjectSearch == null ? null: strProjectSearch+"%",
							bMineOnly? context.getUser(): null, bMineOnly? context.getContact(): null, mfgid, bOpenOnly, true, nLimit);
			}
			
			// This is read straight after the query because the factory holds the flag for its
			// most recent search only.
			bHitLimit = CHSC_PO_Factory.getInstance().wasLastMaxSearchLimitHit();

			alEntries = new ArrayList<Entry>();
			for (CHSC_PO po : pos)
			{
				alEntries.add(new Entry(context, po));
			}
		}
		return alEntries;
	}
	
	// Earliest date to search, WEB_DAYS_VISIBLE days back (360 if unset or invalid)
	private Date getShowDays()
	{
		int			nStart;
		Calendar	calStart = Calendar.getInstance();
		
		try
		{
			nStart = Integer.parseInt(context.getGlobalPreferences(null).get("WEB_DAYS_VISIBLE", "360"));
			nStart = -nStart;
		}
		catch (Exception e)
		{
			nStart = -360;
		}

		// For example, a preference of 90 becomes -90, which moves the calendar 90 days before
		// now. The time of day is kept.
		calStart.add(Calendar.DAY_OF_YEAR, nStart);
		return calStart.getTime();
	}

	/**
	 * Defaults to true, so strMFGSearch is ignored until setAllMFGs(false) is called.
	 */
	boolean			bAllMFGs = true;
	public void setAllMFGs(boolean b)
	{
		bAllMFGs = b;
	}
	public boolean getAllMFGs()
	{
		return bAllMFGs;
	}
	
}
