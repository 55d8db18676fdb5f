// Stand-in for istad.chs.supervisor.CHSC_ATTACHMENT_KEYS (istad data layer): a defined attachment tag key and its value type.
package istad.chs.supervisor;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_ATTACHMENT_KEYS extends DBObject {
    public CHSC_ATTACHMENT_KEYS() {
        super("CHSC_ATTACHMENT_KEYS", "KeyName");
    }

    /** The key with that name, or null. */
    public static CHSC_ATTACHMENT_KEYS getKey(Connection con, String strKeyName) throws SQLException {
        return loadObject(con, CHSC_ATTACHMENT_KEYS::new, "SELECT * FROM CHSC_ATTACHMENT_KEYS WHERE KeyName = ?", strKeyName);
    }

    public void setKeyName(String strKeyName) {
        set("KeyName", strKeyName);
    }

    public void setValueType(String strValueType) {
        set("ValueType", strValueType);
    }
}
