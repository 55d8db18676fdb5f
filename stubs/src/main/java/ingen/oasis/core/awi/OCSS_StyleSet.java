// Stand-in for ingen.oasis.core.awi.OCSS_StyleSet (host framework: a control's configuration node from the view).
package ingen.oasis.core.awi;

import norian.xml.doc.IXMLNode;

public class OCSS_StyleSet {
    private final IXMLNode node;

    public OCSS_StyleSet(IXMLNode node) {
        this.node = node;
    }

    public IXMLNode getComponent() {
        return node;
    }
}
