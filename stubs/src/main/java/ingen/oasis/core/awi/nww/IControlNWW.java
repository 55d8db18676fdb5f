// Stand-in for ingen.oasis.core.awi.nww.IControlNWW (host framework: a control written as a web widget).
package ingen.oasis.core.awi.nww;

import ingen.oasis.core.awi.IControl;
import ingen.oasis.core.awi.OCSS_StyleSet;
import istad.chs.UserContext;
import norian.web.widgets.Page;
import norian.web.widgets.PageContext;

public interface IControlNWW extends IControl {
    void initControl(AControlFactory controlFactory, IControlRegistry registry, OCSS_StyleSet styleSet);

    void setValues(Page page, PageContext pageContext, UserContext context) throws Exception;
}
