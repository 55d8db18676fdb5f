package ingen.oasis.portal.status.print;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.TestDatabase;
import ingen.oasis.core.awi.IDoOutput;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import norian.util.WaitForMeMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Output_processTest {
    /** The host passes the type before the output data (the view's URI), as for StatusPrintDialog_process. */
    @Test
    void printsTheOrderOfTheLinksUri(@TempDir Path dir) throws Exception {
        TestDatabase db = new TestDatabase()
                .exec("INSERT INTO CHSC_PO (DBID, POID, PONumber, Status) VALUES ('D1', 5, 'PO-5', 1)");
        IDoOutput output = new Output_process();
        File file = dir.resolve("po5.pdf").toFile();
        output.getProcess(null, new WaitForMeMonitor(), "pdf", "po:D1:5", file).run(db.agency(null));
        assertEquals("%PDF", new String(Files.readAllBytes(file.toPath()), 0, 4));
    }
}
