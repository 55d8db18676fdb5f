// Stand-in for istad.chs.supervisor.CHSC_ATTACHMENT_KEY_VALUES (istad data layer): one allowed value of an attachment tag key.
package istad.chs.supervisor;

import istad.sql.DBObject;

public class CHSC_ATTACHMENT_KEY_VALUES extends DBObject {
    private CHSC_ATTACHMENT_KEY_VALUES() {
        super("CHSC_ATTACHMENT_KEY_VALUES", "KeyName", "KeyValue");
    }

    /** A new value of the key strKeyName. */
    public CHSC_ATTACHMENT_KEY_VALUES(String strKeyName) {
        this();
        set("KeyName", strKeyName);
    }

    public void setKeyValue(String strKeyValue) {
        set("KeyValue", strKeyValue);
    }
}
