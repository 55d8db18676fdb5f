// Stand-in for ingen.oasis.core.awi.nww.IControlNWW (outside library / host framework).
package ingen.oasis.core.awi.nww;

import ingen.oasis.core.awi.IControl;
import ingen.oasis.core.awi.OCSS_StyleSet;
import istad.chs.UserContext;
import norian.web.widgets.Page;
import norian.web.widgets.PageContext;

public interface IControlNWW extends IControl {
    void initControl(AControlFactory p0, IControlRegistry p1, OCSS_StyleSet p2);

    void setValues(Page p0, PageContext p1, UserContext p2) throws Exception;
}
