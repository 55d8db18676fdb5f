// Stand-in for norian.web.widgets.Component (Norian web widgets: a piece of a page that writes its HTML).
package norian.web.widgets;

import java.io.IOException;
import java.io.Writer;

public class Component {
    Container parent;

    public Container getParent() {
        return parent;
    }

    /** A plain component writes nothing. */
    public void write(PageContext pageContext, Writer writer) throws IOException {
    }

    /** Takes the posted values of the page; a plain component has none. */
    public void post(PageContext pageContext) {
    }
}
