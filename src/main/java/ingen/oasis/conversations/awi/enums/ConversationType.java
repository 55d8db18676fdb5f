package ingen.oasis.conversations.awi.enums;

public enum ConversationType {
    EMAIL;
}
