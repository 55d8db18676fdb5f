// Stand-in for istad.chs.quotes.ProjectStatus (outside library / host framework).
package istad.chs.quotes;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

public class ProjectStatus {
    public ProjectStatus(Object p0, UserContext p1, CHSC_QUOTE p2, Object p3) {
        throw new UnsupportedOperationException("pending");
    }

    public ProjectStatus(Object p0, UserContext p1, CHSC_PO p2, boolean p3, Object p4) {
        throw new UnsupportedOperationException("pending");
    }

    public void setHidePopups(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setPrinter(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void print() {
        throw new UnsupportedOperationException("pending");
    }
}
