/*
 * Extends the portal data source with a list of active users for agency pages. It keeps its own
 * context and URI fields alongside the inherited ones.
 */
package ingen.oasis.portal.agency;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_USERS;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

public class AgencySource extends PortalSource implements IControlData, ActionListener	{
	UserContext context;
	String strURI;


	public AgencySource()	{
	}

	@Override
	public void actionPerformed(ActionEvent evt)	{
		throw new UnsupportedOperationException("Not supported yet.");
	}


	public ArrayList<CHSC_USERS> getUsers() throws SQLException	{
		ArrayList<CHSC_USERS> alUsers = new ArrayList<>();
		// The result of getActiveUsers is added element by element into a new modifiable list.
		CHSC_USERS[] users = CHSC_USERS.getActiveUsers(context);
		alUsers.addAll(Arrays.asList(users));

		return alUsers;
	}

	@Override
	public void setContext(UserContext ctx)	{
		this.context = ctx;
		super.setContext(ctx);
	}

	@Override
	public UserContext getContext()	{
		return this.context;
	}


	@Override
	public void setURI(String strURI) throws Exception	{
		this.strURI = strURI;
	}

	@Override
	public String getURI()	{
		return strURI;
	}

}
