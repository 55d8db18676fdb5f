/*
 * Walks a stored payment through the PayPal pages. Before each test the seed data is built,
 * contact DB1:1 asks the payment service to pay INV-1 and INV-2, and the returned key is kept;
 * every page then reads that key from its URI after a colon. PayPalProcess exposes the amounts the
 * button needs. PayPalButton renders checkout script from them plus the CLIENT_ID and WEB_BASE_URL
 * preferences, and PayPalComplete and PayPalCancel append status elements to the stored XML.
 */
package ingen.oasis.portal.invoice.paypal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.OCSS_StyleSet;
import ingen.oasis.core.awi.nww.AControlFactory;
import ingen.oasis.core.preferences.OASIS_PREFERENCES;
import ingen.oasis.host.PageRegistry;
import ingen.oasis.portal.PortalSource;
import ingen.oasis.portal.invoice.api.PortalInvoiceListingAPIHandlerTest;
import istad.chs.UserContext;
import java.io.StringWriter;
import java.util.HashMap;
import norian.web.widgets.Page;
import norian.web.widgets.PageContext;
import norian.xml.doc.XMLNode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PayPalTest {
    private TestDatabase db;
    private UserContext context;
    private String strKey;

    /** Customer D1 pays INV-1 (110, tax 10) and INV-2 (55, tax 5) through the payment API. */
    @BeforeEach
    void pay() throws Exception {
        db = PortalInvoiceListingAPIHandlerTest.seed();
        context = db.contact("DB1", 1);
        strKey = PortalInvoiceListingAPIHandlerTest.call(context, "PortalInvoicePaymentService", "{\"uris\": \"invoice:DB1:1|invoice:DB1:2\"}").getString("PAYPAL_PAYMENT_KEY");
    }

    /**
     * Only context and URI are set before values are read; the generic type hands back the
     * concrete page.
     */
    private <T extends PortalSource> T page(T page, String strURI) throws Exception {
        page.setContext(context);
        page.setURI(strURI);
        return page;
    }

    /**
     * Reads the XML afresh, so each call sees what the pages have written so far.
     */
    private String stored() throws Exception {
        return OASIS_PREFERENCES.getPreference(context.getAnyConnection(), "@@@@GLOBAL@@@@", "PAYPAL_PAYMENT", strKey).getVarValue();
    }

    @Test
    void process() throws Exception {
        PayPalProcess process = page(new PayPalProcess(), "PayPalProcess:" + strKey);
        // value is the pretax sum: totals 110 + 55 = 165 less taxes 10 + 5 = 15 leaves 150, and
        // total is the same 165 formatted as dollars.
        assertEquals(150.0, process.getValue("value", 0));
        assertEquals(15.0, process.getValue("tax", 0));
        assertEquals("$165.00", process.getValue("total", 0));
        assertEquals("INV-1, INV-2", process.getValue("description", 0));
        assertEquals(strKey, process.getValue("customid", 0));

        // Without a key customid reads Error; with an unknown key the description reads None.
        assertEquals("Error", page(new PayPalProcess(), "PayPalProcess").getValue("customid", 0));
        assertEquals("None", page(new PayPalProcess(), "PayPalProcess:NOKEY").getValue("description", 0));
    }

    @Test
    void button() throws Exception {
        db.exec("INSERT INTO OASIS_PREFERENCES VALUES ('@@@@GLOBAL@@@@', 'PAYPAL_PAYMENT', 'CLIENT_ID', 'CLIENT-7'), ('@@@@GLOBAL@@@@', 'OASIS', 'WEB_BASE_URL', 'https://portal.test')");
        // as the page template sets up the control from the process page's values
        PayPalProcess process = page(new PayPalProcess(), "PayPalProcess:" + strKey);
        // The node's attributes hold the values as text, so the doubles travel as 150.0 and 15.0.
        XMLNode node = new XMLNode();
        for (String strName : new String[] {"value", "tax", "customid", "description"}) {
            node.setAttribute(strName, process.getValue(strName, 0).toString());
        }
        PayPalButton button = (PayPalButton) new PayPalControlFactory().getNWWComponent();
        // initControl takes the attributes through the style set, then setValues and write run in
        // that order, as a page would.
        button.initControl(new AControlFactory(), new PageRegistry(context, process, new HashMap<>()), new OCSS_StyleSet(node));
        button.setValues(new Page(), new PageContext(), context);
        StringWriter writer = new StringWriter();
        button.write(new PageContext(), writer);
        String strHTML = writer.toString();
        // The amount is value plus tax, 150.0 + 15.0 = 165.0. Both return links are built on
        // WEB_BASE_URL with the key in the PageID, and the completion link also carries the order
        // ID after a second colon.
        for (String str : new String[] {"client-id=CLIENT-7&", "\"custom_id\":\"" + strKey + "\",\"description\":\"INV-1, INV-2\",\"amount\":{\"currency_code\":\"USD\",\"value\":165.0,",
                "\"item_total\":{\"currency_code\":\"USD\",\"value\":150.0}", "\"tax_total\":{\"currency_code\":\"USD\",\"value\":15.0}",
                "actions.redirect('https://portal.test/UI?PageID=PortalPayPalComplete:" + strKey + ":' + orderData.id)",
                "window.location.assign('https://portal.test/UI?PageID=PortalPayPalCancel:" + strKey + "')"}) {
            assertTrue(strHTML.contains(str), str);
        }
    }

    @Test
    void completeAndCancel() throws Exception {
        // The URI carries the key and the PayPal order ID. Completion records the order ID in a
        // PAYPAL_SUBMITTED element with a Date attribute, right after AMOUNT.
        PayPalComplete complete = page(new PayPalComplete(), "PortalPayPalComplete:" + strKey + ":ORDER-42");
        assertEquals("Your confirmation key is: " + strKey, complete.getValue("result", 0));
        assertTrue(stored().matches("(?s).*<AMOUNT>165.0000</AMOUNT><PAYPAL_SUBMITTED Date=\"[^\"]+\">ORDER-42</PAYPAL_SUBMITTED>.*"), stored());

        // Building the cancel page with its URI is enough to record the cancellation, appended
        // after PAYPAL_SUBMITTED as date-time text.
        page(new PayPalCancel(), "PortalPayPalCancel:" + strKey);
        assertTrue(stored().matches("(?s).*</PAYPAL_SUBMITTED><PAYPAL_CANCELLED>\\d{4}-\\d\\d-\\d\\d [0-9:]+</PAYPAL_CANCELLED>.*"), stored());
        // Without a key the result is the lowercase text error.
        assertEquals("error", page(new PayPalComplete(), "PortalPayPalComplete").getValue("result", 0));
    }
}
