/*
 * Builds the XML order status document for one PO. The constructor keeps the PO and an optional
 * transaction set, and setStatusData supplies the report data; it must be called before getXML, or
 * getXML writes no ship-to parties and no items. getXML writes the header attributes and fields,
 * then the release and ship percents when a set is present, then the customer party. It then adds
 * one Item element per status item, group by group, and returns the finished tree as text through
 * the document factory on Routines.
 */
package ingen.oasis.orders.o2o;

import ingen.oasis.o2o.Routines;
import ingen.oasis.o2o.data.PartyFactory;
import ingen.oasis.orders.TransactionSet;
import ingen.oasis.orders.reports.status.Address;
import ingen.oasis.orders.reports.status.Data;
import ingen.oasis.orders.reports.status.Group;
import ingen.oasis.orders.reports.status.Item;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

import norian.xml.doc.IXMLNode;

/**
 * The O2O order status document of one PO: its header, parties and status items, built with the
 * factories set on Routines.
 */
public class OrderStatus {
    /**
     * May be null; getXML then leaves out PercentReleased and PercentShipped.
     */
    TransactionSet set;
    CHSC_PO po;
    /**
     * Null until setStatusData is called.
     */
    Data data;

    /** The last argument is not used here (the print passes null). */
    public OrderStatus(UserContext context, TransactionSet set, CHSC_PO po, Object owner) {
        this.set = set;
        this.po = po;
    }

    public void setStatusData(Data data) {
        this.data = data;
    }

    public String getXML() throws Exception {
        IXMLNode doc = Routines.getDocumentFactory().createDocument("OrderStatus");
        doc.setAttribute("DBID", po.getDBID());
        doc.setAttribute("POID", String.valueOf(po.getPOID()));
        add(doc, "PONumber", po.getPONumber());
        add(doc, "Project", po.getProject());
        if (set != null) {
            add(doc, "PercentReleased", set.getPercentReleased());
            add(doc, "PercentShipped", set.getPercentShipped());
        }
        PartyFactory pf = Routines.getPartyFactory();
        pf.addParty(doc, "Customer", po.getDistributorID());
        if (data != null) {
            for (Address address : data.getAddresses()) {
                pf.addParty(doc, "ShipTo", address);
            }
            for (Group group : data.getGroups()) {
                for (Item item : group.getItems()) {
                    IXMLNode node = doc.addNew("Item", null);
                    // Name/value pairs kept in one flat array: each even index holds an element
                    // name and the next index holds its value, so the loop below steps by two and
                    // a new field needs both entries added together.
                    Object[] aFields = {"CustomerPONumber", item.getCustomerPONumber(), "Type", item.getFixtureType(),
                            "ManufacturerID", item.getManufacturerID(), "Manufacturer", item.getManufacturerName(),
                            "CatalogNumber", item.getCatalogNumber(), "FactoryItem", item.getFactoryItem(),
                            "Quantity", item.getQuantity(), "HoldQuantity", item.getHoldQuantity(),
                            "ShippedQuantity", item.getShippedQuantity(), "ScheduledQuantity", item.getScheduledQuantity(),
                            "ShipCode", item.getShipCode(), "SONumber", item.getSONumber(),
                            "EstimatedShip", item.getEstimatedShip(), "ScheduledDate", item.getScheduledDate(),
                            "ShippedDate", item.getShippedDate(), "ExpectedDate", item.getExpectedDate(),
                            "Carrier", item.getCarrierName(), "Tracking", item.getTracking(),
                            "ShipFrom", item.getMFGWarehouse(), "ShipTo", item.getAddressCode(), "Notes", item.getNotes()};
                    for (int i = 0; i < aFields.length; i += 2) {
                        // A null value adds no element, so an item with no shipment line simply
                        // has no ShippedDate, Carrier or Tracking child.
                        add(node, (String) aFields[i], aFields[i + 1]);
                    }
                }
            }
        }
        return Routines.getDocumentFactory().getXML(doc);
    }

    /** A child element with the value; none for null. */
    static void add(IXMLNode parent, String strName, Object value) {
        if (value != null) {
            parent.addNew(strName, null).setNodeValue(value);
        }
    }
}
