/*
 * Presents a list of price-list parts as a read-only table of seven columns: part number, price,
 * manufacturer name, description, stock program, lead time and price expiry. getColumnName,
 * getColumnClass and getValueAt all switch on the COL_ constants, so those constants must stay in
 * step with the column count of seven. Whether the price column shows the customer price or the
 * book price is fixed once, at construction. Listeners are not kept and edits are ignored, so the
 * model never sends change events.
 */
package ingen.oasis.portal.products;

import ingen.oasis.interapp.plu.Part;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import norian.iui.otable.converter.Currency;
import norian.iui.otable.converter.Date;
import norian.iui.otable.converter.Text;
import norian.util.Debug;
import norian.util.NString;

public class ProductsTableModel implements TableModel {

    /**
     * Column indexes run from 0 to 6 with no gaps, matching the 7 returned by getColumnCount.
     */
    @SuppressWarnings("PMD.FieldNamingConventions")
    static final int COL_Name = 0;
    @SuppressWarnings("PMD.FieldNamingConventions")
    static final int COL_Book = 1;
    @SuppressWarnings("PMD.FieldNamingConventions")
    static final int COL_MFG = 2;
    @SuppressWarnings("PMD.FieldNamingConventions")
    static final int COL_Description = 3;
    @SuppressWarnings("PMD.FieldNamingConventions")
    static final int COL_Stock = 4;
    @SuppressWarnings("PMD.FieldNamingConventions")
    static final int COL_LeadTime = 5;
    @SuppressWarnings("PMD.FieldNamingConventions")
    static final int COL_Expire = 6;

    ArrayList<Part> alProducts;
    UserContext context;
    /**
     * Cached at construction, so a later change to the pricing preference affects only models
     * built afterwards.
     */
    boolean bShowCustomerPricing;

    public ProductsTableModel(ArrayList<Part> alProducts, UserContext context) {
        // The reference is stored, not copied, so rows always reflect the list that was passed in.
        this.alProducts = alProducts;
        this.context = context;
        bShowCustomerPricing = showCustomerPricing();
    }

    @Override
    public int getRowCount() {
        return alProducts.size();
    }

    @Override
    public int getColumnCount() {
        return 7;
    }

    @Override
    public String getColumnName(int column) {
        // An index outside 0 to 6 gives an empty name, and getColumnClass gives null for the same
        // case.
        String strName = "";
        switch (column) {
        case COL_Name:
            strName = "Name";
            break;
        case COL_Book:
            strName = "Price";
            break;
        case COL_MFG:
            strName = "MFG";
            break;
        case COL_Description:
            strName = "Description";
            break;
        case COL_Stock:
            strName = "Stock Program";
            break;
        case COL_LeadTime:
            strName = "Lead Time";
            break;
        case COL_Expire:
            strName = "Price Expires";
            break;
        }
        return strName;
    }

    @Override
    public Class<?> getColumnClass(int column) {
        Class c = null;
        switch (column) {
        case COL_Name:
            // Price maps to the Currency converter and expiry to Date; every other column is Text.
            c = Text.class;
            break;
        case COL_Book:
            c = Currency.class;
            break;
        case COL_MFG:
            c = Text.class;
            break;
        case COL_Description:
            c = Text.class;
            break;
        case COL_Stock:
            c = Text.class;
            break;
        case COL_LeadTime:
            c = Text.class;
            break;
        case COL_Expire:
            c = Date.class;
            break;
        }
        return c;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int col) {
        Object o = null;
        // Rows index straight into the list, so a row past its end throws
        // IndexOutOfBoundsException.
        Part part = alProducts.get(row);
        switch (col) {
        case COL_Name:
            o = part.getPartNumber();
            break;
        case COL_Book:
            if (bShowCustomerPricing) {
                o = part.getOPrice();
            } else {
                o = part.getBookPrice();
            }
            break;
        case COL_MFG:
            String strName = null;
            // The manufacturer name is looked up for every cell in its own transaction; any
            // failure, including an unknown ID, leaves the cell null.
            try (UserContext contextT = context.startTransaction()) {
                CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(contextT, part.getManufacturerID());
                strName = mfg.getManufacturerName();
            } catch (Exception ex) {
                Debug.getInstance().log(ex);
            }
            o = strName;
            break;
        case COL_Description:
            o = part.getDescription();
            break;
        case COL_Stock:
            o = part.getStock();
            break;
        case COL_LeadTime:
            o = part.getLeadTime();
            break;
        case COL_Expire:
            o = part.getEffectiveEnd();
            break;
        }
        return o;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
    }

    @Override
    public void addTableModelListener(TableModelListener listener) {
    }

    @Override
    public void removeTableModelListener(TableModelListener listener) {
    }

    boolean showCustomerPricing() {
        try {
            // Reads the same preference as Products.showCustomerPricing, but inside a short
            // transaction; any failure falls back to the book price.
            try (UserContext contextT = context.startTransaction()) {
                return NString.equals(contextT.getGlobalPreferences(null).get("WEB_SHOW_CUSTOMER_PRICING", "N"), "Y");
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
            return false;
        }
    }
}
