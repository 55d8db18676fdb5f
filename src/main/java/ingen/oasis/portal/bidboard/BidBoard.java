/*
 * Lists bid-board quotes for portal pages, groups them by location, vertical market or quoter, and
 * resolves quoter names, emails, status names and times for display. Each grouping method calls
 * getBids, which runs the database query again, so every call means another query. actionPerformed
 * switches the next page according to the chosen view.
 */
package ingen.oasis.portal.bidboard;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.supervisor.PhoneLookup;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_Factory;
import istad.chs.quotes.CHSC_QUOTE_STATUS;
import istad.chs.supervisor.CHSC_USERS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import norian.util.Debug;
import norian.util.NString;

public class BidBoard extends PortalSource implements IControlData, ActionListener	{
	UserContext context;
	String strURI;

	public BidBoard()	{
	}

	public ArrayList<CHSC_QUOTE> getBids()	{
		ArrayList<CHSC_QUOTE> al = new ArrayList<>();

		// Selects every bid-board quote with its columns aliased to q. The closed-status filter
		// and the ordering are appended below.
		String strQuery = "SELECT " + CHSC_QUOTE.aliasSelectList(CHSC_QUOTE.getSelectListS(), "q") + " FROM CHSC_QUOTE q  WHERE BidBoard = 'Y' ";

		try	{

			// leave out closed quotes
			CHSC_QUOTE_STATUS status = CHSC_QUOTE_STATUS.getClosed();
			// If no closed status is defined, closed quotes are not filtered out.
			if (status != null)	{
				strQuery += " AND Status <> " + status.getQuoteStatusID();
			}

			// Newest bid date comes first, and ties are ordered by quote ID.
			strQuery += " ORDER BY \"BIDDATE\" DESC, \"QUOTEID\" ";

			CHSC_QUOTE[] projects = CHSC_QUOTE_Factory.getInstance().loadObjects(context, strQuery);
			al.addAll(Arrays.asList(projects));
		}
		catch (Exception ex)	{
			Debug.getInstance().log(ex);
		}

		return al;
	}

	public ArrayList<CHSC_QUOTE> getBidsByDate()	{
		ArrayList<CHSC_QUOTE> alBids = new ArrayList<>();

		try	{
			// Reverses the order in which getBidBoard returned the quotes.
			CHSC_QUOTE[] quotes = CHSC_QUOTE_Factory.getInstance().getBidBoard(context, 2, true);
			alBids.addAll(Arrays.asList(quotes));
			Collections.reverse(alBids);
		}
		catch (Exception ex)	{
			Debug.getInstance().log(ex);
		}

		return alBids;
	}


	public ArrayList<String> getLocationNames()	{
		ArrayList<String> alLocations = new ArrayList<>();
		for (CHSC_QUOTE bid: getBids())	{
			if (!NString.blank(bid.getLocation()))	{
				// Locations are trimmed before comparison and blanks are skipped, so " North" and
				// "North " yield one entry. Entries keep the order in which they were first seen.
				if (!alLocations.contains(bid.getLocation().trim()))	{
					alLocations.add(bid.getLocation().trim());
				}
			}
		}

		return alLocations;

	}

	public ArrayList<CHSC_QUOTE> getBidsForLocation(String strLocation)	{
		ArrayList<CHSC_QUOTE> alBidsforLocation = new ArrayList<>();
		for (CHSC_QUOTE bid: getBids())	{
			// Compares the trimmed stored location with the argument exactly as given, so the
			// argument should be a trimmed name, such as one from getLocationNames.
			if (NString.equals(NString.trim(bid.getLocation()), strLocation))	{
				alBidsforLocation.add(bid);
			}
		}

		return alBidsforLocation;
	}


	public ArrayList<String> getVerticalNames()	{
		ArrayList<String> alVertical = new ArrayList<>();
		for (CHSC_QUOTE bid: getBids())	{
			if (bid.getVerticalMarket() != null)	{
				if (!alVertical.contains(bid.getVerticalMarket().trim()))	{
					alVertical.add(bid.getVerticalMarket());
				}
			}
		}
		return alVertical;
	}

	public ArrayList<CHSC_QUOTE> getBidsForVertical(String strVertical)	{
		ArrayList<CHSC_QUOTE> alBidsforVertical = new ArrayList<>();
		for (CHSC_QUOTE bid: getBids())	{
			// Requires an exact, untrimmed match on the vertical market name.
			if (NString.equals(bid.getVerticalMarket(), strVertical))	{
				alBidsforVertical.add(bid);
			}
		}

		return alBidsforVertical;
	}

	public ArrayList<String> getQuoters()	{
		ArrayList<String> alQuoters = new ArrayList<>();
		for (CHSC_QUOTE bid: getBids())	{
			// Each distinct quoter ID is kept once, in the order it was first seen.
			if (!alQuoters.contains(bid.getQuoterUserID()))	{
				alQuoters.add(bid.getQuoterUserID());
			}
		}
		return alQuoters;
	}

	public ArrayList<CHSC_QUOTE> getBidsForQuoter(String strQuoterID)	{
		ArrayList<CHSC_QUOTE> alBidsforQuoter = new ArrayList<>();
		for (CHSC_QUOTE bid: getBids())	{
			if (NString.equals(bid.getQuoterUserID(), strQuoterID))	{
				alBidsforQuoter.add(bid);
			}
		}

		return alBidsforQuoter;
	}

	public String getQuoterName(String strQuoterID)	{
		String strName = "";
		try	{
			// The full name is escaped as an XML attribute value. On any error an empty string is
			// returned.
			strName = escapeString(CHSC_USERS.getUserFullName(context, strQuoterID));
		}
		catch (Exception ex)	{
			Debug.getInstance().log(ex);
		}
		return strName;
	}

	public String getQuoterEmail(String strQuoterID)	{
		String strEmail = "";
		try {
			CHSC_USERS user = CHSC_USERS.getUser(context, strQuoterID);
			// An unknown user yields an empty string. Otherwise the address comes from
			// PhoneLookup's email string.
			if (user != null)	{
				PhoneLookup pl = new PhoneLookup(context, user);
				strEmail = pl.getEmailString();
			}
		} catch (Exception ex) {
			Debug.getInstance().log(ex);
		}

		return strEmail;
	}

	public String getStatusName(int nStatusID)	{
		String strName = "";
		try {
			strName = CHSC_QUOTE_STATUS.getByCode(nStatusID).toString();
		} catch (Exception ex) {
			Debug.getInstance().log(ex);
		}

		return strName;
	}


	public String getTimeString(Date dt)	{
		// Formats hours and minutes on a 24-hour clock, so 2:05 pm becomes 14:05.
		SimpleDateFormat xdf = new SimpleDateFormat("HH:mm");
		return xdf.format(dt);
	}



	@Override
	public void actionPerformed(ActionEvent evt)	{
		if (evt != null && evt.getActionCommand() != null)	{
			// Each view label sets the matching PortalBidBoard page as the next page. Any other
			// command leaves the next page unchanged.
			switch (evt.getActionCommand())	{
				case "By Project":
					evt.getEnvironment().setNextPage("PortalBidBoard_ByProject");
					break;
				case "By Location":
					evt.getEnvironment().setNextPage("PortalBidBoard_ByLocation");
					break;
				case "By Vertical Market":
					evt.getEnvironment().setNextPage("PortalBidBoard_ByVertical");
					break;
				case "By Quoter":
					evt.getEnvironment().setNextPage("PortalBidBoard_ByQuoter");
					break;
				case "By Bid Date":
					evt.getEnvironment().setNextPage("PortalBidBoard_ByBidDate");
					break;
			}
		}
	}


	@Override
	public void setContext(UserContext ctx)	{
		this.context = ctx;
		super.setContext(ctx);
	}

	@Override
	public UserContext getContext()	{
		return this.context;
	}


	@Override
	public void setURI(String strURI) throws Exception	{
		this.strURI = strURI;
	}

	@Override
	public String getURI()	{
		return strURI;
	}


	@Override
	public Object getValue(String strFieldName, int nRowIndex)	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setValue(String strFieldName, int nRowIndex, Object oVal)	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
