// Stand-in for norian.xls.XLSXTableWriter (TableWriter over a POI XSSF workbook: an .xlsx file).
package norian.xls;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class XLSXTableWriter extends TableWriter {
    public XLSXTableWriter() {
        super(new XSSFWorkbook());
    }
}
