// Stand-in for norian.nfp.service.client.NorianFilePost (file upload client; the server is a folder given by a file: URL).
package norian.nfp.service.client;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import norian.io.CRCValidate;
import norian.nfp.service.Session;
import norian.nfp.service.Upload;
import norian.snp.IConnection;

public class NorianFilePost {
    private final File fFolder;

    /** Only a file: URL of a folder is served here. */
    public NorianFilePost(IConnection connection) throws IOException, URISyntaxException {
        if (!"file".equals(connection.getURL().getProtocol())) {
            throw new IOException("No file server at " + connection.getURL());
        }
        fFolder = new File(connection.getURL().toURI());
    }

    public Session getSession(String strDBID, String strApplication, String strUserID) {
        return new Session();
    }

    public Upload uploadStart(Session session, String strFileName) {
        return new Upload(strFileName);
    }

    /** Adds the part and returns the next part number. */
    public int uploadPart(Session session, Upload upload, int nPart, byte[] bytes) {
        upload.addPart(bytes);
        return nPart + 1;
    }

    /** Stores the parts as the named file in the folder once their byte count and CRC match. */
    public Upload uploadEnd(Session session, Upload upload, long nCount, long nCRC) throws IOException {
        byte[] bytes = upload.getBytes();
        CRCValidate crc = new CRCValidate();
        crc.count(bytes);
        if (crc.getCount() != nCount || crc.getCRC() != nCRC) {
            throw new IOException("Upload of " + upload.getFileName() + " failed the byte count or CRC check");
        }
        File file = new File(fFolder, upload.getFileName());
        Files.write(file.toPath(), bytes);
        upload.setURL(file.toURI().toString());
        return upload;
    }

    public void closeSession(Session session) {
    }
}
