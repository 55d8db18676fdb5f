/*
 * Saves a signature for workgroup T1 twice, each time through a new WorkgroupSignatureSource. Each
 * new page must show the previous pass's signature, and Save must return to the workgroup
 * configuration page. After the second save, EmailConfiguration must read the newer text from a
 * single AUTOEMAIL_SIGNATURE attachment row.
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
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class WorkgroupSignatureSourceTest {
    @Test
    void saveStoresTheSignatureShownNextTime() throws Exception {
        TestDatabase db = new TestDatabase().exec("INSERT INTO CHSC_TERRITORY (TerritoryID, Description) VALUES ('T1', 'East')");
        UserContext context = db.agency("admin");
        for (String strText : new String[] {"Thanks,\nBob", "Regards"}) {
            WorkgroupSignatureSource source = new WorkgroupSignatureSource();
            source.setContext(context);
            // The URI selects territory T1, whose Description "East" the page shows.
            source.setURI("territory:T1");
            assertEquals("East", source.getValue("Description", 0));
            // The first pass shows "" because nothing has been saved yet. The second shows the
            // first signature with its newline kept.
            assertEquals(strText.equals("Regards") ? "Thanks,\nBob" : "", source.getWorkgroupSignature());
            Map<String, String> mapControls = new HashMap<>(Map.of("signatureArea", strText));
            Environment env = new Environment(Map.of(), new PageRegistry(context, source, mapControls));
            source.actionPerformed(new ActionEvent("Save", env));
            assertEquals("ShippingAutoEmailWorkgroupConfig", env.getNextPage());
        }
        assertEquals("Regards", new EmailConfiguration(context).getSignature(context, "T1"));
        try (ResultSet res = context.getAnyConnection().createStatement().executeQuery("SELECT COUNT(*), MIN(TagKey) FROM CHSC_TERRITORY_ATTACHMENTS")) {
            res.next();
            assertEquals("1 AUTOEMAIL_SIGNATURE", res.getInt(1) + " " + res.getString(2));
        }
    }
}
