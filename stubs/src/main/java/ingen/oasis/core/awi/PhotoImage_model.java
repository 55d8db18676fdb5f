// Stand-in for ingen.oasis.core.awi.PhotoImage_model (host framework: an image model of record photos with a default image).
package ingen.oasis.core.awi;

import istad.chs.UserContext;
import javax.swing.ImageIcon;

public abstract class PhotoImage_model extends AImageModel {
    protected abstract ImageIcon getBaseImage(UserContext context, int nType, String strDBID, int nID, int nSize) throws Exception;

    protected abstract ImageIcon getDefaultImage(int nType, int nSize);
}
