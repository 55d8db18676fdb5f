/*
 * Records a payment request for the chosen invoices. It reads pipe-separated invoice URIs, checks
 * that the user may access each one, adds up their amounts due, and stores an XML summary under a
 * random key in global preferences. It then returns that key. All the work shares one transaction,
 * which is committed only after the record is saved; an early return for an inaccessible invoice
 * reaches no commit.
 */
package ingen.oasis.portal.invoice.api;

import ingen.oasis.core.preferences.OASIS_PREFERENCES;
import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.objects.URIToObject;

import istad.chs.UserContext;
import istad.chs.payments.CHSC_INVOICE;

import java.math.BigDecimal;
import java.sql.SQLException;

import norian.json.JObject;
import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;
import norian.util.Random;
import norian.xml.doc.DocWriter;
import norian.xml.doc.IXMLNode;
import norian.xml.doc.XMLNode;

public class PortalInvoicePaymentService 
{
	public static JObject process(APIContext context, JObject jResponse, JObject jRequest) throws Exception
	{
		jRequest = getRequest(jRequest);
		
		try (UserContext contextTemp = context.getUserContext().startTransaction())
		{
			String strURIs = jRequest.getStringForKey("uris", "");
			// For example, "uriA|uriB" gives two URIs. Each one is added under CHECKED_INVOICES
			// before its access check.
			String[] invoiceUris = NString.splitBy(strURIs, '|');

			IXMLNode node = new XMLNode();
			node.setNodeName("PAYPAL_PAYMENT");
			
			IXMLNode nodeCustomer = node.addNew();
			nodeCustomer.setNodeName("CUSTOMER");
			nodeCustomer.setNodeValue(contextTemp.getDistributorID());
			
			IXMLNode nodeCheckedInvoices = node.addNew();
			nodeCheckedInvoices.setNodeName("CHECKED_INVOICES");
			// The Clicked attribute takes its time from the database, not the local clock.
			nodeCheckedInvoices.setAttribute("Clicked", DateUtil.getDatabaseStandard(contextTemp.getDBTime(), true));

			BigDecimal bdAmount = BigDecimal.ZERO;
			for (String strInvoiceUri : invoiceUris)
			{
				nodeCheckedInvoices.addNew("INVOICE_URI", strInvoiceUri);
				
				URIToObject uto = new URIToObject(strInvoiceUri);
				CHSC_INVOICE inv = (CHSC_INVOICE)uto.getFirstTransactionDBO(contextTemp);
				// One invoice that is missing or not accessible stops the whole request with "Not
				// Authorized", before any key is saved.
				if(!isInvoiceAccessible(contextTemp, inv))
				{
					jResponse.set("error", "Not Authorized");
					return jResponse;
				}
				// Adds up the amounts due, e.g. 10.00 and 15.50 give an AMOUNT of 25.50.
				bdAmount = bdAmount.add(inv.getAmountDue(contextTemp, false));
			}

			IXMLNode nodeAmount = node.addNew();
			nodeAmount.setNodeName("AMOUNT");
			nodeAmount.setNodeValue(bdAmount);
			
			// The same 11-character random string is the preference key and the PAYPAL_PAYMENT_KEY
			// value returned to the client.
			String strKey = Random.getRandomStringOfLength(11);
			OASIS_PREFERENCES op = new OASIS_PREFERENCES("@@@@GLOBAL@@@@","PAYPAL_PAYMENT", strKey);
			op.setVarValue(DocWriter.getInstance().getString(node));
			op.save(contextTemp.getAnyConnection());
			contextTemp.commit();
			jResponse.set("PAYPAL_PAYMENT_KEY",strKey);
		}
		catch (SQLException ex)
		{
			Debug.getInstance().logStackTrace(ex);
			jResponse.set("error", PortalInvoiceListingAPIHandler.SQL_ERROR_SEE_LOGS);
		}
		
		return jResponse;
	}

	private static boolean isInvoiceAccessible(UserContext context, CHSC_INVOICE invoice) throws Exception
	{
		if(invoice==null)
			return false;
		// Access is allowed for agency users who pass hasAccess(1048576, 2), or for customer users
		// whose distributor ID matches the invoice's after trimming, ignoring case.
		return (context.isAgencyUser() && context.hasAccess(1048576, 2)) || (context.isCustomerUser() && NString.trim(context.getDistributorID()).equalsIgnoreCase(NString.trim(invoice.getDistributorID())));
	}

	private static JObject getRequest(JObject request)
	{
		if(request.getObjectForKey("data")!=null)
			return request.getObjectForKey("data");
		else
			return request;
	}
}
