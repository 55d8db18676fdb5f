/*
 * Runs the product catalog search, turning a manufacturer choice and an optional catalog number
 * prefix into a list of price-list parts. Search criteria arrive either from control values in
 * actionPerformed or from TF_ request parameters in loadEnvironment. Both paths call
 * completeActionPerformed("Search"), which calls getProducts to rebuild alProducts. getValue then
 * exposes the results as a ProductsTableModel and echoes the criteria back to the view. Agency
 * users may search every advertised manufacturer, customer users only those for which their
 * distributor holds an account, and other users get no results.
 */
package ingen.oasis.portal.products;

import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.plu.Part;
import ingen.oasis.interapp.plu.PriceList;
import ingen.oasis.interapp.plu.PriceListContext;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_DISTRIBUTORACCOUNTS;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.print.Styles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import norian.sql.Quote;
import norian.util.Debug;
import norian.util.NString;

public class Products extends PortalSource implements IControlData, ActionListener {

    /**
     * Set by setContext; every manufacturer, account and price-list lookup uses it, so it must be
     * set before any search.
     */
    UserContext context;
    String strURI;
    String strMFGName; //manufacturer name selected by the user
    String strCatalogNumber;
    boolean bAllMFGs; //flag if user searching all manufacturers - if true, strMFGName is ignored
    int nFrameInstance;
    /**
     * Results of the last search; null until getProducts first runs, and replaced by a new list on
     * each search rather than cleared.
     */
    ArrayList<Part> alProducts;
    /**
     * Set only by a Search action event, so a search started through loadEnvironment leaves it
     * false.
     */
    boolean bSearchPerformed = false;

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e != null) {
            //get updated values from the view controls
            bAllMFGs = e.getEnvironment().getControlRegistry().getControlValue("cAllMFG", false);
            strMFGName = e.getEnvironment().getControlRegistry().getControlValue("cbMFG", "");
            strCatalogNumber = e.getEnvironment().getControlRegistry().getControlValue("tfCatNumber", "");

            completeActionPerformed(e.getActionCommand());
            // The flag is raised after the search has completed; matching against the literal
            // "Search" amounts to an exact, case-sensitive comparison.
            if (e.getActionCommand().matches("Search")) {
                bSearchPerformed = true;
            }
            try {
                // Reloading after the fields change lets the redrawn frame read the new results
                // and criteria through getValue.
                e.getEnvironment().reloadFrame();
            } catch (Exception ex) {
                Debug.getInstance().log(ex);
            }
        }
    }

    //Environment loads TF_* params
    public void loadEnvironment(Environment environment) {
        // Unlike getValues, this assigns the parameters directly, with no type checks, and then
        // always runs a search.
        bAllMFGs = NString.convertStringToBoolean(environment.getParameter("TF_cAllMFG"));
        strMFGName = environment.getParameter("TF_cbMFG");
        strCatalogNumber = environment.getParameter("TF_tfCatNumber");
        completeActionPerformed("Search");
    }

    void completeActionPerformed(String str) {
        // Only the Search command does anything; a failed search is logged and leaves whatever
        // getProducts had built by then.
        if (NString.equals(str, "Search")) {
            try {
                getProducts();
            } catch (SQLException ex) {
                Debug.getInstance().log(ex);
            }
        }
    }

    public ArrayList<CHSC_MANUFACTURERS> getAllManufacturers() throws SQLException {
        ArrayList<CHSC_MANUFACTURERS> al = new ArrayList<>();
        CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturers(context, true);
        for (CHSC_MANUFACTURERS m : mfgs) {
            // Agency users get every advertised manufacturer, customer users only those with an
            // account under their distributor ID, and other users get none.
            if (NString.equals(m.getWebAdvertise(), "Y") && (context.isAgencyUser() || (context.isCustomerUser() && CHSC_DISTRIBUTORACCOUNTS.getAccount(context, context.getDistributorID(), m.getManufacturerID()) != null))) {
                al.add(m);
            }
        }
        return al;
    }

    public ArrayList<Part> getProducts() throws SQLException {
        ArrayList<String> alManufacturerIDs = new ArrayList<>(); //store unique manufacturerIDs
        // Catalog number "AB12" becomes "AB12*" and then the LIKE pattern "AB12%", which matches
        // as a prefix; a blank catalog number keeps "*", which becomes "%" and matches every part.
        String strPartNumber = "*";
        strCatalogNumber = NString.trim(strCatalogNumber);
        //clear out existing alProducts
        alProducts = new ArrayList<>();

        // append a wildcard so the catalog number matches as a prefix
        if (!NString.isBlank(strCatalogNumber)) {
            strPartNumber = strCatalogNumber + "*";
        }

        // When all manufacturers are selected the name is ignored; with neither the flag nor a
        // name, no IDs are collected and the result is empty.
        if (bAllMFGs) {
            for (CHSC_MANUFACTURERS m : getAllManufacturers()) {
                alManufacturerIDs.add(m.getManufacturerID());
            }
        } else if (!NString.isBlank(strMFGName)) {
            CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturerByName(context, strMFGName);
            // Applies the same access rule as getAllManufacturers to the single named
            // manufacturer.
            if (mfg != null && (context.isAgencyUser() || (context.isCustomerUser() && CHSC_DISTRIBUTORACCOUNTS.getAccount(context, context.getDistributorID(), mfg.getManufacturerID()) != null))) {
                alManufacturerIDs.add(mfg.getManufacturerID());
            }
        }
        // Each manufacturer is searched on its own; an exception is logged and the loop moves on
        // to the next manufacturer, keeping the parts already gathered.
        for (String strManufacturerID : alManufacturerIDs) {
            try {
                Connection conn = context.getAnyConnection();
                Quote q = Quote.getInstance(conn);
                q.startLiguisticCompare(conn);
                PriceListContext plc = new PriceListContext(context);
                // Without a distributor ID, no customer is set on the price-list context.
                if (!NString.isBlank(context.getDistributorID())) {
                    plc.setCustomerID(context.getDistributorID());
                }
                if (!NString.isBlank(strManufacturerID)) {
                    plc.setManufacturerID(strManufacturerID);
                    PriceList priceList = PriceList.getInstance();

                    String strProdDBID = plc.getManufacturer().getQuotesPartsListDBID(context);
                    int nPartsListIDN = plc.getManufacturer().getQuotesPartsListIDN(context);

                    // Manufacturers without a quotes parts list, shown by a zero list number or a
                    // blank DBID, are skipped.
                    if (nPartsListIDN != 0 & !NString.isBlank(strProdDBID)) {
                        // Only rows marked to show in the price book are read; the DBID string is
                        // quoted through Quote, while the list number is an int.
                        String strQuery = "SELECT DBID, PARTSLISTIDN, PARTNUMBER, SHOWINPRICEBOOK FROM CHSC_MANUFACTURERPARTSLISTDATA WHERE DBID = " + q.quote(strProdDBID) + " AND PARTSLISTIDN = " + nPartsListIDN + " AND SHOWINPRICEBOOK = 'Y'";
                        if (!NString.equals(strPartNumber, "Invalid Request")) {
                            String strQueryPartNumber = strPartNumber.replace('*', '%');
                            if (!NString.isBlank(strQueryPartNumber)) {
                                strQuery += " AND PARTNUMBER " + q.getLIKE() + q.quote(strQueryPartNumber);
                            }
                            System.out.println(strQuery);
                            try (Statement stmt = conn.createStatement()) {
                                try (ResultSet res = stmt.executeQuery(strQuery)) {
                                    while (res.next()) {
                                        // Each part number is resolved through the price list, so
                                        // the result holds Part objects rather than raw table
                                        // rows.
                                        Part pricelistPart = priceList.getPart(plc, res.getString("PartNumber"));
                                        if (pricelistPart == null || pricelistPart.isOutOfDate(conn)) {
                                            continue; //skip missing and out of date parts
                                        }
                                        alProducts.add(pricelistPart);
                                    }
                                }
                            }
                            q.endLiguisticCompare(conn);
                        }
                    }
                }
            } catch (Exception ex) {
                Debug.getInstance().log(ex);
            }
        }
        // The same list is kept in alProducts, which getValue wraps for the view.
        return alProducts;
    }

    //reads the search parameters from the environment
    public void getValues(Environment environment) {
        // Each value is taken only when it is a String, so missing parameters leave the current
        // field values; no search is run here.
        Object oAllMFGs = environment.getParameter("TF_cAllMFG");
        if (oAllMFGs instanceof String) {
            bAllMFGs = NString.convertStringToBoolean((String) oAllMFGs);
        }

        Object oMFG = environment.getParameter("TF_cbMFG");
        // The manufacturer name is read only when the search is not across all manufacturers.
        if (!bAllMFGs && oMFG instanceof String) {
            strMFGName = (String) oMFG;
        }

        Object oCatNumber = environment.getParameter("TF_tfCatNumber");
        if (oCatNumber instanceof String) {
            strCatalogNumber = (String) oCatNumber;
        }
    }

    public String getMFGName() {
        return strMFGName;
    }
    
    public String getMFGName(String strMFGID) {
        String strName = null;
        try {
            // Any failure in the lookup or in reading the name is logged and yields null.
            CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strMFGID);
            strName = mfg.getManufacturerName();
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return strName;
    }

    public void init() {

    }

    public String getCatalogNumber() {
        // A null or blank catalog number is returned to the view as an empty string.
        if (!NString.isBlank(strCatalogNumber)) {
            return strCatalogNumber;
        } else {
            return "";
        }
    }

    public void setFrameInstance(int nFrameInstance) {
        this.nFrameInstance = nFrameInstance;
    }

    @Override
    public void setContext(UserContext context) {
        this.context = context;
        super.setContext(context);
    }

    @Override
    public UserContext getContext() {
        return context;
    }

    @Override
    public void setURI(String uri) throws Exception {
        this.strURI = uri;
    }

    @Override
    public String getURI() {
        return strURI;
    }

    @Override
    public Object getValue(String name, int row) {
        Object result = null;
        // Each call builds a new table model over the current result list; names not handled here
        // yield null.
        if (NString.equals(name, "tablemodel")) {
            result = new ProductsTableModel(alProducts, context);
        } else if (NString.equals(name, "AllMFGs")) {
            result = bAllMFGs;
        } else if (NString.equals(name, "SearchPerformed")) {
            result = bSearchPerformed;
        } else if (NString.equals(name, "cbMFG")) {
            result = strMFGName;
        }
        return result;
    }

    @Override
    public void setValue(String name, int row, Object value) {

    }

    public String getPrice(Part part) {
        BigDecimal bdPrice;
        // The WEB_SHOW_CUSTOMER_PRICING preference decides the price: "Y" selects getOPrice, and
        // any other value selects the book price.
        if (showCustomerPricing()) {
            bdPrice = part.getOPrice();
        } else {
            bdPrice = part.getBookPrice();
        }
        Styles styles = Styles.getInstance();
        return styles.CFormat(bdPrice);
    }

    boolean showCustomerPricing() {
        try {
            // The preference is read on every call; if the preferences cannot be read, the book
            // price is used.
            return NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_CUSTOMER_PRICING", "N"), "Y");
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
            return false;
        }
    }
}
