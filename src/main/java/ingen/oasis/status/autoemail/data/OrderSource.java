/*
 * Collects the orders the auto-email run should consider from two queries, acknowledgements and
 * shipment updates, into one map keyed by "DBID:POID". Acknowledgements are read by line or by
 * header, depending on configuration. Each new PO becomes an Order that evaluates itself when
 * constructed, and a PO found by both queries keeps a single Order with both list flags set.
 * Closed POs are skipped, but orders that are not OK to send are still kept. getOrders returns the
 * result sorted by PO number.
 */
package ingen.oasis.status.autoemail.data;

import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.orders.CHSC_PO_STATUS;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import norian.util.Debug;

// AutoEmail Orders Manager
public class OrderSource
{
	ProcessingContext pc;
	HashMap<String, Order> hmOrders;

	/**
	 * Stay -1 until a status lookup fills them in.
	 */
	private int STATUS_NEW = -1;
	private int STATUS_HOLD = -1;
	private int STATUS_ACKNOWLEDGED = -1;
	private int STATUS_CLOSED = -1;

	public OrderSource(ProcessingContext pc)
	{
		this.pc = pc;
		hmOrders = new HashMap<String, Order>();
	}

	public void loadOrdersFromDate(Date createDate) throws Exception
	{
		// Either loading order would give the same map, because addOrder only ever sets flags to
		// true.
		loadAcknowledgedOrders();
		loadShipmentUpdates(createDate);
	}

	public Order[] getOrders()
	{
		Order[] orders = new Order[hmOrders.size()];
		int nOrder = 0;
		for (Order order : hmOrders.values()) {
			orders[nOrder++] = order;
		}
		Arrays.sort(orders, new Comparator<Order>() {
			@Override
			public int compare(Order o1, Order o2) {
				// This is a plain string comparison, so "100" sorts before "99".
				return o1.getPONumber().compareTo(o2.getPONumber());
			}
		});
		return orders;
	}

	public void addList(CHSC_PO [] pos, boolean bShipmentList) throws Exception
	{
		// The closed status is fetched again on every call and then compared with each PO's
		// status.
		STATUS_CLOSED = CHSC_PO_STATUS.getClosedStatus(pc.getContext().getAnyConnection()).getStatusID();

		for(CHSC_PO po : pos) {
			if(po.getStatus() != STATUS_CLOSED) {
				addOrder(po, bShipmentList);
			}
		}
	}

	/**
	 * The Order and its checks run only on the first sighting of a key; a repeat sighting only
	 * sets the other list flag.
	 */
	public void addOrder(CHSC_PO po, boolean bShipmentList) throws Exception
	{
		String strKey = getKey(po);
		Order order = hmOrders.get(strKey);
		if (order == null) {
			order = new Order(pc, po);
			hmOrders.put(strKey, order);
		}

		if (bShipmentList) {
			order.setShippingUpdateList(true);
		} else {
			order.setAcknowledgedList(true);
		}
	}

	String getKey(CHSC_PO po)
	{
		return po.getDBID() + ":" + po.getPOID();
	}
	
	public void loadAcknowledgedOrders() throws Exception
	{
		if (pc.getConfiguration().useLineLevelAcknowledgements()) {
			addList(getAcknowledgementsByLine(), false);
		} else {
			addList(getAcknowledgementsByHeader(), false);
		}
	}

	public void loadShipmentUpdates(Date createDate) throws Exception
	{
		addList(CHSC_PO_Factory.getInstance().getShipmentUpdatesAfter(pc.getContext(), createDate, false,null, null, true, -1), true);
	}

	public CHSC_PO[] getAcknowledgementsByLine() throws SQLException
	{
		// Selects transmitted POs created since the start date, with BuySell Y or N, that have at
		// least one unsplit line with positive quantity, a blank quantity code and an original
		// transmit date on or after the run date.
		String strQuery = "SELECT " + CHSC_PO.getSelectListS()
			+ " FROM CHSC_PO p "
			+ " WHERE p.Transmitted = " + CHSC_PO.quote("Y")
			+ " AND p.CreateDate >= " + CHSC_PO.quote(pc.getContext().getAnyConnection(), pc.getConfiguration().getStartDate())
			+ " AND p.BuySell in ('Y','N') "						// only orders with BuySell flag Y or N
			+ " AND (SELECT Count(*) "
			+ " FROM CHSC_POLINE l "
			+ " WHERE p.POID = l.POID "
			+ " AND p.DBID = l.DBID "
			+ " AND l.SplitLineUID = 0 "
			+ " AND l.Quantity > 0 "
			+ " AND (TRIM(l.QuantityCode) IS NULL OR TRIM(l.QuantityCode) = '') " 
				+ " AND l.OriginalTransmitDate >= " + CHSC_PO.quote(pc.getContext().getAnyConnection(), pc.getConfiguration().getRunDate()) + " ) > 0 ";

		return CHSC_PO_Factory.getInstance().loadObjects(pc.getContext(), strQuery);
	}

	public CHSC_PO[] getAcknowledgementsByHeader() throws SQLException
	{
		try {
			// If a lookup throws, the error is logged, the remaining lookups are skipped, and
			// their IDs keep their previous value (initially -1).
			STATUS_NEW = CHSC_PO_STATUS.getByCode(pc.getContext().getAnyConnection(), 0).getStatusID();
			STATUS_HOLD = CHSC_PO_STATUS.getHoldStatus(pc.getContext().getAnyConnection()).getStatusID();
			STATUS_ACKNOWLEDGED = CHSC_PO_STATUS.getAcknowledgedStatus(pc.getContext().getAnyConnection()).getStatusID();
		} catch (Exception ex) {
			Debug.getInstance().log(ex);
		}

		String strQuery = "SELECT " + CHSC_PO.getSelectListS()
			+ " FROM CHSC_PO p "
			+ " WHERE p.Transmitted = " + CHSC_PO.quote("Y")
			+ " AND p.Status in (" + CHSC_PO.quote(STATUS_NEW) + ", " + CHSC_PO.quote(STATUS_ACKNOWLEDGED) + ", " + CHSC_PO.quote(STATUS_HOLD) + ") "
			+ " AND p.UpdateDate >= " + CHSC_PO.quote(pc.getContext().getAnyConnection(), pc.getConfiguration().getRunDate())
			+ " AND p.CreateDate >= " + CHSC_PO.quote(pc.getContext().getAnyConnection(), pc.getConfiguration().getStartDate())
			+ " AND p.BuySell in ('Y','N') ";						// only orders with BuySell flag Y or N

		// Test mode excludes only orders tagged as acknowledged by this auto-email. Live runs also
		// exclude the two other acknowledgement tags.
		if (pc.getConfiguration().isTestMode()) {
			strQuery += " AND (SELECT Count(*) FROM CHSC_PO_ATTACHMENTS att WHERE att.POID = p.POID AND att.DBID = p.DBID AND att.TagKey = 'AUTOEMAIL_ORDER_ACKNOWLEDGED') = 0 ";
		} else {
			strQuery += " AND (SELECT Count(*) FROM CHSC_PO_ATTACHMENTS att WHERE att.POID = p.POID AND att.DBID = p.DBID AND (" + 
				"att.TagKey = 'AUTOEMAIL_ORDER_ACKNOWLEDGED'" + 
				" OR " +
				"att.TagKey = 'MH_EMAIL_ACKNOWLEDGED'" + 
				" OR " +
				"att.TagKey = 'EMAIL_ACKNOWLEDGED'" + 
				")) = 0 ";
		}

		return CHSC_PO_Factory.getInstance().loadObjects(pc.getContext(), strQuery);
	}

	public boolean isIgnoreResell(CHSC_PO po)
	{
		return (pc.getConfiguration().isIgnoreResell() && po.isSell());
	}
}
