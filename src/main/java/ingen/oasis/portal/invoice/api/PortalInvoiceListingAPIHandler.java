/*
 * Sends portal invoice API calls to the listing, print or payment service according to the "api"
 * query parameter. Each service fills and returns the shared response object. A blank or unknown
 * name gets a text "Error" field instead. The numeric constants are the codes the services put in
 * the response's "error" field.
 */
package ingen.oasis.portal.invoice.api;

import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.api.BaseAxiosApi;
import ingen.oasis.interapp.api.IMonitor;

import norian.json.JObject;
import norian.mime.MimeMessage;
import norian.util.NString;

public class PortalInvoiceListingAPIHandler extends BaseAxiosApi 
{
	/**
	 * Set by the listing service when the request has no URI.
	 */
	public static final int URI_MISSING = 1;
	public static final int SQL_ERROR_SEE_LOGS = 2;
	public static final int UNABLE_TO_GET_CUSTOMER = 3;
	
	String API_KEY = "api";
	
	@Override
	public JObject process(APIContext ctx, IMonitor mon, JObject jResponse, JObject jRequest, MimeMessage mm) throws Exception
	{
		String strAPI = getAPI(ctx);
		
		// A blank value gets its own message, separate from an unrecognised name.
		if(!NString.isBlank(strAPI))
		{
			switch(strAPI)
			{
	    		case "PortalInvoiceListingService":
	    			jResponse = PortalInvoiceListingService.process(ctx, jResponse, jRequest);
	    			break;
				case "PortalInvoicePrintService":
					jResponse = PortalInvoicePrintService.process(ctx, jResponse, jRequest);
					break;
				case "PortalInvoicePaymentService":
					jResponse = PortalInvoicePaymentService.process(ctx, jResponse, jRequest);
					break;
				default:
					jResponse.set("Error", "Provided api is not valid");
					break;
	    	}
		}
		else
			jResponse.set("Error", "Must provide the api");

        return jResponse;
	}

	private String getAPI(APIContext ctx)
	{
		return getQueryParam(ctx, API_KEY);
	}
}
