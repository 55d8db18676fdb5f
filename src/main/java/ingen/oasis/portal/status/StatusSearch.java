/*
 * Backs the PO search panel and its results table. A StatusSearchEngine holds the search fields,
 * limit and results. loadEnvironment replaces it with one filled from the request parameters and
 * TF_Search, while setContext creates one only if none exists yet. The form writes fields through
 * setValue, and the search button sets the search text and reloads the frame. getValue reads both
 * the field values and per-row result columns, showing blank columns as "-".
 */
package ingen.oasis.portal.status;

import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.IControlRegistry;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;

import java.sql.SQLException;
import java.util.ArrayList;

import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;

/**
 * This is the model for all of the fields used to search for POs. 
 */
public class StatusSearch extends PortalSource implements ActionListener {
    
    /**
     * Session context; getTableModel and showOpenOrdersButton also read it.
     */
    UserContext context;
    String strURI;
    
    /**
     * Search engine that every method delegates to; null until setContext or loadEnvironment runs,
     * so one of those must come first.
     */
    StatusSearchEngine sse;
    
    public ArrayList<Entry> getEntries() throws SQLException {
        return sse.getEntries();
    }
    
    public boolean wasLimitHit() {
        return sse.wasLimitHit();
    } 
    
    public void setLimit(int limit) {
        sse.setLimit(limit);
    }
    
    public int getLimit() {
        return sse.getLimit();
    }


    /**
     * Handles when the search button is pressed 
     * @param e 
     */
    public void actionPerformed(ingen.oasis.core.awi.event.ActionEvent e) {
        if (e != null) {
            try {
                IControlRegistry cr = e.getEnvironment().getControlRegistry();
                // Control values are gathered from the registry before the action command becomes
                // the search text and the frame is reloaded. Any failure is logged, and the frame
                // is then not reloaded.
                cr.getValues();
                sse.setSearch(e.getActionCommand());
                //redirect
                e.getEnvironment().reloadFrame();
            } catch (Exception ex) {
                Debug.getInstance().log(ex);
            }
        }
    }

    /**
     * Sets the values from the URL
     * @param environment 
     */
    public void loadEnvironment(Environment environment) {
        // Always replaces the engine, discarding any state set earlier. It is built from the
        // registry's user context rather than the context field.
        sse = new StatusSearchEngine(environment.getControlRegistry().getUserContext());
        sse.setParametersFrom(environment);
        
        //TF-Search
        String strSearch = environment.getParameter("TF_Search");
        // The TF_Search parameter becomes the search text, passed as returned with no blank check.
        sse.setSearch(strSearch);
    }

    /**
     * Frame instance is ignored here.
     */
    public void setFrameInstance(int nFrameInstance) {
    }

    public boolean isShowProjectView() {
        // Always false, so getTableModel builds the table without the project view.
        return false;
    }

    public boolean hasResults() {
        return sse.hasResults();
    }
    
    
    
    
    
    public StatusSearch() {
    }

    
    /**
     * Sets the context for the session
     * @param context the context to set
     */
    @Override
    public void setContext(UserContext context) {
        this.context = context;
        super.setContext(context);
        // Creates an engine only if none exists, so an engine made by loadEnvironment is kept.
        if (sse == null) {
            sse = new StatusSearchEngine(context);
        }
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
     * @param key
     * @return The value of the controlID
     * @param nRow
     */
    @Override
    public Object getValue(String key, int nRow) {
        Object value = null;
        
        try {
            // Row keys read the entry at nRow. A bad row index or an engine failure is logged and
            // returns null, as do unknown keys.
            switch(key){
                case "Project":     value = getProject(nRow);      break;
                case "MFG":         value = getManufacturer(nRow);  break;
                case "Customer":    value = getCustomer(nRow);     break;
                case "Entry Date":  value = getEntryDate(nRow);    break;
                case "Release Date(s)": value = getReleaseDate(nRow);  break;
                case "PO Number":   value = getPoNumber(nRow);     break;
                case "table":       value = getTableModel();       break;
                case "tfPONumber":  value = sse.getPOSearch();     break;
                case "tfProject":   value = sse.getProjectSearch();break;
                case "cbOpen":      value = sse.getOpenOnly();     break;
                case "cbMine":      value = sse.getMineOnly();     break;
                case "cAllMFG":     value = sse.getAllMFGs();      break;
                case "cbMFG":       value = sse.getMFGSearch();    break;
                case "URI": {
                    // Link to the PO view, e.g. DBID "DB1" and PO id 42 give
                    // "PortalOrderStatusPOView:DB1:42", which POStatusView.init turns into
                    // "po:DB1:42".
                    Entry entry = sse.getEntries().get(nRow);
                    value = "PortalOrderStatusPOView:" + entry.getPODBID() + ":" + entry.getPOID();
                    break;}
                case "quoteViewUri":{
                    // Link to the parent quote's project view, in the form ProjectStatusView.init
                    // parses.
                    Entry orderEntry = sse.getEntries().get(nRow);
                    
                    value = "PortalOrderStatusProjectView:" + 
                            orderEntry.getParentQuoteDBID() + ":" + 
                            orderEntry.getParentQuoteID();
                    break;}
                default:
                    break;
            }
            
        }catch (Exception ex) {
          Debug.getInstance().log(ex);
        }
        
        return value;
    }

    private Object getTableModel() throws SQLException {
        return new StatusSearchTableModel(context,sse.getEntries(), isShowProjectView());
    }

    /**
     * sets the values for all the components on the search box
     * @param key
     * @param nRow
     * @param value 
     */
    @Override
    public void setValue(String key, int nRow, Object value) {
        
        // Text fields are cast to String, checkbox keys go through convertBoolean, and unknown
        // keys are ignored.
        switch (key) {
            case "tfPONumber":
                sse.setPOSearch((String) value);
                break;
            case "tfProject":
                sse.setProjectSearch((String) value);
                break;
            case "cbOpen":
                sse.setOpenOnly(convertBoolean(value));
                break;
            case "cbMine":
                sse.setMineOnly(convertBoolean(value));
                break;
            case "cbMFG":
                sse.setMFGSearch((String) value);
                break;
            case "cAllMFG":
                sse.setAllMFGs(convertBoolean(value));
                break;
            default:
                break;
        }
    }
    
    boolean convertBoolean(Object value){
        // A Boolean is used as is and a String is converted by NString.convertStringToBoolean;
        // anything else, including null, gives false.
        boolean b = false;
        if (value instanceof Boolean) {
            b = (Boolean) value;
        }
        else if (value instanceof String) {
            b = NString.convertStringToBoolean((String) value);
        }
        return b;
    }


    public String getSearchString() {
        return sse.getSearchString();
    }

    public boolean showOpenOrdersButton() {
        try {
            // Shown only when WEB_SHOW_OPENORDERS is exactly "Y"; the default "N" and any failure
            // hide it.
            return NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_OPENORDERS", "N"), "Y");
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
            return false;
        }
    }
    
    private Object getProject(int nRow) throws SQLException {
        // Blank project names display as "-"; the other column getters below follow the same rule.
        String project = getEntries().get(nRow).getProjectName();
        return NString.isBlank(project) ? "-" : project ;
    }

    private Object getManufacturer(int nRow) throws SQLException {
        String manufacturer = getEntries().get(nRow).getPOMFG();
        return NString.isBlank(manufacturer) ? "-" : manufacturer;
    }

    private Object getCustomer(int nRow) throws SQLException {
        String customer = getEntries().get(nRow).getCustomerName();
        return NString.isBlank(customer) ? "-" : customer ;
    }

    private Object getEntryDate(int nRow) throws SQLException {
        // The entry date is made human-readable first, and a blank result displays as "-".
        String entryDate = DateUtil.getHumanReadable(getEntries().get(nRow).getEntryDate());
        return NString.isBlank(entryDate) ? "-" : entryDate;
    }

    private Object getReleaseDate(int nRow) throws Exception {
        String releaseDate = DateUtil.getHumanReadable(getEntries().get(nRow).getReleaseDate());
        return NString.isBlank(releaseDate) ? "-" : releaseDate;
    }

    private Object getPoNumber(int nRow) throws SQLException {
        String poNumber = getEntries().get(nRow).getPONumber();
        return NString.isBlank(poNumber) ? "-" : poNumber;
    }

}
