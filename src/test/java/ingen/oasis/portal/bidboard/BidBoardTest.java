/*
 * Checks the bid board page a contact sees. page() seeds five quotes plus quoter U1's name and
 * phone rows. Only quotes flagged for the bid board and not closed reach the lists, so quotes 3
 * and 4 never appear, while quote 2, whose status is Won, still does. Each getter returns its list
 * in the order asserted, and the By Location action routes through the Environment's next page.
 */
package ingen.oasis.portal.bidboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.Environment;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.host.PageRegistry;
import istad.chs.quotes.CHSC_QUOTE;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class BidBoardTest {

    /** Quotes 2 and 5 tie on bid date; 3 is closed, 4 not on the bid board. */
    static BidBoard page() throws Exception {
        TestDatabase db = new TestDatabase();
        String strSQL = "INSERT INTO CHSC_QUOTE (DBID, QuoteID, Project, BidBoard, Status, BidDate, Location, VerticalMarket, QuoterUserID) VALUES ('D', ?, ?, ?, ?, ?, ?, ?, ?)";
        db.exec(strSQL, 1, "Clinic", "Y", 0, Timestamp.valueOf("2024-03-01 09:00:00"), "Denver", "Health", "U1")
                .exec(strSQL, 2, "School", "Y", 1, Timestamp.valueOf("2024-05-01 14:05:00"), "Boise", "", "U2")
                .exec(strSQL, 3, "Closed", "Y", 3, Timestamp.valueOf("2024-06-01 09:00:00"), "Reno", "Retail", "U1")
                .exec(strSQL, 4, "Private", "N", 0, Timestamp.valueOf("2024-06-01 09:00:00"), "Reno", "Retail", "U1")
                .exec(strSQL, 5, "Depot", "Y", 0, Timestamp.valueOf("2024-05-01 14:05:00"), "Denver", null, "U1")
                .exec("INSERT INTO CHSC_USERS (UserID, FirstName, LastName) VALUES ('U1', 'Ann', 'Lee & Co')")
                .exec("INSERT INTO CHSC_USER_PHONE (UserID, Sequence, Kind, PhoneNumber) VALUES ('U1', 1, 'Phone', '555-0100')")
                .exec("INSERT INTO CHSC_USER_PHONE (UserID, Sequence, Kind, PhoneNumber) VALUES ('U1', 2, 'EMail', 'ann@agency.test')");
        BidBoard bb = new BidBoard();
        bb.setContext(db.contact("C", 1));
        bb.setURI("PortalBidBoard");
        return bb;
    }

    static List<Integer> ids(List<CHSC_QUOTE> al) {
        return al.stream().map(q -> ((Number) q.get("QuoteID")).intValue()).toList();
    }

    @Test
    void bidBoardListsOpenBidsAndSwitchesViews() throws Exception {
        BidBoard bb = page();
        // getBids puts the later bid date first, with tied quotes 2 and 5 in id order.
        // getBidsByDate at the end runs earliest first, with the tie as 5 then 2.
        assertEquals(List.of(2, 5, 1), ids(bb.getBids()));
        // Reno is missing because both its quotes are filtered out, and each name appears once.
        assertEquals(List.of("Boise", "Denver"), bb.getLocationNames());
        // The address comes from U1's phone row whose Kind is EMail.
        assertEquals("ann@agency.test", bb.getQuoterEmail("U1"));

        Environment env = new Environment(Map.of(), new PageRegistry(bb.getContext(), bb, Map.of()));
        bb.actionPerformed(new ActionEvent("By Location", env));
        assertEquals("PortalBidBoard_ByLocation", env.getNextPage());
    }

    @Test
    void listsFiltersAndNames() throws Exception {
        BidBoard bb = page();
        assertEquals(List.of(5, 1), ids(bb.getBidsForLocation("Denver")));
        // Quote 2's empty vertical shows as an entry, but quote 5's null vertical adds none and is
        // not matched by the empty name.
        assertEquals(List.of("", "Health"), bb.getVerticalNames());
        assertEquals(List.of(2), ids(bb.getBidsForVertical("")));
        assertEquals(List.of("U2", "U1"), bb.getQuoters());
        assertEquals(List.of(5, 1), ids(bb.getBidsForQuoter("U1")));
        // The ampersand in the stored last name is escaped for HTML.
        assertEquals("Ann Lee &amp; Co", bb.getQuoterName("U1"));
        // U2 has no phone rows, and an unknown user likewise yields an empty string.
        assertEquals("", bb.getQuoterEmail("U2"));
        assertEquals("", bb.getQuoterEmail("NOBODY"));
        assertEquals("Won", bb.getStatusName(1));
        // Unknown status codes map to an empty name rather than failing.
        assertEquals("", bb.getStatusName(99));
        assertEquals(List.of(1, 5, 2), ids(bb.getBidsByDate()));
    }
}
