// Stand-in for ingen.oasis.core.awi.nww.IControlRegistry (host framework: the control registry of a web page).
package ingen.oasis.core.awi.nww;

public interface IControlRegistry extends ingen.oasis.core.awi.IControlRegistry {
    void addComponent(IControlNWW control);
}
