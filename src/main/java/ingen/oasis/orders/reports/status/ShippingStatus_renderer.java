package ingen.oasis.orders.reports.status;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.quotes.CHSC_QUOTE_C;
import istad.print.templates.Document;
import java.util.ArrayList;

public class ShippingStatus_renderer {
    public ShippingStatus_renderer(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public ShippingStatus_renderer(UserContext p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }

    public void setSortBy(int p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setShowCanceled(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setShowHideFromWeb(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void add(CHSC_PO p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void add(CHSC_QUOTE_C p0) {
        throw new UnsupportedOperationException("pending");
    }

    public ArrayList<Document> getDocuments(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
