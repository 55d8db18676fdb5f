/*
 * Exports the shipping status of one purchase order or one project to a file in one of three
 * forms: a PDF, an XML document, or a two-sheet XLSX workbook. The PDF methods feed the record
 * into a status renderer and print the documents it returns. The O2O methods build a status view
 * and an OrderStatus, then write its XML. The XLSX methods turn the view's items and addresses
 * into spreadsheet rows. Each method first works out whether estimated on-site dates should be
 * shown, from the current contact's tag and a global preference.
 */
package ingen.oasis.portal.status.print;

import ingen.oasis.o2o.Routines;
import ingen.oasis.o2o.data.DocumentFactory;
import ingen.oasis.o2o.data.PartyFactory;
import ingen.oasis.orders.TransactionSet;
import ingen.oasis.orders.TransactionSet_Factory;
import ingen.oasis.orders.o2o.OrderStatus;
import ingen.oasis.orders.reports.status.Address;
import ingen.oasis.orders.reports.status.Item;
import ingen.oasis.orders.reports.status.ShippingStatus_renderer;
import ingen.oasis.portal.status.POStatusView;
import ingen.oasis.portal.status.ProjectStatusView;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACT_ATTACHMENTS;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTE_C;
import istad.print.templates.Document;
import istad.print.templates.JPDFPrinter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import norian.io.RWFile;
import norian.util.NString;
import norian.xls.TableWriter;
import norian.xls.XLSXTableWriter;

/**
 * Each export method takes the record and the destination file and does all its work in one call;
 * nothing has to be called beforehand except the constructor.
 */
public class StatusPrint {
	/**
	 * The user context is shared by every export; it supplies the current contact, global
	 * preferences and database access to the views, factories and renderer.
	 */
	UserContext				context;
	/**
	 * Starts as a default renderer and is replaced by each PDF export, so after a PDF call the
	 * field holds the renderer built for that PDF.
	 */
	ShippingStatus_renderer	renderer;
	
	/**
	 * Builds the default renderer up front; the PDF methods do not use it because they replace it
	 * with a PDF-template renderer.
	 */
	public StatusPrint(UserContext context) {
		this.context = context;
		renderer = new ShippingStatus_renderer(context);
	}

	/**
	 * Renders one PO into a new PDF, keying the documents by the PO number.
	 */
	public void printPOViewPDF(CHSC_PO po, File file) throws Exception {
		System.out.println("Printing the PDF");
		// A fresh renderer loaded with the PDF template replaces the field, so records added by an
		// earlier export do not carry over into this one.
		renderer = new ShippingStatus_renderer(context, "ShippingStatus_pdf.xml");
		boolean bShowEst = true;
		// The estimate flag starts true and stays true when there is no contact; a SHOW_EST tag of
		// "N" turns it off without consulting preferences, otherwise WEB_SHOW_EST_DATES (default
		// "Y") must equal "Y" to keep it on.
		if (context.getContact() != null) {
			CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, context.getContact().getDBID(), context.getContact().getContactID(), "SHOW_EST");
			if (att != null && att.getTagValue() != null) {
				if (att.getTagValue().equals("N")) bShowEst = false;
			}
			if (bShowEst) bShowEst = NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_EST_DATES", "Y"), "Y");
		}
		// The renderer is set up before the record is added: sort mode 0, canceled lines left out
		// and lines marked hide-from-web left out.
		renderer.setSortBy(0);
		renderer.setShowCanceled(false);
		renderer.setShowHideFromWeb(false);
		renderer.add(po);
		// Pages are printed single-sided; the renderer's documents are copied into a list and each
		// is printed into the same printer before one save.
		JPDFPrinter prt = new JPDFPrinter(file);
		prt.setFrontAndBack(false);
		ArrayList<Document> docs = new ArrayList<Document>(renderer.getDocuments(po.getPONumber()));
		for (Document doc : docs) {
			doc.print(prt);
		}
		prt.save();
	}

	/**
	 * Same steps as the PO PDF export, but for a quote, with documents looked up by the quote's
	 * project instead of a PO number.
	 */
	public void printProjectViewPDF(CHSC_QUOTE_C quote, File file) throws Exception {
		System.out.println("Printing the PDF");
		renderer = new ShippingStatus_renderer(context, "ShippingStatus_pdf.xml");
		boolean bShowEst = true;
		if (context.getContact() != null) {
			CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, context.getContact().getDBID(), context.getContact().getContactID(), "SHOW_EST");
			if (att != null && att.getTagValue() != null) {
				if (att.getTagValue().equals("N")) bShowEst = false;
			}
			if (bShowEst) bShowEst = NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_EST_DATES", "Y"), "Y");
		}
		renderer.setSortBy(0);
		renderer.setShowCanceled(false);
		renderer.setShowHideFromWeb(false);
		renderer.add(quote);
		JPDFPrinter prt = new JPDFPrinter(file);
		prt.setFrontAndBack(false);
		// The project value selects which rendered documents go into the file.
		ArrayList<Document> docs = new ArrayList<Document>(renderer.getDocuments(quote.getProject()));
		for (Document doc : docs) {
			doc.print(prt);
		}
		prt.save();
	}

	/**
	 * Writes the XML status of one PO; the view is initialised from a URI made of the PO's DBID
	 * and POID, and its data is handed to the OrderStatus.
	 */
	public void printPOViewO2O(CHSC_PO po, File file) throws Exception {
		POStatusView view = new POStatusView();
		view.setContext(context);
		view.setURI("printing:" + po.getDBID() + ":" + po.getPOID());
		view.init();
		// The transaction set for this PO is fetched through the factory singleton and passed to
		// OrderStatus together with the PO.
		TransactionSet set = TransactionSet_Factory.getInstance().getTransactionSetForPO(null, context, po);
		// These factories are set through static methods on Routines, before the OrderStatus is
		// built and its XML produced.
		Routines.setDocumentFactory(new DocumentFactory());
		Routines.setPartyFactory(new PartyFactory());
		OrderStatus os = new OrderStatus(context, set, po, null);
		boolean bShowEst = true;
		if (context.getContact() != null) {
			CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, context.getContact().getDBID(), context.getContact().getContactID(), "SHOW_EST");
			if (att != null && att.getTagValue() != null) {
				if (att.getTagValue().equals("N")) bShowEst = false;
			}
			if (bShowEst) bShowEst = NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_EST_DATES", "Y"), "Y");
		}
		// The view's data must be set on the OrderStatus before getXML is called.
		os.setStatusData(view.getData());
		String strXML = os.getXML();
		RWFile.writeString(file, strXML);
	}

	/**
	 * Collects the XML status of every PO that matches the quote into one file.
	 */
	public void printProjectViewO2O(CHSC_QUOTE quote, File file) throws Exception {
		// A second lookup with a different selector is tried only when the first one returns no
		// POs for the quote's DBID and quote ID.
		CHSC_PO[] pos = CHSC_PO_Factory.getInstance().getMatchingRows(context, 12, quote.getDBID(), quote.getQuoteID());
		if (pos.length == 0) {
			pos = CHSC_PO_Factory.getInstance().getMatchingRows(context, 1, quote.getDBID(), quote.getQuoteID());
		}

		// Each PO is written to the file in turn; the file then holds their documents one after
		// another.
		StringBuilder sbXML = new StringBuilder();
		// With no POs the file is not touched, and with one PO the file already holds its XML
		// after the loop, so the combined text is written back only for two or more; for three POs
		// it holds xml1, xml2 and xml3 in that order.
		for (CHSC_PO po : pos) {			
			printPOViewO2O(po, file);
			sbXML.append(new String(RWFile.readBytes(file), StandardCharsets.UTF_8));
		}
		if (pos.length > 1) RWFile.writeString(file, sbXML.toString());
	}

	/**
	 * Writes one PO's status as a workbook: item rows on the "Order Status" sheet and the view's
	 * addresses on the "Addresses" sheet.
	 */
	public void printPOViewXLSX(CHSC_PO po, File file) throws Exception {
		boolean bShowEst = true;
		if (context.getContact() != null) {
			CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, context.getContact().getDBID(), context.getContact().getContactID(), "SHOW_EST");
			if (att != null && att.getTagValue() != null) {
				if (att.getTagValue().equals("N")) bShowEst = false;
			}
			if (bShowEst) bShowEst = NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_EST_DATES", "Y"), "Y");
		}

		// nHeaderCol counts header cells and later bounds the auto-size loop; nCurrentRow is 0 for
		// the header and grows by one per item.
		int nCurrentCol = 0;
		int nCurrentRow = 0;
		int nHeaderCol = 0;
		// Index 1 is selected so both sheets can be named, then index 0 is selected again so the
		// header and item rows go to the first sheet.
		TableWriter xw = new XLSXTableWriter();
		xw.setCreateSheetIndex(1);
		xw.setSheetName(0, "Order Status");
		xw.setSheetName(1, "Addresses");
		xw.setCreateSheetIndex(0);
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "PO Number");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Type");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Qty Ordered");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Hold Qty");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Qty Shipped");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Qty Scheduled");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Cat #");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "MFG");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Carrier");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Tracking");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Ship From");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "SO Number");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Ship Date");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Ship Code");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Address");
		// The estimate column is optional, so the header ends with 17 columns when estimates are
		// shown and 16 when they are not.
		if (bShowEst) {
			xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
			xw.setValue(nCurrentRow, nHeaderCol++, "Est. On Site");
		}
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Notes");

		POStatusView view = new POStatusView();
		view.setContext(context);
		view.setURI("printing:" + po.getDBID() + ":" + po.getPOID());
		view.init();
		// Each item fills one row, writing one cell per header column in header order so values
		// stay under their headings.
		for (Item item : view.getItems()) {
			nCurrentCol = 0;
			nCurrentRow++;
			xw.setValue(nCurrentRow, nCurrentCol++, item.getCustomerPONumber());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getFixtureType());
			// A null quantity leaves its cell empty but still advances the column, so the later
			// columns do not shift left.
			if (item.getQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getQuantity().doubleValue());
			}
			else nCurrentCol++;
			if (item.getHoldQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getHoldQuantity().doubleValue());
			}
			else nCurrentCol++;
			if (item.getShippedQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getShippedQuantity().doubleValue());
			}
			else nCurrentCol++;
			if (item.getScheduledQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getScheduledQuantity().doubleValue());
			}
			else nCurrentCol++;
			// The "Cat #" column shows the factory item when it is not blank and falls back to the
			// catalog number otherwise.
			if (!NString.blank(item.getFactoryItem())) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getFactoryItem());
			}
			else xw.setValue(nCurrentRow, nCurrentCol++, item.getCatalogNumber());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getManufacturerName());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getCarrierName());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getTracking());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getMFGWarehouse());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getSONumber());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getShippedDate());
			// The string switch needs a non-null ship code; it turns EST into "Acknowledged", SCH
			// or SCHED into "Scheduled" and ACT into "Shipped".
			switch (item.getShipCode()) {
			case "EST":
				xw.setValue(nCurrentRow, nCurrentCol++, "Acknowledged");
				break;
			case "SCH":
			case "SCHED":
				xw.setValue(nCurrentRow, nCurrentCol++, "Scheduled");
				break;
			case "ACT":
				xw.setValue(nCurrentRow, nCurrentCol++, "Shipped");
				break;
			default:
				// leave the cell empty but keep the following columns aligned
				nCurrentCol++;
				break;
			}
			xw.setValue(nCurrentRow, nCurrentCol++, item.getAddressCode());
			// This cell is written only when the estimate header was written, so Notes lines up
			// with its heading in both layouts.
			if (bShowEst) xw.setValue(nCurrentRow, nCurrentCol++, item.getExpectedDate());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getNotes());
		}
		// nHeaderCol now equals the number of header columns, so every column of sheet 0 is
		// auto-sized, including the optional one.
		for (int i = 0; i < nHeaderCol; i++) {
			xw.autoSizeColumn(0, i);
		}
		
		// The row and column counters are reset for the second sheet; the address header has 8
		// columns.
		ArrayList<Address> alAddresses = view.getAddresses();
		xw.setCreateSheetIndex(1);
		nCurrentRow = 0;
		nHeaderCol = 0;
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Address Code");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Name");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Line 1");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Line 2");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "City");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "State");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Zip");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Country");
		// Each address fills one row of 8 cells, in header order from code to country.
		for (Address address : alAddresses) {
			nCurrentCol = 0;
			nCurrentRow++;
			xw.setValue(nCurrentRow, nCurrentCol++, address.getAddressCode());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getName());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getLine1());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getLine2());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getCity());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getState());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getZip());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getCountry());
		}
		// Auto-sizes the 8 columns of sheet 1.
		for (int i = 0; i < nHeaderCol; i++) {
			xw.autoSizeColumn(1, i);
		}
		// The workbook is written only after both sheets are complete.
		xw.save(file);
	}

	/**
	 * Same workbook layout as the PO export, with items and addresses taken from a project status
	 * view built from the quote.
	 */
	public void printProjectViewXLSX(CHSC_QUOTE quote, File file) throws Exception {
		boolean bShowEst = true;
		if (context.getContact() != null) {
			CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(context, context.getContact().getDBID(), context.getContact().getContactID(), "SHOW_EST");
			if (att != null && att.getTagValue() != null) {
				if (att.getTagValue().equals("N")) bShowEst = false;
			}
			if (bShowEst) bShowEst = NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_EST_DATES", "Y"), "Y");
		}

		int nCurrentCol = 0;
		int nCurrentRow = 0;
		int nHeaderCol = 0;
		TableWriter xw = new XLSXTableWriter();
		xw.setCreateSheetIndex(1);
		xw.setSheetName(0, "Order Status");
		xw.setSheetName(1, "Addresses");
		xw.setCreateSheetIndex(0);
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "PO Number");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Type");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Qty Ordered");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Hold Qty");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Qty Shipped");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Qty Scheduled");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Cat #");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "MFG");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Carrier");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Tracking");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Ship From");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "SO Number");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Ship Date");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Ship Code");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Address");
		if (bShowEst) {
			xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
			xw.setValue(nCurrentRow, nHeaderCol++, "Est. On Site");
		}
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Notes");

		ProjectStatusView view = new ProjectStatusView();
		view.setContext(context);
		// The view's URI is built from the quote's DBID and quote ID.
		view.setURI("Printing:" + quote.getDBID() + ":" + quote.getQuoteID());
		view.init();
		// Item rows follow the same column order and empty-cell rules as the PO export, so both
		// workbooks share one layout.
		for (Item item : view.getItems()) {
			nCurrentCol = 0;
			nCurrentRow++;
			xw.setValue(nCurrentRow, nCurrentCol++, item.getCustomerPONumber());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getFixtureType());
			if (item.getQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getQuantity().doubleValue());
			}
			else nCurrentCol++;
			if (item.getHoldQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getHoldQuantity().doubleValue());
			}
			else nCurrentCol++;
			if (item.getShippedQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getShippedQuantity().doubleValue());
			}
			else nCurrentCol++;
			if (item.getScheduledQuantity() != null) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getScheduledQuantity().doubleValue());
			}
			else nCurrentCol++;
			if (!NString.blank(item.getFactoryItem())) {
				xw.setValue(nCurrentRow, nCurrentCol++, item.getFactoryItem());
			}
			else xw.setValue(nCurrentRow, nCurrentCol++, item.getCatalogNumber());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getManufacturerName());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getCarrierName());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getTracking());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getMFGWarehouse());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getSONumber());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getShippedDate());
			// This switch also throws NullPointerException on a null ship code. "SCH" and "SCHED"
			// both map to "Scheduled", as in the PO export. Any code not listed falls to the
			// default and leaves the cell empty.
			switch (item.getShipCode()) {
			case "EST":
				xw.setValue(nCurrentRow, nCurrentCol++, "Acknowledged");
				break;
			case "SCH":
			case "SCHED":
				xw.setValue(nCurrentRow, nCurrentCol++, "Scheduled");
				break;
			case "ACT":
				xw.setValue(nCurrentRow, nCurrentCol++, "Shipped");
				break;
			default:
				// leave the cell empty but keep the following columns aligned
				nCurrentCol++;
				break;
			}
			xw.setValue(nCurrentRow, nCurrentCol++, item.getAddressCode());
			if (bShowEst) xw.setValue(nCurrentRow, nCurrentCol++, item.getExpectedDate());
			xw.setValue(nCurrentRow, nCurrentCol++, item.getNotes());
		}
		// As in the PO export, the bound includes the estimate column only when it was written.
		for (int i = 0; i < nHeaderCol; i++) {
			xw.autoSizeColumn(0, i);
		}
		
		// Selecting sheet 1 and resetting both counters starts the address sheet at row 0, column
		// 0.
		ArrayList<Address> alAddresses = view.getAddresses();
		xw.setCreateSheetIndex(1);
		nCurrentRow = 0;
		nHeaderCol = 0;
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Address Code");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Name");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Line 1");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Line 2");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "City");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "State");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Zip");
		xw.setFontAttributes(nCurrentRow, nHeaderCol, true, false);
		xw.setValue(nCurrentRow, nHeaderCol++, "Country");
		for (Address address : alAddresses) {
			nCurrentCol = 0;
			nCurrentRow++;
			xw.setValue(nCurrentRow, nCurrentCol++, address.getAddressCode());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getName());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getLine1());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getLine2());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getCity());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getState());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getZip());
			xw.setValue(nCurrentRow, nCurrentCol++, address.getCountry());
		}
		// Sizes the 8 address columns before the workbook is saved.
		for (int i = 0; i < nHeaderCol; i++) {
			xw.autoSizeColumn(1, i);
		}
		xw.save(file);
	}
}
