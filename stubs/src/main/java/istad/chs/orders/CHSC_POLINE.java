// Stand-in for istad.chs.orders.CHSC_POLINE (outside library / host framework).
package istad.chs.orders;

import java.util.Date;

public class CHSC_POLINE {
    public Date getReleasedDate() {
        throw new UnsupportedOperationException("pending");
    }
}
