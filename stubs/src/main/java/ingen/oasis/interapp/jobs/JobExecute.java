// Stand-in for ingen.oasis.interapp.jobs.JobExecute (batch host: a job the scheduler runs).
package ingen.oasis.interapp.jobs;

import istad.chs.UserContext;

public interface JobExecute {
    void run(UserContext context, JobData jd);
}
