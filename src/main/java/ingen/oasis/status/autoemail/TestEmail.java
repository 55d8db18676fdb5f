/*
 * Renders, without sending, a preview of the shipping status email for one order named by a URI,
 * and exposes it through the IControlData interface. The caller sets the context and URI, then
 * calls init(). init() loads the configuration and helper and resolves the URI's first
 * transaction. If that is an order not excluded by the resale, workgroup or customer settings,
 * init() renders the template into strJSPResults. getValue("jspResults") returns that text, or
 * null when nothing was rendered.
 */
package ingen.oasis.status.autoemail;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.objects.URIToObject;
import ingen.oasis.orders.reports.status.Item;
import ingen.oasis.status.autoemail.data.ContactFromContact;
import ingen.oasis.status.autoemail.data.EmailConfiguration;
import ingen.oasis.status.autoemail.data.ProcessingContext;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.contacts.CHSC_CONTACTS_Factory;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_STATUS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.sql.DBObject;

import java.util.ArrayList;
import java.util.List;

import norian.util.Debug;
import norian.util.NString;
import norian.web.jssp.JSSP;

public class TestEmail implements IControlData, ActionListener
{
    UserContext context;
    String strURI;
    
    CHSC_PO po;
    ArrayList<Item> alItems;
    CHSC_TERRITORY workgroup;
    String strJSPResults;
    EmailConfiguration config;
    EmailUtil util;
    
     /**
      * Needs setContext and setURI first; any failure is logged and leaves strJSPResults null.
      */
     public void init()
    {
        try
        {
            config = new EmailConfiguration(context);
            util = new EmailUtil(context, config);
            
            URIToObject uto = new URIToObject(getURI());
            DBObject dbo = uto.getFirstTransactionDBO(context);
            // Only a CHSC_PO is previewed; any other object, or none, leaves the result null.
            if (dbo != null && dbo instanceof CHSC_PO)
            {
                po = (CHSC_PO)dbo;
                if(!isIgnoreResell() && !isDisabledWorkgroup() && !isDisabledCustomer())
                    sendEmail();
            }
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
            
        }
    }
    
    public void setContext(UserContext context)
    {
        this.context = context;
    }
    public UserContext getContext()
    {
        return context;
    }
    public void setURI(String uri) throws Exception
    {
        strURI = uri;
    }
    @Override
    public String getURI()
    {
        return strURI;
    }
    /**
     * nRow is ignored, and any key other than jspResults gives null.
     */
    public Object getValue(String key, int nRow)
    {
        Object o = null;
        if (NString.equals(key, "jspResults"))
            o = strJSPResults;
        return o;
    }
    public void setValue(String key, int nRow, Object o)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    public void actionPerformed(ActionEvent e)
    {
    }
    
    /**
     * Renders the email body for this one order only; no conversation is created, and the result
     * is kept in strJSPResults.
     */
    public void sendEmail()
    {
        try
        {
            int nCustomerContactID = po.getDSTContactID();
            String strCustomerContactDBID = po.getDSTContactDBID();

            // The recipient is the order's DST contact; if it cannot be found, nothing is
            // rendered.
            CHSC_CONTACTS contact = CHSC_CONTACTS_Factory.getInstance().getContact(context, strCustomerContactDBID, nCustomerContactID);
            if (contact != null)
            {
                   ContactFromContact con =  new ContactFromContact(new ProcessingContext(context), contact);

                       // statuses for which the order still awaits acknowledgement
                       List<Integer>  alAckStatuses = new ArrayList<Integer>();

                        // Status 0, plus the hold and acknowledged status IDs when those exist,
                        // select the acknowledgement layout: an order in the hold status renders
                        // as an acknowledgement, and any other status renders as a shipping
                        // update.
                        alAckStatuses.add(0);

                            if(CHSC_PO_STATUS.getHoldStatus(context.getAnyConnection()) != null)
                                alAckStatuses.add(CHSC_PO_STATUS.getHoldStatus(context.getAnyConnection()).getStatusID());
                                if(CHSC_PO_STATUS.getAcknowledgedStatus(context.getAnyConnection()) != null)
                                    alAckStatuses.add(CHSC_PO_STATUS.getAcknowledgedStatus(context.getAnyConnection()).getStatusID());

                        boolean bAck = false;

                        int nStatus = po.getStatus();
                        if (alAckStatuses.contains(nStatus))	
                             bAck = true;

                        ArrayList<CHSC_PO> alOrders = new ArrayList<CHSC_PO>();
                        alOrders.add(po);

                        // The template is loaded for this class directly, without the
                        // web-workgroup lookup that ShippingEmail uses, with single-order grouping
                        // "O" and test mode on.
                        JSSP jssp = new JSSP(this.getClass(), "ShippingStatus_email.jsp");
                        jssp.setVariable("source", util);
                        jssp.setVariable("workgroup", 	 util.getWorkgroup(alOrders, "O"));
                        jssp.setVariable("contact", con);
                        jssp.setVariable("alOrders",   alOrders);
                        jssp.setVariable("bAcknowledgement",  bAck);
                        jssp.setVariable("strGrouping", "O");

                        jssp.setVariable("showLineNotes", config.shouldShowLineNotes());
                        jssp.setVariable("bTestMode", true);
                        jssp.setVariable("strSubjectLine", "Test Shipping Email for PO: "+po.getPONumber());
                        strJSPResults = jssp.process();
            
            }

        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
        
        
    }
    
     /**
      * True when the configuration ignores resale and po.isSell() is true for this order.
      */
     public boolean isIgnoreResell()
    {
        return config.isIgnoreResell() && po.isSell();
    }
    public boolean isDisabledWorkgroup()
    {
        return config.isWorkgroupDisabled(context, po.getCreateTerritoryID());
    }
    public boolean isDisabledCustomer()
    {
        return config.isCustomerDisabled(context, po.getDistributorID());
    }
}
