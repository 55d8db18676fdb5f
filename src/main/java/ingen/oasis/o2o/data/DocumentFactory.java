/*
 * Creates an O2O document's root node named for its type and turns a finished tree into XML text
 * with a UTF-8 declaration.
 */
package ingen.oasis.o2o.data;

import norian.xml.doc.DocWriter;
import norian.xml.doc.IXMLNode;
import norian.xml.doc.XMLNode;

/** Makes the root element of an O2O document and writes the finished document as XML text. */
public class DocumentFactory {
    public IXMLNode createDocument(String strType) {
        IXMLNode doc = new XMLNode();
        doc.setNodeName(strType);
        return doc;
    }

    public String getXML(IXMLNode doc) throws Exception {
        // The declaration is prepended as text; the result is a Java String, so it is only UTF-8
        // once the caller writes it in that encoding.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + DocWriter.getInstance().getString(doc);
    }
}
