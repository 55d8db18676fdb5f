// Stand-in for ingen.oasis.interapp.api.BaseAxiosApi (outside library / host framework).
package ingen.oasis.interapp.api;

import norian.json.JObject;
import norian.mime.MimeMessage;

public abstract class BaseAxiosApi {
    public abstract JObject process(APIContext p0, IMonitor p1, JObject p2, JObject p3, MimeMessage p4) throws Exception;

    protected String getQueryParam(APIContext p0, String p1) {
        throw new UnsupportedOperationException("pending");
    }
}
