/*
 * Lists a column's sort states, ascending or none; TableColumnJson sends the constant's name to
 * the client.
 */
package ingen.oasis.interapp.table;

public enum ColumnSortOrder {
    ASC, NONE;
}
