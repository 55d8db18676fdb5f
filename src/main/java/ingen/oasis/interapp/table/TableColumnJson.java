package ingen.oasis.interapp.table;

import norian.iui.table2.ColumnDefinition;
import norian.json.JObject;

public class TableColumnJson {
    public TableColumnJson() {
        throw new UnsupportedOperationException("pending");
    }

    public void setColumnName(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setSortOrder(ColumnSortOrder p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setDataType(ColumnDefinition p0) {
        throw new UnsupportedOperationException("pending");
    }

    public JObject getJson() {
        throw new UnsupportedOperationException("pending");
    }
}
