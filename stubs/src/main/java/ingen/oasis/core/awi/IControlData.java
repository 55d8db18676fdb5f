// Stand-in for ingen.oasis.core.awi.IControlData (host framework: a page's data source, values by field name and row).
package ingen.oasis.core.awi;

import istad.chs.UserContext;
import norian.util.NString;

public interface IControlData {
    void setContext(UserContext context);

    UserContext getContext();

    void setURI(String strURI) throws Exception;

    String getURI();

    Object getValue(String strFieldName, int nRow);

    void setValue(String strFieldName, int nRow, Object oValue);

    /** Null or a blank String; any other value is not blank. */
    default boolean isBlank(String strFieldName, int nRow) {
        Object oVal = getValue(strFieldName, nRow);
        return oVal == null || (oVal instanceof String && NString.blank((String) oVal));
    }

    /** Called by the host once the page is set up; nothing to do by default. */
    default void init() {
    }
}
