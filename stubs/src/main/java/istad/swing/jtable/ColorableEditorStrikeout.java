// Stand-in for istad.swing.jtable.ColorableEditorStrikeout (a table cell value: text, tool tip and text colour for the renderer).
package istad.swing.jtable;

import java.awt.Color;

public class ColorableEditorStrikeout {
    private String strValue;
    private String strToolTip;
    private Color colorFG;

    public void setValue(String strValue) {
        this.strValue = strValue;
    }

    public String getValue() {
        return strValue;
    }

    public void setToolTipText(String strToolTip) {
        this.strToolTip = strToolTip;
    }

    public void setRendererFG(Color colorFG) {
        this.colorFG = colorFG;
    }

    /** The text colour; null for the table's default. */
    public Color getRendererFG() {
        return colorFG;
    }

    @Override
    public String toString() {
        return strValue;
    }
}
