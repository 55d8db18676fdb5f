/*
 * Supplies portal column values for the customer name and customer ID by working out which
 * distributor applies from the URI and the current user. setURI must run before getValue. It
 * records whether the URI has a second colon-separated part, and that flag decides whether
 * getDistributorID takes the ID from the URI or from the logged-in contact.
 */
package ingen.oasis.portal.invoice;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;

import norian.util.Debug;
import norian.util.NString;

public class InvoiceListing extends PortalSource implements IControlData
{
	private boolean bPreviewOnly;

	@Override
	public void setURI(String uri) throws Exception
	{
		super.setURI(uri); //set the uri
		// A URI that splits into more than one part turns preview mode on; a URI with no colon
		// leaves it off.
		bPreviewOnly = NString.splitByColon(uri).length>1;
	}	
	@Override
	public Object getValue(String columnname, int row)
	{
		switch (columnname)
		{
			case "customerName":
				// Each lookup runs in its own transaction, which try-with-resources closes even
				// when the lookup throws.
				try ( UserContext contextTemp = super.getContext().startTransaction())
				{
					String strDistributorID = getDistributorID(contextTemp);
	
					CHSC_DISTRIBUTORS distributor = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(contextTemp,strDistributorID);
					return distributor.getCompanyName();
				}
				catch (Exception ex)
				{
					Debug.getInstance().logStackTrace(ex);
				}
				// Reached only when the lookup threw; the exception is logged, not rethrown.
				return "Unable to get Customer";
			case "customerID":
				try (UserContext contextTemp = super.getContext().startTransaction())
				{
					return getDistributorID(contextTemp);
				}
				catch (Exception ex)
				{
					Debug.getInstance().logStackTrace(ex);
				}
				return "Error";
		}

		return null;
	}

	private String getDistributorID(UserContext contextTemp)
	{
		// In preview mode only agency users get the ID from the URI. Without preview mode a
		// missing contact gives the "Error" marker.
		if(bPreviewOnly) {
			if(contextTemp.isAgencyUser())
				return NString.splitByColon(getURI())[1];
			else
				return "Error";
		} else {
			if (contextTemp.getContact()!=null)
				return contextTemp.getContact().getDistributorID();
			else
				return "Error";
		}
	}
}
