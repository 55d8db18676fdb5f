// Stand-in for ingen.oasis.core.awi.OCSS_StyleSet (outside library / host framework).
package ingen.oasis.core.awi;

import norian.xml.doc.IXMLNode;

public class OCSS_StyleSet {
    public IXMLNode getComponent() {
        throw new UnsupportedOperationException("pending");
    }
}
