// Stand-in for ingen.oasis.batch.service.OASISUserContext (batch host): the batch service's context over a Database.
package ingen.oasis.batch.service;

import istad.chs.UserContext;
import java.sql.SQLException;

public class OASISUserContext extends UserContext {
    public OASISUserContext(Database db) throws SQLException {
        super(db.getURL(), null);
    }
}
