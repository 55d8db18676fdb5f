/*
 * Exports a quote or purchase order, resolved from a URI string, to a PDF or XLSX file as a
 * monitored process, then opens the file. getProcess stores the registry, monitor, type, URI and
 * target file and returns this same instance, so it must run before run. Failures are logged
 * rather than thrown.
 */
package ingen.oasis.portal.status.print;

import ingen.oasis.core.awi.IControlRegistry;
import ingen.oasis.core.awi.IDoOutput;
import ingen.oasis.core.awi.IWaitForMeProcess;
import ingen.oasis.interapp.objects.URIToObject;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.quotes.CHSC_QUOTE;
import istad.sql.DBObject;
import istad.util.OpenFile;

import java.awt.Component;
import java.io.File;

import norian.util.Debug;
import norian.util.WaitForMeMonitor;

public class Output_process implements IDoOutput, IWaitForMeProcess {

  IControlRegistry cr;
  WaitForMeMonitor mon;
  String strType;
  String strOutputData;
  File file;

  public IWaitForMeProcess getProcess(IControlRegistry cr, WaitForMeMonitor mon,
          String strType,
          String strOutputData,
          File file) {
    this.cr = cr;
    this.mon = mon;
    this.strType = strType;
    this.strOutputData = strOutputData;
    this.file = file;
    return this;
  }

  @Override
  public void run(UserContext context) {
    try {
      mon.setComments("Setting up print ...");
      URIToObject uto = new URIToObject(strOutputData);
      DBObject dbo = uto.getTransactionDBO(context, 0);
      StatusPrint sp = new StatusPrint(context);
      // Any other transaction type writes nothing but still reaches Done below.
      if (dbo instanceof CHSC_QUOTE) {
        CHSC_QUOTE quote = (CHSC_QUOTE) dbo;
        // The check ignores case, so report.pdf and REPORT.PDF both give PDF; any other name, even
        // one without an extension, gives XLSX.
        if (file.getName().toUpperCase().endsWith(".PDF")) {
          sp.printProjectViewPDF(quote, file);
        } else {
          sp.printProjectViewXLSX(quote, file);
        }
      } else if (dbo instanceof CHSC_PO) {
        CHSC_PO po = (CHSC_PO) dbo;
        if (file.getName().toUpperCase().endsWith(".PDF")) {
          sp.printPOViewPDF(po, file);
        } else {
          sp.printPOViewXLSX(po, file);
        }
      }
      mon.setStatus(-1, "Done");
      // The file opens only when a frame exists.
      if (cr != null && cr.getFrame() instanceof Component) {
        OpenFile.getInstance().open((Component) cr.getFrame(), file.getAbsolutePath());
      }
    } catch (Exception ex) {
      Debug.getInstance().log(ex);
    }
  }
}
