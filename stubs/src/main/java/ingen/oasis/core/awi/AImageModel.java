// Stand-in for ingen.oasis.core.awi.AImageModel (host framework: images a page shows, written as files to an image folder).
package ingen.oasis.core.awi;

import java.io.File;
import javax.swing.Icon;

public abstract class AImageModel {
    public abstract Icon getImage(Object parent, int nImageID) throws Exception;

    public abstract String getImageIdentifier(Object parent, int nImageID) throws Exception;

    public abstract File getImageFile(String strIdentifier, boolean bBrowser) throws Exception;

    /** The folder of the oasis.image.dir setting, or the temp folder. */
    public File getImageFolder() {
        return new File(System.getProperty("oasis.image.dir", System.getProperty("java.io.tmpdir")));
    }
}
