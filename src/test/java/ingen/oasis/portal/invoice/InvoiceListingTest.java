/*
 * Checks how InvoiceListing resolves the customer it shows. A contact gets the distributor its
 * contact row names, and an agency user gets the customer ID written after the colon in the page
 * URI. When the user type and the URI don't fit together, customerID reads Error.
 */
package ingen.oasis.portal.invoice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ingen.oasis.TestDatabase;
import istad.chs.UserContext;
import org.junit.jupiter.api.Test;

class InvoiceListingTest {
    private static InvoiceListing page(UserContext context, String strURI) throws Exception {
        InvoiceListing page = new InvoiceListing();
        page.setContext(context);
        page.setURI(strURI);
        return page;
    }

    @Test
    void customerOfContactOrPreview() throws Exception {
        TestDatabase db = new TestDatabase()
            .exec("INSERT INTO CHSC_DISTRIBUTORS (DistributorID, CompanyName) VALUES ('D1', 'Acme Supply'), ('D2', 'Other Co')")
            .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID) VALUES ('DB1', 1, 'D1')");
        InvoiceListing page = page(db.contact("DB1", 1), "InvoiceListing");
        assertEquals("Acme Supply", page.getValue("customerName", 0));
        assertEquals("D1", page.getValue("customerID", 0));

        page = page(db.agency("ADMIN"), "InvoiceListing:D2");
        assertEquals("Other Co", page.getValue("customerName", 0));
        assertEquals("D2", page.getValue("customerID", 0));

        // only an agency user may preview another customer; an agency user has no customer of its own
        assertEquals("Error", page(db.contact("DB1", 1), "InvoiceListing:D2").getValue("customerID", 0));
        assertEquals("Error", page(db.agency("ADMIN"), "InvoiceListing").getValue("customerID", 0));
        // D9 has no distributor row, so the name lookup gives a message instead.
        assertEquals("Unable to get Customer", page(db.agency("ADMIN"), "InvoiceListing:D9").getValue("customerName", 0));
    }
}
