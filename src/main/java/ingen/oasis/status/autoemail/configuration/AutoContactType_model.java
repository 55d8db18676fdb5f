/*
 * Supplies a combo box with the contact type choices "CC" and "BCC", where each item's display
 * string and native value are the same text.
 */
package ingen.oasis.status.autoemail.configuration;

import ingen.oasis.core.awi.IComboModel;
import ingen.oasis.core.awi.IControlData;

import java.util.ArrayList;

public class AutoContactType_model implements IComboModel
    {
    ArrayList<String> alTypes = new ArrayList<>();

    @Override
    public int getItemCount()
        {
        return alTypes.size();
        }

    @Override
    public String getItemStringValue(int nIndex)
        {
        return alTypes.get(nIndex);
        }

    @Override
    public void bind(IControlData icd, int nIndex) throws Exception
        {
        alTypes.add("CC");
        alTypes.add("BCC");
        }

    @Override
    public Object getNativeValue(int nIndex)
        {
        return alTypes.get(nIndex);
        }

    @Override
    public void setModelData(String strValue)
        {
        }
    }
