// Stand-in for ingen.oasis.core.awi.nww.IControlRegistry (outside library / host framework).
package ingen.oasis.core.awi.nww;

public interface IControlRegistry extends ingen.oasis.core.awi.IControlRegistry {
    void addComponent(IControlNWW p0);
}
