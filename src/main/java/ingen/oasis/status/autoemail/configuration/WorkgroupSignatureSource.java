/*
 * Backs an editor page for a workgroup's auto-email signature, which is stored as a territory
 * attachment tagged "AUTOEMAIL_SIGNATURE". setContext must come before setURI, because setURI uses
 * the context to resolve the territory, and getValue, getWorkgroupSignature and the Save action
 * all read that territory. getWorkgroupSignature loads the attachment into att, so a later Save
 * updates that attachment rather than creating a new one. On Save, the text of the "signatureArea"
 * control is written to the attachment and committed, and the page then moves to
 * "ShippingAutoEmailWorkgroupConfig".
 */
package ingen.oasis.status.autoemail.configuration;

import ingen.oasis.core.awi.IControlDataForEditor;
import ingen.oasis.core.awi.event.ActionEvent;
import ingen.oasis.core.awi.event.ActionListener;
import ingen.oasis.interapp.objects.URIToObject;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_TERRITORY_ATTACHMENTS;

import norian.util.Debug;
import norian.util.NString;

public class WorkgroupSignatureSource implements IControlDataForEditor, ActionListener
    {
    boolean bDirty;
    UserContext context;
    String strURI;
    CHSC_TERRITORY trty;
    CHSC_TERRITORY_ATTACHMENTS att;

    /**
     * Serves as both the file name and the tag key of the signature attachment on the territory.
     */
    static String CFG_SIGNATURE = "AUTOEMAIL_SIGNATURE";

    public WorkgroupSignatureSource()
        {
        }

    @Override
    public String isDataValid()
        {
        return null;
        }

    @Override
    public boolean isDirty()
        {
        return bDirty;
        }

    @Override
    public void startChanges()
        {
        throw new UnsupportedOperationException("Not supported yet.");
        }

    @Override
    public void endChanges()
        {
        throw new UnsupportedOperationException("Not supported yet.");
        }

    @Override
    public boolean save() throws Exception
        {
        return true;
        }

    public void setContext(UserContext uc)
        {
        context = uc;
        }

    public UserContext getContext()
        {
        return context;
        }

    @Override
    public void setURI(String strValue) throws Exception
        {
        strURI = strValue;
        // The territory is resolved only once. Later calls update the stored URI but keep the
        // first territory.
        if (trty == null)
            {
            URIToObject uto = new URIToObject(strURI);
            trty = (CHSC_TERRITORY)uto.getFirstTransactionDBO(context);
            }
        }

    @Override
    public String getURI()
        {
        return strURI;
        }

    @Override
    public Object getValue(String strField, int nIndex)
        {
        Object o = null;

        // With no territory loaded, or with a blank field name, the result is null.
        if (trty != null && !NString.blank(strField))
            {
            switch (strField)
                {
                // This field returns null here; the signature text is read through
                // getWorkgroupSignature instead.
                case "WorkgroupSignature":
                    break;

                case "Description":
                    // A blank description is returned as an empty string.
                    if (!NString.blank(trty.getDescription()))
                        o = trty.getDescription();
                    else
                        o = "";
                    break;

                default:
                    // Any other field name is read straight from the territory record.
                    o = trty.get(strField);
                    break;
                }
            }

        return o;
        }

    @Override
    public void setValue(String strField, int nIndex, Object o)
        {
        }

    /**
     * Saves the signature text as a territory attachment on the "Save" action.
     *
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e)
        {
        if (e != null && NString.equals(e.getActionCommand(), "Save"))
            {
            try
                {
                String strVal = e.getEnvironment().getControlRegistry().getControlValue("signatureArea", "");
                // Reuses the attachment that getWorkgroupSignature loaded, if there is one.
                // Otherwise it creates one tagged with the same CFG_SIGNATURE key that
                // getWorkgroupSignature looks up.
                if (att == null)
                    {
                    att = (CHSC_TERRITORY_ATTACHMENTS)trty.newAttachment(context);
                    att.setDescription("AutoEmail Signature");
                    att.setFileName(CFG_SIGNATURE);
                    att.setTagKey(CFG_SIGNATURE);
                    }

                // A null control value leaves the attachment's content as it was.
                if (strVal != null)
                    att.setAttachment(strVal.getBytes());

                att.save(context.getAnyConnection());
                context.commit();

                // This runs only after save and commit succeed. If either throws, the exception is
                // logged and the page does not change.
                e.getEnvironment().setNextPage("ShippingAutoEmailWorkgroupConfig");
                }
            catch (Exception ex)
                {
                Debug.getInstance().log(ex);
                }
            }
        }

    public String getWorkgroupSignature()
        {
        String strReturn = "";

        try
            {
            // Replaces att with the stored attachment, or with null when none exists, which
            // decides whether the next Save updates or creates. trty must already be set by
            // setURI.
            att = CHSC_TERRITORY_ATTACHMENTS.getSpecializationAttachment(context, trty.getTerritoryID(), CFG_SIGNATURE);
            if (att != null)
                {
                if (att.getAttachment() != null)
                    strReturn = new String(att.getAttachment());
                }
            }
        catch (Exception ex)
            {
            Debug.getInstance().log(ex);
            }

        return strReturn;
        }
    }
