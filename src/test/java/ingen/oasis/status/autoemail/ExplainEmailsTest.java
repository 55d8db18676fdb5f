/*
 * Tests the ExplainEmails page, which lists for a run date the orders the auto-email process
 * looked at and the contacts it would mail, each with a message. A red message marks an order that
 * was discarded or a contact that cannot be used. The orders, seed and po fixtures come from
 * ShippingEmailTest through the static import. The page URI chooses the run date with a suffix
 * such as ExplainEmailsOrders:<date> or ExplainEmailsContacts:<date>. The tests check the listed
 * rows and messages, each discard reason in turn, where contacts come from, and how Refresh
 * Contacts moves between the two pages.
 */
package ingen.oasis.status.autoemail;

import static ingen.oasis.status.autoemail.ShippingEmailTest.*;
import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.host.PageRegistry;
import istad.chs.UserContext;
import istad.print.Styles;
import istad.swing.jtable.ColorableEditorStrikeout;
import java.awt.Color;
import java.time.LocalDate;
import java.util.*;
import javax.swing.table.TableModel;
import norian.util.DateUtil;
import org.junit.jupiter.api.Test;

class ExplainEmailsTest {
    /**
     * Yesterday's date in DateUtil's readable form, used both in page URIs and as the lastrandate
     * control value.
     */
    static final String YESTERDAY = DateUtil.getHumanReadableDate(java.sql.Date.valueOf(LocalDate.now().minusDays(1)), false);

    static ExplainEmails page(UserContext context, String strURI) throws Exception {
        ExplainEmails page = new ExplainEmails();
        page.setContext(context);
        // init runs before setURI here. The assertions show the tables still follow the URI set
        // afterwards.
        page.init();
        page.setURI(strURI);
        return page;
    }

    /** Each row as "first column|message column", a "!" before the message when it is red. */
    static List<String> rows(ExplainEmails page, String strTable, int nMessageCol) {
        TableModel model = (TableModel) page.getValue(strTable, 0);
        List<String> alRows = new ArrayList<>();
        for (int nRow = 0; nRow < model.getRowCount(); nRow++) {
            // The message cell is a ColorableEditorStrikeout; a red foreground marks the error
            // rows. A null value prints as "null" in the concatenation.
            ColorableEditorStrikeout message = (ColorableEditorStrikeout) model.getValueAt(nRow, nMessageCol);
            alRows.add(model.getValueAt(nRow, 0) + "|" + (Color.red.equals(message.getRendererFG()) ? "!" : "") + message.getValue());
        }
        return alRows;
    }

    @Test
    void explainPagesListOrdersAndContactsWithReasons() throws Exception {
        UserContext context = orders().agency(null);
        ExplainEmails page = page(context, "ExplainEmailsOrders:" + YESTERDAY);
        List<String> alOrders = rows(page, "ordersTable", 3);
        // Nine orders are listed, and the last one, P501, is discarded for its disabled workgroup.
        assertEquals(9, alOrders.size());
        assertEquals("P101|Only 'thank you for your order' available.", alOrders.get(0));
        assertEquals("P201|Has shipped lines. ", alOrders.get(2));
        assertEquals("P501|!Discarding P501: workgroup \"W2\" is disabled or invalid", alOrders.get(8));
        assertEquals("po:A:501", page.getValue("OrderURI", 8));
        assertEquals(List.of("Ann|null", "Bob|null", "Cy|null", "Dee|!Contact Dee does not have an email address."), rows(page, "contactsTable", 3));
        assertEquals("contact:A:4", page.getValue("ContactURI", 3));

        // Refresh Contacts reads the lastrandate control and moves to the contacts page for that
        // same date.
        Environment env = new Environment(Map.of(), new PageRegistry(context, page, Map.of("lastrandate", YESTERDAY)));
        page.actionPerformed(new ActionEvent("Refresh Contacts", env));
        assertEquals("ExplainEmailsContacts:" + YESTERDAY, env.getNextPage());
        assertEquals(YESTERDAY, page(context, env.getNextPage()).getRunDate());
        // Without a date suffix the page builds no orders table.
        assertNull(page(context, "ExplainEmailsOrders").getValue("ordersTable", 0));
    }

    @Test
    void ordersTableGivesEachDiscardReason() throws Exception {
        TestDatabase db = seed();
        // Ten identical POs are created; each statement below gives exactly one of them a single
        // cause, so the expected list follows POID order.
        for (int nPOID = 601; nPOID <= 610; nPOID++) {
            po(db, nPOID, null, 1, 5, 2);
        }
        // The start date is 1 January 2020 (GregorianCalendar months start at 0), so P601, created
        // 2019-06-01, falls outside it.
        db.exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@', 'OASIS', 'AUTOEMAIL_STARTDATE_O4', ?), "
                + "('@@@@GLOBAL@@@@', 'OASIS', 'AUTOEMAIL_IGNORE_RESELL_O4', 'Y')", Styles.getInstance().DFormat(new GregorianCalendar(2020, 0, 1).getTime()))
            .exec("UPDATE CHSC_PO SET CreateDate = '2019-06-01' WHERE POID = 601")
            .exec("INSERT INTO CHSC_PO_ATTACHMENTS (DBID, POID, AttachmentID, TagKey, TagValue) VALUES ('A', 602, 1, 'AUTOEMAIL_DISABLE_ORDER', 'Y')")
            .exec("INSERT INTO CHSC_MANUFACTURERS (ManufacturerID, NonShipping, InvoiceOnly) VALUES ('M2', NULL, NULL), ('M3', 'Y', NULL), ('M4', NULL, 'Y')")
            .exec("INSERT INTO CHSC_MANUFACTURER_ATTACHMENTS (ManufacturerID, AttachmentID, TagKey, TagValue) VALUES ('M2', 1, 'AUTOEMAIL_DISABLE_MANUFACTURER', 'Y')")
            .exec("UPDATE CHSC_POLINE SET ManufacturerID = 'M2' WHERE POID = 603")
            .exec("UPDATE CHSC_POLINE SET ManufacturerID = 'M3' WHERE POID = 604")
            .exec("UPDATE CHSC_PO SET CreateTerritoryID = 'W2' WHERE POID = 605")
            .exec("INSERT INTO CHSC_DISTRIBUTORS (DistributorID) VALUES ('D2')")
            .exec("INSERT INTO CHSC_DISTRIBUTOR_ATTACHMENTS (DistributorID, AttachmentID, TagKey, TagValue) VALUES ('D2', 1, 'AUTOEMAIL_DISABLE_CUSTOMER', 'Y')")
            .exec("UPDATE CHSC_PO SET DistributorID = 'D2' WHERE POID = 606")
            .exec("UPDATE CHSC_PO SET DSTContactID = 99 WHERE POID = 607")
            .exec("UPDATE CHSC_PO SET Sell = 'Y' WHERE POID = 608")
            .exec("UPDATE CHSC_PO SET ManufacturerID = 'M4' WHERE POID = 609")
            .exec("UPDATE CHSC_POLINE SET Cancelled = 'Y' WHERE POID = 610");
        assertEquals(List.of(
                "P601|!Discarding P601: outside start date filter",
                "P602|!Discarding P602: order is disabled",
                "P603|!Discarding P603: order only contains disabled brands",
                "P604|!Discarding P604: order only contains non-shipping brands",
                "P605|!Discarding P605: workgroup \"W2\" is disabled or invalid",
                "P606|!Discarding P606: customer \"D2\" is disabled or invalid",
                "P607|!Discarding P607: no contacts to send email to.",
                "P608|!Discarding P608: order is resell and ignore resell is active",
                "P609|!Discarding P609: MFG is Invoice Only.",
                "P610|!Discarding P610: only cancelled lines."),
            rows(page(db.agency(null), "ExplainEmailsOrders:" + YESTERDAY), "ordersTable", 3));
    }

    @Test
    void contactsComeFromTagsAndShippingNotes() throws Exception {
        TestDatabase db = seed();
        for (int nPOID = 701; nPOID <= 704; nPOID++) {
            // The third argument runs from 5 to 8 for POIDs 701 to 704. The assertions link P702
            // to Gus and P703 to Hal, and show that P704 has no usable contact record.
            po(db, nPOID, null, nPOID - 696, 5, 2);
        }
        db.exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID, FirstName) VALUES ('A', 5, 'D1', 'Fay'), ('A', 6, 'D1', 'Gus'), ('A', 7, 'D2', 'Hal')")
            .exec("INSERT INTO CHSC_CONTACT_ATTACHMENTS (DBID, ContactID, AttachmentID, TagKey, TagValue) VALUES ('A', 6, 1, 'EMAIL_NOTIFICATIONS', 'N'), ('A', 7, 1, 'EMAIL_NOTIFICATIONS', 'Y')")
            .exec("INSERT INTO CHSC_CONTACT_PHONE (DBID, ContactID, PhoneID, Sequence, Kind, PhoneNumber) VALUES ('A', 7, 1, 1, 'EMail', 'hal@other.example')")
            .exec("UPDATE CHSC_PO SET PONotes = ? WHERE POID = 704", "Z011 ship to <<Eve [eve@site.example]>>\nX011 <<Zed [zed@site.example]>>")
            .exec("UPDATE CHSC_POLINE SET Cancelled = 'Y' WHERE POID = 701");
        ExplainEmails page = page(db.agency(null), "ExplainEmailsContacts:" + YESTERDAY);
        // Fay has no notification tag and Gus has N, so both are flagged. Fay is still listed even
        // though her order P701 is discarded for cancelled lines.
        assertEquals(List.of("Eve |null", "Fay|!Contact Fay is not configured for auto email.", "Gus|!Contact Gus is not configured for auto email.", "Hal|null"),
            rows(page, "contactsTable", 3));
        TableModel contacts = (TableModel) page.getValue("contactsTable", 0);
        // Hal of another customer is not taken for P703
        assertEquals("P704, |eve@site.example||hal@other.example", contacts.getValueAt(0, 1) + "|" + contacts.getValueAt(0, 2) + "|" + contacts.getValueAt(3, 1) + "|" + contacts.getValueAt(3, 2));
        // P702 is listed with a plain message rather than a red discard; P704 falls back to the
        // email from its shipping notes.
        assertEquals(List.of("P701|!Discarding P701: only cancelled lines.", "P702|Contact Gus is not configured for auto email.",
                "P703|!Discarding P703: no contacts to send email to.", "P704|Using email from shipping notes: Eve  email: eve@site.example"),
            rows(page, "ordersTable", 3));
    }
}
