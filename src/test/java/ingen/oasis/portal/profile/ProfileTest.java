/*
 * Exercises the portal profile page against a seeded TestDatabase holding one contact. Each test
 * opens a Profile bound to that contact and drives its Save action through an Environment and
 * PageRegistry, the way the page host does. It then opens a second page to read the values back,
 * so the checks run against what was stored rather than against the instance that saved. Further
 * tests check that a rejected save keeps the user on the page and leaves the row as it was, and
 * that changePassword needs the current password and a non-blank new one.
 */
package ingen.oasis.portal.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.host.PageRegistry;
import istad.sql.DBObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ProfileTest {

    /** Contact D1:7 with an email row (sequence 1), a grouping and a notification tag. */
    static TestDatabase data() throws Exception {
        // The email row already holds Sequence 1, so any phone rows a save creates are expected to
        // take 2 and 3.
        return new TestDatabase()
                .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID, FirstName, LastName, WebPassword) VALUES ('D1', 7, 'DIST', 'Bo', 'Ray', 'old')")
                .exec("INSERT INTO CHSC_CONTACT_PHONE (DBID, ContactID, PhoneID, Sequence, Kind, PhoneNumber) VALUES ('D1', 7, 1, 1, 'EMail', 'bo@dist.test')")
                .exec("INSERT INTO CHSC_CONTACT_ATTACHMENTS (DBID, ContactID, AttachmentID, TagKey, TagValue) VALUES ('D1', 7, 1, 'EMAIL_GROUPING', 'P'), ('D1', 7, 2, 'EMAIL_NOTIFICATIONS', 'N')");
    }

    static Profile page(TestDatabase db) throws Exception {
        Profile p = new Profile();
        // The context is contact D1:7 itself, so the page edits that contact's own record.
        p.setContext(db.contact("D1", 7));
        p.setFrameInstance(0);
        p.setURI("PortalProfile");
        return p;
    }

    /** Runs Save as the page host does; returns the next page. */
    static String saveAndGetNextPage(Profile p, Map<String, String> mapControls) {
        // The controls are copied into a LinkedHashMap because callers pass Map.of results, which
        // are immutable; the copy gives the registry an ordinary mutable map.
        Environment env = new Environment(Map.of(), new PageRegistry(p.getContext(), p, new LinkedHashMap<>(mapControls)));
        p.actionPerformed(new ActionEvent("Save", env));
        // The next page is null when the save fails, which failedSaveStaysOnTheProfile relies on.
        return env.getNextPage();
    }

    static void save(Profile p, Map<String, String> mapControls) {
        // A successful save always moves on to PortalHome; any other result fails the calling test
        // here.
        assertEquals("PortalHome", saveAndGetNextPage(p, mapControls));
    }

    @Test
    void saveWritesProfileAndNewRows() throws Exception {
        TestDatabase db = data();
        save(page(db), Map.of("LastName", "Ray-Smith", "Phone", "555-0199", "EmailNotifications", "Y"));

        // A fresh page reloads from the database. FirstName, Email and Group Emails were not in
        // the control map, so they must still show their seeded values.
        Profile p = page(db);
        assertEquals("Bo", p.getValue("FirstName", 0));
        assertEquals("Ray-Smith", p.getValue("LastName", 0));
        assertEquals("555-0199", p.getValue("Phone", 0));
        assertEquals("bo@dist.test", p.getValue("Email", 0));
        assertEquals("", p.getValue("Fax", 0));
        assertEquals("Y", p.getValue("EmailNotifications", 0));
        assertEquals("P", p.getValue("Group Emails", 0));
    }

    @Test
    void newRowsTakeTheNextSequenceAndFaxReadsBack() throws Exception {
        TestDatabase db = data();
        save(page(db), Map.of("Phone", "555-0199", "Fax", "555-0111", "ShowEst", "N"));
        // The second save runs on a new page and sends only the grouping, so it must not clear the
        // phone, fax or ShowEst written by the first save.
        save(page(db), Map.of("Group Emails", "C"));

        Profile p = page(db);
        assertEquals("555-0199", p.getValue("Phone", 0));
        assertEquals("555-0111", p.getValue("Fax", 0));
        assertEquals("C", p.getValue("Group Emails", 0));
        assertEquals("N", p.getValue("ShowEst", 0));
        // Neither save sent EmailNotifications, so the seeded N tag has to survive both saves.
        assertEquals("N", p.getValue("EmailNotifications", 0), "the tag the auto-email code reads");
        DBObject fax = (DBObject) p.getFax(false);
        // Phone and fax are both created by the first save and take 2 and 3 after the email's 1. A
        // set is compared because the test does not fix which of the two gets which number.
        assertEquals(Set.of(2, 3), new HashSet<>(List.of(fax.get("Sequence"), ((DBObject) p.getPhone(false)).get("Sequence"))), "one save's new rows");
        assertEquals("FAX", fax.get("Kind"));
    }

    @Test
    void failedSaveStaysOnTheProfile() throws Exception {
        // The CHECK limits LastName to ten characters, so the 15-character "Ray-Smith-Jones" makes
        // the update fail inside Save.
        TestDatabase db = data().exec("ALTER TABLE CHSC_CONTACTS ADD CHECK (LENGTH(LastName) <= 10)");
        assertNull(saveAndGetNextPage(page(db), Map.of("LastName", "Ray-Smith-Jones")));
        // Rereading shows the seeded "Ray", so the failed save changed nothing.
        assertEquals("Ray", page(db).getValue("LastName", 0));
    }

    @Test
    void changePasswordNeedsOldPasswordAndNewOne() throws Exception {
        Profile p = page(data());
        assertFalse(p.changePassword("wrong", "new1"));
        // A blank new password is refused even with the correct old one, and after both refusals
        // the stored password is still "old".
        assertFalse(p.changePassword("old", " "));
        assertEquals("old", p.getContact().getWebPassword());
        assertTrue(p.changePassword("old", "new1"));
        assertEquals("new1", p.getContact().getWebPassword());
    }
}
