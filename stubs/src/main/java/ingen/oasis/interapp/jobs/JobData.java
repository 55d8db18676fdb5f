// Stand-in for ingen.oasis.interapp.jobs.JobData (outside library / host framework).
package ingen.oasis.interapp.jobs;

public class JobData {
    public void setSummary(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setException(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }
}
