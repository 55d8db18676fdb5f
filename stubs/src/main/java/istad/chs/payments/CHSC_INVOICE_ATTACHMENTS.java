// Stand-in for istad.chs.payments.CHSC_INVOICE_ATTACHMENTS (istad data layer): a tag attached to an invoice (e.g. IGNORE_PORTAL).
package istad.chs.payments;

import ingen.oasis.swing.attachments.IAttachment;
import istad.sql.DBObject;

public class CHSC_INVOICE_ATTACHMENTS extends DBObject implements IAttachment {
    public CHSC_INVOICE_ATTACHMENTS() {
        super("CHSC_INVOICE_ATTACHMENTS", "DBID", "InvoiceID", "AttachmentID");
    }

    @Override
    public String getTagKey() {
        return getString("TagKey");
    }

    @Override
    public String getTagValue() {
        return getString("TagValue");
    }
}
