/*
 * Collects a conversation's participants and linked transactions in memory, then writes them to
 * the database only on the first send(), which assigns the conversation ID; each later send() only
 * adds a message. Call newConversation first: send() reads type.name(), so a conversation without
 * a type fails there. Participants are kept as six-slot arrays whose order matches the participant
 * insert's columns, and transactions as URIs from URICreator. All SQL runs on the context's
 * connection through the static helpers nextID and exec.
 */
package ingen.oasis.conversations;

import ingen.oasis.conversations.awi.enums.ConversationType;
import ingen.oasis.interapp.objects.URICreator;
import ingen.oasis.interapp.supervisor.PhoneLookup;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

/**
 * An email conversation: its participants (OASIS_CONVERSATION_PARTICIPANT, kind TO, CC or BCC; an
 * anonymous one has an address but no contact), the transactions it is about
 * (OASIS_CONVERSATION_TRANSACTION, by URI) and its messages. Nothing delivers mail here: each
 * message sent is stored with status "QUEUED" for a mail sender.
 */
public class Conversation
{
    UserContext context;
    /**
     * Copied into each message's SendImmediately as "Y" or "N" when send() builds it, so a change
     * affects only later messages.
     */
    boolean bTryToSendImmediately = true;
    /**
     * Read only on the first send(); setting it after the conversation is stored has no effect.
     */
    boolean bAddMe = true;
    ConversationType type;
    String strSubject;
    /**
     * 0 means not yet stored; the first send() replaces it with the next free ID, and
     * newConversation resets it to 0.
     */
    int nConversationID;
    /**
     * Slot order must match the participant insert in send(), which puts ConversationID and a
     * running ParticipantID in front of these six values.
     */
    ArrayList<Object[]> alParticipants = new ArrayList<>(); // kind, name, email, contact DBID, contact ID, user ID
    /**
     * URIs in the order added, without duplicates because addTransaction checks first.
     */
    ArrayList<String> alTransactions = new ArrayList<>();
    /**
     * Messages sent in this conversation, in order; its size gives the next message's ID.
     */
    ArrayList<Message> alMessages = new ArrayList<>();

    public Conversation(UserContext context)
    {
        this.context = context;
    }

    /**
     * Stored with each message; false leaves it for the queue.
     */
    public void setTryToSendImmediately(boolean bTryToSendImmediately)
    {
        this.bTryToSendImmediately = bTryToSendImmediately;
    }

    /**
     * True adds the context's user to the conversation when it is stored.
     */
    public void setAddMe(boolean bAddMe)
    {
        this.bAddMe = bAddMe;
    }

    /**
     * Starts an empty conversation of the type; the first send() stores it.
     */
    public void newConversation(ConversationType type)
    {
        this.type = type;
        nConversationID = 0;
        // Fresh lists rather than clear(), so a list handed out earlier by getMessages() keeps the
        // old conversation's messages.
        alParticipants = new ArrayList<>();
        alTransactions = new ArrayList<>();
        alMessages = new ArrayList<>();
    }

    public void setSubject(String strSubject)
    {
        this.strSubject = strSubject;
    }

    /**
     * Links the transaction by its URI, once.
     */
    public void addTransaction(DBObject dbo)
    {
        // The URI, not the object, is the identity, so two loads of the same record link it only
        // once.
        String strURI = new URICreator(dbo).getURI();
        if (!alTransactions.contains(strURI))
            alTransactions.add(strURI);
    }

    /**
     * The contact, at the email address from its phone rows.
     */
    public void addParticipant(CHSC_CONTACTS contact) throws SQLException
    {
        // Kind TO; the address comes from the contact's EMail phone row through PhoneLookup, or ""
        // when it has none, and the user ID slot stays null.
        alParticipants.add(new Object[] {"TO", contact.getFullName(), new PhoneLookup(context, contact).getEmailString(), contact.getDBID(), contact.getContactID(), null});
    }

    /**
     * A recipient known only by name and address; oCompany and oPhone are not kept.
     */
    public void addAnonymousParticipant(String strName, Object oCompany, String strEMail, Object oPhone)
    {
        alParticipants.add(new Object[] {"TO", strName, strEMail, null, null, null});
    }

    public void addCCParticipant(Object oName, Object oCompany, String strEMail, Object oPhone)
    {
        // Any object is turned into its string for the name; null stays null.
        alParticipants.add(new Object[] {"CC", oName == null ? null : oName.toString(), strEMail, null, null, null});
    }

    public void addBCCParticipant(Object oName, Object oCompany, String strEMail, Object oPhone)
    {
        alParticipants.add(new Object[] {"BCC", oName == null ? null : oName.toString(), strEMail, null, null, null});
    }

    /**
     * Stores the conversation with its participants and transactions on the first call, then adds
     * a queued message with the current subject and this HTML.
     */
    public void send(String strHTML) throws SQLException
    {
        Connection con = context.getAnyConnection();
        if (nConversationID == 0)
        {
            // One above the highest stored ID: with 41 as the highest this gives 42; on an empty
            // table MAX yields NULL, getInt reads it as 0, and the result is 1.
            nConversationID = nextID(con, "SELECT MAX(ConversationID) FROM OASIS_CONVERSATION");
            // The current user joins as kind USER with only the user ID set, added last so it gets
            // the highest participant number; skipped after setAddMe(false) or when the context
            // has no user ID.
            if (bAddMe && context.getUserID() != null)
                alParticipants.add(new Object[] {"USER", null, null, null, null, context.getUserID()});
            exec(con, "INSERT INTO OASIS_CONVERSATION (ConversationID, ConversationType, Subject, UserID, CreateDate) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
                    nConversationID, type.name(), strSubject, context.getUserID());
            // ParticipantIDs run 1, 2, 3 in list order, so the first participant added is 1.
            int nParticipant = 0;
            for (Object[] ao : alParticipants)
                exec(con, "INSERT INTO OASIS_CONVERSATION_PARTICIPANT (ConversationID, ParticipantID, Kind, Name, EMail, ContactDBID, ContactID, UserID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        nConversationID, ++nParticipant, ao[0], ao[1], ao[2], ao[3], ao[4], ao[5]);
            for (String strURI : alTransactions)
                exec(con, "INSERT INTO OASIS_CONVERSATION_TRANSACTION (ConversationID, TransactionURI) VALUES (?, ?)", nConversationID, strURI);
        }
        // Message IDs count from 1 within the conversation, so the third send() makes message 3;
        // this holds because alMessages has every message of this conversation.
        Message message = new Message(context, nConversationID, alMessages.size() + 1);
        // Each message takes the subject current at send time, so setSubject between sends changes
        // later messages only, while the stored conversation subject stays as it was at the first
        // send.
        message.set("Subject", strSubject);
        message.set("MessageHTML", strHTML);
        message.set("SendImmediately", bTryToSendImmediately ? "Y" : "N");
        message.set("Status", "QUEUED");
        message.set("CreateDate", new Date());
        // Saved before it is added, so a failed save leaves it out of alMessages and the next
        // send() reuses its ID.
        message.save();
        alMessages.add(message);
    }

    /**
     * The live list, not a copy: callers see later sends.
     */
    public ArrayList<Message> getMessages()
    {
        return alMessages;
    }

    /**
     * Expects a query with one column; returns one above its value, or 1 when there is no row.
     */
    static int nextID(Connection con, String strSQL) throws SQLException
    {
        try (PreparedStatement ps = con.prepareStatement(strSQL); ResultSet res = ps.executeQuery())
        {
            return res.next() ? res.getInt(1) + 1 : 1;
        }
    }

    /**
     * Parameters bind to the ? placeholders in order, the first at index 1, so their count must
     * match the SQL.
     */
    static void exec(Connection con, String strSQL, Object... aoParams) throws SQLException
    {
        try (PreparedStatement ps = con.prepareStatement(strSQL))
        {
            for (int i = 0; i < aoParams.length; i++)
                ps.setObject(i + 1, aoParams[i]);
            ps.executeUpdate();
        }
    }
}
