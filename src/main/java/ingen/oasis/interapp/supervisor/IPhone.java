package ingen.oasis.interapp.supervisor;

import java.sql.SQLException;

public interface IPhone {
    void setKind(String p0) throws SQLException;

    String getPhoneNumber();

    void setPhoneNumber(String p0);
}
