// Stand-in for istad.chs.DBLogin (outside library / host framework).
package istad.chs;

public class DBLogin {
    public static String getDBID() {
        throw new UnsupportedOperationException("pending");
    }
}
