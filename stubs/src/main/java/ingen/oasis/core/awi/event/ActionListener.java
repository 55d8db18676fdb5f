// Stand-in for ingen.oasis.core.awi.event.ActionListener (host framework: a data source that handles page actions).
package ingen.oasis.core.awi.event;

public interface ActionListener {
    void actionPerformed(ActionEvent evt);
}
