/*
 * Backs a page that lists the orders and contacts for a run date. setURI reads the date from the
 * page address, getValue answers each control by key, and actionPerformed moves to a new page
 * address built from the chosen date. Orders and contacts are loaded through one shared
 * ProcessingContext, cached in arrays and wrapped in the two table models. init must run before
 * getValue, getOrders, getContacts or getRunDate, because they use cfg and pc. An address without
 * a colon marks a first load, on which both tables stay empty.
 */
package ingen.oasis.status.autoemail;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.objects.URICreator;
import ingen.oasis.status.autoemail.data.Contact;
import ingen.oasis.status.autoemail.data.ContactFromContact;
import ingen.oasis.status.autoemail.data.EmailConfiguration;
import ingen.oasis.status.autoemail.data.Order;
import ingen.oasis.status.autoemail.data.ProcessingContext;

import istad.chs.UserContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.Internet;
import norian.util.NString;

public class ExplainEmails implements IControlData, ActionListener
{

	UserContext context;
	String strURI;
	EmailConfiguration cfg;
	ProcessingContext pc;
	Date runDate;
	boolean bFirstLoad;
	Contact[] contacts;
	Order[] orders;

	public void setContext(UserContext context)
	{
		this.context = context;
	}
	
	public UserContext getContext()
	{
		return context;
	}
	
	/**
	 * An address such as "ExplainEmailsOrders:<encoded date>" is tokenized with ':' and '&' as
	 * delimiters, so strs[1] is the URL-encoded date that follows the page name.
	 */
	public void setURI(String uri) throws Exception
	{
		this.strURI = uri;
		if(uri.contains(":"))
		{
			String[] strs = NString.tokenize(uri, ":&");
			String strDate = Internet.url_decode(strs[1]);
			Date date = DateUtil.parseDate(strDate);
			this.runDate = date;
		}
		else
		{
			// No date in the address leaves runDate null, so lastrandate and getRunDate later fall
			// back to the configured run date.
			bFirstLoad = true;
		}
	}
	public String getURI()
	{
		return strURI;
	}

	@Override
	public Object getValue(String key, int row)
	{
		Object result = null;
		switch(key)
		{
			case "lastrandate":
				// The configured date is cached in runDate, so getOrders, getContacts and
				// getRunDate all use the same value afterwards.
				if(runDate == null)
				{
					runDate = cfg.getRunDate();
				}
				result = runDate;
				break;
			case "ordersTable":
				// On a first load nothing is loaded, so the result stays null and no table model
				// is built until a refresh supplies a date.
				if(orders == null && !bFirstLoad)
				{
					orders = getOrders();
				}
				if(orders != null)
				{
					ArrayList<Order> alOrders = new ArrayList<>();
					// A new list and model are built on every call from the cached array, so table
					// row i matches orders[i] as used by OrderURI.
					Collections.addAll(alOrders, orders);
					result = new ExplainEmailsOrderTableModel(context,alOrders);
				}
				break;
			case "contactsTable":
				if(contacts == null && !bFirstLoad)
				{
					contacts = getContacts();
				}
				if(contacts != null)
				{
					ArrayList<Contact> alContacts = new ArrayList<>();
					Collections.addAll(alContacts, contacts);
					result = new ExplainEmailsContactsTableModel(context,alContacts);										
				}
				break;
			case "OrderURI":
				// Unlike the table case, this loads orders even on a first load; row must be a
				// valid index into the cached array.
				if(orders == null)
				{
					orders = getOrders();
				}
				Order order = orders[row];
				URICreator uc = new URICreator(order.getPO());
				result = uc.getURI();
				break;
			case "ContactURI":
				if(contacts == null)
				{
					contacts = getContacts();
				}
				Contact contact = contacts[row];
				// Only ContactFromContact contacts carry a linked record; any other contact type
				// yields a null URI.
				if(contact instanceof ContactFromContact)
				{
					ContactFromContact c = (ContactFromContact) contact;
					URICreator ucContact = new URICreator(c.getContactDBO());
					result = ucContact.getURI();
				}
				break;
		}
		return result;
	}

	@Override
	public void setValue(String key, int row, Object o)
	{
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		if(event != null)
		{
			switch(event.getActionCommand())
			{
				case "Refresh Orders":
					try
					{
						// The registry's values are gathered before lastrandate is read from it.
						event.getEnvironment().getControlRegistry().getValues();
						String strUpdateDate = DateUtil.getHumanReadableDate(
								event.getEnvironment().getControlRegistry().getControlValueDate("lastrandate"),
								false
						);
						// The next address is the page name, a colon and the readable date; setURI
						// on that page splits it back out, which also turns off first-load mode.
						event.getEnvironment().setNextPage("ExplainEmailsOrders:"+strUpdateDate);
					}
					catch(Exception ex)
					{
						Debug.getInstance().log(ex);
					}
					break;
				case "Refresh Contacts":
					try
					{
						event.getEnvironment().getControlRegistry().getValues();
						String strUpdateDate = DateUtil.getHumanReadableDate(
								event.getEnvironment().getControlRegistry().getControlValueDate("lastrandate"),
								false
						);
						event.getEnvironment().setNextPage("ExplainEmailsContacts:"+strUpdateDate);
					}
					catch(Exception ex)
					{
						Debug.getInstance().log(ex);
					}
					break;
			}
		}
	}

	public void init() {
		this.cfg = new EmailConfiguration(context);
		this.pc = new ProcessingContext(context);
	}
	
	public Order[] getOrders()
	{
		try
		{
			// runDate is whatever setURI or an earlier lastrandate or getRunDate call set, and may
			// still be null here; load failures are logged and the source's current orders are
			// returned anyway.
			pc.getOrderSource().loadShipmentUpdates(runDate); //Load db
			pc.getOrderSource().loadAcknowledgedOrders();
		}
		catch(Exception ex)
		{
			Debug.getInstance().log(ex);
		}
		return pc.getOrderSource().getOrders();
	}
	
	public Contact[] getContacts()
	{
		try
		{
			// The same loading is repeated here, so contacts can be fetched without fetching
			// orders first.
			pc.getOrderSource().loadShipmentUpdates(runDate);
			pc.getOrderSource().loadAcknowledgedOrders();
		}
		catch(Exception ex)
		{
			Debug.getInstance().log(ex);
		}
		return pc.getContactSource().getContacts();
	}
	
	public String getRunDate()
	{
		if(runDate == null)
		{
			runDate = cfg.getRunDate();
		}
		return DateUtil.getHumanReadableDate(runDate, false);
	}
	
}
