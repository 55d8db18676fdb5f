/*
 * Hands out one Contact per key and caches it, so each recipient is built once per source and the
 * orders added to it collect on that one object. Stored contacts use "DBID:ContactID" keys and raw
 * addresses use "EM:" plus the address. getContacts returns every cached contact sorted by name.
 */
package ingen.oasis.status.autoemail.data;

import istad.chs.contacts.CHSC_CONTACTS;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import norian.util.NString;

public class ContactSource
    {
    ProcessingContext pc;
    HashMap<String, Contact> hmContacts = new HashMap<>();

    public ContactSource(ProcessingContext pc)
        {
        this.pc = pc;
        }

    public Contact getContact(CHSC_CONTACTS cnt) throws SQLException
        {
        Contact contact = null;

        // A null record returns null and caches nothing.
        if (cnt != null)
            {
            String strKey = cnt.getDBID() + ":" + cnt.getContactID();

            contact = hmContacts.get(strKey);
            if (contact == null)
                {
                // Construction reads several tag attachments, so building once per key avoids
                // repeating those lookups.
                contact = new ContactFromContact(pc, cnt);
                hmContacts.put(strKey, contact);
                }
            }

        return contact;
        }

    public Contact getContact(String strName, String strEMail)
        {
        String strKey = "EM:" + strEMail;

        Contact contact = hmContacts.get(strKey);
        // For an address that is already cached, the first name is kept and the new name is
        // ignored.
        if (contact == null)
            {
            contact = new ContactFromRawData(strName, strEMail);
            hmContacts.put(strKey, contact);
            }

        return contact;
        }

    public Contact[] getContacts()
        {
        Contact[] acnt = new Contact[hmContacts.size()];
        int nContact = 0;
        for (Contact c : hmContacts.values())
            {
            acnt[nContact++] = c;
            }

        // Sorts by trimmed name using compareTo, which is case-sensitive, so "bob" sorts after
        // "Zoe".
        Arrays.sort(acnt, new Comparator<Contact>()
            {
            @Override
            public int compare(Contact o1, Contact o2)
                {
                String str1 = NString.trim(o1.getName());
                String str2 = NString.trim(o2.getName());
                return str1.compareTo(str2);
                }
            });

        return acnt;
        }
    }
