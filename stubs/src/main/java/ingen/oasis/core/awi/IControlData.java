// Stand-in for ingen.oasis.core.awi.IControlData (outside library / host framework).
package ingen.oasis.core.awi;

import istad.chs.UserContext;

public interface IControlData {
    void setContext(UserContext p0);

    UserContext getContext();

    void setURI(String p0) throws Exception;

    String getURI();

    Object getValue(String p0, int p1);

    void setValue(String p0, int p1, Object p2);

    default boolean isBlank(String p0, int p1) {
        throw new UnsupportedOperationException("pending");
    }
}
