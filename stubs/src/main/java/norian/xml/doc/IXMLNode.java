// Stand-in for norian.xml.doc.IXMLNode (an XML element: name, text value, attributes, child elements).
package norian.xml.doc;

import java.util.ArrayList;

public interface IXMLNode {
    String getAttributeValue(String strName, String strDefault);

    double getAttributeDoubleValue(String strName, double dDefault);

    /** Appends an unnamed child element and returns it. */
    IXMLNode addNew();

    /** Appends a child element with the name and text value and returns it. */
    IXMLNode addNew(String strName, String strValue);

    void setNodeName(String strName);

    void setNodeValue(Object value);

    String getNodeValue();

    void setAttribute(String strName, String strValue);

    /** The descendant at a "/"-separated path of child names, or null. */
    IXMLNode getNodeAtPath(String strPath);

    ArrayList<IXMLNode> getChildren();
}
