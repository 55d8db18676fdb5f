/*
 * Turns a URI string back into the record it names: the constructor splits it once,
 * getTransactionDBO picks a loader by the type element and decodes the key element, and
 * getURIElement hands out the raw parts for URIs of other shapes. Malformed input gives null
 * rather than an exception, while database errors are thrown to the caller.
 */
package ingen.oasis.interapp.objects;

import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS_Factory;
import istad.chs.orders.CHSC_PO_Factory;
import istad.chs.payments.CHSC_INVOICE_Factory;
import istad.chs.quotes.CHSC_QUOTE_Factory;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.sql.DBObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import norian.util.NString;

/**
 * Reads a URI made by URICreator ("po:&lt;DBID&gt;:&lt;POID&gt;", "quote:...", "invoice:...",
 * "contact:...", "territory:&lt;ID&gt;", "distributor:&lt;ID&gt;") back to its record. Page URIs such as
 * "PortalOrderStatusPOView:&lt;DBID&gt;:&lt;POID&gt;" can be read element by element.
 */
public class URIToObject
{
	/**
	 * Element 0 is the type, 1 the encoded DBID or text ID, 2 the numeric ID where the type has
	 * one.
	 */
	String[]		astrElements;

	public URIToObject(String strURI)
	{
		astrElements = NString.splitByColon(strURI);
	}

	public DBObject getFirstTransactionDBO(UserContext context) throws SQLException
	{
		return getTransactionDBO(context, 0);
	}

	/**
	 * The n-th record the URI names; a URI names one, so only 0 gives a record. null for an
	 * unknown type or a record not found.
	 */
	public DBObject getTransactionDBO(UserContext context, int n) throws SQLException
	{
		// A URI with fewer than two elements, such as a bare "po", names nothing.
		if (n != 0 || astrElements.length < 2)
		{
			return null;
		}
		// Only element 1 is decoded, matching URICreator, which encodes only that part: "A+B"
		// becomes "A B".
		String		strKey = URLDecoder.decode(astrElements[1], StandardCharsets.UTF_8);
		try
		{
			// Type names compare case-sensitively, so "PO:..." falls to the default and gives
			// null.
			return switch (astrElements[0])
			{
				// For "po:X:7" this loads PO 7 of DBID X; a missing third element or "po:X:seven"
				// lands in the catch below.
				case "po" -> CHSC_PO_Factory.getInstance().getPO(context, strKey, Integer.parseInt(astrElements[2]));
				case "quote" -> CHSC_QUOTE_Factory.getInstance().getQuote(context, strKey, Integer.parseInt(astrElements[2]));
				case "invoice" -> CHSC_INVOICE_Factory.getInstance().getInvoice(context, strKey, Integer.parseInt(astrElements[2]));
				case "contact" -> CHSC_CONTACTS_Factory.getInstance().getContact(context, strKey, Integer.parseInt(astrElements[2]));
				case "territory" -> CHSC_TERRITORY.getTerritory(context, strKey);
				case "distributor" -> CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(context, strKey);
				default -> null;
			};
		}
		catch (ArrayIndexOutOfBoundsException | NumberFormatException ex)
		{
			return null;	// no number where the type needs one: names no record
		}
	}

	/** The n-th colon-separated element as written (text keys URL-encoded); element 0 is the type. */
	public String getURIElement(int n)
	{
		// Throws ArrayIndexOutOfBoundsException when n is past the last element; nothing is
		// decoded here, so callers decode text keys themselves.
		return astrElements[n];
	}
}
