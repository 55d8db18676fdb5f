/*
 * Produces printable order status documents from an XML template loaded from the class path next
 * to this class. add(po) and add(quote) each build a fresh Data with the current show switches and
 * store it under the PO number or the quote's project, so the switches must be set before add to
 * take effect. getDocuments parses the template and splits each stored source's items into one
 * list per PO number. It renders each list into a Document with a title, header lines and a table
 * whose columns and cell values the template names.
 */
package ingen.oasis.orders.reports.status;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.quotes.CHSC_QUOTE_C;
import istad.print.templates.Document;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import norian.util.NString;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Order status documents, one per PO, laid out by an XML template beside this class: the POs are
 * added under their PO number or, for a quote, its project, and getDocuments renders them.
 */
public class ShippingStatus_renderer {
    /**
     * getResourceAsStream resolves this name, and any name given to the constructor, relative to
     * this class's package.
     */
    public static final String DEFAULT_TEMPLATE = "ShippingStatus_pdf.xml";

    /** The status data of one added PO, or of a project's POs (strPONumber null). */
    record Source(Data data, String strPONumber, String strProject) {
    }

    UserContext context;
    String strTemplate;
    boolean bShowCanceled = true;
    boolean bShowHideFromWeb = true;
    /**
     * Keeps insertion order; one key can hold several sources, for example the same PO added
     * twice, and each source yields its own documents.
     */
    LinkedHashMap<String, ArrayList<Source>> mapSources = new LinkedHashMap<String, ArrayList<Source>>();

    public ShippingStatus_renderer(UserContext context) {
        this(context, DEFAULT_TEMPLATE);
    }

    public ShippingStatus_renderer(UserContext context, String strTemplate) {
        this.context = context;
        this.strTemplate = strTemplate;
    }

    /** Only 0 is used: the items print in the status data's order (line, then shipment line). */
    public void setSortBy(int nSortBy) {
    }

    public void setShowCanceled(boolean bShowCanceled) {
        this.bShowCanceled = bShowCanceled;
    }

    public void setShowHideFromWeb(boolean bShowHideFromWeb) {
        this.bShowHideFromWeb = bShowHideFromWeb;
    }

    public void add(CHSC_PO po) throws Exception {
        Data data = newData();
        data.addOrder(po);
        // Keyed by PO number alone, so POs from different databases with the same number share a
        // key and all render under it.
        mapSources.computeIfAbsent(po.getPONumber(), k -> new ArrayList<Source>()).add(new Source(data, po.getPONumber(), po.getProject()));
    }

    public void add(CHSC_QUOTE_C quote) throws Exception {
        Data data = newData();
        data.addFromProject(quote.getDBID(), quote.getQuoteID());
        // Keyed by project; strPONumber stays null, so getDocuments splits the items by each
        // item's own PO number.
        mapSources.computeIfAbsent(quote.getProject(), k -> new ArrayList<Source>()).add(new Source(data, null, quote.getProject()));
    }

    /** One document for each PO added under the key; none for a key never added. */
    public ArrayList<Document> getDocuments(String strKey) throws Exception {
        ArrayList<Document> alDocs = new ArrayList<Document>();
        Element template;
        // The template is read and parsed on every call, before any source is looked up, so even a
        // key that was never added reads it.
        try (InputStream in = ShippingStatus_renderer.class.getResourceAsStream(strTemplate)) {
            template = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
        for (Source source : mapSources.getOrDefault(strKey, new ArrayList<Source>())) {
            // A project's items are split by their PO number, in the order the status data gives.
            LinkedHashMap<String, ArrayList<Item>> mapItems = new LinkedHashMap<String, ArrayList<Item>>();
            if (source.strPONumber() != null) {
                // Put in first so a single PO still gets a document, with an empty table, when all
                // its items were filtered out.
                mapItems.put(source.strPONumber(), new ArrayList<Item>());
            }
            for (Group group : source.data().getGroups()) {
                for (Item item : group.getItems()) {
                    // Example: a project source whose items come from P1, P2 and P1 gives keys P1
                    // then P2, with P1 holding both of its items.
                    String strPONumber = source.strPONumber() != null ? source.strPONumber() : item.getCustomerPONumber();
                    mapItems.computeIfAbsent(strPONumber, k -> new ArrayList<Item>()).add(item);
                }
            }
            for (String strPONumber : mapItems.keySet()) {
                alDocs.add(render(template, strPONumber, source.strProject(), mapItems.get(strPONumber)));
            }
        }
        return alDocs;
    }

    Data newData() {
        Data data = new Data(context);
        data.setShowCanceled(bShowCanceled);
        data.setShowShipped(true);
        data.setShowUnShipped(true);
        data.setShowHideFromWeb(bShowHideFromWeb);
        return data;
    }

    Document render(Element template, String strPONumber, String strProject, ArrayList<Item> alItems) {
        Document doc = new Document();
        // Only the exact value "Y" turns landscape on.
        doc.setLandscape(NString.equals(template.getAttribute("landscape"), "Y"));
        doc.addLine(template.getAttribute("title"), 14, true);
        NodeList headers = template.getElementsByTagName("Header");
        for (int i = 0; i < headers.getLength(); i++) {
            Element header = (Element) headers.item(i);
            // Any header whose field is not "PONumber" shows the project.
            String strValue = header.getAttribute("field").equals("PONumber") ? strPONumber : strProject;
            doc.addLine(header.getAttribute("label") + ": " + NString.trim(strValue), Document.FONT_SIZE, false);
        }
        doc.addLine("", Document.FONT_SIZE, false);
        NodeList columns = template.getElementsByTagName("Column");
        float[] afWidths = new float[columns.getLength()];
        String[] astrCells = new String[columns.getLength()];
        for (int i = 0; i < columns.getLength(); i++) {
            // Each Column element needs a numeric width attribute; a missing or non-numeric width
            // makes parseFloat throw.
            afWidths[i] = Float.parseFloat(((Element) columns.item(i)).getAttribute("width"));
            astrCells[i] = ((Element) columns.item(i)).getAttribute("label");
        }
        doc.setColumns(afWidths);
        doc.addRow(true, astrCells);
        for (Item item : alItems) {
            astrCells = new String[columns.getLength()];
            for (int i = 0; i < columns.getLength(); i++) {
                astrCells[i] = getField(item, ((Element) columns.item(i)).getAttribute("field"));
            }
            doc.addRow(false, astrCells);
        }
        return doc;
    }

    String getField(Item item, String strField) {
        return switch (strField) {
            case "FixtureType" -> item.getFixtureType();
            case "Quantity" -> format(item.getQuantity());
            // Uses the factory item when it is present and the catalog number otherwise; for
            // example, a blank factory item with catalog L1 gives L1.
            case "Part" -> NString.blank(item.getFactoryItem()) ? item.getCatalogNumber() : item.getFactoryItem();
            case "ManufacturerName" -> item.getManufacturerName();
            case "Status" -> getStatus(item);
            case "AddressCode" -> item.getAddressCode();
            case "Notes" -> item.getNotes();
            // Unknown field names give empty cells rather than an error.
            default -> "";
        };
    }

    /** The line's ship state in words; estimated dates are left out. */
    String getStatus(Item item) {
        // Chosen by the trimmed ship code, not by the date type; "EST" gives a fixed word with no
        // date, and an unknown code gives "" before the SO part is added.
        String strStatus = switch (NString.trim(item.getShipCode())) {
            case "EST" -> "Acknowledged";
            // Example: a scheduled line of 3.00 reads "Scheduled 3 on " followed by the date in
            // yyyy-MM-dd form.
            case "SCH", "SCHED" -> "Scheduled " + format(item.getScheduledQuantity()) + " on " + format(item.getScheduledDate());
            case "ACT" -> "Shipped " + format(item.getShippedQuantity()) + " on " + format(item.getShippedDate())
                    + " " + NString.trim(item.getCarrierName()) + " " + NString.trim(item.getTracking());
            default -> "";
        };
        if (!NString.blank(item.getSONumber())) {
            strStatus += " SO: " + item.getSONumber();
        }
        // The trim removes the leading space when only the SO part is present, and trailing spaces
        // left by a blank carrier or tracking number.
        return strStatus.trim();
    }

    static String format(Object value) {
        if (value instanceof BigDecimal) {
            // stripTrailingZeros followed by toPlainString turns 5.000 into 5 and 1.50 into 1.5,
            // with no exponent form.
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        }
        // Null and any other type give "", so a missing quantity or date prints as blank text.
        return value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format((Date) value) : "";
    }
}
