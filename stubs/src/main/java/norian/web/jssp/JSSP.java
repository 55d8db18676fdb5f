// Stand-in for norian.web.jssp.JSSP (Norian JavaScript server pages: <% statements %> and <%= expressions %> run by Nashorn).
package norian.web.jssp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.script.ScriptEngine;
import javax.script.ScriptException;
import org.json.JSONObject;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public class JSSP {
    private final String strTemplate;
    private final ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine();

    /** The template resource strName beside the class. */
    public JSSP(Class<?> cls, String strName) throws IOException {
        try (InputStream in = cls.getResourceAsStream(strName)) {
            if (in == null) {
                throw new IOException("No template " + strName + " beside " + cls.getName());
            }
            strTemplate = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A template file. */
    public JSSP(Path path) throws IOException {
        strTemplate = Files.readString(path);
    }

    public void setVariable(String strName, Object oValue) {
        engine.put(strName, oValue);
    }

    /** Runs the template as one script: text and expressions are appended to the output in order. */
    public String process() throws ScriptException {
        StringBuilder sbScript = new StringBuilder();
        int nPos = 0;
        while (nPos < strTemplate.length()) {
            int nStart = strTemplate.indexOf("<%", nPos);
            int nEnd = nStart < 0 ? -1 : strTemplate.indexOf("%>", nStart + 2);
            if (nEnd < 0) {
                nStart = nEnd = strTemplate.length();
            }
            sbScript.append("__out.append(").append(JSONObject.quote(strTemplate.substring(nPos, nStart))).append(");\n");
            if (nStart < nEnd) {
                if (strTemplate.startsWith("<%=", nStart)) {
                    sbScript.append("__out.append(String(").append(strTemplate, nStart + 3, nEnd).append("));\n");
                } else {
                    sbScript.append(strTemplate, nStart + 2, nEnd).append('\n');
                }
                nEnd += 2;
            }
            nPos = nEnd;
        }
        StringBuilder sbOut = new StringBuilder();
        engine.put("__out", sbOut);
        engine.eval(sbScript.toString());
        return sbOut.toString();
    }
}
