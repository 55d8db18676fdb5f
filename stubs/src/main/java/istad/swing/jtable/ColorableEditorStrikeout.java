// Stand-in for istad.swing.jtable.ColorableEditorStrikeout (outside library / host framework).
package istad.swing.jtable;

import java.awt.Color;

public class ColorableEditorStrikeout {
    public ColorableEditorStrikeout() {
        throw new UnsupportedOperationException("pending");
    }

    public void setValue(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setToolTipText(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setRendererFG(Color p0) {
        throw new UnsupportedOperationException("pending");
    }
}
