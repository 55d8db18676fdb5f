// Stand-in for istad.chs.payments.CHSC_PAYMENT (istad data layer): a payment received against an invoice.
package istad.chs.payments;

import istad.sql.DBObject;
import java.util.Date;

public class CHSC_PAYMENT extends DBObject {
    public CHSC_PAYMENT() {
        super("CHSC_PAYMENT", "DBID", "PaymentID");
    }

    public Date getDateReceived() {
        return getDate("DateReceived");
    }
}
