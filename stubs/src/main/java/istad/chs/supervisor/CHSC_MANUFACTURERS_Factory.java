// Stand-in for istad.chs.supervisor.CHSC_MANUFACTURERS_Factory (istad data layer): manufacturer lookups.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;
import java.sql.SQLException;

public class CHSC_MANUFACTURERS_Factory {
    private static final CHSC_MANUFACTURERS_Factory INSTANCE = new CHSC_MANUFACTURERS_Factory();

    public static CHSC_MANUFACTURERS_Factory getInstance() throws SQLException {
        return INSTANCE;
    }

    /** All manufacturers by name; bActiveOnly leaves out those marked Inactive = 'Y'. */
    public CHSC_MANUFACTURERS[] getManufacturers(UserContext context, boolean bActiveOnly) throws SQLException {
        return loadObjects(context, "SELECT * FROM CHSC_MANUFACTURERS" + (bActiveOnly ? " WHERE COALESCE(Inactive, 'N') <> 'Y'" : "") + " ORDER BY ManufacturerName, ManufacturerID");
    }

    /** The manufacturers that are the parent company of another one. */
    public CHSC_MANUFACTURERS[] getParentManufacturers(UserContext context) throws SQLException {
        return loadObjects(context, "SELECT * FROM CHSC_MANUFACTURERS WHERE ManufacturerID IN (SELECT ParentCompany FROM CHSC_MANUFACTURERS) ORDER BY ManufacturerName, ManufacturerID");
    }

    /** The manufacturers whose parent company is strParentID. */
    public CHSC_MANUFACTURERS[] getChildManufacturers(UserContext context, String strParentID) throws SQLException {
        return loadObjects(context, "SELECT * FROM CHSC_MANUFACTURERS WHERE ParentCompany = ? ORDER BY ManufacturerName, ManufacturerID", strParentID);
    }

    /** The manufacturer with exactly that name, or null. */
    public CHSC_MANUFACTURERS getManufacturerByName(UserContext context, String strName) throws SQLException {
        return DBObject.loadObject(context, CHSC_MANUFACTURERS::new, "SELECT * FROM CHSC_MANUFACTURERS WHERE ManufacturerName = ? ORDER BY ManufacturerID", strName);
    }

    /** The manufacturer with that ID, or null. */
    public CHSC_MANUFACTURERS getManufacturer(UserContext context, String strManufacturerID) throws SQLException {
        return DBObject.loadObject(context, CHSC_MANUFACTURERS::new, "SELECT * FROM CHSC_MANUFACTURERS WHERE ManufacturerID = ?", strManufacturerID);
    }

    /** The manufacturer's name, or null for an unknown ID. */
    public String getManufacturerName(UserContext context, String strManufacturerID) throws SQLException {
        CHSC_MANUFACTURERS mfg = getManufacturer(context, strManufacturerID);
        return mfg == null ? null : mfg.getManufacturerName();
    }

    private CHSC_MANUFACTURERS[] loadObjects(UserContext context, String strSQL, Object... params) throws SQLException {
        return DBObject.loadObjects(context, CHSC_MANUFACTURERS::new, strSQL, params).toArray(new CHSC_MANUFACTURERS[0]);
    }
}
