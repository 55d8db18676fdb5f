// Stand-in for ingen.oasis.interapp.jobs.BatchJobSubmitter (batch host's scheduler: keeps the scheduled jobs in OASIS_BATCH_JOBS).
package ingen.oasis.interapp.jobs;

import istad.chs.UserContext;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class BatchJobSubmitter {
    private static final BatchJobSubmitter INSTANCE = new BatchJobSubmitter();

    public static BatchJobSubmitter getInstance() {
        return INSTANCE;
    }

    /** Schedules the job class under the name every nMinutes, keeping nCycles runs; replaces a job of the same name and class. */
    public void submitForEveryNMinutesAndKeepNCycles(UserContext context, String strName, String strClass, String strParameters, int nMinutes, int nCycles) throws SQLException {
        update(context, "MERGE INTO OASIS_BATCH_JOBS (JobName, JobClass, Parameters, EveryNMinutes, KeepNCycles) KEY (JobName, JobClass) VALUES (?, ?, ?, ?, ?)",
                strName, strClass, strParameters, nMinutes, nCycles);
    }

    public void removeJob(UserContext context, String strName, String strClass) throws SQLException {
        update(context, "DELETE FROM OASIS_BATCH_JOBS WHERE JobName = ? AND JobClass = ?", strName, strClass);
    }

    /** The scheduler's change is committed in its own transaction. */
    private void update(UserContext context, String strSQL, Object... params) throws SQLException {
        try (UserContext uc = context.startTransaction()) {
            Connection con = uc.getAnyConnection();
            try (PreparedStatement ps = con.prepareStatement(strSQL)) {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i]);
                }
                ps.executeUpdate();
            }
            uc.commit();
        }
    }
}
