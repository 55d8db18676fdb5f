// Stand-in for ingen.oasis.core.awi.JavaScriptEscapeRoutines (host framework: escaping text for pages).
package ingen.oasis.core.awi;

import javax.script.ScriptException;

public class JavaScriptEscapeRoutines {
    private static final JavaScriptEscapeRoutines INSTANCE = new JavaScriptEscapeRoutines();

    public static JavaScriptEscapeRoutines getInstance() throws ScriptException {
        return INSTANCE;
    }

    /** The text as an XML attribute value: markup characters, quotes, tabs and line breaks as entities. */
    public String toXMLAttribute(String strText) throws ScriptException {
        StringBuilder sb = new StringBuilder();
        for (char c : strText.toCharArray()) {
            switch (c) {
                case '&' -> sb.append("&amp;");
                case '<' -> sb.append("&lt;");
                case '>' -> sb.append("&gt;");
                case '"' -> sb.append("&quot;");
                case '\'' -> sb.append("&apos;");
                case '\t', '\n', '\r' -> sb.append("&#").append((int) c).append(';');
                default -> sb.append(c);
            }
        }
        return sb.toString();
    }
}
