// Stand-in for ingen.oasis.core.awi.event.ActionEvent (outside library / host framework).
package ingen.oasis.core.awi.event;

import ingen.oasis.core.awi.Environment;

public class ActionEvent {
    public String getActionCommand() {
        throw new UnsupportedOperationException("pending");
    }

    public Environment getEnvironment() {
        throw new UnsupportedOperationException("pending");
    }
}
