/*
 * Wraps a JObject holding an invoice-listing search (a URI and a paid-only flag) under fixed keys,
 * so it can be built from fields or from received JSON and read back either way.
 */
package ingen.oasis.portal.invoice.models;

import norian.json.JObject;

public class PortalInvoiceListingSearchModel {
	private static final String URI = "uri";
	private static final String SHOW_PAID_KEY = "showPaidOnly";
	private final JObject json;
	
	public PortalInvoiceListingSearchModel(JObject json) {
		this.json = json;
	}
	
	public PortalInvoiceListingSearchModel(String strURI, boolean bShowPaidOnly) {
		this.json = new JObject();
		this.json.set(URI, strURI);
		this.json.set(SHOW_PAID_KEY, bShowPaidOnly);
	}
	
	public JObject getJSON() {
		// Returns the wrapped object itself, so changes made through it show in the getters.
		return this.json;
	}
	
	public String getURI() {
		return this.json.getStringForKey(URI);
	}
	
	public boolean isPaidOnly() {
		return this.json.getBooleanForKey(SHOW_PAID_KEY);
	}
	
	
}
