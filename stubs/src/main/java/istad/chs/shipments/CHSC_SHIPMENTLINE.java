// Stand-in for istad.chs.shipments.CHSC_SHIPMENTLINE (outside library / host framework).
package istad.chs.shipments;

public class CHSC_SHIPMENTLINE {
    public int getDateType() {
        throw new UnsupportedOperationException("pending");
    }
}
