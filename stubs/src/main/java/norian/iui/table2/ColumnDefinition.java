// Stand-in for norian.iui.table2.ColumnDefinition (the data type of a table column).
package norian.iui.table2;

public enum ColumnDefinition {
    TEXT, CURRENCY, DATE;
}
