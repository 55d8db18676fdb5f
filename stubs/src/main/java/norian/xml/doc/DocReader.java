// Stand-in for norian.xml.doc.DocReader (parses XML text with the JDK's DOM into XMLNode trees).
package norian.xml.doc;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import norian.util.Debug;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class DocReader {
    private static final DocReader INSTANCE = new DocReader();

    public static DocReader getInstance() {
        return INSTANCE;
    }

    /**
     * The document element of the XML text as an XMLNode tree. Text that is not XML, "" included,
     * throws, or with bQuiet is logged and gives null.
     */
    public IXMLNode parse(String strXML, boolean bQuiet) throws Exception {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new ErrorHandler() {
                public void warning(SAXParseException ex) {
                }

                public void error(SAXParseException ex) throws SAXParseException {
                    throw ex;
                }

                public void fatalError(SAXParseException ex) throws SAXParseException {
                    throw ex;
                }
            });
            return toNode(builder.parse(new InputSource(new StringReader(strXML))).getDocumentElement());
        } catch (Exception ex) {
            if (!bQuiet) {
                throw ex;
            }
            Debug.getInstance().log(ex);
            return null;
        }
    }

    private static XMLNode toNode(Element element) {
        XMLNode node = new XMLNode();
        node.setNodeName(element.getTagName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            node.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        StringBuilder sbText = null;
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element child) {
                node.getChildren().add(toNode(child));
            } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                sbText = (sbText == null ? new StringBuilder() : sbText).append(n.getNodeValue());
            }
        }
        // Whitespace between child elements is layout, not a value.
        if (sbText != null && !(node.getChildren().size() > 0 && sbText.toString().isBlank())) {
            node.setNodeValue(sbText.toString());
        }
        return node;
    }
}
