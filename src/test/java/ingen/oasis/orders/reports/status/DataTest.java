/*
 * Checks the status report data against a seeded PO. It covers which items each show switch and
 * the manufacturer limit keep, and the quantities and dates an item reports in each shipment
 * state. It also covers the email rule for open lines and grouping by order or by manufacturer.
 * seed builds the rows, and items runs one Data through a given setup before adding PO A:1.
 */
package ingen.oasis.orders.reports.status;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO_Factory;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class DataTest {
    /**
     * The single ship date and transmit date used by every seeded row.
     */
    static final Timestamp MARCH_5 = Timestamp.valueOf("2024-03-05 00:00:00");
    static final Date DAY = new Date(MARCH_5.getTime());

    /** PO A:1: L1 shipped 2 and acknowledged 3, L2 open, L3 cancelled, L4 hidden from web (all M1), L5 of M2; PO A:2: L6 of M2. */
    static UserContext seed(String strGroupBy) throws Exception {
        TestDatabase db = new TestDatabase()
            .exec("INSERT INTO CHSC_PO (DBID, POID, PONumber) VALUES ('A',1,'P1'),('A',2,'P2')")
            .exec("INSERT INTO CHSC_POLINE (DBID, POID, LineID, ManufacturerID, Quantity, CatalogNumber, Cancelled, HideFromWeb, OriginalTransmitDate) VALUES"
                + " ('A',1,1,'M1',5,'L1','N','N',NULL),('A',1,2,'M1',4,'L2','N','N',?),('A',1,3,'M1',1,'L3','Y','N',NULL),('A',1,4,'M1',1,'L4','N','Y',NULL),"
                + "('A',1,5,'M2',1,'L5','N','N',NULL),('A',2,1,'M2',1,'L6','N','N',NULL)", MARCH_5)
            .exec("INSERT INTO CHSC_SHIPMENTLINE (DBID, POID, LineID, ShipmentLineID, DateType, ShipCode, Quantity, ShipDate) VALUES ('A',1,1,1,2,'ACT',2,?),('A',1,1,2,0,'EST',3,?)", MARCH_5, MARCH_5);
        if (strGroupBy != null) {
            // Written only when a grouping is asked for, so a null argument tests the default.
            db.exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@','ORDER_STATUS','GroupBy',?)", strGroupBy);
        }
        return db.agency(null);
    }

    static List<Item> items(UserContext context, Consumer<Data> setup) throws Exception {
        Data data = new Data(context);
        // Preferences and setup both come before addOrder, because the switches only affect orders
        // added after them.
        data.loadGroupAndSetByFromPreferences();
        setup.accept(data);
        data.addOrder(CHSC_PO_Factory.getInstance().getPO(context, "A", 1));
        List<Item> alItems = new ArrayList<>();
        // Flattens the groups in order; with one PO grouped by order there is only one group.
        data.getGroups().forEach(g -> alItems.addAll(g.getItems()));
        return alItems;
    }

    static String codes(List<Item> alItems) {
        // Catalog number joined to the ship code, for example L1ACT for the shipped part of L1 and
        // plain L2 for an open line, whose code is empty.
        return String.join(" ", alItems.stream().map(i -> i.getCatalogNumber() + i.getShipCode()).toList());
    }

    @Test
    void showSwitchesAndManufacturerLimit() throws Exception {
        UserContext context = seed(null);
        // By default every line shows, and L1 gives two items, one per shipment line.
        assertEquals("L1ACT L1EST L2 L3 L4 L5", codes(items(context, d -> {})));
        assertEquals("L1ACT L1EST L2 L5", codes(items(context, d -> { d.setShowCanceled(false); d.setShowHideFromWeb(false); })));
        // Hiding shipped removes only L1ACT; the acknowledged part of L1 counts as unshipped.
        assertEquals("L1EST L2 L3 L4 L5", codes(items(context, d -> d.setShowShipped(false))));
        // Hiding unshipped leaves only the shipped shipment line; the open lines L2 to L5 go too.
        assertEquals("L1ACT", codes(items(context, d -> d.setShowUnShipped(false))));
        // The limit drops every M1 line, leaving L5.
        assertEquals("L5", codes(items(context, d -> d.setLimitManufacturerIDs(new ArrayList<>(List.of("M2"))))));
    }

    @Test
    void itemValuesFollowTheShipmentState() throws Exception {
        List<Item> alItems = items(seed(null), d -> {});
        // Items follow the default order: L1ACT, L1EST, L2, then L3.
        Item shipped = alItems.get(0), acknowledged = alItems.get(1), open = alItems.get(2);
        assertEquals(Arrays.asList(new BigDecimal(2), new BigDecimal(2), null, DAY, null, DAY),
            Arrays.asList(shipped.getQuantity(), shipped.getShippedQuantity(), shipped.getScheduledQuantity(), shipped.getShippedDate(), shipped.getEstimatedShip(), shipped.getCurrentShipDate()));
        assertEquals(Arrays.asList(new BigDecimal(3), null, new BigDecimal(3), null, DAY, null),
            Arrays.asList(acknowledged.getQuantity(), acknowledged.getShippedQuantity(), acknowledged.getScheduledQuantity(), acknowledged.getShippedDate(), acknowledged.getEstimatedShip(), acknowledged.getScheduledDate()));
        // Open L2 reports its line quantity of 4, compared by value so the stored scale does not
        // matter. It has no shipment values, an empty ship code, and its PO number.
        assertEquals(Arrays.asList(0, null, null, null, "", "P1"),
            Arrays.asList(open.getQuantity().compareTo(new BigDecimal(4)), open.getShippedQuantity(), open.getScheduledQuantity(), open.getCurrentShipDate(), open.getShipCode(), open.getCustomerPONumber()));
        // email: lines with shipment news always; an open line only when first sent in the period
        Timestamp before = Timestamp.valueOf("2024-03-01 00:00:00"), after = Timestamp.valueOf("2024-03-09 00:00:00");
        assertTrue(shipped.showOnEmail(after, after, false));
        // L2 was first sent on MARCH_5, so it shows when the last run is before that day; with a
        // later run, only an acknowledgement whose start is before that day shows it, and L3,
        // never sent, never shows.
        assertTrue(open.showOnEmail(after, before, false));
        assertFalse(open.showOnEmail(before, after, false));
        assertTrue(open.showOnEmail(before, after, true));
        assertFalse(alItems.get(3).showOnEmail(before, before, true));
    }

    @Test
    void groupsByOrderOrManufacturer() throws Exception {
        for (String strGroupBy : new String[] {null, "MFG"}) {
            UserContext context = seed(strGroupBy);
            Data data = new Data(context);
            data.loadGroupAndSetByFromPreferences();
            data.setShowCanceled(false);
            // Makes both POs children of quote Q:9 so addFromProject picks them up.
            context.getAnyConnection().createStatement().execute("UPDATE CHSC_PO SET ParentType = 1, ParentDBID = 'Q', ParentID = 9");
            data.addFromProject("Q", 9);
            List<String> alGroups = data.getGroups().stream().map(g -> codes(g.getItems())).toList();
            // With cancelled L3 hidden, grouping by order gives one group per PO; grouping by
            // manufacturer keeps the M1 lines together and puts L5 with L6 from the other PO.
            assertEquals(strGroupBy == null ? List.of("L1ACT L1EST L2 L4 L5", "L6") : List.of("L1ACT L1EST L2 L4", "L5 L6"), alGroups);
        }
    }
}
