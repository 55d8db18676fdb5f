// Stand-in for norian.iui.table2.ITableModelColumn (outside library / host framework).
package norian.iui.table2;

public interface ITableModelColumn {
    ColumnDefinition getColumnDefinition();

    String getColumnName();

    Object getValueAt(int p0);

    void setValueAt(Object p0, int p1);
}
