/*
 * Holds one row of a portal order-status listing, built either from a customer PO or from a quote
 * transaction set with its report items. The constructors copy display values (number, project,
 * customer, dates, status) into fields and resolve the CSR user once; the getters then trim and
 * return them. populatePOTransactionSet must run before the release-date and percentage getters
 * can use PO data, because they read the set it loads. Quote-based entries leave the PO fields
 * null, so their PO getters fall back to empty strings, null or zero.
 */
package ingen.oasis.portal.status;

import ingen.oasis.interapp.orders.ITransactionSet;
import ingen.oasis.interapp.orders.ITransactionSetRow;
import ingen.oasis.interapp.quotes.IQuoteCustomer;
import ingen.oasis.interapp.quotes.IQuoteTransactionSet;
import ingen.oasis.interapp.supervisor.PhoneLookup;
import ingen.oasis.orders.TransactionSet;
import ingen.oasis.orders.TransactionSet_Factory;
import ingen.oasis.orders.reports.status.Item;

import istad.chs.UserContext;
import istad.chs.data._CHSC_QUOTE;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_POLINE;
import istad.chs.orders.CHSC_PO_STATUS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_USERS;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;

public class Entry {
    
    UserContext context;
    String strPONumber;
    String strProject;
    String strMFGName;
    String strCustomerName;
    /**
     * Parent id copied from the PO; hasParentQuote checks that it is non-zero.
     */
    int nParentID;
    
    Date dateEntryDate;
    Date dateReleaseDate;
    
    String strStatus;
    
    CHSC_PO po;
    _CHSC_QUOTE quote;
    
    TransactionSet setPO;           //  transaction set with the Customer PO
    IQuoteTransactionSet setQuote; //  transaction set with just the Quote
    
    CHSC_USERS user; //  non-null if there is a user on the object
   
    /**
     *  normal constructor from CHSC_PO
     * @param context
     * @param po
     * @throws SQLException
     */
    public Entry(UserContext context, CHSC_PO po) throws SQLException {
        this.context = context;
        this.po = po;
        if (po != null) {
            strPONumber = po.getPONumber();
            strProject = po.getProject();
            String strDistID = po.getDistributorID();

            try {
                // If the lookup fails, the error is logged and the customer name stays null, while
                // the rest of the entry is still filled in.
                strCustomerName = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributorName(po.getContext(), strDistID);
            } catch (Exception ex) {
                Debug.getInstance().log(ex);
            }
            
            dateEntryDate = po.getEntryDate();
            
            int nPOStatus = po.getStatus();
            CHSC_PO_STATUS status = CHSC_PO_STATUS.getByCode(po.getConnection(), nPOStatus);
            
            // A status code with no matching status row is shown as "unknown: " followed by the
            // code, for example "unknown: 7".
            if(status == null) {
                strStatus = "unknown: " + nPOStatus;
            }
            else {
                strStatus = status.getName();
            }
            
            nParentID = po.getParentID();
            dateReleaseDate = po.getTransmitDate();
            // The CSR user is resolved once here, so the CSR getters need no further user lookup.
            user = CHSC_USERS.getUser(context, po.getCSRUserID());
        }
    }
    
    /**
     * Builds an entry for a quote. The project comes from the quote and the customer name from a
     * customer marked with win/loss 1; if several are marked, the last one in the list wins. The
     * CSR comes from the report items. All PO fields stay null.
     */
    public Entry(UserContext context, IQuoteTransactionSet setQuote, ArrayList<Item> alItems) throws Exception {
        this.context = context;
        this.setQuote = setQuote;
        
        if (setQuote != null) {
            quote = setQuote.getQuote();
            strProject = quote.getProject();
            
            if(setQuote.getCustomerList() != null) {
                for(IQuoteCustomer qc : setQuote.getCustomerList()) {
                    // the winning customer's company name
                    if(qc.getWinLoss() == 1) {
                        strCustomerName = qc.getCompanyName();
                    }
                }
            }
            
        }
        
        if(alItems != null) {
            for(Item item : alItems) {
                if(item.getTransactionSetRow() != null) {
                    user = CHSC_USERS.getUser(context, item.getTransactionSetRow().getTransactionSet().getCustomerPO().getCSRUserID());
                    // Stops at the first item whose row's customer PO yields a user. Items that
                    // return no user are passed over, so user stays null only if none resolve.
                    if(user != null) {
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Loads the transaction set for this PO into setPO. A failure is logged and leaves setPO null;
     * then getReleaseDates falls back to the quote set and the percentage getters return zero.
     */
    public void populatePOTransactionSet() {
        try {
            setPO = TransactionSet_Factory.getInstance().getTransactionSetForPO(null, context, po);
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
    }

    public String getPONumber(){
        return NString.trim(strPONumber);
    }

    public String getProjectName(){
        return NString.trim(strProject);
    }

    public String getCustomerName(){
        return NString.trim(strCustomerName);
    }

    public String getStatus(){
        return strStatus;
    }

    public Date getEntryDate(){
        return dateEntryDate;
    }
    
    public Date getReleaseDate() {
        return dateReleaseDate;
    }
    
    /**
     * Lists the distinct release dates of the referenced PO's lines, in line order, joined by ";
     * "; lines without a date are skipped. For dates A, B, A on three lines the result is "A; B".
     * The PO set is used when loaded, otherwise the quote set. The result is null when no date is
     * found or the source is neither kind.
     */
    public String getReleaseDates() throws Exception {
        String releaseDates = null;

        Object source;
        if (setPO != null) {
            source = setPO;
        } else {
            source = setQuote;
        }

        if (source instanceof ITransactionSet) {
            ITransactionSet tset = (ITransactionSet) source;

            // ensure traversal of released dates can be done without duplicates
            ArrayList<String> alReleasedDates = new ArrayList<String>();

            if (tset.getReferencedPO() != null) {
                CHSC_PO po = tset.getReferencedPO();
                // iterate PO lines
                for (int nIndex = 0; nIndex < po.getRowCount(); nIndex++) {
                    CHSC_POLINE poLine = po.getLine(nIndex);
                    if (poLine != null) {
                        Date releasedDate = poLine.getReleasedDate();
                        if (releasedDate != null && releasedDate instanceof Date) {
                            String strReleasedDate = getDateString(releasedDate);
                            if (!alReleasedDates.contains(strReleasedDate)) {
                                // The first date starts from an empty string so that no separator
                                // is placed before it.
                                if (releaseDates == null) {
                                    releaseDates = "";
                                } else if (!StringExtras.isBlankNULL(releaseDates)) {
                                    releaseDates = releaseDates + "; ";
                                }
                                releaseDates = releaseDates + strReleasedDate;
                                alReleasedDates.add(strReleasedDate);
                            }
                        }
                    }
                }
            }
        } else if (source instanceof ITransactionSetRow) {
            // A row source gives only the release date of its own customer PO line.
            ITransactionSetRow row = (ITransactionSetRow) source;
            Date releasedDate = row.getCustomerPOLine().getReleasedDate();
            if (releasedDate != null && releasedDate instanceof Date) {
                releaseDates = getDateString(releasedDate);
            }
        }

        return releaseDates;
    }
              
    /**
     * Looks up the manufacturer name on every call. A failed lookup is logged and leaves the empty
     * string, which is also the result when there is no PO.
     */
    public String getPOMFG() {
        String strMFG = "";
        if (po != null) {
            String strMFGID = po.getManufacturerID();
            try {
                strMFG = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturerName(po.getContext(), strMFGID);
            } catch (Exception ex) {
                Debug.getInstance().log(ex);
            }
        }
        return NString.trim(strMFG);
    }
    
    public String getCSR() {
        String strCSR = "";
        if(user != null) {
            strCSR = user.getFullName();
        }
        return NString.trim(strCSR);
    }
    
    /**
     * Builds a new PhoneLookup for the CSR user on every call and returns the trimmed email text,
     * or an empty string when there is no user.
     */
    public String getCSREmail() throws SQLException  {
        String strCSR = "";
        if(user != null) {
            PhoneLookup pl = new PhoneLookup(context, user);
            strCSR = pl.getEmailString();
        }
        return NString.trim(strCSR);
    }
    
    /**
     * Same as getCSREmail, but returns the CSR's phone number text.
     */
    public String getCSRPhone() throws SQLException {
        String strCSR = "";
        if(user != null) {
            PhoneLookup pl = new PhoneLookup(context, user);
            strCSR = pl.getPhoneNumberString();
        }
        return NString.trim(strCSR);
    }
    
    public String getPODBID() {
        if(po != null) {
            return po.getDBID();
        }
        return null;
    }
    
    public int getPOID() {
        if(po != null) {
            return po.getPOID();
        }
        return 0;
    }
    
    /**
     * Prefers the quote given to the quote constructor. For a PO entry it returns the PO's parent
     * DBID, whatever the parent type; with neither it returns null.
     */
    public String getQuoteDBID() {
        if(quote != null) {
            return quote.getDBID();
        }
        else if(po != null) {
            return po.getParentDBID();
        }
        else {
            return null;
        }
    }
    
    /**
     * Follows the same order as getQuoteDBID and gives 0 when there is neither a quote nor a PO.
     */
    public int getQuoteID() {
        if(quote != null) {
            return quote.getQuoteID();
        }
        else if(po != null) {
            return po.getParentID();
        }
        else {
            return 0;
        }
    }
    
    /**
     * True only for a PO whose parent type is 1 and whose parent id, captured in the constructor,
     * is non-zero.
     */
    public boolean hasParentQuote() {
        if(po != null) {
            int nType = po.getParentType();
            // parent type 1 is a quote
            return ((nType == 1) && nParentID != 0);
        }
        return false;
    }
    
    /**
     * Valid only for an entry built from a PO, since it reads po directly. hasParentQuote tells
     * whether that parent is a quote.
     */
    public String getParentQuoteDBID() {
        return po.getParentDBID();
    }
    
    public int getParentQuoteID() {
        return po.getParentID();
    }
    
    /**
     * Percentage from the loaded PO transaction set, truncated to an int by intValue, so 99.7
     * becomes 99. It is zero when setPO was never loaded, which includes every quote entry.
     */
    public int getPercentReleased(){
        BigDecimal bdPercentReleased = new BigDecimal(0);
        if (setPO != null) {
            bdPercentReleased = setPO.getPercentReleased();
        } else if (setQuote != null) {
            // released quantity is not computed for quotes
        }
        return bdPercentReleased.intValue();
    }
    
    /**
     * Same as getPercentReleased, but for the shipped percentage.
     */
    public int getPercentShipped(){
        BigDecimal bdPercentShipped = new BigDecimal(0);
        if(setPO != null) {
            bdPercentShipped = setPO.getPercentShipped();
        }
        else if(setQuote != null) {
            // shipped quantity is not computed for quotes
        }
        return bdPercentShipped.intValue();
    }
    
    /**
     * Shared date format for the release-date list, so equal dates produce equal strings and
     * duplicates are detected.
     */
    public String getDateString(Date date){
        return DateUtil.getHumanReadable(date);
    }
}
