package ingen.oasis.conversations;

import ingen.oasis.conversations.awi.enums.ConversationType;
import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.sql.DBObject;
import java.util.ArrayList;

public class Conversation {
    public Conversation(UserContext p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setTryToSendImmediately(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setAddMe(boolean p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void newConversation(ConversationType p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void setSubject(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void addTransaction(DBObject p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void addParticipant(CHSC_CONTACTS p0) {
        throw new UnsupportedOperationException("pending");
    }

    public void addAnonymousParticipant(String p0, Object p1, String p2, Object p3) {
        throw new UnsupportedOperationException("pending");
    }

    public void addCCParticipant(Object p0, Object p1, String p2, Object p3) {
        throw new UnsupportedOperationException("pending");
    }

    public void addBCCParticipant(Object p0, Object p1, String p2, Object p3) {
        throw new UnsupportedOperationException("pending");
    }

    public void send(String p0) {
        throw new UnsupportedOperationException("pending");
    }

    public ArrayList<Message> getMessages() {
        throw new UnsupportedOperationException("pending");
    }
}
