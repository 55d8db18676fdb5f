// Stand-in for norian.xml.doc.IXMLNode (outside library / host framework).
package norian.xml.doc;

import java.util.ArrayList;

public interface IXMLNode {
    String getAttributeValue(String p0, String p1);

    double getAttributeDoubleValue(String p0, double p1);

    IXMLNode addNew();

    IXMLNode addNew(String p0, String p1);

    void setNodeName(String p0);

    void setNodeValue(Object p0);

    String getNodeValue();

    void setAttribute(String p0, String p1);

    IXMLNode getNodeAtPath(String p0);

    ArrayList<IXMLNode> getChildren();
}
