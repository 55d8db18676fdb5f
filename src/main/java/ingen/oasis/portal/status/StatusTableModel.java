/*
 * Presents status line items as a read-only table of sixteen columns, one row per Item in list
 * order. Each cell is read from its Item when asked. getColumnClass picks a text, number or date
 * converter for each column. setValueAt and the listener methods are empty, so the model never
 * signals changes.
 */
package ingen.oasis.portal.status;

import ingen.oasis.orders.reports.status.Item;

import istad.chs.UserContext;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import norian.iui.otable.converter.Date;
import norian.iui.otable.converter.Text;
import norian.util.NString;

public class StatusTableModel implements TableModel
{
	UserContext context;
	ArrayList<Item> alItems;
	
	/**
	 * The indices run from 0 to 15 with no gaps. getColumnCount returns a literal 16, so adding a
	 * column means updating that literal and all three switches.
	 */
	static final int COL_Type = 0;
	static final int COL_MFG = 1;
	static final int COL_PONumber = 2;
	static final int COL_QTY = 3;
	static final int COL_HoldQty = 4;
	static final int COL_Part = 5;
	static final int COL_Status = 6;
	static final int COL_Address = 7;
	static final int COL_SONumber = 8;
	static final int COL_Shipped = 9;
	static final int COL_Date = 10;
	static final int COL_Carrier = 11;
	static final int COL_Tracking = 12;
	static final int COL_ShipFrom = 13;
	static final int COL_EstOnSite = 14;
	static final int COL_Note = 15;
	
	/**
	 * The list is stored by reference and must not be null, since getRowCount and getValueAt
	 * dereference it.
	 */
	public StatusTableModel(UserContext context, ArrayList<Item> alItems)
	{
		this.context = context;
		this.alItems = alItems;
	}
	
	@Override
	public int getRowCount()
	{
		return alItems.size();
	}

	@Override
	public int getColumnCount()
	{
		// 16 is COL_Note plus one, which keeps every index above reachable.
		return 16;
	}

	@Override
	public String getColumnName(int columnIndex)
	{
		// An unmapped index returns null.
		String strName = null;
		
		switch (columnIndex)
		{
		case COL_Type:
			strName = "Type";
			break;
		case COL_MFG:
			strName = "MFG";
			break;
		case COL_PONumber:
			strName = "PO Number";
			break;
		case COL_QTY:
			strName = "QTY";
			break;
		case COL_HoldQty:
			strName = "Hold QTY";
			break;
		case COL_Part:
			strName = "Catalog";
			break;
		case COL_Status:
			strName = "Status";
			break;
		case COL_Address:
			strName = "Address Code";
			break;
		case COL_Shipped:
			strName = "Shipped";
			break;
		case COL_SONumber:
			strName = "SO Number";
			break;
		case COL_Date:
			strName = "Date";
			break;
		case COL_Carrier:
			strName = "Carrier";
			break;
		case COL_Tracking:
			strName = "Tracking";
			break;
		case COL_ShipFrom:
			strName = "Ship From";
			break;
		case COL_EstOnSite:
			strName = "Est On Site";
			break;
		case COL_Note:
			strName = "Note";
			break;
		}
		
		return strName;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex)
	{
		// Quantity columns use the number converter, the two date columns use the date converter,
		// and every other mapped column uses text. An index outside 0–15 returns null.
		Class clz = null;
		
		switch (columnIndex)
		{
		case COL_Type:
		case COL_MFG:
		case COL_PONumber:
		case COL_Part:
			clz = Text.class;
			break;
		case COL_QTY:
		case COL_Shipped:
		case COL_HoldQty: 
			clz = norian.iui.otable.converter.Number.class;
			break;
		case COL_Status:
		case COL_Address:
		case COL_SONumber:
		case COL_Carrier:
		case COL_Tracking:
		case COL_ShipFrom:
			clz = Text.class;
			break;
		case COL_Date:
		case COL_EstOnSite:
			clz = Date.class;
			break;
		case COL_Note:
			clz = Text.class;
			break;
		}
		
		return clz;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// rowIndex must be between 0 and size minus one. Otherwise ArrayList.get throws
		// IndexOutOfBoundsException.
		Item item = alItems.get(rowIndex);
		
		Object obj = null;
		
		switch (columnIndex)
		{
		case COL_Type:
			obj = item.getFixtureType();
			break;
		case COL_MFG:
			obj = item.getManufacturerName();
			break;
		case COL_PONumber:
			obj = item.getCustomerPONumber();
			break;
		case COL_QTY:
			obj = item.getLineQuantity();
			break;
		case COL_HoldQty:
			obj = item.getHoldQuantity();
			break;
		case COL_Part:
			// The "Catalog" column prefers the factory item number and falls back to the catalog
			// number only when the factory item is blank.
			if (!NString.blank(item.getFactoryItem()))
				obj = item.getFactoryItem();
			else
				obj = item.getCatalogNumber();
			break;
		case COL_Status:
			// The raw ship code is shown here, without any translation to readable text.
			obj = item.getShipCode();
			break;
		case COL_Address:
			obj = item.getAddressCode();
			break;
		case COL_SONumber:
			obj = item.getSONumber();
			break;
		case COL_Shipped:
			obj = item.getShippedQuantity();
			break;
		case COL_Date:
			obj = item.getCurrentShipDate();
			break;
		case COL_Carrier:
			obj = item.getCarrierName();
			break;
		case COL_Tracking:
			obj = item.getTracking();
			break;
		case COL_ShipFrom:
			// The "Ship From" column shows the manufacturer warehouse.
			obj = item.getMFGWarehouse();
			break;
		case COL_EstOnSite:
			obj = item.getExpectedDate();
			break;
		case COL_Note:
			obj = item.getNotes();
			break;
		}
		
		return obj;
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
	}

	@Override
	public void addTableModelListener(TableModelListener l)
	{
	}

	@Override
	public void removeTableModelListener(TableModelListener l)
	{
	}

}
