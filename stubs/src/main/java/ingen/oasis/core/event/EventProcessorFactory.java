// Stand-in for ingen.oasis.core.event.EventProcessorFactory (outside library / host framework).
package ingen.oasis.core.event;

import istad.chs.UserContext;
import norian.web.jssp.JSSP;

public class EventProcessorFactory {
    public static EventProcessorFactory getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public JSSP getJSSP(UserContext p0, Class<?> p1, String p2, String p3) {
        throw new UnsupportedOperationException("pending");
    }
}
