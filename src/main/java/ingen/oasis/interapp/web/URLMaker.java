package ingen.oasis.interapp.web;

import istad.chs.UserContext;

public class URLMaker {
    public static URLMaker getInstance() {
        throw new UnsupportedOperationException("pending");
    }

    public String getBaseURL(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }
}
