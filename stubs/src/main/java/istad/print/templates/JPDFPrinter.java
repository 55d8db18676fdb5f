// Stand-in for istad.print.templates.JPDFPrinter (outside library / host framework).
package istad.print.templates;

import java.io.File;

public class JPDFPrinter {
    public JPDFPrinter(File p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setFrontAndBack(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void save() {
        throw new UnsupportedOperationException("pending");
    }
}
