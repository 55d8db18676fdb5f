/*
 * Supplies a new PayPalButton as this control's widget component.
 */
package ingen.oasis.portal.invoice.paypal;

import ingen.oasis.vue.interapp.VueControl;

import norian.web.widgets.Component;

public class PayPalControlFactory extends VueControl {
	public Component getNWWComponent() {
		return new PayPalButton();
	}
}
