/*
 * Adds Party child elements to an O2O document: one overload writes role and trimmed code
 * attributes, the other also writes the address fields, each as its own child element.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.orders.reports.status.Address;

import norian.util.NString;
import norian.xml.doc.IXMLNode;

/** Adds the parties of an O2O document (customer, ship-to addresses) as Party elements. */
public class PartyFactory {
    public IXMLNode addParty(IXMLNode parent, String strRole, String strCode) {
        IXMLNode party = parent.addNew("Party", null);
        party.setAttribute("Role", strRole);
        party.setAttribute("Code", NString.trim(strCode));
        return party;
    }

    public IXMLNode addParty(IXMLNode parent, String strRole, Address address) {
        // The address's code becomes the Code attribute through the first overload.
        IXMLNode party = addParty(parent, strRole, address.getAddressCode());
        // Pairs of element name and value, written in this fixed order.
        String[][] astrLines = {{"Name", address.getName()}, {"Line1", address.getLine1()}, {"Line2", address.getLine2()},
                {"City", address.getCity()}, {"State", address.getState()}, {"Zip", address.getZip()}, {"Country", address.getCountry()}};
        for (String[] astrLine : astrLines) {
            // Blank values are skipped, so an address with no Line2 gets no Line2 element.
            if (!NString.blank(astrLine[1])) {
                party.addNew(astrLine[0], astrLine[1]);
            }
        }
        return party;
    }
}
