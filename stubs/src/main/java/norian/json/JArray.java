// Stand-in for norian.json.JArray (a JSON array over org.json's JSONArray).
package norian.json;

import org.json.JSONArray;

public class JArray {
    final JSONArray json = new JSONArray();

    public void add(JObject jo) {
        json.put(jo.json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
