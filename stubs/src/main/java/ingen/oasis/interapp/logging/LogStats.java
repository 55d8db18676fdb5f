// Stand-in for ingen.oasis.interapp.logging.LogStats (usage statistics service; writes each stat to the log).
package ingen.oasis.interapp.logging;

import istad.chs.UserContext;
import norian.util.Debug;

public class LogStats {
    private static final LogStats INSTANCE = new LogStats();

    public static LogStats getInstance() {
        return INSTANCE;
    }

    public void sendStat(UserContext context, String strKey, String strName, String strValue, String strError) {
        Debug.getInstance().log("STAT " + strKey + " (" + strName + "): " + strValue + (strError == null || strError.isEmpty() ? "" : " ERROR " + strError));
    }
}
