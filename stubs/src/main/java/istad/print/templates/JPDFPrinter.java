// Stand-in for istad.print.templates.JPDFPrinter (prints Documents one after another into one PDF file, over PDFBox).
package istad.print.templates;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class JPDFPrinter {
    File file;
    PDDocument pdf = new PDDocument();
    boolean bFrontAndBack;

    public JPDFPrinter(File file) {
        this.file = file;
    }

    /** Printing on both sides: each document then starts on a front (odd) page. */
    public void setFrontAndBack(boolean bFrontAndBack) {
        this.bFrontAndBack = bFrontAndBack;
    }

    PDDocument getPDDocument() {
        return pdf;
    }

    /** Called by a Document before it lays out its first page. */
    void startDocument(PDRectangle size) {
        if (bFrontAndBack && pdf.getNumberOfPages() % 2 == 1) {
            pdf.addPage(new PDPage(size));
        }
    }

    /** Writes every page printed so far to the file. */
    public void save() throws IOException {
        try {
            pdf.save(file);
        } finally {
            pdf.close();
        }
    }
}
