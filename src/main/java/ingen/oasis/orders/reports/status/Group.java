package ingen.oasis.orders.reports.status;

import java.util.ArrayList;

public class Group {
    public ArrayList<Item> getItems() {
        throw new UnsupportedOperationException("pending");
    }
}
