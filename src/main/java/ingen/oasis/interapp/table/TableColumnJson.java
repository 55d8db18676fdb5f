/*
 * Describes one table column for the client and, through getColumnName, tells JsonTableModel which
 * model column to read; getJson sends the name, sort order and type name.
 */
package ingen.oasis.interapp.table;

import norian.iui.table2.ColumnDefinition;
import norian.json.JObject;

/** A table column as the client gets it: name, sort order and data type. */
public class TableColumnJson {
    private String strColumnName;
    /**
     * Defaults: not sorted, and text.
     */
    private ColumnSortOrder sortOrder = ColumnSortOrder.NONE;
    private ColumnDefinition dataType = ColumnDefinition.TEXT;

    public String getColumnName() {
        return strColumnName;
    }

    public void setColumnName(String strColumnName) {
        this.strColumnName = strColumnName;
    }

    public void setSortOrder(ColumnSortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDataType(ColumnDefinition dataType) {
        this.dataType = dataType;
    }

    public JObject getJson() {
        JObject jo = new JObject();
        jo.set("columnName", strColumnName);
        jo.set("sortOrder", sortOrder.name());
        // Enum names such as "ASC" or "TEXT" are what the client receives, so renaming a constant
        // changes the JSON.
        jo.set("dataType", dataType.name());
        return jo;
    }
}
