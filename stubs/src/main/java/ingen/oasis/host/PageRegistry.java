// Stand-in for ingen.oasis.host.PageRegistry (the page host's control registry: the page's controls as named values from the command line).
package ingen.oasis.host;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.nww.IControlNWW;
import ingen.oasis.core.awi.nww.IControlRegistry;
import istad.chs.UserContext;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import norian.util.DateUtil;
import norian.util.NString;

public class PageRegistry implements IControlRegistry {
    private final UserContext context;
    private final IControlData cd;
    private final Map<String, String> mapControls;
    private final ArrayList<IControlNWW> alComponents = new ArrayList<>();

    public PageRegistry(UserContext context, IControlData cd, Map<String, String> mapControls) {
        this.context = context;
        this.cd = cd;
        this.mapControls = mapControls;
    }

    @Override
    public boolean getControlValue(String strControl, boolean bDefault) {
        String strValue = mapControls.get(strControl);
        return strValue == null ? bDefault : NString.convertStringToBoolean(strValue);
    }

    @Override
    public String getControlValue(String strControl, String strDefault) {
        return mapControls.getOrDefault(strControl, strDefault);
    }

    @Override
    public Date getControlValueDate(String strControl) {
        return DateUtil.parseDate(mapControls.get(strControl));
    }

    /** Check box values (true/false) go in as Boolean, dates as Date, anything else as text. */
    @Override
    public void getValues() {
        for (Map.Entry<String, String> e : mapControls.entrySet()) {
            String strValue = e.getValue();
            Date date = DateUtil.parseDate(strValue);
            Object oValue = strValue.equals("true") || strValue.equals("false") ? Boolean.valueOf(strValue) : date != null ? date : strValue;
            cd.setValue(e.getKey(), 0, oValue);
        }
    }

    @Override
    public void setValues() {
        for (String strControl : mapControls.keySet()) {
            Object oValue = cd.getValue(strControl, 0);
            mapControls.put(strControl, oValue instanceof Date date ? DateUtil.getHumanReadable(date) : oValue == null ? "" : oValue.toString());
        }
    }

    @Override
    public UserContext getUserContext() {
        return context;
    }

    @Override
    public IControlData getControlData() {
        return cd;
    }

    /** No window here. */
    @Override
    public Object getFrame() {
        return null;
    }

    @Override
    public void addComponent(IControlNWW control) {
        alComponents.add(control);
    }
}
