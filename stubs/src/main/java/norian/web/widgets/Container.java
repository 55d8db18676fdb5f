// Stand-in for norian.web.widgets.Container (Norian web widgets: a component holding child components).
package norian.web.widgets;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class Container extends Component {
    private final ArrayList<Component> alChildren = new ArrayList<>();

    public void add(Component component) {
        alChildren.add(component);
        component.parent = this;
    }

    /** Layout constraints have no meaning here. */
    public void add(Component component, Object constraints) {
        add(component);
    }

    public void remove(Component component) {
        alChildren.remove(component);
        component.parent = null;
    }

    public void removeAll() {
        for (Component c : getComponents()) {
            remove(c);
        }
    }

    public int getComponentCount() {
        return alChildren.size();
    }

    public Component[] getComponents() {
        return alChildren.toArray(new Component[0]);
    }

    @Override
    public void write(PageContext pageContext, Writer writer) throws IOException {
        for (Component c : getComponents()) {
            c.write(pageContext, writer);
        }
    }

    @Override
    public void post(PageContext pageContext) {
        for (Component c : getComponents()) {
            c.post(pageContext);
        }
    }
}
