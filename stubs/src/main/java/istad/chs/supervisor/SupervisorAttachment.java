// Stand-in for istad.chs.supervisor.SupervisorAttachment (istad data layer): the tag and file columns that the territory, distributor and manufacturer attachment rows share.
package istad.chs.supervisor;

import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.SQLException;

public abstract class SupervisorAttachment extends DBObject {
    private final String strParentKey;

    SupervisorAttachment(String strTable, String strParentKey) {
        super(strTable, strParentKey, "AttachmentID");
        this.strParentKey = strParentKey;
    }

    /** A new row gets the next AttachmentID of its parent. */
    @Override
    protected void beforeInsert(Connection con) throws SQLException {
        set("AttachmentID", queryInt(con, "SELECT MAX(AttachmentID) FROM " + getTableName() + " WHERE " + strParentKey + " = ?", get(strParentKey)) + 1);
    }

    public String getTagValue() {
        return getString("TagValue");
    }

    public void setTagValue(String strTagValue) {
        set("TagValue", strTagValue);
    }

    public void setTagKey(String strTagKey) {
        set("TagKey", strTagKey);
    }

    public void setFileName(String strFileName) {
        set("FileName", strFileName);
    }

    public void setDescription(String strDescription) {
        set("Description", strDescription);
    }
}
