// Stand-in for norian.web.widgets.Container (outside library / host framework).
package norian.web.widgets;

public class Container extends Component {
    public void add(Component p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void add(Component p0, Object p1) {
        throw new UnsupportedOperationException("pending");
    }

    public void remove(Component p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void removeAll() {
        throw new UnsupportedOperationException("pending");
    }

    public int getComponentCount() {
        throw new UnsupportedOperationException("pending");
    }

    public Component[] getComponents() {
        throw new UnsupportedOperationException("pending");
    }
}
