// Stand-in for norian.xml.doc.DocWriter (outside library / host framework).
package norian.xml.doc;

public class DocWriter {
    public static DocWriter getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public String getString(IXMLNode p0) {
        throw new UnsupportedOperationException("pending");
    }
}
