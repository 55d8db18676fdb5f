// Stand-in for norian.xls.XLSXTableWriter (outside library / host framework).
package norian.xls;

public class XLSXTableWriter extends TableWriter {
    public XLSXTableWriter() {
        throw new UnsupportedOperationException("pending");
    }
}
