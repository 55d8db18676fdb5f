// Stand-in for istad.chs.DBLogin (istad data layer): the login's database identity.
package istad.chs;

public class DBLogin {
    /** The DBID of the database logged in to, from the oasis.dbid setting (null when unset). */
    public static String getDBID() {
        return System.getProperty("oasis.dbid");
    }
}
