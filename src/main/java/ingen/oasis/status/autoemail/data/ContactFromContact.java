/*
 * Wraps a stored contact record as a recipient and reads its auto-email settings from the
 * contact's tag attachments when constructed. The "EMAIL_NOTIFICATIONS" tag must be "Y" and an
 * email address must exist before sending is allowed. Only then are "SHOW_EST" and
 * "EMAIL_GROUPING" read. isWithCompanyOnOrder matches the contact's distributor against the
 * order's customer or against that customer's related distributors.
 */
package ingen.oasis.status.autoemail.data;

import ingen.oasis.interapp.supervisor.PhoneLookup;

import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.contacts.CHSC_CONTACT_ATTACHMENTS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.util.StringExtras;

import java.sql.SQLException;
import java.util.ArrayList;

import norian.util.NString;

public class ContactFromContact extends Contact
    {
    CHSC_CONTACTS cnt;
    /**
     * Supplies the email address both in the constructor check and in getEmail.
     */
    PhoneLookup phone;

    public ContactFromContact(ProcessingContext pc, CHSC_CONTACTS cnt) throws SQLException
        {
        this.cnt = cnt;
        this.phone = new PhoneLookup(pc.getContext(), cnt);

        //
        // Check the contact to see if it is configured for automatic email.
        //
        CHSC_CONTACT_ATTACHMENTS att = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(pc.getContext(), cnt.getDBID(),
                cnt.getContactID(),
                CFG_AUTOEMAIL_NOTIFICATIONS);

        // A missing tag, or any value other than exactly "Y", leaves the contact unable to send
        // and sets a message saying it is not configured.
        if (att != null && att.getTagValue().equals("Y"))
            {
            String strEMail = phone.getEmailString();
            // Both null and blank addresses count as missing, and each sets a message naming the
            // contact.
            if (StringExtras.isBlankNULL(strEMail))
                {
                strMessage = "Contact " + cnt.getFullName() + " does not have an email address.";
                bOkToSend = false;
                }
            else
                bOkToSend = true;

            if (bOkToSend)
                {
                // Estimated dates are shown only when the tag is set to "Y".
                bShowEstimatedDates = false;
                // Resetting to combined means a missing or empty grouping tag keeps the default.
                strEmailGrouping = EMAIL_GROUP_COMBINED;

                CHSC_CONTACT_ATTACHMENTS attShowEst
                        = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(pc.getContext(), cnt.getDBID(),
                                cnt.getContactID(), CFG_SHOW_EST);

                if (attShowEst != null && attShowEst.getTagValue().equals("Y"))
                    {
                    bShowEstimatedDates = true;
                    }

                CHSC_CONTACT_ATTACHMENTS attEmailGrouping
                        = CHSC_CONTACT_ATTACHMENTS.getTagAttachment(pc.getContext(), cnt.getDBID(), cnt.getContactID(),
                                CFG_AUTOEMAIL_GROUPING);

                // Only a non-empty value replaces the grouping; for example, "P" selects
                // per-project grouping. The value is stored without checking that it is one of the
                // three codes.
                if (attEmailGrouping != null && attEmailGrouping.getTagValue().length() > 0)
                    strEmailGrouping = attEmailGrouping.getTagValue();
                }
            }
        else
            {
            strMessage = "Contact " + cnt.getFullName() + " is not configured for auto email.";
            bOkToSend = false;
            }
        }

    @Override
    public String getKey()
        {
        // Produces the same "DBID:ContactID" form that ContactSource uses as its cache key.
        return cnt.getDBID() + ":" + cnt.getContactID();
        }

    @Override
    public String getName()
        {
        return cnt.getFullName();
        }

    @Override
    public String getEmail() throws SQLException
        {
        return phone.getEmailString();
        }

    public CHSC_CONTACTS getContactDBO()
        {
        return cnt;
        }

    @Override
    public boolean isWithCompanyOnOrder(Order o) throws SQLException
        {
        // If either the contact record or the order's customer is missing, the result is false.
        CHSC_DISTRIBUTORS customer = o.getCustomerObject();

        if (cnt != null && customer != null)
            {
            // Quick match by distributor ID on contact to distributor on order.
            if (NString.equals(cnt.getDistributorID(), customer.getDistributorID()))
                return true;
            else
                {
                // When the IDs differ, the contact still matches if its distributor is one of the
                // customer's related distributors.
                ArrayList<CHSC_DISTRIBUTORS> alDists
                        = CHSC_DISTRIBUTORS_Factory.getInstance().getRelatedDistributors(cnt.getContext(), customer.getDistributorID());

                for (CHSC_DISTRIBUTORS dist : alDists)
                    {
                    if (NString.equals(getContactDBO().getDistributorID(), dist.getDistributorID()))
                        return true;
                    }

                return false;
                }
            }
        else
            return false;
        }
    }
