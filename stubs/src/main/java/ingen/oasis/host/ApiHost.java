// Stand-in for ingen.oasis.host.ApiHost (the program's API host: calls one JSON API handler and prints its reply).
package ingen.oasis.host;

import ingen.oasis.interapp.api.APIContext;
import ingen.oasis.interapp.api.BaseAxiosApi;
import istad.chs.UserContext;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import norian.json.JObject;

/**
 * ApiHost (--user ID | --contact DBID:ID) --class HANDLER [--query key=value ...] [--request JSON]
 * A file the reply names (filePath, fileName) is copied into the current folder.
 */
public class ApiHost {
    public static void main(String[] args) throws Exception {
        HostArgs ha = new HostArgs(args);
        try (UserContext context = ha.login()) {
            BaseAxiosApi api = (BaseAxiosApi) Class.forName(ha.get("--class")).getConstructor().newInstance();
            String strRequest = ha.get("--request");
            JObject request = new JObject(strRequest == null ? "{}" : strRequest);
            JObject reply = api.process(new APIContext(context, ha.pairs("--query")), null, new JObject(), request, null);
            System.out.println(reply);
            if (reply.getStringForKey("filePath") != null) {
                // the host hands a reply's file to the caller under its file name before the temp file goes
                Path path = Files.copy(Path.of(reply.getStringForKey("filePath")), Path.of(reply.getStringForKey("fileName")), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("Written: " + path.toAbsolutePath());
            }
        }
    }
}
