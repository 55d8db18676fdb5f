package ingen.oasis.interapp.table;

import istad.chs.UserContext;
import java.util.List;
import norian.iui.table2.ITableModel;
import norian.json.JArray;

public class JsonTableModel {
    public static JArray getData(UserContext p0, List<TableColumnJson> p1, ITableModel p2) {
        throw new UnsupportedOperationException("pending");
    }
}
