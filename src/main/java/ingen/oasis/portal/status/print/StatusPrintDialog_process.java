/*
 * Builds a status printout for a portal page as a background wait-monitor process. getProcess
 * stores the monitor, output type and target file and parses the control's URI. run then reads
 * that URI to choose either a purchase order view or a project (quote) view, loads the record, and
 * writes it as xlsx, pdf or o2o through StatusPrint. getProcess must run before run, because run
 * depends on every field it sets.
 */
package ingen.oasis.portal.status.print;

import ingen.oasis.core.awi.IControlRegistry;
import ingen.oasis.core.awi.IDoOutput;
import ingen.oasis.core.awi.IWaitForMeProcess;
import ingen.oasis.forecast.awi.ForecastRow;
import ingen.oasis.interapp.objects.URIToObject;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_Factory;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import norian.util.Debug;
import norian.util.Internet;
import norian.util.NString;
import norian.util.WaitForMeMonitor;

public class StatusPrintDialog_process implements IDoOutput, IWaitForMeProcess {
    
    WaitForMeMonitor mon;
    String strType;
    java.io.File file;
    DateFormat dateFormat;
    ArrayList<ForecastRow> alRows;
    /**
     * Parsed control URI. run treats element 0 as the view name, element 1 as a URL-encoded
     * database ID and element 2 as the numeric record ID.
     */
    URIToObject uti;
    
    @Override
    public IWaitForMeProcess getProcess(IControlRegistry cr, WaitForMeMonitor mon, String strType, String strOutputData, File file) {
        this.mon = mon;
        this.strType = strType;
        this.file = file;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd"); //NOI18N
        // A URI parse failure is only logged and leaves uti unset. This method still returns this.
        try {
            uti = new URIToObject(cr.getControlData().getURI());
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }        
        return this;
    }

    @Override
    public void run(UserContext context) {
        try {
            // Only this exact first element selects the quote branch. Any other value, including a
            // different view name, is handled as an order view.
            boolean bProjectView = NString.equals(uti.getURIElement(0), "PortalOrderStatusProjectView"); //NOI18N
            if (!bProjectView) {
                CHSC_PO po = CHSC_PO_Factory.getInstance().getPO(context, Internet.url_decode(uti.getURIElement(1)), norian.math.Integer.parse(uti.getURIElement(2)));
                // Type matching is case-sensitive. A type other than xlsx, pdf or o2o writes
                // nothing and leaves the monitor status untouched.
                if (strType.equals("xlsx")) { //NOI18N
                    StatusPrint sp = new StatusPrint(context);
                    sp.printPOViewXLSX(po, file);
                    // Status -1 with "Done" is set only after the print call returns, so it
                    // signals that the file has been written.
                    mon.setStatus(-1, "Done"); //NOI18N
                } else if (strType.equals("pdf")) { //NOI18N
                    StatusPrint sp = new StatusPrint(context);
                    sp.printPOViewPDF(po, file);
                    mon.setStatus(-1, "Done"); //NOI18N
                } else if (strType.equals("o2o")) { //NOI18N
                    StatusPrint sp = new StatusPrint(context);
                    sp.printPOViewO2O(po, file);
                    mon.setStatus(-1, "Done"); //NOI18N
                }                
            } else {
                CHSC_QUOTE quote = CHSC_QUOTE_Factory.getInstance().getQuote(context, Internet.url_decode(uti.getURIElement(1)), norian.math.Integer.parse(uti.getURIElement(2)));
                if (strType.equals("xlsx")) { //NOI18N
                    StatusPrint sp = new StatusPrint(context);
                    sp.printProjectViewXLSX(quote, file);
                    mon.setStatus(-1, "Done"); //NOI18N
                } else if (strType.equals("pdf")) { //NOI18N
                    StatusPrint sp = new StatusPrint(context);
                    sp.printProjectViewPDF(quote, file);
                    mon.setStatus(-1, "Done"); //NOI18N
                } else if (strType.equals("o2o")) { //NOI18N
                    StatusPrint sp = new StatusPrint(context);
                    sp.printProjectViewO2O(quote, file);
                    mon.setStatus(-1, "Done"); //NOI18N
                }
            }

        } catch (Exception ex) {
            // Any exception is logged and swallowed, so the monitor is never set to done, whether
            // it comes from a record lookup, ID parsing or printing.
            Debug.getInstance().log(ex);
        }
    }

}
