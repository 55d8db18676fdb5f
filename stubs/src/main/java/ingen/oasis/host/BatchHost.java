// Stand-in for ingen.oasis.host.BatchHost (the program's batch host: runs one batch job as the batch service and prints its summary).
package ingen.oasis.host;

import ingen.oasis.batch.service.OASISUserContext;
import ingen.oasis.interapp.jobs.JobData;
import ingen.oasis.interapp.jobs.JobExecute;
import istad.chs.UserContext;

/**
 * BatchHost --class JOB
 */
public class BatchHost {
    public static void main(String[] args) throws Exception {
        HostArgs ha = new HostArgs(args);
        JobExecute job = (JobExecute) Class.forName(ha.get("--class")).getConstructor().newInstance();
        JobData jd = new JobData();
        try (UserContext context = new OASISUserContext(HostArgs.database())) {
            job.run(context, jd);
        }
        System.out.println((jd.isException() ? "Failed: " : "Summary: ") + jd.getSummary());
    }
}
