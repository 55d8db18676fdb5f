// Stand-in for istad.chs.orders.CHSC_PO_Factory (istad data layer): purchase order lookups and searches.
package istad.chs.orders;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_USERS;
import istad.sql.DBObject;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CHSC_PO_Factory {
    private static final CHSC_PO_Factory INSTANCE = new CHSC_PO_Factory();

    private boolean bLastLimitHit;

    public static CHSC_PO_Factory getInstance() throws SQLException {
        return INSTANCE;
    }

    public CHSC_PO getPO(UserContext context, String strDBID, int nPOID) throws SQLException {
        return DBObject.loadObject(context, CHSC_PO::new, "SELECT * FROM CHSC_PO WHERE DBID = ? AND POID = ?", strDBID, nPOID);
    }

    /**
     * POs with a shipment line updated on or after dateAfter, newest update first. The filters are
     * those of searchForMatchingPOs; nLimit -1 means no limit.
     */
    public CHSC_PO[] getShipmentUpdatesAfter(UserContext context, Date dateAfter, boolean bOpenOnly, CHSC_USERS user, CHSC_CONTACTS contact, boolean bCustomerOnly, int nLimit) throws SQLException {
        List<Object> alParams = new ArrayList<>();
        alParams.add(dateAfter);
        String strWhere = "EXISTS (SELECT 1 FROM CHSC_SHIPMENTLINE s WHERE s.DBID = p.DBID AND s.POID = p.POID AND s.UpdateDate >= ?)"
                + getFilters(context, user, contact, null, bOpenOnly, bCustomerOnly, alParams);
        return search(context, strWhere, "p.UpdateDate DESC", nLimit, alParams);
    }

    /**
     * POs entered on or after dateVisibleSince whose PO number and project match the LIKE patterns
     * (null: any), newest first. user / contact keep the orders of that CSR or contact (DST contact
     * or PO contact); strManufacturerID one manufacturer; bOpenOnly leaves out closed POs;
     * bCustomerOnly keeps a web contact's context to its own distributor's orders. At most nLimit
     * rows (-1: no limit); wasLastMaxSearchLimitHit tells whether more were found.
     */
    public CHSC_PO[] searchForMatchingPOs(UserContext context, Date dateVisibleSince, String strPONumberLike, String strProjectLike, CHSC_USERS user, CHSC_CONTACTS contact, String strManufacturerID, boolean bOpenOnly, boolean bCustomerOnly, int nLimit) throws SQLException {
        List<Object> alParams = new ArrayList<>();
        alParams.add(dateVisibleSince);
        String strWhere = "p.EntryDate >= ?";
        if (strPONumberLike != null) {
            strWhere += " AND p.PONumber LIKE ?";
            alParams.add(strPONumberLike);
        }
        if (strProjectLike != null) {
            strWhere += " AND p.Project LIKE ?";
            alParams.add(strProjectLike);
        }
        strWhere += getFilters(context, user, contact, strManufacturerID, bOpenOnly, bCustomerOnly, alParams);
        return search(context, strWhere, "p.EntryDate DESC", nLimit, alParams);
    }

    /** Whether the last search found more rows than its limit. */
    public boolean wasLastMaxSearchLimitHit() throws SQLException {
        return this.bLastLimitHit;
    }

    /** The POs whose parent of type nParentType (1: quote) is the record strDBID / nID. */
    public CHSC_PO[] getMatchingRows(UserContext context, int nParentType, String strDBID, int nID) throws SQLException {
        return loadObjects(context, "SELECT * FROM CHSC_PO WHERE ParentType = ? AND ParentDBID = ? AND ParentID = ? ORDER BY DBID, POID", nParentType, strDBID, nID);
    }

    public CHSC_PO[] loadObjects(UserContext context, String strSQL, Object... params) throws SQLException {
        return DBObject.loadObjects(context, CHSC_PO::new, strSQL, params).toArray(new CHSC_PO[0]);
    }

    /** The POs carrying an attachment tag with that key and value. */
    public CHSC_PO[] getOrdersWithTag(UserContext context, String strTagKey, String strTagValue) throws SQLException {
        return loadObjects(context, "SELECT * FROM CHSC_PO p WHERE EXISTS (SELECT 1 FROM CHSC_PO_ATTACHMENTS att WHERE att.DBID = p.DBID AND att.POID = p.POID AND att.TagKey = ? AND att.TagValue = ?) ORDER BY p.PONumber", strTagKey, strTagValue);
    }

    private String getFilters(UserContext context, CHSC_USERS user, CHSC_CONTACTS contact, String strManufacturerID, boolean bOpenOnly, boolean bCustomerOnly, List<Object> alParams) throws SQLException {
        String strWhere = "";
        if (user != null) {
            strWhere += " AND p.CSRUserID = ?";
            alParams.add(user.get("UserID"));
        }
        if (contact != null) {
            strWhere += " AND ((p.DSTContactDBID = ? AND p.DSTContactID = ?) OR EXISTS (SELECT 1 FROM CHSC_POCONTACT c WHERE c.DBID = p.DBID AND c.POID = p.POID AND c.ContactDBID = ? AND c.ContactID = ?))";
            alParams.add(contact.getDBID());
            alParams.add(contact.getContactID());
            alParams.add(contact.getDBID());
            alParams.add(contact.getContactID());
        }
        if (strManufacturerID != null) {
            strWhere += " AND p.ManufacturerID = ?";
            alParams.add(strManufacturerID);
        }
        if (bOpenOnly) {
            strWhere += " AND p.Status NOT IN (SELECT StatusID FROM CHSC_PO_STATUS WHERE StatusType = 'CLOSED')";
        }
        if (bCustomerOnly && context.isCustomerUser()) {
            strWhere += " AND p.DistributorID = ?";
            alParams.add(context.getDistributorID());
        }
        return strWhere;
    }

    private CHSC_PO[] search(UserContext context, String strWhere, String strOrder, int nLimit, List<Object> alParams) throws SQLException {
        String strSQL = "SELECT * FROM CHSC_PO p WHERE " + strWhere + " ORDER BY " + strOrder + ", p.DBID, p.POID";
        if (nLimit >= 0) {
            // one row more than the limit tells whether the limit was hit
            strSQL += " LIMIT ?";
            alParams.add(nLimit + 1);
        }
        List<CHSC_PO> alPOs = DBObject.loadObjects(context, CHSC_PO::new, strSQL, alParams.toArray());
        this.bLastLimitHit = nLimit >= 0 && alPOs.size() > nLimit;
        if (this.bLastLimitHit) {
            alPOs = alPOs.subList(0, nLimit);
        }
        return alPOs.toArray(new CHSC_PO[0]);
    }
}
