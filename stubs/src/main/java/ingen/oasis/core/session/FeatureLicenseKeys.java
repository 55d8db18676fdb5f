// Stand-in for ingen.oasis.core.session.FeatureLicenseKeys (outside library / host framework).
package ingen.oasis.core.session;

public class FeatureLicenseKeys {
    public static FeatureLicenseKeys getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public boolean haveFeatureKey(String p0) {
        throw new UnsupportedOperationException("pending");
    }
}
