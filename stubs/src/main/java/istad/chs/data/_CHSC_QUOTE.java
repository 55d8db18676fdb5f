// Stand-in for istad.chs.data._CHSC_QUOTE (outside library / host framework).
package istad.chs.data;

import istad.sql.DBObject;

public class _CHSC_QUOTE extends DBObject {
    public String getDBID() {
        throw new UnsupportedOperationException("pending");
    }

    public int getQuoteID() {
        throw new UnsupportedOperationException("pending");
    }

    public String getProject() {
        throw new UnsupportedOperationException("pending");
    }

    public String getQuoteNumber() {
        throw new UnsupportedOperationException("pending");
    }
}
