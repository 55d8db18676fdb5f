/*
 * Renders one invoice to a temporary PDF. It finds the invoice from the request URI, loads its
 * order, checks access, then builds transaction sets and prints a customer copy.
 * getInvoiceFileName reports its result through the array length. One element is an error message;
 * two are the file path and the file name. process copies these into "error", or into "filePath"
 * and "fileName".
 */
package ingen.oasis.portal.invoice.api;

import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.objects.URIToObject;
import ingen.oasis.invoices.PrintRenderer;
import ingen.oasis.orders.resell.TransactionSet;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.payments.CHSC_INVOICE;
import istad.print.templates.Document;
import istad.print.templates.JPDFPrinter;

import java.io.File;
import java.sql.SQLException;

import norian.io.TempFile;
import norian.json.JObject;
import norian.util.Debug;
import norian.util.NString;

public class PortalInvoicePrintService 
{
	public static JObject process(APIContext context, JObject jResponse, JObject jRequest) throws Exception
	{
		jRequest = getRequest(jRequest);
		
		try
        {
			String strURI = jRequest.getStringForKey("uri", "");
			String[] fileInfo = getInvoiceFileName(context.getUserContext(),strURI);
			
			// A one-element result always holds a message, never a path.
			if(fileInfo.length==1)
				jResponse.set("error", fileInfo[0]);
			else if(fileInfo.length==2)
			{
				jResponse.set("filePath", fileInfo[0]);
				jResponse.set("fileName", fileInfo[1]);
			}
        }
		catch (SQLException ex)
		{
			Debug.getInstance().logStackTrace(ex);
			jResponse.set("error", PortalInvoiceListingAPIHandler.SQL_ERROR_SEE_LOGS);
		}
		
		return jResponse;
	}

	private static String[] getInvoiceFileName(UserContext context, String strURI) throws Exception
    {
		// Loading runs in its own transaction, which closes on every return branch.
		try (UserContext contextTemp = context.startTransaction())
		{
	        URIToObject uto = new URIToObject(strURI);
	        CHSC_INVOICE invoice = (CHSC_INVOICE)uto.getFirstTransactionDBO(contextTemp);
	
	        if(invoice!=null)
	        {
	            // The order is found from the invoice's DBID and parent ID. Without it no
	            // transaction set can be built, so the method returns a message instead.
	            CHSC_PO po = CHSC_PO_Factory.getInstance().getPO(contextTemp,invoice.getDBID(),invoice.getParentID());
	            if(po!=null)
	            {
	                // Uses the same rule as the payment service, but checks it against the outer
	                // context while loading uses contextTemp.
	                if((context.isAgencyUser() && context.hasAccess(1048576, 2)) || (context.isCustomerUser() && NString.trim(context.getDistributorID()).equalsIgnoreCase(NString.trim(invoice.getDistributorID()))))
	                {
	                    // The invoice's transaction set is built from its order's set, and the
	                    // renderer prints it under the "CUSTOMER COPY:" label.
	                    TransactionSet tsetPO = new TransactionSet(contextTemp,po,false);
	                    ingen.oasis.invoices.resell.customer.TransactionSet tsetInvoice = new ingen.oasis.invoices.resell.customer.TransactionSet(tsetPO,invoice);
	                    PrintRenderer pr = new PrintRenderer(null,contextTemp,null, tsetInvoice, invoice,"CUSTOMER COPY:");
	
	                    Document doc = pr.print("");
	                    // The file name begins with "Invoice" plus the invoice number, e.g.
	                    // invoice 1234 gives a name starting "Invoice1234" and ending ".pdf".
	                    File file = TempFile.createTempFile("Invoice" + invoice.getInvoiceNumber(), ".pdf");
	                    JPDFPrinter printer = new JPDFPrinter(file);
	                    doc.print(printer);
	                    printer.save();
						
	                    // deleteOnExit removes the file only when the JVM exits, so the returned
	                    // path can still be read after this method returns.
	                    file.deleteOnExit();
	
	                    return new String[]{file.getPath(), file.getName()};
	                }
	                else
	                {
	                    return new String[]{"Not Authorized"};
	                }
	            }
	            else
	            {
	                return new String[]{"Unable to retrieve Order"};
	            }
	        }
	        else
	        {
	            return new String[]{"Unable to retrieve Invoice"};
	        }
		}
    }
	
	private static JObject getRequest(JObject request)
	{
		if(request.getObjectForKey("data")!=null)
			return request.getObjectForKey("data");
		else
			return request;
	}
}
