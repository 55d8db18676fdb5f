/*
 * Checks that each record type round-trips through its URI. A row is loaded, turned into a URI,
 * read back into an object of the same class, and turned into the same URI again. The test then
 * checks the exact URI texts and that malformed or unknown URIs give null.
 */
package ingen.oasis.interapp.objects;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.orders.CHSC_PO;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.sql.DBObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.jupiter.api.Test;

class URIToObjectTest {
    @Test
    void eachRecordTypeReadsBackFromItsUri() throws Exception {
        // Each type gets exactly one row, so the unfiltered SELECT below finds that row.
        UserContext context = new TestDatabase()
            .exec("INSERT INTO CHSC_PO (DBID, POID) VALUES ('A:B',12)")
            .exec("INSERT INTO CHSC_QUOTE (DBID, QuoteID) VALUES ('A',7)")
            .exec("INSERT INTO CHSC_INVOICE (DBID, InvoiceID) VALUES ('A',5)")
            .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID) VALUES ('C',3)")
            .exec("INSERT INTO CHSC_TERRITORY (TerritoryID) VALUES ('WEST')")
            .exec("INSERT INTO CHSC_DISTRIBUTORS (DistributorID) VALUES ('D1')")
            .agency(null);
        List<String> alURIs = new ArrayList<>();
        for (Supplier<? extends DBObject> factory : List.<Supplier<? extends DBObject>>of(CHSC_PO::new, CHSC_QUOTE::new, CHSC_INVOICE::new, CHSC_CONTACTS::new, CHSC_TERRITORY::new, CHSC_DISTRIBUTORS::new)) {
            // factory.get() creates an extra instance only to learn the table name.
            DBObject dbo = DBObject.loadObject(context, factory, "SELECT * FROM " + factory.get().getTableName());
            String strURI = new URICreator(dbo).getURI();
            DBObject dboRead = new URIToObject(strURI).getFirstTransactionDBO(context);
            assertEquals(dbo.getClass(), dboRead.getClass());
            assertEquals(strURI, new URICreator(dboRead).getURI());
            alURIs.add(strURI);
        }
        // The colon inside the DBID "A:B" is percent-encoded as %3A so it does not split the URI.
        assertEquals(List.of("po:A%3AB:12", "quote:A:7", "invoice:A:5", "contact:C:3", "territory:WEST", "distributor:D1"), alURIs);
        URIToObject uto = new URIToObject("po:A%3AB:12");
        // Element 1 is the DBID part, returned still encoded.
        assertEquals("A%3AB", uto.getURIElement(1));
        assertNull(uto.getTransactionDBO(context, 1));
        // An unknown type, a missing ID and a non-numeric ID each give null rather than throwing.
        assertNull(new URIToObject("PortalOrderStatusPOView:A:12").getFirstTransactionDBO(context));
        assertNull(new URIToObject("invoice:A").getFirstTransactionDBO(context));
        assertNull(new URIToObject("invoice:A:x").getFirstTransactionDBO(context));
    }
}
