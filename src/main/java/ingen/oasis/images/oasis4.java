package ingen.oasis.images;

import java.io.InputStream;
import javax.swing.ImageIcon;

public class oasis4 {
    public static oasis4 getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public InputStream getResourceAsStream(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public static ImageIcon getIcon(int p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }
}
