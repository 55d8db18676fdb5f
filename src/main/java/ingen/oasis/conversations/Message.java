/*
 * Stores one conversation message as a DBObject row keyed by ConversationID and MessageID.
 * Conversation.send builds it with the package constructor, sets its columns and calls save();
 * fields set through the public setters before that save are written with it.
 */
package ingen.oasis.conversations;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;

/**
 * One message of a conversation (OASIS_CONVERSATION_MESSAGE): subject, HTML and plain text, the
 * user whose email account sends it, and its status ("QUEUED" until a mail sender delivers it).
 */
public class Message extends DBObject
{
    public Message()
    {
        // Table name and the two key columns of the row.
        super("OASIS_CONVERSATION_MESSAGE", "ConversationID", "MessageID");
    }

    Message(UserContext context, int nConversationID, int nMessageID)
    {
        this();
        // save() reads this context for its connection.
        this.context = context;
        set("ConversationID", nConversationID);
        set("MessageID", nMessageID);
    }

    public void setMessagePlainText(String strText)
    {
        set("MessagePlainText", strText);
    }

    public void setUseEmailAccountForUserID(String strUserID)
    {
        set("SendFromUserID", strUserID);
    }

    /**
     * Writes the message with the context it was created with.
     */
    public void save() throws SQLException
    {
        save(context.getAnyConnection());
    }
}
