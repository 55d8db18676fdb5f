// Stand-in for ingen.oasis.core.awi.event.ActionListener (outside library / host framework).
package ingen.oasis.core.awi.event;

public interface ActionListener {
    void actionPerformed(ActionEvent p0);
}
