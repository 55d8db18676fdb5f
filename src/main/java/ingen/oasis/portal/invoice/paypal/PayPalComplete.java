/*
 * Handles the return from an approved PayPal checkout. setURI reads the preference key and the
 * order ID from the colon-separated URI and adds a PAYPAL_SUBMITTED node to the XML stored under
 * the key in the global PAYPAL_PAYMENT preferences. The node records the database time as a Date
 * attribute and the order ID as its value, and is saved in a committed transaction. getValue then
 * reports the outcome through the "result" column.
 */
package ingen.oasis.portal.invoice.paypal;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.core.preferences.OASIS_PREFERENCES;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;

import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.DocWriter;
import norian.xml.doc.IXMLNode;

public class PayPalComplete extends PortalSource implements IControlData, ActionListener {
	private String strKey;
	private IXMLNode node;

	@Override
	public void actionPerformed(ActionEvent e) {
	}

	@Override
	public void setURI(String uri) throws Exception {
		super.setURI(uri);
		if ((uri != null) && (NString.splitByColon(uri).length > 1) && (!NString.splitByColon(uri)[1].equalsIgnoreCase("Error"))) {
			this.strKey = NString.splitByColon(uri)[1];
			this.node = DocReader.getInstance().parse(super.getContext().getGlobalPreferences("PAYPAL_PAYMENT").get(this.strKey, ""), true);
			// When the URI has no third part, as in "PortalPayPalComplete:K1", the key is K1 and
			// the recorded order ID is "Error".
			String strOrderID = "Error";
			if (NString.splitByColon(uri).length > 2) {
				strOrderID = NString.splitByColon(uri)[2];
			}
			IXMLNode nodePaid = this.node.addNew();
			nodePaid.setNodeName("PAYPAL_SUBMITTED");
			nodePaid.setAttribute("Date", DateUtil.getHumanReadableDate(super.getContext().getDBTime(), true));
			nodePaid.setNodeValue(strOrderID);
			
			try (UserContext contextTemp = super.getContext().startTransaction()) {
				OASIS_PREFERENCES op = OASIS_PREFERENCES.getPreference(contextTemp.getAnyConnection(), "@@@@GLOBAL@@@@", "PAYPAL_PAYMENT", this.strKey);
				op.setVarValue(DocWriter.getInstance().getString(this.node));
				op.save(contextTemp.getAnyConnection());
				contextTemp.commit();
			} catch (Exception ex) {
				Debug.getInstance().logStackTrace(ex);
				// A failed save is logged and sets strKey to "Error", so getValue reports an error
				// even though the node was built.
				this.strKey = "Error";
			}
		} else {
			this.strKey = "Error";
		}
	}

	@Override
	public Object getValue(String columnName, int nRow) {
		// Only the "result" column has a value: the confirmation key, or "error" when setURI
		// failed or found no key. Every other name returns null.
		if (columnName.equalsIgnoreCase("result")) {
			if (!this.strKey.equalsIgnoreCase("Error")) {
				return "Your confirmation key is: " + this.strKey;
			} else {
				return "error";
			}
		} else {
			return null;
		}
	}
}
