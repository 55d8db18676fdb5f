// Stand-in for ingen.oasis.core.awi.IWaitForMeProcess (outside library / host framework).
package ingen.oasis.core.awi;

import istad.chs.UserContext;

public interface IWaitForMeProcess {
    void run(UserContext p0);
}
