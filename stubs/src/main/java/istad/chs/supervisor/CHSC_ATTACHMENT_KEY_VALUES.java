// Stand-in for istad.chs.supervisor.CHSC_ATTACHMENT_KEY_VALUES (outside library / host framework).
package istad.chs.supervisor;

import istad.sql.DBObject;

public class CHSC_ATTACHMENT_KEY_VALUES extends DBObject {
    public CHSC_ATTACHMENT_KEY_VALUES() {
        super("CHSC_ATTACHMENT_KEY_VALUES", "KeyName", "KeyValue");
    }

    public CHSC_ATTACHMENT_KEY_VALUES(String p0) {
        this();
        throw new UnsupportedOperationException("pending");
    }

    public void setKeyValue(String p0) {
        set("KeyValue", p0);
    }
}
