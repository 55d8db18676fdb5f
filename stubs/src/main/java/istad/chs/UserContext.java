// Stand-in for istad.chs.UserContext (istad data layer): one logged-in identity and its database connection.
package istad.chs;

import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_USERS;
import istad.sql.DBObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import norian.pref.IArea;

public class UserContext implements AutoCloseable {
    /** OASIS_PREFERENCES area that stands for the null area. */
    public static final String DEFAULT_AREA = "OASIS";

    private final String strURL;
    private final Connection con;
    private final String strUserID;
    private final String strContactDBID;
    private final int nContactID;
    private final Map<String, IArea> mapSession;
    private CHSC_CONTACTS contact;
    private CHSC_USERS user;

    /** An agency user (CHSC_USERS.UserID); null for the batch service. */
    public UserContext(String strURL, String strUserID) throws SQLException {
        this(strURL, strUserID, null, 0, true, new HashMap<>());
    }

    /** A web contact (CHSC_CONTACTS.DBID, ContactID). */
    public UserContext(String strURL, String strContactDBID, int nContactID) throws SQLException {
        this(strURL, null, strContactDBID, nContactID, true, new HashMap<>());
    }

    private UserContext(String strURL, String strUserID, String strContactDBID, int nContactID, boolean bAutoCommit, Map<String, IArea> mapSession) throws SQLException {
        this.strURL = strURL;
        this.con = DriverManager.getConnection(strURL);
        this.con.setAutoCommit(bAutoCommit);
        this.strUserID = strUserID;
        this.strContactDBID = strContactDBID;
        this.nContactID = nContactID;
        this.mapSession = mapSession;
        if (strContactDBID != null) {
            this.contact = DBObject.loadObject(this, CHSC_CONTACTS::new, "SELECT * FROM CHSC_CONTACTS WHERE DBID = ? AND ContactID = ?", strContactDBID, nContactID);
        }
    }

    public IArea getGlobalPreferences(String strArea) {
        return new PreferenceArea(this, "@@@@GLOBAL@@@@", strArea == null ? DEFAULT_AREA : strArea);
    }

    public IArea getSessionPreferences(String strArea) {
        return this.mapSession.computeIfAbsent(strArea, k -> new PreferenceArea(null, null, k));
    }

    /** The same identity on a new connection with auto-commit off. */
    public UserContext startTransaction() throws SQLException {
        return new UserContext(this.strURL, this.strUserID, this.strContactDBID, this.nContactID, false, this.mapSession);
    }

    public void commit() throws SQLException {
        this.con.commit();
    }

    public Connection getAnyConnection() throws SQLException {
        return this.con;
    }

    public Date getDBTime() throws SQLException {
        try (Statement st = this.con.createStatement(); ResultSet res = st.executeQuery("SELECT CURRENT_TIMESTAMP")) {
            res.next();
            return new Date(res.getTimestamp(1).getTime());
        }
    }

    public boolean isAgencyUser() {
        return this.strContactDBID == null;
    }

    public boolean isCustomerUser() throws SQLException {
        return this.strContactDBID != null;
    }

    /** Whether the agency user holds the right (CHSC_USERS.Access holds the rights as bits); no levels are kept here. */
    public boolean hasAccess(int nRight, int nLevel) throws SQLException {
        CHSC_USERS u = getUser();
        return u != null && (u.getAccess() & nRight) != 0;
    }

    public CHSC_CONTACTS getContact() {
        return this.contact;
    }

    public CHSC_USERS getUser() throws SQLException {
        if (this.user == null && this.strUserID != null) {
            this.user = CHSC_USERS.getUser(this, this.strUserID);
        }
        return this.user;
    }

    public String getDistributorID() throws SQLException {
        return getContact() == null ? null : getContact().getDistributorID();
    }

    public String getUserID() {
        return this.strUserID;
    }

    public CHSC_TERRITORY getAssignedTerritory() throws SQLException {
        CHSC_USERS u = getUser();
        return u == null ? null : CHSC_TERRITORY.getTerritory(this, u.getTerritoryID());
    }

    /** Rolls back what was not committed and closes the connection. */
    @Override
    public void close() throws SQLException {
        if (!this.con.isClosed()) {
            if (!this.con.getAutoCommit()) {
                this.con.rollback();
            }
            this.con.close();
        }
    }
}
