// Stand-in for istad.chs.data._CHSC_QUOTE (istad data layer): the generated CHSC_QUOTE row class.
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
