/*
 * Backs the shipping auto-email configuration pages. The editor framework reads and writes named
 * fields through getValue and setValue, which map each name onto an EmailConfiguration built in
 * init from the user context, so setContext has to run before init. Button commands arrive in
 * actionPerformed, which does one of two things. It either saves (commits, then schedules or
 * removes the recurring ShippingEmail batch job), or it toggles an auto-email disable tag stored
 * as an attachment on a workgroup, customer, manufacturer or order, committing that tag at once
 * and naming the page to show next. The remaining public helpers are queried by those pages for
 * URIs, disable state and logo or signature presence.
 */
package ingen.oasis.status.autoemail.configuration;

import ingen.oasis.core.awi.IControlDataForEditor;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.jobs.BatchJobSubmitter;
import ingen.oasis.interapp.objects.URICreator;
import ingen.oasis.status.autoemail.ShippingEmail;
import ingen.oasis.status.autoemail.data.EmailConfiguration;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.supervisor.CHSC_ATTACHMENT_KEYS;
import istad.chs.supervisor.CHSC_ATTACHMENT_KEY_VALUES;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_DISTRIBUTOR_ATTACHMENTS;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURER_ATTACHMENTS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS;
import istad.chs.supervisor.CHSC_USERS;

import java.util.Date;

import norian.util.Debug;
import norian.util.NString;

/**
 * Every field value passes through the shared config object, and bDirty records whether setValue
 * has run since the last save.
 */
public class EditorSource implements IControlDataForEditor, ActionListener {
	UserContext context;
	String strURI;
	/**
	 * Set by any setValue call, even for an unknown name or a value of the wrong type, and cleared
	 * only by save().
	 */
	boolean bDirty;
	/**
	 * The three grouping codes, seeded as the allowed values of the EMAIL_GROUPING key in
	 * makeContactKeys.
	 */
	static final String EMAIL_GROUP_COMBINED = "C";
	static final String EMAIL_GROUP_PROJECT = "P";
	static final String EMAIL_GROUP_ORDER = "O";
	/**
	 * Names of the attachment keys that makeContactKeys creates when they are absent.
	 */
	static final String CFG_AUTOEMAIL_GROUPING = "EMAIL_GROUPING";
	static final String CFG_SHOW_EST = "SHOW_EST";
	static final String CFG_AUTOEMAIL_NOTIFICATIONS = "EMAIL_NOTIFICATIONS";
	/**
	 * Null until init runs; getValue, setValue and the isDisabled helpers all dereference it.
	 */
	EmailConfiguration config;
	@Override
	public void init() {
		// Reads context, so setContext must already have been called.
		config = new EmailConfiguration(context);		
	}

	@Override
	public void setContext(UserContext context) {
		this.context = context;
	}

	@Override
	public UserContext getContext() {
		return context;
	}

	@Override
	public void setURI(String str) {
		// The URI is only stored and handed back; nothing else in this class reads it.
		strURI = str;
	}

	@Override
	public String getURI() {
		return strURI;
	}

	@Override
	public boolean isBlank(String str, int nRow) {
		// A field is blank when it has no value or is a blank string; a non-null Boolean or Date
		// is never blank, and an unknown name yields null from getValue and so counts as blank.
		boolean bBlank = false;
		Object o = getValue(str,nRow);
		if ( o == null ) {
			bBlank = true;
		}
		else if ( o instanceof String ) {
			String strT = (String)o;
			bBlank = NString.blank(strT);
		}
		return bBlank;
	}

	@Override
	public Object getValue(String str, int nRow) {
		// nRow is ignored: each name maps to one configuration-wide value, and a name with no case
		// leaves o null.
		Object o = null;
		switch (str) {
			case "LastRanDate" -> {
				o = config.getRunDate();
			}
			case "OrderStartDate" -> {
				o = config.getStartDate();
			}
			case "LineLevelAcknowlegements" -> {
				o = config.useLineLevelAcknowledgements();
			}
			case "ShowLineNotes" -> {
				o = config.shouldShowLineNotes();
			}
			case "UsePortal" -> {
				o = config.hasWebPortal();
			}
			case "PortalBaseURL" -> {
				o = config.getWebPortalUrl();
			}
			case "PortalName" -> {
				o = config.getWebPortalName();
			}
			case "PrimaryColor" -> {
				o = config.getPrimaryColor();
			}
			case "SecondaryColor" -> {
				o = config.getSecondaryColor();
			}
			case "UseTestMode" -> {
				o = config.isTestMode();
			}
			case "TestEmail" -> {
				o = config.getTestEmailAddress();
			}
			case "BatchJob" -> {
				o = config.isBatchJobOn();
			}
			case "ContactTagResult" -> {
				// Reading this value has side effects: makeContactKeys may insert attachment keys
				// and always commits, then returns a status message for display.
				o = makeContactKeys();
			}
			case "IgnoreResellOrders" -> {
				o = config.isIgnoreResell();
			}
			case "AllWorkgroups" -> {
				o = config.getAllWorkgroups(getContext());
			}
			case "AllCustomers" -> {
				o = config.getAllCustomers(getContext());
			}
			case "AllManufacturers" -> {
				o = config.getAllManufacturers(getContext());
			}
			case "AutoContact" -> {
				o = config.getAutoContact();
			}
			case "AutoContactType" -> {
				o = config.getAutoContactType();
			}
			case "AllDisabledOrders" -> {
				o = config.getAllDisabledOrders(getContext());
			}
			case "SendFromUser" -> {
				// The config stores a user id but the control shows a full name; o stays null when
				// the id is blank, no user is found, the name is blank, or the lookup throws (the
				// error is logged).
				String strUserID = config.getSendFromUser();
				try {
					if ( NString.blank(strUserID) == false ) {
						CHSC_USERS user = CHSC_USERS.getUser(context, strUserID);
						if ( user != null && NString.blank(user.getFullName()) == false ) {
							o = user.getFullName();
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
			}
		}
		return o;
	}

	@Override
	public void setValue(String str, int nRow, Object o) {
		bDirty = true;
		switch (str) {
			case "LastRanDate" -> {
				// Each case applies the value only when it has the expected type, so a null or
				// mistyped value is silently dropped; only the run-date update also receives the
				// context.
				if ( o instanceof Date date ) {
					config.updateRunDate(context, date);
				}
			}
			case "OrderStartDate" -> {
				if ( o instanceof Date date ) {
					config.updateStartDate(date);
				}
			}
			case "LineLevelAcknowlegements" -> {
				if ( o instanceof Boolean userYesNo ) {
					config.setUseLineLevelAcknowledgements(userYesNo);
				}
			}
			case "ShowLineNotes" -> {
				if ( o instanceof Boolean showNotes ) {
					config.setShouldShowLineNotes(showNotes);
				}
			}
			case "UsePortal" -> {
				if ( o instanceof Boolean userYesNo ) {
					config.setHasWebPortal(userYesNo);
				}
			}
			case "PortalBaseURL" -> {
				if ( o instanceof String portalURL ) {
					config.setWebPortalUrl(portalURL);
				}
			}
			case "PortalName" -> {
				if ( o instanceof String portalName ) {
					config.setWebPortalName(portalName);
				}
			}
			case "PrimaryColor" -> {
				if ( o instanceof String primaryColor ) {
					config.setPrimaryColor(primaryColor);
				}
			}
			case "SecondaryColor" -> {
				if ( o instanceof String secondaryColor ) {
					config.setSecondaryColor(secondaryColor);
				}
			}
			case "UseTestMode" -> {
				if ( o instanceof Boolean userYesNo ) {
					config.setIsTestMode(userYesNo);
				}
			}
			case "TestEmail" -> {
				if ( o instanceof String testEmail ) {
					config.setTestEmailAddress(testEmail);
				}
			}
			case "BatchJob" -> {
				if ( o instanceof Boolean userYesNo ) {
					config.setIsBatchJobOn(userYesNo);
				}
			}
			case "IgnoreResellOrders" -> {
				if ( o instanceof Boolean userYesNo ) {
					config.setIsIgnoreResell(userYesNo);
				}
			}
			case "AutoContact" -> {
				if ( o instanceof String autoContact ) {
					config.setAutoContact(autoContact);
				}
			}
			case "AutoContactType" -> {
				if ( o instanceof String autoContactType ) {
					config.setAutoContactType(autoContactType);
				}
			}
			// The control shows the user's full name (see getValue); the matching user's id is
			// stored.
			case "SendFromUser" -> {
				if ( o instanceof String strFullName ) {
					// Defaults to the text itself, so a name that matches no active user is stored
					// as-is; when several active users share the name, the loop keeps the last
					// match.
					String strUserID = strFullName;
					try {
						for ( CHSC_USERS user : CHSC_USERS.getActiveUsers(context) ) {
							if ( NString.equals(user.getFullName(), strFullName) ) {
								strUserID = user.getUserID();
							}
						}
					}
					catch(Exception ex) {
						// A failed user lookup is logged and the fallback value below is still
						// stored.
						Debug.getInstance().log(ex);
					}
					config.setSendFromUser(strUserID);
				}
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Commands are matched with contains and tested in this order, and at most one branch
		// runs; a command matching none does nothing and leaves the next page unchanged.
		if ( e != null ) {
			// once we are done saving stuff we need to adjust the nextPage
			if ( e.getActionCommand().equals("Save") ) {
				try {
					// Control values are gathered before save() commits and before the batch flag
					// is read, so the job schedule follows the values just entered; setValues then
					// refreshes the controls.
					e.getEnvironment().getControlRegistry().getValues();		
					save();
					adjustBatchJob(config.isBatchJobOn());
					e.getEnvironment().getControlRegistry().setValues();
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					// Runs even when saving throws, so the main configuration page is always shown
					// next.
					e.getEnvironment().setNextPage("ShippingAutoEmailConfig");
				}
			}
			else if ( e.getActionCommand().contains("editLogo:") ) {
				try {
					// OK, find the designated workgroup
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strTerritoryID = al[1];
						if ( NString.blank(strTerritoryID) == false ) {
							CHSC_TERRITORY.getTerritory(context, strTerritoryID);
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
			}
			else if ( e.getActionCommand().contains("editFooterLogo:") ) {
				try {
					// OK, find the designated workgroup
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strTerritoryID = al[1];
						if ( NString.blank(strTerritoryID) == false ) {
							CHSC_TERRITORY.getTerritory(context, strTerritoryID);
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
			}
			else if ( e.getActionCommand().contains("DisableWorkgroup:") ) {
				try {
					// OK, find the designated workgroup
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strTerritoryID = al[1];
						if ( NString.blank(strTerritoryID) == false ) {
							CHSC_TERRITORY trty = CHSC_TERRITORY.getTerritory(context, strTerritoryID);
							if ( trty != null ) {
								// The flag is one tag attachment per workgroup: an existing one is
								// reused and only its value changes, otherwise a new attachment is
								// built. Either way it is saved and committed at once, independent
								// of the Save button.
								CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getAttachmentTag(context, trty.getTerritoryID(),"AUTOEMAIL_DISABLE_WORKGROUP");
								if ( att == null ) {
									att = new CHSC_TERRITORY_ATTACHMENTS(context,trty);
									att.setTagKey("AUTOEMAIL_DISABLE_WORKGROUP");
									att.setFileName("AUTOEMAIL_DISABLE_WORKGROUP");
									att.setDescription("AutoEmail Disabled Workgroup = 'Y'");
								}
								att.setTagValue("Y");
								att.save(context.getAnyConnection());
								context.commit();
							}
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					// Set in finally so the workgroup page reloads whether or not the update
					// succeeded.
					e.getEnvironment().setNextPage("ShippingAutoEmailWorkgroupConfig");
				}
			}
			else if ( e.getActionCommand().contains("EnableWorkgroup:") ) {
				try {
					// OK, find the designated workgroup
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strTerritoryID = al[1];
						if ( NString.blank(strTerritoryID) == false ) {
							CHSC_TERRITORY trty = CHSC_TERRITORY.getTerritory(context, strTerritoryID);
							if ( trty != null ) {
								// Enabling writes 'N' to the same tag rather than deleting it,
								// creating the attachment first if none exists yet.
								CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getAttachmentTag(context, trty.getTerritoryID(),"AUTOEMAIL_DISABLE_WORKGROUP");
								if ( att == null ) {
									att = new CHSC_TERRITORY_ATTACHMENTS(context,trty);
									att.setTagKey("AUTOEMAIL_DISABLE_WORKGROUP");
									att.setFileName("AUTOEMAIL_DISABLE_WORKGROUP");
									att.setDescription("AutoEmail Disabled Workgroup = 'N'");
								}
								att.setTagValue("N");
								att.save(context.getAnyConnection());
								context.commit();
							}
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					e.getEnvironment().setNextPage("ShippingAutoEmailWorkgroupConfig");
				}
			}
			else if ( e.getActionCommand().contains("DisableCustomer:") ) {
				try {
					// OK, find the designated customer
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strDistributorID = al[1];
						if ( NString.blank(strDistributorID) == false ) {
							// Customers are distributor records; an unknown distributor id skips
							// the update, but the customer page is still selected.
							CHSC_DISTRIBUTORS dist = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(context, strDistributorID);
							if ( dist != null ) {
								CHSC_DISTRIBUTOR_ATTACHMENTS att = CHSC_DISTRIBUTOR_ATTACHMENTS.getTagAttachment(context, dist.getDistributorID(),"AUTOEMAIL_DISABLE_CUSTOMER");
								if ( att == null ) {
									att = new CHSC_DISTRIBUTOR_ATTACHMENTS(context,dist);
									att.setTagKey("AUTOEMAIL_DISABLE_CUSTOMER");
									att.setFileName("AUTOEMAIL_DISABLE_CUSTOMER");
									att.setDescription("AutoEmail Disabled Customer = 'Y'");
								}
								att.setTagValue("Y");
								att.save(context.getAnyConnection());
								context.commit();
							}
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					e.getEnvironment().setNextPage("ShippingAutoEmailCustomerConfig");
				}
			}
			else if ( e.getActionCommand().contains("EnableCustomer:") ) {
				try {
					// OK, find the designated customer
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strDistributorID = al[1];
						if ( NString.blank(strDistributorID) == false ) {
							CHSC_DISTRIBUTORS dist = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(context, strDistributorID);
							if ( dist != null ) {
								CHSC_DISTRIBUTOR_ATTACHMENTS att = CHSC_DISTRIBUTOR_ATTACHMENTS.getTagAttachment(context, dist.getDistributorID(),"AUTOEMAIL_DISABLE_CUSTOMER");
								if ( att == null ) {
									att = new CHSC_DISTRIBUTOR_ATTACHMENTS(context,dist);
									att.setTagKey("AUTOEMAIL_DISABLE_CUSTOMER");
									att.setFileName("AUTOEMAIL_DISABLE_CUSTOMER");
									att.setDescription("AutoEmail Disabled Customer = 'N'");
								}
								att.setTagValue("N");
								att.save(context.getAnyConnection());
								context.commit();
							}
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					e.getEnvironment().setNextPage("ShippingAutoEmailCustomerConfig");
				}
			}
			else if ( e.getActionCommand().contains("DisableManufacturer:") ) {
				try {
					// OK, find the designated manufacturer
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strManufacturerID = al[1];
						if ( NString.blank(strManufacturerID) == false ) {
							CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
							if ( mfg != null ) {
								// Same reuse-or-create pattern as for workgroups, keyed by
								// manufacturer id.
								CHSC_MANUFACTURER_ATTACHMENTS att = CHSC_MANUFACTURER_ATTACHMENTS.getTagAttachment(context, mfg.getManufacturerID(),"AUTOEMAIL_DISABLE_MANUFACTURER");
								if ( att == null ) {
									att = new CHSC_MANUFACTURER_ATTACHMENTS(context,mfg);
									att.setTagKey("AUTOEMAIL_DISABLE_MANUFACTURER");
									att.setFileName("AUTOEMAIL_DISABLE_MANUFACTURER");
									att.setDescription("AutoEmail Disabled Manufacturer = 'Y'");
								}
								att.setTagValue("Y");
								att.save(context.getAnyConnection());
								context.commit();
							}
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					e.getEnvironment().setNextPage("ShippingAutoEmailManufacturerConfig");
				}
			}
			else if ( e.getActionCommand().contains("EnableManufacturer:") ) {
				try {
					// OK, find the designated manufacturer
					String[] al = e.getActionCommand().split(":");
					if ( al.length == 2 ) {
						String strManufacturerID = al[1];
						if ( NString.blank(strManufacturerID) == false ) {
							CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
							if ( mfg != null ) {
								CHSC_MANUFACTURER_ATTACHMENTS att = CHSC_MANUFACTURER_ATTACHMENTS.getTagAttachment(context, mfg.getManufacturerID(),"AUTOEMAIL_DISABLE_MANUFACTURER");
								if ( att == null ) {
									att = new CHSC_MANUFACTURER_ATTACHMENTS(context,mfg);
									att.setTagKey("AUTOEMAIL_DISABLE_MANUFACTURER");
									att.setFileName("AUTOEMAIL_DISABLE_MANUFACTURER");
									att.setDescription("AutoEmail Disabled Manufacturer = 'N'");
								}
								att.setTagValue("N");
								att.save(context.getAnyConnection());
								context.commit();
							}
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					e.getEnvironment().setNextPage("ShippingAutoEmailManufacturerConfig");
				}
			}
			else if ( e.getActionCommand().contains("EnableOrder:") ) {
				try {
					// OK, find the designated order
					String[] al = e.getActionCommand().split(":");
					// Expects 'EnableOrder:<dbid>:<poid>'; for example, 'EnableOrder:DB1:42' gives
					// dbid DB1 and PO id 42. A non-numeric PO id throws NumberFormatException,
					// which is logged, and the orders page is still set.
					if ( al.length == 3 ) {
						String strDBID = al[1];
						int nPOID = Integer.valueOf(al[2]);
						// A PO id of -1 is treated as no order.
						if ( NString.blank(strDBID) == false && nPOID != -1 ) {
							CHSC_PO order = CHSC_PO_Factory.getInstance().getPO(context, strDBID, nPOID);
							if ( order != null ) {
								// Orders are keyed by the pair of database id and PO id; enabling
								// writes 'N' to that order's disable tag.
								CHSC_PO_ATTACHMENTS att = CHSC_PO_ATTACHMENTS.getTagAttachment(context, order.getDBID(),order.getPOID(),"AUTOEMAIL_DISABLE_ORDER");
								if ( att == null ) {
									att = new CHSC_PO_ATTACHMENTS(context,order);
									att.setTagKey("AUTOEMAIL_DISABLE_ORDER");
									att.setFileName("AUTOEMAIL_DISABLE_ORDER");
									att.setDescription("AutoEmail Disabled Order = 'N'");
								}
								att.setTagValue("N");
								att.save(context.getAnyConnection());
								context.commit();
							}
						}
					}
				}
				catch(Exception ex) {
					Debug.getInstance().log(ex);
				}
				finally {
					e.getEnvironment().setNextPage("ShippingAutoEmailOrdersConfig");
				}
			}
		}
	}

	@Override
	public String isDataValid() {
		// Never rejects input; null here means there is no validation message.
		return null;
	}

	@Override
	public boolean isDirty() {
		return bDirty;
	}

	@Override
	public void startChanges() {
	}

	@Override
	public void endChanges() {
	}

	@Override
	public boolean save() throws Exception {
		context.commit();
		bDirty = false;
		return true;
	}


	private void adjustBatchJob(boolean bBatchOn) {
		BatchJobSubmitter submitter = BatchJobSubmitter.getInstance();
		// When on, the recurring job named Shipping_AutoEmail is submitted to run ShippingEmail;
		// when off, the same job is removed. Failures are logged and not reported to the page.
		if ( bBatchOn == true ) {
			try {
				submitter.submitForEveryNMinutesAndKeepNCycles(context, "Shipping_AutoEmail",ShippingEmail.class.getName(),"",90,60);
			}
			catch(Exception ex) {
				Debug.getInstance().log(ex);
			}
		}
		else {
			try {
				// This literal class name matches the ShippingEmail.class.getName() used on submit
				// only while that class keeps this package and name.
				submitter.removeJob(context, "Shipping_AutoEmail","ingen.oasis.status.autoemail.ShippingEmail");
			}
			catch(Exception ex) {
				Debug.getInstance().log(ex);
			}
		}
	}


	/**
	 * Makes sure the three attachment keys used for auto-email exist, creating any that are
	 * missing, and commits once after all three checks. Returns a message saying whether anything
	 * was created, or null if any step throws.
	 */
	public String makeContactKeys() {
		String strResult = null;
		try {
			boolean bDidStuff = false;
			// Each lookup uses a connection from the context; a missing key is created with value
			// type 'D'.
			CHSC_ATTACHMENT_KEYS keyNotification = CHSC_ATTACHMENT_KEYS.getKey(context.getAnyConnection(),CFG_AUTOEMAIL_NOTIFICATIONS);
			if ( keyNotification == null ) {
				keyNotification = new CHSC_ATTACHMENT_KEYS();
				keyNotification.setKeyName(CFG_AUTOEMAIL_NOTIFICATIONS);
				keyNotification.setValueType("D");
				keyNotification.save(context.getAnyConnection());
				bDidStuff = true;
			}
			CHSC_ATTACHMENT_KEYS keyGrouping = CHSC_ATTACHMENT_KEYS.getKey(context.getAnyConnection(),CFG_AUTOEMAIL_GROUPING);
			if ( keyGrouping == null ) {
				keyGrouping = new CHSC_ATTACHMENT_KEYS();
				keyGrouping.setKeyName(CFG_AUTOEMAIL_GROUPING);
				keyGrouping.setValueType("E");       
				keyGrouping.save(context.getAnyConnection());
				// The allowed values C, P and O are saved only when the grouping key itself is
				// created, so an existing key keeps whatever values it already has.
				CHSC_ATTACHMENT_KEY_VALUES valC = new CHSC_ATTACHMENT_KEY_VALUES(CFG_AUTOEMAIL_GROUPING);
				valC.setKeyValue(EMAIL_GROUP_COMBINED);
				valC.save(context.getAnyConnection());
				CHSC_ATTACHMENT_KEY_VALUES valP = new CHSC_ATTACHMENT_KEY_VALUES(CFG_AUTOEMAIL_GROUPING);
				valP.setKeyValue(EMAIL_GROUP_PROJECT);
				valP.save(context.getAnyConnection());
				CHSC_ATTACHMENT_KEY_VALUES valO = new CHSC_ATTACHMENT_KEY_VALUES(CFG_AUTOEMAIL_GROUPING);
				valO.setKeyValue(EMAIL_GROUP_ORDER);
				valO.save(context.getAnyConnection());
				bDidStuff = true;
			}
			CHSC_ATTACHMENT_KEYS keyShowEst = CHSC_ATTACHMENT_KEYS.getKey(context.getAnyConnection(),CFG_SHOW_EST);
			if ( keyShowEst == null ) {
				keyShowEst = new CHSC_ATTACHMENT_KEYS();
				keyShowEst.setKeyName(CFG_SHOW_EST);
				keyShowEst.setValueType("D");
				keyShowEst.save(context.getAnyConnection());
				bDidStuff = true;
			}
			// Commits even when nothing was created.
			context.commit();
			if ( bDidStuff == true ) {
				strResult = "Created and initialized the contact keys required for auto-email order status";
			}
			else {
				strResult = "You already have the necessary keys for using the auto-email order status process";
			}
		}
		catch(Exception ex) {
			Debug.getInstance().log(ex);
		}
		return strResult;
	}
	
	/**
	 * Builds the navigation URI for a workgroup record through URICreator; getCustomerURI does the
	 * same for a customer.
	 */
	public String getWorkgroupURI(CHSC_TERRITORY trty) {
		URICreator uri = new URICreator(trty);
		return uri.getURI();
	}

	public String getCustomerURI(CHSC_DISTRIBUTORS dist) {
		URICreator uri = new URICreator(dist);
		return uri.getURI();
	}

	/**
	 * Each isDisabled helper passes the entity's id to the matching config check along with the
	 * context.
	 */
	public boolean isDisabledWorkgoup(CHSC_TERRITORY trty) {
		return config.isWorkgroupDisabled(context, trty.getTerritoryID());
	}
	
	public boolean isDisabledCustomer(CHSC_DISTRIBUTORS dist) {
		return config.isCustomerDisabled(context, dist.getDistributorID());
	}

	public boolean isDisabledManufacturer(CHSC_MANUFACTURERS mfg) {
		return config.isManufacturerDisabled(context, mfg.getManufacturerID());
	}

	
	/**
	 * True only when the workgroup has an AUTOEMAIL_LOGO tag attachment with at least one byte of
	 * content. A missing tag, null or empty content, or a lookup error (logged) gives false.
	 */
	public boolean hasWorkgroupLogo(CHSC_TERRITORY trty) {
		try {
			CHSC_TERRITORY_ATTACHMENTS attLogo = CHSC_TERRITORY_ATTACHMENTS.getAttachmentTag(context, trty.getTerritoryID(), "AUTOEMAIL_LOGO");
			if ( attLogo != null ) {
				if ( attLogo.getAttachment() != null ) {
					if ( attLogo.getAttachment().length > 0 ) {
						return true;
					}
				}
			}
		}
		catch(Exception ex) {
			Debug.getInstance().log(ex);
		}
		return false;
	}
	
	
	/**
	 * Same test as hasWorkgroupLogo, applied to the AUTOEMAIL_SIGNATURE tag.
	 */
	public boolean hasWorkgroupSignature(CHSC_TERRITORY trty) {
		try {
			CHSC_TERRITORY_ATTACHMENTS attSig = CHSC_TERRITORY_ATTACHMENTS.getAttachmentTag(context, trty.getTerritoryID(), "AUTOEMAIL_SIGNATURE");
			if ( attSig != null ) {
				if ( attSig.getAttachment() != null ) {
					if ( attSig.getAttachment().length > 0 ) {
						return true;
					}
				}
			}
		}
		catch(Exception ex) {
			Debug.getInstance().log(ex);
		}
		return false;
	}

}
