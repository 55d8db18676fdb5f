package ingen.oasis.orders.reports.status;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import java.sql.SQLException;
import java.util.ArrayList;

public class Data {
    public Data(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void loadGroupAndSetByFromPreferences() {
        throw new UnsupportedOperationException("pending");
    }

    public void setShowCanceled(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setShowShipped(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setShowUnShipped(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setShowHideFromWeb(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setLimitManufactrurerIDs(ArrayList<String> p0) {
        throw new UnsupportedOperationException("pending");
    }

    public ArrayList<Group> getGroups() {
        throw new UnsupportedOperationException("pending");
    }

    public ArrayList<Address> getAddresses() {
        throw new UnsupportedOperationException("pending");
    }

    public void addOrder(CHSC_PO p0) throws SQLException {
        throw new UnsupportedOperationException("pending");
    }

    public void addFromProject(String p0, int p1) {
        throw new UnsupportedOperationException("pending");
    }
}
