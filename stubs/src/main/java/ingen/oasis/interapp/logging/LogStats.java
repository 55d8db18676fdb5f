// Stand-in for ingen.oasis.interapp.logging.LogStats (outside library / host framework).
package ingen.oasis.interapp.logging;

import istad.chs.UserContext;

public class LogStats {
    public static LogStats getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public void sendStat(UserContext p0, String p1, String p2, String p3, String p4) {
        throw new UnsupportedOperationException("pending");
    }
}
