/*
 * Builds the portal invoice list. It finds the customer from the request URI and the user, loads
 * that customer's invoices, and keeps either the settled or the outstanding ones. It returns table
 * rows, per-row URIs, column definitions and configured notes. process checks its input first and
 * returns early with an error code. getInvoices then filters and sorts, and
 * PortalInvoiceTableModel turns the result into JSON. SQL failures become SQL_ERROR_SEE_LOGS, and
 * other exceptions pass up to the caller.
 */
package ingen.oasis.portal.invoice.api;

import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.table.JsonTableModel;
import ingen.oasis.interapp.table.TableColumnJson;
import ingen.oasis.portal.invoice.models.PortalInvoiceListingSearchModel;
import ingen.oasis.portal.invoice.models.PortalInvoiceTableModel;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.payments.CHSC_INVOICE_Factory;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norian.json.JArray;
import norian.json.JObject;
import norian.pref.IArea;
import norian.util.Debug;
import norian.util.Internet;
import norian.util.NString;

public class PortalInvoiceListingService 
{
	public static JObject process(APIContext context, JObject jResponse, JObject jRequest) throws Exception
	{
		// Requests may wrap their fields in a "data" object; see getRequest.
		jRequest = getRequest(jRequest);
		
		PortalInvoiceListingSearchModel model = new PortalInvoiceListingSearchModel(jRequest);
		boolean bPaidOnly = model.isPaidOnly();
		String strURI = model.getURI();
        
        if(NString.isBlank(strURI))
        {
            jResponse.set("error", PortalInvoiceListingAPIHandler.URI_MISSING);
            return jResponse;
        }

		String strCustomerID = getDistributorID(context.getUserContext(),strURI);
		// getDistributorID returns the literal "Error" rather than null when it fails, so both
		// checks are needed.
		if(NString.isBlank(strCustomerID) || strCustomerID.equals("Error"))
		{
			jResponse.set("error", PortalInvoiceListingAPIHandler.UNABLE_TO_GET_CUSTOMER);
			return jResponse;
		}
		
		try
		{			
			CHSC_INVOICE[] aInvoices = getInvoices(context.getUserContext(), strCustomerID, bPaidOnly);
			PortalInvoiceTableModel tableModel = new PortalInvoiceTableModel(context.getUserContext(),aInvoices,bPaidOnly);
			JArray tableData = JsonTableModel.getData(context.getUserContext(), tableModel.getJsonColumns(), tableModel);
			
			jResponse.set("tableData", tableData);
			
			JArray jaURIs = new JArray();
			// URIs are added in the order of the sorted invoices, so entry n here matches row n of
			// tableData.
			for(int n=0;n<aInvoices.length;n++)
			{
				JObject joUri = new JObject();
				joUri.set("uri", tableModel.getRowUri(n));
				
				jaURIs.add(joUri);
			}
			
			jResponse.set("uris", jaURIs);
			
			JArray columnData = new JArray();
			for (TableColumnJson tmj : tableModel.getJsonColumns())
           		columnData.add(tmj.getJson());
			
			jResponse.set("columns", columnData);

			// Notes are read in a separate short transaction that closes straight after.
			try (UserContext contextTemp = context.getUserContext().startTransaction())
			{
				jResponse.set("notes", getNotes(contextTemp));
			}
		}
		catch (SQLException ex)
		{
			Debug.getInstance().logStackTrace(ex);
			jResponse.set("error", PortalInvoiceListingAPIHandler.SQL_ERROR_SEE_LOGS);
		}
		
		return jResponse;
	}

	private static CHSC_INVOICE[] getInvoices(UserContext context,String strCustomerID, boolean bPaidOnly) throws Exception
	{
		List<CHSC_INVOICE> alInvoices = new ArrayList<>();
		
		try (UserContext contextTemp = context.startTransaction())
		{
			// Fetches the customer's candidate invoices; the loop below filters them by attachment
			// tag and amount due.
			CHSC_INVOICE[] allInvoices = CHSC_INVOICE_Factory.getInstance().getInvoices(contextTemp,2,null,strCustomerID,true,null,null);
			
			for(CHSC_INVOICE invoice : allInvoices)
			{
				try
				{
					// If one invoice throws a SQLException, it is logged and skipped, and the rest
					// are still checked.
					BigDecimal bdAmountDue = invoice.getAmountDue(contextTemp,false);
					ArrayList<IAttachment> attachments = invoice.getAttachments(contextTemp);
					
					boolean bIgnore = false;
					// An attachment with tag key IGNORE_PORTAL and value "Y" hides the invoice
					// whatever its amount.
					for(IAttachment attachment : attachments)
					{
						if(NString.equals(attachment.getTagKey(),"IGNORE_PORTAL") && NString.equals(attachment.getTagValue(),"Y"))
						{
							bIgnore = true;
							break;
						}
					}
					
					if(bIgnore)
						continue;
					
					// A null amount keeps the invoice out of both lists; only its number is
					// logged.
					if(bdAmountDue!=null)
					{
						// Paid mode keeps amounts of zero or less, e.g. 0.00 or -5.00. Unpaid mode
						// keeps only amounts above zero, e.g. 12.50.
						if(bPaidOnly)
						{
							if(bdAmountDue.compareTo(BigDecimal.ZERO)<1)
								alInvoices.add(invoice);
						}
						else
						{
							if(bdAmountDue.compareTo(BigDecimal.ZERO)==1)
								alInvoices.add(invoice);
						}
					}
					else
						Debug.getInstance().log("Problem getting " + invoice.getInvoiceNumber() + "'s Amounts");
				}
				catch(SQLException ex)
				{
					Debug.getInstance().logStackTrace(ex);
				}
			}
		}		
		// Orders the kept invoices by invoice date, oldest first.
		alInvoices.sort((o1, o2) -> {
			Date dt1 = o1.getInvoiceDate();
			Date dt2 = o2.getInvoiceDate();
			return dt1.compareTo(dt2);
		});
		return alInvoices.toArray(new CHSC_INVOICE[0]);
	}
	
	private static String getDistributorID(UserContext contextTemp, String strURI)
	{
		// Agency users need a URI with exactly two parts from splitByColon, and the second part is
		// URL-decoded into the ID, e.g. "%20" becomes a space. Other users get their contact's
		// distributor ID. Every other case returns "Error".
		if(contextTemp.isAgencyUser())
		{
			String[] parts = NString.splitByColon(strURI);
			if(parts.length==2)
				return Internet.url_decode(parts[1]);
		}
		else if(contextTemp.getContact()!=null)
			return contextTemp.getContact().getDistributorID();

		return "Error";
	}
	
	private static String getNotes(UserContext context) throws Exception
	{
		// Notes come from the global "InvoicePortal" preference area and default to an empty
		// string when unset.
		IArea invoicePrefs = context.getGlobalPreferences("InvoicePortal");
		return invoicePrefs.get("invoicePortalNotes", "");
	}
	
	private static JObject getRequest(JObject request)
	{
		// Uses the request itself when it has no "data" object.
		if(request.getObjectForKey("data")!=null)
			return request.getObjectForKey("data");
		else
			return request;
	}
}
