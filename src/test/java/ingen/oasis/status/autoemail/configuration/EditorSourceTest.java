/*
 * Checks the auto-email configuration page EditorSource: settings saved from its controls and
 * shown again on reopening, colour and user validation, scheduling of the batch job, disable and
 * enable tags, and creation of the contact attachment keys. Every test has its own TestDatabase.
 * open builds a new EditorSource on the ShippingAutoEmailConfig URI over one admin context,
 * created on first use. act drives an action as the page host does and returns the next page.
 * Results are read from page values, from EmailConfiguration and from raw queries through query,
 * which share that context.
 */
package ingen.oasis.status.autoemail.configuration;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.host.PageRegistry;
import ingen.oasis.status.autoemail.data.EmailConfiguration;
import istad.chs.UserContext;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import norian.util.DateUtil;
import org.junit.jupiter.api.Test;

class EditorSourceTest {
    TestDatabase db = new TestDatabase();
    UserContext context;

    EditorSource open() throws Exception {
        // The context is created once per test, so every open() call and query see the same
        // connection source.
        if (context == null) {
            context = db.agency("admin");
        }
        EditorSource source = new EditorSource();
        source.setContext(context);
        source.setURI("ShippingAutoEmailConfig");
        source.init();
        return source;
    }

    /** Runs the action as the page host does; returns the next page. */
    static String act(EditorSource source, String strCommand, String... astrControls) {
        Map<String, String> mapControls = new HashMap<>();
        // Controls are given as name/value pairs; an odd count would make astrControls[i + 1]
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < astrControls.length; i += 2) {
            mapControls.put(astrControls[i], astrControls[i + 1]);
        }
        // The request has no parameters; the action reads its input only from the controls held by
        // the PageRegistry.
        Environment env = new Environment(Map.of(), new PageRegistry(source.getContext(), source, mapControls));
        source.actionPerformed(new ActionEvent(strCommand, env));
        return env.getNextPage();
    }

    String query(String strSQL) throws Exception {
        try (ResultSet res = context.getAnyConnection().createStatement().executeQuery(strSQL)) {
            // Returns the first column of the first row, or null when the query returns no rows.
            return res.next() ? res.getString(1) : null;
        }
    }

    @Test
    void savedSettingsShowWhenReopened() throws Exception {
        // "John Doe" below resolves to this user, so SEND_FROM_USER is stored as "jdoe".
        db.exec("INSERT INTO CHSC_USERS (UserID, FirstName, LastName) VALUES ('jdoe', 'John', 'Doe')");
        assertEquals("ShippingAutoEmailConfig", act(open(), "Save", "PortalName", "Orders", "PortalBaseURL", "https://portal.example", "UsePortal", "true",
                "UseTestMode", "false", "TestEmail", "t@agency.example", "LineLevelAcknowlegements", "true", "ShowLineNotes", "true", "IgnoreResellOrders", "true",
                "AutoContact", "sales@agency.example", "AutoContactType", "BCC", "SendFromUser", "John Doe", "PrimaryColor", "336699", "SecondaryColor", "#A0B1C2",
                "OrderStartDate", "01/15/2024", "LastRanDate", "02/01/2024"));
        EditorSource source = open();
        assertEquals(List.of("Orders", "https://portal.example/", true, false, "t@agency.example", true, true, true, "sales@agency.example", "BCC", "John Doe", "#336699", "#A0B1C2"),
                Stream.of("PortalName", "PortalBaseURL", "UsePortal", "UseTestMode", "TestEmail", "LineLevelAcknowlegements", "ShowLineNotes", "IgnoreResellOrders",
                        "AutoContact", "AutoContactType", "SendFromUser", "PrimaryColor", "SecondaryColor").map(f -> source.getValue(f, 0)).toList());
        // The dates are read back as Date objects and formatted again to match the text entered.
        assertEquals(List.of("01/15/2024", "02/01/2024"), Stream.of("OrderStartDate", "LastRanDate").map(f -> DateUtil.getHumanReadable((Date) source.getValue(f, 0))).toList());
        assertEquals("jdoe", query("SELECT VarValue FROM OASIS_PREFERENCES WHERE VarName = 'SEND_FROM_USER'"), "the user id of the name shown");
        assertEquals("/", new EmailConfiguration(context).getRelativeUrl(), "the https URL without scheme and host");

        AutoContactType_model model = new AutoContactType_model();
        // Before bind the model lists no items; after binding to the page it gives CC and BCC.
        assertEquals(0, model.getItemCount());
        model.bind(source, 0);
        assertEquals(List.of("CC", "BCC"), List.of(model.getItemStringValue(0), model.getNativeValue(1)));
    }

    @Test
    void colorsAreNormalisedAndSendFromUserNeedsAKnownNamedUser() throws Exception {
        db.exec("INSERT INTO CHSC_USERS (UserID) VALUES ('noname')");
        // For example, "#FFF" is expected back as "#000000", "#12345" unchanged, and the unknown
        // user "nobody" not stored.
        act(open(), "Save", "PrimaryColor", "#FFF", "SecondaryColor", "#12345", "SendFromUser", "nobody");
        EditorSource source = open();
        assertEquals("#000000", source.getValue("PrimaryColor", 0));
        assertEquals("#12345", source.getValue("SecondaryColor", 0));
        assertNull(source.getValue("SendFromUser", 0));
        assertTrue(source.isBlank("SendFromUser", 0));
        // A user that exists but has no name is still not accepted as the sender.
        act(source, "Save", "SendFromUser", "noname");
        assertNull(open().getValue("SendFromUser", 0));
    }

    @Test
    void saveSchedulesTheBatchJobWhenOnAndRemovesItWhenOff() throws Exception {
        // Joins the row count, name, class and interval into one string, so a single comparison
        // checks all four values.
        String strJob = "SELECT COUNT(*) || ':' || MIN(JobName) || ':' || MIN(JobClass) || ':' || MIN(EveryNMinutes) FROM OASIS_BATCH_JOBS";
        act(open(), "Save", "BatchJob", "true");
        // Saving twice with the job on still leaves one row.
        act(open(), "Save", "BatchJob", "true");
        assertEquals("1:Shipping_AutoEmail:ingen.oasis.status.autoemail.ShippingEmail:90", query(strJob));
        assertEquals(true, open().getValue("BatchJob", 0));
        act(open(), "Save", "BatchJob", "false");
        assertEquals("0", query("SELECT COUNT(*) FROM OASIS_BATCH_JOBS"));
        assertEquals(false, open().getValue("BatchJob", 0));
    }

    @Test
    void disableAndEnableWriteTheTagsEmailConfigurationReads() throws Exception {
        // P7's disable tag is written directly, since the page's actions only enable orders.
        db.exec("INSERT INTO CHSC_TERRITORY (TerritoryID) VALUES ('T1')")
                .exec("INSERT INTO CHSC_DISTRIBUTORS (DistributorID) VALUES ('D1')")
                .exec("INSERT INTO CHSC_MANUFACTURERS (ManufacturerID) VALUES ('M1')")
                .exec("INSERT INTO CHSC_PO (DBID, POID, PONumber) VALUES ('MAIN', 7, 'P7')")
                .exec("INSERT INTO CHSC_PO_ATTACHMENTS (DBID, POID, AttachmentID, TagKey, TagValue) VALUES ('MAIN', 7, 1, 'AUTOEMAIL_DISABLE_ORDER', 'Y')");
        EditorSource source = open();
        // The ID after the colon names the workgroup, and each disable action leads to its own
        // configuration page.
        assertEquals("ShippingAutoEmailWorkgroupConfig", act(source, "DisableWorkgroup:T1"));
        assertEquals("ShippingAutoEmailCustomerConfig", act(source, "DisableCustomer:D1"));
        assertEquals("ShippingAutoEmailManufacturerConfig", act(source, "DisableManufacturer:M1"));
        EmailConfiguration config = new EmailConfiguration(context);
        assertTrue(config.isWorkgroupDisabled(context, "T1"));
        assertTrue(config.isCustomerDisabled(context, "D1"));
        assertTrue(config.isManufacturerDisabled(context, "M1"));
        assertTrue(config.isOrderDisabled(context, "MAIN", 7));
        assertEquals(1, ((List<?>) source.getValue("AllWorkgroups", 0)).size());
        assertEquals(1, ((List<?>) source.getValue("AllCustomers", 0)).size());
        assertEquals(1, ((List<?>) source.getValue("AllManufacturers", 0)).size());
        assertEquals(1, ((List<?>) source.getValue("AllDisabledOrders", 0)).size());

        act(source, "EnableWorkgroup:T1");
        act(source, "EnableCustomer:D1");
        act(source, "EnableManufacturer:M1");
        // The order command carries both the DBID and the POID.
        assertEquals("ShippingAutoEmailOrdersConfig", act(source, "EnableOrder:MAIN:7"));
        assertFalse(config.isWorkgroupDisabled(context, "T1"));
        assertFalse(config.isCustomerDisabled(context, "D1"));
        assertFalse(config.isManufacturerDisabled(context, "M1"));
        assertFalse(config.isOrderDisabled(context, "MAIN", 7));
        assertEquals(0, open().config.getAllDisabledOrders(context).size());
        // Disabling and then enabling T1 leaves a single attachment row, updated in place rather
        // than added again.
        assertEquals("1", query("SELECT COUNT(*) FROM CHSC_TERRITORY_ATTACHMENTS"), "one tag, updated");
    }

    @Test
    void contactTagResultCreatesTheThreeKeysOnce() throws Exception {
        EditorSource source = open();
        // Reading ContactTagResult creates the keys the first time, so the second read reports
        // that they already exist; the order of these two reads matters.
        assertEquals("Created and initialized the contact keys required for auto-email order status", source.getValue("ContactTagResult", 0));
        assertEquals("You already have the necessary keys for using the auto-email order status process", source.getValue("ContactTagResult", 0));
        assertEquals("EMAIL_GROUPING=E,EMAIL_NOTIFICATIONS=D,SHOW_EST=D",
                query("SELECT LISTAGG(KeyName || '=' || ValueType, ',') WITHIN GROUP (ORDER BY KeyName) FROM CHSC_ATTACHMENT_KEYS"));
        // The allowed EMAIL_GROUPING values are the same C, O and P letters that
        // ShippingEmailTest.seed gives its contacts.
        assertEquals("EMAIL_GROUPING:C,EMAIL_GROUPING:O,EMAIL_GROUPING:P",
                query("SELECT LISTAGG(KeyName || ':' || KeyValue, ',') WITHIN GROUP (ORDER BY KeyValue) FROM CHSC_ATTACHMENT_KEY_VALUES"));
    }
}
