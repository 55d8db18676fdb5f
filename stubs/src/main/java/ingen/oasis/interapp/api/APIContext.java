// Stand-in for ingen.oasis.interapp.api.APIContext (API host: the caller's user context and the request's query parameters).
package ingen.oasis.interapp.api;

import istad.chs.UserContext;
import java.util.Map;

public class APIContext {
    private final UserContext context;
    final Map<String, String> mapQuery;

    public APIContext(UserContext context, Map<String, String> mapQuery) {
        this.context = context;
        this.mapQuery = mapQuery;
    }

    public UserContext getUserContext() {
        return context;
    }
}
