// Stand-in for ingen.oasis.interapp.jobs.JobExecute (outside library / host framework).
package ingen.oasis.interapp.jobs;

import istad.chs.UserContext;

public interface JobExecute {
    void run(UserContext p0, JobData p1);
}
