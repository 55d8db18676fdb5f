// Stand-in for ingen.oasis.core.awi.IDoOutput (outside library / host framework).
package ingen.oasis.core.awi;

import java.io.File;
import norian.util.WaitForMeMonitor;

public interface IDoOutput {
    IWaitForMeProcess getProcess(IControlRegistry p0, WaitForMeMonitor p1, String p2, String p3, File p4);
}
