// Stand-in for norian.json.JObject (a JSON object over org.json's JSONObject).
package norian.json;

import org.json.JSONObject;

public class JObject {
    final JSONObject json;

    public JObject() {
        this(new JSONObject());
    }

    /** Parses JSON text, as a host does with a request body. */
    public JObject(String strJSON) {
        this(new JSONObject(strJSON));
    }

    JObject(JSONObject json) {
        this.json = json;
    }

    /** Stores a String, number, boolean, JObject or JArray value; null removes the key. */
    public void set(String strKey, Object value) {
        if (value instanceof JObject jo) {
            value = jo.json;
        } else if (value instanceof JArray ja) {
            value = ja.json;
        }
        json.put(strKey, value);
    }

    /** The nested object at the key, or null when the key is absent or not an object. */
    public JObject getObjectForKey(String strKey) {
        JSONObject jo = json.optJSONObject(strKey);
        return jo == null ? null : new JObject(jo);
    }

    /** The value as text, or null when the key is absent. */
    public String getStringForKey(String strKey) {
        return getStringForKey(strKey, null);
    }

    public String getStringForKey(String strKey, String strDefault) {
        return json.optString(strKey, strDefault);
    }

    /** true for a JSON true or the text "true"; false otherwise. */
    public boolean getBooleanForKey(String strKey) {
        return json.optBoolean(strKey);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
