// Stand-in for norian.web.widgets.Component (outside library / host framework).
package norian.web.widgets;

import java.io.IOException;
import java.io.Writer;

public class Component {
    public Container getParent() {
        throw new UnsupportedOperationException("pending");
    }

    public void write(PageContext p0, Writer p1) throws IOException {
        throw new UnsupportedOperationException("pending");
    }

    public void post(PageContext p0) {
        throw new UnsupportedOperationException("pending");
    }
}
