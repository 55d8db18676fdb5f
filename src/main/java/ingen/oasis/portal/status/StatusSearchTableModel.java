/*
 * Presents a list of search Entry objects as a read-only table of seven columns, one row per entry
 * in list order. Each cell is computed on demand from its Entry. The last column holds a link
 * target that points to either a project view or a PO view. setValueAt and the listener methods do
 * nothing, so the model never reports changes.
 */
package ingen.oasis.portal.status;

import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;

import java.util.ArrayList;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import norian.iui.otable.converter.Date;
import norian.iui.otable.converter.Text;
import norian.util.Debug;

public class StatusSearchTableModel extends PortalSource implements TableModel
{
	UserContext		context;
	ArrayList<Entry>	alEntries;
	boolean			bProjectView;
	
	/**
	 * newEntries must not be null: the loop below and getRowCount both dereference it. The list is
	 * kept by reference, so rows follow whatever it holds.
	 */
	public StatusSearchTableModel(UserContext c, ArrayList<Entry> newEntries, boolean newProjectView)
	{
		context = c;
		alEntries = newEntries;
		for (Entry entry : alEntries)
		{
			
		}
		bProjectView = newProjectView;
	}
	
	/**
	 * These indices drive every switch in this class. COLS must stay equal to the number of
	 * columns, 0 through 6.
	 */
	static final int COL_PONUMBER = 0;
	static final int COL_PROJECT = 1;
	static final int COL_MFG = 2;
	static final int COL_CUSTOMER = 3;
	static final int COL_ENTRY_DATE = 4;
	static final int COL_RELEASE_DATE = 5;
	static final int COL_URI = 6;
	
	static final int COLS = 7;
	
	@Override
	public int getRowCount()
	{
		return alEntries.size();
	}

	@Override
	public int getColumnCount()
	{
		return COLS;
	}

	@Override
	public String getColumnName(int columnIndex)
	{
		// An index outside 0–6 matches no case and returns null.
		String			strName = null;
		
		switch (columnIndex)
		{
		case COL_MFG:
			strName = "MFG";
			break;
		case COL_PONUMBER:
			strName = "PO Number";
			break;
		case COL_PROJECT:
			strName = "Project";
			break;
		case COL_CUSTOMER:
			strName = "Customer";
			break;
		case COL_ENTRY_DATE:
			strName = "Entry Date";
			break;
		case COL_RELEASE_DATE:
			strName = "Release Date(s)";
			break;
		case COL_URI:
			strName = "URI";
			break;
		}
		
		return strName;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex)
	{
		Class			clz = null;
		
		switch (columnIndex)
		{
		case COL_MFG:
		case COL_PONUMBER:
		case COL_PROJECT:
		case COL_CUSTOMER:
		case COL_URI:
			clz = Text.class;
			break;
		case COL_ENTRY_DATE:
		case COL_RELEASE_DATE:
			clz = Date.class;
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
		Entry			entry = alEntries.get(rowIndex);
		Object			obj = null;
		
		switch (columnIndex)
		{
		case COL_MFG:
			obj = entry.getPOMFG();
			break;
		case COL_PONUMBER:
			obj = entry.getPONumber();
			break;
		case COL_PROJECT:
			obj = entry.getProjectName();
			break;
		case COL_CUSTOMER:
			obj = entry.getCustomerName();
			break;
		case COL_ENTRY_DATE:
			// The entry date is turned into a string by Entry.getDateString before it is shown.
			obj = entry.getDateString(entry.getEntryDate());
			break;
		case COL_RELEASE_DATE:
			// If reading the release date fails, the error is logged and the cell stays null, so
			// one bad row does not stop the table from rendering.
			try
			{
				obj = entry.getReleaseDate();
			}
			catch (Exception e)
			{
				Debug.getInstance().log(e);
			}
			break;
		case COL_URI:
			// In project view, a row with a parent quote links to that quote. For example,
			// database id 3 and quote id 17 give "PortalOrderStatusProjectView:3:17". Every other
			// row links to its own PO by database id and PO id.
			if (bProjectView && entry.hasParentQuote())
			{
				obj = "PortalOrderStatusProjectView:"+entry.getParentQuoteDBID()+":"+entry.getParentQuoteID();
			}
			else
			{
				obj = "PortalOrderStatusPOView:"+entry.getPODBID()+":"+entry.getPOID();
			}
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
