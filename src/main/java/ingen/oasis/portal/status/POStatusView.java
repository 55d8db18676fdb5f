/*
 * Shows the status of one purchase order in the portal. init must run after setContext and setURI.
 * It turns the URI into a PO record, decides whether estimated dates are shown, adds the PO to the
 * inherited status data, records the PO in session preferences and caches its items. The page then
 * reads through getValue, getEntry, getAddresses and getOrderStatusString, which build display
 * text from those items and the status data's addresses. actionPerformed handles the "Quote View"
 * button by sending the user to the parent quote's project view.
 */
package ingen.oasis.portal.status;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.objects.URICreator;
import ingen.oasis.interapp.objects.URIToObject;
import ingen.oasis.orders.TransactionSet;
import ingen.oasis.orders.TransactionSet_Factory;
import ingen.oasis.orders.reports.status.Address;
import ingen.oasis.orders.reports.status.Data;
import ingen.oasis.orders.reports.status.Item;
import ingen.oasis.quotes2.data.QUOTE_Factory;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACT_ATTACHMENTS;
import istad.chs.data._CHSC_QUOTE;
import istad.chs.orders.CHSC_PO;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.ArrayList;

import norian.util.Debug;
import norian.util.NString;

/**
 * This is the model for the single PO status view where PO 
 * details are in a table, and then modules for addresses on the right,
 * search on the left and items in the center.
 * @see StatusView.java and view StatusSearch.java for related modules
 */
public class POStatusView extends StatusView implements IControlData, ActionListener {
    
    /**
     * Session context, kept here and in the superclass by setContext; init and getValue use it for
     * every lookup.
     */
    UserContext context;
    /**
     * Colon-separated page URI set by setURI; init uses only its second and third parts, the PO's
     * database id and PO id.
     */
    String strURI;
    String strPONumber;
    int nPOID;
    String strDBID;
    /**
     * The loaded PO, or null when init could not resolve the URI to a CHSC_PO; hasPO and getEntry
     * test it.
     */
    CHSC_PO po;
    TransactionSet set;
    /**
     * Whether estimated ship dates appear; set in init and read by getOrderStatusString and
     * hideEstOnSite.
     */
    Boolean bShowEst;
    
    
    /**
     * Items cached by getItems; getValue builds the table model from this list and indexes it by
     * row for tracking URLs.
     */
    ArrayList<Item> alItems;
    
    

    public POStatusView() {
    }
    
    /**
     * 
     * @return whether a PO was loaded
     */
    public boolean hasPO() {
        return po != null;
    }
    
    /**
     * 
     * @return Entry object containing the PO information
     * @throws SQLException 
     */
    public Entry getEntry() throws SQLException {
        // Returns null when no PO was loaded; otherwise builds a new Entry on each call and fills
        // in the PO's transaction set.
        Entry e = null;
        
        if (po != null) {
            //get the PO information
            e = new Entry(context,po);
            e.populatePOTransactionSet();
        }
        return e;
    }
    
    /**
     * 
     * @return Data structure containing the POs
     */
    public Data getData() {
        return data;
    }
    
    /**
     * 
     * @return The addressess for a PO
     */
    public ArrayList<Address> getAddresses() {
        // Null when the inherited data is not set.
        if (data != null) {
            return data.getAddresses();
        }
        return null;
    }
    
    /**
     * 
     * @param item
     *      PO item
     * @return String Factory part number or catalog number
     */
    public String getPart(Item item) {
        String part;
        // Prefers the factory item number; a blank factory item falls back to the catalog number,
        // e.g. factory "" and catalog "C-10" gives "C-10".
        if (!NString.blank(item.getFactoryItem())) {
            part = item.getFactoryItem();
        }
        else {
            part = item.getCatalogNumber();
        }
        return part;
    }
    
    /**
     * 
     * @return The list of items on a PO
     * @throws Exception 
     */
    @Override
    public ArrayList<Item> getItems() throws Exception {
        // Stores the superclass result so later getValue calls by row index see the same list that
        // was returned here.
        alItems = super.getItems();
        return alItems;
    }

    @Override
    public void setFrameInstance(int nFrameInstance) {
        // Only delegates; init appends nFrameInstance to the session preference names, e.g. frame
        // 2 gives "POStatusDetail2".
        super.setFrameInstance(nFrameInstance);
    }

    /**
     * Adds the PO to the status data
     */
    void loadItems() {
        // Failures are logged and swallowed, so init goes on to save session preferences even when
        // the PO was not added.
        try {
            data.addOrder(po);
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
    }
    
    public void init() {
        // Any exception, including a URI with fewer than three colon-separated parts, is logged
        // and ends init early, leaving the later fields unset.
        try {
            //break up the string
            String[] strsURI = NString.splitByColon(strURI);
            //rebuild the PO URI from its DBID and ID parts only
            String strURIforDBO = "po:" + strsURI[1] + ":" + strsURI[2];
            
            //Get PO from string
            URIToObject uto = new URIToObject(strURIforDBO);
            // The rebuilt URI keeps only the DBID and ID, e.g. "PortalOrderStatusPOView:DB1:42"
            // becomes "po:DB1:42". Only a CHSC_PO result is kept; anything else leaves po null.
            DBObject dbo = uto.getFirstTransactionDBO(context);
            if (dbo instanceof CHSC_PO){
                po = (CHSC_PO)dbo;
            }
            
            // The global preference WEB_SHOW_EST_DATES defaults to "Y", and any other value hides
            // estimates. The contact check below can only turn them off, never back on.
            bShowEst = NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_EST_DATES", "Y"),"Y");

            //get the actual PO number of the PO the user is looking at
            strPONumber = po.getPONumber();
            // POID and DBID are kept for the session preferences saved below.
            nPOID = po.getPOID();
            strDBID = po.getDBID();
            //get the info and addresses for a particular PO
            set = TransactionSet_Factory.getInstance().getTransactionSetForPO(
                    null, 
                    context, 
                    po);
            
            // A contact whose SHOW_EST tag is exactly "N" has estimates hidden even when the
            // global preference allows them.
            if (context.getContact() != null) {
                CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, context.getContact().getDBID(), context.getContact().getContactID(), "SHOW_EST");    
                if (att != null && att.getTagValue() != null && att.getTagValue().equals("N")) {
                    bShowEst = false;
                }
            }

            // initData runs before loadItems, which adds the PO to the inherited data, and before
            // getItems at the end.
            initData(context);
            
            //get the info and addresses for the items in a PO
            loadItems();
            
            //update the session Preferences
            context.getSessionPreferences("POStatusDetail" + nFrameInstance).set("POID", nPOID);
            // These values are stored under a key per frame instance, so two frames showing
            // different POs keep separate POID, PODBID and View values.
            context.getSessionPreferences("POStatusDetail" + nFrameInstance).set("PODBID", strDBID);
            context.getSessionPreferences("POStatusDetail" + nFrameInstance).set("View", "PO");
            
            // Called last so alItems holds the loaded PO's items before the page asks getValue for
            // the table model.
            this.getItems();
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
    }
    
    /**
     * When a button is clicked
     * @param e 
     */
    public void actionPerformed(ingen.oasis.core.awi.event.ActionEvent e) {
        if (e != null && e.getActionCommand() != null) {
            // Only "Quote View" is handled; other commands do nothing.
            switch (e.getActionCommand()) {
                //If the quote view button is clicked, send the user to the project view page
                case "Quote View":
                    try {
                        // The PO's parent DBID and ID identify its quote, and the next page
                        // becomes e.g. "PortalOrderStatusProjectView:DB1:7", the form
                        // ProjectStatusView.init parses. A failed lookup is logged and the page is
                        // left unchanged.
                        _CHSC_QUOTE quote = 
                                QUOTE_Factory.getInstance().getQuote(
                                        context, 
                                        po.getParentDBID(), 
                                        po.getParentID());
                        String strProjectDBID = quote.getDBID();
                        int nProjectID = quote.getQuoteID();
                        String strNextPage = 
                                "PortalOrderStatusProjectView:" + 
                                    strProjectDBID + ":" + 
                                    nProjectID;
                        e.getEnvironment().setNextPage(strNextPage);
                    } catch (Exception ex) {
                        Debug.getInstance().log(ex);
                    }
                    break;
            }
        }
    }

    /**
     * 
     * @param item
     *      PO item
     * @return The after purchase status an item (shipped, unshipped)
     */
    public String getOrderStatusString(Item item) {      
        // Ship codes other than EST, SCHED and ACT return this initial text unchanged.
        String status = "this is where the shipping information is going to go with lots of details";     
        switch (item.getShipCode()) {
            case "EST":
                // With a scheduled quantity of 5 and estimates shown, the text reads "Acknowledged
                // 5 estimated for <date> SO: 123". The SO part is added only when the SO number is
                // not blank. Without a quantity the text is just "Acknowledged".
                if (item.getScheduledQuantity() != null) {
                    status = "Acknowledged " + item.getScheduledQuantity();
                    if (bShowEst) {
                        status += " estimated for " + getDateString(item.getEstimatedShip());
                    }
                    if (!NString.blank(item.getSONumber())) {
                        status += " SO: " + item.getSONumber();
                    }
                }
                else {
                    status = "Acknowledged";
                }
                break;
            case "SCHED":
                status = "Scheduled " + item.getScheduledQuantity() + " on "+getDateString(item.getScheduledDate());
                // The warehouse name is preferred and a blank name falls back to the warehouse id;
                // if both are blank, no "from" part is added.
                if (!NString.blank(item.getMFGWarehouse())) {
                    status += " from " + item.getMFGWarehouse();
                }
                else if (!NString.blank(item.getMFGWHSEID())) {
                    status += " from " + item.getMFGWHSEID();
                }
                status += " to " + item.getAddressCode();
                // Appends the city and state of the first address whose code matches the item's,
                // e.g. "to A1-Springfield, IL". The loop stops at that first match even when its
                // city is blank, and no match adds nothing.
                for (Address address:getAddresses()) {
                    if (!NString.equals(address.getAddressCode(), item.getAddressCode())) {
                        continue;
                    }
                    if (!NString.blank(address.getCity())) {
                        status += "-" + address.getCity()+ ", " + address.getState();
                    }
                    break;
                }
                // Unlike EST, this case appends the SO number even when it is blank.
                status += " SO: " + item.getSONumber();
                break;
            case "ACT":
                // Same layout as SCHED but with shipped quantity and date plus carrier and
                // tracking, e.g. "Shipped 5 on <date> from WH1 on Carrier T123 to A1-Springfield,
                // IL SO: 123".
                status = "Shipped " + item.getShippedQuantity() + " on " + getDateString(item.getShippedDate());
                if (!NString.blank(item.getMFGWarehouse())) {
                    status += " from " + item.getMFGWarehouse();
                }        
                else if (!NString.blank(item.getMFGWHSEID())) {
                    status += " from " + item.getMFGWHSEID();
                }
                status += " on "+item.getCarrierName() + " "+item.getTracking();
                status += " to " + item.getAddressCode();
                for (Address address:getAddresses()) {
                    if (!NString.equals(address.getAddressCode(), item.getAddressCode())) {
                        continue;
                    }
                    if (!NString.blank(address.getCity())) {
                        status += "-" + address.getCity()+ ", " + address.getState();
                    }
                    break;
                }
                status += " SO: " + item.getSONumber();
                break;
        }
        return status;
    }

    /**
     * Sets the context for the session
     * @param context the context to set
     */
    
    @Override
    public void setContext(UserContext context) {
        // Keeps a local copy for getContext and this class's lookups and passes it on to the
        // superclass.
        this.context = context;
        super.setContext(context);
    }

    /**
     * Gets the current context for the session
     * @return the context
     */
    
    @Override
    public UserContext getContext() {
        return context;
    }

    /**
     * Accessor for the URI (unique identifier)
     * @param uri the uri to set
     * @throws Exception
     */
    @Override
    public void setURI(String uri) throws Exception {
        // Only stored; init parses it, so setURI must be called before init.
        this.strURI = uri;
    }

    /**
     * Accessor for getting the URI (unique identifier)
     * @return the uri
     */
    @Override
    public String getURI() {
        return strURI;
    }

    @Override
    public Object getValue(String key, int nRow) {
        // Unknown keys return null, and any exception is logged and also yields null.
        Object value = null;
        try {
            if (NString.equals(key, "tablemodel")) {
                value = new StatusTableModel(context, alItems);
            }
            else if (NString.equals(key, "Tracking URL")) {
                Item item = alItems.get(nRow);
                String strURL = item.getTrackingURL();
                if (!strURL.startsWith("http")) {
                    strURL = "http://"+strURL;
                }
                value = strURL;
            }
            else if(NString.equals(key, "quoteViewUri")) {
                // Builds the same project view page id as the "Quote View" action, without
                // navigating.
                _CHSC_QUOTE quote = 
                        QUOTE_Factory.getInstance().getQuote(
                                context, 
                                po.getParentDBID(), 
                                po.getParentID());
                String strProjectDBID = quote.getDBID();
                int nProjectID = quote.getQuoteID();
                value = "PortalOrderStatusProjectView:" + strProjectDBID + ":" + nProjectID;
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return value;
    }

    @Override
    public void setValue(String key, int nRow, Object value) {
        // Values are read-only through this control data; every setValue call throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    public boolean hideEstOnSite() throws Exception {        
        // Inverse of bShowEst as settled by init.
        return !bShowEst;
    }

    public String getPrintPDFURL() throws Exception {
       // The print URL is built from the PO's URI and a file name made from its PO number, e.g. PO
       // "12345" gives "12345.pdf"; getPrintExcelURL does the same with ".xlsx".
       URICreator urc = new URICreator(po);
       return getPrintURL(urc.getURI(),po.getPONumber() + ".pdf");
    }

    public String getPrintExcelURL() throws Exception {
       URICreator urc = new URICreator(po);
       return getPrintURL(urc.getURI(),po.getPONumber() + ".xlsx");    
    }
}
