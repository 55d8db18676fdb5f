/*
 * Serves an in-memory logo byte array through AImageModel, either as a Swing icon decoded from the
 * bytes or as a file in the image folder. Parent and image ID arguments are ignored, so every
 * request returns the same picture under one fixed identifier.
 */
package ingen.oasis.interapp;

import ingen.oasis.core.awi.AImageModel;

import istad.chs.UserContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class WebLogo extends AImageModel	{

	private final byte[] logo;


	public WebLogo(byte[] logo)	{
		this.logo = logo;
	}


	public void setContext(UserContext ctx)	{
	}

	@Override
	public Icon getImage(Object parent, int nImageID) throws Exception {
		return new ImageIcon(logo);
	}

	@Override
	public String getImageIdentifier(Object parent, int nImageID) throws Exception {

		return "WebLogo.png";
	}

	@Override
	public File getImageFile(String strIdentifier, boolean bBrowser) throws Exception {
		File imageLogo = new File(getImageFolder(), "WebLogo.png");

		// Each call rewrites WebLogo.png from the held bytes, replacing any earlier copy.
		try (OutputStream output = new BufferedOutputStream(new FileOutputStream(imageLogo))) {
			output.write(logo);
		}
		return imageLogo;
	}
}
