// Stand-in for ingen.oasis.core.awi.IWaitForMeProcess (host framework: work run while a wait monitor shows).
package ingen.oasis.core.awi;

import istad.chs.UserContext;

public interface IWaitForMeProcess {
    void run(UserContext context);
}
