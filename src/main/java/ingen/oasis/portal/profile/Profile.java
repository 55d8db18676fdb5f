/*
 * Backs a portal profile editor for the logged-in user's contact. The editor reads and writes
 * named fields through getValue and setValue, which map them onto the contact record, its phone,
 * email and fax rows, and three tagged attachments. Each related row is looked up on first use and
 * cached in a field, and setValue creates a new row when none exists yet. Those cached fields are
 * the state that save walks: it stores the contact first and then every row that was loaded or
 * created. actionPerformed collects the editor's values, saves them and then moves to the portal
 * home page.
 */
package ingen.oasis.portal.profile;

import ingen.oasis.core.awi.IControlDataForEditor;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.supervisor.IPhone;
import ingen.oasis.interapp.supervisor.PhoneLookup;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.contacts.CHSC_CONTACT_ATTACHMENTS;
import istad.chs.contacts.CHSC_CONTACT_PHONE;
import istad.sql.DBObject;

import java.sql.SQLException;

import norian.sql.SQL;
import norian.util.Debug;
import norian.util.NString;

public class Profile extends PortalSource implements IControlDataForEditor, ActionListener {

	/**
	 * Set through setContext. Every lookup and save in this class reads it, so it must be set
	 * before any field is read.
	 */
	UserContext context;

	String strURI;
	
	int nFrameInstance;
	
	public Profile() {}
	
	/**
	 * For Save, the controls' values are pulled from the registry first and then stored. If either
	 * step throws, the error is logged and the method returns, so the page does not change. Any
	 * other command, and a Save that succeeds, moves on to PortalHome. A null event does nothing.
	 */
	public void actionPerformed(ActionEvent e) {
            if (e != null) {
                if (e.getActionCommand().equals("Save")) {
                    try {
                        e.getEnvironment().getControlRegistry().getValues();

                        save();
                    } catch (Exception ex) {
                        Debug.getInstance().log(ex);
                        return; // not saved: the user stays on the profile
                    }
                }
                e.getEnvironment().setNextPage("PortalHome");
            }
	}
        
        /**
         * Whether the user may set up the auto-generated email options himself.
         * @return always false
         */
        public boolean showAutoEmailOptions() {
            return false;
        }

	public void setFrameInstance(int nFrameInstance) {
		this.nFrameInstance = nFrameInstance;
	}
	
    /**
     * Keeps its own reference for the lookups below and also hands the context to the base class.
     */
    public void setContext(UserContext context) {
    	this.context = context;
    	super.setContext(context);
    }
    
    public UserContext getContext() {
    	return this.context;
    }
    
    public void setURI(String uri) throws Exception {
    	this.strURI = uri;
    }
    public String getURI() {
    	return this.strURI;
    }
    
    CHSC_CONTACTS contactP;

    /**
     * Takes the contact from the context on the first call and caches it. A null result is not
     * cached, so the context is asked again on the next call.
     */
    public CHSC_CONTACTS getContact() {
        if(contactP == null) {
            contactP = context.getContact();
        }
        return contactP;
    }
    
    PhoneLookup phoneLookup;
    
    /**
     * Built once for the current contact and then reused by the phone, email and fax getters. It
     * stays null while there is no contact.
     */
    public PhoneLookup getPhoneLookup() {
        if(phoneLookup == null) {
            if(getContact() != null) {
                phoneLookup = new PhoneLookup(context, getContact());
            }
        }
        return phoneLookup;
    }
    
    IPhone phoneP;
    
    /**
     * Returns the cached phone row, loading it through the lookup on first use. With bCreate true
     * and no stored phone, a new row of kind Phone is made by getNewPhone and cached, so save will
     * insert it. With bCreate false the result may be null.
     */
    public IPhone getPhone(boolean bCreate) throws SQLException{
        if(phoneP == null) {
            if(getPhoneLookup() != null) {
                    phoneP = getPhoneLookup().getPhoneNumber();
            }
        }
        
        if(bCreate && phoneP == null) {
            phoneP = getNewPhone();
            phoneP.setKind("Phone");
        }
        
        return phoneP;
    }
    
    IPhone emailP;
    
    /**
     * Works the same way as getPhone, for the email row; a created row has kind EMail.
     */
    public IPhone getEMail(boolean bCreate) throws SQLException{
        if(emailP == null) {
            if(getPhoneLookup() != null) {
                emailP = getPhoneLookup().getEmail();
            }
        }
        
        if(bCreate && emailP == null) {
            emailP = getNewPhone();
            emailP.setKind("EMail");
        }
        return emailP;
    }
    
    IPhone faxP;
    
    /**
     * Works the same way for the fax row, which is looked up by the key Fax; a created row has
     * kind FAX.
     */
    public IPhone getFax(boolean bCreate) throws SQLException{
        if(faxP == null) {
            if(getPhoneLookup() != null) {
                faxP = getPhoneLookup().getPhoneNumberByKey("Fax");
            }
        }
        
        if(bCreate && faxP == null) {
            faxP = getNewPhone();
            faxP.setKind("FAX");
        }
        return faxP;
    }
    
    int nLastNewSequence;
    
    /**
     * Creates an unsaved phone row for the contact with the next sequence number. The stored
     * maximum is compared with the last number handed out here, so new rows do not collide. With a
     * stored maximum of 3, the first new row gets 4 and the second gets max(3, 4) + 1 = 5.
     */
    IPhone getNewPhone() throws SQLException {
        int nSequence = SQL.getInt(context.getAnyConnection(), 
                "SELECT MAX(Sequence) FROM " + 
        		"CHSC_CONTACT_PHONE " +
                " WHERE DBID = " + DBObject.quote(getContact().getDBID()) +
                " AND ContactID = " + getContact().getContactID());
        // rows made earlier in this save are not stored yet, so each new row takes the number after them
        nLastNewSequence = Math.max(nSequence, nLastNewSequence) + 1;
        CHSC_CONTACT_PHONE ph = (CHSC_CONTACT_PHONE) getContact().newPhone();
        ph.setSequence(nLastNewSequence);
        return ph;
    }
    
    
    /**
     * Returns the contact's stored attachment with this tag key. When none is stored, it returns a
     * new unsaved one carrying that key, so callers always get an attachment.
     */
    CHSC_CONTACT_ATTACHMENTS getAttachment(String tagKey) throws SQLException {
        CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, 
                getContact().getDBID(), getContact().getContactID(), tagKey);
        if(att == null) {
            att = (CHSC_CONTACT_ATTACHMENTS) getContact().newAttachment(context);
            att.setTagKey(tagKey);
        }
        return att;
    }
    
    CHSC_CONTACT_ATTACHMENTS attKEY_EMAIL_NOTIFICATIONS;
    
    /**
     * Cached attachment for the EMAIL_NOTIFICATIONS tag. It stays null while no context is set,
     * like the two getters below.
     */
    public CHSC_CONTACT_ATTACHMENTS getKEY_EMAIL_NOTIFICATIONS() throws SQLException {
        if(attKEY_EMAIL_NOTIFICATIONS == null) {
            if(getContext() != null) {
                attKEY_EMAIL_NOTIFICATIONS = getAttachment("EMAIL_NOTIFICATIONS");
            }
        }
        return attKEY_EMAIL_NOTIFICATIONS ;
    }
    
    CHSC_CONTACT_ATTACHMENTS attKEY_EMAIL_GROUPING;
    
    public CHSC_CONTACT_ATTACHMENTS getKEY_EMAIL_GROUPING() throws SQLException {
        if(attKEY_EMAIL_GROUPING == null) {
            if(getContext() != null) {
                attKEY_EMAIL_GROUPING = getAttachment("EMAIL_GROUPING");
            }
        }
        return attKEY_EMAIL_GROUPING;
    }
    
    CHSC_CONTACT_ATTACHMENTS attSHOW_EST;
    
    public CHSC_CONTACT_ATTACHMENTS getSHOW_EST() throws SQLException {
        if(attSHOW_EST == null) {
            if(getContext() != null) {
                attSHOW_EST = getAttachment("SHOW_EST");
            }
        }
        return attSHOW_EST;
    }
    
    @Override
    public Object getValue(String fieldName, int row) {
        Object value = null;
        if(getContact() != null) {
            try {
                switch(fieldName) {
                case "FirstName":
                        value = getContact().getFirstName();
                        break;
                case "LastName":
                        value = getContact().getLastName();
                        break;
                case "Phone":
                        // The first getPhone call caches the row, so the second call does not look
                        // it up again.
                        value = getPhone(false) == null ? "" : getPhone(false).getPhoneNumber();
                        break;
                case "Email":
                        value = getEMail(false) == null ? "" : getEMail(false).getPhoneNumber();
                        break;
                case "Fax":
                        value = getFax(false) == null ? "" : getFax(false).getPhoneNumber();
                        break;
                case "PasswordExp":
                        value = getContact().getWebExpiresOn();
                        break;
                case "EmailNotifications":
                        value = getKEY_EMAIL_NOTIFICATIONS().getTagValue();
                        break;
                case "Group Emails":
                        value = getKEY_EMAIL_GROUPING().getTagValue();
                        break;
                case "ShowEst":
                        value = getSHOW_EST().getTagValue();
                        break;
                }
            }
            catch(Exception ex) {
                Debug.getInstance().log(ex);
            }
        }
        return value;
    }

    @Override
    public void setValue(String strField, int row, Object value) {
        if(getContact() != null && value != null) {

            try {
                String strValue = null;
                if(value instanceof String) {
                    strValue = (String) value;
                }
                
                switch(strField) {
                    case "FirstName":
                            getContact().setFirstName(strValue);
                            break;
                    case "LastName":
                            getContact().setLastName(strValue);
                            break;
                    case "Phone":
                            getPhone(true).setPhoneNumber(strValue);
                            break;
                    case "Email":
                            getEMail(true).setPhoneNumber(strValue);
                            break;
                    case "Fax":
                            getFax(true).setPhoneNumber(strValue);
                            break;
                    case "PasswordExp":
                            break;
                    case "EmailNotifications":
                            getKEY_EMAIL_NOTIFICATIONS().setTagValue(strValue);
                            break;
                    case "Group Emails":
                            getKEY_EMAIL_GROUPING().setTagValue(strValue);
                            break;
                    case "ShowEst":
                            getSHOW_EST().setTagValue(strValue);
                            break;
                }
                
                // Every field marks the contact dirty, including PasswordExp, which changes
                // nothing, and unknown names. An exception skips this step and is logged.
                getContact().setDirty(true);
            }
            catch(Exception ex) {
                Debug.getInstance().log(ex);
            }
        }
    }

    public String isDataValid() {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Reflects only the contact's dirty flag, which setValue raises for every write, including
     * writes to phone or attachment rows.
     */
    public boolean isDirty() {
        return getContact().isDirty();
    }

    public void startChanges() {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    public void endChanges() {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Stores the contact and then each related row that was loaded or created, each on a
     * connection from the context. Rows that were never touched are still null and are skipped.
     * Exceptions reach the caller; otherwise it returns true, even when there is no contact.
     */
    public boolean save() throws Exception{
        if(getContact() != null) {
            getContact().save(context.getAnyConnection());
            
            if(phoneP != null) {
                ((DBObject) phoneP).save(context.getAnyConnection());
            }
            
            if(emailP != null) {
                ((DBObject) emailP).save(context.getAnyConnection());
            }
            
            if(faxP != null) {
                ((DBObject) faxP).save(context.getAnyConnection());
            }
            
            if(attKEY_EMAIL_NOTIFICATIONS != null) {
                attKEY_EMAIL_NOTIFICATIONS.save(context.getAnyConnection());
            }
            
            if(attKEY_EMAIL_GROUPING != null) {
                attKEY_EMAIL_GROUPING.save(context.getAnyConnection());
            }
            
            if(attSHOW_EST != null) {
                attSHOW_EST.save(context.getAnyConnection());
            }
        }
        return true;
    }
    
    /**
     * Returns true if changed
     */
    public boolean changePassword(String strOldPassword, String strNewPassword){
        boolean b = false;
        if(getContact() != null) {
            // The password changes only when the old one matches the stored one and the new one is
            // not blank. The change is made on the contact in memory and is stored only when save
            // runs.
            if(NString.equals(getContact().getWebPassword(), strOldPassword) && !NString.blank(strNewPassword)){
                getContact().setWebPassword(strNewPassword);
                b = true;
            }
        }
        return b;
    }
}
