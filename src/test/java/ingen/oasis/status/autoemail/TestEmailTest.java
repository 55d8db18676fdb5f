/*
 * Checks the TestEmail preview page, which renders the email for one PO URI, using seed, po and
 * the FileServer extension from ShippingEmailTest. The page shows which email type is chosen from
 * the order's status and how the contact's SHOW_EST tag changes the dates shown, and it renders
 * nothing for an order of a disabled workgroup.
 */
package ingen.oasis.status.autoemail;

import static ingen.oasis.status.autoemail.ShippingEmailTest.*;
import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class TestEmailTest {
    @RegisterExtension
    final FileServer nfs = new FileServer();

    static String preview(TestDatabase db, String strURI) throws Exception {
        TestEmail page = new TestEmail();
        page.setContext(db.agency(null));
        page.setURI(strURI);
        page.init();
        // The page's jspResults value is the rendered HTML; it is null for P501 below.
        return (String) page.getValue("jspResults", 0);
    }

    @Test
    void previewRendersTheEmailForThePOsContact() throws Exception {
        TestDatabase db = seed();
        po(db, 201, null, 2, 5, 2);
        String strHTML = preview(db, "po:A:201");
        assertTrue(strHTML.contains("<title>Test Shipping Email for PO: P201</title>") && strHTML.contains("Shipping Update")
            && strHTML.contains("Dear Bob,") && strHTML.contains("PO P201") && strHTML.contains("Shipped "), strHTML);
    }

    @Test
    void statusChoosesAcknowledgementAndContactTagShowsEstimatedDates() throws Exception {
        TestDatabase db = seed();
        // P101 is status 0 for Ann, P102 is status 1 (HOLD) for Bob and P103 is status 5 for Cy,
        // each with an ACD shipment line.
        po(db, 101, null, 1, 0, 0);
        po(db, 102, null, 2, 1, 0);
        po(db, 103, null, 3, 5, 0);
        po(db, 501, null, 1, 0, -1);
        // Only Bob has SHOW_EST, so his P102 line shows "Calculated " while Ann's P101 line shows
        // "Pending UPS".
        db.exec("INSERT INTO CHSC_CONTACT_ATTACHMENTS (DBID, ContactID, AttachmentID, TagKey, TagValue) VALUES ('A', 2, 3, 'SHOW_EST', 'Y')")
            .exec("UPDATE CHSC_PO SET CreateTerritoryID = 'W2' WHERE POID = 501");
        String strNew = preview(db, "po:A:101");
        assertTrue(strNew.contains("Order Acknowledgement") && strNew.contains("<td>Pending UPS</td>"), strNew);
        String strHold = preview(db, "po:A:102");
        assertTrue(strHold.contains("Order Acknowledgement") && strHold.contains("<td>Calculated "), strHold);
        assertTrue(preview(db, "po:A:103").contains("Shipping Update"));
        // P501 was moved to W2, which the seed disables with AUTOEMAIL_DISABLE_WORKGROUP.
        assertNull(preview(db, "po:A:501"));
    }
}
