// Stand-in for ingen.oasis.core.awi.nww.AControlFactory (outside library / host framework).
package ingen.oasis.core.awi.nww;

public class AControlFactory {
}
