/*
 * Wraps one transaction set row and an optional shipment line, and answers report fields from
 * them. Line fields such as type, part, notes and address come from the row's customer PO line.
 * Shipment fields come from the shipment line and are null when there is none; the ship code is ""
 * instead. Quantities and dates are split by date type through isDateType, so each shipment line
 * fills exactly one of the estimated, scheduled or shipped dates.
 */
package ingen.oasis.orders.reports.status;

import ingen.oasis.interapp.orders.ITransactionSetRow;

import istad.chs.orders.CHSC_POLINE;
import istad.chs.shipments.CHSC_SHIPMENTLINE;

import java.math.BigDecimal;
import java.util.Date;

import norian.util.NString;

/**
 * One line of the status report: a PO line with one of its shipment lines, or a line with none
 * yet. Shipment date types: 0 = acknowledged (estimated), 1 = scheduled, 2 = shipped.
 */
public class Item
{
	ITransactionSetRow	row;
	CHSC_POLINE			line;
	CHSC_SHIPMENTLINE	ship;
	String				strManufacturerName;

	/** ship is null for a line with no shipment line. */
	public Item(ITransactionSetRow row, CHSC_SHIPMENTLINE ship, String strManufacturerName)
	{
		this.row = row;
		// Read from the row once here; the getters that need line fields use this copy.
		this.line = row.getCustomerPOLine();
		this.ship = ship;
		this.strManufacturerName = strManufacturerName;
	}

	public ITransactionSetRow getTransactionSetRow()
	{
		return row;
	}

	public String getFixtureType()
	{
		return line.getFixtureType();
	}

	public String getManufacturerName()
	{
		return strManufacturerName;
	}

	public String getManufacturerID()
	{
		return row.getManufacturerID();
	}

	public String getCustomerPONumber()
	{
		return row.getTransactionSet().getCustomerPO().getPONumber();
	}

	/** The quantity of this shipment line, or of the PO line when it has none. */
	public BigDecimal getQuantity()
	{
		// Example: a PO line of 5 with a shipment line of 2 reports 2, while an open line reports
		// 5.
		return ship != null ? ship.getQuantity() : line.getQuantity();
	}

	public BigDecimal getLineQuantity()
	{
		return line.getQuantity();
	}

	public BigDecimal getHoldQuantity()
	{
		return line.getHoldQuantity();
	}

	/** null unless shipped. */
	public BigDecimal getShippedQuantity()
	{
		// isDateType is false when ship is null, so ship.getQuantity is only reached when there is
		// a shipment line.
		return isDateType(2) ? ship.getQuantity() : null;
	}

	/** The acknowledged or scheduled quantity; null when shipped or with no shipment line. */
	public BigDecimal getScheduledQuantity()
	{
		// Covers date types 0 and 1 together; for example, an acknowledged shipment line of 3
		// gives 3 here.
		return ship != null && !isDateType(2) ? ship.getQuantity() : null;
	}

	public String getFactoryItem()
	{
		return line.getFactoryItem();
	}

	public String getCatalogNumber()
	{
		return line.getCatalogNumber();
	}

	/** The shipment line's stored code; "" with none. */
	public String getShipCode()
	{
		// Trimmed here, and the renderer trims it again before matching its cases.
		return ship == null ? "" : NString.trim(ship.getShipCode());
	}

	public String getAddressCode()
	{
		return line.getAddressCode();
	}

	public String getSONumber()
	{
		return ship == null ? null : ship.getSONumber();
	}

	public Date getCurrentShipDate()
	{
		return ship == null ? null : ship.getShipDate();
	}

	public Date getEstimatedShip()
	{
		// Only date type 0 gives a value here; scheduled and shipped lines give null even though
		// they have a ship date.
		return isDateType(0) ? ship.getShipDate() : null;
	}

	public Date getScheduledDate()
	{
		return isDateType(1) ? ship.getShipDate() : null;
	}

	public Date getShippedDate()
	{
		return isDateType(2) ? ship.getShipDate() : null;
	}

	public Date getExpectedDate()
	{
		return ship == null ? null : ship.getExpectedDate();
	}

	public String getCarrierName()
	{
		return ship == null ? null : ship.getCarrierName();
	}

	public String getCarrierCode()
	{
		return ship == null ? null : ship.getCarrierCode();
	}

	public String getTracking()
	{
		return ship == null ? null : ship.getTracking();
	}

	public String getTrackingURL()
	{
		return ship == null ? null : ship.getTrackingURL();
	}

	public String getMFGWarehouse()
	{
		return ship == null ? null : ship.getMFGWarehouse();
	}

	public String getMFGWHSEID()
	{
		return ship == null ? null : ship.getMFGWHSEID();
	}

	public String getNotes()
	{
		return line.getNotes();
	}

	/**
	 * Lines with shipment news always show. An open line (no shipment line yet) shows only when
	 * first sent in the email's period: since the start date for an acknowledgement, since the
	 * last run otherwise.
	 */
	public boolean showOnEmail(Date dateStart, Date dateRun, boolean bAck)
	{
		if (ship != null)
		{
			return true;
		}
		Date		dateSent = line.getOriginalTransmitDate();
		// Not-before means a send at the boundary instant still counts. Example: an open line
		// first sent on day 5, with start day 1 and last run day 9, shows for an acknowledgement
		// but not otherwise; a line with no send date never shows.
		return dateSent != null && !dateSent.before(bAck ? dateStart : dateRun);
	}

	boolean isDateType(int nDateType)
	{
		// The null guard lets callers test any date type on an item that has no shipment line.
		return ship != null && ship.getDateType() == nDateType;
	}
}
