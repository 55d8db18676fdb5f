/*
 * Turns an ITableModel's rows into a JSON array for the client, taking only the columns named by
 * the given TableColumnJson list.
 */
package ingen.oasis.interapp.table;

import istad.chs.UserContext;
import java.util.Date;
import java.util.List;
import norian.iui.table2.ITableModel;
import norian.json.JArray;
import norian.json.JObject;
import norian.util.DateUtil;

public class JsonTableModel {
    /** One JSON object per row of the model, keyed by the names of the given columns; dates as "yyyy-MM-dd". */
    public static JArray getData(UserContext context, List<TableColumnJson> alColumns, ITableModel model) {
        JArray jaRows = new JArray();
        // Rows come out in model order; an empty model gives an empty array.
        for (int nRow = 0; nRow < model.getRowCount(); nRow++) {
            JObject joRow = new JObject();
            for (TableColumnJson column : alColumns) {
                // The model column is found by each descriptor's name, so every name must exist in
                // the model.
                Object value = model.getColumn(column.getColumnName()).getValueAt(nRow);
                // Values other than dates are set unchanged, so their JSON form is whatever
                // JObject makes of them.
                joRow.set(column.getColumnName(), value instanceof Date date ? DateUtil.getDatabaseStandard(date, false) : value);
            }
            jaRows.add(joRow);
        }
        return jaRows;
    }
}
