/*
 * Finds a user's or contact's phone row of one kind with a single query built from an
 * owner-specific FROM clause and owner key values, loading it through the supplier for that
 * owner's row class. The user and contact constructors pick the table, key columns and row class;
 * getPhoneNumberByKey appends the kind as the last parameter. The string getters trim the value
 * and turn a missing row into "".
 */
package ingen.oasis.interapp.supervisor;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.contacts.CHSC_CONTACT_PHONE;
import istad.chs.supervisor.CHSC_USERS;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.function.Supplier;

import norian.util.NString;

/**
 * A user's or contact's phone numbers and email addresses, read from their phone rows by kind
 * ("Phone", "EMail", "Fax"; the kind compares without case). The first row by sequence wins.
 */
public class PhoneLookup {
    UserContext context;
    /**
     * Makes the empty row object that DBObject.loadObject fills; its class must implement IPhone,
     * since the result is cast to it.
     */
    Supplier<? extends DBObject> supplier;
    /**
     * Must end in a WHERE condition, because the kind test is appended with AND.
     */
    String strFrom; //table and owner condition
    /**
     * Values for the ? placeholders in strFrom, in order; the kind is bound after them.
     */
    Object[] aoOwner;

    public PhoneLookup(UserContext context, CHSC_USERS user) throws SQLException {
        // The user ID is read here, once, and used for every later lookup.
        this(context, UserPhone::new, "CHSC_USER_PHONE WHERE UserID = ?", user.get("UserID"));
    }

    public PhoneLookup(UserContext context, CHSC_CONTACTS contact) {
        this(context, CHSC_CONTACT_PHONE::new, "CHSC_CONTACT_PHONE WHERE DBID = ? AND ContactID = ?", contact.getDBID(), contact.getContactID());
    }

    PhoneLookup(UserContext context, Supplier<? extends DBObject> supplier, String strFrom, Object... aoOwner) {
        this.context = context;
        this.supplier = supplier;
        this.strFrom = strFrom;
        this.aoOwner = aoOwner;
    }

    /** The email address, "" without one. */
    public String getEmailString() throws SQLException {
        IPhone email = getEmail();
        return email == null ? "" : NString.trim(email.getPhoneNumber());
    }

    /** The phone number, "" without one. */
    public String getPhoneNumberString() throws SQLException {
        IPhone phone = getPhoneNumber();
        return phone == null ? "" : NString.trim(phone.getPhoneNumber());
    }

    public IPhone getPhoneNumber() throws SQLException {
        return getPhoneNumberByKey("Phone");
    }

    public IPhone getEmail() throws SQLException {
        return getPhoneNumberByKey("EMail");
    }

    /** The first row of that kind, or null. */
    public IPhone getPhoneNumberByKey(String strKind) throws SQLException {
        // A copy with one more slot, so repeated lookups never change aoOwner: for a contact,
        // [DBID, ContactID] becomes [DBID, ContactID, "EMail"].
        Object[] aoParams = Arrays.copyOf(aoOwner, aoOwner.length + 1);
        aoParams[aoOwner.length] = strKind;
        // UPPER on both sides lets "email" match a row stored as "EMail"; the cast needs the
        // supplier's class to implement IPhone, which UserPhone does.
        return (IPhone) DBObject.loadObject(context, supplier, "SELECT * FROM " + strFrom + " AND UPPER(Kind) = UPPER(?) ORDER BY Sequence", aoParams);
    }

    /** A row of CHSC_USER_PHONE, a user's phone numbers and email addresses. */
    static class UserPhone extends DBObject implements IPhone {
        UserPhone() {
            // Keyed by UserID and Sequence, the column the lookup orders by.
            super("CHSC_USER_PHONE", "UserID", "Sequence");
        }

        @Override
        public void setKind(String strKind) {
            set("Kind", strKind);
        }

        @Override
        public String getPhoneNumber() {
            return getString("PhoneNumber");
        }

        @Override
        public void setPhoneNumber(String strPhoneNumber) {
            set("PhoneNumber", strPhoneNumber);
        }
    }
}
