// Stand-in for norian.iui.table2.ColumnDefinition (outside library / host framework).
package norian.iui.table2;

public enum ColumnDefinition {
    TEXT, CURRENCY, DATE;
}
