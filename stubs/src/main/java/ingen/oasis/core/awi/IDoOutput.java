// Stand-in for ingen.oasis.core.awi.IDoOutput (host framework: an output processor behind a print link).
package ingen.oasis.core.awi;

import java.io.File;
import norian.util.WaitForMeMonitor;

public interface IDoOutput {
    IWaitForMeProcess getProcess(IControlRegistry cr, WaitForMeMonitor mon, String strType, String strOutputData, File file);
}
