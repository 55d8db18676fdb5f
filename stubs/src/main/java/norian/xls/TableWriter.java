// Stand-in for norian.xls.TableWriter (writes cell values into the sheets of a POI workbook).
package norian.xls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/** Rows and columns count from 0 on the sheet selected by setCreateSheetIndex (sheet 0 at first). */
public class TableWriter {
    Workbook wb;
    Sheet sheet;
    HashMap<String, CellStyle> mapStyles = new HashMap<String, CellStyle>();

    protected TableWriter(Workbook wb) {
        this.wb = wb;
        setCreateSheetIndex(0);
    }

    /** Selects the sheet that values go to, creating it and any sheets before it as needed. */
    public void setCreateSheetIndex(int nSheet) {
        while (wb.getNumberOfSheets() <= nSheet) {
            wb.createSheet();
        }
        sheet = wb.getSheetAt(nSheet);
    }

    public void setSheetName(int nSheet, String strName) {
        wb.setSheetName(nSheet, strName);
    }

    public void setFontAttributes(int nRow, int nCol, boolean bBold, boolean bItalic) {
        Cell cell = getCell(nRow, nCol);
        cell.setCellStyle(getStyle(bBold, bItalic, cell.getCellStyle().getDataFormat() != 0));
    }

    /** Writes a text, number or date; null leaves the cell empty. */
    public void setValue(int nRow, int nCol, Object value) {
        if (value == null) {
            return;
        }
        Cell cell = getCell(nRow, nCol);
        if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Date) {
            Font font = wb.getFontAt(cell.getCellStyle().getFontIndex());
            cell.setCellStyle(getStyle(font.getBold(), font.getItalic(), true));
            cell.setCellValue((Date) value);
        } else {
            cell.setCellValue(value.toString());
        }
    }

    public void autoSizeColumn(int nSheet, int nCol) {
        wb.getSheetAt(nSheet).autoSizeColumn(nCol);
    }

    public void save(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            wb.write(out);
        }
    }

    Cell getCell(int nRow, int nCol) {
        Row row = sheet.getRow(nRow);
        if (row == null) {
            row = sheet.createRow(nRow);
        }
        Cell cell = row.getCell(nCol);
        return cell != null ? cell : row.createCell(nCol);
    }

    CellStyle getStyle(boolean bBold, boolean bItalic, boolean bDate) {
        return mapStyles.computeIfAbsent(bBold + ":" + bItalic + ":" + bDate, strKey -> {
            Font font = wb.createFont();
            font.setBold(bBold);
            font.setItalic(bItalic);
            CellStyle style = wb.createCellStyle();
            style.setFont(font);
            if (bDate) {
                style.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
            }
            return style;
        });
    }
}
