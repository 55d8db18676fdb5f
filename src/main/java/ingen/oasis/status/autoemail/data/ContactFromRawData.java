/*
 * Represents a recipient built from a bare name and address, allowed to send only when the address
 * is not blank.
 */
package ingen.oasis.status.autoemail.data;

import java.sql.SQLException;

import norian.util.NString;

public class ContactFromRawData extends Contact
    {
    String strName;
    String strEmail;

    public ContactFromRawData(String strName, String strEmail)
        {
        this.strName = strName;
        this.strEmail = strEmail;

        if (!NString.blank(strEmail))
            bOkToSend = true;
        else
            {
            bOkToSend = false;
            strMessage = "No email address.";
            }
        }

    @Override
    public String getKey()
        {
        // The key is the address alone with an "EM:" prefix, so different names with the same
        // address share one key.
        return "EM:" + strEmail;
        }

    @Override
    public String getName()
        {
        return strName;
        }

    @Override
    public String getEmail() throws SQLException
        {
        return strEmail;
        }


    @Override
    public boolean isWithCompanyOnOrder(Order o)
        {
        // Raw addresses carry no company data, so they count as matching every order.
        return true;
        }
    }
