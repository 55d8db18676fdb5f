// Stand-in for norian.nfp.service.Upload (outside library / host framework).
package norian.nfp.service;

public class Upload {
    public String getstrURL() {
        throw new UnsupportedOperationException("pending");
    }
}
