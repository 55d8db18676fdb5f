// Stand-in for istad.chs.quotes.CHSC_QUOTE_C (istad data layer): the quote class layer between the generated row class and CHSC_QUOTE.
package istad.chs.quotes;

import istad.chs.data._CHSC_QUOTE;

public class CHSC_QUOTE_C extends _CHSC_QUOTE {
}
