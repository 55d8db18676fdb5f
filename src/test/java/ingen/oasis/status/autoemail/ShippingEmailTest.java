/*
 * Checks that ShippingEmail sends order acknowledgements and shipping updates, grouped and
 * addressed as expected, against a TestDatabase seeded with fixed rows. seed adds the reference
 * rows and four contacts, po adds one transmitted order with one line and an optional shipment
 * line, and orders builds from both the fixed set of orders that most tests run over. Each test
 * reads its results back through rows, which flattens a query to pipe-joined strings for
 * comparison. The FileServer extension gives every test its own file server folder for the emails'
 * PDF links.
 */
package ingen.oasis.status.autoemail;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.interapp.jobs.JobData;
import istad.chs.UserContext;
import istad.print.Styles;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.net.URI;
import java.sql.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.RegisterExtension;

class ShippingEmailTest {
    /** The file server folder for the emails' PDF links, set for each test and cleared after (EmailUtil caches its URL). */
    static class FileServer implements BeforeEachCallback, AfterEachCallback {
        /**
         * The current test's temp folder; testModePageQueuesRenderedEmails expects the project
         * status PDF directly inside it.
         */
        File dir;

        @Override
        public void beforeEach(ExtensionContext ec) throws IOException {
            dir = Files.createTempDirectory("oasis-nfs").toFile();
            // File.toURI gives a file: URI, which is why the emails' PDF links start with "file:"
            // and the regex in testModePageQueuesRenderedEmails looks for that scheme.
            System.setProperty("norian.locator.NorianFileServer", dir.toURI().toString());
        }

        @Override
        public void afterEach(ExtensionContext ec) {
            System.clearProperty("norian.locator.NorianFileServer");
            // Without this reset, the next test would build links to the previous test's folder,
            // and the nfs.dir check on the PDF's parent folder would fail.
            EmailUtil.urlNFS = null;
        }
    }

    @RegisterExtension
    final FileServer nfs = new FileServer();

    /** Statuses, workgroup W1 and disabled W2, customer D1, manufacturer M1, quote 7 "Tower", the test address
     *  and contacts 1 Ann "C", 2 Bob "P", 3 Cy "O", 4 Dee (no email address), all set for auto email. */
    static TestDatabase seed() throws SQLException {
        TestDatabase db = new TestDatabase();
        // The tests use status 0 and 1 for orders expected to get an acknowledgement and status 5
        // for orders expected to get a shipping update.
        db.exec("INSERT INTO CHSC_PO_STATUS (StatusID, StatusType) VALUES (0, NULL), (1, 'HOLD'), (2, 'ACKNOWLEDGED'), (5, NULL), (9, 'CLOSED')")
            .exec("INSERT INTO CHSC_TERRITORY (TerritoryID, MailName, MailCity, MailState, MailZip) VALUES ('W1', 'Acme Agency', 'Springfield', 'IL', '62701'), ('W2', 'Old Agency', NULL, NULL, NULL)")
            .exec("INSERT INTO CHSC_TERRITORY_ATTACHMENTS (TerritoryID, AttachmentID, TagKey, TagValue) VALUES ('W2', 1, 'AUTOEMAIL_DISABLE_WORKGROUP', 'Y')")
            .exec("INSERT INTO CHSC_DISTRIBUTORS (DistributorID, CompanyName) VALUES ('D1', 'Sparks Electric')")
            .exec("INSERT INTO CHSC_MANUFACTURERS (ManufacturerID, CompanyName) VALUES ('M1', 'Bright Lights')")
            .exec("INSERT INTO CHSC_QUOTE (DBID, QuoteID, Project) VALUES ('A', 7, 'Tower')")
            .exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@', 'OASIS', 'AUTOEMAIL_TEST_EMAIL_O4', 'test@agency.example'), ('@@@@GLOBAL@@@@', 'OASIS', 'SEND_FROM_USER', 'csr')");
        String[] astrNames = {"Ann", "Bob", "Cy", "Dee"};
        for (int n = 1; n <= 4; n++) {
            // "CPOC".substring(n - 1, n) gives the grouping letter of contact n: 1 Ann C, 2 Bob P,
            // 3 Cy O, 4 Dee C. The expected subjects show its effect: Ann gets one email for both
            // her orders, Bob one per project, Cy one per order.
            db.exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID, FirstName) VALUES ('A', ?, 'D1', ?)", n, astrNames[n - 1])
                .exec("INSERT INTO CHSC_CONTACT_ATTACHMENTS (DBID, ContactID, AttachmentID, TagKey, TagValue) VALUES ('A', ?, 1, 'EMAIL_NOTIFICATIONS', 'Y'), ('A', ?, 2, 'EMAIL_GROUPING', ?)", n, n, "CPOC".substring(n - 1, n));
            // Dee gets no EMail phone row, so none of the expected results include an email for
            // her order P401, in test mode or live.
            if (n < 4) {
                db.exec("INSERT INTO CHSC_CONTACT_PHONE (DBID, ContactID, PhoneID, Sequence, Kind, PhoneNumber) VALUES ('A', ?, 1, 1, 'EMail', ?)", n, astrNames[n - 1].toLowerCase() + "@customer.example");
            }
        }
        return db;
    }

    /** A transmitted PO "P<id>" of W1, D1 and M1 for the contact with one line of 5 sent now and, for nDateType
     *  0, 1 or 2, a shipment line (ACD, SCH, ACT) updated now. */
    static void po(TestDatabase db, int nPOID, String strProject, int nContact, int nStatus, int nDateType) throws SQLException {
        // The PO number is "P" followed by the ID, so POID 201 becomes PO "P201". Every order is
        // created by W1 for customer D1 and manufacturer M1.
        db.exec("INSERT INTO CHSC_PO (DBID, POID, PONumber, Project, DistributorID, EntryDate, CreateDate, UpdateDate, Status, ManufacturerID, CreateTerritoryID, DSTContactDBID, DSTContactID, Transmitted, BuySell) "
                + "VALUES ('A', ?, ?, ?, 'D1', NOW(), NOW(), NOW(), ?, 'M1', 'W1', 'A', ?, 'Y', 'N')", nPOID, "P" + nPOID, strProject, nStatus, nContact)
            .exec("INSERT INTO CHSC_POLINE (DBID, POID, LineID, SplitLineUID, Quantity, CatalogNumber, ManufacturerID, OriginalTransmitDate) VALUES ('A', ?, 1, 0, 5, 'LED-4', 'M1', NOW())", nPOID);
        // A nDateType of -1 adds no shipment line, so the email shows only the PO line's quantity.
        // Values 0 to 2 index the ShipCode array.
        if (nDateType >= 0) {
            // For example, nDateType 2 gives ShipCode ACT, which the tests expect to show as
            // "Shipped ", and 1 gives SCH, shown as "Scheduled ".
            db.exec("INSERT INTO CHSC_SHIPMENTLINE (DBID, POID, LineID, ShipmentLineID, DateType, UpdateDate, ShipCode, Quantity, ShipDate, CarrierCode, Tracking, TrackingURL) "
                    + "VALUES ('A', ?, 1, 1, ?, NOW(), ?, 5, NOW(), 'UPS', '1Z9', 'https://track.example/1Z9')", nPOID, nDateType, new String[] {"ACD", "SCH", "ACT"}[nDateType]);
        }
    }

    /** New orders of Ann (P101, P102), Cy (P301, P302) and Dee (P401); shipped and scheduled orders of Bob, P201 and
     *  P202 from quote 7 "Tower", P203 without project; P501 of the disabled workgroup. */
    static TestDatabase orders() throws SQLException {
        TestDatabase db = seed();
        for (int nPOID : new int[] {101, 102, 301, 302, 401}) {
            // nPOID / 100 picks the contact, so 101 and 102 go to Ann (1), 301 and 302 to Cy (3),
            // and 401 to Dee (4). All of them have status 0 and no shipment.
            po(db, nPOID, null, nPOID / 100, 0, -1);
        }
        po(db, 201, "Tower", 2, 5, 2);
        po(db, 202, "Tower", 2, 5, 1);
        po(db, 203, null, 2, 5, 2);
        // P501 goes to Ann with status 0 but is moved to the disabled W2 below. Ann's expected
        // email therefore covers only P101 and P102.
        po(db, 501, null, 1, 0, -1);
        // Linking P201 and P202 to quote 7 is why "quote:A:7" is among the expected transaction
        // URIs of the Tower email.
        return db.exec("UPDATE CHSC_PO SET ParentType = 1, ParentDBID = 'A', ParentID = 7 WHERE POID IN (201, 202)")
            .exec("UPDATE CHSC_PO SET CreateTerritoryID = 'W2' WHERE POID = 501");
    }

    /** Each row's columns joined by "|". */
    static List<String> rows(TestDatabase db, String strSQL) throws SQLException {
        List<String> alRows = new ArrayList<>();
        try (Connection con = DriverManager.getConnection(db.url); ResultSet res = con.createStatement().executeQuery(strSQL)) {
            while (res.next()) {
                StringJoiner sj = new StringJoiner("|");
                for (int i = 1; i <= res.getMetaData().getColumnCount(); i++) {
                    sj.add(String.valueOf(res.getString(i)));
                }
                alRows.add(sj.toString());
            }
        }
        return alRows;
    }

    @Test
    void batchJobWithoutFeatureKeyOnlySaysSo() throws Exception {
        TestDatabase db = orders();
        JobData jd = new JobData();
        // This is the batch-job entry point, which reports through the JobData. The later tests
        // instead call run() on a ShippingEmail built from a context.
        new ShippingEmail().run(db.agency(null), jd);
        assertEquals("No feature key SHIPPING_AUTO_EMAIL", jd.getSummary());
        assertFalse(jd.isException());
        // No conversation was created and no run time was recorded, so nothing ran beyond the
        // feature check.
        assertEquals(List.of("0|0"), rows(db, "SELECT (SELECT COUNT(*) FROM OASIS_CONVERSATION), (SELECT COUNT(*) FROM OASIS_PREFERENCES WHERE VarName = 'AUTOEMAIL_TIME_O4')"));
    }

    @Test
    void testModePageQueuesRenderedEmails() throws Exception {
        TestDatabase db = orders();
        TestMode page = new TestMode();
        page.setContext(db.agency(null));
        page.init();
        // 5 matches the five conversations that
        // testModeGroupsByContactProjectAndOrderAndSendsOnlyToTheTestAddress expects from the same
        // orders.
        assertEquals(5, page.getValue("EmailsSent", 0));
        // The subject is expected to combine the "TEST MODE" prefix, the project name and W1's
        // MailName.
        String strWhere = " FROM OASIS_CONVERSATION_MESSAGE WHERE Subject = 'TEST MODE Tower - Shipping Update from Acme Agency'";
        String strHTML = rows(db, "SELECT MessageHTML" + strWhere).get(0);
        assertTrue(strHTML.contains("PO P201") && strHTML.contains("PO P202") && strHTML.contains("Shipped ") && strHTML.contains("Scheduled ")
            && strHTML.contains("<a href=\"https://track.example/1Z9\">1Z9</a>") && strHTML.contains("Springfield IL 62701"), strHTML);
        Matcher m = Pattern.compile("href=\"(file:[^\"]+)\">Project status").matcher(strHTML);
        assertTrue(m.find(), strHTML);
        // new File(URI) accepts only an absolute, hierarchical file: URI, so this also checks the
        // form of the link.
        File fPDF = new File(new URI(m.group(1)));
        assertEquals(nfs.dir, fPDF.getParentFile());
        assertTrue(fPDF.length() > 0);
        String strPlain = rows(db, "SELECT MessagePlainText" + strWhere).get(0);
        assertTrue(strPlain.contains("PO P201") && !strPlain.contains("<td>"), strPlain);
        // The message is expected to be queued rather than sent, with the sender taken from the
        // SEND_FROM_USER preference "csr".
        assertEquals(List.of("QUEUED|csr"), rows(db, "SELECT Status, SendFromUserID" + strWhere));
    }

    @Test
    void testModeGroupsByContactProjectAndOrderAndSendsOnlyToTheTestAddress() throws Exception {
        TestDatabase db = orders()    // P203 also holds a piece of a split line
            .exec("INSERT INTO CHSC_POLINE (DBID, POID, LineID, SplitLineUID, Quantity, CatalogNumber, ManufacturerID) VALUES ('A', 203, 2, 1, 2, 'LED-4', 'M1')");
        // Passing true is expected to produce test mode, giving "TEST MODE" subjects and the test
        // address as the only recipient.
        new ShippingEmail(db.agency(null), true).run();
        // Five emails: one per order for Cy, one for Bob's Tower project and one for his P203,
        // which has no project, and one for Ann's two orders. Dee's P401 (no address) and P501
        // (disabled workgroup) are absent. P203 stays a single order despite the split line piece
        // added above.
        assertEquals(List.of(
                "TEST MODE P301 - Order Acknowledgement from Acme Agency|po:A:301",
                "TEST MODE P302 - Order Acknowledgement from Acme Agency|po:A:302",
                "TEST MODE Tower - Shipping Update from Acme Agency|po:A:201 po:A:202 quote:A:7",
                "TEST MODE Your Order Acknowledgement from Acme Agency|po:A:101 po:A:102",
                "TEST MODE Your Shipping Update from Acme Agency|po:A:203"),
            rows(db, "SELECT c.Subject, LISTAGG(t.TransactionURI, ' ') WITHIN GROUP (ORDER BY t.TransactionURI) FROM OASIS_CONVERSATION c "
                + "JOIN OASIS_CONVERSATION_TRANSACTION t ON t.ConversationID = c.ConversationID GROUP BY c.Subject ORDER BY c.Subject"));
        String strP301 = rows(db, "SELECT MessageHTML FROM OASIS_CONVERSATION_MESSAGE WHERE Subject LIKE '%P301%'").get(0);
        assertTrue(strP301.contains("<td>5</td>"), strP301);    // the line's quantity, no shipment yet
        // In test mode, all five participants are the same TO row with the name "Test" and no
        // ContactID.
        assertEquals(List.of("5|TO|Test|test@agency.example|null"), rows(db, "SELECT COUNT(*), Kind, Name, EMail, ContactID FROM OASIS_CONVERSATION_PARTICIPANT GROUP BY Kind, Name, EMail, ContactID"));

        // This database turns test mode off with the preference and adds a BCC address for every
        // email.
        TestDatabase dbLive = orders().exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@', 'OASIS', 'AUTOEMAIL_TEST_MODE_O4', 'N'), "
            + "('@@@@GLOBAL@@@@', 'OASIS', 'AUTOEMAIL_AUTO_CONTACT', 'sales@agency.example'), ('@@@@GLOBAL@@@@', 'OASIS', 'AUTOEMAIL_AUTO_CONTACT_TYPE', 'BCC')");
        new ShippingEmail(dbLive.agency(null), false).run();
        // Each of the five emails adds a BCC row. The TO counts follow the grouping: Ann 1, Bob 2
        // (Tower and P203), Cy 2 (P301 and P302).
        assertEquals(List.of("5|BCC|null|sales@agency.example|null", "1|TO|Ann|ann@customer.example|1", "2|TO|Bob|bob@customer.example|2", "2|TO|Cy|cy@customer.example|3"),
            rows(dbLive, "SELECT COUNT(*), Kind, Name, EMail, ContactID FROM OASIS_CONVERSATION_PARTICIPANT GROUP BY Kind, Name, EMail, ContactID ORDER BY Kind, Name"));
        assertEquals(List.of("0"), rows(dbLive, "SELECT COUNT(*) FROM OASIS_CONVERSATION WHERE Subject LIKE 'TEST MODE%'"));
    }

    @Test
    void acknowledgementTagAndRunDateWrittenAfterSending() throws Exception {
        TestDatabase db = orders();
        UserContext context = db.agency(null);
        new ShippingEmail(context, true).run();
        // Only the four acknowledged orders are tagged. Dee's P401, the disabled P501 and Bob's
        // shipping updates are not.
        assertEquals(List.of("101", "102", "301", "302"), rows(db, "SELECT POID FROM CHSC_PO_ATTACHMENTS WHERE TagKey = 'AUTOEMAIL_ORDER_ACKNOWLEDGED' AND TagValue = 'Y' ORDER BY POID"));
        // The run date is stored as today's date, formatted with Styles.DFormat.
        assertEquals(List.of(Styles.getInstance().DFormat(new java.util.Date())), rows(db, "SELECT VarValue FROM OASIS_PREFERENCES WHERE VarName = 'AUTOEMAIL_TIME_O4'"));
        // the next pass does not acknowledge the same orders again; only Bob's two shipping updates go
        ShippingEmail again = new ShippingEmail(context, true);
        again.run();
        // Of the first pass's five emails, Ann's one and Cy's two were acknowledgements whose
        // orders are now tagged, so 5 - 3 = 2 remain.
        assertEquals(2, again.getEmailsSent());
    }
}
