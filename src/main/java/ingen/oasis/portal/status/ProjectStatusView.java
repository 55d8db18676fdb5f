/*
 * Shows the status of one project, meaning a quote and the orders under it. init parses the quote
 * DBID and ID from the URI and loads a read-only quote transaction set. It then decides whether
 * estimated dates are shown, adds the project's orders to the inherited status data, records the
 * quote in session preferences and caches the items. The page reads getValue, getEntry and
 * getOrderStatusString, which format items against the status data's addresses. The print URLs are
 * named after the quote number.
 */
package ingen.oasis.portal.status;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.objects.URICreator;
import ingen.oasis.interapp.quotes.IQuoteTransactionSet;
import ingen.oasis.orders.reports.status.Address;
import ingen.oasis.orders.reports.status.Item;
import ingen.oasis.quotes2.QuoteTransactionSet_Factory;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACT_ATTACHMENTS;
import istad.chs.data._CHSC_QUOTE;

import java.util.ArrayList;

import norian.util.Debug;
import norian.util.NString;

/**
 * This is the model for the single project status view where project 
 * details are in a table, and then modules for addresses on the right,
 * search on the left and items in the center.
 * @see StatusView.java and view StatusSearch.java for related modules
 */
public class ProjectStatusView extends StatusView implements IControlData, ActionListener{
    /**
     * Session context stored by setContext and used for every lookup in init.
     */
    UserContext context;
    String strURI;
    
    
    /**
     * Quote ID parsed from the URI; stays 0 when the third part does not begin with a number.
     */
    int nQuoteID;
    String strDBID;
    /**
     * Quote taken from setQuote in init; the print URL methods read its URI and quote number.
     */
    _CHSC_QUOTE quote;
    
    /**
     * Transaction set loaded in init; getEntry builds its Entry from it.
     */
    IQuoteTransactionSet setQuote;
    
    
    
    
    /**
     * Whether estimated ship dates appear; init starts it as true.
     */
    Boolean bShowEst;
    
    /**
     * Items cached by getItems, indexed by row in getValue and passed to getEntry.
     */
    ArrayList<Item> alItems;
    
    /**
     * 
     * @return Entry object containing the Project/Quote information
     * @throws Exception 
     */
    public Entry getEntry() throws Exception {
        // Builds a fresh Entry on each call from the quote set and the items cached by the last
        // getItems.
        return new Entry(context, setQuote, alItems);
    }
    
    /**
     * Adds the project's orders to the status data
     */
    void loadItems() {
        try {
            // Adds the orders for the quote identified by strDBID and nQuoteID; errors are logged
            // and swallowed.
            data.addFromProject(strDBID, nQuoteID);
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
    }

    public ProjectStatusView() {
    }

    public void init() {
        bShowEst = true;
        //parse out the URL
        String[] strsURI = NString.splitByColon(strURI);
        // The third part may carry extra text after '&', and only the part before it is parsed,
        // e.g. "PortalOrderStatusProjectView:DB1:7&x" gives DBID "DB1" and quote 7. Parsing
        // happens outside the try, so a URI with fewer than three parts throws out of init.
        String strQuote = strsURI[2];
        String[] strsQuote = NString.splitBy(strQuote,'&');
        if (NString.isNumber(strsQuote[0])) {
            nQuoteID = Integer.parseInt(strsQuote[0]);
        }
        strDBID = strsURI[1];
        //Init the quote from the URL
        try {
            // Opened with "READ ONLY" as the first argument.
            setQuote = QuoteTransactionSet_Factory.getInstance().getTransactionSetForQuote(
                    "READ ONLY", 
                    context, 
                    strDBID, 
                    nQuoteID);
            
            quote = setQuote.getQuote();
            
            // Without a contact, estimates stay shown and the global preference is not consulted.
            if (context.getContact() != null) {
                // A SHOW_EST tag of exactly "N" hides estimates; otherwise WEB_SHOW_EST_DATES,
                // defaulting to "Y", decides.
                CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, context.getContact().getDBID(), context.getContact().getContactID(), "SHOW_EST");    
                if (att != null && att.getTagValue() != null && att.getTagValue().equals("N")) {
                    bShowEst = false;
                }
                if (bShowEst) {
                    bShowEst = NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_EST_DATES", "Y"),"Y");
                }
            }
        
            // initData runs before loadItems adds the project's orders, and getItems runs last so
            // alItems is filled for getValue.
            initData(context);
            
            loadItems();

            //update the session Preferences
            context.getSessionPreferences("QuoteStatusDetail" + nFrameInstance).set("QuoteID", nQuoteID);
            context.getSessionPreferences("QuoteStatusDetail" + nFrameInstance).set("QuoteDBID", strDBID);
            // The view flag is written under the "POStatusDetail" name for this frame, as in
            // POStatusView, while the quote ids go under "QuoteStatusDetail".
            context.getSessionPreferences("POStatusDetail" + nFrameInstance).set("View", "Project");
            this.getItems();
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
    }
    
    /**
     * 
     * @return The list of items on a PO
     * @throws Exception 
     */
    @Override
    public ArrayList<Item> getItems() throws Exception {
        // Stores the superclass result so getValue and getEntry see the same list.
        alItems = super.getItems();
        return alItems;
    }
    
    @Override
    public void setFrameInstance(int nFrameInstance) {
        super.setFrameInstance(nFrameInstance);
    }

    /**
     * Handles button clicks
     * @param e 
     */
    public void actionPerformed(ingen.oasis.core.awi.event.ActionEvent e) {
        if (e != null && e.getActionCommand() != null) {
            // "Quote View" is accepted and does nothing here; other commands are ignored.
            switch (e.getActionCommand()) {
                case "Quote View":
                    break;
            }
        }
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
        // Only stored; init parses it, so it must be set before init.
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

    /**
     * 
     * @param item
     *      PO item
     * @return String Factory part number or catalog number
     */
    public String getPart(Item item) {
        String part;
        // Factory item number when not blank, otherwise the catalog number.
        if (!NString.blank(item.getFactoryItem())) {
            part = item.getFactoryItem();
        }
        else {
            part = item.getCatalogNumber();
        }
        return part;
    }

    @Override
    public Object getValue(String key, int nRow) {
        Object value = null;
        // Unknown keys return null; this method has no catch, so exceptions such as a bad row
        // index reach the caller.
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
        return value;
    }

    @Override
    public void setValue(String key, int nRow, Object value) {
        // Every setValue call throws; the view is read-only through this interface.
        throw new UnsupportedOperationException("Not supported yet.");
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

    public String getOrderStatusString(Item item) {
        String status = "this is where the shipping information is going to go with lots of details";
        // Produces the same text as POStatusView, e.g. "Scheduled 5 on <date> from WH1 to
        // A1-Springfield, IL SO: 123". The difference is that only the warehouse name is used for
        // "from", so a blank name adds no "from" part. Unknown ship codes return the initial text.
        switch (item.getShipCode()) {
            case "EST":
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
                if (!NString.blank(item.getMFGWarehouse())) {
                    status += " from " + item.getMFGWarehouse();
                }
                status += " to " + item.getAddressCode();
                // The first address with the item's code supplies city and state; a blank city
                // adds nothing and the loop still stops there.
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
            case "ACT":
                status = "Shipped " + item.getShippedQuantity() + " on " + getDateString(item.getShippedDate());
                if (!NString.blank(item.getMFGWarehouse())) {
                    status += " from " + item.getMFGWarehouse();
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

    public boolean hideEstOnSite() throws Exception {
        // Inverse of bShowEst as settled by init.
        return !bShowEst;
    }

    public String getPrintPDFURL() throws Exception {
       // The file name is the quote number plus ".pdf", or ".xlsx" in getPrintExcelURL, e.g. quote
       // "Q100" gives "Q100.pdf".
       URICreator urc = new URICreator(quote);
       return getPrintURL(urc.getURI(),quote.getQuoteNumber() + ".pdf");  
    }

    public String getPrintExcelURL() throws Exception {
       URICreator urc = new URICreator(quote);
       return getPrintURL(urc.getURI(),quote.getQuoteNumber() + ".xlsx");        
    }

}
