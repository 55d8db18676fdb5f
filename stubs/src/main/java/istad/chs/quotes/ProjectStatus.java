// Stand-in for istad.chs.quotes.ProjectStatus (prints an order's or a project's status to the printer "file:pdf:<path>" or "file:excel:<path>").
package istad.chs.quotes;

import ingen.oasis.orders.reports.status.Data;
import ingen.oasis.orders.reports.status.Group;
import ingen.oasis.orders.reports.status.Item;
import ingen.oasis.orders.reports.status.ShippingStatus_renderer;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.print.templates.Document;
import istad.print.templates.JPDFPrinter;
import java.io.File;
import norian.xls.TableWriter;
import norian.xls.XLSXTableWriter;

public class ProjectStatus {
    private final UserContext context;
    private CHSC_QUOTE quote;
    private CHSC_PO po;
    private boolean bShowCanceled;
    private String strPrinter;

    /** A project's status. The window and monitor arguments are not used here. */
    public ProjectStatus(Object oParent, UserContext context, CHSC_QUOTE quote, Object oMonitor) {
        this.context = context;
        this.quote = quote;
    }

    /** One order's status, with or without its cancelled lines. */
    public ProjectStatus(Object oParent, UserContext context, CHSC_PO po, boolean bShowCanceled, Object oMonitor) {
        this.context = context;
        this.po = po;
        this.bShowCanceled = bShowCanceled;
    }

    /** No popups are ever shown here. */
    public void setHidePopups(boolean bHidePopups) {
    }

    public void setPrinter(String strPrinter) {
        this.strPrinter = strPrinter;
    }

    /** "file:excel:<path>" writes a workbook with a row per line; any other "file:<type>:<path>" a PDF. */
    public void print() throws Exception {
        File file = new File(strPrinter.substring(strPrinter.indexOf(':', "file:".length()) + 1));
        if (strPrinter.startsWith("file:excel:")) {
            Data data = new Data(context);
            data.setShowCanceled(bShowCanceled);
            data.setShowShipped(true);
            data.setShowUnShipped(true);
            data.setShowHideFromWeb(false);
            if (quote != null) {
                data.addFromProject(quote.getDBID(), quote.getQuoteID());
            } else {
                data.addOrder(po);
            }
            TableWriter xw = new XLSXTableWriter();
            String[] astrHeaders = {"PO Number", "Cat #", "MFG", "Qty", "Ship Code", "Ship Date", "Carrier", "Tracking", "Notes"};
            for (int nCol = 0; nCol < astrHeaders.length; nCol++) {
                xw.setFontAttributes(0, nCol, true, false);
                xw.setValue(0, nCol, astrHeaders[nCol]);
            }
            int nRow = 0;
            for (Group group : data.getGroups()) {
                for (Item item : group.getItems()) {
                    nRow++;
                    Object[] aoCells = {item.getCustomerPONumber(), item.getFactoryItem() == null || item.getFactoryItem().isBlank() ? item.getCatalogNumber() : item.getFactoryItem(),
                        item.getManufacturerName(), item.getQuantity(), item.getShipCode(), item.getShippedDate(), item.getCarrierName(), item.getTracking(), item.getNotes()};
                    for (int nCol = 0; nCol < aoCells.length; nCol++) {
                        xw.setValue(nRow, nCol, aoCells[nCol]);
                    }
                }
            }
            xw.save(file);
        } else {
            ShippingStatus_renderer renderer = new ShippingStatus_renderer(context);
            renderer.setShowCanceled(bShowCanceled);
            renderer.setShowHideFromWeb(false);
            String strKey;
            if (quote != null) {
                renderer.add(quote);
                strKey = quote.getProject();
            } else {
                renderer.add(po);
                strKey = po.getPONumber();
            }
            JPDFPrinter prt = new JPDFPrinter(file);
            for (Document doc : renderer.getDocuments(strKey)) {
                doc.print(prt);
            }
            prt.save();
        }
    }
}
