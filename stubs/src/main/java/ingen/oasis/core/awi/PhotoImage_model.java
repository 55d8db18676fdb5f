// Stand-in for ingen.oasis.core.awi.PhotoImage_model (outside library / host framework).
package ingen.oasis.core.awi;

import istad.chs.UserContext;
import javax.swing.ImageIcon;

public abstract class PhotoImage_model extends AImageModel {
    protected abstract ImageIcon getBaseImage(UserContext p0, int p1, String p2, int p3, int p4) throws Exception;

    protected ImageIcon getDefaultImage(int p0, int p1) {
        throw new UnsupportedOperationException("pending");
    }
}
