// Stand-in for istad.chs.quotes.CHSC_QUOTE_C (outside library / host framework).
package istad.chs.quotes;

import istad.chs.data._CHSC_QUOTE;

public class CHSC_QUOTE_C extends _CHSC_QUOTE {
}
