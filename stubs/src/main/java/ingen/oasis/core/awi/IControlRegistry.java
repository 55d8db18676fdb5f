// Stand-in for ingen.oasis.core.awi.IControlRegistry (host framework: a page's controls and their values).
package ingen.oasis.core.awi;

import istad.chs.UserContext;
import java.util.Date;

public interface IControlRegistry {
    boolean getControlValue(String strControl, boolean bDefault);

    String getControlValue(String strControl, String strDefault);

    Date getControlValueDate(String strControl);

    /** Pushes the controls' values into the data source. */
    void getValues();

    /** Reloads the controls' values from the data source. */
    void setValues();

    UserContext getUserContext();

    IControlData getControlData();

    Object getFrame();
}
