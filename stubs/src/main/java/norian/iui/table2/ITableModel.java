// Stand-in for norian.iui.table2.ITableModel (a table model of columns with row URIs, given to the client as JSON).
package norian.iui.table2;

import ingen.oasis.interapp.table.TableColumnJson;
import java.util.List;

public interface ITableModel {
    ITableModelColumn getColumn(String strColumnName);

    ITableModelColumn getColumn(int nColumn);

    List<ITableModelColumn> getColumns();

    String getExternalRowUri(int nRow);

    void setRowUri(int nRow, String strURI);

    List<TableColumnJson> getJsonColumns();

    int getRowCount();

    String getRowUri(int nRow);

    boolean hasExternalUri();

    void setExternalRowUri(int nRow, String strExternalURI);
}
