// Stand-in for istad.chs.shipments.CHSC_SHIPMENTLINE (outside library / host framework).
package istad.chs.shipments;

import istad.sql.DBObject;
public class CHSC_SHIPMENTLINE extends DBObject {
    public CHSC_SHIPMENTLINE() {
        super("CHSC_SHIPMENTLINE", "DBID", "POID", "LineID", "ShipmentLineID");
    }

    public int getDateType() {
        return getInt("DateType");
    }
}
