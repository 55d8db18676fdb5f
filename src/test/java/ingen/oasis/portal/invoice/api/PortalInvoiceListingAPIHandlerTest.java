/*
 * Exercises the invoice API handler's listing, print and payment services for contact and agency
 * users. call() puts the api name in the query map, passes the request as JSON and reparses the
 * reply with org.json; seed() and call() are public because the PayPal checks reuse them. Listing
 * returns tableData rows with a parallel uris array, column descriptors and notes. Print writes a
 * PDF and returns its path, and payment stores the chosen invoices as XML in a global
 * PAYPAL_PAYMENT preference and returns its key.
 */
package ingen.oasis.portal.invoice.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.preferences.OASIS_PREFERENCES;
import ingen.oasis.interapp.api.APIContext;
import istad.chs.UserContext;
import java.io.File;
import java.sql.ResultSet;
import java.util.Map;
import norian.json.JObject;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

public class PortalInvoiceListingAPIHandlerTest {
    /** Customer D1 (contact DB1:1): open INV-1 (110, tax 10) and INV-2 (55, tax 5) of PO-100, paid INV-3, ignored INV-4; D2 (contact DB1:2) owns INV-5. */
    public static TestDatabase seed() throws Exception {
        // All invoices share parent 10, which ties them to PO-100 and its lamp line, and one due
        // date. Payment 1 covers all of INV-3, and the IGNORE_PORTAL tag on invoice 4 keeps INV-4
        // off the portal.
        TestDatabase db = new TestDatabase()
            .exec("INSERT INTO CHSC_DISTRIBUTORS (DistributorID, CompanyName) VALUES ('D1', 'Acme Supply'), ('D2', 'Other Co')")
            .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID) VALUES ('DB1', 1, 'D1'), ('DB1', 2, 'D2')")
            .exec("INSERT INTO CHSC_USERS (UserID, Access) VALUES ('ADMIN', 1048576), ('CLERK', 0)")
            .exec("INSERT INTO CHSC_PO (DBID, POID, PONumber, DistributorID) VALUES ('DB1', 10, 'PO-100', 'D1')")
            .exec("INSERT INTO CHSC_POLINE (DBID, POID, LineID, Quantity, CatalogNumber, Description) VALUES ('DB1', 10, 1, 2, 'LAMP-9', 'Desk lamp')")
            .exec("INSERT INTO CHSC_PAYMENT (DBID, PaymentID, InvoiceID, Amount, DateReceived) VALUES ('DB1', 1, 3, 20, '2024-06-05')")
            .exec("INSERT INTO CHSC_INVOICE_ATTACHMENTS (DBID, InvoiceID, AttachmentID, TagKey, TagValue) VALUES ('DB1', 4, 1, 'IGNORE_PORTAL', 'Y')");
        String strSQL = "INSERT INTO CHSC_INVOICE (DBID, InvoiceID, InvoiceNumber, InvoiceDate, DistributorID, TotalTax, InvoiceTotal, ParentID, DueDate, InvoiceType) VALUES ('DB1', ?, ?, ?, ?, ?, ?, 10, '2024-06-01', 2)";
        db.exec(strSQL, 1, "INV-1", "2024-03-05", "D1", 10, 110).exec(strSQL, 2, "INV-2", "2024-01-10", "D1", 5, 55).exec(strSQL, 3, "INV-3", "2024-02-01", "D1", 0, 20)
            .exec(strSQL, 4, "INV-4", "2024-02-02", "D1", 0, 30).exec(strSQL, 5, "INV-5", "2024-02-03", "D2", 0, 40);
        return db;
    }

    public static JSONObject call(UserContext context, String strAPI, String strRequest) throws Exception {
        // The reply starts empty, so everything in it comes from the handler.
        JObject reply = new PortalInvoiceListingAPIHandler().process(new APIContext(context, Map.of("api", strAPI)), null, new JObject(), new JObject(strRequest), null);
        return new JSONObject(reply.toString());
    }

    /**
     * Joins the Invoice Number column in row order, so the assertions check ordering as well as
     * membership.
     */
    private static String numbers(JSONObject reply) {
        String str = "";
        for (Object row : reply.getJSONArray("tableData")) {
            str += ((JSONObject) row).getString("Invoice Number") + " ";
        }
        return str.trim();
    }

    /**
     * Counts open database sessions; comparing the count before and after a request shows whether
     * the handler released the connections it opened.
     */
    static int openSessions(UserContext context) throws Exception {
        try (ResultSet res = context.getAnyConnection().createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
            res.next();
            return res.getInt(1);
        }
    }

    @Test
    void listing() throws Exception {
        TestDatabase db = seed().exec("INSERT INTO OASIS_PREFERENCES VALUES ('@@@@GLOBAL@@@@', 'InvoicePortal', 'invoicePortalNotes', 'Net 30')");
        UserContext context = db.contact("DB1", 1);
        int nSessions = openSessions(context);
        // Here the URI sits under data, whereas the other requests put it at the top level; both
        // shapes are accepted.
        JSONObject reply = call(context, "PortalInvoiceListingService", "{\"data\": {\"uri\": \"InvoiceListing\"}}");
        assertEquals(nSessions, openSessions(context), "the request's connections are closed");
        // INV-3 is paid, INV-4 ignored and INV-5 another customer's, leaving INV-2 and INV-1, with
        // INV-2 first.
        assertEquals("INV-2 INV-1", numbers(reply));
        JSONObject row = reply.getJSONArray("tableData").getJSONObject(0);
        assertEquals("PO-100", row.get("Description"));
        // Amount Due is INV-2's full total of 55 because it has no payments.
        assertEquals(55, row.getBigDecimal("Amount Due").intValue());
        assertEquals("2024-01-10", row.get("Invoice Date"));
        // Each uris entry has the form invoice:DBID:InvoiceID and lines up with the row at the
        // same index, so row 0 is invoice 2.
        assertEquals("invoice:DB1:2", reply.getJSONArray("uris").getJSONObject(0).get("uri"));
        JSONArray jaColumns = reply.getJSONArray("columns");
        assertTrue(jaColumns.getJSONObject(0).similar(new JSONObject("{\"columnName\": \"Invoice Number\", \"sortOrder\": \"ASC\", \"dataType\": \"TEXT\"}")));
        assertTrue(jaColumns.getJSONObject(2).similar(new JSONObject("{\"columnName\": \"Amount Due\", \"sortOrder\": \"NONE\", \"dataType\": \"CURRENCY\"}")));
        assertEquals(6, jaColumns.length());
        // The notes come from the global InvoicePortal preference invoicePortalNotes.
        assertEquals("Net 30", reply.get("notes"));
    }

    @Test
    void listingRules() throws Exception {
        TestDatabase db = seed();
        // showPaidOnly switches the listing to paid invoices. The late text counts the four days
        // from the shared due date to the payment's received date.
        JSONObject reply = call(db.contact("DB1", 1), "PortalInvoiceListingService", "{\"uri\": \"InvoiceListing\", \"showPaidOnly\": true}");
        assertEquals("INV-3", numbers(reply));
        JSONObject row = reply.getJSONArray("tableData").getJSONObject(0);
        assertEquals(20, row.getBigDecimal("Amount Paid").intValue());
        assertEquals("2024-06-05", row.get("Paid Date"));
        assertEquals("4 days late", row.get("Late Payment?"));
        // an agency user lists the customer named in the URI
        assertEquals("INV-5", numbers(call(db.agency("ADMIN"), "PortalInvoiceListingService", "{\"uri\": \"InvoiceListing:D2\"}")));
        // A request without a URI gives error 1; an agency user whose URI names no customer gives
        // error 3.
        assertEquals(1, call(db.contact("DB1", 1), "PortalInvoiceListingService", "{}").get("error"));
        assertEquals(3, call(db.agency("ADMIN"), "PortalInvoiceListingService", "{\"uri\": \"InvoiceListing\"}").get("error"));
        // An unknown api name is reported under Error, not error.
        assertEquals("Provided api is not valid", call(db.contact("DB1", 1), "Other", "{}").get("Error"));
    }

    @Test
    void print() throws Exception {
        TestDatabase db = seed();
        // Printing takes one invoice URI. The PDF text must hold the header, the number, the date
        // as month/day/year, the customer, the PO and its line, and tax and amount due in dollars.
        JSONObject reply = call(db.contact("DB1", 1), "PortalInvoicePrintService", "{\"uri\": \"invoice:DB1:1\"}");
        try (PDDocument pdf = Loader.loadPDF(new File(reply.getString("filePath")))) {
            String strText = new PDFTextStripper().getText(pdf);
            for (String str : new String[] {"CUSTOMER COPY:", "INVOICE INV-1", "03/05/2024", "Acme Supply", "PO-100", "LAMP-9 Desk lamp", "Tax $10.00", "Amount Due $110.00"}) {
                assertTrue(strText.contains(str), str);
            }
        }
        assertTrue(reply.getString("fileName").endsWith(".pdf"));
        // ADMIN may print another customer's invoice, while CLERK, whose Access is 0, and a
        // contact of a different customer are both refused.
        assertTrue(call(db.agency("ADMIN"), "PortalInvoicePrintService", "{\"uri\": \"invoice:DB1:5\"}").has("filePath"));
        assertEquals("Not Authorized", call(db.agency("CLERK"), "PortalInvoicePrintService", "{\"uri\": \"invoice:DB1:5\"}").get("error"));
        assertEquals("Not Authorized", call(db.contact("DB1", 1), "PortalInvoicePrintService", "{\"uri\": \"invoice:DB1:5\"}").get("error"));
    }

    @Test
    void payment() throws Exception {
        TestDatabase db = seed();
        // uris is a pipe-separated list, and the handler answers with an eleven-character key that
        // names the stored preference.
        String strKey = call(db.contact("DB1", 1), "PortalInvoicePaymentService", "{\"uris\": \"invoice:DB1:1|invoice:DB1:2\"}").getString("PAYPAL_PAYMENT_KEY");
        assertEquals(11, strKey.length());
        // A separate agency context with no user reads the stored XML and is closed by the try
        // block.
        try (UserContext context = db.agency(null)) {
            String strXML = OASIS_PREFERENCES.getPreference(context.getAnyConnection(), "@@@@GLOBAL@@@@", "PAYPAL_PAYMENT", strKey).getVarValue();
            // AMOUNT is the sum of both totals, 110 + 55 = 165, written with four decimals.
            for (String str : new String[] {"<CUSTOMER>D1</CUSTOMER>", "<INVOICE_URI>invoice:DB1:1</INVOICE_URI>", "<INVOICE_URI>invoice:DB1:2</INVOICE_URI>", "<AMOUNT>165.0000</AMOUNT>"}) {
                assertTrue(strXML.contains(str), strXML);
            }
        }
        // One invoice of another customer is enough to refuse the whole payment.
        assertEquals("Not Authorized", call(db.contact("DB1", 1), "PortalInvoicePaymentService", "{\"uris\": \"invoice:DB1:1|invoice:DB1:5\"}").get("error"));
    }
}
