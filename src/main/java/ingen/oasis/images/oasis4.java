/*
 * Serves the program's images through one shared instance: SVGs are read as class resources next
 * to oasis4, and icons are made blank at the requested size.
 */
package ingen.oasis.images;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import javax.swing.ImageIcon;

/**
 * The program's image set: SVG resources beside this class, named NAME.svg, and icons by name.
 */
public class oasis4 {
    /**
     * Created when the class loads; it holds no state.
     */
    private static final oasis4 INSTANCE = new oasis4();

    public static oasis4 getInstance() {
        return INSTANCE;
    }

    /** The SVG of the named image, or null when there is none. */
    public InputStream getResourceAsStream(String strName) {
        // A relative resource name, so NAME resolves to NAME.svg in this class's package
        // directory.
        return oasis4.class.getResourceAsStream(strName + ".svg");
    }

    /** A blank (transparent) placeholder icon nSize pixels square; no image is drawn for any name here. */
    public static ImageIcon getIcon(int nSize, String strName) {
        return new ImageIcon(new BufferedImage(nSize, nSize, BufferedImage.TYPE_INT_ARGB));
    }
}
