// Stand-in for ingen.oasis.core.awi.AImageModel (outside library / host framework).
package ingen.oasis.core.awi;

import java.io.File;
import javax.swing.Icon;

public abstract class AImageModel {
    public abstract Icon getImage(Object p0, int p1) throws Exception;

    public abstract String getImageIdentifier(Object p0, int p1) throws Exception;

    public abstract File getImageFile(String p0, boolean p1) throws Exception;

    public File getImageFolder() {
        throw new UnsupportedOperationException("pending");
    }
}
