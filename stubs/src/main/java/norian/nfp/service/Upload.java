// Stand-in for norian.nfp.service.Upload (one file upload: its name, the parts received and, once stored, its URL).
package norian.nfp.service;

import java.io.ByteArrayOutputStream;

public class Upload {
    private final String strFileName;
    private final ByteArrayOutputStream baosParts = new ByteArrayOutputStream();
    private String strURL;

    public Upload(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getFileName() {
        return strFileName;
    }

    public void addPart(byte[] bytes) {
        baosParts.writeBytes(bytes);
    }

    public byte[] getBytes() {
        return baosParts.toByteArray();
    }

    public void setURL(String strURL) {
        this.strURL = strURL;
    }

    /** The stored file's URL; null until the upload has ended. */
    public String getstrURL() {
        return strURL;
    }
}
