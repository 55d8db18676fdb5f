// Stand-in for istad.print.templates.Document (a printable document of text lines and simple table rows, laid out on PDF pages with PDFBox's standard fonts).
package istad.print.templates;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Renderers add text lines and table rows; print lays them out top to bottom on as many pages as
 * they need, wrapping long text within its line or cell.
 */
public class Document {
    public static final float FONT_SIZE = 9;
    static final float MARGIN = 36;
    static final PDFont FONT = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    static final PDFont BOLD = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);

    /** A text line has one cell and no column widths. */
    record Entry(String[] astrCells, float[] afWidths, float fSize, boolean bBold) {
    }

    boolean bLandscape;
    float[] afColumns = {1};
    ArrayList<Entry> alEntries = new ArrayList<Entry>();

    public void setLandscape(boolean bLandscape) {
        this.bLandscape = bLandscape;
    }

    public void addLine(String strText, float fSize, boolean bBold) {
        alEntries.add(new Entry(new String[] {strText}, null, fSize, bBold));
    }

    /** Relative widths of the columns of the table rows added after this call. */
    public void setColumns(float... afWidths) {
        afColumns = afWidths;
    }

    public void addRow(boolean bBold, String... astrCells) {
        alEntries.add(new Entry(astrCells, afColumns, FONT_SIZE, bBold));
    }

    /** Adds this document's pages to the printer's file. */
    public void print(JPDFPrinter prt) throws IOException {
        PDRectangle size = bLandscape ? new PDRectangle(PDRectangle.LETTER.getHeight(), PDRectangle.LETTER.getWidth()) : PDRectangle.LETTER;
        prt.startDocument(size);
        PDDocument pdf = prt.getPDDocument();
        float fWidth = size.getWidth() - 2 * MARGIN;
        PDPageContentStream cs = null;
        float y = 0;
        try {
            for (Entry entry : alEntries) {
                PDFont font = entry.bBold() ? BOLD : FONT;
                float fLeading = entry.fSize() * 1.25f;
                float[] afWidths = entry.afWidths() == null ? new float[] {1} : entry.afWidths();
                float fTotal = 0;
                for (float f : afWidths) {
                    fTotal += f;
                }
                ArrayList<List<String>> alCells = new ArrayList<List<String>>();
                int nLines = 1;
                for (int i = 0; i < entry.astrCells().length && i < afWidths.length; i++) {
                    List<String> alLines = wrap(entry.astrCells()[i], font, entry.fSize(), fWidth * afWidths[i] / fTotal - 4);
                    alCells.add(alLines);
                    nLines = Math.max(nLines, alLines.size());
                }
                float fHeight = nLines * fLeading + (entry.afWidths() == null ? 0 : 2);
                if (cs == null || y - fHeight < MARGIN) {
                    if (cs != null) {
                        cs.close();
                    }
                    PDPage page = new PDPage(size);
                    pdf.addPage(page);
                    cs = new PDPageContentStream(pdf, page);
                    y = size.getHeight() - MARGIN;
                }
                float x = MARGIN;
                for (int i = 0; i < alCells.size(); i++) {
                    for (int j = 0; j < alCells.get(i).size(); j++) {
                        cs.beginText();
                        cs.setFont(font, entry.fSize());
                        cs.newLineAtOffset(x, y - j * fLeading - entry.fSize());
                        cs.showText(alCells.get(i).get(j));
                        cs.endText();
                    }
                    x += fWidth * afWidths[i] / fTotal;
                }
                y -= fHeight;
                if (entry.afWidths() != null) {
                    cs.setLineWidth(0.25f);
                    cs.moveTo(MARGIN, y + 1);
                    cs.lineTo(MARGIN + fWidth, y + 1);
                    cs.stroke();
                }
            }
        } finally {
            if (cs != null) {
                cs.close();
            }
        }
    }

    /** Splits the text into lines no wider than fMax; characters the font lacks become '?'. */
    static List<String> wrap(String strText, PDFont font, float fSize, float fMax) throws IOException {
        ArrayList<String> alLines = new ArrayList<String>();
        for (String strPara : (strText == null ? "" : strText).split("\r?\n")) {
            String strLine = "";
            for (String strWord : clean(strPara, font).split(" ")) {
                String strTry = strLine.isEmpty() ? strWord : strLine + " " + strWord;
                if (width(strTry, font, fSize) <= fMax) {
                    strLine = strTry;
                    continue;
                }
                if (!strLine.isEmpty()) {
                    alLines.add(strLine);
                }
                strLine = strWord;
                while (strLine.length() > 1 && width(strLine, font, fSize) > fMax) {
                    int n = strLine.length() - 1;
                    while (n > 1 && width(strLine.substring(0, n), font, fSize) > fMax) {
                        n--;
                    }
                    alLines.add(strLine.substring(0, n));
                    strLine = strLine.substring(n);
                }
            }
            alLines.add(strLine);
        }
        return alLines;
    }

    static float width(String str, PDFont font, float fSize) throws IOException {
        return font.getStringWidth(str) / 1000 * fSize;
    }

    static String clean(String str, PDFont font) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            String s = c == '\t' ? " " : String.valueOf(c);
            try {
                font.encode(s);
                sb.append(s);
            } catch (IllegalArgumentException | IOException ex) {
                sb.append('?');
            }
        }
        return sb.toString();
    }
}
