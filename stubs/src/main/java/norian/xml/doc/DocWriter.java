// Stand-in for norian.xml.doc.DocWriter (writes XMLNode trees as XML text with the JDK's DOM).
package norian.xml.doc;

import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DocWriter {
    private static final DocWriter INSTANCE = new DocWriter();

    public static DocWriter getInstance() {
        return INSTANCE;
    }

    /** The node and its children as one line of XML without declaration, which DocReader reads back. */
    public String getString(IXMLNode node) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(toElement(doc, (XMLNode) node));
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(doc), new StreamResult(writer));
        return writer.toString();
    }

    private static Element toElement(Document doc, XMLNode node) {
        Element element = doc.createElement(node.strName);
        for (Map.Entry<String, String> entry : node.mapAttributes.entrySet()) {
            element.setAttribute(entry.getKey(), entry.getValue());
        }
        if (node.strValue != null) {
            element.appendChild(doc.createTextNode(node.strValue));
        }
        for (IXMLNode child : node.alChildren) {
            element.appendChild(toElement(doc, (XMLNode) child));
        }
        return element;
    }
}
