// Stand-in for istad.chs.supervisor.CHSC_ATTACHMENT_KEYS (outside library / host framework).
package istad.chs.supervisor;

import istad.sql.DBObject;
import java.sql.Connection;

public class CHSC_ATTACHMENT_KEYS extends DBObject {
    public CHSC_ATTACHMENT_KEYS() {
        super("CHSC_ATTACHMENT_KEYS", "KeyName");
    }

    public static CHSC_ATTACHMENT_KEYS getKey(Connection p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public void setKeyName(String p0) {
        set("KeyName", p0);
    }

    public void setValueType(String p0) {
        set("ValueType", p0);
    }
}
