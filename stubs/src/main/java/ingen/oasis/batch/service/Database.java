// Stand-in for ingen.oasis.batch.service.Database (batch host): an embedded H2 database file in place of the named server.
package ingen.oasis.batch.service;

import java.io.File;

public class Database {
    private final String strURL;

    /**
     * Opens the H2 file database named strName in the folder of the oasis.db.dir setting (default "db");
     * type, host and port name the server it stands in for and are not used.
     */
    public Database(String strType, String strHost, String strPort, String strName, String strUser, Object password) {
        File dir = new File(System.getProperty("oasis.db.dir", "db"));
        this.strURL = "jdbc:h2:file:" + new File(dir, strName).getAbsolutePath() + ";AUTO_SERVER=TRUE;USER=" + strUser
                + ";PASSWORD=" + (password == null ? "" : password) + ";INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
    }

    public String getURL() {
        return this.strURL;
    }
}
