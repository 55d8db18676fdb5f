/*
 * Serves the line card pages that list manufacturers whose web-advertise flag is "Y", either as a
 * flat list, grouped by trimmed product description, or grouped under parent manufacturers. Every
 * query uses the context held in the local field, so setContext must be called before any list
 * method. A failure while loading is logged, and the list built up to that point is returned. Each
 * list method queries the manufacturer factory again, so getProductTypes and getMFGSforProductType
 * each repeat the full lookup. actionPerformed switches between the three page views according to
 * the button command.
 */
package ingen.oasis.portal.linecard;

import ingen.oasis.core.awi.IControlData;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.portal.PortalSource;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.util.ArrayList;

import norian.util.Debug;
import norian.util.NString;

public class PortalLineCard extends PortalSource implements IControlData, ActionListener {

    /**
     * Set by setContext and returned by getContext in place of the superclass copy.
     */
    UserContext context;
    String strURI;

    public ArrayList<CHSC_MANUFACTURERS> getMFGS() {
        // Keeps only manufacturers whose web-advertise flag is "Y"; if an exception occurs partway
        // through, the manufacturers collected so far are returned.
        ArrayList<CHSC_MANUFACTURERS> alMFGS = new ArrayList<>();
        try {
            CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturers(context, true);
            for (CHSC_MANUFACTURERS m : mfgs) {
                if (NString.equals(m.getWebAdvertise(), "Y")) {
                    alMFGS.add(m);
                }
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return alMFGS;
    }

    public ArrayList<String> getProductTypes() {
        ArrayList<String> alProductTypes = new ArrayList<>();
        for (CHSC_MANUFACTURERS mfg : getMFGS()) {
            // Descriptions are trimmed before the duplicate check, so "Valves " and "Valves" count
            // as one type; the list keeps first-seen order and skips null descriptions.
            if (mfg.getProductDescription() != null && !alProductTypes.contains(mfg.getProductDescription().trim())) {
                alProductTypes.add(mfg.getProductDescription().trim());
            }
        }
        return alProductTypes;
    }

    /**
     * Exact match through NString.equals against the trimmed stored description.
     */
    public ArrayList<CHSC_MANUFACTURERS> getMFGSforProductType(String strType) {
        // strType is compared exactly as given, so callers should pass a value from
        // getProductTypes, which is already trimmed.
        ArrayList<CHSC_MANUFACTURERS> alFilteredMFGS = new ArrayList<>();
        for (CHSC_MANUFACTURERS mfg : getMFGS()) {
            if (mfg.getProductDescription() != null && NString.equals(mfg.getProductDescription().trim(), strType)) {
                alFilteredMFGS.add(mfg);
            }
        }
        return alFilteredMFGS;
    }

    public ArrayList<CHSC_MANUFACTURERS> getParentMFGS() {
        ArrayList<CHSC_MANUFACTURERS> alMFGS = new ArrayList<>();
        try {
            // Applies the same web-advertise filter as getMFGS, but to the parent manufacturers.
            CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getParentManufacturers(context);
            for (CHSC_MANUFACTURERS m : mfgs) {
                if (NString.equals(m.getWebAdvertise(), "Y")) {
                    alMFGS.add(m);
                }
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return alMFGS;
    }

    public ArrayList<CHSC_MANUFACTURERS> getMFGsForParent(CHSC_MANUFACTURERS mfgParent) {
        ArrayList<CHSC_MANUFACTURERS> alMFGS = new ArrayList<>();
        // The parent always comes first in the result, regardless of its own web-advertise flag,
        // followed by its advertised children.
        alMFGS.add(mfgParent);
        try {
            CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getChildManufacturers(context, mfgParent.getManufacturerID());
            for (CHSC_MANUFACTURERS m : mfgs) {
                if (NString.equals(m.getWebAdvertise(), "Y")) {
                    alMFGS.add(m);
                }
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return alMFGS;
    }

    public ArrayList<CHSC_MANUFACTURERS> getMFGsWithoutParent() {
        ArrayList<CHSC_MANUFACTURERS> alMFGS = new ArrayList<>();
        try {
            CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturers(context, true);
            for (CHSC_MANUFACTURERS m : mfgs) {
                // Keeps manufacturers that are advertised and whose parent company field is blank.
                if (NString.equals(m.getWebAdvertise(), "Y") && NString.blank(m.getParentCompany())) {
                    alMFGS.add(m);
                }
            }
        } catch (Exception ex) {
            Debug.getInstance().log(ex);
        }
        return alMFGS;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Events without a command are ignored; commands other than the three view buttons fall to
        // the default case and set no next page.
        if (e == null || e.getActionCommand() == null) {
            return;
        }
        switch (e.getActionCommand()) {
            case "By Brand":
                e.getEnvironment().setNextPage("PortalLineCard_ByBrand");
                break;
            case "By Product":
                e.getEnvironment().setNextPage("PortalLineCard_ByProduct");
                break;
            case "By Parent MFG":
                e.getEnvironment().setNextPage("PortalLineCard_ByParent");
                break;
            default:
                break;
        }
    }

    @Override
    public void setContext(UserContext context) {
        // The context is kept locally and also passed on, so this class and the superclass hold
        // the same context.
        this.context = context;
        super.setContext(context);
    }

    @Override
    public UserContext getContext() {
        return context;
    }

    @Override
    public void setURI(String uri) throws Exception {
        // The URI is kept locally and not passed to the superclass.
        this.strURI = uri;
    }

    @Override
    public String getURI() {
        return strURI;
    }

    @Override
    public Object getValue(String name, int row) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setValue(String name, int row, Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
