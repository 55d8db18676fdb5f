/*
 * Holds the settings for the automatic order-status email service and the order status portal,
 * which live in the global preferences. The constructor reads each key once into fields, filling
 * in defaults, and the getters return those cached values. Setters write back through the global
 * preferences, but only updateRunDate and updateStartDate commit. Per-record checks load an order,
 * workgroup (territory), customer (distributor) or manufacturer and then read a tagged attachment
 * on it. The getAll methods fill a list on their first call and keep it for the life of the
 * instance.
 */
package ingen.oasis.status.autoemail.data;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_DISTRIBUTOR_ATTACHMENTS;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURER_ATTACHMENTS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS;
import istad.print.Styles;
import istad.util.StringExtras;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import norian.util.Debug;
import norian.util.NString;

/**
 * This class is intended to handle pulling and assigning email configuration keys.<br>
 * It also handles configuring the Order Status Portal<br>
 * 
 */
public class EmailConfiguration
{
    /*
     * Build and Name variables 
     */
    public static final String BATCH_NAME = "AUTO-EMAIL-SERVICE_O4";


    /*
     * Global preference keys
     */
    public static final String CFG_RUN_TIME                         = "AUTOEMAIL_TIME_O4"; 
    /**
     * Read in the constructor; a blank value gives a start date of January 1 1900 rather than
     * leaving the field null.
     */
    public static final String CFG_STARTDATE                        = "AUTOEMAIL_STARTDATE_O4";
    public static final String CFG_ORDER_ACKNOWLEDGED               = "AUTOEMAIL_ORDER_ACKNOWLEDGED"; 
    /**
     * Read into bLineLevelAcknowledgements, defaulting to false when the key is absent.
     */
    public static final String CFG_LINELEVELACK                     = "AUTOEMAIL_LINELEVELACK"; 

    /*
     * Attachment tags
     */
    public static final String CFG_LOGO                             = "AUTOEMAIL_LOGO";
    /**
     * Used by hasFooterLogo as the specialization name of a territory attachment, not as a tag
     * with a Y value.
     */
    public static final String CFG_FOOTER_LOGO                      = "AUTOEMAIL_FOOTER_LOGO";
    /**
     * Specialization name of the territory attachment whose bytes getSignature turns into HTML
     * text.
     */
    public static final String CFG_SIGNATURE                        = "AUTOEMAIL_SIGNATURE";
    /**
     * PO attachment tag; an order counts as disabled only when the tag value is exactly "Y", both
     * in isOrderDisabled and in the getAllDisabledOrders query.
     */
    public static final String CFG_DISABLE_ORDER                    = "AUTOEMAIL_DISABLE_ORDER";
    /**
     * Territory attachment tag read through getAttachmentTag by isWorkgroupDisabled; again only
     * the exact value "Y" disables.
     */
    public static final String CFG_DISABLE_WORKGROUP                = "AUTOEMAIL_DISABLE_WORKGROUP";
    public static final String CFG_DISABLE_CUSTOMER                 = "AUTOEMAIL_DISABLE_CUSTOMER";
    public static final String CFG_DISABLE_MANUFACTURER             = "AUTOEMAIL_DISABLE_MANUFACTURER";


    /*
     * Global preference keys
     */
    public static final String CFG_BATCH_JOB                        = "AUTOEMAIL_BATCH_JOB_O4";
    /**
     * Defaults to false when the preference is missing.
     */
    public static final String CFG_IGNORE_RESELL                    = "AUTOEMAIL_IGNORE_RESELL_O4";
    public static final String CFG_ORDER_DISABLED                   = "AUTOEMAIL_ORDER_DISABLED";
    public static final String CFG_AUTO_CONTACT                     = "AUTOEMAIL_AUTO_CONTACT";
    public static final String CFG_AUTO_CONTACT_TYPE                = "AUTOEMAIL_AUTO_CONTACT_TYPE";
    public static final String CFG_SEND_FROM_USER                   = "SEND_FROM_USER";

    /**
     * Unlike the other boolean keys, this one defaults to true, so a system with no stored value
     * runs in test mode.
     */
    public  static final String CFG_TEST_MODE                       = "AUTOEMAIL_TEST_MODE_O4";
    public  static final String CFG_TEST_EMAIL                      = "AUTOEMAIL_TEST_EMAIL_O4";
    /**
     * The stored URL is given a trailing slash by the constructor, and the path part after the
     * host is kept as the relative URL.
     */
    public  static final String CFG_WEBPORTAL_URL                   = "AUTOEMAIL_WEBPORTAL_UR_O4";
    public  static final String CFG_WEBPORTAL_TEXT                  = "AUTOEMAIL_WEBPORTAL_TEXT_O4";
    public  static final String CFG_HAS_WEBPORTAL                   = "AUTOEMAIL_HAS_WEBPORTAL_O4";

    public  static final String CFG_SHOW_LINENOTES                   = "AUTOEMAIL_SHOW_LINENOTES";
    public  static final String CFG_PRIMARY_COLOR                    = "AUTOEMAIL_PRIMARY_COLOR_O4";
    public  static final String CFG_SECONDARY_COLOR                  = "AUTOEMAIL_SECONDARY_COLOR_O4";


    // configuration values
    private Date                dtRunDate;
    /**
     * Never null after a normal construction: either the parsed stored date or January 1 1900.
     */
    private Date                dtStartDate;
    /**
     * Raw stored run-time text, or "-1" when the stored value gave no date; updateRunDate does not
     * change it.
     */
    private String              strRunTime;
    private String              strWebPortalUrl;
    private String              strWebPortalName;
    private boolean             bHasWebPortal;    
    private boolean             bLineLevelAcknowledgements;    

    /**
     * Stays null when no portal URL is configured.
     */
    private String              strRelativeUrl;

    private boolean             bShowLineNotes;

    private boolean             bBatchJobOn;
    private String              strAutoContact;
    private String              strAutoContactType;
    private String              strSendFromUser;
    
    private boolean             bTestMode;
    private String              strTestEmailAddress;
    
    private boolean             bDebug;
    private boolean             bIgnoreResell;
    private String              strPrimaryColor, strSecondaryColor;

    /**
     * Captured at construction and used by most setters and by updateStartDate; updateRunDate and
     * the lookup methods use the context they are passed instead.
     */
    UserContext           context;
    
    /**
     * These four lists are null until the matching getAll method is first called, and then hold
     * that first result.
     */
    private ArrayList<CHSC_TERRITORY> alWorkgroups;
    private ArrayList<CHSC_DISTRIBUTORS> alCustomers;
    private ArrayList<CHSC_MANUFACTURERS> alManufacturers;
    private ArrayList<CHSC_PO> alDisabledOrders;


    /**
     * Constructor
     * @param context UserContext
     */
    public EmailConfiguration(final UserContext context)
    {
        // Every read below sits in one try block, so an exception stops the remaining reads and
        // leaves their fields at Java defaults; for example, a failure on the first read leaves
        // bTestMode false, not the true default used below.
        this.context = context;
        try
        {
            this.strRunTime = context.getGlobalPreferences(null).get(CFG_RUN_TIME, "");
            // The null check further down covers a stored run time that parses to null, including
            // the first run when the preference is empty.
            this.dtRunDate = Styles.getInstance().DParse(this.strRunTime);
            
            String strStart = context.getGlobalPreferences(null).get(CFG_STARTDATE, "");
            // Starts from the current moment so the fallback branch only has to overwrite the
            // year, month and day.
            this.dtStartDate = new Date();
            if (!StringExtras.isBlankNULL(strStart))
                this.dtStartDate = Styles.getInstance().DParse(strStart);
            else
            {
                // Date.setYear takes the year minus 1900, so 0 means 1900; with month 0 (January)
                // and day 1 this gives January 1 1900, keeping today's time of day.
                this.dtStartDate.setYear(0);
                this.dtStartDate.setMonth(0);
                this.dtStartDate.setDate(1);
            }
            if (this.dtRunDate == null) 
            {
                // if the run-date has not been previously set (first time ever) then set the default run date/time to 60 days ago.
                Calendar cal = Calendar.getInstance();
                // Moves the current moment back 60 days; run on March 31 this gives January 31 at
                // the same time.
                cal.add(Calendar.DATE, -60);
                this.dtRunDate = cal.getTime();
                // Marks that the run date was defaulted, so getRunTime returns "-1" rather than
                // the stored text.
                this.strRunTime = "-1";
            }

            this.bBatchJobOn = context.getGlobalPreferences(null).get(CFG_BATCH_JOB, false);
            this.strWebPortalUrl = context.getGlobalPreferences(null).get(CFG_WEBPORTAL_URL, "");
            this.strWebPortalName = context.getGlobalPreferences(null).get(CFG_WEBPORTAL_TEXT, "");
            this.bHasWebPortal = context.getGlobalPreferences(null).get(CFG_HAS_WEBPORTAL, false);
            this.bLineLevelAcknowledgements = context.getGlobalPreferences(null).get(CFG_LINELEVELACK, false);
            
            if (!StringExtras.isBlankNULL(this.strWebPortalUrl))
            {
                // Adding the slash first guarantees the string has at least one "/" after the
                // scheme is stripped, so indexOf below never returns -1.
                if (!this.strWebPortalUrl.endsWith("/"))
                    this.strWebPortalUrl += "/";
                this.strRelativeUrl = this.strWebPortalUrl.replace("http://", "").replace("https://", "");
                this.strRelativeUrl = this.strRelativeUrl.substring(this.strRelativeUrl.indexOf("/"));
            }
            
            this.bShowLineNotes = context.getGlobalPreferences(null).get(CFG_SHOW_LINENOTES, false);

            // A missing key means test mode is on.
            this.bTestMode = context.getGlobalPreferences(null).get(CFG_TEST_MODE, true);
            this.bIgnoreResell = context.getGlobalPreferences(null).get(CFG_IGNORE_RESELL, false);
            this.strTestEmailAddress = context.getGlobalPreferences(null).get(CFG_TEST_EMAIL, "");
            
            this.strAutoContact = context.getGlobalPreferences(null).get(CFG_AUTO_CONTACT, "");
            this.strAutoContactType = context.getGlobalPreferences(null).get(CFG_AUTO_CONTACT_TYPE, "");
            this.strSendFromUser = context.getGlobalPreferences(null).get(CFG_SEND_FROM_USER, "");
            
            this.strPrimaryColor = context.getGlobalPreferences(null).get(CFG_PRIMARY_COLOR, "");
            this.strSecondaryColor = context.getGlobalPreferences(null).get(CFG_SECONDARY_COLOR, "");

        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }

    
    /**
     * Updates the global preferences with the given date for CFG_RUN_TIME
     */
    public void updateRunDate(UserContext context, final Date dtLastRan)
    {
        // Sets the cached date before persisting, so getRunDate returns the new value even when
        // writing or committing fails. The date is stored as text from Styles.DFormat, the same
        // formatter whose DParse reads it back in the constructor.
        try
        {
            /* Obtain and format an instance of the date */
            this.dtRunDate = dtLastRan;
            context.getGlobalPreferences(null).set(CFG_RUN_TIME, Styles.getInstance().DFormat(dtLastRan));
            
            // attempt to update the config
            context.commit();
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }


    /**
     * Returns the parsed stored date, the 60-day fallback, or the last value given to
     * updateRunDate.
     */
    public Date getRunDate()
    {
        return this.dtRunDate;
    }

    public String getRunTime()
    {
        return this.strRunTime;
    }

    
    public Date getStartDate()
    {
        return this.dtStartDate;
    }
    
    /**
     * Like updateRunDate, this persists with DFormat and commits, but it goes through the context
     * held from construction.
     */
    public void updateStartDate(final Date dtStart)
    {
        try
        {
            this.dtStartDate = dtStart;
            context.getGlobalPreferences(null).set(CFG_STARTDATE, Styles.getInstance().DFormat(dtStart));
            
            // attempt to update the config
            context.commit();
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    
    public String getWebPortalUrl()
    {
        return this.strWebPortalUrl;
    }
    /**
     * Writes the raw string without adding the trailing slash and without a commit. It does not
     * change strWebPortalUrl or strRelativeUrl here, so the new value is normalized and seen only
     * by a later instance. The other setters below follow the same pattern except where noted.
     */
    public void setWebPortalUrl(final String strUrl)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_WEBPORTAL_URL, strUrl);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    public String getWebPortalName()
    {
        return this.strWebPortalName;
    }
    public void setWebPortalName(final String strName)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_WEBPORTAL_TEXT, strName);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    /**
     * Reflects the value read at construction; setHasWebPortal does not change it.
     */
    public boolean hasWebPortal()
    {
        return this.bHasWebPortal;
    }
    public void setHasWebPortal(final boolean bHasPortal)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_HAS_WEBPORTAL, bHasPortal);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }

    
    public boolean useLineLevelAcknowledgements()
    {
        return bLineLevelAcknowledgements;
    }

    public void setUseLineLevelAcknowledgements(boolean bUseLineLevelAck)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_LINELEVELACK, bUseLineLevelAck);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }


    /**
     * Path part of the portal URL, such as "/portal/", or null when no URL was configured.
     */
    public String getRelativeUrl()
    {
        return this.strRelativeUrl;
    }
    
    
    public boolean isTestMode()
    {
        return this.bTestMode;
    }
    
    /**
     * The cached bTestMode stays as read at construction.
     */
    public void setIsTestMode(final boolean bTestModeOn)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_TEST_MODE, bTestModeOn);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    
    public boolean isBatchJobOn()
    {
        return this.bBatchJobOn;
    }
    
    /**
     * Unlike the other setters, this also updates the cached flag, and only once the preference
     * write has not thrown.
     */
    public void setIsBatchJobOn(final boolean bBatchJobEnabled)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_BATCH_JOB, bBatchJobEnabled);
            this.bBatchJobOn = bBatchJobEnabled;
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }

    public boolean isIgnoreResell()
    {
        return this.bIgnoreResell;
    }
    
    /**
     * The cached bIgnoreResell keeps its constructor value.
     */
    public void setIsIgnoreResell(final boolean bIgnoreResellOn)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_IGNORE_RESELL, bIgnoreResellOn);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    public boolean shouldShowLineNotes()
    {
        return this.bShowLineNotes;
    }
    
    public void setShouldShowLineNotes(final boolean bShowNotes)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_SHOW_LINENOTES, bShowNotes);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }

    public String getTestEmailAddress()
    {
        return this.strTestEmailAddress;
    }
    
    /**
     * The cached address is not changed by this call.
     */
    public void setTestEmailAddress(final String strEmail)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_TEST_EMAIL, strEmail);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }

    public String getAutoContact()
    {
        return this.strAutoContact;
    }
    
    public void setAutoContact(final String strContact)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_AUTO_CONTACT, strContact);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    public String getAutoContactType()
    {
        return this.strAutoContactType;
    }
    
    public void setAutoContactType(final String strContactType)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_AUTO_CONTACT_TYPE, strContactType);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    /**
     * An auto contact needs both a contact and a contact type; for example, a contact with a blank
     * type gives false.
     */
    public boolean hasAutoContact()
    {
        if (!NString.blank(this.strAutoContact) && !NString.blank(this.strAutoContactType))
            return true;
        return false;
    }
    
    public String getSendFromUser()
    {
        return this.strSendFromUser;
    }
    
    public void setSendFromUser(final String strContact)
    {
        try
        {
            context.getGlobalPreferences(null).set(CFG_SEND_FROM_USER, strContact);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    /**
     * True only when the send-from value read at construction is non-blank.
     */
    public boolean hasSendFromUser()
    {
        if (!NString.blank(this.strSendFromUser))
            return true;
        return false;
    }
    


    // these functions are intended to look up stored values for customer/order/mft records
    private CHSC_PO getOrder(UserContext context, final String strDBID, final int nPOID)
    {
        CHSC_PO order = null;
        try
        {
            order = CHSC_PO_Factory.getInstance().getPO(context, strDBID, nPOID);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
        return order;
    }
    private CHSC_TERRITORY getTerritory(UserContext context, final String strTRTY)
    {
        CHSC_TERRITORY trty = null;
        try
        {
            trty = CHSC_TERRITORY.getTerritory(context, strTRTY);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
        return trty;
    }
    private CHSC_DISTRIBUTORS getCustomer(UserContext context, final String strDist)
    {
        CHSC_DISTRIBUTORS customer = null;
        try
        {
            customer = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(context, strDist);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
        return customer;
    }

    private CHSC_MANUFACTURERS getManufacturer(UserContext context, final String strMfg)
    {
        CHSC_MANUFACTURERS manufacturer = null;
        try
        {
            manufacturer = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strMfg);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
        return manufacturer;
    }


    /**
     * Requires both an existing territory and a logo attachment of more than 10 bytes; a 10-byte
     * attachment gives false and an 11-byte one true. Any exception while reading the attachment
     * is logged and yields false.
     */
    public boolean hasFooterLogo(UserContext context, String strTRTY)
    {
        CHSC_TERRITORY trty = getTerritory(context, strTRTY);
        if (trty != null)
        {
            try
            {
                CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getSpecializationAttachment(context, strTRTY, 
                                                                                                        CFG_FOOTER_LOGO);
                if (att == null || att.getAttachment() == null || att.getAttachment().length <= 10)
                    return false;
                else
                    return true;
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return false;
    }
    

    /**
     * The order is loaded first only to confirm it exists; the tag is then read separately by
     * database id and PO id. The comparison is case-sensitive, so "y" or "Yes" leave the order
     * enabled.
     */
    public boolean isOrderDisabled(UserContext context, final String strDBID, final int nPOID)
    {
        CHSC_PO po = getOrder(context, strDBID, nPOID);
        if (po != null)
        {
            try
            {
                CHSC_PO_ATTACHMENTS att = CHSC_PO_ATTACHMENTS.getTagAttachment(context, strDBID, nPOID, CFG_DISABLE_ORDER);
                if (att == null || att.getTagValue() == null || !att.getTagValue().equals("Y"))
                    return false;
                else
                    return true;
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return false;
    }

    
    /**
     * Same rule as isOrderDisabled: a missing territory, missing tag or any value other than "Y"
     * means not disabled.
     */
    public boolean isWorkgroupDisabled(UserContext context, final String strTRTY)
    {
        CHSC_TERRITORY trty = getTerritory(context, strTRTY);
        if (trty != null)
        {
            try
            {
                CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getAttachmentTag(context, strTRTY, CFG_DISABLE_WORKGROUP);
                if (att == null || att.getTagValue() == null || !att.getTagValue().equals("Y"))
                    return false;
                else
                    return true;
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return false;
    }


    /**
     * Missing distributor, missing tag, a failed lookup or a value other than "Y" all give false.
     */
    public boolean isCustomerDisabled(UserContext context, final String strDist)
    {
        CHSC_DISTRIBUTORS dist = getCustomer(context, strDist);
        if (dist != null)
        {
            try
            {
                CHSC_DISTRIBUTOR_ATTACHMENTS att = CHSC_DISTRIBUTOR_ATTACHMENTS.getTagAttachment(context, strDist, CFG_DISABLE_CUSTOMER);
                if (att == null || att.getTagValue() == null || !att.getTagValue().equals("Y"))
                    return false;
                else
                    return true;
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return false;
    }


    /**
     * Same "Y" rule, applied to the manufacturer attachment tagged CFG_DISABLE_MANUFACTURER.
     */
    public boolean isManufacturerDisabled(UserContext context, final String strMfg)
    {
        CHSC_MANUFACTURERS mfg = getManufacturer(context, strMfg);
        if (mfg != null)
        {
            try
            {
                CHSC_MANUFACTURER_ATTACHMENTS att = CHSC_MANUFACTURER_ATTACHMENTS.getTagAttachment(context, strMfg, CFG_DISABLE_MANUFACTURER);
                if (att == null || att.getTagValue() == null || !att.getTagValue().equals("Y"))
                    return false;
                else
                    return true;
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown manufacturer; isNonShipping is called outside any try block
     * here.
     */
    public boolean isManufacturerNonShipping(UserContext context, final String strMfg)
    {
        CHSC_MANUFACTURERS mfg = getManufacturer(context, strMfg);
        if (mfg != null)
        {
            return mfg.isNonShipping();
        }
        return false;
    }
    
    
    /**
     * This and the next three methods return the territory field as given, or "" when the
     * territory cannot be loaded.
     */
    public String getCompanyName(UserContext context, final String strTRTY)
    {
        CHSC_TERRITORY trty = getTerritory(context, strTRTY);
        if (trty != null)
            return trty.getMailName();

        return "";
    }



    public String getDefaultPhone(UserContext context, final String strTRTY)
    {
        CHSC_TERRITORY trty = getTerritory(context, strTRTY);
        if (trty != null)
            return trty.getPhoneNumber();

        return "";
    }


    public String getDefaultEmail(UserContext context, final String strTRTY)
    {
        CHSC_TERRITORY trty = getTerritory(context, strTRTY);
        if (trty != null)
            return trty.getEMail();

        return "";
    }


    public String getCompanyWebsite(UserContext context, final String strTRTY)
    {
        CHSC_TERRITORY trty = getTerritory(context, strTRTY);
        if (trty != null)
            return trty.getWWW();

        return "";
    }
    

    /**
     * Reads the attachment without first confirming the territory exists. The bytes are decoded
     * with the platform default charset and each "\n" becomes "<br/>"; for example,
     * "Regards\nSales Team" becomes "Regards<br/>Sales Team".
     */
    public String getSignature(UserContext context, final String strTRTY)
    {
        try
        {
            CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getSpecializationAttachment(context, strTRTY, CFG_SIGNATURE);
            if (att == null || att.getAttachment() == null)
                return "";
            else
                return (new String(att.getAttachment())).replace("\n", "<br/>");
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
        return "";
    }
    
    
    
    public String getAddress(UserContext context, final String strTRTY)
    {
        String strAddr = "";
        CHSC_TERRITORY trty = getTerritory(context, strTRTY);
        if (trty != null)
        {
            if (!NString.blank(trty.getMailLine1()))
                strAddr = strAddr + trty.getMailLine1() + "<br/>";
            if (!NString.blank(trty.getMailLine2()))
                strAddr = strAddr + trty.getMailLine2() + "<br/>";
            if (!NString.blank(trty.getMailCity()))
                strAddr = strAddr + trty.getMailCity() + " " + trty.getMailState() + " " + trty.getMailZip() + "<br/>"; 
            if (!NString.blank(trty.getPhoneNumber()))
                strAddr = strAddr + "Ph: " + trty.getPhoneNumber() + "<br/>"; 
            if (!NString.blank(trty.getFAXNumber()))
                strAddr = strAddr + "Fax: " + trty.getFAXNumber() + "<br/>"; 
        }
        return strAddr; 
    }
    
    /**
     * Normalizes a color to a leading "#": "ff0000" becomes "#ff0000", "#ff0000" stays the same,
     * and null or anything shorter than 6 characters, such as "#fff", becomes "#000000".
     */
    private String checkColor(String strColor)
    {
        if (strColor == null || strColor.length() < 6)
            strColor = "#000000";
        if (!strColor.startsWith("#"))
            strColor = "#" + strColor;
        return strColor;
    }

    // accessors for color
    public String getPrimaryColor()
    {
        // The cached raw value is normalized on every read, so a blank preference comes back as
        // "#000000".
        return checkColor(this.strPrimaryColor);
    }
    public String getSecondaryColor()
    {
        return checkColor(this.strSecondaryColor);
    }
    /**
     * Normalizes before storing, so the preference never holds a value without "#"; the cached
     * color field is not updated.
     */
    public void setPrimaryColor(final String strPrimary)
    {
        String strColor = checkColor(strPrimary);
        try
        {
            context.getGlobalPreferences(null).set(CFG_PRIMARY_COLOR, strColor);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    public void setSecondaryColor(final String strSecondary)
    {
        String strColor = checkColor(strSecondary);
        try
        {
            context.getGlobalPreferences(null).set(CFG_SECONDARY_COLOR, strColor);
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
    }
    
    /**
     * The first call loads every territory row. Later calls return the same list object and ignore
     * their context argument. Because the field is set before loading, a failed load leaves an
     * empty list that this instance never retries, and changes a caller makes to the returned list
     * change the cache.
     */
    public ArrayList<CHSC_TERRITORY> getAllWorkgroups(UserContext context)
    {
        if (this.alWorkgroups == null)
        {
            this.alWorkgroups = new ArrayList<CHSC_TERRITORY>();
            try
            {
                CHSC_TERRITORY[] trty = CHSC_TERRITORY.getAllRows(context);
                if (trty != null)
                {
                    for (CHSC_TERRITORY tr : trty)
                    {
                        this.alWorkgroups.add(tr);
                    }
                }
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return this.alWorkgroups;
    }
    
    
    /**
     * Same lazy, load-once caching as getAllWorkgroups, filled from the distributor factory.
     */
    public ArrayList<CHSC_DISTRIBUTORS> getAllCustomers(UserContext context)
    {
        if (this.alCustomers == null)
        {
            this.alCustomers = new ArrayList<CHSC_DISTRIBUTORS>(); 
            try
            {
                CHSC_DISTRIBUTORS[] dists = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributors(context, null, -1);
                if (dists != null)
                {
                    for (CHSC_DISTRIBUTORS dist : dists)
                    {
                        this.alCustomers.add(dist);
                    }
                }
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return this.alCustomers;
    }
    
    
    /**
     * Same lazy, load-once caching, filled from the manufacturer factory.
     */
    public ArrayList<CHSC_MANUFACTURERS> getAllManufacturers(UserContext context)
    {
        if (this.alManufacturers == null)
        {
            this.alManufacturers = new ArrayList<CHSC_MANUFACTURERS>(); 
            try
            {
                CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturers(context, false);
                if (mfgs != null)
                {
                    for (CHSC_MANUFACTURERS mfg : mfgs)
                    {
                        this.alManufacturers.add(mfg);
                    }
                }
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return this.alManufacturers;
    }
    
    
    /**
     * Loads orders carrying the CFG_DISABLE_ORDER tag with value "Y", the same test
     * isOrderDisabled applies to a single order, and then caches them the same way as the other
     * lists.
     */
    public ArrayList<CHSC_PO> getAllDisabledOrders(UserContext context)
    {
        if (this.alDisabledOrders == null)
        {
            this.alDisabledOrders = new ArrayList<CHSC_PO>(); 
            try
            {
                CHSC_PO[] orders = CHSC_PO_Factory.getInstance().getOrdersWithTag(context, CFG_DISABLE_ORDER, "Y");
                if (orders != null)
                {
                    for (CHSC_PO order : orders)
                    {
                        this.alDisabledOrders.add(order);
                    }
                }
            }
            catch (Exception ex)
            {
                Debug.getInstance().log(ex);
            }
        }
        return this.alDisabledOrders;
    }
    
    
}
