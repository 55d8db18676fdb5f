/*
 * Tests the order-status printouts: PDF through Output_process for a PO or quote link, and XLSX or
 * o2o XML through StatusPrintDialog_process run on a PO or project view page. Each output is
 * written into a JUnit temporary directory. PDFBox and POI then read it back into plain text or
 * rows of cell strings, so the assertions check the content the user would get. The tests also
 * cover how the Est. On Site column depends on the user kind, the SHOW_EST tag and the
 * WEB_SHOW_EST_DATES preference, and that an unknown output type writes nothing.
 */
package ingen.oasis.portal.status.print;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.host.PageRegistry;
import ingen.oasis.portal.status.POStatusView;
import ingen.oasis.portal.status.ProjectStatusView;
import istad.chs.UserContext;
import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norian.util.WaitForMeMonitor;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatusPrintTest {
    /**
     * JUnit gives each test its own fresh directory, so file names such as PO100.pdf can repeat
     * between tests.
     */
    @TempDir
    File dir;

    /** PO100 (lines: shipped + scheduled, acknowledged, cancelled) and PO200 under quote A:7; contact C:1. */
    static TestDatabase seed() throws Exception {
        Timestamp date = Timestamp.valueOf("2024-03-05 00:00:00");
        return new TestDatabase()
            .exec("INSERT INTO CHSC_CONTACTS (DBID, ContactID, DistributorID) VALUES ('C',1,'D1')")
            .exec("INSERT INTO CHSC_MANUFACTURERS (ManufacturerID, ManufacturerName, WebAdvertise) VALUES ('M1','Lumco','Y')")
            .exec("INSERT INTO CHSC_QUOTE (DBID, QuoteID, Project, QuoteNumber) VALUES ('A',7,'Tower','Q-7')")
            .exec("INSERT INTO CHSC_PO (DBID, POID, PONumber, Project, DistributorID, ParentType, ParentDBID, ParentID)"
                + " VALUES ('A',1,'PO100','Tower','D1',1,'A',7),('A',2,'PO200','Tower','D1',1,'A',7)")
            .exec("INSERT INTO CHSC_POLINE (DBID, POID, LineID, ManufacturerID, Quantity, CatalogNumber, FixtureType, AddressCode, Cancelled, Notes) VALUES"
                + " ('A',1,1,'M1',10,'CAT-1','F1','S1','N','Rush'),('A',1,2,'M1',5,'CAT-2','F2','S1','N',NULL),('A',1,3,'M1',2,'CAT-3','F3','S1','Y',NULL),('A',2,1,'M1',3,'CAT-5','F5','S1','N',NULL)")
            .exec("INSERT INTO CHSC_SHIPMENTLINE (DBID, POID, LineID, ShipmentLineID, DateType, ShipCode, Quantity, ShipDate, ExpectedDate, SONumber, CarrierName, Tracking) VALUES"
                + " ('A',1,1,1,2,'ACT',4,?,?,'SO-1','UPS','1Z9'),('A',1,1,2,1,'SCHED',6,?,NULL,'SO-1',NULL,NULL),('A',1,2,1,0,'EST',5,?,?,'SO-2',NULL,NULL),"
                + "('A',2,1,1,0,'EST',3,?,NULL,'SO-4',NULL,NULL)", date, date, date, date, date, date)
            .exec("INSERT INTO CHSC_POADDRESS (DBID, POID, AddressCode, Name, City, State) VALUES ('A',1,'S1','Site One','Austin','TX')");
    }

    /** The PO or project view's print link, as the page host runs it. */
    static File printLink(UserContext context, String strURI, File file) {
        // The output type comes from the file name: the greedy regex removes everything up to the
        // last dot, so "PO100.pdf" gives "pdf" and "Tower.pdf" gives "pdf".
        new Output_process().getProcess(null, new WaitForMeMonitor(), file.getName().replaceAll(".*\\.", ""), strURI, file).run(context);
        return file;
    }

    /** StatusPrintDialog_process on the PO view's page. */
    static File printDialog(UserContext context, String strType, File file) throws Exception {
        POStatusView view = new POStatusView();
        view.setURI("PortalOrderStatusPOView:A:1");
        // The view gets only its URI and is never initialised. The user context reaches the
        // process through the registry and through run().
        new StatusPrintDialog_process().getProcess(new PageRegistry(context, view, Map.of()), new WaitForMeMonitor(), strType, null, file).run(context);
        return file;
    }

    static String pdfText(File file) throws Exception {
        // Try-with-resources closes the loaded PDF even when text extraction throws.
        try (PDDocument pdf = Loader.loadPDF(file)) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    /** Each row of the sheet as its cells' text. */
    static List<List<String>> sheet(File file, String strName) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook(file)) {
            List<List<String>> alRows = new ArrayList<>();
            for (Row row : wb.getSheet(strName)) {
                List<String> alCells = new ArrayList<>();
                // getLastCellNum is one past the last cell's index, so the loop covers every cell
                // up to the last one present. Gaps come back null and are formatted by
                // DataFormatter as "", but empty cells after the last one are never listed.
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    alCells.add(new DataFormatter().formatCellValue(row.getCell(i)));
                }
                alRows.add(alCells);
            }
            return alRows;
        }
    }

    @Test
    void pdfOfPOAndProject() throws Exception {
        TestDatabase db = seed();
        String strPO = pdfText(printLink(db.agency("U1"), "po:A:1", new File(dir, "PO100.pdf")));
        assertTrue(strPO.contains("PO Number: PO100"), strPO);
        // The PDF writes dates as 2024-03-05, not in the views' 03/05/2024 form.
        assertTrue(strPO.contains("Shipped 4 on 2024-03-05 UPS 1Z9 SO: SO-1"), strPO);
        assertTrue(strPO.contains("Scheduled 6 on 2024-03-05 SO: SO-1"), strPO);
        assertTrue(strPO.contains("Acknowledged SO: SO-2"), strPO);
        assertFalse(strPO.contains("CAT-3"), "cancelled line left out");
        // Printing po:A:1 covers that PO only, even though PO200 shares the same quote.
        assertFalse(strPO.contains("PO200"));

        File file = printLink(db.agency("U1"), "quote:A:7", new File(dir, "Tower.pdf"));
        try (PDDocument pdf = Loader.loadPDF(file)) {
            // The quote link prints each PO under A:7 as its own document, giving two pages here.
            assertEquals(2, pdf.getNumberOfPages(), "one document per PO");
        }
        String strProject = pdfText(file);
        assertTrue(strProject.contains("PO Number: PO100") && strProject.contains("PO Number: PO200"), strProject);
        assertTrue(strProject.contains("CAT-5"), strProject);
    }

    @Test
    void xlsxOfPO() throws Exception {
        TestDatabase db = seed();
        File file = printDialog(db.agency("U1"), "xlsx", new File(dir, "PO100.xlsx"));
        List<List<String>> alRows = sheet(file, "Order Status");
        assertEquals(List.of("PO Number", "Type", "Qty Ordered", "Hold Qty", "Qty Shipped", "Qty Scheduled", "Cat #", "MFG", "Carrier", "Tracking",
                "Ship From", "SO Number", "Ship Date", "Ship Code", "Address", "Est. On Site", "Notes"), alRows.get(0));
        // One header row plus the three shipment rows of PO100; the cancelled CAT-3 line
        // contributes none.
        assertEquals(4, alRows.size());
        // Qty Ordered shows the shipment row's 4, not the line's 10. Ship From is blank because
        // this seed has no warehouse, Est. On Site comes from ExpectedDate, and Notes carries the
        // line's "Rush".
        assertEquals(List.of("PO100", "F1", "4", "0", "4", "", "CAT-1", "Lumco", "UPS", "1Z9", "", "SO-1", "2024-03-05", "Shipped", "S1", "2024-03-05", "Rush"), alRows.get(1));
        assertEquals("Scheduled", alRows.get(2).get(13));
        assertEquals("Acknowledged", alRows.get(3).get(13));
        // The address row stops at State because Zip and Country are empty trailing cells, which
        // the sheet reader does not list.
        assertEquals(List.of(List.of("Address Code", "Name", "Line 1", "Line 2", "City", "State", "Zip", "Country"), List.of("S1", "Site One", "", "", "Austin", "TX")),
                sheet(file, "Addresses"));
    }

    @Test
    void o2oOfPO() throws Exception {
        TestDatabase db = seed();
        String strXML = Files.readString(printDialog(db.agency("U1"), "o2o", new File(dir, "PO100.xml")).toPath());
        assertTrue(strXML.contains("<OrderStatus DBID=\"A\" POID=\"1\"><PONumber>PO100</PONumber><Project>Tower</Project>"), strXML);
        assertTrue(strXML.contains("<Party Code=\"S1\" Role=\"ShipTo\"><Name>Site One</Name><City>Austin</City>"), strXML);
        // Splitting on "<Item>" gives one more piece than there are matches, so 3 means three
        // items, one per shipment row of PO100.
        assertEquals(3, strXML.split("<Item>").length - 1, strXML);
        assertTrue(strXML.contains("<CatalogNumber>CAT-1</CatalogNumber>") && strXML.contains("<ShipCode>SCHED</ShipCode>"), strXML);

        ProjectStatusView project = new ProjectStatusView();
        project.setURI("PortalOrderStatusProjectView:A:7");
        File file = new File(dir, "Tower.xml");
        // Run on a project view, the o2o output holds every PO under quote A:7.
        new StatusPrintDialog_process().getProcess(new PageRegistry(db.agency("U1"), project, Map.of()), new WaitForMeMonitor(), "o2o", null, file).run(db.agency("U1"));
        String strProject = Files.readString(file.toPath());
        assertTrue(strProject.contains("<PONumber>PO100</PONumber>") && strProject.contains("<PONumber>PO200</PONumber>"), "every PO of the project: " + strProject);
    }

    @Test
    void estOnSiteColumnAndUnknownType() throws Exception {
        TestDatabase db = seed();
        // A contact sees the column while neither the SHOW_EST tag nor the preference says "N".
        assertTrue(sheet(printDialog(db.contact("C", 1), "xlsx", new File(dir, "a.xlsx")), "Order Status").get(0).contains("Est. On Site"));
        db.exec("INSERT INTO OASIS_PREFERENCES (UserID, Area, VarName, VarValue) VALUES ('@@@@GLOBAL@@@@','OASIS','WEB_SHOW_EST_DATES','N')");
        List<String> alHeader = sheet(printDialog(db.contact("C", 1), "xlsx", new File(dir, "b.xlsx")), "Order Status").get(0);
        // Removing Est. On Site leaves 16 of the 17 headers.
        assertEquals(16, alHeader.size());
        assertFalse(alHeader.contains("Est. On Site"));
        // An agency user has no contact: the column stays whatever the preference says.
        assertTrue(sheet(printDialog(db.agency("U1"), "xlsx", new File(dir, "c.xlsx")), "Order Status").get(0).contains("Est. On Site"));
        db.exec("DELETE FROM OASIS_PREFERENCES").exec("INSERT INTO CHSC_CONTACT_ATTACHMENTS (DBID, ContactID, AttachmentID, TagKey, TagValue) VALUES ('C',1,1,'SHOW_EST','N')");
        List<List<String>> alRows = sheet(printDialog(db.contact("C", 1), "xlsx", new File(dir, "d.xlsx")), "Order Status");
        assertFalse(alRows.get(0).contains("Est. On Site"));
        // With Est. On Site gone, Notes moves from index 16 to 15.
        assertEquals("Rush", alRows.get(1).get(15), "Notes stays under its header");

        // An unrecognised type such as csv must leave no file behind.
        assertFalse(printDialog(db.agency("U1"), "csv", new File(dir, "e.csv")).exists());
    }
}
