// Stand-in for ingen.oasis.core.awi.Environment (host framework: a page request's parameters, controls and next page).
package ingen.oasis.core.awi;

import java.util.Map;

public class Environment {
    private final Map<String, String> mapParameters;
    private final IControlRegistry cr;
    private String strNextPage;

    public Environment(Map<String, String> mapParameters, IControlRegistry cr) {
        this.mapParameters = mapParameters;
        this.cr = cr;
    }

    public IControlRegistry getControlRegistry() {
        return cr;
    }

    public void setNextPage(String strPageID) {
        strNextPage = strPageID;
    }

    public String getNextPage() {
        return strNextPage;
    }

    /** Nothing to redraw here: the page host renders the page after the action. */
    public void reloadFrame() {
    }

    /** The request parameter, or null. */
    public String getParameter(String strName) {
        return mapParameters.get(strName);
    }
}
