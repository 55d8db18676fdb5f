// Stand-in for istad.chs.data._CHSC_QUOTE (outside library / host framework).
package istad.chs.data;

import istad.sql.DBObject;

public class _CHSC_QUOTE extends DBObject {
    public _CHSC_QUOTE() {
        super("CHSC_QUOTE", "DBID", "QuoteID");
    }

    public String getDBID() {
        return getString("DBID");
    }

    public int getQuoteID() {
        return getInt("QuoteID");
    }

    public String getProject() {
        return getString("Project");
    }

    public String getQuoteNumber() {
        return getString("QuoteNumber");
    }
}
