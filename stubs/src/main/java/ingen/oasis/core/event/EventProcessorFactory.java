// Stand-in for ingen.oasis.core.event.EventProcessorFactory (host framework: hands out JSSP templates; no per-workgroup copies here).
package ingen.oasis.core.event;

import istad.chs.UserContext;
import java.io.IOException;
import norian.web.jssp.JSSP;

public class EventProcessorFactory {
    private static final EventProcessorFactory INSTANCE = new EventProcessorFactory();

    public static EventProcessorFactory getInstance() {
        return INSTANCE;
    }

    /** The template resource beside the class, whatever the workgroup. */
    public JSSP getJSSP(UserContext context, Class<?> cls, String strWorkgroupID, String strName) throws IOException {
        return new JSSP(cls, strName);
    }
}
