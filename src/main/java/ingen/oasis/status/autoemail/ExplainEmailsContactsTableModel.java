/*
 * Read-only Swing TableModel with one row per Contact and four columns: name, PO numbers, email
 * address and message. getValueAt builds each cell on demand from the list passed in. Every column
 * except the name returns a new ColorableEditorStrikeout whose text is both its value and its
 * tooltip. The model sends no change notifications.
 */
package ingen.oasis.status.autoemail;

import ingen.oasis.status.autoemail.data.Contact;
import ingen.oasis.status.autoemail.data.Order;
import ingen.oasis.status.autoemail.data.ProcessingContext;

import istad.chs.UserContext;
import istad.swing.jtable.ColorableEditorStrikeout;

import java.awt.Color;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import norian.iui.otable.converter.Text;
import norian.util.Debug;

public class ExplainEmailsContactsTableModel implements TableModel
{
	UserContext context;
	static final int COL_CONTACT = 0;
	static final int COL_PONUMBERS = 1;
	static final int COL_EMAIL_ADDRESS = 2;
	static final int COL_MESSAGE = 3;
	
	static final int COLS = 4;
	
	ProcessingContext pc;
	ArrayList<Contact> alContacts;
	
	public ExplainEmailsContactsTableModel(UserContext context, ArrayList<Contact> alContacts)
	{
		this.context = context;
		this.alContacts = alContacts;
	}
	
	@Override
	public int getRowCount()
	{
		return alContacts.size();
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
			case COL_CONTACT:
				str = "Contact";
				break;
			case COL_PONUMBERS:
				str = "PO Number(s)";
				break;
			case COL_EMAIL_ADDRESS:
				str = "Email Address";
				break;
			case COL_MESSAGE:
				str = "Message";
				break;
		}
		return str;
	}

	@Override
	public Class<?> getColumnClass(int column)
	{
		// The class reported here must match what getValueAt returns: a plain name string for the
		// contact column and editor objects for the rest.
		if(column != COL_CONTACT)
		{
			return ColorableEditorStrikeout.class;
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
		Contact contact = alContacts.get(row);
		switch(col)
		{
			case COL_CONTACT:
				o = contact.getName();
				break;
			case COL_PONUMBERS:
				// Each PO number is followed by ", ", including the last, so orders "A" and "B"
				// give "A, B, " and no orders give "". HashMap key order is unspecified, so the
				// order of the numbers can vary.
				String str = "";
				HashMap<String, Order> hmOrders = contact.getOrders();
				Set<String> keys = hmOrders.keySet();
				for(String key : keys)
				{
					str += hmOrders.get(key).getPONumber() + ", ";
				}
				ColorableEditorStrikeout ponumbers = new ColorableEditorStrikeout();
				ponumbers.setValue(str);
				ponumbers.setToolTipText(str);
				o = ponumbers;
				break;
			case COL_EMAIL_ADDRESS:
				// getEmail can throw SQLException; it is logged and the cell is left null.
				try
				{
					ColorableEditorStrikeout address = new ColorableEditorStrikeout();
					address.setValue(contact.getEmail());
					address.setToolTipText(contact.getEmail());
					o = address;
				}
				catch(SQLException ex)
				{
					Debug.getInstance().log(ex);
				}
				break;
			case COL_MESSAGE:
				ColorableEditorStrikeout message = new ColorableEditorStrikeout();
				message.setValue(contact.getMessage());
				message.setToolTipText(contact.getMessage());
				// Contacts that are not cleared to send have their message drawn in red.
				if(!contact.isOkToSend())
				{
					message.setRendererFG(Color.red);
				}
				o = message;
				break;
		}
		return o;
	}
	
	
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		// not needed
	}

	@Override
	public void addTableModelListener(TableModelListener tl)
	{
		// Registering a listener is not supported and always throws.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void removeTableModelListener(TableModelListener tl)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	
}
