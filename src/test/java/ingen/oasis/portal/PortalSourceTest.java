/*
 * Exercises the portal home page source against seeded territories and preferences. db() stores
 * territory T1 with a message and a three-byte logo, T2 with a message of only spaces, and contact
 * D1:1. page() sets context and URI before calling init, the order the source needs. Global
 * preferences pick the web workgroup and which sections are shown, and the welcome lookup is what
 * loads the workgroup, so the logo only exists after it.
 */
package ingen.oasis.portal;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.AImageModel;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class PortalSourceTest {
    /**
     * The two parameters are the preference name and value, always stored for the global user in
     * the OASIS area.
     */
    static final String PREF = "INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@', 'OASIS', ?, ?)";

    static TestDatabase db() throws Exception {
        return new TestDatabase()
                .exec("INSERT INTO CHSC_TERRITORY (TerritoryID, WebMessage, WebLogo) VALUES ('T1', 'Hello from T1', ?)", (Object) new byte[] {1, 2, 3})
                .exec("INSERT INTO CHSC_TERRITORY (TerritoryID, WebMessage) VALUES ('T2', '  ')")
                .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, FirstName) VALUES ('D1', 1, 'Ann')");
    }

    static PortalSource page(TestDatabase db) throws Exception {
        PortalSource source = new PortalSource();
        source.setContext(db.contact("D1", 1));
        source.setURI("PortalHome");
        source.init();
        return source;
    }

    @Test
    void homeShowsWorkgroupWelcomeLogoAndSections() throws Exception {
        TestDatabase db = db().exec(PREF, "WEB_WORKGROUP_ID", "T1").exec(PREF, "WEB_SHOW_BIDBOARD", "Y");
        PortalSource source = page(db);
        // The lookup order matters here: reading welcome first would make this first logo read
        // return the image.
        assertNull(source.getValue("logo", 0), "logo before the workgroup is loaded");
        assertEquals("Hello from T1", source.getValue("welcome", 0));
        AImageModel logo = (AImageModel) source.getValue("logo", 0);
        assertTrue(source.hasLogo());
        File file = logo.getImageFile("any", true);
        assertEquals("WebLogo.png", file.getName());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
        assertEquals("T1", source.getWebWorkgroupID());

        // Sections with no preference row fall back to defaults: order status is shown and line
        // card and products are NONE, while WEB_SHOW_BIDBOARD=Y yields CONTACT and ANY.
        assertTrue(source.isOrderStatusShown());
        assertEquals("CONTACT", source.getBidBoardExternalSecurity());
        assertEquals("ANY", source.getBidBoardOASISSecurity());
        assertEquals("NONE", source.getLineCardExternalSecurity());
        assertEquals("NONE", source.getProductsOASISSecurity());
        assertFalse(source.isProfileEditable());
        assertFalse(source.isBlank("welcome", 0));
        assertTrue(source.isBlank("nothing", 0));
    }

    @Test
    void defaultWelcomeWithoutUsableWorkgroup() throws Exception {
        TestDatabase db = db().exec(PREF, "WEB_SHOW_ORDER_STATUS", "N");
        PortalSource source = page(db);
        assertEquals("Welcome to the OASIS Web Portal", source.getValue("welcome", 0));
        assertEquals("", source.getWebWorkgroupID());
        assertFalse(source.isOrderStatusShown());

        // A fresh page is built after each data change so init reads the new preference.
        db.exec(PREF, "WEB_WORKGROUP_ID", "T2");
        source = page(db);
        assertEquals("Welcome to the OASIS Web Portal", source.getValue("welcome", 0), "blank message");
        assertNull(source.getValue("logo", 0), "no logo bytes");
        // A null value counts as blank.
        assertTrue(source.isBlank("logo", 0));

        // T9 has no territory row, which also yields the default welcome.
        db.exec("UPDATE OASIS_PREFERENCES SET VarValue = 'T9' WHERE VarName = 'WEB_WORKGROUP_ID'");
        assertEquals("Welcome to the OASIS Web Portal", page(db).getValue("welcome", 0), "unknown workgroup");
    }
}
