package ingen.oasis.conversations;

public class Message {
    public void setMessagePlainText(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setUseEmailAccountForUserID(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void save() {
        throw new UnsupportedOperationException("pending");
    }
}
