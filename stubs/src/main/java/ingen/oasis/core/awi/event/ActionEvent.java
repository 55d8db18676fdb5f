// Stand-in for ingen.oasis.core.awi.event.ActionEvent (host framework: a page action, its command and environment).
package ingen.oasis.core.awi.event;

import ingen.oasis.core.awi.Environment;

public class ActionEvent {
    private final String strCommand;
    private final Environment env;

    public ActionEvent(String strCommand, Environment env) {
        this.strCommand = strCommand;
        this.env = env;
    }

    public String getActionCommand() {
        return strCommand;
    }

    public Environment getEnvironment() {
        return env;
    }
}
