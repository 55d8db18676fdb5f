// Stand-in for ingen.oasis.interapp.jobs.JobData (batch host: a job run's summary and failure flag).
package ingen.oasis.interapp.jobs;

public class JobData {
    private String strSummary;
    private boolean bException;

    public void setSummary(String strSummary) {
        this.strSummary = strSummary;
    }

    public String getSummary() {
        return strSummary;
    }

    public void setException(boolean bException) {
        this.bException = bException;
    }

    public boolean isException() {
        return bException;
    }
}
