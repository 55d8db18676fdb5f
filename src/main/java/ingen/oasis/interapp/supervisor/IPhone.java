/*
 * Lets PhoneLookup return user and contact phone rows alike, reading the number or address through
 * one getter.
 */
package ingen.oasis.interapp.supervisor;

import java.sql.SQLException;

/** A phone row of a user or contact: a phone number, email address or fax number by kind. */
public interface IPhone {
    void setKind(String strKind) throws SQLException;

    String getPhoneNumber();

    void setPhoneNumber(String strPhoneNumber);
}
