/*
 * Drives the customer portal API handler with an APIContext built from a user context and a query
 * map, and inspects the reply it returns. Every call starts from a reply already holding a "kept"
 * entry, so an unchanged reply proves no branch ran. GetCustomerPortalData adds a
 * customerPortalData object, or an Error entry when the database read fails.
 */
package ingen.oasis.portal;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.interapp.api.APIContext;
import istad.chs.UserContext;
import java.util.Map;
import norian.json.JObject;
import org.junit.jupiter.api.Test;

class CustomerPortalHandlerTest {
    static JObject call(UserContext context, Map<String, String> mapQuery) throws Exception {
        JObject respond = new JObject();
        // The marker entry lets the assertions tell a reply the handler ignored from one it
        // rebuilt.
        respond.set("kept", "yes");
        return new CustomerPortalHandler().process(new APIContext(context, mapQuery), null, respond, new JObject(), null);
    }

    @Test
    void portalDataCarriesWebWorkgroup() throws Exception {
        TestDatabase db = new TestDatabase()
                .exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@', 'OASIS', 'WEB_WORKGROUP_ID', 'T1')")
                .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID) VALUES ('D1', 1)");
        JObject data = call(db.contact("D1", 1), Map.of("api", "GetCustomerPortalData")).getObjectForKey("customerPortalData");
        assertEquals("T1", data.getStringForKey("workGroupID"));
        assertEquals("T1", data.getStringForKey("openInvoices"));
    }

    @Test
    void unknownOrBlankApiLeavesReplyUntouchedAndErrorsAreReported() throws Exception {
        UserContext context = new TestDatabase().agency(null);
        assertEquals("{\"kept\":\"yes\"}", call(context, Map.of("api", "Other")).toString());
        assertEquals("{\"kept\":\"yes\"}", call(context, Map.of("api", " ")).toString());
        assertEquals("{\"kept\":\"yes\"}", call(context, Map.of()).toString());
        JObject data = call(context, Map.of("api", "GetCustomerPortalData")).getObjectForKey("customerPortalData");
        // With no WEB_WORKGROUP_ID row the workgroup comes back as an empty string, not as a
        // missing key.
        assertEquals("", data.getStringForKey("workGroupID"), "no WEB_WORKGROUP_ID");
        // Closing the context makes the next read fail, which takes the error path: an Error
        // message with a fixed prefix and no customerPortalData.
        context.close();
        JObject error = call(context, Map.of("api", "GetCustomerPortalData"));
        assertTrue(error.getStringForKey("Error").startsWith("Error getting configuration data: "));
        assertNull(error.getObjectForKey("customerPortalData"));
    }
}
