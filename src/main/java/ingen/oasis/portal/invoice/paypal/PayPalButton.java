/*
 * Renders a PayPal checkout button as a page control. First, initControl registers the control and
 * reads the description, tax, value and customid attributes from the style set's XML node. Next,
 * setValues loads the client ID from the global PAYPAL_PAYMENT preferences and builds the complete
 * and cancel redirect URLs from the registry's base URL. Finally, write emits the SDK script and
 * inline JavaScript built from those fields, so both earlier calls must come first or null values
 * are written. Approval captures the order and redirects with the PayPal order ID; any error
 * redirects to the cancel page.
 */
package ingen.oasis.portal.invoice.paypal;

import ingen.oasis.core.awi.IControl;
import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.OCSS_StyleSet;
import ingen.oasis.core.awi.nww.AControlFactory;
import ingen.oasis.core.awi.nww.IControlNWW;
import ingen.oasis.core.awi.nww.IControlRegistry;
import ingen.oasis.interapp.web.URLMaker;

import istad.chs.UserContext;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import norian.web.widgets.Component;
import norian.web.widgets.Container;
import norian.web.widgets.Page;
import norian.web.widgets.PageContext;
import norian.xml.doc.IXMLNode;

public class PayPalButton extends Container implements IControlNWW {
	private IControlData cd;
	private IXMLNode node;
	private IControlRegistry cr;
	private int nRow;
	private String strDescription;
	private double dTax;
	private double dValue;
	private String strClientID;
	private double dTotal;
	/**
	 * Child components are kept only so that post can forward to them; write never renders them.
	 */
	private final List<Component> alComponents = new ArrayList<Component>();
	private String strCustomID;
	private String strRedirectURLComplete;
	private String strRedirectURLCancel;
	
	@Override
	public void initControl(AControlFactory controlFactory, IControlRegistry registry, OCSS_StyleSet styleSet) {
		this.cr = registry;
		this.node = styleSet.getComponent();
		registry.addComponent(this);
		
		// Missing attributes default to the text "Missing" or to 0.0, so a node with neither tax
		// nor value gives a zero total.
		this.strDescription = this.node.getAttributeValue("description", "Missing");
		this.dTax = this.node.getAttributeDoubleValue("tax", 0.0);
		this.dValue = this.node.getAttributeDoubleValue("value", 0.0);
		this.strCustomID = this.node.getAttributeValue("customid", "Missing");
		// Example: value 100.0 and tax 8.25 give 108.25, which write sends as the order amount.
		// The breakdown lists item total and tax separately with shipping 0, so the amount must
		// equal their sum.
		this.dTotal = this.dValue + this.dTax;
	}

	@Override
	public void setValues(Page page, PageContext pageContext, UserContext context) throws Exception {
		// An absent CLIENT_ID yields an empty string, which is written as it is into the SDK
		// script tag.
		this.strClientID = context.getGlobalPreferences("PAYPAL_PAYMENT").get("CLIENT_ID", "");
		
		String strBaseURL = URLMaker.getInstance().getBaseURL(this.cr.getUserContext());
		// The custom ID becomes the second colon-separated part of the page ID; PayPalCancel and
		// PayPalComplete read that part as the preference key.
		this.strRedirectURLCancel = strBaseURL + "/UI?PageID=PortalPayPalCancel:" + this.strCustomID;
		// The trailing colon is there because the script appends the PayPal order ID, which makes
		// it the third part that PayPalComplete records. For example, key K1 and order X give
		// "...:K1:X".
		this.strRedirectURLComplete = strBaseURL + "/UI?PageID=PortalPayPalComplete:" + this.strCustomID + ":";
	}

	@Override
	public String getStringValue() {
		return null;
	}

	@Override
	public void setStringValue(String value) {
	}

	@Override
	public Object getNativeValue() {
		return null;
	}

	@Override
	public void setNativeValue(Object value) {
	}

	@Override
	public void bind(IControlData cd, int nRow) throws Exception {
		this.cd = cd;
		this.nRow = nRow;
	}

	@Override
	public void getValues() throws Exception {
	}

	@Override
	public void setValues() throws Exception {
	}

	@Override
	public IControlData getControlData() {
		return this.cd;
	}

	@Override
	public int getRow() {
		return this.nRow;
	}

	@Override
	public ingen.oasis.core.awi.IControlRegistry getControlRegistry() {
		return this.cr;
	}

	@Override
	public IControl getAWWParent() {
		IControl ctrl = null;
		// Returns null when the container parent is not an IControl.
		if (this.getParent() instanceof IControl) {
			ctrl = (IControl)this.getParent();
		}
		return ctrl;
	}

	@Override
	public ArrayList<IControl> getAWWChildren() {
		return null;
	}

	@Override
	public IXMLNode getAWWConfig() {
		return this.node;
	}

	@Override
	public void setHorizontalAlignment(String alignment) {
	}

	@Override
	public void setEditable(boolean editable) {
	}

	@Override
	public void setDataAttribute(String attribute) {
	}

	@Override
	public void setDataFormat(String format) {
	}

	@Override
	public void setCaption(String caption) {
	}

	@Override
	public void setCaptionColor(String color) {
	}

	@Override
	public void add(Component component) {
		this.alComponents.add(component);
	}

	@Override
	public void add(Component component, Object constraints) {
	}

	@Override
	public void remove(Component component) {
		this.alComponents.remove(component);
	}

	@Override
	public void removeAll() {
	}

	@Override
	public int getComponentCount() {
		return this.alComponents.size();
	}

	@Override
	public Component[] getComponents() {
		// Returns a new array, so post iterates over a snapshot of the children.
		return this.alComponents.toArray(new Component[this.alComponents.size()]);
	}

	@Override
	public void write(PageContext pageContext, Writer writer) throws IOException {
		// The client ID set in setValues goes into the SDK request. Currency is fixed to USD here
		// and in the order amounts below.
		writer.write("<script src=\"https://www.paypal.com/sdk/js?client-id=" + this.strClientID + "&enable-funding=card&currency=USD\" data-sdk-integration-source=\"button-factory\"> </script>");
		writer.write("<div id=\"smart-button-container\">");
		writer.write("  <div style=\"text-align: center;\">");
		writer.write("    <div id=\"paypal-button-container\"></div>");
		writer.write("  </div>");
		writer.write("</div>");
		writer.write("<script>");
		writer.write("  function initPayPalButton() {");
		writer.write("    paypal.Buttons({");
		writer.write("      style: {");
		writer.write("        shape: 'pill',");
		writer.write("        color: 'silver',");
		writer.write("        layout: 'vertical',");
		writer.write("        label: 'pay'");
		writer.write("      },");
		writer.write("      createOrder: function(data, actions) {");
		writer.write("        return actions.order.create({");
		// The amount value is dTotal, item_total is dValue and tax_total is dTax. The description
		// and custom ID are inserted as they are.
		writer.write("          purchase_units: [{\"custom_id\":\"" + this.strCustomID + "\",\"description\":\"" + this.strDescription + "\",\"amount\":{\"currency_code\":\"USD\",\"value\":" + this.dTotal + ",\"breakdown\":{\"item_total\":{\"currency_code\":\"USD\",\"value\":" + this.dValue + "},\"shipping\":{\"currency_code\":\"USD\",\"value\":0},\"tax_total\":{\"currency_code\":\"USD\",\"value\":" + this.dTax + "}}}}]");
		writer.write("        });");
		writer.write("      },");
		writer.write("      onApprove: function(data, actions) {");
		writer.write("        return actions.order.capture().then(function(orderData) {");
		// After capture, redirects to the complete URL with the order ID added after its trailing
		// colon.
		writer.write("          actions.redirect('" + this.strRedirectURLComplete + "' + orderData.id);");
		writer.write("        });");
		writer.write("      },");
		writer.write("      onError: function(err) {");
		// Any error reported by the button sends the browser to the cancel page for the same
		// custom ID.
		writer.write("        window.location.assign('" + this.strRedirectURLCancel + "');");
		writer.write("      }");
		writer.write("    }).render('#paypal-button-container');");
		writer.write("  }");
		// Runs as soon as the browser parses this script, relying on the SDK script tag written at
		// the start.
		writer.write("  initPayPalButton();");
		writer.write("</script>");
	}

	@Override
	public void post(PageContext pageContext) {
		// Forwards posting to each stored child.
		for (Component c : this.getComponents()) {
			c.post(pageContext);
		}
	}

}
