/*
 * Read-only Swing TableModel with one row per Order and eight columns, built on demand in
 * getValueAt from the list passed in. Contact names, email addresses and the message are returned
 * as ColorableEditorStrikeout cells. The CSR and manufacturer columns are looked up in a short
 * transaction opened on each call. The entry and update dates come directly from the order's PO.
 */
package ingen.oasis.status.autoemail;

import ingen.oasis.status.autoemail.data.Contact;
import ingen.oasis.status.autoemail.data.Order;
import ingen.oasis.status.autoemail.data.ProcessingContext;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_USERS;
import istad.swing.jtable.ColorableEditorStrikeout;

import java.awt.Color;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import norian.iui.otable.converter.Date;
import norian.iui.otable.converter.DateTime;
import norian.iui.otable.converter.Text;
import norian.util.Debug;

public class ExplainEmailsOrderTableModel implements TableModel
{
	
	UserContext context;
	static final int COL_PONUMBER = 0;
	static final int COL_CONTACTS = 1;
	static final int COL_EMAIL_ADDRESSES = 2;
	static final int COL_MESSAGE = 3;
	static final int COL_CSR = 4;
	static final int COL_MFG = 5;
	static final int COL_ENTRY_DATE = 6;
	static final int COL_UPDATE_DATE = 7;
	
	static final int COLS = 8;
	
	ProcessingContext pc;
	ArrayList<Order> alOrders;
	
	public ExplainEmailsOrderTableModel(UserContext context, ArrayList<Order> alOrders)
	{
		this.context = context;
		this.alOrders = alOrders;
	}
	
	@Override
	public int getRowCount()
	{
		return alOrders.size();
	}

	@Override
	public int getColumnCount()
	{
		return COLS;
	}

	@Override
	public String getColumnName(int column)
	{
		String str = null;
		switch(column)
		{
			case COL_PONUMBER:
				str = "PO Number";
				break;
			case COL_CONTACTS:
				str = "Contact(s)";
				break;
			case COL_EMAIL_ADDRESSES:
				str = "Email Address(es)";
				break;
			case COL_MESSAGE:
				str = "Message";
				break;			
			case COL_CSR:
				str = "CSR";
				break;			
			case COL_MFG:
				str = "MFG";
				break;			
			case COL_ENTRY_DATE:
				str = "Entry Date";
				break;			
			case COL_UPDATE_DATE:
				str = "Update Date";
				break;			
		}
		return str;
	}

	@Override
	public Class<?> getColumnClass(int column)
	{
		// The classes listed here must match the objects getValueAt returns: editor cells for
		// contacts, addresses and message, DateTime for the update date, Date for the entry date,
		// and Text for the rest.
		if(column == COL_CONTACTS || column == COL_EMAIL_ADDRESSES || column == COL_MESSAGE)
		{
				return ColorableEditorStrikeout.class;
		}
		else if(column == COL_UPDATE_DATE)
		{
				return DateTime.class;
		}
		else if(column == COL_ENTRY_DATE)
		{
			return Date.class;
		}
		else
		{
			return Text.class;
		}
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}
	
	@Override
	public Object getValueAt(int row, int col)
	{
		Object o = null;
		Order order = alOrders.get(row);
		switch(col)
		{
			case COL_PONUMBER:
				o = order.getPONumber();
				break;
			case COL_CONTACTS:
				// Names are joined with a trailing ", " after each one, in the HashMap's
				// unspecified key order. For example, contacts "Ann" and "Bo" give "Ann, Bo, ".
				String str = "";
				HashMap<String, Contact> hmContacts = order.getContacts();
				Set<String> keys = hmContacts.keySet();
				for(String key : keys)
				{
					str += hmContacts.get(key).getName() + ", ";
				}
				ColorableEditorStrikeout contacts = new ColorableEditorStrikeout();
				contacts.setValue(str);
				contacts.setToolTipText(str);
				o = contacts;
				break;
			case COL_EMAIL_ADDRESSES:
				String strEmail = "";
				HashMap<String, Contact> hmContactsEmail = order.getContacts();
				Set<String> keysEmail = hmContactsEmail.keySet();
				for(String key : keysEmail)
				{
					// The try sits inside the loop, so a contact whose email lookup fails is
					// logged and left out while the other addresses are still listed.
					try
					{
						strEmail += hmContactsEmail.get(key).getEmail() + ", ";			
					}
					catch(SQLException ex)
					{
						Debug.getInstance().log(ex);
					}
				}
				ColorableEditorStrikeout addresses = new ColorableEditorStrikeout();
				addresses.setValue(strEmail);
				addresses.setToolTipText(strEmail);
				o = addresses;
				break;
			case COL_MESSAGE:
				ColorableEditorStrikeout message = new ColorableEditorStrikeout();
				message.setValue(order.getMessage());
				message.setToolTipText(order.getMessage());
				// Orders that are not cleared to send have their message drawn in red.
				if(!order.isOkToSend())
				{
					message.setRendererFG(Color.red);
				}
				o = message;
				break;
			case COL_CSR:
				String strCSR = order.getPO().getCSRUserID();

				// A transaction is started from the shared context and closed by
				// try-with-resources each time this cell is read. An unknown user or any failure
				// leaves the cell null.
				try(UserContext contextL = context.startTransaction())
				{	
					CHSC_USERS csr = CHSC_USERS.getUser(
						contextL, strCSR
					);
					if(csr != null)
					{
						o = csr.getFullName();				
					}
				}
				catch(Exception ex)
				{
					Debug.getInstance().log(ex);
				}
				break;
			case COL_MFG:
				// The manufacturer lookup also runs in its own transaction per cell read; on
				// failure it is logged and the cell stays null.
				try (UserContext contextT = context.startTransaction())
				{
					o = order.getManufacturer(contextT);
				}
				catch(Exception ex)
				{
					Debug.getInstance().log(ex);
				}
				break;
			case COL_ENTRY_DATE:
				// Both dates are read from the PO on every call, not cached.
				o = order.getPO().getEntryDate();
				break;
			case COL_UPDATE_DATE:
				o = order.getPO().getUpdateDate();
				break;
		}
		return o;
		
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		//not needed
	}

	@Override
	public void addTableModelListener(TableModelListener tl)
	{
		// Listeners are not supported; adding or removing one always throws.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void removeTableModelListener(TableModelListener tl)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
