// Stand-in for norian.util.Debug (singleton logger writing to System.err).
package norian.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Debug {
    private static final Debug INSTANCE = new Debug();

    public static Debug getInstance() {
        return INSTANCE;
    }

    /** One line: the exception's class and message. */
    public void log(Exception ex) {
        log(ex.toString());
    }

    public void log(String strMessage) {
        System.err.println(strMessage);
    }

    public void logStackTrace(Exception ex) {
        log(getStackTrace(ex));
    }

    public String getStackTrace(Exception ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
