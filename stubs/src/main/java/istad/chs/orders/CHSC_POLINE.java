// Stand-in for istad.chs.orders.CHSC_POLINE (outside library / host framework).
package istad.chs.orders;

import istad.sql.DBObject;
import java.util.Date;

public class CHSC_POLINE extends DBObject {
    public CHSC_POLINE() {
        super("CHSC_POLINE", "DBID", "POID", "LineID");
    }

    public Date getReleasedDate() {
        return getDate("ReleasedDate");
    }
}
