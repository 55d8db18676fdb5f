// Stand-in for ingen.oasis.host.HostArgs (the host program's start-up: command-line options, database and login).
package ingen.oasis.host;

import ingen.oasis.batch.service.Database;
import istad.chs.UserContext;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Options "--name value"; repeatable ones ("--control", "--param", "--query") carry "key=value". */
final class HostArgs {
    private final Map<String, List<String>> mapOptions = new HashMap<>();

    HostArgs(String[] args) {
        for (int i = 0; i + 1 < args.length; i += 2) {
            mapOptions.computeIfAbsent(args[i], k -> new ArrayList<>()).add(args[i + 1]);
        }
    }

    String get(String strName) {
        List<String> al = mapOptions.get(strName);
        return al == null ? null : al.get(0);
    }

    Map<String, String> pairs(String strName) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String str : mapOptions.getOrDefault(strName, List.of())) {
            int n = str.indexOf('=');
            map.put(str.substring(0, n), str.substring(n + 1));
        }
        return map;
    }

    /** The database the program's own start (TestMode) names, in the folder of -Doasis.db.dir. */
    static Database database() {
        return new Database("Sybase", "localhost", "2638", "oasis", "oasis", null);
    }

    /** "--contact DBID:ID" logs in a web contact, "--user ID" an agency user; neither is the batch service. */
    UserContext login() throws SQLException {
        String strContact = get("--contact");
        if (strContact != null) {
            int n = strContact.lastIndexOf(':');
            return new UserContext(database().getURL(), strContact.substring(0, n), Integer.parseInt(strContact.substring(n + 1)));
        }
        return new UserContext(database().getURL(), get("--user"));
    }
}
