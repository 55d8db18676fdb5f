// Stand-in for norian.pref.IArea (Norian preferences): named values of one preference area.
package norian.pref;

import java.sql.SQLException;

public interface IArea {
    String get(String strKey, String strDefault) throws SQLException;

    boolean get(String strKey, boolean bDefault) throws SQLException;

    void set(String strKey, String strValue) throws SQLException;

    void set(String strKey, boolean bValue) throws SQLException;

    void set(String strKey, int nValue) throws SQLException;
}
