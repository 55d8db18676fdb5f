/*
 * Builds a fixed six-column table of invoices for the portal. The constructor picks the columns
 * from the paid-only flag, then fills every column at once by calling setValueAt for each invoice
 * in row order, so all lookups happen during construction. Each column is an inner class that
 * keeps its own list of values, and getValueAt reads from that list. Columns that need data
 * lookups open a short transaction from the shared UserContext for each row. When a lookup fails
 * they store a placeholder, which keeps each list one entry per invoice.
 */
package ingen.oasis.portal.invoice.models;

import ingen.oasis.interapp.objects.URICreator;
import ingen.oasis.interapp.table.ColumnSortOrder;
import ingen.oasis.interapp.table.TableColumnJson;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.payments.CHSC_PAYMENT;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norian.iui.table2.ColumnDefinition;
import norian.iui.table2.ITableModel;
import norian.iui.table2.ITableModelColumn;
import norian.util.DateUtil;
import norian.util.Debug;

public class PortalInvoiceTableModel implements ITableModel {
	/**
	 * Row n in every column and in getRowUri is aInvoices[n].
	 */
	protected final CHSC_INVOICE[] aInvoices;
	private final List<ITableModelColumn> alColumns;
	
	/**
	 * With bPaidOnly true the columns are Invoice Number, Description, Amount Paid, Invoice Date,
	 * Paid Date and Late Payment?. Otherwise Amount Due, Due Date and Overdue take the third,
	 * fifth and sixth places.
	 */
	public PortalInvoiceTableModel(UserContext context, CHSC_INVOICE[] aInvoices, boolean bPaidOnly) {
		this.aInvoices = aInvoices;
		this.alColumns = new ArrayList<ITableModelColumn>();
		
		this.alColumns.add(new InvoiceNumber());
		this.alColumns.add(new Description(context));
		if (bPaidOnly) {
			this.alColumns.add(new AmountPaid(context));
		} else {
			this.alColumns.add(new AmountDue(context));
		}
		this.alColumns.add(new InvoiceDate());
		
		if (bPaidOnly) {
			this.alColumns.add(new PaidDate(context)); 
		} else {
			this.alColumns.add(new DueDate());
		}
		
		if (bPaidOnly) {
			this.alColumns.add(new LatePayment(context));
		} else {
			this.alColumns.add(new Overdue());
		}
		
		// Fills one column at a time, row 0 upward. The columns that append without an index rely
		// on this ascending order to line up with the rows. An empty invoice array leaves every
		// column empty.
		for (ITableModelColumn column : this.alColumns) {
			for (int nRow = 0; nRow < this.aInvoices.length; nRow++) {
				column.setValueAt(aInvoices[nRow], nRow);
			}
		}
	}

	@Override
	public ITableModelColumn getColumn(String columnName) {
		// Matches the display name ignoring case. Returns null when no column has that name, for
		// example Amount Due in a paid-only table.
		ITableModelColumn column = null;
		for (ITableModelColumn c : this.alColumns) {
			if (c.getColumnName().equalsIgnoreCase(columnName)) {
				column = c;
				break;
			}
		}
		return column;
	}

	@Override
	public ITableModelColumn getColumn(int columnIndex) {
		// There are always six columns, so valid indexes are 0 to 5; any other index makes the
		// list throw IndexOutOfBoundsException.
		return this.alColumns.get(columnIndex);
	}

	@Override
	public List<ITableModelColumn> getColumns() {
		return this.alColumns;
	}

	/**
	 * No external URIs are kept: setRowUri and setExternalRowUri do nothing, and hasExternalUri
	 * reports false.
	 */
	@Override
	public String getExternalRowUri(int rowIndex) {
		return null;
	}


	@Override
	public void setRowUri(int rowIndex, String uri) {
	}

	@Override
	public List<TableColumnJson> getJsonColumns() {
		List<TableColumnJson> alTCJson = new ArrayList<TableColumnJson>();
		for (ITableModelColumn c : this.alColumns) {
			TableColumnJson j = new TableColumnJson();
			j.setColumnName(c.getColumnName());
			// Only the invoice number column is marked as sorted ascending; every other column
			// reports no sort.
			if (c instanceof InvoiceNumber) {
				j.setSortOrder(ColumnSortOrder.ASC);
			} else {
				j.setSortOrder(ColumnSortOrder.NONE);
			}
			j.setDataType(c.getColumnDefinition());
			alTCJson.add(j);
		}
		return alTCJson;
	}

	@Override
	public int getRowCount() {
		return this.aInvoices.length;
	}

	@Override
	public String getRowUri(int rowIndex) {
		// A new URICreator is built from the invoice on each call; a rowIndex outside the array
		// throws.
		URICreator uc = new URICreator(this.aInvoices[rowIndex]);
		return uc.getURI();
	}

	@Override
	public boolean hasExternalUri() {
		return false;
	}

	@Override
	public void setExternalRowUri(int rowIndex, String externalUri) {
	}
	
	class InvoiceNumber implements ITableModelColumn {
		List<String> alInvoiceNumbers = new ArrayList<String>();

		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.TEXT;
		}

		@Override
		public String getColumnName() {
			return "Invoice Number";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alInvoiceNumbers.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			// Inserts at nRow, which equals the current list size when rows arrive in order.
			this.alInvoiceNumbers.add(nRow, ((CHSC_INVOICE)value).getInvoiceNumber());
		}
	}
	
	class Description implements ITableModelColumn {
		List<String> alDescriptions = new ArrayList<String>();
		private final UserContext context;
		
		public Description(UserContext context) {
			this.context = context;
		}
		
		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.TEXT;
		}

		@Override
		public String getColumnName() {
			return "Description";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alDescriptions.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			CHSC_PO po;
			// Each row opens its own transaction from the shared context, closed by
			// try-with-resources, to look up the invoice's PO; the PO number becomes the
			// description.
			try (UserContext contextTemp = this.context.startTransaction()) {
				po = ((CHSC_INVOICE)value).getPO(contextTemp);
				// A missing PO and a failed lookup each still add exactly one entry, so the list
				// stays one per row.
				if (po != null) {
					this.alDescriptions.add(nRow, po.getPONumber());
				} else {
					this.alDescriptions.add(nRow, "Unable to find PO");
				}
			} catch (Exception ex) {
				Debug.getInstance().logStackTrace(ex);
				this.alDescriptions.add(nRow, "Error gettng PO");
			}
		}
		
	}
	
	class AmountDue implements ITableModelColumn {
		List<BigDecimal> alAmountDue = new ArrayList<BigDecimal>();
		private final UserContext context;
		
		public AmountDue(UserContext context) {
			this.context = context;
		}
		
		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.CURRENCY;
		}

		@Override
		public String getColumnName() {
			return "Amount Due";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alAmountDue.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			try (UserContext contextTemp = this.context.startTransaction()) {
				// A failed lookup is logged and stores BigDecimal.ZERO, so a zero in this column
				// can mean either no balance or an error.
				this.alAmountDue.add(nRow, ((CHSC_INVOICE)value).getAmountDue(contextTemp, false));
			} catch (Exception ex) {
				Debug.getInstance().logStackTrace(ex);
				this.alAmountDue.add(nRow, BigDecimal.ZERO);
			}
		}
	}
	
	class AmountPaid implements ITableModelColumn {
		List<BigDecimal> alAmountPaid = new ArrayList<BigDecimal>();
		private final UserContext context;
		
		public AmountPaid(UserContext context) {
			this.context = context;
		}
		
		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.CURRENCY;
		}

		@Override
		public String getColumnName() {
			return "Amount Paid";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alAmountPaid.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			try (UserContext contextTemp = this.context.startTransaction()) {
				// Unlike AmountDue, this passes a connection taken from the temporary context.
				// Failures here also fall back to zero.
				this.alAmountPaid.add(nRow, ((CHSC_INVOICE)value).getAmountPaid(contextTemp.getAnyConnection(), false));
			} catch (Exception ex) {
				Debug.getInstance().logStackTrace(ex);
				this.alAmountPaid.add(nRow, BigDecimal.ZERO);
			}
		}
	}
	
	class InvoiceDate implements ITableModelColumn {
		List<Date> alInvoiceDates = new ArrayList<Date>();

		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.DATE;
		}

		@Override
		public String getColumnName() {
			return "Invoice Date";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alInvoiceDates.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			// Appends rather than inserting at nRow, which is correct only because the constructor
			// fills rows in ascending order.
			this.alInvoiceDates.add(((CHSC_INVOICE)value).getInvoiceDate());
		}
	}
	
	class DueDate implements ITableModelColumn {
		List<Date> alDueDates = new ArrayList<Date>();

		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.DATE;
		}

		@Override
		public String getColumnName() {
			return "Due Date";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alDueDates.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			// Appends in row order, the same way InvoiceDate does.
			this.alDueDates.add(((CHSC_INVOICE)value).getDueDate());
		}
	}
	
	class PaidDate implements ITableModelColumn {
		List<Date> alPaidDates = new ArrayList<Date>();
		private final UserContext context;
		
		public PaidDate(UserContext context) {
			this.context = context;
		}
		
		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.DATE;
		}

		@Override
		public String getColumnName() {
			return "Paid Date";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alPaidDates.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			// Latest payment date; stays at the epoch when there are no payments
			Date dtPaid = Date.from(Instant.EPOCH);
			try (UserContext contextTemp = this.context.startTransaction()) {
				CHSC_PAYMENT[] payments = ((CHSC_INVOICE)value).getPayments(contextTemp);
				// Keeps the latest received date across all payments. If getPayments throws, the
				// error is logged and the starting value is still added, so no row is skipped.
				for (CHSC_PAYMENT p : payments) {
					if (p.getDateReceived().after(dtPaid)) {
						dtPaid = p.getDateReceived();
					}
				}
			} catch (Exception ex) {
				Debug.getInstance().logStackTrace(ex);
			}
			this.alPaidDates.add(dtPaid);
		}
	}
	
	class LatePayment implements ITableModelColumn {
		List<String> alLatePayment = new ArrayList<String>();
		private final UserContext context;
		
		public LatePayment(UserContext context) {
			this.context = context;
		}
		
		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.TEXT;
		}

		@Override
		public String getColumnName() {
			return "Late Payment?";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alLatePayment.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			try (UserContext contextTemp = this.context.startTransaction()) {
				Date dtDueDate = ((CHSC_INVOICE)value).getDueDate();
				// Because dtReceived starts at the due date, only payments received after it can
				// move it. With no payments, or all payments on or before the due date, the row
				// reads On Time Payment.
				Date dtReceived = dtDueDate;
				
				CHSC_PAYMENT[] aPayments = ((CHSC_INVOICE)value).getPayments(contextTemp);
				for (CHSC_PAYMENT p : aPayments) {
					if (p.getDateReceived().after(dtReceived)) {
						dtReceived = p.getDateReceived();
					}
				}
				// Example: due on day 10, with payments on days 8 and 14. dtReceived ends at day
				// 14, which is after day 10, so the cell shows the DateUtil.daysBetweenDates count
				// followed by " days late".
				if (dtReceived.after(dtDueDate)) {
					alLatePayment.add(DateUtil.daysBetweenDates(dtReceived, dtDueDate) + " days late");
				} else {
					alLatePayment.add("On Time Payment");
				}
			} catch (Exception ex) {
				Debug.getInstance().logStackTrace(ex);
				this.alLatePayment.add("Error getting date");
			}
		}
	}
	
	class Overdue implements ITableModelColumn {
		List<String> alOverdue = new ArrayList<String>();
		
		public Overdue() {
		}
		
		@Override
		public ColumnDefinition getColumnDefinition() {
			return ColumnDefinition.TEXT;
		}

		@Override
		public String getColumnName() {
			return "Overdue";
		}

		@Override
		public Object getValueAt(int nRow) {
			return this.alOverdue.get(nRow);
		}

		@Override
		public void setValueAt(Object value, int nRow) {
			// Only a positive count from DateUtil.daysSince gives text such as "Overdue 3 Days"; a
			// count of zero or less leaves the cell empty.
			long lDays = DateUtil.daysSince(((CHSC_INVOICE)value).getDueDate());
			if (lDays > 0) {
				this.alOverdue.add("Overdue " + lDays + " Days");
			} else {
				this.alOverdue.add("");
			}
		}
	}
}
