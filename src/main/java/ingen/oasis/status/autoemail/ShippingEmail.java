/*
 * Sends scheduled order acknowledgement and shipping update emails to contacts as a licensed
 * background job. The job entry run(UserContext, JobData) checks the feature key, the stored run
 * time and the hour, then calls run(). run() loads orders since the last run date and matches each
 * sendable contact to its orders in two passes, acknowledgement first and shipping update second.
 * It splits each contact's orders by the contact's grouping code and hands each batch to
 * sendEmail, which renders the template, builds and sends an email conversation, and counts it.
 * The configuration, processing context and helper are shared fields that the two-argument
 * constructor or the job entry must set before run() or sendEmail is called.
 */
package ingen.oasis.status.autoemail;

import ingen.oasis.conversations.Conversation;
import ingen.oasis.conversations.Message;
import ingen.oasis.conversations.awi.enums.ConversationType;
import ingen.oasis.core.event.EventProcessorFactory;
import ingen.oasis.core.session.FeatureLicenseKeys;
import ingen.oasis.interapp.jobs.JobData;
import ingen.oasis.interapp.jobs.JobExecute;
import ingen.oasis.interapp.logging.LogStats;
import ingen.oasis.status.autoemail.data.Contact;
import ingen.oasis.status.autoemail.data.ContactFromContact;
import ingen.oasis.status.autoemail.data.EmailConfiguration;
import ingen.oasis.status.autoemail.data.Order;
import ingen.oasis.status.autoemail.data.ProcessingContext;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_Factory;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.print.Styles;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import norian.util.Debug;
import norian.util.Internet;
import norian.util.NString;
import norian.web.jssp.JSSP;

public class ShippingEmail implements JobExecute
{
     UserContext context;
     /**
      * pc supplies the order source, contact source and configuration; util is handed to the
      * template as "source" and picks the workgroup for each batch.
      */
     ProcessingContext pc;
     EmailConfiguration config;
     EmailUtil util;

     /**
      * Counters start at zero only when the object is created and are never reset, so running
      * again on the same instance adds to them. nSentOrders counts orders placed in emails, not
      * emails, and is raised even when sendEmail fails inside, because sendEmail catches its own
      * exceptions.
      */
     int nSentOrders = 0;
     /**
      * nNotSentContact adds one per matching order of each contact that is not OK to send, in both
      * passes; nNotSentOrder is only counted in the shipping pass.
      */
     int nNotSentContact = 0;
     int nNotSentOrder = 0;
     
     /**
      * Incremented only inside sendEmail after a conversation is sent; this is the figure reported
      * in the job summary and by TestMode.
      */
     int nEmailsSent = 0;

     /**
      * Set by the constructor; run() can turn it on from the configuration but never off, so once
      * true it stays true for this instance.
      */
     boolean bTestMode;
    /**
     * Leaves every shared field null; only run(UserContext, JobData) fills them, so calling run()
     * directly after this constructor fails.
     */
    public ShippingEmail()
    {
    }

    /**
     * Used by TestMode with bTest true to run the mailing directly, skipping the licence, date and
     * hour checks of the job entry.
     */
    public ShippingEmail(UserContext context, boolean bTest)
    {
        this.context = context;
        bTestMode = bTest;
        pc = new ProcessingContext(context);
        config = pc.getConfiguration();
        util = new EmailUtil(context, config);
    }
    public void run(UserContext context, JobData jd)
    {
        this.context = context;
        try
        {
                // Without the SHIPPING_AUTO_EMAIL feature key nothing is loaded or sent, and the
                // summary records the missing key.
                if (FeatureLicenseKeys.getInstance().haveFeatureKey("SHIPPING_AUTO_EMAIL"))
                {
                        // The processing context, configuration and helper are rebuilt on every
                        // call, so each run reads the current settings.
                        pc = new ProcessingContext(context);
                        config = pc.getConfiguration();
                        util = new EmailUtil(context, config);
                        // The time used for the checks comes from the database, not the JVM clock.
                        Date dtNow = context.getDBTime();
                        String strNow = Styles.getInstance().DFormat(dtNow);
                        String strLast = Styles.getInstance().DFormat(config.getRunDate());
                        String strLast2 = config.getRunTime();

                        // strLast is only printed; the decision below uses strLast2.
                        System.out.println("N="+strNow+", L="+strLast+", L2="+strLast2);
                        // When the stored run-time string equals the current database date
                        // formatted by DFormat, the job only reports that there is nothing to do.
                        if (strNow.equals(strLast2))
                        {
                            jd.setSummary("EMAIL NOTIFICATIONS - Nothing to do yet.");
                        }
                        else
                        {
                            // HOUR_OF_DAY is read in the JVM's default time zone and hours 0 to 3
                            // pass: a database time of 03:59 sends, while 04:00 does nothing and
                            // leaves the summary unset.
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(dtNow);
                            // only send during the early morning hours
                            if (cal.get(Calendar.HOUR_OF_DAY) < 4)
                            {
                                run();
                                jd.setSummary("Number of emails sent: "+ nEmailsSent);
                                // Reports the email count to the statistics log; the failure path
                                // below sends "?" with the exception text instead.
                                LogStats.getInstance().sendStat(context, "O4_SHIPPING_AUTO_EMAIL", "Shipping AutoEmail O4", "EmailsSent: "+nEmailsSent, "");
                            }
                        }
                }
                else
                {
                    Debug.getInstance().log("No feature key SHIPPING_AUTO_EMAIL");
                    if (jd != null)
                        jd.setSummary("No feature key SHIPPING_AUTO_EMAIL");
                }
        }
        catch (Exception ex)
        {
            // Any exception, including one thrown from run(), marks the job as failed and is
            // logged.
            if (jd != null)
                jd.setException(true);
            Debug.getInstance().log(ex);
            LogStats.getInstance().sendStat(context, "O4_SHIPPING_AUTO_EMAIL", "Shipping AutoEmail O4", "EmailsSent: ?", ex.toString());
        }
    }
    public void run() throws Exception
    {
        ArrayList<Order> alOrders = new ArrayList();
        if (!bTestMode)
            bTestMode = config.isTestMode();
        // Orders must be loaded from the last recorded run date before getOrders is read; contacts
        // and orders are copied into lists that both passes walk.
        pc.getOrderSource().loadOrdersFromDate(config.getRunDate());
        ArrayList<Contact> alContacts = new ArrayList<Contact>();
        Collections.addAll(alContacts, pc.getContactSource().getContacts());
        Collections.addAll(alOrders, pc.getOrderSource().getOrders());
        
        System.out.println("Shipping AutoEmail Total Orders to process: "+alOrders.size());
        
        // Find orders awaiting acknowledgement
        for(Contact c : alContacts)
        {
              
            // Acknowledgement pass: an order is picked for a contact only if the order is
            // sendable, is on the acknowledged list and names the contact, and the contact belongs
            // to the company on the order.
            if(c.isOkToSend())
            {
                ArrayList<CHSC_PO> alOrderAckforContact = new ArrayList<CHSC_PO>();


                for(Order o : alOrders)
                {
                   if (o.isOkToSend() && o.isAcknowledgedList() && o.hasContact(c)) // order and contact in status and staff list
                   {                                    	
                       if(c.isWithCompanyOnOrder(o))
                        alOrderAckforContact.add(o.getPO());
                    }

                }

                if(alOrderAckforContact.isEmpty() == false)
                {                    	
                    // The grouping code decides how many emails the batch becomes: C sends one, P
                    // one per project plus one for orders without a project, and O one per order;
                    // any other code sends nothing for this contact.
                    switch (c.getEmailGrouping())
                    {
                        case "C":
                                 sendEmail(bTestMode, c, alOrderAckforContact, true, c.getEmailGrouping(), "Your Order Acknowledgement from ");
                                 nSentOrders = nSentOrders + alOrderAckforContact.size();
                                break;
                        case "P":
                                 // PROJECT GROUPING, look for project associated with order, if not summarize when email is sent
                                  ArrayList<String> alProjects = new ArrayList();
                                  ArrayList<CHSC_PO> alOrdersWithoutProject = new ArrayList();
                                  // Distinct non-blank projects are kept in first-seen order and
                                  // blank-project orders are set aside, so orders A(X), B(blank),
                                  // C(X), D(Y) yield an X email with A and C, a Y email with D,
                                  // and a no-project email with B.
                                  for(CHSC_PO order : alOrderAckforContact)
                                  {
                                       String strProject = order.getProject();
                                       if (!NString.blank(strProject) && !alProjects.contains(strProject))
                                            alProjects.add(strProject);
                                       else if (NString.blank(strProject)) //Format email without the project information
                                       {
                                           alOrdersWithoutProject.add(order);
                                       }
                                  }

                                 for(String strProjectName : alProjects)
                                 {
                                      ArrayList<CHSC_PO> alProjectOrders = new ArrayList();

                                      // collect the orders of this project into one email
                                      for (CHSC_PO order: alOrderAckforContact)
                                      {
                                           String strProject = order.getProject();
                                            // NString.equals matches each order to the project
                                            // name; sendEmail appends the workgroup mail name to
                                            // the subject prefix given here.
                                            if(NString.equals(strProjectName,strProject))
                                            alProjectOrders.add(order);

                                      }
                                      sendEmail(bTestMode, c, alProjectOrders, true, c.getEmailGrouping(), strProjectName + " - Order Acknowledgement from ");
                                      nSentOrders = nSentOrders + alProjectOrders.size();
                                 }	


                                 if(alOrdersWithoutProject.size() > 0)
                                 {
                                     sendEmail(bTestMode, c, alOrdersWithoutProject, true,  c.getEmailGrouping(),"Your Order Acknowledgement from ");
                                     nSentOrders = nSentOrders + alOrdersWithoutProject.size();
                                 }

                                break;


                        case "O": // ORDER GROUPING, orders will be broken into batches of one
                                 for(CHSC_PO po : alOrderAckforContact)
                                 {
                                    ArrayList<CHSC_PO> alpo = new ArrayList<CHSC_PO>();
                                    alpo.add(po);
                                    // The PO number starts the subject, e.g. "1234 - Order
                                    // Acknowledgement from " followed by the workgroup mail name.
                                    sendEmail(bTestMode, c, alpo, true, c.getEmailGrouping(), po.getPONumber() +" - Order Acknowledgement from ");
                                    nSentOrders++;
                                 }
                                break;
                        default:
                                break;
                    }
                }
                                                        
            }
            else
            {
                // Contacts that may not be emailed are logged with their reason, and each order
                // that would have gone to them counts toward nNotSentContact, whether or not the
                // order itself is sendable.
                Debug.getInstance().log("Unable to send to contact " + c.getName() + ": " + c.getMessage());
                for(Order o : alOrders)
                {
                    if (o.isAcknowledgedList() && o.hasContact(c)) // order and contact in status and staff list
                        nNotSentContact++;
                }

            }
        }

        // Find orders awaiting shipping notice
        for(Contact c : alContacts)
        {
            // Shipping-update pass: the same matching and grouping as above, but using the
            // shipping-update list and bAcknowledgementEmail false, so a contact can receive both
            // kinds of email in one run.
            if(c.isOkToSend())
            {
                ArrayList<CHSC_PO> alOrderStatusforContact = new ArrayList<CHSC_PO>();

                // nNotSentOrder is raised for each unsendable order once per sendable contact, so
                // one such order with three sendable contacts adds 3.
                for(Order o : alOrders)
                {
                    if (o.isOkToSend() && o.isShippingUpdateList() && o.hasContact(c))
                    {
                       if(c.isWithCompanyOnOrder(o))
                            alOrderStatusforContact.add(o.getPO());                                       
                    }
                    else if(!o.isOkToSend())
                        nNotSentOrder++;
                }

                if(alOrderStatusforContact.size() > 0)
                {
                    switch (c.getEmailGrouping())
                    {
                        case "C": // CONTACT GROUPING

                                 // All orders go into the same email, no sorting needed
                                 sendEmail(bTestMode, c, alOrderStatusforContact, false, c.getEmailGrouping(), "Your Shipping Update from ");
                                 nSentOrders = nSentOrders + alOrderStatusforContact.size();
                                 break;
                        case "P": // PROJECT GROUPING

                                 // All orders with the same project number go in the same email, send emails sorted by project
                                 ArrayList<String> alProjects = new ArrayList();
                                 ArrayList<CHSC_PO> alOrdersWithoutProject = new ArrayList();
                                 for(CHSC_PO order : alOrderStatusforContact)
                                 {
                                    String strProject = order.getProject();
                                    if (!NString.blank(strProject) && !alProjects.contains(strProject))
                                        alProjects.add(strProject);
                                    else if ( NString.blank(strProject))
                                        alOrdersWithoutProject.add(order);
                                 }

                                 for(String strProjectName : alProjects)
                                 {
                                     ArrayList<CHSC_PO> alProjectOrders = new ArrayList();
                                     for (CHSC_PO order: alOrderStatusforContact)
                                     {                                       
                                        if(NString.equals(strProjectName, order.getProject()))
                                              alProjectOrders.add(order);                                      
                                     }

                                    sendEmail(bTestMode, c, alProjectOrders, false, c.getEmailGrouping(), strProjectName + " - Shipping Update from ");
                                    nSentOrders = nSentOrders + alProjectOrders.size();
                                 }


                                if(alOrdersWithoutProject.size() > 0)
                                {	                                       
                                    sendEmail(bTestMode, c, alOrdersWithoutProject, false, c.getEmailGrouping(),"Your Shipping Update from ");                                	                                           
                                    nSentOrders = nSentOrders + alOrdersWithoutProject.size();                                       
                                }
                                break;
                        case "O": // ORDER GROUPING, orders will be broken into batches of one
                                 for(CHSC_PO po : alOrderStatusforContact)
                                 {
                                    ArrayList<CHSC_PO> alpo = new ArrayList<CHSC_PO>();
                                    alpo.add(po);

                                    sendEmail(bTestMode, c, alpo, false, c.getEmailGrouping(), po.getPONumber() + " - Shipping Update from ");
                                    nSentOrders++;
                                 }
                                break;
                        default:
                                break;
                    }
                }                                	
            }
            else //contact is not okay to send email
            {
                // Unlike the first pass, nothing is logged here; matching orders only raise
                // nNotSentContact again, so a contact on both lists is counted in both passes.
                for(Order o : alOrders)
                {
                    if (o.isShippingUpdateList() && o.hasContact(c)) // order and contact in status and staff list
                        nNotSentContact++;
                }
            }
        }
        System.out.println("Shipping AutoEmail Total Orders Sent: "+nSentOrders);
        // The run date is advanced with the JVM's current time, not the database time used for the
        // checks, and only after both passes finish; an exception earlier leaves it unchanged, so
        // the next run reloads from the old date.
        config.updateRunDate(context, new Date());
    }

    /**
     * Renders one email for a batch of orders and sends it to the contact, or to the configured
     * test address in test mode. Every exception is caught and logged, so a failed batch is
     * skipped without stopping the run and without counting in nEmailsSent. A null contact sends
     * nothing.
     */
    public void sendEmail(boolean bTestMode, Contact contact, ArrayList<CHSC_PO> alOrders, boolean bAcknowledgementEmail, String strEmailGrouping, String strSubjectLine)
    {
        
        try
        {
                
            if(contact != null)
            {

                // The workgroup chosen for this batch and grouping supplies the sender name
                // appended to the subject.
                CHSC_TERRITORY workgroup = util.getWorkgroup(alOrders, strEmailGrouping);

                strSubjectLine += workgroup.getMailName();
                // The template is looked up for the default web workgroup's territory ID, or with
                // null when there is none.
                CHSC_TERRITORY trtyWeb = CHSC_TERRITORY.getDefaultWebWorkgroup(context);               
                String strWebWorkgroup = trtyWeb == null ? null : trtyWeb.getTerritoryID();
                JSSP jssp = EventProcessorFactory.getInstance().getJSSP(context, ShippingEmail.class,strWebWorkgroup , "ShippingStatus_email.jsp");
                jssp.setVariable("source", util);
                jssp.setVariable("workgroup", workgroup);
                jssp.setVariable("contact",  contact);
                jssp.setVariable("alOrders", alOrders);
                jssp.setVariable("bAcknowledgement", bAcknowledgementEmail);
                jssp.setVariable("strGrouping", strEmailGrouping);
                jssp.setVariable("showLineNotes", config.shouldShowLineNotes());
                jssp.setVariable("bTestMode", bTestMode);
                jssp.setVariable("strSubjectLine", strSubjectLine);
                
                // debug
                String strOrders = "";
                // Builds a list such as "101, 102, " used only in the console messages.
                for(CHSC_PO po : alOrders)
                {
                    strOrders += po.getPONumber()+", ";
                }
                System.out.println("Shipping AutoEmail processing order(s): "+strOrders);
                
                // The rendered HTML is the message body in both branches below.
                String strJSPResults = jssp.process();
                                                
                Conversation conversation = new Conversation(context);
                conversation.setTryToSendImmediately(false);
                conversation.setAddMe(false);
                conversation.newConversation(ConversationType.EMAIL);
                // This subject is replaced by strSubjectLine, or its TEST MODE form, before
                // sending.
                conversation.setSubject("Shipping Email for " + contact.getName());

                for(CHSC_PO order : alOrders)
                {
                    conversation.addTransaction(order);
                    // Parent type 1 links the order to a quote, which is loaded by the order's
                    // parent IDs and attached to the conversation as well.
                    if (order.getParentType() == 1) // is it from quote?
                    {
                        CHSC_QUOTE quote = CHSC_QUOTE_Factory.getInstance().getQuote(context, order.getParentDBID(), order.getParentID());
                        conversation.addTransaction(quote);
                    }
                }
                if (bTestMode)
                {
                    System.out.println("Shipping AutoEmail test email sent for order(s): "+strOrders);
                    // In test mode the only recipient is the configured test address; neither the
                    // contact nor any CC or BCC is added.
                    conversation.addAnonymousParticipant("Test", null, config.getTestEmailAddress(), null);
                    conversation.setSubject("TEST MODE " + strSubjectLine);
                    conversation.send(strJSPResults);
                    // After sending, each message gets a tag-stripped copy of the HTML as plain
                    // text; when a send-from user is configured, the message is set to that user's
                    // email account and saved.
                    ArrayList<Message> alMessages = conversation.getMessages();
                    for(Message m : alMessages)
                    {
                        String strRemoveTags = Internet.killTags(strJSPResults);
                        m.setMessagePlainText(strRemoveTags);

                        if (config.hasSendFromUser())
                        {
                            m.setUseEmailAccountForUserID(config.getSendFromUser());
                            m.save();
                        }
                    }
                    nEmailsSent++;
                }
                else
                {
                    System.out.println("Shipping AutoEmail email sent to "+contact.getEmail()+" for order(s): "+strOrders);
                    // Contacts backed by a contact record are added as that record; others are
                    // added as an anonymous participant by name and email.
                    if (contact instanceof ContactFromContact)
                        conversation.addParticipant(((ContactFromContact)contact).getContactDBO());
                    else
                        conversation.addAnonymousParticipant(contact.getName(), null, contact.getEmail(), null);
                    if (config.hasAutoContact())
                    {
                        // The auto contact is copied only for type CC or BCC; any other type adds
                        // nobody.
                        if (config.getAutoContactType().equals("CC"))
                            conversation.addCCParticipant(null, null, config.getAutoContact(), null);
                        else if (config.getAutoContactType().equals("BCC"))
                            conversation.addBCCParticipant(null, null, config.getAutoContact(), null);
                    }
                    conversation.setSubject(strSubjectLine);
                    conversation.send(strJSPResults);
                    ArrayList<Message> alMessages = conversation.getMessages();
                    for(Message m : alMessages)
                    {
                        String strRemoveTags = Internet.killTags(strJSPResults);
                        m.setMessagePlainText(strRemoveTags);

                        if (config.hasSendFromUser())
                        {
                            m.setUseEmailAccountForUserID(config.getSendFromUser());
                            m.save();
                        }
                    }
                    nEmailsSent++;
                }
                // Acknowledgement batches get each order's acknowledgement attachment through the
                // helper, after the conversation has been sent.
                if (bAcknowledgementEmail)
                {                    
                   for(CHSC_PO po : alOrders)
                    util.addAckAttachment(po); 
                }
            }
        }
        catch (Exception ex)
        {
            Debug.getInstance().log(ex);
        }
        
    }
    /**
     * Count of emails sent by this instance, including earlier runs on the same instance.
     */
    public int getEmailsSent()
    {
        return nEmailsSent;
    }

}
