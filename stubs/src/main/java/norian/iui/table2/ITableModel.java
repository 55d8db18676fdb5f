// Stand-in for norian.iui.table2.ITableModel (outside library / host framework).
package norian.iui.table2;

import ingen.oasis.interapp.table.TableColumnJson;
import java.util.List;

public interface ITableModel {
    ITableModelColumn getColumn(String p0);

    ITableModelColumn getColumn(int p0);

    List<ITableModelColumn> getColumns();

    String getExternalRowUri(int p0);

    void setRowUri(int p0, String p1);

    List<TableColumnJson> getJsonColumns();

    int getRowCount();

    String getRowUri(int p0);

    boolean hasExternalUri();

    void setExternalRowUri(int p0, String p1);
}
