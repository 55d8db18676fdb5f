/*
 * Tests the order-status portal pages: the StatusSearch list with its filters and result limit,
 * the PO and project detail views, and the rules that hide estimated dates. The seed gives two
 * customers, four manufacturers, quote A:7 with two POs under it, a third PO outside it, and
 * shipment lines whose update times sit just either side of the start of yesterday. page() repeats
 * the host's call order of setContext, then loadEnvironment with the request parameters, then an
 * optional action with the form's control values. Detail views are chosen by URIs of the form
 * Name:DBID:ID.
 */
package ingen.oasis.portal.status;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.host.PageRegistry;
import istad.chs.UserContext;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.table.TableModel;
import norian.pref.IArea;
import org.junit.jupiter.api.Test;

class StatusPagesTest {
    /**
     * Login and update times in the seed are set relative to this date, so the default "updated
     * since" searches give the same result on any day the tests run.
     */
    static final LocalDate TODAY = LocalDate.now();

    /** Two customers; PO100 and PO200 under quote A:7, XY300 for the second customer; M3 not advertised, M4 non-shipping. */
    static TestDatabase seed() throws Exception {
        // PO entry dates and most shipment update dates use this moment, so they fall inside every
        // recent-update window.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // A fixed ship date lets the status strings assert an exact date, shown as 03/05/2024.
        Timestamp shipDate = Timestamp.valueOf("2024-03-05 00:00:00");
        // The contact's last login is three days back. PO200's only shipment update is one minute
        // before the start of yesterday and XY300's is one minute after it. Those two stamps are
        // what separate the contact's default result from the agency user's.
        return new TestDatabase()
            .exec("INSERT INTO CHSC_DISTRIBUTORS (DistributorID, CompanyName) VALUES ('D1','Acme Electric'),('D2','Bright Supply')")
            .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID, LastWebLogin) VALUES ('C',1,'D1',?)", Timestamp.valueOf(TODAY.minusDays(3).atTime(12, 0)))
            .exec("INSERT INTO CHSC_USERS (UserID, FirstName, LastName) VALUES ('U1','Pat','Smith'),('U2','Lee','Jones')")
            .exec("INSERT INTO CHSC_MANUFACTURERS (ManufacturerID, ManufacturerName, WebAdvertise, NonShipping) VALUES ('M1','Lumco','Y','N'),('M2','Glow','Y','N'),('M3','Hidden','N','N'),('M4','Crate','Y','Y')")
            .exec("INSERT INTO CHSC_PO_STATUS (StatusID, Name, StatusType) VALUES (0,'New','OPEN'),(5,'Closed','CLOSED')")
            .exec("INSERT INTO CHSC_QUOTE (DBID, QuoteID, Project, QuoteNumber) VALUES ('A',7,'Tower','Q-7')")
            .exec("INSERT INTO CHSC_QUOTECUSTOMER (DBID, QuoteID, DistributorID, WinLoss) VALUES ('A',7,'D2',2),('A',7,'D1',1)")
            .exec("INSERT INTO CHSC_PO (DBID, POID, PONumber, Project, DistributorID, ManufacturerID, CSRUserID, Status, ParentType, ParentDBID, ParentID, EntryDate, DSTContactDBID, DSTContactID)"
                + " VALUES ('A',1,'PO100','Tower','D1','M1','U1',0,1,'A',7,?,'C',1),('A',2,'PO200','Tower','D1','M2','U2',5,1,'A',7,?,NULL,0),('B',3,'XY300','Mall','D2','M1','U1',0,0,NULL,0,?,NULL,0)", now, now, now)
            .exec("INSERT INTO CHSC_POLINE (DBID, POID, LineID, ManufacturerID, Quantity, CatalogNumber, AddressCode, Cancelled) VALUES ('A',1,1,'M1',10,'CAT-1','S1','N'),"
                + "('A',1,2,'M1',5,'CAT-2','S1','N'),('A',1,3,'M1',2,'CAT-3','S1','Y'),('A',1,4,'M3',5,'CAT-4','S1','N'),('A',2,1,'M2',3,'CAT-5','S2','N'),('A',2,2,'M4',1,'CAT-7','S2','N'),('B',3,1,'M1',1,'CAT-6','S3','N')")
            .exec("INSERT INTO CHSC_SHIPMENTLINE (DBID, POID, LineID, ShipmentLineID, DateType, ShipCode, Quantity, ShipDate, SONumber, CarrierName, Tracking, MFGWarehouse, UpdateDate) VALUES"
                + " ('A',1,1,1,2,'ACT',4,?,'SO-1','UPS','1Z9','Dallas',?),('A',1,1,2,1,'SCHED',6,?,'SO-1',NULL,NULL,'Dallas',?),('A',1,2,1,0,'EST',5,?,'SO-2',NULL,NULL,NULL,?),"
                + "('A',2,1,1,0,'EST',3,?,'SO-4',NULL,NULL,NULL,?),('B',3,1,1,2,'ACT',1,?,'SO-3','FedEx','77',NULL,?)",
                shipDate, now, shipDate, now, shipDate, now, shipDate, Timestamp.valueOf(TODAY.minusDays(1).atStartOfDay().minusMinutes(1)),
                shipDate, Timestamp.valueOf(TODAY.minusDays(1).atStartOfDay().plusMinutes(1)))
            .exec("INSERT INTO CHSC_POADDRESS (DBID, POID, AddressCode, City, State) VALUES ('A',1,'S1','Austin','TX'),('A',2,'S2','Waco','TX')");
    }

    /** As the page host runs it: setContext, loadEnvironment with the request, then the action with the form's controls. */
    static StatusSearch page(UserContext context, Map<String, String> mapParams, String strAction, String... astrControls) throws Exception {
        StatusSearch search = new StatusSearch();
        search.setContext(context);
        Map<String, String> mapControls = new HashMap<>();
        // Arguments are read as name, value pairs. An odd count would throw
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < astrControls.length; i += 2) {
            mapControls.put(astrControls[i], astrControls[i + 1]);
        }
        Environment env = new Environment(mapParams, new PageRegistry(context, search, mapControls));
        search.loadEnvironment(env);
        // With a null action, only loadEnvironment runs; the tests show it already fills the
        // entries with the default updated-orders search.
        if (strAction != null) {
            search.actionPerformed(new ActionEvent(strAction, env));
        }
        return search;
    }

    /** "+" marks a hit limit. */
    static List<String> found(StatusSearch search) throws Exception {
        // When the limit was hit, every entry gets the "+", not only the last one.
        return search.getEntries().stream().map(e -> e.getPONumber() + (search.wasLimitHit() ? "+" : "")).toList();
    }

    @Test
    void searchListsOrdersWithTheirViewUris() throws Exception {
        TestDatabase db = seed();
        // Only request parameters are given. The TF_-prefixed Search and tfPONumber values make
        // loadEnvironment search by itself, and "PO" matches PO100 and PO200 but not XY300.
        StatusSearch search = page(db.agency("U1"), Map.of("TF_Search", "Search", "TF_tfPONumber", "PO"), null);
        TableModel model = (TableModel) search.getValue("table", 0);
        // Columns 4 and 5 are not checked; column 6 holds the URI that opens the row's view.
        assertEquals(List.of("PO Number", "Project", "MFG", "Customer", "URI"), List.of(0, 1, 2, 3, 6).stream().map(model::getColumnName).toList());
        assertEquals(List.of("PO100", "Tower", "Lumco", "Acme Electric", "PortalOrderStatusPOView:A:1"), List.of(0, 1, 2, 3, 6).stream().map(c -> model.getValueAt(0, c)).toList());
        assertEquals("PortalOrderStatusPOView:A:2", search.getValue("URI", 1));
        // With true as the third argument, the model's URI column for PO200 points to the project
        // view of quote A:7 instead of the PO view.
        assertEquals("PortalOrderStatusProjectView:A:7", new StatusSearchTableModel(null, search.getEntries(), true).getValueAt(1, 6));
    }

    @Test
    void searchFilters() throws Exception {
        TestDatabase db = seed();
        UserContext agency = db.agency("U1"), contact = db.contact("C", 1);
        // updates since the contact's last web login day (own customer only), for an agency user since the start of yesterday
        assertEquals(List.of("PO100", "PO200"), found(page(contact, Map.of(), null)));
        // For the agency user the window starts at the beginning of yesterday. PO200's update at
        // one minute before it is left out, and XY300's at one minute after is kept.
        assertEquals(List.of("PO100", "XY300"), found(page(agency, Map.of(), null)));
        // PO100's DSTContact is C:1 while PO200 has none, so "mine" for this contact keeps only
        // PO100.
        assertEquals(List.of("PO100"), found(page(contact, Map.of(), "Updated Orders", "cbMine", "true")));
        assertEquals(List.of("PO100", "PO200"), found(page(contact, Map.of(), "Search")));
        assertEquals(List.of("PO100"), found(page(contact, Map.of(), "Search", "cbMine", "true")));
        // For an agency user, "mine" goes by CSR: U1 is CSR of PO100 and XY300.
        assertEquals(List.of("PO100", "XY300"), found(page(agency, Map.of(), "Search", "cbMine", "true")));
        // The request parameter TF_cbMine=Y alone is enough to restrict U2 to PO200, the order
        // where U2 is CSR.
        assertEquals(List.of("PO200"), found(page(db.agency("U2"), Map.of("TF_cbMine", "Y", "TF_tfPONumber", "PO"), "Search")));
        assertEquals(List.of("XY300"), found(page(agency, Map.of(), "Search", "tfProject", "Ma")));
        // Lowercase "mall" still finds project "Mall", so the project match ignores case.
        assertEquals(List.of("XY300"), found(page(agency, Map.of(), "Search", "tfProject", "mall")));
        assertEquals(List.of("PO200"), found(page(agency, Map.of(), "Search", "cAllMFG", "false", "cbMFG", "Glow")));
        // Without cAllMFG set to false, the chosen manufacturer is ignored and all three orders
        // return.
        assertEquals(List.of("PO100", "PO200", "XY300"), found(page(agency, Map.of(), "Search", "cbMFG", "Glow")));
        // PO200 has status 5, whose StatusType is CLOSED, so the open-only filter drops it.
        assertEquals(List.of("PO100", "XY300"), found(page(agency, Map.of(), "Search", "cbOpen", "true")));
        StatusSearch search = page(agency, Map.of(), "Search");
        // Setting the limit after the Search action still caps the entries at two, and wasLimitHit
        // is then true.
        search.setLimit(2);
        assertEquals(List.of("PO100+", "PO200+"), found(search));
    }

    @Test
    void poViewShowsEachLineStatus() throws Exception {
        TestDatabase db = seed();
        POStatusView view = new POStatusView();
        view.setContext(db.contact("C", 1));
        view.setFrameInstance(0);
        view.setURI("PortalOrderStatusPOView:A:1");
        view.init();
        IArea session = view.getContext().getSessionPreferences("POStatusDetail0");
        // init stores the loaded PO's POID and PODBID in the session area read here.
        assertEquals("1|A", session.get("POID", "") + "|" + session.get("PODBID", ""), "the loaded PO in the session");
        assertEquals(List.of("Shipped 4 on 03/05/2024 from Dallas on UPS 1Z9 to S1-Austin, TX SO: SO-1",
                "Scheduled 6 on 03/05/2024 from Dallas to S1-Austin, TX SO: SO-1",
                "Acknowledged 5 estimated for 03/05/2024 SO: SO-2"),
            view.getItems().stream().map(view::getOrderStatusString).toList());
        Entry entry = view.getEntry();
        assertEquals(List.of("Acme Electric", "Pat Smith", "New"), List.of(entry.getCustomerName(), entry.getCSR(), entry.getStatus()));
        // 20 matches 4 units shipped out of 20 ordered across the three uncancelled lines (10 + 5
        // + 5).
        assertEquals(20, entry.getPercentShipped());
        assertEquals("PortalOrderStatusProjectView:A:7", view.getValue("quoteViewUri", 0));
        // The Quote View action needs no registry: it only sets the next page to the quote URI.
        Environment env = new Environment(Map.of(), null);
        view.actionPerformed(new ActionEvent("Quote View", env));
        assertEquals("PortalOrderStatusProjectView:A:7", env.getNextPage());
        // The print call carries the po:DBID:ID key and a file name built from the PO number.
        assertEquals("oasis_output_processor('OrderStatusPrint',0,'po:A:1','PO100.pdf')", view.getPrintPDFURL());
    }

    @Test
    void projectViewShowsLinesOfAllItsOrders() throws Exception {
        ProjectStatusView view = project(seed().contact("C", 1));
        // Both POs under quote A:7 contribute items; XY300 belongs to no quote, and PO200's
        // non-shipping M4 line has no shipment rows.
        assertEquals(List.of("PO100 CAT-1 ACT", "PO100 CAT-1 SCHED", "PO100 CAT-2 EST", "PO200 CAT-5 EST"),
            view.getItems().stream().map(i -> i.getCustomerPONumber() + " " + view.getPart(i) + " " + i.getShipCode()).toList());
        Entry entry = view.getEntry();
        assertEquals(List.of("Tower", "Acme Electric", "Pat Smith"), List.of(entry.getProjectName(), entry.getCustomerName(), entry.getCSR()));
        assertFalse(view.hideEstOnSite());
        assertEquals("Acknowledged 3 estimated for 03/05/2024 SO: SO-4", view.getOrderStatusString(view.getItems().get(3)));
        ProjectStatusView unknown = new ProjectStatusView();
        unknown.setContext(view.getContext());
        // Quote 77 does not exist. init still completes, and the entry falls back to an empty
        // project name.
        unknown.setURI("PortalOrderStatusProjectView:A:77");
        unknown.init();
        assertEquals("", unknown.getEntry().getProjectName());
    }

    @Test
    void estimatedDatesHiddenByContactTagOrPreference() throws Exception {
        // This preference row sets WEB_SHOW_EST_DATES to N for everyone.
        TestDatabase db = seed().exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@','OASIS','WEB_SHOW_EST_DATES','N')");
        for (UserContext context : List.of(db.agency("U1"), db.contact("C", 1))) {
            // the project view asks the preference for a contact only, the PO view for everyone
            assertEquals(context.isCustomerUser(), project(context).hideEstOnSite());
            POStatusView view = new POStatusView();
            view.setContext(context);
            view.setURI("PortalOrderStatusPOView:A:1");
            view.init();
            // Item 2 is the EST row; with the preference at N its estimated date is dropped for
            // both kinds of user.
            assertEquals("Acknowledged 5 SO: SO-2", view.getOrderStatusString(view.getItems().get(2)));
        }
        // With the preference gone, the contact's SHOW_EST tag alone must be enough to hide
        // estimates.
        db.exec("DELETE FROM OASIS_PREFERENCES").exec("INSERT INTO CHSC_CONTACT_ATTACHMENTS (DBID, ContactID, AttachmentID, TagKey, TagValue) VALUES ('C',1,1,'SHOW_EST','N')");
        assertTrue(project(db.contact("C", 1)).hideEstOnSite());
    }

    /**
     * Unlike the PO view test, no frame instance is set before init here.
     */
    static ProjectStatusView project(UserContext context) throws Exception {
        ProjectStatusView view = new ProjectStatusView();
        view.setContext(context);
        view.setURI("PortalOrderStatusProjectView:A:7");
        view.init();
        return view;
    }
}
