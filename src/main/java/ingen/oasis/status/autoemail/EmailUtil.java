/*
 * Gathers what an automatic status email needs for purchase orders: a ship-status label for each
 * line, manufacturer names, the workgroup whose signature and logo attachments are used, portal
 * links, and uploaded PDF copies of order or project status. Each instance holds a user context
 * for database access and an email configuration that supplies the portal address, colours, the
 * email period and the disabled manufacturers. PDF links come from printOrderStatus, which renders
 * a status report to a temp file, followed by an upload to a file server whose URL is located once
 * and cached in a static field. Many methods log exceptions and return null, an empty string or
 * false instead of throwing.
 */
package ingen.oasis.status.autoemail;

import ingen.oasis.orders.reports.status.Data;
import ingen.oasis.orders.reports.status.Group;
import ingen.oasis.orders.reports.status.Item;
import ingen.oasis.status.autoemail.data.Contact;
import ingen.oasis.status.autoemail.data.EmailConfiguration;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_Factory;
import istad.chs.quotes.ProjectStatus;
import istad.chs.shipments.CHSC_FREIGHT_TYPE;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS;
import istad.chs.supervisor.CHSC_USERS;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import javax.imageio.ImageIO;

import norian.io.CRCValidate;
import norian.io.RWFile;
import norian.io.TempFile;
import norian.locator.Locator;
import norian.locator.ServerProperties;
import norian.nfp.service.Session;
import norian.nfp.service.Upload;
import norian.nfp.service.client.NorianFilePost;
import norian.snp.IConnection;
import norian.snp.client.URLConnection;
import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;

public class EmailUtil {
    UserContext context;
    /**
     * Supplies portal settings, colours, the start and run dates of the email period, and the
     * per-manufacturer disable check used by getLines.
     */
    EmailConfiguration config;
    
    public EmailUtil(UserContext context, EmailConfiguration config) {
        this.context = context;
        this.config = config;
    }
    
    public CHSC_USERS getCSR(CHSC_PO order) throws SQLException {
        return CHSC_USERS.getUser(context, order.getCSRUserID());
    }

    /**
     * Builds a label from the ship code, then appends the current ship date and the carrier code.
     * For example, code "SCH" with a ship date and carrier "XYZ" gives "Scheduled <date> XYZ".
     */
    public String getShippingInformation(Item item, Contact contact) {
        String strShipInfo;
        String strShipCode = item.getShipCode();
        boolean bShowDate = true;
        // The item's ship code must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (strShipCode) {
            case "ACD":  //NOI18N
                if (contact.isShowEstDates()) {
                    strShipInfo = "Calculated"; //NOI18N
                } else {
                    strShipInfo = "Pending"; //NOI18N
                    // When the contact does not show estimated dates, a calculated line reads only
                    // "Pending" and its date is suppressed.
                    bShowDate = false;
                }
                break;
            case "SCH":  //NOI18N
                strShipInfo = "Scheduled"; //NOI18N
                break;
            case "ACT":  //NOI18N
                strShipInfo = "Shipped"; //NOI18N
               break;
            default:
                strShipInfo = "Unknown"; //NOI18N
               break;
        }
        
        if (bShowDate && item.getCurrentShipDate() != null) {
            strShipInfo = strShipInfo + " "+DateUtil.getHumanReadableDate(item.getCurrentShipDate(), false); //NOI18N
        }
        
        // The carrier is appended whenever it is non-blank, even when the date was suppressed, so
        // a pending line can read "Pending XYZ".
        if (!NString.blank(item.getCarrierCode())) {
            strShipInfo = strShipInfo + " "+item.getCarrierCode(); //NOI18N
        }
        
        return strShipInfo;
    }

    public boolean hasTrackingURL(Item item) {
        return !NString.blank(item.getTrackingURL());
    }

    /**
     * Falls back to the raw manufacturer ID when no manufacturer record is found.
     */
    public String getMFGName(CHSC_PO order) throws SQLException {
        String strMFGID = order.getManufacturerID();
        CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strMFGID);
        if (mfg != null) {
            return mfg.getCompanyName();
        }
        return strMFGID;
    }

    /**
     * Returns false when the order has no freight type or the type code has no record.
     */
    public boolean orderIsWillCall(CHSC_PO order) throws SQLException {
        //Is Will Call
        String strType = order.getFreightType();
        if (!NString.blank(strType)) {
            CHSC_FREIGHT_TYPE type = CHSC_FREIGHT_TYPE.getFreightType(context.getAnyConnection(), strType);
            if (type != null) {                
                return type.isWillCall();
            }
        }
        return false;
    }

    //C is context, O is Order
    public CHSC_TERRITORY getWorkgroup(ArrayList<CHSC_PO> alOrders, String strGrouping) throws SQLException {
        // For grouping "C", the orders must share one creating territory to use it. Any other
        // grouping value, including null, takes the first order's territory, and that path
        // requires a non-empty list because get(0) throws on an empty one.
        CHSC_TERRITORY workgroup;
        
        if (NString.equals(strGrouping, "C")) { //NOI18N
            //Use the orders' workgroup if they all are the same,
            //otherwise the user's assigned workgroup.
            boolean bAllSameWorkgroup = true;
            String strWorkgroupID = null;
            for (CHSC_PO order : alOrders) {
                if (strWorkgroupID == null) {
                    strWorkgroupID = order.getCreateTerritoryID();
                } else {
                    // Each order is compared with the first order's territory. For example,
                    // territories A, A, B stop at the third order and fall back to the user's
                    // assigned territory.
                    if (!NString.equals(strWorkgroupID, order.getCreateTerritoryID())) {
                        bAllSameWorkgroup = false;
                        break;
                    }
                }
            }
            if (bAllSameWorkgroup) {
                workgroup = (CHSC_TERRITORY.getTerritory(context, strWorkgroupID));
            } else {
                workgroup = context.getAssignedTerritory();
            }
        } else {
            //Get the workgroup from the first order.
            String strID = alOrders.get(0).getCreateTerritoryID();
            workgroup = (CHSC_TERRITORY.getTerritory(context, strID));
        }
        
        return workgroup;
    }

    /**
     * Returns null when the workgroup has no signature attachment. Otherwise the attachment bytes
     * are decoded with the platform default charset and each "\n" becomes "<br/>" for HTML output;
     * any "\r" is left in place.
     */
    public String getSignature(CHSC_TERRITORY workgroup) throws Exception {
        String strSig = null;        
        Debug.getInstance().log("Getting Signature for workgroup: "+workgroup.getTerritoryID());
        
        CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getSpecializationAttachment(context, workgroup.getTerritoryID(), "AUTOEMAIL_SIGNATURE"); //NOI18N
        if (att != null) { 
            if (att.getAttachment() != null) {
                String strAttachment = new String(att.getAttachment());
                Debug.getInstance().log("Signature is: "+strAttachment);
                strSig = strAttachment.replace("\n", "<br/>"); //NOI18N
            }
        }
                
        return strSig;
    }

    /**
     * Scales the logo attachment to nHeight while keeping its aspect ratio, encodes it as JPEG and
     * returns Base64 text, or null when there is no attachment or no readable image. For example,
     * a 400x200 image at nHeight 100 gives ratio 2.0 and a 200x100 result, while 333x200 gives a
     * width of 166.5, truncated to 166.
     */
    public String getHeaderImage(CHSC_TERRITORY workgroup, int nHeight) throws Exception {
        String strImage = null;        
        CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getSpecializationAttachment(context, workgroup.getTerritoryID(), "AUTOEMAIL_LOGO"); //NOI18N
        if (att != null) { 
            if (att.getAttachment() != null) {
                // ImageIO.read returns null when no installed reader recognises the data, so an
                // unsupported format yields null rather than an exception.
                BufferedImage biInput = ImageIO.read(att.getAttachmentFile(context.getAnyConnection()));
                if (biInput != null) {
                    double dInputHeight = biInput.getHeight();
                    double dRatio = dInputHeight / nHeight;
                    
                    double dWidth = biInput.getWidth() / dRatio;
                    // The target has no alpha channel, matching the JPEG output, so any
                    // transparency in the source is not kept.
                    BufferedImage biOut = new BufferedImage((int) dWidth, nHeight, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g2d = biOut.createGraphics();
                    g2d.drawImage(biInput.getScaledInstance((int) dWidth, nHeight, BufferedImage.SCALE_SMOOTH), 0, 0, (int) dWidth, nHeight, null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    ImageIO.write(biOut, "jpg", baos);
                    baos.flush();
                    Base64.Encoder encoder = Base64.getEncoder();
                    strImage = encoder.encodeToString(baos.toByteArray());
                }
            }
        }
        return strImage;
    }

    /**
     * Answers by fully loading, scaling and encoding the logo at height 100, so each call costs as
     * much as getHeaderImage.
     */
    public boolean hasHeaderImage(CHSC_TERRITORY workgroup) throws Exception {
        boolean bHasImage = false;
        String strImage = getHeaderImage(workgroup, 100);
        if (strImage != null) {
            bHasImage = true;
        }
        return bHasImage;
    }

    /**
     * Follows the same steps as getHeaderImage but reads the footer-logo attachment.
     */
    public String getFooterImage(CHSC_TERRITORY workgroup, int nHeight) throws Exception {
        String strImage = null;        
        CHSC_TERRITORY_ATTACHMENTS att = CHSC_TERRITORY_ATTACHMENTS.getSpecializationAttachment(context, workgroup.getTerritoryID(), "AUTOEMAIL_FOOTER_LOGO"); //NOI18N
        if (att != null) { 
            if (att.getAttachment() != null) {
                BufferedImage biInput = ImageIO.read(att.getAttachmentFile(context.getAnyConnection()));
                if (biInput != null) {
                    double dInputHeight = biInput.getHeight();
                    double dRatio = dInputHeight / nHeight;
                    
                    double dWidth = biInput.getWidth() / dRatio;
                    BufferedImage biOut = new BufferedImage((int) dWidth, nHeight, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g2d = biOut.createGraphics();
                    g2d.drawImage(biInput.getScaledInstance((int) dWidth, nHeight, BufferedImage.SCALE_SMOOTH), 0, 0, (int) dWidth, nHeight, null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    ImageIO.write(biOut, "jpg", baos);
                    baos.flush();
                    Base64.Encoder encoder = Base64.getEncoder();
                    strImage = encoder.encodeToString(baos.toByteArray());
                }
            }
        }
        return strImage;
    }

    /**
     * Like hasHeaderImage, this does the full footer render just to test for a non-null result.
     */
    public boolean hasFooterImage(CHSC_TERRITORY workgroup) throws Exception {
        boolean bHasImage = false;
        String strImage = getFooterImage(workgroup, 100);
        if (strImage != null) {
            bHasImage = true;
        }
        return bHasImage;
    }

    /**
     * This accessor and the four below it pass straight through to the email configuration.
     */
    public boolean hasPortal() throws Exception {
        return config.hasWebPortal();
    }

    public String getPortalURL() throws Exception {
        return config.getWebPortalUrl();
    }

    public String getPortalName() throws Exception {
        return config.getWebPortalName();
    }

    public String getPrimaryColor() {
        return config.getPrimaryColor();
    }

    public String getSecondaryColor() {
        return config.getSecondaryColor();
    }

    /**
     * Loads the order into a status Data set that uses the saved grouping preferences and hides
     * canceled and hide-from-web lines while showing shipped and unshipped ones. Its lines are
     * then filtered. An exception is logged, and the lines collected before it are still returned.
     */
    public ArrayList<Item> getLines(CHSC_PO order, boolean bAllLines, boolean bAck) {
        ArrayList<Item> alItems = new ArrayList<>();
        
        Data data = new Data(context);
        data.loadGroupAndSetByFromPreferences();
        data.setShowCanceled(false);
        data.setShowShipped(true);
        data.setShowUnShipped(true);
        data.setShowHideFromWeb(false);
        try {
            data.addOrder(order);
            for (Group group : data.getGroups()) {
                for (Item i : group.getItems()) {
                    //Remove Open  Items not ordered in this email period.
                    if (bAllLines || i.showOnEmail(config.getStartDate(), config.getRunDate(), bAck)) {
                        if (!config.isManufacturerDisabled(context, i.getManufacturerID())) {
                            // If the manufacturer lookup fails or finds nothing, the manufacturer
                            // counts as shipping, so the line is kept.
                            if (!isManufacturerNonShipping(i.getManufacturerID())) {
                                alItems.add(i);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return alItems;
    }

    public boolean isManufacturerNonShipping(String strMfg) {
        CHSC_MANUFACTURERS mfg = getManufacturer(context, strMfg);
        if (mfg != null) {
            return mfg.isNonShipping();
        }
        return false;
    }
    
    /**
     * Lookup errors are logged and become null, which isManufacturerNonShipping treats as
     * shipping.
     */
    private CHSC_MANUFACTURERS getManufacturer(UserContext context, String strMfg) {
        CHSC_MANUFACTURERS manufacturer = null;
        try {
            manufacturer = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strMfg);
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return manufacturer;
    }

    public String getOrderPortalURL(CHSC_PO order) {
        // The page path is appended directly to the configured portal URL, so that URL must
        // already end with its path separator. The PageID value is the view name followed by the
        // order's database ID and PO ID, separated by colons.
        return config.getWebPortalUrl()+"UI?PageID=PortalOrderStatusPOView:"+order.getDBID()+":"+order.getPOID(); //NOI18N
    }

    public String getProjectPortalURL(CHSC_PO order) {
        // Uses the order's parent database ID and parent ID, the same pair getProjectPDFURL and
        // hasQuote use to load the quote.
        return config.getWebPortalUrl()+"UI?PageID=PortalOrderStatusProjectView:"+order.getParentDBID()+":"+order.getParentID(); //NOI18N
    }

    /**
     * Returns null if printing throws, or an empty string if the upload never succeeds.
     */
    public String getOrderPDFURL(CHSC_PO order, Contact contact) {
        try {
            File fPrint = printOrderStatus(context, order, null, false, contact.isShowEstDates());
            return sendPDF(fPrint);
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
            return null;
        }
    }

    public String getProjectPDFURL(CHSC_PO order, Contact contact) {
        try {        
            // If no quote is found, printOrderStatus receives two nulls and returns a null file,
            // so sendPDF logs this and returns an empty string.
            CHSC_QUOTE quote = CHSC_QUOTE_Factory.getInstance().getQuote(context, order.getParentDBID(), order.getParentID());
            File fPrint = printOrderStatus(context, null, quote, false, contact.isShowEstDates());
            return sendPDF(fPrint);
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
            return null;
        }
    }

    /**
     * Makes up to 4 attempts and stops after the first success. Each attempt opens a fresh
     * connection and session and sends the whole file as part 1, then ends the upload with the
     * byte count and CRC. Returns the server's URL, or an empty string when the file is null or
     * every attempt fails.
     */
    private String sendPDF(File fPrint) {
        String strURL = ""; //NOI18N
        try {
            if (fPrint != null) {
                boolean bSent = false;
                int nRetry = 4;
                for (int nTry = 1; nTry <= nRetry && !bSent; nTry++) {
                    try {
                        URL url = getNFS_URL();
                        IConnection connection = new URLConnection(url);
                        NorianFilePost filePost = new NorianFilePost(connection);
                        Session session = filePost.getSession(DBLogin.getDBID(), "hue", context.getUserID()); //NOI18N
                        Upload upload = filePost.uploadStart(session, fPrint.getName());
                        int nPart = 1;
                        CRCValidate crc = new CRCValidate();
                        // The whole file is read into memory and sent as a single part.
                        byte[] bytes = RWFile.readBytes(fPrint);
                        nPart = filePost.uploadPart(session, upload, nPart, bytes);
                        crc.count(bytes);
                        upload = filePost.uploadEnd(session, upload, crc.getCount(), crc.getCRC());
                        strURL = upload.getstrURL();
                        filePost.closeSession(session);
                        bSent = true;
                    } catch (Exception ex) {
                        Debug.getInstance().log(ex);
                    }
                }
            } else {
                istad.util.Debug.log("Could not print order status doc"); //NOI18N
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return strURL;
    }

    /**
     * If both po and quote are given, the quote wins. Returns null when both are null. The temp
     * file is named "Project_" or "Order_" plus the database and record IDs, with ".xls" or
     * ".pdf". The printer string is the output mode followed by that file's absolute path.
     */
    private static File printOrderStatus(UserContext context, CHSC_PO po, CHSC_QUOTE quote, boolean bExcel, boolean bHideEstDates) throws Exception {
        File fPrint = null;
        ProjectStatus projectStatus = null;
        if (quote != null) {
            fPrint = TempFile.createTempFile("Project_"+quote.getDBID()+"_"+quote.getQuoteID(), bExcel ? ".xls" : ".pdf"); //NOI18N
            projectStatus = new ProjectStatus(null, context, quote, null);
        } else if (po != null) {
            fPrint = TempFile.createTempFile("Order_"+po.getDBID()+"_"+po.getPOID(), bExcel ? ".xls" : ".pdf"); //NOI18N
            projectStatus = new ProjectStatus(null, context, po, false, null);
        }

        if (projectStatus != null) {
            // Popups are hidden so printing needs no user interaction.
            projectStatus.setHidePopups(true);
            String strPrinter = "file:pdf:"+fPrint.getAbsolutePath(); //NOI18N
            if (bExcel) {
                strPrinter = "file:excel:"+fPrint.getAbsolutePath(); //NOI18N
            }
            projectStatus.setPrinter(strPrinter);
            projectStatus.print();
            context.commit();
        }
        
        return fPrint;
    }

   /**
    * Located on first use and then shared by all instances and the static upload method for as
    * long as the class stays loaded.
    */
   static URL urlNFS = null;
    public static URL getNFS_URL() throws Exception {
        if (urlNFS == null) {
            // Without a located file-server entry, a fixed default upload URL is used.
            ServerProperties serverProperties = Locator.getInstance().locateServer("NorianFileServer");
            if (serverProperties == null) {
                //Default to the built-in file server.
                urlNFS = new URL("http://web3.upload-host.example/NFP/upload");
            } else {
                urlNFS = new URL(serverProperties.getURL());
            }            
        }
        return urlNFS;
    }

    /**
     * Static variant of the order and project PDF path that lets the caller pick Excel. Unlike the
     * instance methods, exceptions from printing propagate. The upload uses the same 4-attempt
     * loop and returns an empty string on failure.
     */
    public static String uploadOrderStatusCopy(UserContext context, CHSC_PO po, CHSC_QUOTE quote, boolean bExcel, boolean bHideEstDates) throws Exception {
        String strURL = ""; //NOI18N
        File fPrint = printOrderStatus(context, po, quote, bExcel, bHideEstDates);
        if (fPrint != null) {
            boolean bSent = false;
            int nRetry = 4;
            for (int nTry = 1; nTry <= nRetry && !bSent; nTry++) {
                try {
                    URL url = getNFS_URL();
                    IConnection connection = new URLConnection(url);
                    NorianFilePost filePost = new NorianFilePost(connection);
                    Session session = filePost.getSession(DBLogin.getDBID(), "hue", context.getUserID()); //NOI18N
                    Upload upload = filePost.uploadStart(session, fPrint.getName());
                    int nPart = 1;
                    CRCValidate crc = new CRCValidate();
                    byte[] bytes = RWFile.readBytes(fPrint);
                    nPart = filePost.uploadPart(session, upload, nPart, bytes);
                    crc.count(bytes);
                    upload = filePost.uploadEnd(session, upload, crc.getCount(), crc.getCRC());
                    strURL = upload.getstrURL();
                    filePost.closeSession(session);
                    bSent = true;
                    } catch (Exception ex) {
                        istad.util.Debug.log(ex);
                    }
                }
        } else {
            istad.util.Debug.log("Could not print order status doc"); //NOI18N
        }    
        return strURL;
    }
    
    /**
     * Adds the order's acknowledgement flag attachment (tag value "Y") only when none exists yet,
     * so repeated calls do not create duplicates.
     */
    public void addAckAttachment(CHSC_PO po) throws SQLException {
        CHSC_PO_ATTACHMENTS att = CHSC_PO_ATTACHMENTS.getTagAttachment(context, po.getDBID(), po.getPOID(), "AUTOEMAIL_ORDER_ACKNOWLEDGED");
        if (att == null) {
            att = new CHSC_PO_ATTACHMENTS(context, po);
            att.setTagKey("AUTOEMAIL_ORDER_ACKNOWLEDGED"); //NOI18N
            att.setTagValue("Y"); //NOI18N
            att.setFileName("FLAG: Email Acknowledged"); //NOI18N
            att.setDescription("FLAG: Email Acknowledged"); //NOI18N
            att.save(context.getAnyConnection());
        }
    }

    /**
     * Returns false both when no parent quote exists and when the lookup throws.
     */
    public boolean hasQuote(CHSC_PO order) {
        try {
            CHSC_QUOTE quote = CHSC_QUOTE_Factory.getInstance().getQuote(context, order.getParentDBID(), order.getParentID());
            if (quote == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return false;
    }

    /**
     * Alternates row colours: even indices, including 0, give "white", and odd ones, including
     * negative odd ones since -1 % 2 is -1, give the grey value with its trailing semicolon.
     */
    public String getBackgroundColor(int i) {
        if (i % 2 != 0) {        
            return "#EEEEEE;"; //NOI18N
        }
        return "white"; //NOI18N
    }

    /**
     * A null date becomes an empty string instead of text.
     */
    public String getDateString(Date date) {
        if (date == null) {
            return ""; //NOI18N
        }
        return DateUtil.getHumanReadable(date);
    }

    public boolean isBlank(String str) {
        return NString.isBlank(str);
    }
}
