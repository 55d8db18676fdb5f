// Stand-in for istad.chs.payments.CHSC_PAYMENT (outside library / host framework).
package istad.chs.payments;

import java.util.Date;

public class CHSC_PAYMENT {
    public Date getDateReceived() {
        throw new UnsupportedOperationException("pending");
    }
}
