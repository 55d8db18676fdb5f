/*
 * Supplies data to portal pages through IControlData: feature flags and security levels derived
 * from Y/N global preferences, a welcome message, the workgroup ID and the workgroup's logo.
 * setContext must be called before any method that reads preferences. getWelcome and
 * getWebWorkgroupID load the workgroup record lazily from the WEB_WORKGROUP_ID preference and
 * cache it in webWorkgroup, which getLogo and hasLogo then read.
 */
package ingen.oasis.portal;

import ingen.oasis.core.awi.AImageModel;
import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.JavaScriptEscapeRoutines;
import ingen.oasis.interapp.WebLogo;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_TERRITORY;

import java.util.Date;

import javax.script.ScriptException;

import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;

public class PortalSource implements IControlData {
	UserContext context;
	String strURI;
	/**
	 * Cached workgroup record. It stays null while the preference is blank or loading fails, so
	 * each later lookup tries again.
	 */
	CHSC_TERRITORY webWorkgroup;

	public PortalSource()	{
	}

	public boolean isOrderStatusShown() throws Exception	{
		// Unlike the other flags, order status defaults to Y, so it is shown unless the preference
		// holds some other value.
		return NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_ORDER_STATUS", "Y"), "Y");
	}

	public boolean isBidBoardShown() throws Exception	{
		return NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_BIDBOARD", "N"), "Y");
	}

	public boolean isLinecardShown() throws Exception	{
		return NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_LINECARD", "N"), "Y");
	}

	public boolean isProductsShown() throws Exception	{
		return NString.equals(context.getGlobalPreferences(null).get("WEB_SHOW_PRICING", "N"), "Y");
	}

	public boolean isAgencyShown() throws Exception	{
		return false;
	}

	public boolean isProfileShown()	{
		return false;
	}

	public boolean isProfileEditable() throws Exception	{
		return NString.equals(context.getGlobalPreferences(null).get("WEB_EDIT_PROFILE", "N"), "Y");
	}

	/**
	 * Security levels: ANY for OASIS users and CONTACT for external users when the feature is
	 * shown, and NONE otherwise.
	 */
	public String getBidBoardOASISSecurity() throws Exception	{
		return (isBidBoardShown()? "ANY": "NONE");
	}

	public String getBidBoardExternalSecurity() throws Exception	{
		return (isBidBoardShown()? "CONTACT": "NONE");
	}

	public String getLineCardOASISSecurity() throws Exception	{
		return (isLinecardShown()? "ANY": "NONE");
	}

	public String getLineCardExternalSecurity() throws Exception	{
		return (isLinecardShown()? "CONTACT": "NONE");
	}

	public String getAgencyOASISSecurity() throws Exception	{
		return (isAgencyShown()? "ANY": "NONE");
	}

	public String getAgencyExternalSecurity() throws Exception	{
		return "NONE";
	}

	public String getProductsOASISSecurity() throws Exception	{
		return (isProductsShown()? "ANY": "NONE");
	}

	public String getProductsExternalSecurity() throws Exception	{
		return (isProductsShown()? "CONTACT": "NONE");
	}

	public String getProfileExternalSecurity()	{
		return (isProfileShown()? "CONTACT": "NONE");
	}

	public String getWelcome()	{
		// Default text, used when no workgroup is found or when its web message is null or only
		// whitespace.
		String strWelcome = "Welcome to " + "the OASIS Web Portal";

		if (webWorkgroup == null)	{
			setWebWorkgroup();
		}

		if (webWorkgroup != null)	{
			if (webWorkgroup.getWebMessage() != null && webWorkgroup.getWebMessage().trim().length() > 0)	{
				strWelcome = webWorkgroup.getWebMessage();
			}
		}

		return strWelcome;
	}


	@Override
	public void setContext(UserContext ctx)	{
		this.context = ctx;
	}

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

	@Override
	public Object getValue(String strFieldName, int nRowIndex)	{
		try	{
			Object oVal = null;

			// Only the welcome and logo fields are served. Any other name gives null, which
			// isBlank then reports as blank.
			switch (strFieldName)	{
				case "welcome":
					oVal = getWelcome();
					break;

				case "logo":
					 oVal = getLogo();
					 break;

				default:
					break;

			}
			return oVal;
		}
		catch (Exception ex)	{
			Debug.getInstance().log(ex);
			return null;
		}
	}

	@Override
	public boolean isBlank(String strFieldName, int nRowIndex)	{
		boolean bBlank = false;

		Object oVal = getValue(strFieldName, nRowIndex);

		// A null value or a blank string counts as blank. Any other object, such as the logo image
		// model, does not.
		if (oVal == null)	{
			bBlank = true;
		} else if (oVal instanceof String)	{
			String strT = (String) oVal;
			bBlank = NString.blank(strT);
		}

		return bBlank;
	}

	@Override
	public void setValue(String strFieldName, int nRowIndex, Object oVal)	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public String getDateString(Date dt)	{
		return DateUtil.getHumanReadable(dt);
	}

	/**
	 * A blank preference leaves webWorkgroup null. Lookup errors are logged, not thrown.
	 */
	private void setWebWorkgroup()	{
		try {
			String strWorkgroupID = context.getGlobalPreferences(null).get("WEB_WORKGROUP_ID", "");

			if (!NString.blank(strWorkgroupID))	{
				webWorkgroup = CHSC_TERRITORY.getTerritory(context, strWorkgroupID);
			}
		} catch (Exception ex) {
			Debug.getInstance().log(ex);
		}
	}

	public String getWebWorkgroupID()	{
		String strWorkgroupID = "";

		if (webWorkgroup == null)	{
			setWebWorkgroup();
		}
		if (webWorkgroup != null)	{
			strWorkgroupID = webWorkgroup.getTerritoryID();
		}

		return strWorkgroupID;
	}

	public String escapeString(String strOriginal) throws ScriptException	{
		return JavaScriptEscapeRoutines.getInstance().toXMLAttribute(strOriginal);
	}

	public boolean hasLogo() throws Exception	{
		return getLogo() != null;
	}

	private Object getLogo() throws Exception	{
		// Reads only the cached workgroup and never loads it, so this returns null until
		// getWelcome or getWebWorkgroupID has run. An empty byte array also gives null.
		if (webWorkgroup != null && webWorkgroup.getWebLogo() != null &&  webWorkgroup.getWebLogo().length > 0)	{
			AImageModel image = new WebLogo(webWorkgroup.getWebLogo());
			return image;
		}

		return null;
	}
}
