/*
 * Wraps one purchase order for the automatic status email and decides, inside its constructor,
 * whether it may be sent and why. The constructor loads the order's transaction set and runs a
 * chain of discard checks in which the first failing check sets bOkToSend and the message. When
 * all checks pass, it summarises which live lines are acknowledged, scheduled or shipped. Contacts
 * are fetched through the shared context's contact source and each accepted one is linked back to
 * this order. OrderSource sets the two list flags after construction.
 */
package ingen.oasis.status.autoemail.data;

import ingen.oasis.interapp.orders.ITransactionSet;
import ingen.oasis.interapp.orders.ITransactionSetRow;
import ingen.oasis.orders.TransactionSet_Factory;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.contacts.CHSC_CONTACTS_Factory;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_POCONTACT;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.chs.shipments.CHSC_SHIPMENTLINE;
import istad.chs.supervisor.CHSC_BUYSELL_COMPANY;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.util.StringExtras;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import norian.util.NString;

public class Order
{
	ProcessingContext pc;
	CHSC_PO po;
	ITransactionSet tset;
	/**
	 * Set by OrderSource to record which query found the order; a PO found by both queries has
	 * both flags true.
	 */
	boolean bAcknowledgedList;
	boolean bShippingUpdateList;
	boolean bOkToSend;
	/**
	 * Stays null until a check, a contact step or the notes parser writes it, and that nullness
	 * picks the branch of the constructor's final block.
	 */
	String strMessage;

	/**
	 * Hold the workgroup and customer IDs only for the discard messages, so a null ID shows as
	 * empty quotes.
	 */
	String strTRTY = "";
	String strDist = "";
	
	boolean bHasAcknowledgement = false;
	boolean bHasSchedule = false;
	boolean bHasShipment = false;

	/**
	 * Keyed by the contact's key, so the same person reached as ordering contact, specifier or
	 * notes address is stored once, with the later put replacing the earlier.
	 */
	HashMap<String, Contact> hmContacts = new HashMap<String, Contact>();

	public Order(ProcessingContext pc, CHSC_PO po) throws SQLException
	{
		this.pc = pc;
		this.po = po;

		bOkToSend = true;
		// Checked first so that every later check that reads tset runs only when a transaction set
		// exists.
		tset = TransactionSet_Factory.getInstance().getTransactionSet(null, pc.getContext(), po);
		if (tset == null) {
			bOkToSend = false;
			strMessage = "Order is damaged! Unable to load TSET";
		} else if (po.getCreateDate() != null && pc.getConfiguration().getStartDate() != null && po.getCreateDate().before(pc.getConfiguration().getStartDate())) {
			bOkToSend = false;
			strMessage = "Discarding " + po.getPONumber() + ": outside start date filter";
		} else if (isOrderDisabled()) {
			bOkToSend = false;
			strMessage = "Discarding " + po.getPONumber() + ": order is disabled";
		} else if (isOnlyDisabledBrands()) {
			bOkToSend = false;
			strMessage = "Discarding " + po.getPONumber() + ": order only contains disabled brands";
		} else if (isOnlyNonShippingBrands()) {
			bOkToSend = false;
			strMessage = "Discarding " + po.getPONumber() + ": order only contains non-shipping brands";
		} else if (po.getCreateTerritoryID() == null || isWorkgroupDisabled()) {
			bOkToSend = false;
			if (po.getCreateTerritoryID() != null) {
				strTRTY = po.getCreateTerritoryID();
			}
			strMessage = "Discarding " + po.getPONumber() + ": workgroup \"" + strTRTY + "\" is disabled or invalid";
		} else if (po.getDistributorID() == null || isCustomerDisabled()) {
			bOkToSend = false;
			if (po.getDistributorID() != null) {
				strDist = po.getDistributorID();
			}
			strMessage = "Discarding " + po.getPONumber() + ": customer \"" + strDist + "\" is disabled or invalid";
		} else if (loadContacts()) {
			bOkToSend = false;
			if (strMessage == null) {
				strMessage = "Discarding " + po.getPONumber() + ": no contacts to send email to.";
			} else {
				strMessage = "Discarding " + po.getPONumber() + ": no contacts to send email to. " + strMessage;
			}
			
		} else if (isIgnoreResell(po)) {
			bOkToSend = false;
			strMessage = "Discarding " + po.getPONumber() + ": order is resell and ignore resell is active";
		} else if (isDisabledOrder(po)) {
			bOkToSend = false;
			strMessage = "Discarding " + po.getPONumber() + ": order is marked as disabled";
		} else {
			String strMFG = po.getManufacturerID();

			CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(pc.getContext(), strMFG);
			if (mfg != null && mfg.isInvoiceOnly()) {
				bOkToSend = false;
				strMessage = "Discarding " + po.getPONumber() + ": MFG is Invoice Only.";	// 'Invoice Only' manufacturers are not emailed
			}
		}

		// This runs only if nothing above set a message. A message left only by the contact steps
		// is kept, but an order with only cancelled lines is still discarded.
		if (strMessage == null) {
			if (hasNonCancelledLines()) {
				bOkToSend = true;
				strMessage = "";
				if (hasAcknowledged()) {
					strMessage += "Has factory acknowledged lines. ";
				}
				if (hasScheduled()) {
					strMessage += "Has scheduled lines. ";
				}
				if (hasShipped()) {
					strMessage += "Has shipped lines. ";
				}
				if (strMessage.length() == 0) {
					strMessage = "Only 'thank you for your order' available.";
				}
			} else {
				bOkToSend = false;
				strMessage = "Discarding " + po.getPONumber() + ": only cancelled lines.";
			}
		} else if (bOkToSend && !hasNonCancelledLines()) {
			bOkToSend = false;
			strMessage = "Discarding " + po.getPONumber() + ": only cancelled lines.";
		}
	}

	/**
	 * Uses the same "DBID:POID" format as OrderSource.getKey, so an Order's key matches its map
	 * entry.
	 */
	public String getKey() {
		return (po.getDBID() + ":" + po.getPOID());
	}

	/**
	 * Gathers contacts in a fixed sequence: the order's contact, then each PO contact row, then
	 * addresses parsed from the notes.
	 */
	final boolean loadContacts() throws SQLException
	{
		CHSC_CONTACTS cnt;

		cnt = CHSC_CONTACTS_Factory.getInstance().getContact(pc.getContext(), po.getDSTContactDBID(), po.getDSTContactID());
		if (cnt != null) {
			addContact(cnt);
		}

		CHSC_POCONTACT [] specifiers = CHSC_POCONTACT.getPOContacts(pc.getContext().getAnyConnection(), po.getDBID(), po.getPOID());
		if (specifiers != null && specifiers.length > 0) {
			for (CHSC_POCONTACT specifier : specifiers) {
				// Lookups that return null are dropped inside addContact, so missing contact
				// records are skipped without error.
				CHSC_CONTACTS cntSpec = CHSC_CONTACTS_Factory.getInstance().getContact(pc.getContext(), specifier.getContactDBID(), specifier.getContactID());
				addContact(cntSpec);
			}
		}

		loadEmailFromNotes();

		return hmContacts.isEmpty();
	}

	/**
	 * Keeps a contact only when it belongs to a company on this order. When several kept contacts
	 * are not OK to send, the message of the last one wins.
	 */
	void addContact(CHSC_CONTACTS cnt) throws SQLException
	{
		if (cnt != null) {
			Contact contact = pc.getContactSource().getContact(cnt);
			if (contact != null) {
				if (contact.isWithCompanyOnOrder(this)) {
					contact.addOrder(this);
					hmContacts.put(contact.getKey(), contact);

					if (!contact.isOkToSend()) {
						strMessage = contact.getMessage();
					}
				}
			}
		}
	}

	public boolean isOkToSend() {
		return bOkToSend;
	}

	public String getMessage() {
		return strMessage;
	}

	public final boolean hasNonCancelledLines()
	{
		return (hasAcknowledged() || hasScheduled() || hasShipped() || hasNonCancelled());
	}

	public final boolean hasNonCancelled() {
		boolean b = false;
		if (tset.getRows() != null) {
			for (ITransactionSetRow tsr : tset.getRows()) {
				if (!tsr.isCancelled()) {
					b = true;
					break;
				}
			}
		}
		return b;
	}

	// shipment line date types: 0 = acknowledged, 1 = scheduled, 2 = shipped
	public final boolean hasAcknowledged()
	{
		return hasDateType(0);
	}

	public final boolean hasScheduled()
	{
		return hasDateType(1);
	}

	public final boolean hasShipped()
	{
		return hasDateType(2);
	}


	/**
	 * Skips cancelled rows and stops at the first live row that matches.
	 */
	boolean hasDateType(int nDateType)
	{
		boolean b = false;
		if (tset.getRows() != null) {
			for (ITransactionSetRow tsr : tset.getRows()) {
				if (tsr.isCancelled()) {
					continue;
				}
				if (hasDateType(tsr, nDateType)) {
					b = true;
					break;
				}
			}
		}
		return b;
	}

	/**
	 * A split row has no shipment lines of its own here, so it is answered by any non-split row in
	 * the whole set that carries the date type. The inner call is made only on non-split rows, so
	 * it cannot recurse again.
	 */
	boolean hasDateType(ITransactionSetRow tsr, int nDateType)
	{
		boolean b = false;
		if (tsr.isSplit()) {
			for (ITransactionSetRow tsrS : tset.getRows()) {
				if (!tsrS.isSplit() && hasDateType(tsrS, nDateType)) {
					b = true;
					break;
				}
			}
		} else if (tsr.getShipments() != null) {
			for (CHSC_SHIPMENTLINE sl : tsr.getShipments()) {
				if (sl.getDateType() == nDateType) {
					b = true;
					break;
				}
			}
		}
		return b;
	}

	public final boolean isOrderDisabled() throws SQLException
	{
		boolean b = false;
		if (po != null) {
			b = pc.getConfiguration().isOrderDisabled(pc.getContext(), po.getDBID(), po.getPOID());
		}
		return b;
	}

	/**
	 * True only when there is at least one row and every row's manufacturer is disabled. For
	 * example, three rows with one enabled manufacturer give false, and an empty row list also
	 * gives false.
	 */
	public final boolean isOnlyDisabledBrands()
	{
		boolean b = false;
		if (tset != null) {
			ArrayList<ITransactionSetRow> rows = tset.getRows();
			if (!rows.isEmpty()) {
				b = true;
				for (ITransactionSetRow row : rows) {
					if (!pc.getConfiguration().isManufacturerDisabled(pc.getContext(), row.getManufacturerID())) {
						b = false;
						break;
					}
				}
			}
		}
		return b;
	}

	public final boolean isOnlyNonShippingBrands()
	{
		boolean b = false;
		if (tset != null) {
			ArrayList<ITransactionSetRow> rows = tset.getRows();
			if (!rows.isEmpty()) {
				b = true;
				for (ITransactionSetRow row : rows) {
					if (!pc.getConfiguration().isManufacturerNonShipping(pc.getContext(), row.getManufacturerID())) {
						b = false;
						break;
					}
				}
			}
		}
		return b;
	}

	/**
	 * Returns false for a null territory, which is why the constructor also tests for null itself.
	 */
	public final boolean isWorkgroupDisabled() throws SQLException
	{
		boolean b = false;
		if (po.getCreateTerritoryID() != null) {
			b = pc.getConfiguration().isWorkgroupDisabled(pc.getContext(), po.getCreateTerritoryID());
		}
		return b;
	}

	public final boolean isCustomerDisabled() throws SQLException
	{
		boolean b = false;
		if (po.getDistributorID() != null) {
			b = pc.getConfiguration().isCustomerDisabled(pc.getContext(), po.getDistributorID());
		}
		return b;
	}

	public final boolean isManufacturerDisabled()
	{
		return false;
	}

	public String getCustomer() throws SQLException {
		return(CHSC_DISTRIBUTORS_Factory.getInstance().getDistributorName(pc.getContext(), po.getDistributorID()));
	}

	public CHSC_DISTRIBUTORS getCustomerObject() throws SQLException {
		return(CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(pc.getContext(), po.getDistributorID()));
	}

	public String getPONumber() {
		return po.getPONumber();
	}

	public boolean isAcknowledgedList() {
		return bAcknowledgedList;
	}

	public void setAcknowledgedList(boolean bAcknowledgedList) {
		this.bAcknowledgedList = bAcknowledgedList;
	}

	public boolean isShippingUpdateList() {
		return bShippingUpdateList;
	}

	public void setShippingUpdateList(boolean bShippingUpdateList) {
		this.bShippingUpdateList = bShippingUpdateList;
	}

	/**
	 * Scans the notes for lines that start with "Z011" and contain "<<". It splits each such line
	 * on '<', '[', ']' and '>'. A token holding '@' after its first character is taken as an
	 * address, and any other token becomes the name used for the next address.
	 */
	void loadEmailFromNotes() {
		String strNotes = StringExtras.blankNULL(po.getPONotes());
		String strName = null;
		if (strNotes.length() > 0) {
			StringTokenizer stLines = new StringTokenizer(strNotes, "\n");
			while (stLines.hasMoreTokens()) {
				String strLine = stLines.nextToken();
				if (strLine.startsWith("Z011") && strLine.indexOf("<<") > 0) {
					StringTokenizer stI = new StringTokenizer(strLine, "<[]>");
					while (stI.hasMoreTokens()) {
						String str = stI.nextToken();
						if (str.indexOf("@") > 0) {
							// The name is still null only when an address token comes before any
							// other token on the line. Because the line begins with "Z011", its
							// first token normally becomes the name.
							if (strName == null) {
								strName = "user";
							}
							Contact contact = pc.getContactSource().getContact(strName, str);
							// This is set for each address found, which makes strMessage non-null,
							// so the constructor skips its line summary and keeps this text
							// instead.
							strMessage = "Using email from shipping notes: " + strName + " email: " + str;
							contact.addOrder(this);
							hmContacts.put(contact.getKey(), contact);
	
							if (!contact.isOkToSend()) {
								strMessage = contact.getMessage();
							}
						} else {
							strName = str;
						}
					}
				}
			}
		}
	}

	public String getProject()
	{
		return po.getProject();
	}

	/**
	 * Sell orders name the default buy/sell company and fall back to the raw BSID when none is
	 * found; other orders name the manufacturer.
	 */
	public String getManufacturer(UserContext context) throws SQLException
	{
		String strCompany = null;
		if (po.isSell()) {
			CHSC_BUYSELL_COMPANY buySell = CHSC_BUYSELL_COMPANY.getDefaultCompany(context, po.getBSID());
			if (buySell == null) {
				strCompany = po.getBSID();
			} else {
				strCompany = buySell.getCompanyName();
			}
		} else {
			strCompany = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturerName(context, po.getManufacturerID());
		}
		return strCompany;
	}

	/**
	 * True only when the order carries the AUTOEMAIL_ORDER_ACKNOWLEDGED tag attachment and its
	 * value equals "Y".
	 */
	public boolean wasAcknowledged() throws SQLException
	{
		boolean bAck = false;
		CHSC_PO_ATTACHMENTS att = CHSC_PO_ATTACHMENTS.getTagAttachment(pc.getContext(), po.getDBID(), po.getPOID(), "AUTOEMAIL_ORDER_ACKNOWLEDGED");
		if (att != null) {
			bAck = NString.equals(att.getTagValue(), "Y");
		}
		return bAck;
	}

	public HashMap<String, Contact> getContacts() {
		return hmContacts;
	}

	public CHSC_PO getPO() {
		return po;
	}

	/**
	 * containsValue scans all stored contacts and compares them with equals, so the cost grows
	 * with the number of contacts.
	 */
	public boolean hasContact(Contact curContact) {
		return hmContacts.containsValue(curContact);
	}
	
	public boolean isIgnoreResell(CHSC_PO po)
	{
		return (pc.getConfiguration().isIgnoreResell() && po.isSell());
	}

	public boolean isDisabledOrder(CHSC_PO po)
	{
		return false;
	}
}
