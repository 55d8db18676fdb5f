// Stand-in for norian.xml.doc.DocReader (outside library / host framework).
package norian.xml.doc;

public class DocReader {
    public static DocReader getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public IXMLNode parse(String p0, boolean p1) {
        throw new UnsupportedOperationException("pending");
    }
}
