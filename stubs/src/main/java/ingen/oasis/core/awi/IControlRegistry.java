// Stand-in for ingen.oasis.core.awi.IControlRegistry (outside library / host framework).
package ingen.oasis.core.awi;

import istad.chs.UserContext;
import java.util.Date;

public interface IControlRegistry {
    boolean getControlValue(String p0, boolean p1);

    String getControlValue(String p0, String p1);

    Date getControlValueDate(String p0);

    void getValues();

    void setValues();

    UserContext getUserContext();

    IControlData getControlData();

    Object getFrame();
}
