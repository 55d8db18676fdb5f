// Stand-in for ingen.oasis.core.awi.nww.AControlFactory (host framework: creates a view's web controls; only named here).
package ingen.oasis.core.awi.nww;

public class AControlFactory {
}
