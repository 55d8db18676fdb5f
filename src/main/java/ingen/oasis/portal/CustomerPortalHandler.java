/*
 * Routes a portal API request to a handler object using the "api" query parameter, and returns the
 * response JSON that the handler fills. Only GetCustomerPortalData is recognised. A blank or
 * unknown value returns the response unchanged.
 */
package ingen.oasis.portal;

import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.api.BaseAxiosApi;
import ingen.oasis.interapp.api.IMonitor;

import norian.json.JObject;
import norian.mime.MimeMessage;
import norian.util.Debug;
import norian.util.NString;

@SuppressWarnings("serial")
public class CustomerPortalHandler extends BaseAxiosApi {
    private String API_KEY = "api";

    @Override
    public JObject process(APIContext context, IMonitor monitor, JObject respond, JObject request, MimeMessage attachmentsMM) throws Exception {
        try {
            String strAPI = getAPI(context);
            if (!NString.blank(strAPI)) {
                switch (strAPI) {
                    case "GetCustomerPortalData":
                        GetCustomerPortalData customerPortalData = new GetCustomerPortalData();
                        respond = customerPortalData.process(context, monitor, respond, request, attachmentsMM);
                        break;
                    default:
                    
                        break;
                }
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
            respond.set("Error", "Error getting configuration data: " + ex.toString());
            respond.set("ErrorMessage", Debug.getInstance().getStackTrace(ex));
        }

        return respond;
    }

    private String getAPI(APIContext context) {
        return getQueryParam(context, API_KEY);
    }

}
