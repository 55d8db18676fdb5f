/*
 * Describes a quote with its list of quote customers.
 */
package ingen.oasis.interapp.quotes;

import istad.chs.data._CHSC_QUOTE;
import java.util.ArrayList;

public interface IQuoteTransactionSet {
    _CHSC_QUOTE getQuote();

    ArrayList<IQuoteCustomer> getCustomerList();
}
