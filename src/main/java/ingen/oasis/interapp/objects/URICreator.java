/*
 * Builds the text URI that links a record elsewhere, such as in a conversation's transaction rows,
 * choosing the format by the record's class through pattern-matching instanceof checks. Only the
 * DBID or text ID part is URL-encoded; numeric IDs are appended as they are. URIToObject reads
 * this format back, so the two must change together.
 */
package ingen.oasis.interapp.objects;

import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.data._CHSC_QUOTE;
import istad.chs.orders.CHSC_PO;
import istad.chs.payments.CHSC_INVOICE;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.sql.DBObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Names a record by a URI "type:key[:key]" that URIToObject reads back, e.g. "po:&lt;DBID&gt;:&lt;POID&gt;".
 * Text keys are URL-encoded, so they may hold colons.
 */
public class URICreator
{
	DBObject		dbo;

	public URICreator(DBObject dbo)
	{
		this.dbo = dbo;
	}

	/** null for a record type that has no URI. */
	public String getURI()
	{
		String		strURI = null;
		if (dbo instanceof CHSC_PO po)
		{
			// For a PO with DBID "A B" and POID 7 this gives "po:A+B:7", since URLEncoder writes a
			// space as "+".
			strURI = "po:" + encode(po.getDBID()) + ":" + po.getPOID();
		}
		else if (dbo instanceof _CHSC_QUOTE quote)
		{
			strURI = "quote:" + encode(quote.getDBID()) + ":" + quote.getQuoteID();
		}
		else if (dbo instanceof CHSC_INVOICE invoice)
		{
			// InvoiceID is read by column name; the other types use typed getters.
			strURI = "invoice:" + encode(invoice.getDBID()) + ":" + invoice.get("InvoiceID");
		}
		else if (dbo instanceof CHSC_CONTACTS contact)
		{
			strURI = "contact:" + encode(contact.getDBID()) + ":" + contact.getContactID();
		}
		else if (dbo instanceof CHSC_TERRITORY territory)
		{
			strURI = "territory:" + encode(territory.getTerritoryID());
		}
		else if (dbo instanceof CHSC_DISTRIBUTORS distributor)
		{
			strURI = "distributor:" + encode(distributor.getDistributorID());
		}
		// Stays null when the record matches none of the types above.
		return strURI;
	}

	/**
	 * UTF-8 encoding writes a colon as %3A, so an encoded key never adds an element when the URI
	 * is split at colons; a null key throws NullPointerException from URLEncoder.
	 */
	static String encode(String str)
	{
		return URLEncoder.encode(str, StandardCharsets.UTF_8);
	}
}
