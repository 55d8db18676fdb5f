/*
 * Reads one ship-to address row, keyed by DBID, POID and AddressCode, with getters that each
 * return one named column as a string.
 */
package ingen.oasis.orders.reports.status;

import istad.sql.DBObject;

/**
 * A ship-to address of a PO (CHSC_POADDRESS), found by the address code on the PO lines.
 */
public class Address extends DBObject
{
	public Address()
	{
		// Table and key columns; Data loads these rows for each PO it adds, ordered by
		// AddressCode.
		super("CHSC_POADDRESS", "DBID", "POID", "AddressCode");
	}

	public String getAddressCode()
	{
		return getString("AddressCode");
	}

	public String getName()
	{
		return getString("Name");
	}

	public String getLine1()
	{
		return getString("Line1");
	}

	public String getLine2()
	{
		return getString("Line2");
	}

	public String getCity()
	{
		return getString("City");
	}

	public String getState()
	{
		return getString("State");
	}

	public String getZip()
	{
		return getString("Zip");
	}

	public String getCountry()
	{
		return getString("Country");
	}
}
