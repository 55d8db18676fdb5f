/*
 * Gives the shipping auto-email setting one fixed image, the bundled "SHIPPINGAUTOEMAIL" resource,
 * whatever object is passed. getImage goes through getDefaultImage, the identifier depends only on
 * the size, and getImageFile copies the SVG resource into the image folder and returns that file.
 */
package ingen.oasis.status.autoemail.configuration;

import ingen.oasis.core.awi.PhotoImage_model;
import ingen.oasis.images.oasis4;

import istad.chs.UserContext;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import norian.io.FileName;
import norian.io.RWFile;

public class ShippingEmailImage_model extends PhotoImage_model
    {
    UserContext context;

    public void setContext(UserContext context)
        {
        this.context = context;
        }

    public ShippingEmailImage_model()
        {
        }

    @Override
    public Icon getImage(Object o, int nSize) throws Exception
        {
        // Passes -1 as the type because getDefaultImage ignores the type and picks the icon by
        // size alone.
        return getDefaultImage(-1, nSize);
        }

    @Override
    public String getImageIdentifier(Object o, int nSize) throws Exception
        {
        // The object is ignored, so size 32 gives "shippingautoemail:none:32" for every object,
        // and one cached image serves all of them.
        return "shippingautoemail:none:" + nSize;
        }

    @Override
    public File getImageFile(String strIdentifier, boolean bBrowser) throws Exception
        {
        // The resource is written on every call, which replaces any earlier copy at the same path.
        File file = new File(getImageFolder(), FileName.zapBadCharacters("Photo_ShippingAutoEmail.svg"));

        // Save the file to the cache location.
        RWFile.write(file, oasis4.getInstance().getResourceAsStream("SHIPPINGAUTOEMAIL"));

        return file;
        }


    @Override
    protected ImageIcon getBaseImage(UserContext context, int nType, String strDBID, int nID, int nSize) throws Exception
        {
        // No per-record image exists for this setting, so this returns null and getImage uses the
        // default icon instead.
        return null;
        }

    @Override
    protected ImageIcon getDefaultImage(int nType, int nSize)
        {
        return oasis4.getIcon(nSize, "SHIPPINGAUTOEMAIL");
        }
    }
