// Stand-in for istad.print.templates.Document (outside library / host framework).
package istad.print.templates;

public class Document {
    public void print(JPDFPrinter p0) {
        throw new UnsupportedOperationException("pending");
    }
}
