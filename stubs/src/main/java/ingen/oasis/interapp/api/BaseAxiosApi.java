// Stand-in for ingen.oasis.interapp.api.BaseAxiosApi (API host: a JSON API handler).
package ingen.oasis.interapp.api;

import norian.json.JObject;
import norian.mime.MimeMessage;

public abstract class BaseAxiosApi {
    public abstract JObject process(APIContext context, IMonitor monitor, JObject respond, JObject request, MimeMessage attachmentsMM) throws Exception;

    /** The query parameter, or null. */
    protected String getQueryParam(APIContext context, String strName) {
        return context.mapQuery.get(strName);
    }
}
