/*
 * Builds the customerPortalData JSON object for the customer portal. process attaches it to the
 * response, and getCustomerPortalData collects the workgroup ID from global preferences along with
 * the bid-board project list.
 */
package ingen.oasis.portal;

import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.api.BaseAxiosApi;
import ingen.oasis.interapp.api.IMonitor;

import norian.json.JArray;
import norian.json.JObject;
import norian.mime.MimeMessage;

public class GetCustomerPortalData extends BaseAxiosApi {

    @Override
    public JObject process(APIContext context, IMonitor monitor, JObject respond, JObject request, MimeMessage attachmentsMM)
            throws Exception {
        
        // Replaces any existing customerPortalData entry in the response and leaves the other
        // fields as they are.
        respond.set("customerPortalData", getCustomerPortalData(context, request));
       

        return respond;
    }

    private JObject getCustomerPortalData(APIContext context, JObject request) throws Exception {

        JObject customerPortalData = new JObject();
        // A missing preference yields an empty string, which is stored as is under workGroupID.
        String strWorkGroupID = context.getUserContext().getGlobalPreferences(null).get("WEB_WORKGROUP_ID", "");
        customerPortalData.set("workGroupID", strWorkGroupID);

        customerPortalData.set("bidBoardProjects", getBidBoardProjects());

    // recent orders;

        customerPortalData.set("recentOrdersPOs", strWorkGroupID);

    // open invoices
        
        customerPortalData.set("openInvoices", strWorkGroupID);
        
    // samples
    
        customerPortalData.set("samples", strWorkGroupID);
    
       
        return customerPortalData;
    }

    /**
     * Returns an array holding one project object, whose name, status and link fields are set from
     * literal values.
     */
    private JArray getBidBoardProjects() {

        JArray jProjects = new JArray();

        JObject jProject = new JObject();
        jProject.set("projectName", "Project111");
        jProject.set("projectStatus", "red");
        jProject.set("projectLink", "hello");

        

        jProjects.add(jProject);

        return jProjects;
    }

    /**
     * Builds a one-element array of order objects, each with a PO number and a link taken from
     * literal values.
     */
    private JArray getRecentOrdersPOs() {

        JArray jOrders = new JArray();

        JObject jOrder = new JObject();
        jOrder.set("poNumber", "PO#123");
        jOrder.set("orderLink", "hello");

        jOrders.add(jOrder);

        return jOrders;
    }
}
