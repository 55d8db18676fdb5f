// Stand-in for ingen.oasis.core.awi.JavaScriptEscapeRoutines (outside library / host framework).
package ingen.oasis.core.awi;

import javax.script.ScriptException;

public class JavaScriptEscapeRoutines {
    public static JavaScriptEscapeRoutines getInstance() throws ScriptException {
        throw new UnsupportedOperationException("pending");
    }

    public String toXMLAttribute(String p0) throws ScriptException {
        throw new UnsupportedOperationException("pending");
    }
}
