// Stand-in for istad.chs.quotes.CHSC_QUOTE (istad data layer): a quote (project) row.
package istad.chs.quotes;

public class CHSC_QUOTE extends CHSC_QUOTE_C {
    /** The select list of a quote query: every column. */
    public static String getSelectListS() {
        return "*";
    }

    /** The select list with each column prefixed by the table alias, e.g. "*" and "q" give "q.*". */
    public static String aliasSelectList(String strSelectList, String strAlias) {
        String[] astrColumns = strSelectList.split(",");
        for (int i = 0; i < astrColumns.length; i++) {
            astrColumns[i] = strAlias + "." + astrColumns[i].trim();
        }
        return String.join(", ", astrColumns);
    }

    public String getLocation() {
        return getString("Location");
    }

    public String getVerticalMarket() {
        return getString("VerticalMarket");
    }

    public String getQuoterUserID() {
        return getString("QuoterUserID");
    }
}
