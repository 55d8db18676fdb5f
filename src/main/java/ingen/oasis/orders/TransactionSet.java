/*
 * Assembles a PO's lines with their shipment lines and computes percent released and percent
 * shipped over the ordered quantity of lines that are not cancelled. The constructor does all the
 * loading: one Row per PO line in line order, then one query for the PO's shipment lines, each
 * attached to every row with the same line ID. The percent getters only sum what was loaded and go
 * to the database no more.
 */
package ingen.oasis.orders;

import ingen.oasis.interapp.orders.ITransactionSet;
import ingen.oasis.interapp.orders.ITransactionSetRow;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_POLINE;
import istad.chs.shipments.CHSC_SHIPMENTLINE;
import istad.sql.DBObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A PO with its lines, each line with its shipment lines (acknowledged, scheduled, shipped).
 */
public class TransactionSet implements ITransactionSet
{
	CHSC_PO						po;
	/**
	 * One Row per PO line, in the PO's line order.
	 */
	ArrayList<ITransactionSetRow>	alRows = new ArrayList<ITransactionSetRow>();

	public TransactionSet(UserContext context, CHSC_PO po) throws SQLException
	{
		this.po = po;
		for (int nLine = 0; nLine < po.getRowCount(); nLine++)
		{
			alRows.add(new Row(po.getLine(nLine)));
		}
		// One query for the whole PO, ordered by line and then shipment line, so each row's
		// shipments keep ShipmentLineID order.
		for (CHSC_SHIPMENTLINE ship : DBObject.loadObjects(context, CHSC_SHIPMENTLINE::new,
				"SELECT * FROM CHSC_SHIPMENTLINE WHERE DBID = ? AND POID = ? ORDER BY LineID, ShipmentLineID", po.getDBID(), po.getPOID()))
		{
			// Each shipment line is compared with every row, so L lines and S shipment lines cost
			// L×S comparisons; a shipment line whose line ID matches no row is dropped.
			for (ITransactionSetRow row : alRows)
			{
				if (row.getCustomerPOLine().getLineID() == ship.getLineID())
				{
					row.getShipments().add(ship);
				}
			}
		}
	}

	@Override
	public CHSC_PO getReferencedPO()
	{
		// Both PO getters return the same PO.
		return po;
	}

	@Override
	public CHSC_PO getCustomerPO()
	{
		return po;
	}

	@Override
	public ArrayList<ITransactionSetRow> getRows()
	{
		return alRows;
	}

	/** Percent of the ordered quantity (cancelled lines left out) on released lines, rounded down. */
	public BigDecimal getPercentReleased()
	{
		BigDecimal		bdReleased = BigDecimal.ZERO;
		for (ITransactionSetRow row : alRows)
		{
			// A line counts in full once released, whatever its shipments: lines of 10 and 30 with
			// only the first released give 25.
			if (!row.isCancelled() && row.getCustomerPOLine().getReleasedDate() != null)
			{
				bdReleased = bdReleased.add(row.getCustomerPOLine().getQuantity());
			}
		}
		return getPercent(bdReleased);
	}

	/** Percent of the ordered quantity (cancelled lines left out) on shipped shipment lines. */
	public BigDecimal getPercentShipped()
	{
		BigDecimal		bdShipped = BigDecimal.ZERO;
		for (ITransactionSetRow row : alRows)
		{
			for (CHSC_SHIPMENTLINE ship : row.getShipments())
			{
				// Cancelled lines add nothing even when shipped, and the quantities of several
				// shipment lines of one row add up.
				if (!row.isCancelled() && ship.getDateType() == 2)
				{
					bdShipped = bdShipped.add(ship.getQuantity());
				}
			}
		}
		return getPercent(bdShipped);
	}

	BigDecimal getPercent(BigDecimal bdPart)
	{
		BigDecimal		bdTotal = BigDecimal.ZERO;
		for (ITransactionSetRow row : alRows)
		{
			if (!row.isCancelled())
			{
				bdTotal = bdTotal.add(row.getCustomerPOLine().getQuantity());
			}
		}
		// No lines, or only cancelled ones, give a total of zero; returning 0 avoids dividing by
		// it.
		if (bdTotal.signum() == 0)
		{
			return BigDecimal.ZERO;
		}
		// Scale 0 with RoundingMode.DOWN truncates: 2 of 3 gives 200/3 = 66.67, returned as 66.
		return bdPart.multiply(BigDecimal.valueOf(100)).divide(bdTotal, 0, RoundingMode.DOWN);
	}

	/** One PO line and its shipment lines. */
	public class Row implements ITransactionSetRow
	{
		CHSC_POLINE						line;
		ArrayList<CHSC_SHIPMENTLINE>	alShipments = new ArrayList<CHSC_SHIPMENTLINE>();

		Row(CHSC_POLINE line)
		{
			this.line = line;
		}

		@Override
		public ITransactionSet getTransactionSet()
		{
			// The enclosing set, since Row is an inner class.
			return TransactionSet.this;
		}

		@Override
		public CHSC_POLINE getCustomerPOLine()
		{
			return line;
		}

		@Override
		public boolean isCancelled()
		{
			return line.isCancelled();
		}

		@Override
		public boolean isSplit()
		{
			// A nonzero split line UID marks the line as split.
			return line.getSplitLineUID() != 0;
		}

		@Override
		public ArrayList<CHSC_SHIPMENTLINE> getShipments()
		{
			return alShipments;
		}

		@Override
		public String getManufacturerID()
		{
			return line.getManufacturerID();
		}
	}
}
