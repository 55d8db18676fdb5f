// Stand-in for istad.util.OpenFile (istad utilities: opens a file with the desktop's application for it).
package istad.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

public class OpenFile {
    private static final OpenFile INSTANCE = new OpenFile();

    public static OpenFile getInstance() {
        return INSTANCE;
    }

    /** Does nothing where the desktop cannot open files. */
    public void open(java.awt.Component parent, String strPath) throws IOException {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            Desktop.getDesktop().open(new File(strPath));
        }
    }
}
