// Stand-in for norian.iui.table2.ITableModelColumn (one column of an ITableModel: name, data type, a value per row).
package norian.iui.table2;

public interface ITableModelColumn {
    ColumnDefinition getColumnDefinition();

    String getColumnName();

    Object getValueAt(int nRow);

    void setValueAt(Object value, int nRow);
}
