// Stand-in for istad.chs.PreferenceArea (istad preference store): an IArea over OASIS_PREFERENCES rows, or in memory for the session.
package istad.chs;

import ingen.oasis.core.preferences.OASIS_PREFERENCES;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import norian.pref.IArea;

class PreferenceArea implements IArea {
    private final UserContext context;
    private final String strUser;
    private final String strArea;
    private final Map<String, String> mapValues = new HashMap<>();

    /** With a null context the values live in memory only. */
    PreferenceArea(UserContext context, String strUser, String strArea) {
        this.context = context;
        this.strUser = strUser;
        this.strArea = strArea;
    }

    @Override
    public String get(String strKey, String strDefault) throws SQLException {
        if (this.context == null) {
            return this.mapValues.getOrDefault(strKey, strDefault);
        }
        OASIS_PREFERENCES op = OASIS_PREFERENCES.getPreference(this.context.getAnyConnection(), this.strUser, this.strArea, strKey);
        return op == null || op.getVarValue() == null ? strDefault : op.getVarValue();
    }

    @Override
    public boolean get(String strKey, boolean bDefault) throws SQLException {
        String str = get(strKey, (String) null);
        return str == null ? bDefault : "Y".equalsIgnoreCase(str) || "true".equalsIgnoreCase(str);
    }

    @Override
    public void set(String strKey, String strValue) throws SQLException {
        if (this.context == null) {
            this.mapValues.put(strKey, strValue);
            return;
        }
        OASIS_PREFERENCES op = OASIS_PREFERENCES.getPreference(this.context.getAnyConnection(), this.strUser, this.strArea, strKey);
        if (op == null) {
            op = new OASIS_PREFERENCES(this.strUser, this.strArea, strKey);
        }
        op.setVarValue(strValue);
        op.save(this.context.getAnyConnection());
    }

    @Override
    public void set(String strKey, boolean bValue) throws SQLException {
        set(strKey, bValue ? "Y" : "N");
    }

    @Override
    public void set(String strKey, int nValue) throws SQLException {
        set(strKey, Integer.toString(nValue));
    }
}
