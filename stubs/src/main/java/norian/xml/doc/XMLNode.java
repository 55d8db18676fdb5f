// Stand-in for norian.xml.doc.XMLNode (outside library / host framework).
package norian.xml.doc;

import java.util.ArrayList;

public class XMLNode implements IXMLNode {
    public XMLNode() {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public String getAttributeValue(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public double getAttributeDoubleValue(String p0, double p1) {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public IXMLNode addNew() {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public IXMLNode addNew(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public void setNodeName(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public void setNodeValue(Object p0) {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public String getNodeValue() {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public void setAttribute(String p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public IXMLNode getNodeAtPath(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    @Override
    public ArrayList<IXMLNode> getChildren() {
        throw new UnsupportedOperationException("pending");
    }
}
