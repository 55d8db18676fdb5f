// Stand-in for ingen.oasis.interapp.api.APIContext (outside library / host framework).
package ingen.oasis.interapp.api;

import istad.chs.UserContext;

public class APIContext {
    public UserContext getUserContext() {
        throw new UnsupportedOperationException("pending");
    }
}
