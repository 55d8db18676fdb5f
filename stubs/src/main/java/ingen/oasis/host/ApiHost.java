// Stand-in for ingen.oasis.host.ApiHost (the program's API host: calls one JSON API handler and prints its reply).
package ingen.oasis.host;

import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.api.BaseAxiosApi;
import istad.chs.UserContext;
import norian.json.JObject;

/**
 * ApiHost (--user ID | --contact DBID:ID) --class HANDLER [--query key=value ...] [--request JSON]
 */
public class ApiHost {
    public static void main(String[] args) throws Exception {
        HostArgs ha = new HostArgs(args);
        try (UserContext context = ha.login()) {
            BaseAxiosApi api = (BaseAxiosApi) Class.forName(ha.get("--class")).getConstructor().newInstance();
            String strRequest = ha.get("--request");
            JObject request = new JObject(strRequest == null ? "{}" : strRequest);
            System.out.println(api.process(new APIContext(context, ha.pairs("--query")), null, new JObject(), request, null));
        }
    }
}
