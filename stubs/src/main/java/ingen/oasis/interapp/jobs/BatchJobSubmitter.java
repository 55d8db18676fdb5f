// Stand-in for ingen.oasis.interapp.jobs.BatchJobSubmitter (outside library / host framework).
package ingen.oasis.interapp.jobs;

import istad.chs.UserContext;

public class BatchJobSubmitter {
    public static BatchJobSubmitter getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public void submitForEveryNMinutesAndKeepNCycles(UserContext p0, String p1, String p2, String p3, int p4, int p5) {
        throw new UnsupportedOperationException("pending");
    }

    public void removeJob(UserContext p0, String p1, String p2) {
        throw new UnsupportedOperationException("pending");
    }
}
