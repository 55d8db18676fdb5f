// Stand-in for ingen.oasis.batch.service.OASISUserContext (outside library / host framework).
package ingen.oasis.batch.service;

import istad.chs.UserContext;

public class OASISUserContext extends UserContext {
    public OASISUserContext(Database p0) {
        throw new UnsupportedOperationException("pending");
    }
}
