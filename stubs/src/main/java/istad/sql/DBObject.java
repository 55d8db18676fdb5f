// Stand-in for istad.sql.DBObject (istad data layer): one table row as a map of column values.
package istad.sql;

import istad.chs.UserContext;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class DBObject {
    private final String strTable;
    private final String[] astrKeys;
    private final Map<String, Object> mapValues = new LinkedHashMap<>();
    private boolean bDirty;
    private boolean bInDatabase;
    protected UserContext context;

    protected DBObject(String strTable, String... astrKeys) {
        this.strTable = strTable;
        this.astrKeys = astrKeys;
    }

    public String getTableName() {
        return this.strTable;
    }

    public Object get(String strColumn) {
        return this.mapValues.get(strColumn.toUpperCase());
    }

    public void set(String strColumn, Object value) {
        this.mapValues.put(strColumn.toUpperCase(), value);
        this.bDirty = true;
    }

    protected String getString(String strColumn) {
        Object value = get(strColumn);
        return value == null ? null : value.toString();
    }

    protected int getInt(String strColumn) {
        Object value = get(strColumn);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    protected Date getDate(String strColumn) {
        Object value = get(strColumn);
        return value instanceof Date ? new Date(((Date) value).getTime()) : null;
    }

    protected BigDecimal getBigDecimal(String strColumn) {
        Object value = get(strColumn);
        return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    protected byte[] getBytes(String strColumn) {
        return (byte[]) get(strColumn);
    }

    protected boolean isYes(String strColumn) {
        return "Y".equalsIgnoreCase(getString(strColumn));
    }

    public boolean isDirty() {
        return this.bDirty;
    }

    public void setDirty(boolean bDirty) {
        this.bDirty = bDirty;
    }

    public UserContext getContext() {
        return this.context;
    }

    public Connection getConnection() throws SQLException {
        return this.context.getAnyConnection();
    }

    /** Called before the first insert of a new row, e.g. to give it the next ID. */
    protected void beforeInsert(Connection con) throws SQLException {
    }

    public void save(Connection con) throws SQLException {
        List<String> alColumns = new ArrayList<>(this.mapValues.keySet());
        StringBuilder sb = new StringBuilder();
        List<Object> alParams = new ArrayList<>();
        if (this.bInDatabase) {
            sb.append("UPDATE ").append(this.strTable).append(" SET ");
            for (String strColumn : alColumns) {
                sb.append(alParams.isEmpty() ? "" : ", ").append(strColumn).append(" = ?");
                alParams.add(this.mapValues.get(strColumn));
            }
            sb.append(" WHERE ");
            for (int i = 0; i < this.astrKeys.length; i++) {
                sb.append(i == 0 ? "" : " AND ").append(this.astrKeys[i]).append(" = ?");
                alParams.add(get(this.astrKeys[i]));
            }
        } else {
            beforeInsert(con);
            alColumns = new ArrayList<>(this.mapValues.keySet());
            sb.append("INSERT INTO ").append(this.strTable).append(" (").append(String.join(", ", alColumns)).append(") VALUES (");
            for (String strColumn : alColumns) {
                sb.append(alParams.isEmpty() ? "?" : ", ?");
                alParams.add(this.mapValues.get(strColumn));
            }
            sb.append(")");
        }
        try (PreparedStatement ps = prepare(con, sb.toString(), alParams.toArray())) {
            ps.executeUpdate();
        }
        this.bInDatabase = true;
        this.bDirty = false;
    }

    /** Reads every column of the result set's current row. */
    public void load(ResultSet res) throws SQLException {
        ResultSetMetaData meta = res.getMetaData();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            Object value = res.getObject(i);
            this.mapValues.put(meta.getColumnLabel(i).toUpperCase(), value instanceof java.sql.Clob ? res.getString(i) : value);
        }
        this.bInDatabase = true;
        this.bDirty = false;
    }

    /** Runs a query with parameters on the context's connection and maps each row to a new object. */
    public static <T extends DBObject> List<T> loadObjects(UserContext context, Supplier<T> factory, String strSQL, Object... params) throws SQLException {
        List<T> alRows = loadObjects(context.getAnyConnection(), factory, strSQL, params);
        for (T row : alRows) {
            row.context = context;
        }
        return alRows;
    }

    public static <T extends DBObject> T loadObject(UserContext context, Supplier<T> factory, String strSQL, Object... params) throws SQLException {
        List<T> alRows = loadObjects(context, factory, strSQL, params);
        return alRows.isEmpty() ? null : alRows.get(0);
    }

    /** The same on a bare connection; the rows have no context. */
    public static <T extends DBObject> List<T> loadObjects(Connection con, Supplier<T> factory, String strSQL, Object... params) throws SQLException {
        List<T> alRows = new ArrayList<>();
        try (PreparedStatement ps = prepare(con, strSQL, params); ResultSet res = ps.executeQuery()) {
            while (res.next()) {
                T row = factory.get();
                row.load(res);
                alRows.add(row);
            }
        }
        return alRows;
    }

    public static <T extends DBObject> T loadObject(Connection con, Supplier<T> factory, String strSQL, Object... params) throws SQLException {
        List<T> alRows = loadObjects(con, factory, strSQL, params);
        return alRows.isEmpty() ? null : alRows.get(0);
    }

    /** The first column of the first row as an int; 0 when there is no row or it is NULL (e.g. MAX over no rows). */
    protected static int queryInt(Connection con, String strSQL, Object... params) throws SQLException {
        try (PreparedStatement ps = prepare(con, strSQL, params); ResultSet res = ps.executeQuery()) {
            return res.next() ? res.getInt(1) : 0;
        }
    }

    private static PreparedStatement prepare(Connection con, String strSQL, Object... params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(strSQL);
        for (int i = 0; i < params.length; i++) {
            Object value = params[i];
            ps.setObject(i + 1, value instanceof Date && !(value instanceof Timestamp) ? new Timestamp(((Date) value).getTime()) : value);
        }
        return ps;
    }

    public static String quote(String str) throws SQLException {
        return str == null ? "NULL" : "'" + str.replace("'", "''") + "'";
    }

    public static String quote(int n) throws SQLException {
        return Integer.toString(n);
    }

    public static String quote(Connection con, Date date) throws SQLException {
        return date == null ? "NULL" : "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date) + "'";
    }
}
