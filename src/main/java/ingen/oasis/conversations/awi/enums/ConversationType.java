/*
 * Names the conversation kinds; send() stores the constant's name, so renaming one changes stored
 * values.
 */
package ingen.oasis.conversations.awi.enums;

/**
 * Kind of conversation, stored by name in OASIS_CONVERSATION.ConversationType.
 */
public enum ConversationType {
    EMAIL;
}
