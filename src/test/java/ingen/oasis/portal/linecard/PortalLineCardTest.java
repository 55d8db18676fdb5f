/*
 * Checks the line card page's manufacturer lists for a contact. page() seeds M1 to M5, and only
 * manufacturers that advertise on the web and are not inactive reach any list. So M3 and M4 never
 * appear, while M5, with a null Inactive value, does. Parent lists are built from ParentCompany,
 * and the By Parent MFG action routes to the parent view.
 */
package ingen.oasis.portal.linecard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.host.PageRegistry;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class PortalLineCardTest {

    /** Acme is Beta's and Cobalt's parent; Cobalt is not advertised, Delta inactive. */
    static PortalLineCard page() throws Exception {
        TestDatabase db = new TestDatabase();
        String strSQL = "INSERT INTO CHSC_MANUFACTURERS (ManufacturerID, ManufacturerName, WebAdvertise, ProductDescription, ParentCompany, Inactive) VALUES (?, ?, ?, ?, ?, ?)";
        db.exec(strSQL, "M1", "Acme", "Y", "Lighting", null, "N")
                .exec(strSQL, "M2", "Beta", "Y", "Controls", "M1", "N")
                .exec(strSQL, "M3", "Cobalt", "N", "Lighting", "M1", "N")
                .exec(strSQL, "M4", "Delta", "Y", "Lighting", null, "Y")
                .exec(strSQL, "M5", "Echo", "Y", null, "", null);
        PortalLineCard lc = new PortalLineCard();
        lc.setContext(db.contact("C", 1));
        lc.setURI("PortalLineCard");
        return lc;
    }

    static List<String> names(List<CHSC_MANUFACTURERS> al) {
        return al.stream().map(CHSC_MANUFACTURERS::getManufacturerName).toList();
    }

    @Test
    void lineCardListsAdvertisedBrands() throws Exception {
        PortalLineCard lc = page();
        assertEquals(List.of("Acme", "Beta", "Echo"), names(lc.getMFGS()));

        Environment env = new Environment(Map.of(), new PageRegistry(lc.getContext(), lc, Map.of()));
        lc.actionPerformed(new ActionEvent("By Parent MFG", env));
        assertEquals("PortalLineCard_ByParent", env.getNextPage());
    }

    @Test
    void productTypesParentsAndChildren() throws Exception {
        PortalLineCard lc = page();
        // Product types come only from listed manufacturers, so M5's null description adds nothing
        // and Lighting appears once.
        assertEquals(List.of("Lighting", "Controls"), lc.getProductTypes());
        assertEquals(List.of("Acme"), names(lc.getMFGSforProductType("Lighting")));
        // M1 is the only parent because M2 and M3 name it.
        List<CHSC_MANUFACTURERS> alParents = lc.getParentMFGS();
        assertEquals(List.of("Acme"), names(alParents));
        // The group for a parent holds the parent itself and its visible children; M3 is dropped
        // for not advertising.
        assertEquals(List.of("Acme", "Beta"), names(lc.getMFGsForParent(alParents.get(0))));
        // Both a null and an empty ParentCompany count as no parent, which puts M1 here as well as
        // among the parents.
        assertEquals(List.of("Acme", "Echo"), names(lc.getMFGsWithoutParent()));
    }
}
