/*
 * Checks the product search page. data() seeds three manufacturers, DIST1's accounts with M1 and
 * M3, a contact of DIST1, agency user U1 and the global WEB_SHOW_CUSTOMER_PRICING flag. page()
 * then loads the search fields from TF_-prefixed environment parameters. A contact searches only
 * manufacturers its distributor has an account with, while U1 searches any. Parts must be in the
 * manufacturer's parts list with ShowInPriceBook Y, have a PLU_PART row and not be past
 * EffectiveEnd; the catalog text matches as a prefix, and a customer price replaces the book price
 * only when the flag is Y.
 */
package ingen.oasis.portal.products;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.host.PageRegistry;
import ingen.oasis.interapp.plu.Part;
import istad.chs.UserContext;
import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class ProductsTest {

    /**
     * Acme (list D1/7) and Cobalt (no parts list) have accounts with DIST1, Beta (list D1/8) has none.
     * AB13 is not shown in the price book, AB14 not in the price list, AB15 out of date, AB16 ends today.
     */
    static TestDatabase data(String strShowCustomerPricing) throws Exception {
        TestDatabase db = new TestDatabase();
        String strMfg = "INSERT INTO CHSC_MANUFACTURERS (ManufacturerID, ManufacturerName, WebAdvertise, QuotesPartsListDBID, QuotesPartsListIDN) VALUES (?, ?, 'Y', ?, ?)";
        db.exec(strMfg, "M1", "Acme", "D1", 7).exec(strMfg, "M2", "Beta", "D1", 8).exec(strMfg, "M3", "Cobalt", null, null)
                .exec("INSERT INTO CHSC_DISTRIBUTORACCOUNTS (DistributorID, ManufacturerID) VALUES ('DIST1', 'M1'), ('DIST1', 'M3')")
                .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID) VALUES ('D1', 7, 'DIST1')")
                .exec("INSERT INTO CHSC_USERS (UserID) VALUES ('U1')")
                .exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@', ?, 'WEB_SHOW_CUSTOMER_PRICING', ?)", UserContext.DEFAULT_AREA, strShowCustomerPricing);
        String strList = "INSERT INTO CHSC_MANUFACTURERPARTSLISTDATA (DBID, PartsListIDN, PartNumber, ShowInPriceBook) VALUES ('D1', ?, ?, ?)";
        String strPart = "INSERT INTO PLU_PART (ManufacturerID, PartNumber, Description, BookPrice, Stock, LeadTime, EffectiveEnd) VALUES (?, ?, ?, ?, 'Y', '2 weeks', ?)";
        for (String strPartNumber : List.of("AB10", "AB12", "XAB1", "AB13", "AB14", "AB15", "AB16", "B1")) {
            // Every part goes into list 7. AB14 gets no PLU_PART row, while AB15 ends yesterday
            // and AB16 today, relative to the run day, so AB16 always stays current and AB15 never
            // does.
            db.exec(strList, 7, strPartNumber, strPartNumber.equals("AB13") ? "N" : "Y");
            if (!strPartNumber.equals("AB14")) {
                LocalDate dtEnd = strPartNumber.equals("AB15") ? LocalDate.now().minusDays(1) : strPartNumber.equals("AB16") ? LocalDate.now() : null;
                db.exec(strPart, "M1", strPartNumber, "Lamp " + strPartNumber, new BigDecimal(10), dtEnd == null ? null : Date.valueOf(dtEnd));
            }
        }
        // AB12's customer price belongs to DIST2, so DIST1 still sees the book price for it.
        return db.exec(strList, 8, "AB11", "Y").exec(strPart, "M2", "AB11", "Switch", new BigDecimal(11), null)
                .exec("INSERT INTO PLU_CUSTOMER_PRICE (ManufacturerID, PartNumber, CustomerID, Price) VALUES ('M1', 'AB10', 'DIST1', 9), ('M1', 'AB12', 'DIST2', 5)");
    }

    static Products page(UserContext context, Map<String, String> mapParams) {
        Products p = new Products();
        p.setContext(context);
        // The frame instance is set before loadEnvironment reads the parameters.
        p.setFrameInstance(0);
        p.loadEnvironment(new Environment(mapParams, null));
        return p;
    }

    /** Part number to the table's name, price and MFG columns. */
    static Map<String, String> rows(Products p) {
        ProductsTableModel tm = (ProductsTableModel) p.getValue("tablemodel", 0);
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < tm.getRowCount(); i++) {
            // stripTrailingZeros turns a 10.00 price into 10, and the TreeMap makes the comparison
            // independent of table order.
            map.put((String) tm.getValueAt(i, 0), ((BigDecimal) tm.getValueAt(i, 1)).stripTrailingZeros().toPlainString() + " " + tm.getValueAt(i, 2));
        }
        return map;
    }

    static Part part(Products p, String strPartNumber) {
        // Reads the page's alProducts directly; get() throws if the part is missing.
        return p.alProducts.stream().filter(part -> part.getPartNumber().equals(strPartNumber)).findFirst().get();
    }

    @Test
    void customerSearchesOneManufacturer() throws Exception {
        TestDatabase db = data("Y");
        Products p = page(db.contact("D1", 7), Map.of("TF_cbMFG", "Acme", "TF_tfCatNumber", "AB1"));
        // AB1 matches AB10, AB12 and AB16 but not XAB1. AB13 is hidden, AB14 has no part and AB15
        // has expired, and AB10 shows DIST1's price of 9.
        assertEquals(Map.of("AB10", "9 Acme", "AB12", "10 Acme", "AB16", "10 Acme"), rows(p));
        assertEquals("$9.00", p.getPrice(part(p, "AB10")));

        // The Search action reads field names without the prefix from the registry map. AB11
        // belongs to M2, with which DIST1 has no account, so nothing is found.
        Environment env = new Environment(Map.of(), new PageRegistry(p.getContext(), p, Map.of("cAllMFG", "true", "tfCatNumber", "AB11")));
        p.actionPerformed(new ActionEvent("Search", env));
        assertEquals(Map.of(), rows(p));
        assertEquals(true, p.getValue("SearchPerformed", 0));
    }

    @Test
    void searchRules() throws Exception {
        TestDatabase db = data("N");
        // With the flag N, U1 sees M2's AB11 as well and every price is the book price.
        assertEquals(Map.of("AB10", "10 Acme", "AB11", "11 Beta", "AB12", "10 Acme", "AB16", "10 Acme"),
                rows(page(db.agency("U1"), Map.of("TF_cAllMFG", "Y", "TF_tfCatNumber", "AB1"))));
        Products pAll = page(db.contact("D1", 7), Map.of("TF_cAllMFG", "Y"));
        // With no catalog text every visible M1 part is listed, including B1 and XAB1; M3 adds
        // nothing because it has no parts list.
        assertEquals(Map.of("AB10", "10 Acme", "AB12", "10 Acme", "AB16", "10 Acme", "B1", "10 Acme", "XAB1", "10 Acme"), rows(pAll));
        assertEquals("$10.00", pAll.getPrice(part(pAll, "AB10")));
        assertEquals(Map.of(), rows(page(db.contact("D1", 7), Map.of("TF_cbMFG", "Beta"))));
        // An empty manufacturer name without the all flag finds nothing.
        assertEquals(Map.of(), rows(page(db.agency("U1"), Map.of("TF_cbMFG", "", "TF_tfCatNumber", "AB1"))));
        assertEquals(Map.of(), rows(page(db.agency("U1"), Map.of("TF_cbMFG", "Cobalt"))));
        // the environment gives the all-manufacturers flag as text
        Products pValues = page(db.agency("U1"), Map.of());
        // getValues reads the all-manufacturers flag from the text Y and searches again.
        pValues.getValues(new Environment(Map.of("TF_cAllMFG", "Y", "TF_cbMFG", "Acme", "TF_tfCatNumber", "AB11"), null));
        assertEquals(List.of("AB11"), pValues.getProducts().stream().map(Part::getPartNumber).toList());
    }
}
