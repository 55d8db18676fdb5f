/*
 * Holds the shared state for one run. It keeps the user context plus the configuration, order
 * source and contact source built from it, and it passes itself to both sources so they can reach
 * each other and the settings.
 */
package ingen.oasis.status.autoemail.data;

import istad.chs.UserContext;

public class ProcessingContext {
	UserContext context;
	EmailConfiguration config;
	OrderSource orders;
	ContactSource contacts;

	public ProcessingContext(UserContext context) {
		this.context = context;
		config = new EmailConfiguration(context);
		orders = new OrderSource(this);
		contacts = new ContactSource(this);
	}

	public UserContext getContext() {
		return context;
	}

	public EmailConfiguration getConfiguration() {
		return config;
	}

	public OrderSource getOrderSource() {
		return orders;
	}

	public ContactSource getContactSource() {
		return contacts;
	}
}
