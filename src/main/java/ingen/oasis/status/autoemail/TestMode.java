/*
 * Runs the whole shipping email pass in test mode on demand and reports how many emails were
 * produced. init() builds a ShippingEmail with the test flag and calls run() directly, bypassing
 * the licence, date and hour checks of the job entry. getValue("EmailsSent") returns the count,
 * and bFailed records a thrown exception. main sets up the system and a database connection, runs
 * init, and exits with 16 on failure and 0 otherwise.
 */
package ingen.oasis.status.autoemail;

import ingen.oasis.batch.service.Database;
import ingen.oasis.batch.service.OASISUserContext;
import ingen.oasis.core.SystemIntalizer;
import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;

import istad.chs.UserContext;

import norian.util.Debug;
import norian.util.NString;

public class TestMode implements IControlData, ActionListener
{

    UserContext context;
    String strURI;
    int nEmails;
    boolean bFailed;

    /**
     * run() still advances the stored run date, and per-email failures are caught inside
     * ShippingEmail, so bFailed only reflects errors outside sendEmail.
     */
    public void init()
    {
        try
        {
            ShippingEmail test = new ShippingEmail(context, true);
            test.run();
            nEmails = test.getEmailsSent();

        }
        catch (Exception ex)
        {

            Debug.getInstance().log(ex);
            bFailed = true;

        }

    }

    public void setContext(UserContext context)
    {
        this.context = context;

    }

    public UserContext getContext()
    {
        return context;
    }

    public void setURI(String uri) throws Exception
    {
        strURI = uri;

    }

    @Override
    public String getURI()
    {
        return strURI;
    }

    public Object getValue(String key, int nRow)
    {
        Object o = null;
        if (NString.equals(key, "EmailsSent"))
            o = nEmails;
        return o;
    }

    public void setValue(String key, int nRow, Object o)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void actionPerformed(ActionEvent e)
    {
    }

    // for testing only

    public static void main(String[] args)
    {
        try
        {
            SystemIntalizer.beforeDatabaseConnect();
            SystemIntalizer.getPreferencesPath();
            Database db = new Database("Sybase", "localhost", "2638", "oasis", "oasis", null);
            UserContext context = new OASISUserContext(db);
            SystemIntalizer.prepareCaches(context.getAnyConnection());
            TestMode testM = new TestMode();
            testM.setContext(context);
            testM.init();
            // Exit code 16 means run() threw; 0 does not mean that any email was sent.
            System.exit(testM.bFailed ? 16 : 0);

        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
            System.exit(16);
        }


    }

}
