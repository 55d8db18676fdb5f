// Stand-in for norian.xls.TableWriter (outside library / host framework).
package norian.xls;

import java.io.File;

public class TableWriter {
    public void setCreateSheetIndex(int p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setSheetName(int p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public void setFontAttributes(int p0, int p1, boolean p2, boolean p3) {
        throw new UnsupportedOperationException("pending");
    }

    public void setValue(int p0, int p1, Object p2) {
        throw new UnsupportedOperationException("pending");
    }

    public void autoSizeColumn(int p0, int p1) {
        throw new UnsupportedOperationException("pending");
    }

    public void save(File p0) {
        throw new UnsupportedOperationException("pending");
    }
}
