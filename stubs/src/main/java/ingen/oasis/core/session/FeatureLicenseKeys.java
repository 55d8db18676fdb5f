// Stand-in for ingen.oasis.core.session.FeatureLicenseKeys (licence server: no feature key is ever held here).
package ingen.oasis.core.session;

public class FeatureLicenseKeys {
    private static final FeatureLicenseKeys INSTANCE = new FeatureLicenseKeys();

    public static FeatureLicenseKeys getInstance() {
        return INSTANCE;
    }

    /** No licence server here: no key is held. */
    public boolean haveFeatureKey(String strKey) {
        return false;
    }
}
